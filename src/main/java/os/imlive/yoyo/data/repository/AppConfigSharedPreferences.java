/*
 * Key-value storage for app-wide settings, kept in one private SharedPreferences store whose name
 * is held in sharedPreference. The string constants are the keys that callers pass in. Each getter
 * opens the store, reads one typed value and returns the caller's default when the key is absent.
 * Each setter opens the store, puts one value and calls apply(). The class keeps no state beyond
 * the store name and keys, so calls may come in any order, but a key must be read with the same
 * type it was written with.
 */
package os.imlive.yoyo.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfigSharedPreferences {
    /**
     * Public and not final, so reassigning it sends every later get and set to a different store;
     * values already written stay in the old one.
     */
    public static String sharedPreference = "_app";

    public static String USER_ID = "user_id";

    public static String IS_AGREE = "is_agree";


    /**
     * 设置同意的协议
     */
    public static String SHOW_AGREEMENT = "show_agreement";

    /**
     * 设置是否展示签到弹窗
     */
    public static String IS_SIGN_SHOW = "is_sign_show";

    /**
     * 签到的数据
     */
    public static String SIGN_GIFT_DATA = "sign_gift_data";
    /**
     * 获取通知权限中
     */
    public static String GET_DATA = "get_data";

    /**
     * 通知设置
     */
    public static String NOTICE_SETTING = "notice_setting";

    /**
     * 个人通知是否打开
     */
    public static String PERSONAL_NOTICE = "personal_notice";
    /**
     * 私信通知是否打开
     */
    public static String PRIVATE_NOTICE = "private_notice";

    /**
     * 记录 webview 的打开状态
     */
    public static String IS_WEB_OPEN = "is_web_open";

    /**
     * 是否记录开启通知的时间
     */
    public static String TIME_AGO = "time_ago";

    /**
     * 通知开启的时间
     */
    public static String NOTICE_TIME = "notice_time";
    /**
     * 邀请码 key
     */
    public static String INVITE_CODE = "invite_code";

    /**
     * Keys are matched exactly, case included, and this one is camelCase; changing any key literal
     * stops reads from finding values written under the old text.
     */
    public static String SHARE_TYPE = "shareType";

    /**
     * 入口type
     */
    public static String CHANNEL_NAME = "channel_name";

    public static String IS_WEB_OPEN_MSG = "is_web_open_msg";

    /**
     * 弹幕价格
     */
    public static String BARRAGE_PRICE = "barrage_price";

    /**
     * 推流地址
     */
    public static String AGORA_PUSH_URL = "agora_push_url";

    /**
     * 邀请码
     */
    public static String IS_WEB_OPEN_INVITE_CODE = "is_web_open_inviteCode";
    public static String RETURN_PACKAGE_URL = "return_package_url";
    public static String RETURN_PACKAGE_TIME = "return_package_time";
    public static String IS_RETURN_PACKAGE = "is_return_package_show";
    public static String IMEI_CREATE_DEVICE = "imei_create_device";

    /**
     * 送礼引导
     */
    public static String SEND_GIFT_GUIDE = "send_gift_guide";
    public static String LIVE_NEW_GUIDE_TIP = "live_guide";

    public static String LIVE_FOLLOW_NOTIFICATION_OPEN_TIP = "follow_notice_tip";

    public static String ANCHOR_UID = "anchorUid";

    //首次修改的真人美颜
    public static String FIRST_SET_BEAUTY = "set_beauty_first";
    /**
     * 动态图刷新时间
     */
    public static String WEBP_TIME = "webp_time";

    /**
     * 用户当前使用的青少年模式的用户Uid
     */
    public static String YOUTH_MODE_USER_ID = "youth_mode_user_id";

    /**
     * 用户登录的按天数计数
     */
    public static String DAY_QUICK_LOGIN_NUM = "day_quick_login_num";

    /**
     * 登录的按天数计时
     */
    public static String DAY_QUICK_LOGIN_TIME = "day_quick_login_timE";

    /**
     * Returns defaultValue only when the key is missing; a value stored under this key with
     * another type makes getBoolean throw ClassCastException instead of falling back.
     */
    public static boolean getAppInfoBoolean(Context mContext, String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static long getAppInfoLong(Context mContext, String key, long defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    /**
     * apply() updates the in-memory copy at once, so a read right after sees the new value, while
     * the disk write happens in the background and reports no failure.
     */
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

    /**
     * defaultValue may be null, in which case a missing key yields null, so callers must check the
     * result before using it.
     */
    public static String getAppInfoString(Context mContext, String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * Putting a null value removes the key, so a later getAppInfoString returns its default.
     */
    public static void setAppInfoString(Context mContext, String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Longs must be read back with getAppInfoLong; for example, a value written here and then read
     * with getAppInfoInt throws ClassCastException.
     */
    public static void setAppInfoLong(Context mContext, String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
