package os.imlive.yoyo.ui.live.activity;

import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveUserInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.vm.LiveUserViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a room: the people in it (profile card, its manage menu) and a PK between anchors. */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchPeopleTest {
    final LiveWatchTest room = new LiveWatchTest();

    @Before
    public void setUp() {
        room.setUp();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
    }

    LiveFragment enter(String phone, long anchor) {
        return room.enter(phone, anchor).mLiveFragment;
    }

    static String text(int id) {
        return FloatingApplication.getInstance().getString(id);
    }

    /** Opens the profile card as the app does for a tapped user and waits for the server's answer. */
    static ProfileDialog profile(LiveFragment f, Runnable tap) {
        LiveWatchTest.slow();
        tap.run();
        TestSupport.until(() -> {
            ProfileDialog d = (ProfileDialog) f.getChildFragmentManager().findFragmentByTag("profileDialog");
            return d != null && d.mUserBase != null;
        });
        return (ProfileDialog) f.getChildFragmentManager().findFragmentByTag("profileDialog");
    }

    /** Opens the card of a user from the room's audience list. */
    static ProfileDialog audienceProfile(LiveFragment f, long uid) {
        return profile(f, () -> {
            f.getView().findViewById(R.id.live_audience_tv).performClick();
            TestSupport.until(() -> f.audienceDialog != null && !f.audienceDialog.mAdapter.getData().isEmpty());
            int at = 0;
            while (f.audienceDialog.mAdapter.getData().get(at).getUid() != uid) at++;
            View row = row(f.audienceDialog.audienceRvAudience, at);
            LiveWatchTest.slow();
            row.findViewById(R.id.content_ll).performClick();
        });
    }

    static String toast() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return FloatingApplication.getInstance().commToast.textView.getText().toString();
    }

    static void close(ProfileDialog d) {
        d.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the list dialog the manage label opens. */
    static List<String> rows(CommListDialog list) {
        return new ArrayList<>(list.contentAdapter.content);
    }

    /** Taps the row with this text, as the user does. */
    static void pick(CommListDialog list, int text) {
        row(list.rv, list.contentAdapter.content.indexOf(text(text))).findViewById(R.id.content_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, scrolled into view as the user does. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        TestSupport.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anchorProfileFollowIsKeptByServer() {
        LiveFragment f = enter("13900140001", 10001);
        ProfileDialog card = profile(f, () -> f.getView().findViewById(R.id.live_ll_user).performClick());
        assertEquals("Lily", card.mUsernameTv.getText().toString());
        assertEquals(text(R.string.following), card.mFollowTv.getText().toString());
        card.getDialog().findViewById(R.id.profile_ll_follow).performClick();
        TestSupport.until(() -> f.mFollowed);
        assertEquals("Followed Lily", toast());
        close(card);
        ProfileDialog again = profile(f, () -> f.getView().findViewById(R.id.live_ll_user).performClick());
        assertEquals(text(R.string.hasFollow), again.mFollowTv.getText().toString());
        again.getDialog().findViewById(R.id.profile_ll_follow).performClick(); // a second tap unfollows
        TestSupport.until(() -> !f.mFollowed && again.mFollowTv.getText().toString().equals(text(R.string.following)));
    }

    @Test
    public void reportAndBlacklistFromAViewersCard() {
        LiveFragment f = enter("13900140002", 10001);
        User me = room.me;
        ProfileDialog own = audienceProfile(f, me.getUid());
        assertFalse(own.manageTv.isShown()); // no one manages himself
        close(own);
        ProfileDialog card = audienceProfile(f, 10005);
        assertEquals("Jack", card.mUsernameTv.getText().toString());
        assertEquals(text(R.string.report_black), card.manageTv.getText().toString());
        card.manageTv.performClick();
        assertEquals(List.of(text(R.string.report), text(R.string.add_black)), rows(card.commListDialog));
        pick(card.commListDialog, R.string.report);
        pick(card.commListDialog, R.string.report_type_1);
        TestSupport.until(TestSupport::allAnswered); // the report's answer, which the toast shows
        assertTrue(ApiServer.reported(me.getUid(), 10005));
        assertEquals("Thanks, your report on Jack was sent", toast());

        card.manageTv.performClick();
        pick(card.commListDialog, R.string.add_black);
        card.commDialog.sure_tv.performClick();
        TestSupport.until(() -> card.mBlack);
        assertEquals("Added to your blacklist: Jack", toast());
        close(card);
        ProfileDialog again = audienceProfile(f, 10005);
        again.manageTv.performClick();
        assertEquals(List.of(text(R.string.report), text(R.string.remove_black)), rows(again.commListDialog));
    }

    /** Signs another phone in on this device, as the next request's sender. */
    static void as(String phone) {
        SignIn.phone(phone);
        UserManager.getInstance().reset();
    }

    static boolean ok(LiveData<? extends BaseResponse> call) {
        boolean[] done = {false, false};
        call.observeForever(r -> {
            done[1] = r.succeed();
            done[0] = true;
        });
        TestSupport.until(() -> done[0]);
        return done[1];
    }

    /** The card's answer as the asking user gets it: his permissions over the user shown. */
    static LiveUserInfo card(long lid, long tid) {
        LiveUserInfo[] got = {null};
        new LiveUserViewModel().fetchUserInfo(lid, tid).observeForever(r -> got[0] = r.getData());
        TestSupport.until(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void roomAdminMutesAViewer() {
        LiveFragment f = enter("13900140003", 10001);
        long lid = f.mLiveEntryData.getLiveFull().getLive().getLiveId(), me = room.me.getUid();
        assertFalse(ok(new LiveUserViewModel().setForbid(lid, 10005, true))); // not yet a manager
        as("13800000001"); // the anchor names an admin: the app has the call, no screen for it
        assertTrue(ok(new LiveUserViewModel().setAdmin(lid, me, true)));
        assertTrue(card(lid, 10005).hasAdminPermission()); // the anchor may name admins, an admin may not
        as("13900140003");
        assertFalse(card(lid, 10005).hasAdminPermission());
        ProfileDialog card = audienceProfile(f, 10005);
        card.manageTv.performClick();
        assertEquals(text(R.string.forbid_talk), rows(card.commListDialog).get(0));
        pick(card.commListDialog, R.string.forbid_talk);
        TestSupport.until(() -> card.isForbid);
        assertEquals("Muted Jack", toast());
        close(card);
        ProfileDialog again = audienceProfile(f, 10005);
        again.manageTv.performClick();
        assertEquals(text(R.string.cancel_forbid_talk), rows(again.commListDialog).get(0));
    }

    @Test
    public void mutedViewerCannotChatAndKickedViewerLeaves() {
        LivePlayActivity play = room.enter("13900140005", 10002);
        LiveFragment f = play.mLiveFragment;
        long lid = f.mLiveEntryData.getLiveFull().getLive().getLiveId(), me = room.me.getUid();
        as("13800000002");
        assertTrue(ok(new LiveUserViewModel().setForbid(lid, me, true)));
        as("13900140005");
        TestSupport.until(() -> play.forbidden);
        LiveWatchTest.slow();
        f.getView().findViewById(R.id.live_pub_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.been_forbid), toast());
        assertNull(f.getChildFragmentManager().findFragmentByTag("liveMsgDialog"));

        as("13800000002");
        assertTrue(ok(new LiveUserViewModel().kick(lid, me)));
        TestSupport.until(play::isFinishing);
        assertEquals(text(R.string.you_have_been_kicked_out), toast());
    }

    @Test
    public void viewersMoreMenuHoldsMountAndShare() {
        LiveFragment f = enter("13900140008", 10002);
        TestSupport.until(() -> f.mResourceData != null);
        int more = LiveAnchorTest.indexOf(f.mLiveResourceAdapter.getData(), "more");
        LiveWatchTest.slow();
        row(f.rvFunctionList, more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserMoreDialog menu = f.dialog;
        assertEquals("mount", menu.mData.get(0).getUrl());
        assertEquals(1, menu.mMoreData.size());
        row(menu.rvMoreList, 0).performClick();
        TestSupport.until(() -> f.getChildFragmentManager().findFragmentByTag("shareLiveDialog") != null);
    }

    @Test
    public void plumFlowerRankShowsTheAnchorsPlaceAndOpensItsPage() {
        LiveFragment f = enter("13900140009", 10001);
        TestSupport.until(() -> f.mPlumFlowerRank.getText().toString().startsWith("第 ") && f.mRank.getVisibility() == View.VISIBLE);
        LiveWatchTest.slow();
        f.getView().findViewById(R.id.plum_flower_rank_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.live.example/pages/star.html?uid=10001&token=" + room.me.getToken(),
                shadowOf(f.plumFlowerRankDiaolog.webView).getLastLoadedUrl());
    }

    // ---- a PK between anchors, seen from the audience ----

    /** One anchor invites, the other accepts, each from his own client (after leaving any PK an earlier test left). */
    static void pk(long a, long b) {
        for (long anchor : new long[]{a, b}) ApiServer.as(anchor, "/live/pk/quit");
        ApiServer.as(a, "/live/pk/invite", "tid", b);
        assertEquals("S_OK", ApiServer.as(b, "/live/pk/invite/accept", "tid", a).get("code").getAsString());
    }

    @Test
    public void pkBoardScoresContributionsMvpAndEnd() {
        LivePlayActivity play = room.enter("13800000004", 10001);
        LiveFragment f = play.mLiveFragment;
        pk(10001, 10002);
        TestSupport.until(() -> play.mPk && LiveWatchTest.shows(f, "has begun") && "Mia".equals(f.tvAnchorNameB.getText().toString()));
        TestSupport.until(() -> f.flPkProgress.isShown() && f.rlPkLayout.isShown()); // shown with the PK stream's first frame
        assertNotEquals(f.llVsAnchorLeft.isShown(), f.flAudienceA.isShown()); // the anchors or their audiences, not both
        CountDownTimer watchdog = play.mTimer;
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertSame(watchdog, play.mTimer); // the stream plays, so the watchdog restarts nothing
        TestSupport.until(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return f.mTvTimertask.getText().toString().startsWith("04:");
        });

        f.getView().findViewById(R.id.live_gift_img).performClick();
        SendGiftDialog gifts = f.sendGiftDialog;
        TestSupport.until(() -> gifts.list.get(0).currentGift != null);
        long price = gifts.list.get(0).currentGift.getPrice();
        gifts.sendTv.performClick();
        TestSupport.until(() -> f.mPkProgressView.leftNum == price && f.mPkProgressView.rightNum == 0);
        gifts.dismiss();

        LiveWatchTest.slow();
        f.getView().findViewById(R.id.ll_contribution).performClick();
        TestSupport.until(() -> f.mContributionDialog != null
                && "Tom".equals(f.mContributionDialog.mSelfRankFragment.mHeaderView.rankTopItemView1.name_tv.getText().toString()));
        f.mContributionDialog.dismiss();

        ApiServer.pkResult(10001);
        TestSupport.until(() -> play.tvMvpName.isShown() && "Tom".equals(play.tvMvpName.getText().toString())
                && LiveWatchTest.shows(f, "Lily won the PK"));
        assertTrue(play.fbvPkVictory1.isShown());
        TestSupport.until(() -> !f.mAudienceVSAdapterA.getData().isEmpty() && f.mAudienceVSAdapterA.getData().get(0).user.getUid() == room.me.getUid());
        ApiServer.as(10001, "/live/pk/quit");
        TestSupport.until(() -> !play.mPk && f.mPkProgressView.leftNum == 0 && !play.tvMvpName.isShown());
    }

    @Test
    public void pkTieAndMvpMessage() {
        LivePlayActivity play = room.enter("13900140006", 10002);
        LiveFragment f = play.mLiveFragment;
        pk(10002, 10001);
        TestSupport.until(() -> play.mPk && "Lily".equals(f.tvAnchorNameB.getText().toString()));
        JsonObject mvp = new JsonObject(), user = new JsonObject();
        user.addProperty("uid", 10004);
        user.addProperty("name", "Tom");
        mvp.add("user", user);
        mvp.addProperty("text", "Tom is the MVP");
        ApiServer.publishLive(10002, 0, "LIVE_PK_MVP", null, mvp);
        TestSupport.until(() -> LiveWatchTest.shows(f, "Tom is the MVP") && "Tom".equals(play.tvMvpName.getText().toString()));
        ApiServer.pkResult(10002);
        TestSupport.until(() -> play.fbvPkTie.isShown());
        ApiServer.as(10002, "/live/pk/quit");
        TestSupport.until(() -> !play.mPk);
    }

    @Test
    public void enteringDuringAPkShowsItsBoard() {
        pk(10001, 10002);
        LivePlayActivity play = room.enter("13900140007", 10002);
        LiveFragment f = play.mLiveFragment;
        TestSupport.until(() -> f.mPk && "Lily".equals(f.tvAnchorNameB.getText().toString()));
        assertTrue(play.mPk);
        ApiServer.as(10001, "/live/pk/quit");
        TestSupport.until(() -> !play.mPk);
    }
}
