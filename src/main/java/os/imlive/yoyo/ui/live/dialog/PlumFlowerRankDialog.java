/*
 * Shows a web page in a bottom-anchored dialog fragment. newInstance stores the url and uid as
 * arguments, and onCreate reads them into url and anchorUid. onCreateDialog then inflates the
 * layout, binds the WebView, configures it, appends uid and token query parameters, sizes the view
 * and loads the result. Inside the page, app-scheme links go to PageRouter and http links load in
 * place. Other links and downloads go to the system as ACTION_VIEW intents. onDestroyView destroys
 * the WebView before unbinding the views.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.widget.RoundWebView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.DensityUtil;

public class PlumFlowerRankDialog extends BaseDialog {
    @BindView(R.id.webView)
    public RoundWebView webView;
    public FragmentActivity fragmentActivity;
    public String url;
    public Unbinder mUnbinder;

    /**
     * Falls back to 0 when neither the manager nor the repository yields a user.
     */
    private long getMyUid() {
        User user = getUser();
        return user != null ? user.getUid() : 0L;
    }

    /**
     * Falls back to an empty token when no user is found.
     */
    private String getMyToken() {
        User user = getUser();
        return user != null ? user.getToken() : "";
    }

    /**
     * Hands every download to an external app by viewing its url; a failure such as no matching
     * activity is only logged.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimeType,
                                    long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragmentActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dereferences webView, so it must run after ButterKnife.bind has filled that field.
     */
    private void initWidget() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);

        // Lets a secure page load insecure subresources where the WebView's compatibility rules
        // allow it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such pages do not display.
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // App schemes are checked first. Then any url starting with "http" (which also
                // covers https) stays in the WebView. Anything else goes to an external intent.
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    PageRouter.jump(fragmentActivity, url);
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        fragmentActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning true stops the WebView from navigating by itself; each branch above
                // handles the url.
                return true;
            }
        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    public static PlumFlowerRankDialog newInstance(String url, long uid) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("uid", uid);
        PlumFlowerRankDialog fragment = new PlumFlowerRankDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty url; getLong gives 0 for a missing uid.
            url = bundle.getString("url", "");
            anchorUid = bundle.getLong("uid");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View root = View.inflate(fragmentActivity, R.layout.dialog_live_half_web, null);
        mUnbinder = ButterKnife.bind(this, root);
        Dialog dialog = new Dialog(fragmentActivity, R.style.BottomDialog);
        Window window = ParamUtils.initDialogWindow(dialog, root, true, true);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
        initWidget();
        getMyUid();
        // A positive anchor uid is sent in place of the current user's uid, while the token is
        // always the current user's. Example: url "page?x=1", anchorUid 42, token T gives
        // "page?x=1&uid=42&token=T". Without "?" the first separator is "?" instead.
        if (anchorUid > 0) {
            if (url.contains("?")) {
                url += ("&uid=" + anchorUid + "&token=" + getMyToken());
            } else {
                url += ("?uid=" + anchorUid + "&token=" + getMyToken());
            }
        } else {
            if (url.contains("?")) {
                url += ("&uid=" + getMyUid() + "&token=" + getMyToken());
            } else {
                url += ("?uid=" + getMyUid() + "&token=" + getMyToken());
            }
        }
        //重置高度
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lp;
        double rate = 0.65;
        // The height is the screen width divided by 0.65, so it is taller than the screen is wide.
        // Example: a width of 1080 gives 1661.5, truncated to 1661 px.
        linearParams.height = (int) (float) (DensityUtil.getScreenWidth() / rate);
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        webView.setLayoutParams(linearParams);

        //全部替换成新域名
        url = url.replaceAll("https://m.legacy.example", "https://" + "m.current.example");

        webView.loadUrl(url);
        return dialog;
    }

    /**
     * Read from the arguments; a value of 0 or less means the logged-in user's uid is used.
     */
    public long anchorUid;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come before unbind, because unbind nulls webView and destroyDialog would then skip
        // the destroy.
        destroyDialog();
        if (mUnbinder != null) mUnbinder.unbind();
    }

    /**
     * The view is hidden and then destroyed; any exception during teardown is ignored.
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
     * Prefers the in-memory user and otherwise loads one from UserRepo. A non-null loaded user is
     * cached in UserManager so later calls skip the load.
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
