/*
 * Full-screen dialog that loads a web page after adding the current user's uid, token and app
 * version as query parameters. onCreate reads the URL from the arguments set by newInstance,
 * onCreateView builds the final URL and loads it, and onActivityCreated sizes and styles the
 * window. Links are intercepted: the two custom schemes close the dialog or go through PageRouter,
 * http links load in place, and anything else opens through an ACTION_VIEW intent. Downloads go to
 * an external viewer, and onDestroyView destroys the WebView.
 */
package os.imlive.yoyo.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import okhttp3.HttpUrl;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.util.AppUtil;

/**
 * 展示WebView
 */
public class CommonWebViewDialog extends DialogFragment {

    /**
     * Captured in onCreate. It is used later for startActivity, PageRouter and the version lookup.
     */
    public FragmentActivity context;
    /**
     * Set from the arguments in onCreate and extended with query parameters in onCreateView, which
     * needs it non-null.
     */
    public String mUrl;
    public Unbinder mUnbinder;
    public Window window;
    public View view;
    public LollipopFixedWebView webView;

    /**
     * The system needs a public no-argument constructor to recreate the fragment. newInstance
     * keeps the URL in the arguments so it survives that recreation.
     */
    public CommonWebViewDialog() {
    }

    public static CommonWebViewDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        CommonWebViewDialog showDialog = new CommonWebViewDialog();
        showDialog.setArguments(args);
        return showDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        window = getDialog().getWindow();
        super.onActivityCreated(savedInstanceState);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        int containerHeight = getContextRect(getActivity());
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置dialog在容器中位于的位置
        attributes.gravity = Gravity.CENTER;
        //去掉背景遮罩的透明度,去除遮罩效果更方便进行全屏操作
        attributes.dimAmount = 0;
        attributes.windowAnimations = R.style.Dialog;
        window.setAttributes(attributes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the dialog frame so the page can fill the window.
        setStyle(STYLE_NO_FRAME, R.style.Dialog);
        Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("url");
        }
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_common_web, null);
        webView = view.findViewById(R.id.web_view);
        initWidget();
        if (mUrl.contains("?")) {
            mUrl += "&uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
        } else {
            mUrl += "?uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(context) + "&app=yoyo";
        }
        webView.loadUrl(mUrl);
        return view;
    }

    private String getMyToken() {
        User user = getUser();
        if (user != null) {
            return user.getToken();
        }
        return "";
    }

    /**
     * Falls back to 0 when no user is found in memory or storage.
     */
    private long getMyUid() {
        User user = getUser();
        if (user != null) {
            return user.getUid();
        }
        return 0;
    }


    /**
     * Checks the UserManager cache first, then loads from UserRepo. A loaded user is cached in
     * UserManager so later calls skip the load.
     */
    private User getUser() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            user = new UserRepo().load();
            if (user != null) {
                UserManager.getInstance().setUser(user);
            }
        }
        return user;
    }

    private void initWidget() {
        try {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//防止出现白色背景,要尽量在webview创建时这样做，高版本会出现白色背景
            webView.setBackgroundColor(0);//防止出现白色背景
        } catch (Exception e) {
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 启用js
        webSettings.setBuiltInZoomControls(false);  // 不显示放大缩小
        webSettings.setSupportZoom(false);   // 不支持缩放
        webSettings.setDisplayZoomControls(false);  // 隐藏缩放控件

        webSettings.setDomStorageEnabled(true);   // 设置增强HTML5特性
        webSettings.setUseWideViewPort(true);                                             //支持通过H5数据设置view宽度。Wide viewport - dynamically resize
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//重新布局页面、将HTML的文本尽可能适应窗口宽度而不进行缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // shouldOverrideUrlLoading returns true on every path, so the WebView never navigates on
        // its own; http links are reloaded explicitly through view.loadUrl.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    String jumpUrl = url.replaceAll("popolive", "http");
                    jumpUrl = jumpUrl.replaceAll("yoyolive", "http");
                    HttpUrl httpUrl = HttpUrl.parse(jumpUrl);
                    if (null == httpUrl) {
                        return true;
                    }
                    if ("close".equals(httpUrl.host())) {
                        dismiss();
                    } else {
                        PageRouter.jump(context, url);
                        if ("carnival".equals(httpUrl.host())) {
                            dismiss();
                        }
                    }
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error cancels the load and closes the dialog instead of showing the
                // page.
                handler.cancel();
                if (null != webView) {
                    dismiss();
                }
            }

        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Runs on a later pass of the main loop. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M),
        // hence the version check; the flags lay content under the status bar and make its icons
        // dark.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    window.getDecorView().setSystemUiVisibility(uiOptions);
                }
            }
        }, 0);
    }

    /**
     * Returns the height of the activity window's visible display frame, the part not covered by
     * system bars or the keyboard.
     */
    private int getContextRect(Activity context) {
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDialog();
    }

    private void destroyDialog() {
        try {
            // Hides and then destroys the WebView when the dialog's view goes away; any exception
            // is ignored.
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hands each download URL to an ACTION_VIEW intent so an external app handles it. A failure
     * such as having no matching app is only logged.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {//启动浏览器下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
