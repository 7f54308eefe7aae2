package os.imlive.yoyo.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import os.imlive.yoyo.R;
import os.imlive.yoyo.Screens;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.me.income.activity.WalletIncomeTest;
import os.imlive.yoyo.ui.me.setting.activity.SettingsTest;
import os.imlive.yoyo.util.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginNewUserTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void newUserFillsProfileEntersInviteFollowsAndOpensMain() throws Exception {
        FillInfoActivity fill = next(LoginPhoneTest.signIn("13900001301"), FillInfoActivity.class);
        TestSupport.until(() -> fill.nickEt.length() > 0 && fill.femaleHeadUrl != null);
        String name = fill.nickEt.getText().toString();
        fill.femaleTv.performClick();
        assertEquals(fill.femaleHeadUrl, fill.head);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        Screens.click(fill.birthdayTv);
        fill.datePickDialog.timeWheelMain.initDateTimePicker(1996, 6, 23);
        Screens.click(fill.datePickDialog.sureTv);
        assertEquals("1996-07-23", fill.birthdayTv.getText().toString());
        Screens.click(fill.findViewById(R.id.add_photo_fl)); // a photo of one's own, uploaded before the account exists
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_tv_take_photo));
        Intent camera = shadowOf(fill).getNextStartedActivity();
        shadowOf(fill).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        TestSupport.until(() -> !fill.head.equals(fill.femaleHeadUrl));
        fill.findViewById(R.id.start_app_tv).performClick();
        InvitationCodeActivity invite = next(fill, InvitationCodeActivity.class);
        assertFalse(invite.tvDone.isEnabled());
        invite.tvInvitationCode.setText("10004");
        invite.tvDone.performClick();
        assertEquals("10004", invite.registerParam.getChannelInviteCode());
        TestSupport.until(() -> shadowOf(invite).peekNextStartedActivity() != null);
        RecommendFollowActivity follow = next(invite, RecommendFollowActivity.class);
        TestSupport.until(() -> follow.map.size() > 0);
        follow.findViewById(R.id.enter_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(follow).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        User me = Screens.signIn("13900001301"); // signing in again: the profile as the server now holds it
        assertEquals(name, me.getName());
        assertEquals(fill.head, me.getAvatar());
        assertEquals("female", String.valueOf(me.getGender()));
        assertEquals("1996-7-23", DateUtil.getFormatDate(SettingsTest.server(follow, me.getUid()).getUserPrivacy().getBirthday(), "yyyy-M-d"));
        Screens.signIn("13800000004"); // the inviter whose code was typed gets the invitation's income
        assertEquals("50", WalletIncomeTest.income().inviteGlamourValueTv.getText().toString());
    }

    @Test
    public void inviteLinkCodesReachRegistration() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // what SplashActivity stores from a VIEW link ?inviteCode=10004&inviteRedpackCode=10005
        AppConfigSharedPreferences.setAppInfoString(ctx, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, "10004");
        AppConfigSharedPreferences.setAppInfoBoolean(ctx, AppConfigSharedPreferences.GET_DATA, true);
        AppConfigSharedPreferences.setAppInfoString(ctx, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, "10005");
        AppConfigSharedPreferences.setAppInfoBoolean(ctx, AppConfigSharedPreferences.IS_WEB_OPEN, true);
        FillInfoActivity fill = next(LoginPhoneTest.signIn("13900001302"), FillInfoActivity.class);
        TestSupport.until(() -> fill.nickEt.length() > 0 && fill.femaleHeadUrl != null);
        fill.findViewById(R.id.start_app_tv).performClick();
        TestSupport.until(() -> shadowOf(fill).peekNextStartedActivity() != null);
        InvitationCodeActivity invite = next(fill, InvitationCodeActivity.class);
        assertEquals("10004", invite.registerParam.inviteCode);
        assertEquals("10005", invite.registerParam.inviteRedpackCode);
    }
}
