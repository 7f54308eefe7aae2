/*
 * Shows a bottom dialog containing a web view that loads a url handed in through newInstance.
 * onCreate reads the arguments, and onCreateDialog builds the window, configures the web view,
 * rewrites the url's site prefix and loads it. Each page title the chrome client receives is
 * pushed onto a list and shown in the header. The back icon walks web history, pops that list, and
 * closes the dialog when there is no history left. App-scheme links go to PageRouter, http links
 * stay in the view, and other links and downloads go to the system through ACTION_VIEW.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.widget.RoundWebView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class WebViewCommonDialog extends BaseDialog {
    @BindView(R.id.parent_ll)
    public LinearLayout parentLl;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;
    @BindView(R.id.web_view)
    public RoundWebView webView;

    public Unbinder mUnbinder;

    /**
     * Both default to an empty string when their key is missing. Without any arguments, url stays
     * null, so the dialog must be created with arguments, as newInstance does.
     */
    public String url, mTitle;
    public FragmentActivity fragmentActivity;
    /**
     * A stack of page titles in the order they arrived. The back button pops it.
     */
    public ArrayList<String> titles = null;

    /**
     * Stores the url and title in the arguments so onCreate can read them back when the fragment
     * is created.
     */
    public static WebViewCommonDialog newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        WebViewCommonDialog pushDialog = new WebViewCommonDialog();
        pushDialog.setArguments(args);
        return pushDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for inflating the layout, creating the Dialog, and starting activities from link
        // and download handlers.
        fragmentActivity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
            mTitle = bundle.getString("title", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(fragmentActivity, R.layout.dialog_webview_common_half, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(fragmentActivity, R.style.BottomDialog);
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
        //初始化
        initWidget();
        // Created before loadUrl because onReceivedTitle appends to it as soon as the page reports
        // a title.
        titles = new ArrayList<>();
        // replaceAll swaps one site prefix for the other everywhere in the string. The result is
        // also written back into url.
        String replaceUrl = url = url.replaceAll("https://m.test-site.example", "https://m.main-site.example");
        webView.loadUrl(replaceUrl);
        return dialog;
    }

    private void initWidget() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on, and every form of zoom is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false); //不支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page to the dialog width. LOAD_NO_CACHE
        // fetches pages fresh on each load.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ChromeClient());
        // 是否允许内容混合（https和http）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true below means the web view never navigates on its own. http and
                // https links continue only through the explicit loadUrl. App-scheme links are
                // handed to PageRouter.
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    PageRouter.jump(fragmentActivity, url);
                } else {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    } else {
                        // For any other scheme, the system is asked to open the uri. If no
                        // activity can handle it, the exception is caught and logged.
                        try { // 以下固定写法
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            fragmentActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        });
        // Downloads are not handled here. They are passed to MyWebViewDownLoadListener.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind because unbind sets the webView field to null, and after that the web
        // view could no longer be destroyed.
        destroyDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void destroyDialog() {
        // Hidden, then destroyed. Any exception during teardown is ignored so that unbinding still
        // follows.
        try {
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With history, the view goes back and the newest title is popped. For example,
                // titles A, B leave A, which the header then shows. With one title or none, the
                // header is left as it is.
                if (webView.canGoBack()) {
                    webView.goBack();
                    if (titles.size() > 1) {
                        titles.remove(titles.size() - 1);
                        tvTitle.setText(titles.get(titles.size() - 1));
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }


    /**
     * Hands the download url to whatever app handles ACTION_VIEW for it, and logs the error if
     * starting the activity fails.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragmentActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class ChromeClient extends WebChromeClient {

        /**
         * Private, so only this dialog can create it, which it does in initWidget.
         */
        private ChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);


        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Each received title, repeats included, is shown in the header right away and
            // appended to the stack used by the back button.
            tvTitle.setText(title);
            titles.add(title);
            super.onReceivedTitle(view, title);
        }
    }
}
