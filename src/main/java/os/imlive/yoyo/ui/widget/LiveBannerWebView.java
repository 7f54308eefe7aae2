/*
 * Shows a room banner either as a web page or as an image, and loadWeb picks the mode for each
 * Banner. In web mode the page URL gets the current uid and token appended, and it loads in a
 * JavaScript-enabled WebView. That WebView's client sends app-scheme links to PageRouter and hands
 * non-http links and downloads to the system. In image mode the picture is loaded, and a tap layer
 * opens the banner link and logs an analytics event, dropping taps that come within 700 ms of the
 * previous one. The user comes from UserManager, which is refilled from UserRepo when empty.
 */
package os.imlive.yoyo.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;

/**
 * 广告
 */
public class LiveBannerWebView extends LinearLayout {
    public long lastClickTime;
    public LollipopFixedWebView web_view;
    public ImageView image_view;
    public View click_view;
    public final int MIN_DELAY_TIME = 700;
    public FragmentActivity context;

    public LiveBannerWebView(FragmentActivity context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Returns an empty string when no user is found, so the URL then carries an empty token.
     */
    private String getMyToken() {
        String token = "";
        User user = getUser();
        if (user != null)
            token = user.getToken();
        return token;
    }

    /**
     * Returns 0 when no user is found.
     */
    private long getMyUid() {
        long uid = 0;
        User user = getUser();
        if (user != null)
            uid = user.getUid();
        return uid;
    }

    // 获取用户信息
    private User getUser() {
        // The cached user is used when present. Only a null cache triggers a load from the
        // repository, and the loaded user is put back so later calls skip the load.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            UserRepo userManager = new UserRepo();
            user = userManager.load();
            if (user != null) {
                UserManager.getInstance().setUser(user);
            }
        }
        return user;
    }

    private void init() {
        //填充布局
        LayoutInflater.from(context).inflate(R.layout.include_live_banner_web, this);
        web_view = findViewById(R.id.web_view);
        click_view = findViewById(R.id.click_view);
        image_view = findViewById(R.id.image_view);
        try {
            // Uses software rendering with a transparent background, and any failure here is
            // ignored so setup continues.
            web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            web_view.setBackgroundColor(0);
        } catch (Exception e) {
        }

        // 初始化
        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // With no cache, each load fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //设置WebView的回调监听
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps WebView's default handling of SSL errors.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never follows a link by itself.
                // App-scheme links go to PageRouter, http links load in this view through loadUrl,
                // and anything else becomes an ACTION_VIEW intent.
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    PageRouter.jump(context, url);
                    return true;
                } else {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    } else {
                        //其它协议，如果能启动App，直接让系统选择这个App
                        try {
                            Intent viewIntent = new Intent();
                            viewIntent.setAction(Intent.ACTION_VIEW);
                            Uri contentUrl = Uri.parse(url);
                            viewIntent.setData(contentUrl);
                            context.startActivity(viewIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    return true;
                }
            }
        });
        //WebView设置下载动作的监听
        web_view.setDownloadListener(new LiveBannerWebView.MyWebViewDownLoadListener());
    }

    //自定义webView的DownLoad的监听事件
    public class MyWebViewDownLoadListener implements DownloadListener {
        /**
         * Downloads are not saved inside the app. The URL is opened with ACTION_VIEW so another
         * app handles it, and a failure is only logged.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when less than 700 ms passed since the last call, and the time is stored on
     * every call. With taps at 1000, 1500 and 2100 ms, the second and third are both dropped.
     * lastClickTime starts at 0, so the first tap passes.
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick = (currentTime - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return isClick;
    }

    public void destroyWeb() {
        // Hides and destroys the WebView, and any exception is swallowed.
        try {
            if (web_view != null) {
                web_view.getSettings().setBuiltInZoomControls(true);
                web_view.setVisibility(GONE);
                web_view.destroy();
            }
        } catch (Exception e) {
        }
    }

    public void loadWeb(Banner banner) {
        if (banner.isShowMiniView()) {
            web_view.setVisibility(VISIBLE);
            image_view.setVisibility(GONE);
            // A null mini view URL becomes empty, so the result is then only the query part.
            String url = banner.getMiniViewUrl() == null ? "" : banner.getMiniViewUrl();
            // Appends with & when the URL already has a query and starts one with ? otherwise. For
            // example, page?a=1 becomes page?a=1&uid=42&token=t, and page becomes
            // page?uid=42&token=t.
            if (url.contains("?")) {
                url = new StringBuilder().append(url).append("&uid=").
                        append(getMyUid()).
                        append("&token=").
                        append(getMyToken()).toString();
            } else {
                url = new StringBuilder().append(url).append("?uid=").
                        append(getMyUid()).
                        append("&token=").
                        append(getMyToken()).toString();
            }
            web_view.loadUrl(url);
        } else {
            web_view.setVisibility(GONE);
            image_view.setVisibility(VISIBLE);
            ImageLoader.load(FloatingApplication.getInstance(), banner.getImgUrl(), image_view);
        }
        // The tap layer is visible only in image mode and is hidden while the web page shows.
        if (banner.isShowMiniView()) {
            click_view.setVisibility(GONE);
        } else {
            click_view.setVisibility(VISIBLE);
            click_view.setOnClickListener((v) -> {
                if (isFastClick()) {
                    return;
                }
                PageRouter.jump(context, banner.getmPoPoUrl());
                pushClickRoomBanner("Banner地址：" + banner.getmPoPoUrl());
            });
        }
    }

    /**
     * 点击房间banner
     */
    private void pushClickRoomBanner(String type) {
        // The event id and its single parameter key share one name, and the value is the passed
        // text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_room_banner", type);
        MobclickAgent.onEventObject(context, "click_room_banner", params);
    }
}
