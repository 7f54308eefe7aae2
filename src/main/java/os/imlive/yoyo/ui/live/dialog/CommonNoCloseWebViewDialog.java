/*
 * Bottom dialog showing a web page that the back key and taps on the parent layout cannot close;
 * both only show a toast. Construction inflates and binds the layout and configures the WebView.
 * It then appends the current user's uid and token, the anchor uid when opened from a live play
 * screen, the app version and a fixed app name as query parameters, sizes the view and starts
 * loading. judgeShow attaches the content and shows the window, and each start asks the page to
 * refresh its data.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import butterknife.OnClick;

import okhttp3.HttpUrl;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.widget.ContributionListView;
import os.imlive.yoyo.ui.widget.RoundWebView;
import os.imlive.yoyo.util.AppUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.PKViewModel;

public class CommonNoCloseWebViewDialog extends Dialog {

    public View view;
    @BindView(R.id.web_view)
    public RoundWebView webView;
    public FragmentActivity context;
    /**
     * Appended to the app's files directory to form the WebView cache path.
     */
    public static final String APP_CACHE_DIRNAME = "/webcache";
    public String url;


    public ContributionListView mCounterRankFragment;
    public ContributionListView mSelfRankFragment;
    public PKViewModel mPKViewModel;
    public long mPkId;
    public long mTid;
    /**
     * Message shown on attempts to close the dialog; the two-argument constructor leaves it null.
     */
    public String toast;
    public String glamourUnit;

    public CommonNoCloseWebViewDialog(@NonNull FragmentActivity context, String url) {
        super(context, R.style.TranDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_no_close_half_web, null);
        this.context = context;
        this.url = url;
        ButterKnife.bind(this, view);
        initView();
    }

    public CommonNoCloseWebViewDialog(@NonNull FragmentActivity context, String url, String toast) {
        super(context, R.style.TranDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_live_no_close_half_web, null);
        this.context = context;
        this.url = url;
        this.toast = toast;
        ButterKnife.bind(this, view);
        initView();
    }


    /**
     * 获取当前我的token
     */
    private String getMyToken() {
        // With no user available, the token stays empty and is still appended to the URL.
        String token = "";
        User user = getUser();
        if (user != null) {
            token = user.getToken();
        }
        return token;
    }

    /**
     * 获取当前我的uid
     */
    private long getMyUid() {
        long uid = 0;
        User user = getUser();
        if (user != null) {
            uid = user.getUid();
        }
        return uid;
    }


    /**
     * 获取当前用户
     */
    private User getUser() {
        // Prefers the in-memory user; otherwise it loads a stored one through UserRepo and caches
        // it in UserManager so later calls skip the load. Returns null if neither exists.
        UserManager userManager = UserManager.getInstance();
        User user = userManager.getUser();
        if (user == null) {
            user = new UserRepo().load();
            if (user != null) {
                userManager.setUser(user);
            }
        }
        return user;
    }

    private void initView() {
        initWidget();
        long tid = 0;
        // The anchor uid is known only when the host is a LivePlayActivity with a fragment;
        // otherwise tid stays 0 and the tid parameter is left out.
        if (context instanceof LivePlayActivity) {
            LivePlayActivity mLivePlayActivity = (LivePlayActivity) context;
            if (mLivePlayActivity.getFragment() != null) {
                tid = mLivePlayActivity.getFragment().getAnchorUid();
            }
        }

        if (tid > 0) {
            // Uses & when the URL already has a query and ? otherwise: a URL ending in ?a=1
            // continues with &uid=…, while one with no query starts with ?uid=….
            if (url.contains("?")) {
                url += "&uid=" + getMyUid() + "&token=" + getMyToken() + "&tid=" + tid + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
            } else {
                url += "?uid=" + getMyUid() + "&token=" + getMyToken() + "&tid=" + tid + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
            }
        } else {
            if (url.contains("?")) {
                url += "&uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
            } else {
                url += "?uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
            }
        }

        // The cast requires the WebView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // Height is the screen width divided by 0.65, about 1.54 times the width: a 1080 px wide
        // screen gives 1661 px.
        layoutParams.height = (int) (float) (DensityUtil.getScreenWidth() / 0.65);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(layoutParams);
        webView.loadUrl(url);
    }

    /**
     * 各种设置
     */
    private void initWidget() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        //调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        //设置显示方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        String appCachePath = context.getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        settings.setAppCachePath(appCachePath);
        //开启Application Cache功能
        settings.setAppCacheEnabled(true);
        //缓存设置
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowContentAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //跳转到另一个页面了  一定是需要APP处理的Uri
                if (url.startsWith("popolive")) {
                    // The custom scheme is swapped for http only so HttpUrl can parse it, and
                    // unparseable links are consumed. The host then names a command: close
                    // dismisses, clearcache empties the cache and reloads, and any other host is
                    // passed to PageRouter with the original URL.
                    HttpUrl parse = HttpUrl.parse(url.replaceAll("popolive", "http"));
                    if (parse == null) return true;
                    if ("close".equals(parse.host())) {
                        //关闭
                        dismiss();
                    } else if ("clearcache".equals(parse.host())) {
                        //清除缓存
                        if (webView != null) {
                            webView.clearCache(true);
                            webView.reload();
                        }
                    } else {
                        PageRouter.jump(context, url);
                    }
                    return true;
                }
                // https also passes this check. Any remaining scheme goes to the system as
                // ACTION_VIEW; if that throws, the exception is logged and the link is still
                // consumed.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    return true;
                }
                // http and https links load inside this same WebView rather than in a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The page load is cancelled on any SSL certificate error.
                handler.cancel();
            }
        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    /**
     * Tears down the WebView, hiding it before destroying it and ignoring any exception. Nothing
     * in this class calls it, so the owner must.
     */
    public void destroyDialog() {
        try {
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The url argument is stored without reloading; the WebView keeps the page loaded during
     * construction.
     */
    public void judgeShow(String url) {
        this.url = url;
        Window window = getWindow();
        if (window != null) {
            // The content view and window layout are applied here rather than in the constructor,
            // just before showing.
            window.setContentView(view);
            getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0f;
            params.windowAnimations = R.style.BottomAnim;
            window.getDecorView().setPadding(0, 0, 0, 0);//去掉window自带的padding
            window.setAttributes(params);
            show();
        }
    }

    /**
     * 实现文件下载
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                // Downloads are handed to the system as a VIEW intent for the file URL; failures
                // such as no app to handle it are only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the dialog and only shows the toast.
        FloatingApplication.getInstance().showToast(toast);
    }

    @OnClick({R.id.parent_ll})
    public void onViewClicked(View view) {
        switch ((view.getId())) {
            case R.id.parent_ll:
                // Same effect as the back key: the toast is shown and the dialog stays open.
                FloatingApplication.getInstance().showToast(toast);
                break;
            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (webView != null) {
            // Calls the page's refreshData() script each time the dialog starts, including the
            // first time.
            webView.loadUrl("javascript:refreshData()");
        }
    }
}
