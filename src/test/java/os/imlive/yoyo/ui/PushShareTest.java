package os.imlive.yoyo.ui;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.ui.widget.dialog.InviteShareDialog;
import os.imlive.yoyo.wxapi.WXEntryActivity;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushShareTest {
    FloatingApplication app;

    @Before
    public void setUp() {
        TestSupport.servers();
        app = FloatingApplication.getInstance();
        app.init();
        PushRouteTest.signIn("13800000005");
    }

    /** The invite share dialog as a page's "invite" link opens it, once the server's share info is in. */
    InviteShareDialog invite(WebViewActivity web) {
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "popolive://invite");
        InviteShareDialog dialog = (InviteShareDialog) ShadowDialog.getLatestDialog();
        TestSupport.until(() -> dialog.shareLinkView.getCurrentShareLinkInfo() != null);
        return dialog;
    }

    WebViewActivity page() {
        return Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.newIntent(app, "http://127.0.0.1:" + ApiServer.port() + "/privacy.html")).setup().get();
    }

    /** Runs the share screen until it finishes, then closes it as Android does, with what it does meanwhile. */
    static void share(Intent intent, Runnable meanwhile) {
        ActivityController<CommShareActivity> share = Robolectric.buildActivity(CommShareActivity.class, intent).setup();
        meanwhile.run();
        TestSupport.until(share.get()::isFinishing);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo(); // the task a device reports, read on stop
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) share.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        share.pause().stop().destroy();
    }

    @Test
    public void inviteLinkIsCopiedAndSharedToWechatWhichIsNotInstalled() {
        WebViewActivity web = page();
        InviteShareDialog dialog = invite(web);
        String link = "share/invite-10005.html?card=2&uid=10005";
        assertEquals("Jack invites you", dialog.shareLinkView.shareTitleTv2.getText().toString());
        dialog.findViewById(R.id.share_link_tv).performClick();
        assertEquals(app.getString(R.string.link_has_copy), PushRouteTest.toast());
        assertTrue(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString().endsWith(link));

        dialog.findViewById(R.id.share_wx_tv).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = PushRouteTest.started(web, CommShareActivity.class);
        assertEquals(1, intent.getIntExtra("share_type", 0));
        ShareInfo info = intent.getParcelableExtra("shareInfo");
        assertTrue(info.getShareLink().endsWith(link));
        assertEquals("Sign up with invitation code 10005", info.getShareContent());
        share(intent, () -> { });
        assertEquals(app.getString(R.string.uninstall_wx), PushRouteTest.toast());
    }

    @Test
    public void qqShareWithoutQqShowsTheAppMessage() {
        WebViewActivity web = page();
        invite(web).findViewById(R.id.share_qz_tv).performClick();
        Intent intent = PushRouteTest.started(web, CommShareActivity.class);
        assertEquals(5, intent.getIntExtra("share_type", 0));
        share(intent, () -> { });
        assertEquals("QQ未安装", PushRouteTest.toast());
    }

    /** WeChat's answer to a share, as it starts the app's WXEntryActivity. */
    static Intent wechatAnswer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        return new Intent(FloatingApplication.getInstance(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void roomShareWechatConfirmsIsReportedAndACancelledOneIsNot() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ShareInfo info = new ShareInfo();
        info.setShareTitle("Lily is live");
        info.setShareLink("http://127.0.0.1:" + ApiServer.port() + "/share/live-10001.html");
        // what the room's share dialog hands on for its WeChat button; WeChat is there this time
        Intent intent = new Intent(app, CommShareActivity.class).putExtra("share_type", 1).putExtra("anchorUid", 10001L).putExtra("shareInfo", info);
        long before = ApiServer.shares(10001);

        share(intent, () -> Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK)).setup());
        assertEquals(before + 1, ApiServer.shares(10001));
        assertEquals(app.getString(R.string.share_succeed), PushRouteTest.toast());

        share(intent, () -> Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup());
        assertEquals(app.getString(R.string.share_cancel), PushRouteTest.toast());
        assertEquals(before + 1, ApiServer.shares(10001));
    }
}
