/*
 * Shows a web page in a bottom sheet over the live screen, with the current user's session added
 * to the URL as query parameters. newInstance stores the URL in the arguments and onCreate reads
 * it back. onCreateDialog then sets up the window and WebView, appends uid, token, version and app
 * parameters, swaps one host for another and loads the result. Links tapped inside the page are
 * sent by scheme to PageRouter, to this same WebView, or to an external activity, and downloads
 * are handed to an external viewer. onDestroyView destroys the WebView.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.widget.RoundWebView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.AppUtil;

public class LiveHalfWebViewDialog extends BaseDialog {

    public RoundWebView webView;
    /**
     * Starts as the URL from the arguments and is replaced in onCreateDialog by the full URL with
     * its query parameters.
     */
    public String url;
    public FragmentActivity fragmentActivity;

    /**
     * url is filled only from the arguments, so a dialog must be created here and not through the
     * constructor, or url is null when onCreateDialog uses it.
     */
    public static LiveHalfWebViewDialog newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LiveHalfWebViewDialog dialog = new LiveHalfWebViewDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives an empty string; the query is still built and then starts with
            // "?uid=".
            url = arguments.getString("url", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(fragmentActivity, R.layout.dialog_live_half_web, null);
        webView = view.findViewById(R.id.web_view);
        Dialog dialog = new Dialog(fragmentActivity, R.style.BottomDialog);
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);

        // The settings and the client must be in place before loadUrl, so that the first page
        // already uses them.
        initWidget();
        long myUid = getMyUid();
        // Picks the separator: "page?x=1" gets "&uid=..." appended and "page" gets "?uid=...". The
        // uid and token fall back to 0 and an empty string when there is no user.
        if (url.contains("?")) {
            url = url + "&uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(getContext())+"&app=yoyo";
        } else {
            url = url + "?uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(getContext())+"&app=yoyo";
        }
        //可以修改该url。
        url = url.replaceAll("https://m.legacy-live.example", "https://m.live-web.example");
        webView.loadUrl(url);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDialog();
    }

    /**
     * Hides and destroys the WebView, and swallows any exception so that teardown carries on; the
     * null check covers a view that was never created.
     */
    public void destroyDialog() {
        try {
            if (webView != null) {
                WebSettings settings = webView.getSettings();
                settings.setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {
        }
    }

    private void initWidget() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);//隐藏放大缩小
        webSettings.setDisplayZoomControls(false);//隐藏放大缩小 api 11才有的
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates by itself: the two app
                // schemes go to PageRouter, http and https reload in this view, and anything else
                // goes to ACTION_VIEW.
                if (url.startsWith("popolive") ||
                        url.startsWith("yoyolive")) {
                    PageRouter.jump(fragmentActivity, url);
                    return true;
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        // If no activity can handle the URI, the exception is printed and the tap
                        // still counts as handled.
                        fragmentActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }


    /**
     * Nothing is saved here; the download URL is handed to whatever activity views it, and a
     * failure to start that activity is only printed.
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

    private long getMyUid() {
        User user = getUser();
        return user != null ? user.getUid() : 0;
    }

    private String getMyToken() {
        String token = "";
        User user = getUser();
        if (user != null) {
            token = user.getToken();
        }
        return token;
    }

    /**
     * Tries UserManager first, then the user stored by UserRepo, and caches a loaded user in
     * UserManager so later calls skip the load; the result is null when neither has one.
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
}
