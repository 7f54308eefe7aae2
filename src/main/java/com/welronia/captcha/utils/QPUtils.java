package com.welronia.captcha.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class QPUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static File getSDKH5File(Context context) {
        return new File(getSDKDir(context), "captcha.html");
    }

    public static File getSDKJSFile(Context context) {
        return new File(getSDKDir(context), "sdk.js");
    }

    public static File getSDKHybridJSFile(Context context) {
        return new File(getSDKDir(context), "hybrid.js");
    }

    private static File getSDKDir(Context context) {
        File dir = new File(context.getFilesDir(), "qpcaptcha");
        dir.mkdirs();
        return dir;
    }

    /**
     * Copies one asset file to the given path; a missing asset leaves the path absent.
     */
    public static void copyFilesAssets(Context context, String assetName, String destPath) {
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUA() {
        return System.getProperty("http.agent", "");
    }

    public static HashMap<String, String> getDeviceInfos(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        HashMap<String, String> map = new HashMap<>();
        map.put("os", "android");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("brand", Build.BRAND);
        map.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        map.put("package", context.getPackageName());
        return map;
    }

    public static String getHeaderDeviceInfos(Context context) {
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : getDeviceInfos(context).entrySet()) {
            if (sb.length() > 0) sb.append(';');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
