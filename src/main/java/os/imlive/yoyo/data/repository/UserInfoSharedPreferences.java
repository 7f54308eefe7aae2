/*
 * Caches the logged-in user's VIP level and privacy details in the private SharedPreferences store
 * named by sharedPreference. setUserInfoMe() and setUserPrivacy() each copy fields from a model
 * object in one batch. Callers read the values back through the typed getters, using the key
 * constants. The generic getters, setters and clear() work on the same store, so a key must be
 * read with the type it was written with.
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserPrivacy;

public class UserInfoSharedPreferences {
    public static String sharedPreference = "user";

    /**
     * vip等级
     *
     */
    public static String VIP = "vip";

    /**
     * setUserPrivacy() writes the phone number and its area code together.
     */
    public static String PHONE = "phone";
    public static String COUNTRY_CODE = "countryCode";

    /**
     * Written as an int, so read it with getAppInfoInt.
     */
    public static String AUTH_STATUS = "authStatus";

    public static String BIND_PHONE = "bindPhone";
    public static String SHOW_LOCATION = "showLocation";
    public static String IS_YOUTH = "isYouth";
    public static String IS_SHOW_GUILD = "isShowGuild";
    public static String IS_SHOW_LIVE = "isShowLive";

    /**
     * Both are written as longs, so they must be read with getAppInfoLong; getAppInfoInt on either
     * throws ClassCastException.
     */
    public static String SCORE = "score";
    public static String JEWEL = "jewel";

    public static boolean getAppInfoBoolean(Context mContext, String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static int getAppInfoInt(Context mContext, String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static long getAppInfoLong(Context mContext, String key, long defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    public static void setAppInfoBoolean(Context mContext, String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Writing AUTH_STATUS through this setter keeps its int type consistent with setUserPrivacy().
     */
    public static void setAppInfoInt(Context mContext, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static String getAppInfoString(Context mContext, String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void setAppInfoString(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setAppInfoLong(Context mContext, String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Removes every cached key in the store, both the VIP level and all privacy fields.
     */
    public static void clear(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 缓存用户vip等级
     */
    public static void setUserInfoMe(UserBase userBase) {
        // Only the VIP level is written, and a null argument writes nothing; the level is stored
        // as a string, so read it with getAppInfoString.
        if (userBase != null) {
            SharedPreferences sp = FloatingApplication.getInstance().getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(VIP, userBase.getVipLevel());
            editor.apply();
        }
    }

    /**
     * 缓存用户的隐私信息
     */
    public static void setUserPrivacy(UserPrivacy privacy) {
        // A null argument leaves earlier values unchanged.
        if (privacy != null) {
            SharedPreferences sp = FloatingApplication.getInstance().getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // A null phone or area code removes its key, so later reads fall back to the caller's
            // default.
            editor.putString(PHONE, privacy.getPhone());
            editor.putString(COUNTRY_CODE, privacy.getPhoneAreaCode());
            editor.putBoolean(BIND_PHONE, privacy.isBindPhone());
            editor.putBoolean(SHOW_LOCATION, privacy.isShowLocation());
            editor.putBoolean(IS_YOUTH, privacy.isYouth());
            editor.putBoolean(IS_SHOW_GUILD, privacy.isShowGuild());
            editor.putBoolean(IS_SHOW_LIVE, privacy.isShowLive());
            // All ten puts are applied together by the single apply() below, so readers never see
            // half an update in memory.
            editor.putInt(AUTH_STATUS, privacy.getAuthStatus());

            editor.putLong(SCORE, privacy.getScore());
            editor.putLong(JEWEL, privacy.getJewel());

            editor.apply();
        }
    }
}
