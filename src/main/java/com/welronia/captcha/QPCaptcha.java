package com.welronia.captcha;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welronia.captcha.ui.QPCaptchaDialog;
import com.welronia.captcha.utils.QPUtils;

import lib.net.core.base.http.HttpUtils;
import lib.util.core.base.HttpResult;
import lib.util.core.base.PrefsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class QPCaptcha {
    public static String h5Version = "0.0.1";
    public static String h5Minor = "0.0.0.2";
    public static String jsSdkVersion = "0.2.2";
    public static String jsSdkMinor = "0.2.2.1";
    public static QPCaptcha instance;
    public static boolean isChecking = false;

    public static QPCaptcha getInstance() {
        if(instance == null) {
            synchronized (QPCaptcha.class) {
                if(instance == null) {
                    instance = new QPCaptcha();
                }
            }
        }
        return instance;
    }

    /**
     * 获取SDK版本号
     */
    public String getSDKVersion() {
        return "v1.0.4";
    }

    /**
     * 释放SDK资源
     */
    public void release() {
        instance = null;
        HttpUtils.headers = null;
    }


    public void init(final Context context, String appId) {
        if(context == null || TextUtils.isEmpty(appId)) {
            throw new RuntimeException("context or appId is null");
        }

        boolean isExist = QPUtils.getSDKHybridJSFile(context).exists();
        if(!isExist) {
            //copy h5
            QPUtils.copyFilesAssets(context, "yunpian.html", QPUtils.getSDKH5File(context).getAbsolutePath());
            //copy sdk.js
            QPUtils.copyFilesAssets(context, "riddler-sdk.js", QPUtils.getSDKJSFile(context).getAbsolutePath());
            //copy hybrid.js
            QPUtils.copyFilesAssets(context, "hybird.js", QPUtils.getSDKHybridJSFile(context).getAbsolutePath());
        }

        final PrefsHelper prefs = PrefsHelper.getInstance(context);

        String clientId = prefs.preferences.getString("KEY_STRING_CLIENT_ID", "");
        if(TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.putString("KEY_STRING_CLIENT_ID", clientId);
        }

        prefs.putString("KEY_STRING_APP_ID", appId);
        // 缓存header,
        if(HttpUtils.headers == null) {
            HttpUtils.headers = new HashMap<>();
            String ua = QPUtils.getUA();
            ua = ua + " ExampleCaptchaSDK/v1.0.4";
            HttpUtils.headers.put("User-Agent", ua);
            HttpUtils.headers.put("x-client-id", clientId);
            HttpUtils.headers.put("x-internal-versions", "h5=" + h5Version
                    + "(" + h5Minor + ");js-sdk=" + jsSdkVersion
                    + "(" + jsSdkMinor + ");");
            HttpUtils.headers.put("x-app-info", QPUtils.getHeaderDeviceInfos(context));

            HttpUtils.headers.put("x-captcha-id", appId);
        }


        long lastInitTime = prefs.preferences.getLong("KEY_LONG_LAST_INIT_TIME", 0L);
        boolean isExpired = System.currentTimeMillis() - lastInitTime > 24 * 60 * 60 * 1000;
        if(isExpired && !isChecking) {
            isChecking = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpResult result = HttpUtils.request("analytics/collect", QPUtils.getDeviceInfos(context));
                    if (result.code == 200) {
                        //缓存时间
                        (prefs.editor = prefs.preferences.edit()).putLong("KEY_LONG_LAST_INIT_TIME", System.currentTimeMillis());
                        prefs.editor.apply();
                    } else {
                        HttpUtils.reportError(context, "init", "code = " + result.code + " msg = " + result.message);
                    }

                    // 检查版本更新
                    HashMap<String, String> paramMap = new HashMap<>();
                    InputStream in = null;
                    HttpsURLConnection conn = null;
                    String msg = "-1";
                    String rsp = null;
                    int code = -1;
                    try {
                        URL url = new URL("https://www.captcha-vendor.example/static/official/js/libs/native/version.json" + HttpUtils.buildQuery(paramMap));
                        conn = (HttpsURLConnection) url.openConnection();
                        HttpUtils.configureConnection(conn);

                        // 设置连接超时时间5s
                        conn.setConnectTimeout(5000);
                        //设置请求方式
                        conn.setRequestMethod("GET");
                        //获取请求码
                        code = conn.getResponseCode();
                        msg = conn.getResponseMessage();
                        if (HttpsURLConnection.HTTP_OK == code) {
                            // 获取输入流
                            in = conn.getInputStream();

                            // 将输入流转化成字符串
                            rsp = HttpUtils.readStream(in, 500);
                            rsp = URLDecoder.decode(rsp, "UTF-8");
                        }
                    } catch (Exception e) {
                        code = -1;
                        msg = e.getMessage();
                    } finally {
                        // 关闭资源
                        try {
                            if (in != null) {
                                in.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                    if (code == HttpsURLConnection.HTTP_OK) {
                        //检查更新
                        try {
                            JSONObject jo = new JSONObject(rsp);
                            JSONObject jsSdkObj = jo.optJSONObject("sdk");
                            String version = jsSdkObj.optString("version");
                            String minor = jsSdkObj.optString("minor");
                            // is diff
                            String oldVersion = PrefsHelper.getInstance(context).preferences.getString("sdk_js_version", jsSdkVersion);
                            String oldMinor = PrefsHelper.getInstance(context).preferences.getString("sdk_js_minor", jsSdkMinor);
                            if (!(TextUtils.equals(version, oldVersion) && TextUtils.equals(minor, oldMinor))) {
                                //sdk js
                                String sdkUrl = jsSdkObj.optString("url");
                                boolean isSuccess = HttpUtils.downloadFile(sdkUrl, QPUtils.getSDKJSFile(context));
                                if (isSuccess) {
                                    PrefsHelper.getInstance(context).putString("sdk_js_version", version);
                                    PrefsHelper.getInstance(context).putString("sdk_js_minor", minor);

                                    jsSdkVersion = version;
                                    jsSdkMinor = minor;

                                    HttpUtils.headers.put("x-internal-versions", "h5=" + h5Version
                                            + "(" + h5Minor + ");js-sdk=" + jsSdkVersion
                                            + "(" + jsSdkMinor + ");");
                                }
                            }

                            JSONObject h5Obj = jo.optJSONObject("h5");
                            String latestH5Version = h5Obj.optString("version");
                            String latestH5Minor = h5Obj.optString("minor");
                            String storedH5Version = PrefsHelper.getInstance(context).preferences.getString("sdk_h5_version", h5Version);
                            String storedH5Minor = PrefsHelper.getInstance(context).preferences.getString("sdk_h5_minor", h5Minor);
                            if(!(TextUtils.equals(storedH5Version, latestH5Version) && TextUtils.equals(storedH5Minor, latestH5Minor))) {
                                String url = h5Obj.optString("url");
                                boolean isSuccess = HttpUtils.downloadFile(url, QPUtils.getSDKH5File(context));
                                if(isSuccess) {
                                    PrefsHelper.getInstance(context).putString("sdk_h5_version", latestH5Version);
                                    PrefsHelper.getInstance(context).putString("sdk_h5_minor", latestH5Minor);

                                    h5Version = latestH5Version;
                                    h5Minor = latestH5Minor;

                                    HttpUtils.headers.put("x-internal-versions", "h5=" + h5Version
                                            + "(" + h5Minor + ");js-sdk=" + jsSdkVersion
                                            + "(" + jsSdkMinor + ");");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        HttpUtils.reportError(context, "check_version", "code = " + code + " msg = " + msg);
                    }
                    isChecking = false;
                }
            }).start();

        }
    }

    public void verify(@NonNull QPCaptchaConfig config) {
        QPCaptchaDialog dialog = new QPCaptchaDialog(config, R.style.QPDialog);
        dialog.show();
    }

}
