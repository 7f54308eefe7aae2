package os.imlive.yoyo.ui.live.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorbevia.im.api.events.BaseOpEvent;
import com.lorbevia.im.api.events.mqtt.SubscribeTopicEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.pusher.agora.V2AgoraLivePusher;
import os.imlive.yoyo.pusher.agora.capture.video.camera.CameraVideoManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.VideoCapture;
import os.imlive.yoyo.ui.live.dialog.AnchorMoreDialog;
import os.imlive.yoyo.ui.live.dialog.ContributionDialog;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.fragment.BaseOnlineFocusAnchorFragment;
import os.imlive.yoyo.ui.live.fragment.FocusAnchorFragment;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.live.fragment.MyPKHistoryFragment;
import os.imlive.yoyo.ui.live.fragment.OnlineAnchorFragment;
import os.imlive.yoyo.ui.live.fragment.PKHappyFragmentHalf;
import os.imlive.yoyo.ui.live.fragment.SystemMatchFragment;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.ui.widget.dialog.CommToast;
import os.imlive.yoyo.ui.widget.dialog.PKUserInfoDialog;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {
    LivePushActivity push;
    LiveFragment room;
    long me, lid;

    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
    }

    @After
    public void idle() {
        ApiServer.as(10003, "/live/pk/giveup");
        ApiServer.as(10003, "/live/pk/match/cancel");
        ApiServer.as(10001, "/live/pk/match/cancel");
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
    }

    public static class Subscribed {
        volatile boolean room;

        @Subscribe
        public void on(SubscribeTopicEvent e) {
            room |= e.getResult() == BaseOpEvent.Result.SUCCESS && Arrays.toString(e.getSubscriptions()).contains("popo/live/10003/bcast");
        }
    }

    /** Goes live as LiveBroadcastTest does, and waits till the room's topics are subscribed, as a viewer's messages need. */
    void live(String title) {
        Subscribed subscribed = new Subscribed();
        EventBus.getDefault().register(subscribed);
        LiveBroadcastTest broadcast = new LiveBroadcastTest();
        push = broadcast.goLive(title);
        me = broadcast.me.getUid();
        room = push.liveFragment;
        lid = push.mLiveEntryData.getLiveFull().getLive().getLiveId();
        TestSupport.until(() -> room.mResourceData != null && subscribed.room);
        EventBus.getDefault().unregister(subscribed);
    }

    static String toast() {
        CommToast t = FloatingApplication.getInstance().commToast;
        return t == null ? null : t.textView.getText().toString();
    }

    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(RecyclerView list, int position) {
        tap(row(list, position));
    }

    static int indexOf(List<LiveResourceInfo> items, String url) {
        for (int n = 0; n < items.size(); n++) if (url.equals(items.get(n).getUrl())) return n;
        throw new AssertionError(url);
    }

    @Test
    public void anchorSeesEntrancesChatAndGifts() {
        live("Ava talks");
        ApiServer.as(10005, "/live/entry", "lid", lid);
        TestSupport.until(() -> LiveWatchTest.shows(room, "entered the room"));
        ApiServer.say(me, 10005, "hello Ava");
        TestSupport.until(() -> LiveWatchTest.shows(room, "hello Ava"));
        assertEquals("S_OK", ApiServer.as(10004, "/gift/send", "gid", 1, "giftCount", 1, "tid", me, "lid", lid).get("code").getAsString());
        TestSupport.until(() -> {
            for (PayloadWrapper w : room.mPubAdapter.getDatas())
                if (w.getPayloadType() == PayloadType.LIVE_GIFT && ((LiveGift) w.getPayload()).getUser().getUid() == 10004) return true;
            return false;
        });
    }

    @Test
    public void moreDialogDrivesCameraMirrorTorchAndShare() {
        live("Ava tools");
        tap(room.rvFunctionList, indexOf(room.mLiveResourceAdapter.getData(), "more"));
        AnchorMoreDialog more = room.mAnchorMoreDialog;
        VideoCapture camera = ((CameraVideoManager) FloatingApplication.getInstance().videoManager()).videoCapture;
        View preview = V2AgoraLivePusher.getInstance().mLocalView;
        assertEquals(-1f, preview.getScaleX(), 0);
        tap(more.rvList, indexOf(more.mData, "flash"));
        assertFalse(camera.torchOn); // the front camera has no torch
        tap(more.rvList, indexOf(more.mData, "mirror"));
        assertFalse(push.isMirror);
        assertEquals(1f, preview.getScaleX(), 0);
        tap(more.rvList, indexOf(more.mData, "flip"));
        assertFalse(push.isFront);
        assertEquals(1, camera.facing);
        tap(more.rvList, indexOf(more.mData, "flash"));
        assertTrue(camera.torchOn);
        tap(more.rvMoewList, indexOf(more.mMoreData, "net"));
        tap(more.rvMoewList, indexOf(more.mMoreData, "live_share"));
        TestSupport.until(() -> room.getChildFragmentManager().findFragmentByTag("shareLiveDialog") != null);
        LiveWatchTest.slow();
        tap(room.rvFunctionList, indexOf(room.mLiveResourceAdapter.getData(), "more"));
        assertTrue(room.mAnchorMoreDialog.showNet); // the menu opened next shows the net setting turned on
        tap(room.mAnchorMoreDialog.rvList, room.mAnchorMoreDialog.mData.size() - 1); // the last tool is font: big subtitles
        assertTrue(room.tvCloseFont.isShown());
        assertFalse(room.rvFunctionList.isShown()); // the operation bar is hidden
    }

    static boolean forbidden(long anchor, long lid, long uid) {
        JsonObject info = ApiServer.as(anchor, "/live/user/get", "lid", lid, "tid", uid).getAsJsonObject("data");
        return info.get("forbidden").getAsBoolean();
    }

    @Test
    public void anchorMutesAViewerFromTheProfileButNotHimself() {
        live("Ava rules");
        ApiServer.as(10004, "/live/entry", "lid", lid);
        TestSupport.until(() -> room.mAudienceAdapter.getItemCount() > 0);
        LiveWatchTest.slow();
        tap(room.liveAudienceRv, 0);
        ProfileDialog profile = (ProfileDialog) room.getChildFragmentManager().findFragmentByTag("profileDialog");
        TestSupport.until(() -> profile.mUserBase != null);
        profile.manageTv.performClick();
        CommListDialog menu = profile.commListDialog;
        String mute = push.getString(R.string.forbid_talk);
        tap(row(menu.rv, menu.contentAdapter.content.indexOf(mute)).findViewById(R.id.content_tv));
        TestSupport.until(() -> forbidden(me, lid, 10004));

        profile.dismissAllowingStateLoss();
        LiveWatchTest.slow();
        room.getView().findViewById(R.id.live_ll_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileDialog own = (ProfileDialog) room.getChildFragmentManager().findFragmentByTag("profileDialog");
        TestSupport.until(() -> own != profile && own.mUserBase != null);
        own.manageTv.performClick();
        assertFalse(own.commListDialog.contentAdapter.content.contains(mute));
    }

    // ---- PK ----

    PKHappyFragmentHalf openPK() {
        LiveWatchTest.slow();
        assertTrue(room.mRlPKIcons.isShown());
        tap(room.getView().findViewById(R.id.live_pk_img));
        PKHappyFragmentHalf pk = room.mPkHappyFragmentHalf;
        TestSupport.until(() -> pk.getView() != null);
        return pk;
    }

    <T extends Fragment> T list(PKHappyFragmentHalf pk, Class<T> type) {
        Fragment invite = pk.mPKFragments.get(0);
        Object[] got = {null};
        TestSupport.until(() -> {
            for (Fragment f : invite.getChildFragmentManager().getFragments()) if (type.isInstance(f)) got[0] = f;
            return got[0] != null && ((BaseOnlineFocusAnchorFragment) got[0]).freshLayout != null;
        });
        return type.cast(got[0]);
    }

    static int rowOf(BaseOnlineFocusAnchorFragment list, long uid) {
        int n = 0;
        for (PKInviteList i : list.mPKInviteListAdapter.getData()) {
            if (i.getUser().getUid() == uid) return n;
            n++;
        }
        return -1;
    }

    void invite(BaseOnlineFocusAnchorFragment list, long uid) {
        TestSupport.until(() -> rowOf(list, uid) >= 0);
        tap(row(list.rv, rowOf(list, uid)).findViewById(R.id.tv_match));
    }

    boolean inPK() {
        return room.mPk && V2AgoraLivePusher.getInstance().mIsPKNow;
    }

    @Test
    public void inviteOnlineAnchorPlayContributeGiveUpAndSeeHistory() {
        live("Ava PK");
        invite(list(openPK(), OnlineAnchorFragment.class), 10001);
        TestSupport.until(() -> room.pkInvite != null);
        assertEquals("S_OK", ApiServer.as(10001, "/live/pk/invite/accept", "tid", me).get("code").getAsString());
        TestSupport.until(this::inPK);

        ApiServer.as(10004, "/gift/send", "gid", 2, "giftCount", 1, "tid", me, "lid", lid);
        TestSupport.until(() -> room.mPkProgressView.leftNum == 10);
        LiveWatchTest.slow();
        tap(room.getView().findViewById(R.id.ll_contribution));
        ContributionDialog board = room.mContributionDialog;
        TestSupport.until(() -> board.mSelfRankFragment.mHeaderView.mFirstRank != null);
        assertEquals(10004, board.mSelfRankFragment.mHeaderView.mFirstRank.getUser().getUid());
        board.dismiss();

        LiveWatchTest.slow();
        tap(room.getView().findViewById(R.id.live_pk_img_exit));
        tap(push.commDialog.findViewById(R.id.cancel_tv)); // "end the PK"
        TestSupport.until(() -> !V2AgoraLivePusher.getInstance().mIsPKNow && shown(PayloadType.LIVE_PK_END));
        MyPKHistoryFragment history = (MyPKHistoryFragment) openPK().mPKFragments.get(2);
        TestSupport.until(() -> history.tvWeekDefeat != null && !history.mPKHistroyListAdapter.getData().isEmpty());
        assertEquals(10001, history.mPKHistroyListAdapter.getData().get(0).match.getUid());
        assertTrue(history.mPKHistroyListAdapter.getData().get(0).selfGiveup);
        assertNotEquals("0", history.tvWeekDefeat.getText().toString());
    }

    boolean shown(PayloadType type) {
        for (PayloadWrapper w : room.mPubAdapter.getDatas()) if (w.getPayloadType() == type) return true;
        return false;
    }

    @Test
    public void invitingAnAnchorInAPKIsRefusedAndNoFollowedAnchorShowsEmpty() {
        live("Ava busy");
        ApiServer.as(10001, "/live/pk/invite", "tid", 10002);
        ApiServer.as(10002, "/live/pk/invite/accept", "tid", 10001);
        try {
            PKHappyFragmentHalf pk = openPK();
            invite(list(pk, OnlineAnchorFragment.class), 10002);
            TestSupport.until(() -> "The anchor is already in a PK".equals(toast()));
            assertNull(room.pkInvite);
            FocusAnchorFragment followed = list(pk, FocusAnchorFragment.class);
            TestSupport.until(() -> followed.mEmptyView.getVisibility() == View.VISIBLE);
        } finally {
            ApiServer.as(10001, "/live/pk/giveup");
        }
    }

    PKUserInfoDialog invitedBy(long uid) {
        assertEquals("S_OK", ApiServer.as(uid, "/live/pk/invite", "tid", me).get("code").getAsString());
        TestSupport.until(() -> room.pkUserInfoDialog != null && room.pkUserInfoDialog.isShowing());
        return room.pkUserInfoDialog;
    }

    @Test
    public void invitationAcceptedOnTheInvitersCardStartsThePK() {
        live("Ava answers");
        PKUserInfoDialog card = invitedBy(10001);
        assertEquals("Lily", ((TextView) card.mViewGroup.findViewById(R.id.tv_username)).getText().toString());
        tap(card.mViewGroup.findViewById(R.id.tv_right));
        TestSupport.until(this::inPK);
    }

    @Test
    public void invitationRejectedOrLeftUnansweredIsRefused() {
        live("Ava declines");
        tap(invitedBy(10001).mViewGroup.findViewById(R.id.tv_left));
        TestSupport.until(() -> "REJECT".equals(inviteState()));
        PKUserInfoDialog card = invitedBy(10001);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(card.isShowing());
        TestSupport.until(() -> "REJECT".equals(inviteState()));
        assertFalse(room.mPk);
    }

    String inviteState() {
        return ApiServer.as(me, "/live/pk/invite/get", "pkId", room.mPkId).getAsJsonObject("data").get("state").getAsString();
    }

    @Test
    public void systemMatchPairsWaitingAnchorsButNotOnceCancelled() {
        live("Ava matches");
        SystemMatchFragment match = (SystemMatchFragment) openPK().mPKFragments.get(1);
        TestSupport.until(() -> match.tvMatch != null);
        tap(match.tvMatch);
        TestSupport.until(() -> match.tvCancle.isShown());
        assertFalse(match.tvMatch.isShown());
        tap(match.tvCancle);
        TestSupport.until(() -> match.tvMatch.isShown());
        assertFalse(match.tvCancle.isShown());
        assertEquals(60, ApiServer.as(10001, "/live/pk/match").getAsJsonObject("data").get("countdownSeconds").getAsInt());
        ApiServer.as(10001, "/live/pk/match/cancel");

        tap(match.tvMatch);
        TestSupport.until(() -> room.mIsMatching);
        assertEquals(0, ApiServer.as(10001, "/live/pk/match").getAsJsonObject("data").get("countdownSeconds").getAsInt());
        TestSupport.until(this::inPK);
    }
}
