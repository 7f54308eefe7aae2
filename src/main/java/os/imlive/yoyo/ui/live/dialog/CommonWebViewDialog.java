/*
 * Shows a web page in a dialog anchored to the bottom of the screen and turns in-page navigation
 * into app actions. The constructor inflates the layout and binds webView. initView then
 * configures the WebView and adds the signed-in user's uid and token to the URL, plus the anchor's
 * tid when the host is a live room. It also sizes the view and loads the page at once. judgeShow
 * later attaches the inflated view to the window and shows it, and destroyDialog tears the WebView
 * down. Links starting with popolive become commands or app routes; other non-http links and
 * downloads leave through ACTION_VIEW intents.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import okhttp3.HttpUrl;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.widget.ContributionListView;
import os.imlive.yoyo.ui.widget.RoundWebView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.PKViewModel;

/**
 * 全局dialog
 */
@SuppressLint("NonConstantResourceId")
public class CommonWebViewDialog extends Dialog {

    public View view;

    public FragmentActivity context;
    @BindView(R.id.web_view)
    public RoundWebView webView;
    public String url;
    /**
     * 数字单位
     */
    public String glamourUnit;
    public PKViewModel mPKViewModel;
    public ContributionListView mSelfRankFragment;
    public ContributionListView mCounterRankFragment;
    public long mTid;

    public long mPkId;
    /**
     * Set only by the three-argument constructor, before initView reads it to clear the WebView
     * background.
     */
    public boolean alphaBg;

    public static final String APP_CACHE_DIRNAME = "/webcache";

    public CommonWebViewDialog(@NonNull FragmentActivity context, String url) {
        super(context, R.style.TranDialogStyle);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_half_web, null);
        this.context = context;
        this.url = url;
        // Binding must come before initView, because webView stays null until ButterKnife.bind
        // assigns it.
        ButterKnife.bind(this, view);
        initView();
    }


    /**
     * 多一个透明背景
     */
    public CommonWebViewDialog(@NonNull FragmentActivity context, String url, boolean isTransparent) {
        super(context, R.style.TranDialogStyle);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_half_web, null);
        this.context = context;
        // Assigned before initView because that is where the flag is read; setting it afterwards
        // would have no effect on the background.
        this.alphaBg = isTransparent;
        this.url = url;
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Returns an empty string when no user is cached or stored, so the query still carries a token
     * key with no value; getMyUid likewise falls back to 0.
     */
    private String getMyToken(){
        User user = getUser();
        if(null!=user){
            return user.getToken();
        }
        return "";
    }

    private long getMyUid(){
        User user = getUser();
        if(null!=user){
            return user.getUid();
        }
        return 0;
    }

    /**
     * Prefers the in-memory user from UserManager. Only when that is null is the user loaded from
     * UserRepo, and a loaded user is cached back so later calls skip the repository.
     */
    private User getUser() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            UserRepo mUserRepo = new UserRepo();
            user = mUserRepo.load();
            if (user != null) {
                UserManager.getInstance().setUser(user);
            }
        }
        return user;
    }

    private void initView() {
        // Settings and the WebViewClient are installed first so they are already in place when
        // loadUrl runs at the end.
        initWidget();
        long tid = 0;
        // Only a LivePlayActivity host with an attached fragment supplies the anchor uid; any
        // other host leaves tid at 0, and the tid parameter is then left off.
        if (context instanceof LivePlayActivity) {
            LivePlayActivity mLivePlayActivity = (LivePlayActivity) context;
            if (null != mLivePlayActivity.getFragment()) {
                tid = mLivePlayActivity.getFragment().getAnchorUid();
            }
        }
        if (tid > 0) {
            // The separator depends on whether the URL already has a query. For example, with uid
            // 7 and tid 42, a URL without '?' gains ?uid=7&token=<token>&tid=42, while one with a
            // query gains the same pairs starting with '&'.
            if (url.contains("?")) {
                url = url + "&uid=" + getMyUid() + "&token=" + getMyToken() + "&tid=" + tid;
            } else {
                url = url + "?uid=" + getMyUid() + "&token=" + getMyToken() + "&tid=" + tid;
            }
        } else {
            if (url.contains("?")) {
                url = url + "&uid=" + getMyUid() + "&token=" + getMyToken();
            } else {
                url = url + "?uid=" + getMyUid() + "&token=" + getMyToken();
            }
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // The height scales with screen width: a 1080 px wide screen gives 1080 / 0.65 = 1661.5,
        // truncated to 1661 px, about 1.54 times the width.
        lp.height = (int) (float) (DensityUtil.getScreenWidth() / 0.65);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (alphaBg) {
            // Clears the WebView's own background so that whatever lies behind the page shows
            // through.
            webView.setBackgroundColor(0x00000000);
            webView.getBackground().setAlpha(0);
        }
        webView.setLayoutParams(lp);
        // Every occurrence of the old prefix is rewritten to the new one, and the result is both
        // stored back in url and loaded.
        String urlTest = url = url.replaceAll("https://old.example", "https://new.example");
        webView.loadUrl(urlTest);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        // 设置缓存路径
        webSettings.setAppCachePath(cacheDirPath);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowContentAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截跳转
                if (url.startsWith("popolive")) {
                    String mergedUrl = url.replaceAll("popolive", "http");
                    HttpUrl parsedUrl = HttpUrl.parse(mergedUrl);
                    // Command links that cannot be parsed are still consumed, so the WebView never
                    // tries to load them.
                    if (parsedUrl == null) {
                        return true;
                    }
                    String path = parsedUrl.host();
                    if ("close".equals(path)) {
                        CommonWebViewDialog.this.dismiss();
                    } else if ("clearcache".equals(path)) {
                        if (webView != null) {
                            webView.clearCache(true);
                            webView.reload();
                        }
                    } else {
                        // Any other host goes to PageRouter with the original popolive URL, not
                        // the rewritten one.
                        PageRouter.jump(context, url);
                    }
                    return true;
                } else if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // http and https links load in this same WebView instead of opening another app.
                view.loadUrl(url);
                return true;
            }

        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());//放弃WebView自带的下载器，使用系统的浏览器下载
    }

    /**
     * 监听Webview的文件下载事件
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            // Each download URL becomes an ACTION_VIEW intent so another app fetches the file;
            // exceptions from startActivity are caught and logged.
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
     * After destroy no other WebView method may be called, so this belongs at the end of the
     * dialog's life; any exception during teardown is swallowed.
     */
    public void destroyDialog() {
        try {
            if (null != webView) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    public void judgeShow(String url) {
        this.url = url;
        Window win = getWindow();
        if (null != win) {
            win.setContentView(view);
            // Full width, wrapped height, bottom gravity and zero decor padding lay the dialog
            // edge to edge along the bottom of the screen, entering and leaving with BottomAnim.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomAnim;
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setAttributes(params);
            show();
        }
    }

}
