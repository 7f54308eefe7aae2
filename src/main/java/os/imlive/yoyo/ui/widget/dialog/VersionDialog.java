/*
 * Shows an app-update prompt built from a VersionInfo. It either downloads the new APK into
 * external storage with OkHttp and opens it for installation, or falls back to opening the
 * download URL through an ACTION_VIEW intent. The update button chooses the path from SD card
 * presence and storage permission. The download runs on OkHttp's background thread and reports
 * finish (what 1), failure (what 2) and progress (what 3) as Messages through MyHandler, so views
 * are only touched in handleMessage. showVersionDialog must run before any button is tapped,
 * because every click path reads versionInfo. A forced update makes the dialog uncancelable and
 * hides the close button.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.data.model.VersionInfo;
import os.imlive.yoyo.loader.ResourceLoader;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.PermissionUtils;
import os.imlive.yoyo.util.StringUtils;

/**
 * 版本更新升级弹框
 */
public class VersionDialog extends Dialog {

    @BindView(R.id.version_tv)
    public TextView versionTv;
    @BindView(R.id.btn_update)
    public Button btnUpdate;
    @BindView(R.id.progress_bar)
    public View progressBar;
    @BindView(R.id.progress_tv)
    public TextView progressTv;
    @BindView(R.id.progress_fl)
    public FrameLayout progressFl;
    @BindView(R.id.close_img)
    public ImageButton closeImg;
    @BindView(R.id.version_ll)
    public LinearLayout versionLl;
    /**
     * Target APK path, given a new random UUID name by each createFilePath call. It stays empty if
     * building the path threw.
     */
    public String filePath = "";
    public Activity context;
    public OkHttpClient okHttpClient;

    public FrameLayout.LayoutParams layoutParams;

    public View view;
    public VersionInfo versionInfo;
    /**
     * Progress bar width bounds in pixels, converted from 246dp and 32dp. A non-zero progress
     * width is clamped up to minWidth.
     */
    public int maxWidth;
    public int minWidth;

    /**
     * Localized texts loaded once in the constructor. failed and downLoadFinish are also matched
     * against progressTv's text to decide what a tap on the progress area does.
     */
    public String downLoading;
    public String failed;
    public String downLoadFinish;

    public MyHandler handler;

    public VersionDialog(final Activity context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        Resources resources = context.getResources();
        downLoading = resources.getString(R.string.downloading);
        failed = resources.getString(R.string.my_failed);
        downLoadFinish = resources.getString(R.string.download_finish);
        // Handler() binds to the Looper of the thread that constructs the dialog, so handleMessage
        // runs on that thread.
        handler = new MyHandler(this);
        view = LayoutInflater.from(context).inflate(R.layout.include_version_dialog, null);
        ButterKnife.bind(this, view);
        // Cached so handleMessage can change the progress bar's width without reading the params
        // again.
        layoutParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        // Setting a listener, even an empty one, makes versionLl clickable, so it consumes taps on
        // itself.
        versionLl.setOnClickListener(v -> {

        });
        btnUpdate.setOnClickListener(downLoadClickListener);
        this.setCanceledOnTouchOutside(true);
        maxWidth = DensityUtil.dp2px(246);
        minWidth = DensityUtil.dp2px(32);
        // A tap retries through the external URL when the text contains the failure word, and
        // installs when the text equals the finish text. While the download is in progress, a tap
        // does nothing.
        progressFl.setOnClickListener(v -> {
            if (progressTv.getText().toString().trim().contains(failed)) {
                startLoad();
            } else if (progressTv.getText().toString().trim().equals(downLoadFinish)) {
                install();
            }
        });
        okHttpClient = new OkHttpClient();
        // A path is prepared up front. judgePermission builds a fresh one again before each in-app
        // download.
        createFilePath();
    }

    /**
     * Builds "<external storage>/<AppConfig.FILE_PATH_PRE>/apk/<uuid>_YoYo.apk" after asking
     * ResourceLoader to create the apk directory. Any exception leaves filePath empty, and opening
     * that empty path later fails inside the download, which reports it as a failed download.
     */
    private void createFilePath() {
        try {
            ResourceLoader.createResourceDir("apk");
            StringBuffer commonFilePath = new StringBuffer();
            commonFilePath.append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append(AppConfig.FILE_PATH_PRE).append(File.separator).append("apk");
            filePath = commonFilePath.toString() + File.separator + StringUtils.getRanUUID() + "_YoYo.apk";
        } catch (Exception e) {
            filePath = "";
        }
    }

    /**
     * With an SD card and storage permission, the APK downloads inside the app. With an SD card
     * but no permission, the URL opens externally. With no SD card, a non-forced prompt is
     * dismissed and the URL then opens externally.
     */
    public View.OnClickListener downLoadClickListener = v -> {
        if (ResourceLoader.sdCardExist()) {
            if (judgePermission()) {
                download();
            } else {
                startLoad();
            }
        } else {
            if (!versionInfo.isForce()) {
                dismiss();
            }
            startLoad();
        }
    };


    /**
     * Used by the close button, which is visible only for non-forced updates.
     */
    public View.OnClickListener dismissClickListener = v -> dismiss();

    /**
     * 将下载进度和结果转交给弹框处理
     */
    public static class MyHandler extends Handler {

        /**
         * The handler holds the dialog weakly, so queued progress messages do not keep it alive.
         * Once it is collected, further messages are dropped.
         */
        public WeakReference<VersionDialog> versionDialogWeakReference;

        private MyHandler(VersionDialog versionDialog) {
            versionDialogWeakReference = new WeakReference<VersionDialog>(versionDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VersionDialog versionDialog = versionDialogWeakReference.get();
            if (versionDialog != null) {
                versionDialog.handleMessage(msg);
            }
        }
    }

    /**
     * Stores the info, fills the tips text (empty when the tips are null) and sets cancelability.
     * It then attaches the inflated view as full-screen content with a fade animation and no decor
     * padding, and shows the dialog. If there is no window, nothing is shown.
     */
    public void showVersionDialog(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        versionTv.setText(this.versionInfo.getUpdateTips() != null ? this.versionInfo.getUpdateTips() : "");
        if (this.versionInfo.isForce()) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            closeImg.setVisibility(View.GONE);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            closeImg.setVisibility(View.VISIBLE);
        }
        closeImg.setOnClickListener(dismissClickListener);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(view);
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.animation_fade;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(lp);
            show();
        }
    }

    /**
     * 处理下载进度与结果消息
     */
    private void handleMessage(Message msg) {
        // Messages arriving after the activity is finishing are ignored, so no views are updated
        // and no activity is started from a dead screen.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (msg.what == 1) {//下载完成
            progressTv.setText(R.string.download_finish);
            install();
        } else if (msg.what == 2) {
            // A failed download falls back to opening the URL externally.
            progressTv.setText(R.string.download_failed);
            startLoad();
        } else if (msg.what == 3) {
            // Example: sum 512000 of total 2048000 gives proper 25, and width is a quarter of
            // maxWidth. At a density where maxWidth is 738px, that quarter is 184px. A total of 0
            // or less, for example an unknown length reported as -1, gives 0 for both values.
            int proper = 0;
            long sum = msg.getData().getLong("sum");
            long total = msg.getData().getLong("total");
            try {
                proper = total > 0 ? (int) (sum * 100L / total) : 0;
            } catch (Exception e) {

            }

            int width = 0;
            try {
                width = total > 0 ? (int) (sum * maxWidth / total) : 0;
            } catch (Exception e) {

            }
            // A zero width, from an unknown total or from early chunks where sum*maxWidth is still
            // below total, hides the bar and leaves the text unchanged.
            if (width == 0) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Widths below minWidth are raised to it, so a started bar never draws narrower
                // than 32dp.
                layoutParams.width = width < minWidth ? minWidth : width;
                progressBar.setLayoutParams(layoutParams);
                progressTv.setText(downLoading + proper + "%");
            }
        }
    }

    /**
     * 下载新版本
     */
    private void download() {
        // Switches the UI to progress mode, with the update button hidden and "0%" shown, before
        // the request is queued.
        progressFl.setVisibility(View.VISIBLE);
        btnUpdate.setVisibility(View.GONE);
        progressTv.setText(downLoading + "0%");
        progressBar.setVisibility(View.GONE);

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(versionInfo.getDownloadUrl());
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            // enqueue runs the callbacks on OkHttp's worker thread, so they only post Messages and
            // never touch views.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message msg = new Message();
                    // arg1 is set but handleMessage reads only what.
                    msg.arg1 = 2;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    File file = new File(filePath);
                    try {
                        // A non-2xx response is closed and thrown, so it reaches the catch below
                        // and is reported as a failure.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        is = response.body().byteStream();
                        // contentLength returns -1 when the server sends no length, which the
                        // progress maths turns into zero width.
                        long total = response.body().contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        // Each chunk of up to 2048 bytes posts one progress message carrying the
                        // running byte count and the total.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putLong("total", total);
                            msg.getData().putLong("sum", sum);
                            handler.sendMessage(msg);
                        }
                        // Completion is posted only after the whole body has been written and
                        // flushed.
                        fos.flush();
                        // 下载完成
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.arg1 = 2;
                        msg.what = 2;
                        handler.sendMessage(msg);
                    } finally {
                        // Both streams are closed quietly, whatever the outcome, and close errors
                        // are ignored.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }

                        try {
                            if (fos != null)
                                fos.close();

                        } catch (IOException e) {

                        }
                    }

                }
            });
        } catch (Exception e) {
            Message msg = new Message();
            msg.arg1 = 2;
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }


    /**
     * A fresh file path is built only when permission is granted. Without permission, the caller
     * opens the URL externally instead.
     */
    private boolean judgePermission() {
        boolean result = PermissionUtils.hasStoragePermission(context);
        if (result) {
            createFilePath();
        }
        return result;
    }

    /**
     * Hands the download URL to whatever app handles ACTION_VIEW. If startActivity throws, for
     * example because no app can handle it, the exception is swallowed.
     */
    private void startLoad() {
        try {
            Uri marketUri = Uri.parse(versionInfo.getDownloadUrl());
            Intent it = new Intent(Intent.ACTION_VIEW, marketUri);
            context.startActivity(it);
        } catch (Exception e) {

        }
    }

    /**
     * On any failure to build or start the install intent, shows a toast and falls back to the
     * external URL.
     */
    private void install() {
        try {
            File file = new File(filePath);
            Intent installIntent = ResourceLoader.openFileIntent(context, file);
            context.startActivity(installIntent);
        } catch (Exception e) {
            FloatingApplication.getInstance().showToast(R.string.install_failed);
            startLoad();
        }
    }


}
