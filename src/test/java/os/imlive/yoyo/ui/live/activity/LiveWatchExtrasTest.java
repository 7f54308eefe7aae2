package os.imlive.yoyo.ui.live.activity;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.DayTaskInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.dialog.CommonWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.FollowSuccessDialog;
import os.imlive.yoyo.ui.live.dialog.LiveAlphaWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.LiveFollowGuideDialog;
import os.imlive.yoyo.ui.live.dialog.LiveHalfWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.LiveTaskDialog;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.ShareLiveDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.me.info.activity.VipActivity;
import os.imlive.yoyo.ui.msg.fragment.ChatFragmentHalf;
import os.imlive.yoyo.ui.widget.dialog.InviteShareDialog;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchExtrasTest {
    static final String BASE = "http://127.0.0.1:" + ApiServer.port() + "/";
    User me;
    FragmentActivity main;

    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
    }

    void start(String phone) {
        me = SignIn.phone(phone);
        UserManager.getInstance().reset();
        main = LiveWatchTest.connect();
    }

    /** Enters a room as LiveWatchTest does: from the anchor's uid, through EnterLiveUtils. */
    LivePlayActivity enter(String phone, long anchor) {
        start(phone);
        EnterLiveUtils.enterLivePlay(main, main, anchor);
        return open();
    }

    LivePlayActivity open() {
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup().get();
        TestSupport.until(() -> play.mLiveFragment.mLiveEntryData != null);
        return play;
    }

    static Intent started(String action) {
        Intent i;
        while ((i = shadowOf(FloatingApplication.getInstance()).getNextStartedActivity()) != null)
            if (action.equals(i.getAction() != null ? i.getAction() : i.getComponent().getClassName())) return i;
        throw new AssertionError("not started: " + action);
    }

    /** A finger at (x, y) of v, given to the window v is in, as the screen would. */
    static void touch(View v, int action, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Until the stream's first frame is shown and the room's content is back over it. */
    static void firstFrame(LivePlayActivity play) {
        TestSupport.until(() -> play.mCoverIv.getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    static void click(View v) {
        LiveWatchTest.slow();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int position) {
        TestSupport.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followGuideFollowsThenSuccessOpensNotificationsHeartOpensTrueLoveAndTapLikes() {
        shadowOf((NotificationManager) FloatingApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        LivePlayActivity play = enter("13900031001", 10001);
        LiveFragment f = play.mLiveFragment;
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        LiveFollowGuideDialog guide = (LiveFollowGuideDialog) f.getChildFragmentManager().findFragmentByTag("liveFollowGuideDialog");
        assertEquals("Lily", guide.nameTv.getText().toString());
        guide.getDialog().findViewById(R.id.follow_tv).performClick();
        TestSupport.until(() -> f.mFollowed && LiveWatchTest.shows(f, "followed the anchor"));
        FollowSuccessDialog ok = (FollowSuccessDialog) ShadowDialog.getLatestDialog();
        ok.findViewById(R.id.go_open_tv).performClick();
        assertFalse(ok.isShowing());
        assertEquals(play.getPackageName(), started(Settings.ACTION_APP_NOTIFICATION_SETTINGS).getStringExtra(Settings.EXTRA_APP_PACKAGE));

        click(f.getView().findViewById(R.id.live_follow_img));
        TestSupport.until(() -> play.getSupportFragmentManager().findFragmentByTag("liveHalfWebViewDialog") != null);
        LiveHalfWebViewDialog page = (LiveHalfWebViewDialog) play.getSupportFragmentManager().findFragmentByTag("liveHalfWebViewDialog");
        idle();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith(BASE + "trueLove.html?uid=" + me.getUid() + "&token=" + me.getToken()));

        page.dismiss();
        firstFrame(play);
        float x = f.contentRl.getWidth() * 0.4f, y = f.contentRl.getHeight() * 0.3f; // where no control lies, left of the PK side
        touch(f.contentRl, MotionEvent.ACTION_DOWN, x, y);
        touch(f.contentRl, MotionEvent.ACTION_UP, x, y);
        TestSupport.until(() -> {
            for (PayloadWrapper w : f.mPubAdapter.getDatas())
                if (w.getPayloadType() == PayloadType.LIVE_LIKE && ((LiveChat) w.getPayload()).getUser().getUid() == me.getUid()) return true;
            return false;
        });
    }

    @Test
    public void tasksClaimTheFinishedOneOnceAndTheShareTaskOpensTheRoomShareSheet() {
        LivePlayActivity play = enter("13900031002", 10001);
        LiveFragment f = play.mLiveFragment;
        TestSupport.until(() -> f.mResourceData != null);
        int task = LiveAnchorTest.indexOf(f.mLiveResourceAdapter.getData(), "task");
        click(row(f.rvFunctionList, task));
        LiveTaskDialog tasks = (LiveTaskDialog) f.getChildFragmentManager().findFragmentByTag("liveTaskDialog");
        TestSupport.until(() -> tasks.dayTaskAdapter.getData().size() == 3);
        DayTaskInfo watch = tasks.dayTaskAdapter.getItem(0);
        assertEquals(1, watch.getState());
        click(row(tasks.taskRv, 0).findViewById(R.id.task_operation_tv));
        TestSupport.until(() -> watch.getState() == 2);
        tasks.dismiss();
        idle();

        click(row(f.rvFunctionList, task));
        LiveTaskDialog again = (LiveTaskDialog) f.getChildFragmentManager().findFragmentByTag("liveTaskDialog");
        TestSupport.until(() -> again.dayTaskAdapter.getData().size() == 3);
        assertEquals(2, again.dayTaskAdapter.getItem(0).getState());
        assertEquals(View.VISIBLE, row(again.taskRv, 0).findViewById(R.id.has_get_tv).getVisibility());
        TextView go = row(again.taskRv, 2).findViewById(R.id.task_operation_tv);
        assertEquals(play.getString(R.string.go_finish), go.getText().toString());
        click(go);
        ShareLiveDialog share = (ShareLiveDialog) f.getChildFragmentManager().findFragmentByTag("shareLiveDialog");
        String link = BASE + "share/live-" + me.getUid() + ".html?uid=" + me.getUid() + "&anchorUid=10001"; // the sharer's link, as the play screen asks
        assertEquals(link, share.shareInfo.getShareLink());
        click(share.getDialog().findViewById(R.id.share_link_tv));
        assertEquals(link, ((ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        click(share.getDialog().findViewById(R.id.share_wx_tv));
        Intent wx = started(CommShareActivity.class.getName());
        assertEquals(1, wx.getIntExtra("share_type", 0));
        assertEquals(10001L, wx.getLongExtra("anchorUid", 0));
        assertEquals(link, ((ShareInfo) wx.getParcelableExtra("shareInfo")).getShareLink());
    }

    @Test
    public void roomActivityPageOpensWithTheRoomAndItsLinksOpenTheAlphaPageThePosterShareAndClose() {
        LivePlayActivity play = enter("13900031003", 10002);
        LiveFragment f = play.mLiveFragment;
        TestSupport.until(() -> f.rlyActivityView.getVisibility() == View.VISIBLE && f.rlyActivityView.getTag() != null);
        click(f.rlyActivityView);
        CommonWebViewDialog page = f.activityDialog;
        assertTrue(page.isShowing());
        assertEquals(BASE + "files/eggs.html?uid=" + me.getUid() + "&token=" + me.getToken() + "&tid=10002", shadowOf(page.webView).getLastLoadedUrl());
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "popolive://alphaview?url=" + android.net.Uri.encode(BASE + "gift-week.html"));
        idle();
        LiveAlphaWebViewDialog alpha = (LiveAlphaWebViewDialog) play.getSupportFragmentManager().findFragmentByTag("liveAlphaWebViewDialog");
        assertTrue(shadowOf(alpha.webView).getLastLoadedUrl().startsWith(BASE + "gift-week.html?uid=" + me.getUid() + "&token=" + me.getToken()));
        alpha.getDialog().findViewById(R.id.close_img).performClick();
        idle();
        assertFalse(alpha.isAdded());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "popolive://invite");
        InviteShareDialog invite = (InviteShareDialog) ShadowDialog.getLatestDialog();
        TestSupport.until(() -> invite.sharePosterView.getCurrentSharePosterInfo() != null);
        invite.viewPager.setCurrentItem(1);
        idle();
        click(invite.findViewById(R.id.share_wx_tv));
        Intent[] poster = {null};
        TestSupport.until(() -> (poster[0] = shadowOf(play).getNextStartedActivity()) != null);
        ShareInfo image = poster[0].getParcelableExtra("shareInfo");
        assertTrue(image.isLocalImg() && image.isOnlyImage() && new File(image.getShareImage()).length() > 0);
        assertEquals(1, poster[0].getIntExtra("share_type", 0));

        click(f.getView().findViewById(R.id.live_follow_img));
        TestSupport.until(() -> f.mFollowed);
        assertFalse(ShadowDialog.getLatestDialog() instanceof FollowSuccessDialog); // notifications are on
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView, "popolive://close");
        assertFalse(page.isShowing());
        assertFalse(play.isFinishing());
    }

    @Test
    public void vipGiftAsksForVipAndAnUnpaidVipOrderLeavesItRefused() {
        LivePlayActivity play = enter("13900031004", 10001);
        LiveFragment f = play.mLiveFragment;
        f.getView().findViewById(R.id.live_gift_img).performClick();
        SendGiftDialog gifts = f.sendGiftDialog;
        TestSupport.until(() -> gifts.list.get(1).currentGift != null);
        gifts.viewPager.setCurrentItem(1);
        gifts.sendTv.performClick();
        TestSupport.until(() -> gifts.openVipDialog != null && gifts.openVipDialog.isShowing());
        assertEquals("Open VIP to send Crown", gifts.openVipDialog.openVipContentTv.getText().toString());
        gifts.openVipDialog.openVipTv.performClick();
        assertFalse(gifts.openVipDialog.isShowing());
        Intent intent = started(VipActivity.class.getName());

        VipActivity vip = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        shadowOf(vip.webView).getWebViewClient().shouldOverrideUrlLoading(vip.webView,
                "popolive://chargevip?catalogCodeAli=C30-ALIPAYH5&catalogCodeWx=C30-WEIXINH5&price=30");
        click(vip.buyVipDialog.aliPayImg);
        TestSupport.until(() -> vip.payWebUtils != null && vip.payWebUtils.webView != null);
        assertTrue(shadowOf(vip.payWebUtils.webView).getLastLoadedUrl().matches(".*/pay/T\\d+"));

        f.getView().findViewById(R.id.live_gift_img).performClick();
        SendGiftDialog again = f.sendGiftDialog;
        TestSupport.until(() -> again.list.get(1).currentGift != null);
        again.viewPager.setCurrentItem(1);
        again.sendTv.performClick();
        TestSupport.until(() -> again.openVipDialog != null && again.openVipDialog.isShowing());
    }

    @Test
    public void firstChargePackOpensFromTheRowAndAlipayLeavesAnUnpaidOrder() {
        LivePlayActivity play = enter("13800000004", 10001);
        LiveFragment f = play.mLiveFragment;
        TestSupport.until(() -> f.mResourceData != null);
        int pack = LiveAnchorTest.indexOf(f.mLiveResourceAdapter.getData(), "new_user_gift");
        View entry = row(f.rvFunctionList, pack);
        LiveWatchTest.slow();
        touch(entry, MotionEvent.ACTION_DOWN, entry.getWidth() / 2f, entry.getHeight() / 2f);
        touch(entry, MotionEvent.ACTION_UP, entry.getWidth() / 2f, entry.getHeight() / 2f);
        NewUserGiftDialog gift = (NewUserGiftDialog) f.getChildFragmentManager().findFragmentByTag("redPacketDialog");
        TestSupport.until(() -> gift.info != null);
        assertEquals("First charge", gift.tvMsg.getText().toString());
        assertEquals(View.VISIBLE, gift.btnRechargeBuy.getVisibility());
        click(gift.btnRechargeBuy);
        assertEquals("￥6.00", gift.buyVipDialog.priceTv.getText().toString());
        click(gift.buyVipDialog.aliPayImg);
        TestSupport.until(() -> gift.payWebUtils != null);
        assertEquals(List.of("C6-ALIPAYH5"), ApiServer.unpaid(me.getUid()));
    }

    @Test
    public void privateChatFromTheAnchorsCardClosedRightAfterTheEmojiTap() {
        LivePlayActivity play = enter("13900031006", 10001);
        LiveFragment f = play.mLiveFragment;
        ProfileDialog card = LiveWatchPeopleTest.profile(f, () -> f.getView().findViewById(R.id.live_ll_user).performClick());
        click(card.getDialog().findViewById(R.id.profile_tv_chat));
        ChatFragmentHalf chat = (ChatFragmentHalf) play.getSupportFragmentManager().findFragmentByTag("chatFragmentHalf");
        click(chat.getDialog().findViewById(R.id.face_btn)); // the emoji panel is to open 100 ms later
        click(chat.getDialog().findViewById(R.id.chat_iv_back)); // the sheet is closed before that
        assertFalse(chat.isAdded());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(play.isFinishing()); // back in the room
    }

    @Test
    public void slidingUpEntersTheNextRoomOfTheListButNotPastItsEnd() {
        start("13900031005");
        List<Anchor> rooms = new ArrayList<>(List.of(LiveWatchTest.anchor(main, 10001), LiveWatchTest.anchor(main, 10002)));
        EnterLiveUtils.enterLivePlay(main, rooms.get(0), 0, rooms);
        LivePlayActivity play = open();
        LiveFragment f = play.mLiveFragment;
        assertEquals("Lily", f.liveNameTv.getText().toString());
        firstFrame(play);
        float x = f.contentRl.getWidth() * 0.7f, y = f.contentRl.getHeight() * 0.3f, up = y - f.slideView.screenHeight / 5f - 10;
        touch(f.contentRl, MotionEvent.ACTION_DOWN, x, y);
        touch(f.contentRl, MotionEvent.ACTION_MOVE, x, up);
        touch(f.contentRl, MotionEvent.ACTION_UP, x, up);
        TestSupport.until(() -> "Mia".equals(f.liveNameTv.getText().toString()) && !play.loading
                && f.mLiveEntryData.getLiveFull().getLive().getLiveId() == rooms.get(1).getLive().getLiveId());
        ApiServer.say(10002, 10004, "over in Mia's room");
        TestSupport.until(() -> LiveWatchTest.shows(f, "over in Mia's room"));

        firstFrame(play);
        touch(f.contentRl, MotionEvent.ACTION_DOWN, x, y);
        touch(f.contentRl, MotionEvent.ACTION_MOVE, x, up);
        touch(f.contentRl, MotionEvent.ACTION_UP, x, up);
        assertEquals(1, f.slideView.current);
        assertEquals(10002L, play.mAnchor.getUserBase().getUid());
    }
}
