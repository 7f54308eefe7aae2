/*
 * Shows a full-screen web page inside a fragment dialog. The page URL carries the current user's
 * uid and token, the URL-encoded name and avatar, the app version and an app tag. newInstance
 * packs url, name and head into arguments, onCreate reads and encodes them, and onCreateDialog
 * builds the window, configures the WebView, extends the URL and loads it. The WebViewClient
 * routes links: popolive or yoyolive links either close the dialog or go to PageRouter, other
 * non-http schemes open through ACTION_VIEW, and http links load in place. An SSL error cancels
 * the load and closes the dialog, downloads go to an external viewer, and onDestroyView destroys
 * the WebView.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import f.d.a.a.ParamUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.HttpUrl;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;
import os.imlive.yoyo.util.AppUtil;

public class RedPacketWebViewDialog extends BaseDialog {


    public FragmentActivity fragmentActivity;
    public LollipopFixedWebView webView;
    /**
     * Rebuilt in onCreateDialog with the query parameters; name and head hold URL-encoded text
     * after onCreate.
     */
    public String url;
    public String head;
    public String name;
    public String uuid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentActivity = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString with a default returns "" when a key is absent or holds null, so a
            // null passed to newInstance becomes an empty string.
            url = bundle.getString("url", "");
            head = bundle.getString("head", "");
            name = bundle.getString("name", "");
            try {
                name = new String(name.getBytes("UTF-8"));
                name = URLEncoder.encode(name, "UTF-8");
                head = URLEncoder.encode(head, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Arguments survive fragment recreation, so the dialog should be created this way. Without
     * arguments url stays null and onCreateDialog throws at url.contains.
     */
    public static RedPacketWebViewDialog newInstance(String url, String name, String head) {
        RedPacketWebViewDialog dialog = new RedPacketWebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putString("head", head);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = View.inflate(fragmentActivity, R.layout.dialog_red_packet_web, null);
        webView = contentView.findViewById(R.id.web_view);
        // fragmentActivity was set in onCreate, which runs before onCreateDialog.
        Dialog dialog = new Dialog(fragmentActivity, R.style.Dialog_full);
        Window window = ParamUtils.initDialogWindow(dialog, contentView, true, true);
        window.setLayout(WindowManager.LayoutParams
                        .MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The settings and client must be in place before loadUrl so the first load already uses
        // them.
        initWidget();
        if (url.contains("?")){
                url = url+"&uid="+getMyUid()+"&token="+getMyToken()+"&name="+name+"&head="+head+"&version="+ AppUtil.getVersionName(getContext())+"&app=yoyo";
        }else {
            url = url+"?uid="+getMyUid()+"&token="+getMyToken()+"&name="+name+"&head="+head+"&version="+ AppUtil.getVersionName(getContext())+"&app=yoyo";
        }
        // Every occurrence of the first host prefix is replaced by the second before loading.
        url = url.replaceAll("https://m.legacy.example","https://m.current.example");
        webView.loadUrl(url);
        return dialog;
    }

    private void initWidget() {
        try {
            // Software rendering with a transparent background. Any exception is swallowed so the
            // rest of the setup still runs.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(0);
        } catch (Exception e) {
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // JavaScript and DOM storage are enabled, and zoom is off. Wide viewport with overview
        // mode fits the page to the screen width, and LOAD_NO_CACHE makes each load fetch from the
        // network.
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The load is cancelled and the dialog closed instead of continuing on a
                // certificate error.
                handler.cancel();
                if (webView!=null){
                    dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    String href = url.replaceAll("popolive", "http");
                    href = href.replaceAll("yoyolive", "http");
                    HttpUrl push = HttpUrl.parse(href);
                    if (push == null) {
                        return true;
                    }
                    if ("close".equals(push.host())) {
                        dismiss();
                    } else {
                        // PageRouter gets the original app-scheme URL, not the rewritten href.
                        // Host "carnival" also closes the dialog after the jump.
                        PageRouter.jump(fragmentActivity, url);
                        if ("carnival".equals(push.host())) {
                            dismiss();
                        }
                    }
                    return true;
                } else if (!url.startsWith("http")) {
                    // Other non-http schemes go to whatever activity handles ACTION_VIEW. A
                    // failure, such as no matching activity, is logged, and returning true stops
                    // the WebView from trying to load the link.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        fragmentActivity.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // http and https links load in this same WebView instead of leaving the app.
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    /**
     * Hides and destroys the WebView when the view is torn down; exceptions during teardown are
     * ignored.
     */
    private void destroyDialog() {
        if (webView != null) {
            try {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                webView.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyDialog();
    }

    /**
     * Ignores the user agent, MIME type and size and hands only the URL to an external ACTION_VIEW
     * activity, logging any failure.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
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
     * 0 when no user can be found.
     */
    private long getMyUid() {
        User user = this.getUser();
        return user != null ? user.getUid() : 0L;
    }

    private String getMyToken() {
        User user = this.getUser();
        return user != null ? user.getToken() : "";
    }

    /**
     * Reads the in-memory user first. If there is none, it loads one through UserRepo and caches
     * it in UserManager, so later calls skip the repository. Returns null if both are empty.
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
