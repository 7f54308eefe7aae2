package os.imlive.yoyo.ui.my.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.me.income.activity.MyGlamourActivity;
import os.imlive.yoyo.ui.me.info.activity.FanFollowListActivity;
import os.imlive.yoyo.ui.me.info.activity.MyLevelActivity;
import os.imlive.yoyo.ui.me.info.activity.MyPropsActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoEditActivity;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.me.setting.activity.RealNameActivity;
import os.imlive.yoyo.ui.me.setting.activity.SettingActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.vm.RelationViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;
import static os.imlive.yoyo.Screens.open;
import static os.imlive.yoyo.Screens.signIn;
import static os.imlive.yoyo.Screens.toast;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meTabShowsTheUserFromTheServerAndEachEntryOpensItsScreen() {
        User me = signIn("13905000021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] followed = {false};
        new RelationViewModel().follow(true, 10001).observe(main, r -> followed[0] = r.succeed());
        TestSupport.until(() -> followed[0]);
        MyFragment tab = meTab(main);
        TestSupport.until(() -> tab.userInfo != null && "1".equals(tab.mFollowCount.getText().toString()));
        assertEquals("User13905000021", tab.mNickName.getText().toString());
        assertEquals("ID：" + me.getShortId(), tab.mMyUid.getText().toString());
        assertEquals("0", tab.mFansCount.getText().toString());
        assertEquals("0", tab.tvTopupCoins.getText().toString());

        int[] ids = {R.id.civ_head_photo, R.id.follow_layout, R.id.fans_layout, R.id.iv_setting, R.id.rl_realname,
                R.id.rl_myincome, R.id.rl_mytools, R.id.tv_edit, R.id.rl_topup_coins, R.id.tv_vip_mall, R.id.tv_rich_level,
                R.id.rl_relations};
        Class<?>[] screens = {UserInfoActivity.class, FanFollowListActivity.class, FanFollowListActivity.class,
                SettingActivity.class, RealNameActivity.class, MyGlamourActivity.class, MyPropsActivity.class,
                UserInfoEditActivity.class, WalletActivity.class, VipActivity.class, MyLevelActivity.class, CloseRankActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(tab.getView().findViewById(ids[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /** Opens the main screen's Me tab and returns its fragment. */
    static MyFragment meTab(MainActivity main) {
        click(main.mMy);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) return (MyFragment) f;
        return null;
    }

    @Test
    public void aHeadwearTakenOffInMyPropsIsGoneFromTheMeTabOnReturn() {
        signIn("13800000004"); // Tom owns the golden frame
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        MyFragment tab = meTab(main);
        TestSupport.until(() -> tab.userInfo != null);

        click(tab.getView().findViewById(R.id.rl_mytools));
        MyPropsActivity props = open(MyPropsActivity.class, main);
        TestSupport.until(() -> props.mData != null && props.mData.size() == 1);
        props.rvList.measure(0, 0);
        props.rvList.layout(0, 0, 480, 800);
        click(props.rvList.findViewHolderForAdapterPosition(0).itemView);
        click(props.tvSelect);
        TestSupport.until(() -> "佩戴成功".equals(toast()));
        screen.pause().resume(); // back on the Me tab, which fetches the user again
        TestSupport.until(() -> tab.userBase != null && tab.userBase.getHeadwearUrl() != null);
        assertEquals(View.VISIBLE, tab.mHeawear.getVisibility());

        TestSupport.until(() -> props.type == 0); // the props list has reloaded: the button now takes it off
        click(props.tvSelect);
        TestSupport.until(() -> "取消佩戴成功".equals(toast()));
        screen.pause().resume();
        TestSupport.until(() -> tab.userBase.getHeadwearUrl() == null);
        assertEquals(View.GONE, tab.mHeawear.getVisibility());
    }

    @Test
    public void aFailedLoadOfTheMeTabStopsTheSpinner() {
        User me = signIn("13905000022");
        ApiServer.kick(me.getUid()); // signed in elsewhere: this session's token no longer works
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment tab = meTab(main);
        TestSupport.until(() -> TestSupport.allAnswered() && "Your session has expired, please sign in again".equals(toast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tab.refreshLayout.isRefreshing());
    }
}
