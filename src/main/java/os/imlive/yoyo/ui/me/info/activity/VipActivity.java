/*
 * Shows the VIP membership page in a WebView and connects it to native payment. initViews
 * configures the WebView, registers the JsAndroid bridge and loads the page with the user's uid
 * and token, with a loading dialog shown until onPageFinished. Navigation from the page is routed
 * by shouldOverrideUrlLoading. A chargevip link opens BuyVipDialog, whose two buttons create a
 * charge order through WalletViewModel; handleCharge then passes the returned pay URL to
 * PayWebUtils. Every resume after the first refetches user info and, if PayWebUtils recorded a
 * payment request, reloads the page once.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.HttpUrl;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.ChargeOrderInfo;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.js.JsAndroid;
import os.imlive.yoyo.ui.me.info.dialog.BuyVipDialog;
import os.imlive.yoyo.ui.widget.LollipopFixedWebView;
import os.imlive.yoyo.util.LogUtil;
import os.imlive.yoyo.util.PayWebUtils;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.UserViewModel;
import os.imlive.yoyo.vm.WalletViewModel;

public class VipActivity extends BaseActivity {
    public static final String TAG = "VipActivity";
    @BindView(R.id.web_view)
    public LollipopFixedWebView webView;
    public UserViewModel userViewModel;
    /**
     * Cleared on the first onResume, so only later resumes, such as returning from a pay page,
     * refetch user info and may reload the page.
     */
    public boolean first = true;
    public WalletViewModel walletViewModel;
    public BuyVipDialog buyVipDialog;
    public PayWebUtils payWebUtils;
    /**
     * Blocks a second charge request while one is pending; getOrderInfo sets it and handleCharge
     * clears it when the response arrives.
     */
    public boolean loading;

    @Override
    public int getLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    public void initVariables(@Nullable Bundle bundle) {
        // Both view models are scoped to this activity, so their LiveData results are observed
        // with this activity as lifecycle owner.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Local file access from the page is switched off, so the page can only use network
        // content and the JsAndroid bridge.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Exposes JsAndroid to page script under that same name; the bridge only works because
        // JavaScript is enabled above.
        webView.addJavascriptInterface(new JsAndroid(this), "JsAndroid");
        webView.setWebViewClient(getWebViewClient());
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // The page receives the signed-in user's uid and token as query parameters; the dialog
        // opened next is closed in onPageFinished.
        String url = "https://m.primary.example/vip/index.html?uid=" + getMyUid() + "&token=" + getMyToken();
        showDialogWith(R.string.loading);
        // replaceAll takes a regular expression; any legacy host prefix is rewritten to the
        // primary host, and a URL without one passes through unchanged.
        String replacedUrl = url.replaceAll("https://m.legacy.example", "https://m.primary.example");
        webView.loadUrl(replacedUrl);
    }

    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                cancelDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("popolive") || url.startsWith("yoyolive")) {
                    String type = PageRouter.parseType(url);
                    // The null check sends a link whose type cannot be parsed down the
                    // PageRouter.jump path.
                    if (type != null && type.equals("chargevip")) {
                        HttpUrl parsedUrl = PageRouter.parseHttp(url);
                        showBuyVipDialog(parsedUrl);
                    } else {
                        PageRouter.jump(VipActivity.this, url);
                    }
                } else if ("https".equals(Uri.parse(url).getScheme()) && "m.primary.example".equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                }else{
                    // startActivity throws when no app can handle the URL; the exception is only
                    // logged, so the VIP page stays open.
                    try {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        };
    }

    /**
     * Reads both catalog codes and the price from the chargevip link's query; queryParameter gives
     * null for a missing key, and those nulls are passed on unchanged. The dialog is created once
     * and reused for later links.
     */
    private void showBuyVipDialog(HttpUrl parsedUrl) {
        String catalogCodeWx = parsedUrl.queryParameter("catalogCodeWx");
        String catalogCodeAli = parsedUrl.queryParameter("catalogCodeAli");
        String price = parsedUrl.queryParameter("price");
        if (buyVipDialog == null) {
            buyVipDialog = new BuyVipDialog(this);
        }
        buyVipDialog.judgeShow(getAliClickListener(catalogCodeAli), getWxClickListener(catalogCodeWx), price);
    }

    /**
     * The orderId argument is the catalog code taken from the link. This listener closes the
     * dialog, then requests an order with payType 2, which handleCharge sends to showHtmlPayView.
     */
    private View.OnClickListener getAliClickListener(String orderId) {
        return v -> {
            buyVipDialog.dismiss();
            getOrderInfo(2, orderId);
        };
    }

    /**
     * payType 1 selects the Wx path in handleCharge, which also sets the order's referer URL
     * before showing the pay view.
     */
    private View.OnClickListener getWxClickListener(String orderId) {
        return v -> {
            buyVipDialog.dismiss();
            getOrderInfo(1, orderId);
        };
    }

    /**
     * Returns at once while a request is pending. A non-zero liveId is added to the charge
     * request; otherwise the overload without it is used. Either way the result arrives in
     * handleCharge with the payType captured by the lambda.
     */
    private void getOrderInfo(int payType, String catalogCode) {
        if (loading) {
            return;
        }
        loading = true;
        showDialogWith(R.string.loading_pay_info);
        if (FloatingApplication.getInstance().liveId != 0) {
            walletViewModel.createCharge(catalogCode, FloatingApplication.getInstance().liveId).observe(this, (response) -> handleCharge(response, payType));
        } else {
            walletViewModel.createCharge(catalogCode).observe(this, (response) -> handleCharge(response, payType));
        }
    }

    private void handleCharge(BaseResponse<ChargeOrderInfo> response, int payType) {
        // The dialog and flag are reset before the success check, so a failed request still lets
        // the user press a button again.
        cancelDialog();
        loading = false;
        if (response.succeed()) {
            ChargeOrderInfo data = response.getData();
            String url = data.getUrl();
            if (payWebUtils == null) {
                payWebUtils = new PayWebUtils(this);
            }
            // Example: the Wx button gives payType 1, so the referer is set and the WX pay view is
            // shown. The Ali button gives 2, and any value other than 1 takes the plain pay view.
            if (payType == 1) {
                payWebUtils.setPayReferer(data.getRefererUrl());
                payWebUtils.showHtmlPayViewWX(url);
            } else {
                payWebUtils.showHtmlPayView(url);
            }
        } else {
            // On failure the server's message is shown as a toast and no pay view opens.
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Hands each download the page starts to an outside app through ACTION_VIEW, instead of
     * downloading inside the WebView. A failure to start that app is only logged.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        private MyWebViewDownLoadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is hidden, its child views removed, then destroyed. Any exception is logged,
        // so the pay helper is still released and super.onDestroy still runs.
        try {
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        if (payWebUtils != null) {
            payWebUtils.destroy();
        }
        super.onDestroy();
    }

    /**
     * Refreshes both the stored and the in-memory profile for the current uid; a failed response
     * or null data leaves both unchanged.
     */
    private void getUserInfo() {
        userViewModel.fetchUserInfo(getMyUid()).observe(this, (response) -> {
            if (response.succeed()) {
                UserInfo userInfo = response.getData();
                if (userInfo != null) {
                    UserInfoSharedPreferences.setUserInfoMe(userInfo.getUserBase());
                    FloatingApplication.getInstance().setUserInfo(userInfo);
                }
            }
        });
    }

    @Override
    public void setStatusBar(int color, boolean theme) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows creation and is skipped. On later resumes the profile is
        // refetched. If PayWebUtils flagged a payment request, the flag is cleared before
        // reloading, so the page reloads only once per request.
        if (first) {
            first = false;
        } else {
            getUserInfo();
            if (payWebUtils != null && payWebUtils.hasAskPay) {
                payWebUtils.hasAskPay = false;
                webView.reload();
            }
        }
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
