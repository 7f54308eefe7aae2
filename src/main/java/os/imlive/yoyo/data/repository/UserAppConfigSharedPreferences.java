/*
 * Stores settings per user in a private SharedPreferences store whose name is the current user's
 * uid followed by sharedPreference, so each account keeps its own values. Every call works out the
 * uid again through getUserUid(), which tries the in-memory user first and then the repository.
 * Switching users therefore changes which store later calls reach.
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;

public class UserAppConfigSharedPreferences {
    public static String sharedPreference = "_app";

    /**
     * 消息通知
     */
    public static String MESSAGE_NOTICE = "message_notice";

    /**
     * 青少年模式弹窗提示
     */
    public static String YOUTH_MODE_DIALOG = "youth_mode_dialog";

    public static boolean getAppInfoBoolean(Context mContext, String key, boolean defaultValue) {
        // For uid 1234 the store is named "1234_app"; the uid prefix keeps it apart from the
        // app-wide "_app" store even though both use the same suffix.
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static int getAppInfoInt(Context mContext, String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static void setAppInfoBoolean(Context mContext, String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setAppInfoInt(Context mContext, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static String getAppInfoString(Context mContext, String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static void setAppInfoString(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Clears only the store of the user resolved at this moment; other users' stores stay
     * untouched.
     */
    public static void clear(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(getUserUid() + sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static long getUserUid() {
        // Stays 0 when neither source has a user, so with nobody logged in all calls share the
        // store "0_app".
        long uid = 0;
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Used when the manager holds no user; its result may still be null.
            user = new UserRepo().load();
        }
        if (user != null) {
            uid = user.getUid();
        }
        return uid;
    }
}
