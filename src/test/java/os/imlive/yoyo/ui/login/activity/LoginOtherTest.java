package os.imlive.yoyo.ui.login.activity;

import android.Manifest;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginOtherTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    static LoginActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.ckView.setChecked(true);
        return login;
    }

    @Test
    public void quickLoginWithoutCarrierServiceLeavesPhoneLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = login();
        TestSupport.until(() -> login.findViewById(R.id.tv_phone).isShown());
        assertFalse(login.findViewById(R.id.tv_new_login).isShown()); // no number prefetched: no one-tap button
        login.findViewById(R.id.tv_new_login).performClick();
        TestSupport.until(() -> "carrier quick login unavailable".equals(LoginPhoneTest.toast()));
        assertEquals(1, login.quickLoginNum);
        assertNull(LoginPhoneTest.started(login));
    }

    @Test
    public void weChatSignInRefusedShowsMessage() {
        LoginActivity login = login();
        login.findViewById(R.id.login_wx_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatingApplication.getInstance().wechat_login);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code";
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", LoginPhoneTest.started(login));
        login.onResp(resp);
        TestSupport.until(() -> "WeChat authorization could not be verified".equals(LoginPhoneTest.toast()));
        assertNull(LoginPhoneTest.started(login));

        LoginActivity again = login();
        again.findViewById(R.id.login_wx_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        again.onResp(resp);
        assertEquals(again.getString(R.string.auth_failed), LoginPhoneTest.toast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void qqSignInWithoutQqShowsMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // QQ is not installed
        LoginActivity login = login();
        login.findViewById(R.id.login_qq_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ登录失败:QQ未安装", LoginPhoneTest.toast());
        assertFalse(login.isFinishing());
    }
}
