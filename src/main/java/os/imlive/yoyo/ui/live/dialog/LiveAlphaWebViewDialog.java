/*
 * Shows a web page over the live room in a full-screen, undimmed dialog with a transparent WebView
 * and a close button. The address comes from the fragment arguments. Before loading, the user's
 * uid, token, app version and a fixed app tag are added as query parameters, and one host prefix
 * is rewritten. Links the page opens are routed by scheme: app deep links go to PageRouter,
 * http(s) links load in the same WebView, and anything else goes to the system through
 * ACTION_VIEW, as do downloads. The WebView is destroyed along with the dialog's view.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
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
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.AppUtil;

/**
 * Description :直播间透明WebView，活动浮动页面那种
 */
public class LiveAlphaWebViewDialog extends BaseDialog {

    public FragmentActivity fragmentActivity;

    public String url;


    public LollipopFixedWebView webView;

    /**
     * The address travels in the fragment arguments under the key "url" and is read back in
     * onCreate.
     */
    public static LiveAlphaWebViewDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        LiveAlphaWebViewDialog fragment = new LiveAlphaWebViewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields an empty string.
            url = bundle.getString("url", "");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(fragmentActivity, R.layout.dialog_live_alpha_web, null);
        webView = view.findViewById(R.id.web_view);
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        view.findViewById(R.id.close_img).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        Dialog dialog = new Dialog(fragmentActivity, R.style.Dialog_full);
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setDimAmount(0);
        initWidget();
        // Picks the separator from whether a query already exists. For example, "page" becomes
        // "page?uid=…", and "page?x=1" becomes "page?x=1&uid=…". With no user, uid is 0 and token
        // is empty.
        if (url.contains("?")) {
            url += "&uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(getContext()) + "&app=yoyo";
        } else {
            url += "?uid=" + getMyUid() + "&token=" + getMyToken() + "&version=" + AppUtil.getVersionName(getContext()) + "&app=yoyo";
        }
        // replaceAll treats its first argument as a regular expression. The rewritten address is
        // stored back in url before loading.
        webView.loadUrl(url = url.replaceAll("https://m.legacy-host.example", "https://m.live-host.example"));
        return dialog;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWidget() {
        try {
            // A software layer and a fully transparent background let the live room show through.
            // Failures here are ignored so the page still loads.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(0);
        } catch (Exception ignored) {

        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // With no cache, each opening fetches the page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler aborts loading the page whose certificate failed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true in every branch, so the WebView never navigates on its own. Even
                // http(s) links load only through the explicit loadUrl.
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    PageRouter.jump(fragmentActivity, url);
                } else {
                    if (url.startsWith("http")) {
                        view.loadUrl(url);
                    } else {
                        // Schemes no app can open throw here; the error is printed and the click
                        // is dropped.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse(url);
                            intent.setData(uri);
                            fragmentActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    /**
     * Hides and destroys the WebView when the dialog's view goes away. Any exception is swallowed
     * so teardown still finishes.
     */
    private void destroyDialog() {
        try {
            if (webView != null) {
                WebSettings ws = webView.getSettings();
                ws.setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 when no user can be found.
     */
    private long getMyUid() {
        User user = getUser();
        if (user != null) {
            return user.getUid();
        }
        return 0;
    }

    /**
     * Returns an empty string when no user can be found.
     */
    private String getMyToken() {
        User user = getUser();
        if (user != null) {
            return user.getToken();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDialog();
    }

    /**
     * Checks the in-memory UserManager first. Otherwise it loads from UserRepo and caches the
     * result so later calls skip the load.
     */
    private User getUser() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            UserRepo userRepo = new UserRepo();
            user = userRepo.load();
            if (user != null) {
                UserManager.getInstance().setUser(user);
            }
        }
        return user;
    }


    /**
     * Does not download inside the WebView; it hands the file address to the system as a view
     * intent.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                fragmentActivity.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
