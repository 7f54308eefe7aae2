package com.lorbevia.im.api;

import android.webkit.URLUtil;

public final class ConnOpts {

    /**
     * Used as the initial value of imSettingMaxFetchRetry until the setter overrides it.
     */
    public static final int DEFAULT_MAX_RETRY = 127;

    public String imSettingRequestUrl;
    public int imSettingMaxFetchRetry = DEFAULT_MAX_RETRY;

    public ConnOpts(String imSettingRequestUrl) {
        this.imSettingRequestUrl = imSettingRequestUrl;
    }

    public int getImSettingMaxFetchRetry() {
        return imSettingMaxFetchRetry;
    }

    public String getImSettingRequestUrl() {
        return imSettingRequestUrl;
    }

    public ConnOpts setImSettingMaxFetchRetry(int imSettingMaxFetchRetry) {
        this.imSettingMaxFetchRetry = imSettingMaxFetchRetry;
        return this;
    }

    public ConnOpts setImSettingRequestUrl(String imSettingRequestUrl) {
        // The URL is only replaced when it is an http or https URL; otherwise the value from the constructor
        // stays and the call still returns this for chaining.
        if (URLUtil.isNetworkUrl(imSettingRequestUrl)) this.imSettingRequestUrl = imSettingRequestUrl;
        return this;
    }

}
