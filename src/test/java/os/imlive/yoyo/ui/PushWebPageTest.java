package os.imlive.yoyo.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.ui.js.JsAndroid;
import os.imlive.yoyo.ui.js.JsResponse;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.dialog.LiveHalfWebViewDialog;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.ui.widget.dialog.InviteShareDialog;
import os.imlive.yoyo.ui.widget.dialog.RedPacketWebViewDialog;
import yoyo.standin.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushWebPageTest {
    static final String PAGE = "http://127.0.0.1:" + ApiServer.port() + "/agreement.html";
    User me;

    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        me = PushRouteTest.signIn("13800000004");
    }

    WebViewActivity open(String url) {
        return Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(FloatingApplication.getInstance(), url)).setup().get();
    }

    /** Loads a link from the page, as a tap on it does. */
    static boolean tap(WebViewActivity web, String url) {
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(web.webView, url);
    }

    @Test
    public void pageOpensAtItsUrlForTheSignedInUser() {
        WebViewActivity web = open(PAGE);
        assertEquals(PAGE + "?uid=" + me.getUid() + "&token=" + me.getToken() + "&version=1.0.0",
                shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(shadowOf(open(PAGE + "?lang=en").webView).getLastLoadedUrl().startsWith(PAGE + "?lang=en&uid=" + me.getUid() + "&token="));
    }

    @Test
    public void bridgeCallsFromThePageDoWhatTheyName() {
        WebViewActivity web = open(PAGE);
        assertTrue(tap(web, "popolive://user?tid=10003"));
        assertEquals(10003L, PushRouteTest.started(web, UserInfoActivity.class).getLongExtra("uid", 0));
        tap(web, "popolive://live?tid=10001");
        TestSupport.until(() -> PushRouteTest.started(web, LivePlayActivity.class) != null);
        tap(web, "popolive://charge");
        assertEquals(WalletActivity.class.getName(), PushRouteTest.started(web, WalletActivity.class).getComponent().getClassName());
        tap(web, "popolive://invite");
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteShareDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(web, "popolive://toast?text=Saved");
        assertEquals("Saved", PushRouteTest.toast());
        tap(web, "popolive://halfview?url=" + Uri.encode(PAGE));
        shadowOf(getMainLooper()).idle();
        LiveHalfWebViewDialog half = (LiveHalfWebViewDialog) web.getSupportFragmentManager().findFragmentByTag("liveHalfWebViewDialog");
        assertTrue(shadowOf(half.webView).getLastLoadedUrl().startsWith(PAGE + "?uid=" + me.getUid() + "&token=" + me.getToken()));
        assertFalse(web.isFinishing());
        tap(web, "popolive://close");
        assertTrue(web.isFinishing());

        WebViewActivity page = open(PAGE);
        ((JsAndroid) shadowOf(page.webView).getJavascriptInterface("JsAndroid")).postMessage("{\"type\":\"paid\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("paid", ((JsResponse) shadowOf(page).getResultIntent().getParcelableExtra("response")).getType());
        assertTrue(page.isFinishing());
        TestSupport.until(TestSupport::allAnswered); // the share sheet's invite texts
    }

    @Test
    public void plainLinksLoadInPlaceAndOtherSchemesGoToTheSystem() {
        WebViewActivity web = open(PAGE);
        assertTrue(tap(web, PAGE + "#more"));
        assertEquals(PAGE + "#more", shadowOf(web.webView).getLastLoadedUrl());
        tap(web, "weixin://dl/business");
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://dl/business", view.getDataString());
        tap(web, "popolive://nosuchpage");
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void redPacketPageOpensForTheUserAndClosesFromThePage() {
        WebViewActivity web = open(PAGE);
        RedPacketWebViewDialog dialog = RedPacketWebViewDialog.newInstance(PAGE, "Tom", "http://head.example/t.png");
        dialog.show(web.getSupportFragmentManager(), "redPacket");
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(dialog.webView).getLastLoadedUrl().startsWith(PAGE + "?uid=" + me.getUid() + "&token=" + me.getToken() + "&name=Tom&head=http%3A%2F%2Fhead.example%2Ft.png&version=1.0.0"));
        Dialog shown = dialog.getDialog();
        shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView, "popolive://close");
        shadowOf(getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }
}
