package os.imlive.yoyo.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.home.fragment.HomeFragment;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.dialog.RechargeDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.ui.rank.fragment.CloseRankFragment;
import os.imlive.yoyo.ui.rank.fragment.RelationsRankFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.ui.DiscoverMainTest.click;
import static os.imlive.yoyo.ui.DiscoverMainTest.start;
import static os.imlive.yoyo.ui.DiscoverMainTest.tab;

@RunWith(RobolectricTestRunner.class)
public class DiscoverMoreTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        IMClient.quit();
    }

    @Test
    public void newerVersionOnServerShowsVersionDialog() throws Exception {
        JsonObject seed = ReflectionHelpers.getStaticField(Class.forName("yoyo.standin.Store"), "SEED");
        JsonObject version = seed.getAsJsonObject("version");
        JsonElement build = version.get("build");
        version.addProperty("build", Integer.MAX_VALUE);
        try {
            MainActivity main = start("13913130001");
            TestSupport.until(() -> main.versionDialog != null && main.versionDialog.isShowing());
            assertEquals(version.get("updateTips").getAsString(), main.versionDialog.versionTv.getText().toString());

            // the seed's update link is no file of the server: it answers "not found"
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            click(main.versionDialog.btnUpdate);
            TestSupport.until(() -> !main.versionDialog.progressTv.getText().toString().startsWith(main.versionDialog.downLoading));
            assertEquals(main.getString(R.string.download_failed), main.versionDialog.progressTv.getText().toString());
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
                assertFalse(String.valueOf(i), "application/vnd.android.package-archive".equals(i.getType())); // nothing to install
        } finally {
            version.add("build", build);
        }
    }

    static HomeFragment dynamics(MainActivity main) {
        click(main.mLive);
        HomeFragment home = (HomeFragment) tab(main, 1);
        TestSupport.until(() -> home.mDatas.size() >= 2 && home.mWonderfulDynamicView.findViewHolderForAdapterPosition(0) != null);
        return home;
    }

    /** Taps the reward button of the first dynamic and waits for the gift dialog's gifts and balance. */
    static SendGiftDialog reward(HomeFragment home) {
        click(home.mWonderfulDynamicView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_reward));
        SendGiftDialog gifts = (SendGiftDialog) ShadowDialog.getLatestDialog();
        TestSupport.until(() -> gifts.list.get(0).currentGift != null && gifts.account != null);
        return gifts;
    }

    @Test
    public void rewardingADynamicReachesServerAndShowsInList() {
        MainActivity main = start("13800000004");
        HomeFragment home = dynamics(main);
        WonderfulDynamicModel first = home.mDatas.get(0);
        int rewards = first.getRewardRecordList().size();
        RecyclerView shown = home.mWonderfulDynamicView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_reward);
        SendGiftDialog gifts = reward(home);
        long before = Long.parseLong(gifts.giftTvDiamond.getText().toString()), price = gifts.list.get(0).currentGift.getPrice();
        click(gifts.sendTv);
        TestSupport.until(() -> gifts.giftTvDiamond.getText().toString().equals(String.valueOf(before - price)));
        assertEquals(Math.min(rewards + 1, 5), shown.getAdapter().getItemCount());

        home.onRefresh();
        TestSupport.until(() -> home.mDatas.get(0) != first);
        List<WonderfulDynamicModel.RewardRecordListBean> got = home.mDatas.get(0).getRewardRecordList();
        assertEquals(rewards + 1, got.size());
        assertEquals("Tom", got.get(got.size() - 1).getSendUserName());
    }

    @Test
    public void rewardWithoutBalanceOpensRecharge() {
        MainActivity main = start("13913130002");
        click(reward(dynamics(main)).sendTv);
        TestSupport.until(() -> main.getSupportFragmentManager().findFragmentByTag("rechargeDialog") != null);
        RechargeDialog recharge = (RechargeDialog) main.getSupportFragmentManager().findFragmentByTag("rechargeDialog");
        TestSupport.until(() -> recharge.currentChargeItemInfo != null); // the price list it asks for when shown
    }

    /** The next screen of that class the host started, past any other intents it sent. */
    static Intent opened(Activity host, Class<?> screen) {
        for (Intent i; (i = shadowOf(host).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    /** The ranking loads, and its top row opens that user's room when live, else the user's page. */
    static void opensFirst(RelationsRankFragment rank, Activity host) {
        TestSupport.until(() -> !rank.giftRankListOther.isEmpty() && rank.rankRvRank.findViewHolderForAdapterPosition(0) != null);
        assertTrue(rank.rankRvRank.isShown());
        assertFalse(rank.emptyTvTips.isShown()); // a loaded ranking shows no empty tip
        GiftRank top = rank.giftRankListOther.get(0);
        click(rank.rankRvRank.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_ll));
        assertNotNull(opened(host, top.getLive() == null ? UserInfoActivity.class : LivePlayActivity.class));
    }

    @Test
    public void closeRankLoadsEachPeriodAndOpensAUser() {
        SignIn.phone("13913130003");
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        CloseRankActivity close = Robolectric.buildActivity(CloseRankActivity.class, new Intent().putExtra("tid", 10001L)).setup().get();
        CloseRankFragment luck = close.mLuckRankFragment;
        TestSupport.until(() -> luck.getView() != null);
        click(luck.getView().findViewById(R.id.lly_all));
        assertEquals(2, luck.viewPage.getCurrentItem());
        opensFirst(luck.mMonthRankFragment, close);
        TestSupport.until(() -> luck.countTotal > 0);
        assertEquals("35 " + luck.glamourUnit, luck.totalCountTv.getText().toString()); // the seed's lucky gifts: the diamonds, not the people
    }

    @Test
    public void liveRankDialogLoadsTheRoomRankingAndOpensAUser() {
        MainActivity main = start("13913130004");
        EnterLiveUtils.enterLivePlay(main, main, 10001);
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = opened(main, LivePlayActivity.class)) != null);
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup().get();
        LiveFragment f = play.mLiveFragment;
        TestSupport.until(() -> f.mLiveEntryData != null);
        click(f.getView().findViewById(R.id.live_rank_ll));
        TestSupport.until(() -> f.liveRankDialog != null && f.liveRankDialog.getView() != null);
        click(f.liveRankDialog.getView().findViewById(R.id.lly_all));
        opensFirst(f.liveRankDialog.mMonthRankFragment, play);
    }
}
