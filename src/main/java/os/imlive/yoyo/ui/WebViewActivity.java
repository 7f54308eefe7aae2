/*
 * Shows a web page in an embedded WebView, taking its address from the "url" intent extra that
 * newIntent packs. BaseActivity.onCreate drives the steps in order: initVariables reads the extra,
 * initViews configures the WebView and attaches the page clients, the JavaScript bridge and the
 * download listener, and loadData appends the user's uid, token and app version as query
 * parameters before loading. The WebViewClient sends app-prefixed links to PageRouter, keeps
 * http(s) links inside the WebView and hands any other scheme to the system. The chrome client
 * closes the loading dialog near the end of loading, and the back key walks the WebView history
 * before leaving the screen.
 */
package os.imlive.yoyo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.js.JsAndroid;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;
import os.imlive.yoyo.util.AppUtil;
import os.imlive.yoyo.util.LogUtil;

public class WebViewActivity extends BaseActivity {
    public static final String TAG = "WebViewActivity";

    public static final String URL = "url";

    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.web_view)
    public LollipopFixedWebView webView;


    public String url;


    /**
     * Stores the address under the URL key that initVariables reads back; a null or empty url
     * later makes loadData skip loading.
     */
    public static final Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        return intent;
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Links with either app prefix are routed in-app by PageRouter and never loaded
                // here; startsWith is case-sensitive, so an upper-case prefix falls through to the
                // later branches.
                if (url.startsWith("popolive") || url.startsWith("yoyolive")){
                      PageRouter.jump(WebViewActivity.this,url);
                    return true;
                } else if (url.startsWith("http")) {
                    // This prefix match covers both http and https; the page loads in this same
                    // WebView, so it joins the back history.
                    view.loadUrl(url);
                } else {
                    // Any other scheme, such as tel: or market:, goes to whichever app handles it;
                    // if none does, startActivity throws, the exception is only printed, and the
                    // current page stays.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){

                        e.printStackTrace();
                    }
                }
                // Every branch returns true, so the WebView never loads a link by itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Puts the document title in the header once a page finishes; a null title
                    // becomes an empty string, which clears the previous title.
                    titleTv.setText(view.getTitle() == null ? "" : view.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The dialog opened in loadData closes once progress reaches 95; cancelDialog only
                // dismisses a dialog that is added, so later updates such as 98 or 100 have no
                // effect.
                if (newProgress >= 95) {
                    cancelDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only key-down is checked, so one press gives one goBack; while the WebView has history,
        // the event stops here and the activity stays open, otherwise normal back handling runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return false;
            }
        }

        return super.dispatchKeyEvent(event);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Runs before initViews and loadData in BaseActivity.onCreate, so url is set by the time
        // loadData reads it.
        url = getIntent().getStringExtra(URL);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
        webSettings.setLoadWithOverviewMode(true);
        // With no cache, each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);


        // Pages reach JsAndroid's exposed methods through a global JavaScript object of the same
        // name, which needs JavaScript enabled as above.
        webView.addJavascriptInterface(new JsAndroid(this), "JsAndroid");
        webView.setWebChromeClient(getWebChromeClient());
        webView.setWebViewClient(getWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @Override
    public void loadData() {
        // Loading and the dialog are both skipped when no url was passed.
        if (!TextUtils.isEmpty(url)) {
            showDialogWith(R.string.loading);
            // The separator depends on whether a query string already exists: page?a=1 becomes
            // page?a=1&uid=42&token=t&version=v, while page becomes page?uid=42&token=t&version=v.
            // With no user loaded, uid is 0 and token is empty.
            if(url.contains("?")){
                url += "&uid=" + getMyUid()+ "&token=" + getMyToken()+ "&version=" + AppUtil.getVersionName(FloatingApplication.getInstance());
            }else{
                url += "?uid=" + getMyUid()+ "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(FloatingApplication.getInstance());
            }

            // Redirect the old page host to the current one
            url = url.replaceAll("https://m.legacy-pages.example","https://m.current-pages.example");
            webView.loadUrl(url);

        }
    }

    @Override
    public void onDestroy() {
        // Hides, empties and destroys the WebView before super.onDestroy; any exception is logged
        // by message, so the base teardown still runs.
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }catch (Exception e){
            LogUtil.e(TAG,e.getMessage());
        }
        super.onDestroy();
    }


    /**
     * Hands download links to the system with ACTION_VIEW instead of downloading in the WebView; a
     * failure, such as no app to handle the address, is only logged.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        private MyWebViewDownLoadListener() {}

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimeType,
                                    long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }catch (Exception e){
                LogUtil.e(TAG,e.getMessage());
            }
        }
    }
    /**
     * The header back image finishes the screen directly, without walking the WebView history the
     * way the back key does.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
