// Stands in for outside helper code: the captcha's HTTP calls, made with okhttp3.
package lib.net.core.base.http;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import lib.util.core.base.HttpResult;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils {
    public static final String BASE_URL = "https://www.captcha-vendor.example/";
    public static HashMap<String, String> headers;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** POSTs the params as JSON to BASE_URL + path. */
    public static HttpResult request(String path, Object params) {
        String json = String.valueOf(params instanceof Map ? new JSONObject((Map<?, ?>) params) : params);
        Request.Builder builder = new Request.Builder().url(BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return new HttpResult(response.code(), response.message());
        } catch (IOException e) {
            return new HttpResult(-1, e.getMessage());
        }
    }

    public static void reportError(Context context, String stage, String message) {
        Log.e("QPCaptcha", stage + ": " + message);
        HashMap<String, String> params = new HashMap<>();
        params.put("package", context.getPackageName());
        params.put("stage", stage);
        params.put("message", message);
        request("analytics/error", params);
    }

    public static String buildQuery(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (IOException ignored) {
        }
        return sb.toString();
    }

    public static void configureConnection(HttpsURLConnection conn) {
        conn.setReadTimeout(5000);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) conn.setRequestProperty(e.getKey(), e.getValue());
        }
    }

    public static String readStream(InputStream in, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[bufferSize];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    public static boolean downloadFile(String url, File file) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
