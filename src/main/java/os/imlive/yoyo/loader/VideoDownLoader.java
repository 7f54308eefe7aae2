/*
 * Downloads a queue of video URLs one at a time into local files and reports each result to a
 * shared listener. downloadList or downloadString installs the queue and calls judgeSize, which
 * takes the head URL only when no download is running and the device is on Wi-Fi. download skips
 * URLs that have no path or an existing file; otherwise it streams the body into a temp file via
 * OkHttp and renames it to the final path. The finish paths clear isLoading and call judgeSize
 * again, which is what drives the queue forward.
 */
package os.imlive.yoyo.loader;

import android.text.TextUtils;

import f.d.a.a.ParamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.util.AppUtil;
import os.imlive.yoyo.util.LogUtil;

public class VideoDownLoader {
    public static final int CONNECT_TIMEOUT = 60;
    public static final int READ_TIMEOUT = 120;
    public static final int WRITE_TIMEOUT = 600;
    /**
     * Set by downloadList and downloadString before their checks, so even an empty call replaces
     * it. It is read on OkHttp's thread when a download ends.
     */
    public OnDownloadListener listener;
    /**
     * Pending URLs, consumed from the front by judgeSize. downloadList makes the caller's own list
     * this queue, so the caller sees it shrink.
     */
    public List<String> list = new ArrayList<>();
    /**
     * True from the start of download until its result is handled.
     */
    public boolean isLoading;

    public VideoDownLoader() {
    }


    /**
     * 下载文件
     *
     */
    public void download(final String url) {
        // Set before the guards; each guard clears it again and moves on to the next queued URL.
        isLoading = true;
        if (TextUtils.isEmpty(url)) {
            isLoading = false;
            judgeSize();
            return;
        }

        // The final and temp paths are both derived from the URL by ResourceLoader. The body is
        // written to the temp path and renamed to this one only once it is complete.
        final String filePath = ResourceLoader.getVideoFilePath(url);
        if (TextUtils.isEmpty(filePath)) {
            isLoading = false;
            judgeSize();
            return;
        }

        // 判断文件是否存在
        if (ParamUtils.exists(filePath)) {
            // An already-downloaded file counts as done: no listener call, and the queue moves on.
            // Each such skip calls judgeSize from inside download, so a run of cached URLs nests
            // that many calls.
            isLoading = false;
            judgeSize();
            return;
        }

        String tempVideoFilePath = ResourceLoader.getTempVideoFilePath(url);
        if (TextUtils.isEmpty(tempVideoFilePath)) {
            isLoading = false;
            judgeSize();
            return;
        }

        // 删除历史下载
        File tempFile = new File(tempVideoFilePath);
        if (tempFile.exists()) {
            LogUtil.d("ResourceLoader", "Downloading: " + tempVideoFilePath);
            tempFile.delete();
        }

        // 开始下载
        LogUtil.d("ResourceLoader", "Start downloading: " + tempVideoFilePath);

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        final Request request = builder.build();

        // Each download builds its own client. The 60 s connect and 120 s read limits make a
        // stalled stream fail rather than hold isLoading indefinitely.
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder1.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder1.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient client = builder1.build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("ResourceLoader", "Download failed: " + e.getMessage());

                // On failure the temp file is dropped, the listener is told and the queue moves on.
                tempFile.delete();
                if (listener != null) {
                    listener.onDownloadFailed();
                }
                isLoading = false;
                judgeSize();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on OkHttp's background thread, so the file write and the listener calls
                // below happen off the main thread.
                handleResponse(response, tempFile, filePath);
            }
        });
    }

    /**
     * handle response
     */
    private void handleResponse(Response response, File tempFile, String filePath) {
        InputStream is = null;
        FileOutputStream fos = null;

        // Only the body of a successful HTTP response is written out.
        try {
            // A non-2xx status is turned into an IOException so that it takes the same cleanup
            // path as a stream error below.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();
            // Opening without append truncates the temp file, so writing starts from byte 0.
            fos = new FileOutputStream(tempFile);

            int count = 0;
            byte[] buffer = new byte[2048];
            // Copies in 2048-byte chunks until read returns -1 at end of stream. count can be
            // smaller than the buffer, so only that many bytes are written.
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.flush();

            //下载成功 重命名缓存文件为正式文件
            ResourceLoader.renameFile(tempFile.getAbsolutePath(), filePath);
            LogUtil.d("ResourceLoader", "Download succeed: " + filePath);
            if (listener != null) {
                listener.onDownloadSuccess(filePath);
            }
            // Cleared only after the listener has run, so the next download cannot start before
            // the listener sees this one.
            isLoading = false;
            judgeSize();
        } catch (Exception e) {
            // 删除缓存文件
            tempFile.delete();
            // Any exception in the block above reports onDownloadFailed and still advances the
            // queue.
            LogUtil.e("ResourceLoader", "Download failed Exception:\n " + AppUtil.getErrorStack(e, -1));
            if (listener != null) {
                listener.onDownloadFailed();
            }
            isLoading = false;
            judgeSize();
        } finally {
            // Streams are closed whatever happened; closing the body stream also releases the
            // response.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                LogUtil.e("ResourceLoader", "Download failed: " + e.getMessage());
            }
        }
    }

    /**
     * 下载
     *
     */
    public void downloadList(List<String> list, final OnDownloadListener listener) {
        // The listener is stored before the checks, so it is replaced even when the call then
        // returns early.
        this.listener = listener;
        if (list == null || list.isEmpty()) {
            return;
        }

        // 判断SD是否存在，否则无法下载
        if (!ResourceLoader.sdCardExist()) {
            // Without external storage nothing is queued and the listener hears nothing.
            LogUtil.e("ResourceLoader", "Download failed: SD card don't exist.");
            return;
        }

        // 新建目录
        ResourceLoader.createResourceDir("video");
        // Shares judgeSize's lock, so a finishing download cannot run judgeSize between the queue
        // swap and the first start.
        synchronized (this) {
            // Any URLs still pending from an earlier call are dropped. A download already running
            // finishes and then draws from this new list.
            this.list = list;
            judgeSize();
        }
    }

    /**
     * 下载
     *
     */
    public void downloadString(String str, final OnDownloadListener listener) {
        this.listener = listener;
        if (str == null || str.isEmpty()) {
            return;
        }

        // 判断SD是否存在，否则无法下载
        if (!ResourceLoader.sdCardExist()) {
            LogUtil.e("ResourceLoader", "Download failed: SD card don't exist.");
            return;
        }

        // 新建目录
        ResourceLoader.createResourceDir("video");
        synchronized (this) {
            // A fresh one-element queue, so a single URL is handled exactly like a list of one.
            list = new ArrayList<>();
            list.add(str);
            judgeSize();
        }
    }

    /**
     * Starts the next queued URL only on Wi-Fi; otherwise the rest stay queued until this is
     * called again. Nothing new starts while isLoading is set.
     */
    public synchronized void judgeSize() {
        // The monitor is reentrant, so download may call back into this method from inside it when
        // it skips a URL.
        if (!isLoading && list.size() > 0 && AppUtil.isWifiNetWork(FloatingApplication.getInstance())) {
            // remove(0) takes the head, so URLs are fetched in list order.
            this.download(list.remove(0));
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String filePath);
        void onDownloadFailed();
        void onDownloading(int precent);
    }
}
