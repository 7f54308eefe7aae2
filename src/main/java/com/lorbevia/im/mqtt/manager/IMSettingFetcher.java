/*
 * Fetches the IM server setting over HTTP and hands the outcome to a FetchCallback. fetch builds a
 * fresh OkHttp client whose RetryInterceptor repeats attempts that end in an IOException. It then
 * queues one asynchronous GET for the configured URL and parses the body with Gson into
 * IMServerResponse. The callbacks run on an OkHttp worker thread rather than the caller's.
 */
package com.lorbevia.im.mqtt.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.lorbevia.im.api.ConnOpts;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ConnectionSpec;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * The class is used to fetch IM setting from a specific REST API
 */
public final class IMSettingFetcher {

    public static final String TAG = IMSettingFetcher.class.getName();

    /**
     * Target of the Gson parse; the url field is filled from the JSON key of the same name.
     */
    public static class IMServerResponse {

        public final String url;

        public IMServerResponse(String url) {
            this.url = url;
        }

        /**
         * Strips at most one trailing slash: "x/y/" gives "x/y", while "x//" gives "x/".
         */
        public String getUrl() {
            return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }
    }

    public interface FetchCallback {
        void onFetched(IMServerResponse response);
        void onFailed();
    }


    public final FetchCallback callback;

    public IMSettingFetcher(FetchCallback callback) {
        this.callback = callback;
    }


    public void fetch(ConnOpts connOpts) {
        // A new client is built on every call, so the retry count and connection specs follow the
        // ConnOpts passed in.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        RetryInterceptor retryInterceptor = new RetryInterceptor(connOpts.getImSettingMaxFetchRetry());
        builder.addInterceptor(retryInterceptor);

        if( connOpts.getImSettingRequestUrl().startsWith("http://") ) {
            builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        }

        OkHttpClient httpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(connOpts.getImSettingRequestUrl());

        Call call = httpClient.newCall(requestBuilder.build());
        // enqueue returns at once; the request, its retries and the callback run later on an
        // OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG,
                        String.format("Fetch IM server setting failed, url: %s"
                                , connOpts.getImSettingRequestUrl())
                        , e);

                callback.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if( body != null ) {
                    // string() reads the entire body into memory and consumes it.
                    String responseBody = body.string();
                    Log.i(TAG, String.format("Fetch IM Server setting, response body: %s", responseBody));

                    // The try also covers callback.onFetched, so an exception thrown by the
                    // listener leads to an onFailed call after onFetched has started.
                    try {
                        Gson gson = new Gson();
                        // Malformed JSON or a type mismatch throws here and is reported as
                        // onFailed; a body without a url key still parses.
                        IMServerResponse serverResponse = gson.fromJson(responseBody, IMServerResponse.class);
                        callback.onFetched(serverResponse);
                    } catch (Exception e) {
                        callback.onFailed();
                    }

                } else {
                    Log.i(TAG, "Fetch IM server setting failed, empty response body");
                    callback.onFailed();
                }
            }
        });
    }


    /**
     * Application interceptor that repeats the whole request while attempts end in an IOException:
     * one initial try plus up to maxRetry more, with a 10-second wait before each. With maxRetry 3
     * that is at most four tries and 30 seconds of waiting. Zero or a negative value means a
     * single try.
     */
    public static class RetryInterceptor implements Interceptor {
        public final int maxRetry;

        public RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        /**
         * Holds the outcome of one attempt: a response, or the IOException raised instead of one.
         */
        public static class RespOrException {
            public Response response;
            public IOException ioe;

            private RespOrException() {}

            /**
             * True only for a 2xx response. The retry loop tests for a missing response instead,
             * so a non-2xx response is never retried.
             */
            public boolean isRespSuccessful() {
                return response != null && response.isSuccessful();
            }
        }


        /**
         * Turns a thrown IOException into a value so intercept can decide whether to try again.
         */
        private RespOrException tryResponse(Interceptor.Chain chain) {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            RespOrException roe = new RespOrException();
            try {
                Request request = realChain.request();
                Response response = realChain.proceed(request);
                roe.response = response;
            } catch (IOException e) {
                roe.ioe = e;
            }
            return roe;
        }


        @Override
        public Response intercept(Chain chain) throws IOException {
            // Any response, even a non-2xx one, ends interception at once.
            RespOrException roe = tryResponse(chain);
            if( roe.response != null ) {
                return roe.response;
            }
            int retryNum = 0;
            // Entered only after an IOException; retryNum rises before each try, which caps the
            // extra attempts at maxRetry.
            while(roe.response == null && retryNum < maxRetry) {
                retryNum++;
                // Wait 10 seconds before the next attempt
                try {
                    // The wait blocks the OkHttp thread running this call. An interruption cuts it
                    // short, clears the interrupt status without restoring it, and the loop tries
                    // again at once.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // Do Nothing.
                }
                roe = tryResponse(chain);
            }

            if( roe.response == null ) {
                // Throws the last IOException seen; reached only when every attempt failed with
                // one.
                throw roe.ioe;
            }
            return roe.response;
        }
    }

}
