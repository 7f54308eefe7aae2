/*
 * Gathers device and app facts for the rest of the app: network type, device identifiers, channel
 * metadata, version name and code, and build brand and model. It also opens this app's system
 * settings page and turns a Throwable into text. Most methods read from the passed Context, but
 * getIMEI also falls back on identifiers held by FloatingApplication, and getMeta first consults
 * AppConfigSharedPreferences. Failures are mostly swallowed and turned into false, "", 0 or null
 * rather than thrown.
 */
package os.imlive.yoyo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;

public class AppUtil {

    public static boolean isWifiNetWork(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return false;
            }

            // Only the currently active network is checked. Mobile data, no active network or any
            // exception above gives false.
            return activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;

        } catch (Exception e) {
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        String result = "";
        if (PermissionUtils.hasPhoneStatePermission(context)) {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                result = tm.getDeviceId();
            } catch (Exception e) {
            }
        }
        // First step of a fallback chain: the telephony device id is only tried with phone-state
        // permission. If it is empty or only zeros, the OAID is used when present, otherwise the
        // Android ID.
        if (TextUtils.isEmpty(result) || result.matches("^[0]*$")) {
            if (TextUtils.isEmpty(FloatingApplication.getInstance().getOaid())) {
                result = AppUtil.getAndroidId(context);
            } else {
                result = FloatingApplication.getInstance().getOaid();
            }
        }
        // A second check also treats strings made only of zeros and hyphens as unusable and falls
        // back to the app's device code. A null from that source ends as "".
        if (TextUtils.isEmpty(result) || result.matches("^[0\\-]*$")) {
            result = FloatingApplication.getInstance().getDeviceCode();
        }

        if (TextUtils.isEmpty(result)) {
            return "";
        }

        return result;
    }

    //转换字符串为int类型
    public static int getIntVersionName(Context context) {
        // Strips every dot and parses the rest, so "1.2.3" becomes 123. A version name that still
        // holds non-digits after this throws NumberFormatException.
        return Integer.parseInt(getVersionName(context).replace(".", ""));
    }


    public static String getMeta(Context context, String metaKey) {
        // A channel name stored in preferences wins over the manifest. metaKey is only used when
        // nothing is stored.
        String metaValue = AppConfigSharedPreferences.getAppInfoString(context, AppConfigSharedPreferences.CHANNEL_NAME, "");
        if (!TextUtils.isEmpty(metaValue)) {
            return metaValue;
        }

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Bundle bundle = applicationInfo.metaData;
        if (bundle == null) {
            // No meta-data bundle gives "". A key missing from the bundle gives null from
            // Bundle.getString.
            return "";
        }

        return bundle.getString(metaKey);
    }

    /**
     * 获取应用程序 VersionName,即版本号。
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    //跳转应用程序设置界面
    public static void goSettingPage(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI names this app, so the settings screen opens on its own details
        // page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 获取异常错误信息
     */
    public static String getErrorStack(Throwable t, int maxLines) {
        String stackInfo = null;
        try {
            if (t != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(bos);
                // The trace is printed into memory, then cut to at most maxLines characters, not
                // lines. For example, maxLines 200 keeps the first 200 chars, and zero or a
                // negative value keeps the whole trace.
                t.printStackTrace(ps);
                stackInfo = bos.toString();
                try {
                    if (maxLines > 0) {
                        stackInfo = stackInfo.substring(0, maxLines > stackInfo.length() ? stackInfo.length() : maxLines);
                    }
                } catch (Exception e) {
                }
                bos.close();
                ps.close();
            }
        } catch (Exception e) {
            // If writing the trace fails, t.toString() is used instead. A null t yields "".
            stackInfo = t.toString();
        }
        if (stackInfo == null) {
            stackInfo = "";
        }
        return stackInfo;
    }
}
