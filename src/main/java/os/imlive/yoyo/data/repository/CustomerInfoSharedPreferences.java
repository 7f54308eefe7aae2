/*
 * Caches customer-contact details (email, wechat, official account and its description) in the
 * private SharedPreferences store named by sharedPreference. setCustomerInfo() writes the four
 * fields from a CustomerInfo in one batch. getCustomerInfo() and the single-field getters read
 * them back with an empty-string default. The generic typed getters and setters, and clear(), work
 * on the same store for any key.
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.model.CustomerInfo;

public class CustomerInfoSharedPreferences {

    /**
     * The methods that take a Context and the ones that use the application instance open a store
     * by this same name, so they see the same data.
     */
    public static String sharedPreference = "customer";
    public static String EMAIL = "email";
    public static String WECHAT = "wechat";
    public static String OFFICIAL_ACCOUNT = "officialAccount";
    public static String OFFICIAL_ACCOUNT_DESC = "officialAccountDesc";


    /**
     * Returns defaultValue when the key is missing; a key stored with another type throws
     * ClassCastException instead.
     */
    public static boolean getAppInfoBoolean(Context mContext, String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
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

    public static int getAppInfoInt(Context mContext, String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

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
     * Removes every key in the store, including ones written through the generic setters, not just
     * the four customer fields.
     */
    public static void clear(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void setCustomerInfo(CustomerInfo customerInfo) {
        // A null argument writes nothing and leaves the previous values in place.
        if (customerInfo != null) {
            SharedPreferences sp = FloatingApplication.getInstance().getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // A null field from the model removes its key, so it reads back later as an empty
            // string; all four puts take effect together at apply().
            editor.putString(EMAIL, customerInfo.getEmail());
            editor.putString(WECHAT, customerInfo.getWechat());
            editor.putString(OFFICIAL_ACCOUNT, customerInfo.getOfficialAccount());
            editor.putString(OFFICIAL_ACCOUNT_DESC, customerInfo.getOfficialAccountDesc());
            editor.apply();
        }
    }

    /**
     * 获取客户的信息
     */
    public static CustomerInfo getCustomerInfo(Context mContext) {
        FloatingApplication.getInstance().getSharedPreferences(sharedPreference, Context.MODE_PRIVATE).edit();
        // Each read defaults to an empty string, so the returned object and its fields are never
        // null; with nothing cached, for example, getEmail() on the result gives an empty string.
        String email = getAppInfoString(mContext, EMAIL, "");
        String wechat = getAppInfoString(mContext, WECHAT, "");
        String officialAccount = getAppInfoString(mContext, OFFICIAL_ACCOUNT, "");
        String officialAccountDesc = getAppInfoString(mContext, OFFICIAL_ACCOUNT_DESC, "");

        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setEmail(email);
        customerInfo.setWechat(wechat);
        customerInfo.setOfficialAccount(officialAccount);
        customerInfo.setOfficialAccountDesc(officialAccountDesc);
        return customerInfo;
    }


    /**
     * Reads only the email key without building a CustomerInfo, and returns an empty string when
     * nothing is stored.
     */
    public static String getCustomerInfoEmail(Context mContext) {
        return getAppInfoString(mContext, EMAIL, "");
    }

    public static String getCustomerInfoWechat(Context mContext) {
        return getAppInfoString(mContext, WECHAT, "");
    }

    public static String getCustomerInfoOfficialAccount(Context mContext) {
        return getAppInfoString(mContext, OFFICIAL_ACCOUNT, "");
    }


    /**
     * Reads the description stored alongside the official account; setCustomerInfo() writes the
     * two keys together.
     */
    public static String getCustomerInfoOfficialAccountDesc(Context mContext) {
        return getAppInfoString(mContext, OFFICIAL_ACCOUNT_DESC, "");
    }

}
