package os.imlive.yoyo.ui.live.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.widget.SignInResultDialog;
import os.imlive.yoyo.ui.widget.dialog.ReturnPackageDialog;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;

@RunWith(RobolectricTestRunner.class)
public class NoticesParkedRewardTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
        IMClient.quit();
    }

    @Test
    public void returnGiftParkedInMainShowsOnceInTheRoomItLinksTo() {
        User me = SignIn.phone("13900000601");
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsonObject gift = new JsonObject();
        gift.addProperty("signStatus", true);
        gift.addProperty("photoUrl", "http://127.0.0.1/gift.png");
        gift.addProperty("popoUrl", "popolive://live?tid=10001");
        JsonObject from = new JsonObject();
        from.addProperty("uid", 10001L);
        int[] n = {0};
        TestSupport.until(() -> {
            if (n[0]++ % 25 == 0) ApiServer.publishChat(me.getUid(), "CHAT", "RETURN_TO_USERS", from, gift);
            return main.returnPackageShowDialog != null && main.returnPackageShowDialog.isAdded();
        });
        main.returnPackageShowDialog.getDialog().findViewById(R.id.btn_to_live_furl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent[] room = {null};
        TestSupport.until(() -> (room[0] = shadowOf(main).getNextStartedActivity()) != null
                && new ComponentName(main, LivePlayActivity.class).equals(room[0].getComponent()));
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, room[0]).setup().get();
        TestSupport.until(() -> play.mLiveFragment.mLiveEntryData != null && play.mLiveFragment.returnPackageDialog != null);
        ReturnPackageDialog shown = play.mLiveFragment.returnPackageDialog;
        assertEquals("http://127.0.0.1/gift.png", shown.getArguments().getString("data"));
        assertFalse(AppConfigSharedPreferences.getAppInfoBoolean(play, AppConfigSharedPreferences.IS_RETURN_PACKAGE, true));
        play.mLiveFragment.showLiveReturnPackageDialog();
        assertSame(shown, play.mLiveFragment.returnPackageDialog);
    }

    @Test
    public void dailySignInRewardWithALinkIsParkedAndShownOnceInTheRoom() {
        SignIn.phone("13800000005"); // Jack signed in yesterday: today's reward links to Lily's room
        UserManager.getInstance().reset();
        FloatingApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> main.mSignInDialog != null && main.mSignInDialog.isAdded());
        click(main.mSignInDialog.getDialog().findViewById(R.id.tv_signup));
        Intent[] room = {null};
        TestSupport.until(() -> (room[0] = shadowOf(main).getNextStartedActivity()) != null
                && new ComponentName(main, LivePlayActivity.class).equals(room[0].getComponent()));
        assertNull(main.mSignInResultDialog);
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, room[0]).setup().get();
        TestSupport.until(() -> play.mLiveFragment.mLiveEntryData != null && play.mLiveFragment.mSignInResultDialog != null);
        SignInResultDialog shown = play.mLiveFragment.mSignInResultDialog;
        assertEquals("popolive://live?tid=10001", ((SignListInfo.SignResultInfo) shown.getArguments().getSerializable("data")).getPopoUrl());
        TestSupport.until(() -> shown.getDialog() != null);
        assertEquals("Day 2", ((TextView) shown.getDialog().findViewById(R.id.tv_day)).getText().toString());
        assertFalse(AppConfigSharedPreferences.getAppInfoBoolean(play, AppConfigSharedPreferences.IS_SIGN_SHOW, false));
        play.mLiveFragment.showSignInResultDialog();
        assertSame(shown, play.mLiveFragment.mSignInResultDialog);
    }
}
