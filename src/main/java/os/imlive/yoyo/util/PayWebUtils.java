/*
 * Drives two WebViews that load payment pages and hand off to the Alipay or WeChat app when a page
 * navigates to their URL schemes. Each view is created on first use and reused after that, and
 * destroy tears both down. hasAskPay becomes true once a hand-off to an external app is attempted.
 * hasWchatPay limits the WeChat page to launching the WeChat app once per showHtmlPayViewWX call.
 * Every WeChat view load carries a Referer header from payReferer, so setPayReferer must be called
 * before loading for a different value to apply.
 */
package os.imlive.yoyo.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;

public class PayWebUtils {
    public Context mContext;
    public LollipopFixedWebView webView;
    public LollipopFixedWebView webView_WX;
    /**
     * Within this class hasAskPay is only ever set to true, never cleared.
     */
    public boolean hasAskPay;
    public boolean hasWchatPay;

    /**
     * Sent as the Referer header on WeChat view loads; the Alipay view does not send it.
     */
    public String payReferer = "https://m.site.example";

    public PayWebUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Tears down whichever views exist; any exception during teardown is swallowed.
     */
    public void destroy() {
        try {
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.removeAllViews();
                webView.destroy();
            }

            if (webView_WX != null) {
                webView_WX.getSettings().setBuiltInZoomControls(true);
                webView_WX.removeAllViews();
                webView_WX.destroy();
            }
        } catch (Exception ignored) {}

    }

    public void setPayReferer(String value) {
        payReferer = value;
    }

    @SuppressWarnings("deprecation")
    public void showHtmlPayView(String htmlUrl) {
        // A null or empty URL shows a data error toast and loads nothing.
        if (TextUtils.isEmpty(htmlUrl)) {
            FloatingApplication.getInstance().showToast(R.string.data_error);
            return;
        }
        // Settings and the client are applied only when the view is first created, so later calls
        // reuse them.
        if (webView == null) {
            webView = new LollipopFixedWebView(mContext);

            WebSettings webSettings = webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBlockNetworkImage(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any URL starting with "alipay", which also covers "alipays:", is handed to
                    // the system as a browsable VIEW intent. If that throws, the install-Alipay
                    // toast is shown. Both paths return true, so the WebView never tries to load
                    // the scheme itself.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            hasAskPay = true;
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With no component set, intent resolution picks the activity.
                            intent.setComponent(null);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            FloatingApplication.getInstance().showToast(R.string.install_ali);
                        }
                        return true;
                    }
                    // Every other URL is loaded in this same view instead of leaving it to an
                    // external browser.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
        // replaceAll treats the first host as a regex, so its dots match any character when
        // rewriting it to the second host.
        String newUrl = htmlUrl.replaceAll("https://m.legacy.example", "https://m.site.example");
        webView.loadUrl(newUrl);
    }

    public void showHtmlPayViewWX(String htmlUrl) {
        if (TextUtils.isEmpty(htmlUrl)) {
            FloatingApplication.getInstance().showToast(R.string.data_error);
            return;
        }
        // On Android 4.4.3 and 4.4.4 the page opens through a plain VIEW intent and skips the
        // WebView, so no Referer header is sent there.
        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(htmlUrl));
            mContext.startActivity(intent);
        } else {
            // Reset on each call so that the first weixin pay URL after this call launches the app
            // again.
            hasWchatPay = false;
            if (webView_WX == null) {
                webView_WX = new LollipopFixedWebView(mContext);

                WebSettings webSettings = webView_WX.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setDisplayZoomControls(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDomStorageEnabled(true);

                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setBlockNetworkImage(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(false);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            // Unlike the Alipay view, the client is replaced on every call, not only on creation.
            webView_WX.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only the first matching weixin pay URL since the last call launches WeChat.
                    // Later ones fall through and load in the WebView with the Referer header.
                    if (url.startsWith("weixin://wap/pay?")) {
                        if (!hasWchatPay) {
                            hasWchatPay = true;
                            hasAskPay = true;
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                FloatingApplication.getInstance().showToast(R.string.install_wx);
                            }
                            return true;
                        }
                    }
                    // Loading through loadUrl with headers, instead of returning false, is what
                    // attaches the Referer to each in-page navigation.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", payReferer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            });
            // The first load sends the same Referer as later navigations inside the page.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", payReferer);
            webView_WX.loadUrl(htmlUrl, extraHeaders);
        }
    }

}
