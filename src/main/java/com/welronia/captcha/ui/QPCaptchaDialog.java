package com.welronia.captcha.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welronia.captcha.QPCaptchaConfig;
import com.welronia.captcha.QPCaptchaListener;
import com.welronia.captcha.utils.QPUtils;

import lib.util.core.base.PrefsHelper;

/**
 * Shows the captcha page in a WebView; the page reports its result through the "QPCaptcha"
 * JavaScript bridge and the dialog hands it to the config's listener on the main thread.
 */
public class QPCaptchaDialog extends Dialog {
    public QPCaptchaConfig config;
    public WebView webView;

    public QPCaptchaDialog(QPCaptchaConfig config, int theme) {
        super(config.getContext(), theme);
        this.config = config;
        Context context = config.getContext();
        FrameLayout root = new FrameLayout(context);
        webView = new WebView(context);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(config.isShowLoadingView() ? View.VISIBLE : View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        getWindow().setLayout(config.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setDimAmount(config.getAlpha());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.addJavascriptInterface(this, "QPCaptcha");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }
        });
        Uri.Builder uri = Uri.fromFile(QPUtils.getSDKH5File(context)).buildUpon()
                .appendQueryParameter("appId", PrefsHelper.getInstance(context).preferences.getString("KEY_STRING_APP_ID", ""))
                .appendQueryParameter("lang", config.getLang())
                .appendQueryParameter("expired", String.valueOf(config.getExpired()));
        if (config.getLangPackModel() != null) {
            uri.appendQueryParameter("langPack", config.getLangPackModel().toString());
        }
        webView.loadUrl(uri.build().toString());
        setOnCancelListener(dialog -> {
            if (config.getCallback() != null) config.getCallback().onClose();
        });
    }

    @JavascriptInterface
    public void onSuccess(String token) {
        webView.post(() -> {
            dismiss();
            QPCaptchaListener callback = config.getCallback();
            if (callback != null) callback.onSuccess(token);
        });
    }

    @JavascriptInterface
    public void onError(int code, String msg) {
        webView.post(() -> {
            dismiss();
            QPCaptchaListener callback = config.getCallback();
            if (callback != null) callback.onError(code, msg);
        });
    }

    @JavascriptInterface
    public void onClose() {
        webView.post(this::cancel);
    }
}
