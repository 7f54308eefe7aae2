/*
 * Uploads one local file with an HTTP PUT to the upload URL in a FileUploadToken and reports the
 * outcome to an optional listener. The request body streams the file with the token's content
 * type, and a fresh OkHttpClient with its own timeouts carries the call. The callback runs later
 * on OkHttp's background thread, so listeners must not touch views directly. On success the
 * listener gets the token's download URL, not anything read from the response.
 */
package os.imlive.yoyo.loader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import os.imlive.yoyo.data.model.FileUploadToken;

public class FileUploader {

    /**
     * Timeouts are in seconds. The 600 s write limit applies to each individual write, not to the
     * whole upload of a large file.
     */
    public static final int CONNECT_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 120;
    public static final int WRITE_TIMEOUT = 600;

    public static void upload(final FileUploadToken token, File file, final OnFileUploadListener listener) {
        MediaType mediaType = MediaType.parse(token.getContentType());
        RequestBody requestBody = RequestBody.create(mediaType, file);
        Request.Builder builder = new Request.Builder();
        builder.url(token.getUploadUrl());
        builder.put(requestBody);
        Request request = builder.build();

        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder1.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder1.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient client = builder1.build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onFailed(e.getMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read, so the response is closed at once. The status code and
                // isSuccessful still work afterwards because they come from the status line.
                response.close();
                if (listener != null && !response.isSuccessful()) {
                    listener.onFailed("HTTP " + response.code());
                } else if (listener != null) {
                    listener.onSucceed(token.getDownloadUrl());
                }
            }
        });
    }

    public interface OnFileUploadListener {
        void onSucceed(String result);
        void onFailed(String errorMessage);
    }
}
