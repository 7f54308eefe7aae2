/*
 * Root of every topic. It normalises and holds the app name and derives the server and client root
 * prefixes from it. Equality, hashing and toString are all based on the literal that subclasses
 * build through getLiteral. Equality ignores case, and hashCode folds case in the same way, so
 * topics that differ only in letter case are equal and hash alike.
 */
package com.lorbevia.im.mqtt.protocol.topic.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbevia.im.mqtt.protocol.topic.Topic;

import org.apache.commons.lang3.StringUtils;

import java.util.Objects;

public abstract class AppTopic implements Topic {
    /** 应用名称 */
    public final String appName;

    public AppTopic(String appName) {
        this.appName = this.regulateAppName(appName);
    }

    private String regulateAppName(String appName) {
        // Null or empty names throw, but whitespace-only names pass because isEmpty does not trim.
        // One leading slash and one trailing slash are then stripped, so "/demo/" becomes "demo".
        if (StringUtils.isEmpty(appName)) {
            throw new IllegalArgumentException("Invalid empty app name of forming topic:" + appName);
        } else {
            if (appName.startsWith("/")) {
                appName = appName.substring(1);
            }

            if (appName.endsWith("/")) {
                appName = appName.substring(0, appName.length() - 1);
            }

            return appName;
        }
    }

    public final String serverRootTopic() {
        return appName + "/server";
    }

    public final String clientRootTopic() {
        return appName + "/client";
    }

    public boolean isServerTopic() {
        // This is a prefix test on the full literal: "demo/server/broadcast/app" counts as a
        // server topic for app "demo".
        return this.getLiteral().startsWith(this.serverRootTopic());
    }

    public boolean isClientTopic() {
        return this.getLiteral().startsWith(this.clientRootTopic());
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Comparison ignores case, and hashCode folds the case of each character the same way.
     */
    public boolean equals(@Nullable Object obj) {
        // Topics of different subclasses are still equal when their literals match ignoring case.
        if (!(obj instanceof AppTopic)) {
            return false;
        } else {
            return this.getLiteral().equalsIgnoreCase(((AppTopic) obj).getLiteral());
        }
    }

    public int hashCode() {
        String literal = this.getLiteral();
        // A null literal hashes to 0.
        if (literal == null) {
            return Objects.hashCode(null);
        }
        int h = 0;
        for (int i = 0; i < literal.length(); i++) {
            // Each character is folded to upper case and then to lower case, matching how
            // equalsIgnoreCase compares characters, so equal topics hash the same. The 31-based
            // accumulation follows String.hashCode.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(literal.charAt(i)));
        }
        return h;
    }

    @NonNull
    public String toString() {
        return this.getLiteral();
    }
}
