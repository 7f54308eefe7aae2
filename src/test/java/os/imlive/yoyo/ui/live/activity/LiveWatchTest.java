package os.imlive.yoyo.ui.live.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbevia.im.api.events.connection.ConnStateEvent;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveAudienceUser;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.SendLiveMsgDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.vm.LiveViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {
    User me;
    FragmentActivity main;
    ActivityController<LivePlayActivity> play;

    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init(); // as the splash does once the agreement is accepted
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
    }

    public static class Conn {
        volatile boolean up;

        @Subscribe
        public void on(ConnStateEvent e) {
            up |= e.getState() == ConnStateEvent.State.CONNECTED;
        }
    }

    /** What MainActivity does on start: the IM client connects. */
    static FragmentActivity connect() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Conn conn = new Conn();
        EventBus.getDefault().register(conn);
        IMClient.init(host);
        TestSupport.until(() -> conn.up);
        EventBus.getDefault().unregister(conn);
        return host;
    }

    void signIn(String phone) {
        me = SignIn.phone(phone);
        UserManager.getInstance().reset(); // drop the user cached from an earlier test, as a fresh start has none
        main = connect();
    }

    static Anchor anchor(FragmentActivity main, long uid) {
        Anchor[] got = {null};
        ServiceFactory.create(AnchorService.class).fetchAnchor(new BaseParam<>(new AnchorParam(uid))).observe(main, r -> got[0] = r.getData());
        TestSupport.until(() -> got[0] != null);
        return got[0];
    }

    LivePlayActivity enter(String phone, long anchor) {
        signIn(phone);
        EnterLiveUtils.enterLivePlay(main, main, anchor);
        return open();
    }

    LivePlayActivity open() {
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        play = Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup();
        LivePlayActivity play = this.play.get();
        TestSupport.until(() -> play.mLiveFragment.mLiveEntryData != null);
        return play;
    }

    static boolean shows(LiveFragment f, String text) {
        for (PayloadWrapper w : f.mPubAdapter.getDatas()) if (String.valueOf(w.getPayload()).contains(text)) return true;
        return false;
    }

    boolean inAudience(long lid) {
        List<LiveAudienceUser> got = new ArrayList<>();
        boolean[] done = {false};
        new LiveViewModel().fetchAudiences(10001, lid, 0, 100).observeForever(r -> {
            got.addAll(r.getData());
            done[0] = true;
        });
        TestSupport.until(() -> done[0]);
        for (LiveAudienceUser u : got) if (u.getUid() == me.getUid()) return true;
        return false;
    }

    @Test
    public void enterRoomShowsAnchorPlaysAndSubscribesThenLeaving() {
        signIn("13900030001");
        List<Anchor> hot = new ArrayList<>(List.of(anchor(main, 10001), anchor(main, 10002)));
        EnterLiveUtils.enterLivePlay(main, hot.get(0), 0, hot); // as the hot list enters a room, handing on its rooms
        LivePlayActivity play = open();
        LiveFragment f = play.mLiveFragment;
        assertEquals("Lily", f.liveNameTv.getText().toString());
        long audience = f.mLiveEntryData.getLiveFull().getLive().getAudienceCount();
        assertEquals(String.valueOf(audience), f.liveAudienceTv.getText().toString());
        PLVideoTextureView video = play.mPreviewSv;
        assertTrue(video.isPlaying());
        long lid = play.mAnchor.getLive().getLiveId();
        assertTrue(inAudience(lid));
        ApiServer.say(10001, 10004, "hello room");
        TestSupport.until(() -> shows(f, "hello room"));

        TestSupport.until(() -> play.mCoverIv.getVisibility() == View.GONE); // the first frame, the clock not moved on since
        f.getView().findViewById(R.id.live_leave_img).performClick();
        assertTrue(play.isFinishing());
        this.play.pause().stop().destroy();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the 200 ms after which the room's content was to show again
        assertNull(TopicSubscriber.sLiveSubs);
        assertFalse(video.isPlaying());
        TestSupport.until(() -> !inAudience(lid));
    }

    static SendLiveMsgDialog openChat(LiveFragment f) {
        f.getView().findViewById(R.id.live_pub_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (SendLiveMsgDialog) f.getChildFragmentManager().findFragmentByTag("liveMsgDialog");
    }

    @Test
    public void chatIsPublishedAndShownButEmptyIsNot() {
        LiveFragment f = enter("13900030002", 10001).mLiveFragment;
        SendLiveMsgDialog chat = openChat(f);
        chat.mInputEdt.setText("");
        assertFalse(chat.mSendTv.isEnabled());
        chat.mInputEdt.setText("hi from me");
        chat.mSendTv.performClick();
        TestSupport.until(() -> shows(f, "hi from me"));
    }

    @Test
    public void barrageGoesThroughServer() {
        LiveFragment f = enter("13800000001", 10002).mLiveFragment;
        TopicSubscriber.subAppTopic(); // as MainActivity does once connected: the world barrage comes on it
        SendLiveMsgDialog chat = openChat(f);
        chat.globalBarrageTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.mInputEdt.setText("to everyone");
        chat.mSendTv.performClick();
        TestSupport.until(() -> chat.mInputEdt.getText().length() == 0);
        TestSupport.until(() -> f.globalBarrage.isAnimation);
        assertEquals("to everyone", f.globalBarrage.contentTextTv.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // faded in: the text starts to move
        TestSupport.until(() -> f.globalBarrage.contentTextTv.getLayoutParams() == f.globalBarrage.layoutParams);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the room lays the moved text out
        ApiServer.publish("popo/bcast", JsonParser.parseString("{action:LIVE,data:{msgId:1,liveUid:10002,payloadType:LIVE_CHAT_WORLD,time:1,"
                + "payload:{user:{uid:10003,name:Ava,vipLevel:vip4},text:'from a duke'}}}").getAsJsonObject()); // a level-4 member's barrage
        TestSupport.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the first one stays a while, then makes way
            return "from a duke".equals(f.globalBarrage.contentTextTv.getText().toString());
        });
        assertEquals(R.drawable.bg_barrage_32_vip4, shadowOf(f.globalBarrage.contentLl.getBackground()).getCreatedFromResId());
        play.pause().stop().destroy(); // its end stops the thread that moves the text
    }

    @Test
    public void barrageWithoutBalanceOpensRechargeAndKeepsText() {
        LiveFragment f = enter("13900030003", 10002).mLiveFragment;
        SendLiveMsgDialog poor = openChat(f);
        poor.globalBarrageTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        poor.mInputEdt.setText("no coins");
        poor.mSendTv.performClick();
        TestSupport.until(() -> poor.mHost.getSupportFragmentManager().findFragmentByTag("rechargeDialog") != null);
        assertEquals("no coins", poor.mInputEdt.getText().toString());
    }

    @Test
    public void giftReducesBalanceAndShowsInRoom() {
        LivePlayActivity play = enter("13800000004", 10001);
        LiveFragment f = play.mLiveFragment;
        int[] at = {-1}; // the bottom row's gift entry, as the server lists it for viewers
        TestSupport.until(() -> {
            for (int i = 0; i < f.mLiveResourceData.size(); i++) if ("gift".equals(f.mLiveResourceData.get(i).getUrl())) at[0] = i;
            shadowOf(Looper.getMainLooper()).idle();
            return at[0] >= 0 && f.rvFunctionList.findViewHolderForAdapterPosition(at[0]) != null;
        });
        android.view.View entry = f.rvFunctionList.findViewHolderForAdapterPosition(at[0]).itemView;
        assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        slow();
        entry.performClick();
        SendGiftDialog gifts = f.sendGiftDialog;
        TestSupport.until(() -> gifts.list.get(0).currentGift != null && gifts.account != null);
        shadowOf(Looper.getMainLooper()).idle(); // the panel is laid out
        android.widget.GridView page = gifts.list.get(0).findViewById(R.id.grid_view);
        android.view.View card = page.getChildAt(0).findViewById(R.id.gift_ll); // the first gift's card, where a finger picks it
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        assertEquals(gifts.list.get(0).giftList.get(0), gifts.list.get(0).currentGift);
        long before = Long.parseLong(gifts.giftTvDiamond.getText().toString()), price = gifts.list.get(0).currentGift.getPrice()
                * gifts.giftNumList[gifts.list.get(0).giftNumIndex]; // a tap on the chosen card steps its count
        gifts.sendTv.performClick();
        TestSupport.until(() -> gifts.giftTvDiamond.getText().toString().equals(String.valueOf(before - price)));
        TestSupport.until(() -> {
            for (PayloadWrapper w : f.mPubAdapter.getDatas())
                if (w.getPayloadType() == PayloadType.LIVE_GIFT && ((LiveGift) w.getPayload()).getUser().getUid() == me.getUid()) return true;
            return false;
        });
    }

    @Test
    public void everyThirdLuckyGiftWinsTenTimesItsPriceInASuperRedPacket() {
        LiveFragment f = enter("13800000004", 10001).mLiveFragment;
        f.getView().findViewById(R.id.live_gift_img).performClick();
        SendGiftDialog gifts = f.sendGiftDialog;
        TestSupport.until(() -> gifts.list.get(0).currentGift != null && gifts.account != null);
        long before = gifts.account.getJewel(), price = gifts.list.get(0).currentGift.getPrice();
        int sent = 0;
        boolean[] landed = {false};
        f.svgView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            public void onFinished() { landed[0] = true; }
            public void onRepeat() { }
            public void onStep(int frame, double percentage) { }
        });
        while (f.mSuperRedPacketDialog == null && sent < 3) {
            Account last = gifts.account;
            gifts.sendTv.performClick();
            sent++;
            TestSupport.until(() -> gifts.account != last);
        }
        TestSupport.until(() -> f.mSuperRedPacketDialog != null && f.mSuperRedPacketDialog.tvAmount != null);
        assertEquals(10 * price + f.getString(R.string.diamond_unit), f.mSuperRedPacketDialog.tvAmount.getText().toString());
        assertEquals(before - sent * price + 10 * price, gifts.account.getJewel());
        TestSupport.until(() -> { // the red packet's animation plays to its end
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return landed[0];
        });
    }

    @Test
    public void giftWithoutBalanceOpensRecharge() {
        LiveFragment f = enter("13900030004", 10001).mLiveFragment;
        f.getView().findViewById(R.id.live_gift_img).performClick();
        SendGiftDialog gifts = f.sendGiftDialog;
        TestSupport.until(() -> gifts.list.get(0).currentGift != null);
        gifts.sendTv.performClick();
        TestSupport.until(() -> gifts.mHost.getSupportFragmentManager().findFragmentByTag("rechargeDialog") != null);
    }

    @Test
    public void closedRoomShowsFinishWithRecommendations() {
        LivePlayActivity play = enter("13900030005", 10002);
        JsonObject end = new JsonObject();
        end.addProperty("audienceCount", 7);
        ApiServer.publishLive(10002, 0, "LIVE_COMPLETE", null, end);
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(play).getNextStartedActivity()) != null);
        assertTrue(play.isFinishing());
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, next[0]).setup().get();
        assertEquals("Mia", finish.nameTv.getText().toString());
        assertTrue(finish.nameTv.isShown());
        TestSupport.until(() -> finish.recView1.itemLiveTvName != null && finish.recView1.itemLiveTvName.getText().length() > 0);
        finish.findViewById(R.id.share_wx_img).performClick();
        ShareInfo share = shadowOf(finish).getNextStartedActivity().getParcelableExtra("shareInfo");
        assertEquals("https://m.app.example/live/preview.html?uid=" + me.getUid() + "&anchorUid=10002", share.getShareLink()); // the watched anchor's room, not the viewer's
    }

    /** Past the app's double-tap guard (CommonUtils.isMultipleClicks, wall clock). */
    static void slow() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void redPacketOpensAfterFollowOnce() {
        LiveFragment f = enter("13900030006", 10002).mLiveFragment;
        TestSupport.until(() -> f.mLiveRedPacketInfo != null);
        f.getView().findViewById(R.id.rly_red).performClick();
        idle();
        RedPacketDialog packet = f.mRedPacketDialog;
        packet.llyRob.performClick();
        idle();
        TestSupport.until(packet.llyRob::isShown); // not following: the rob button stays
        slow();
        f.getView().findViewById(R.id.live_follow_img).performClick();
        TestSupport.until(() -> f.mFollowed);
        slow();
        packet.llyRob.performClick();
        TestSupport.until(() -> {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            return packet.rly03.isShown();
        });
        assertEquals("10", packet.tvAmount.getText().toString());
        TestSupport.until(() -> { // the room's line: the app puts the user's name before the text
            for (PayloadWrapper w : f.mPubAdapter.getDatas())
                if (w.getPayloadType() == PayloadType.LIVE_LUCKY_REDPACK_SYS && w.getContentShow().endsWith("&nbsp;got 10 diamonds from the red packet")) return true;
            return false;
        });
        slow();
        f.getView().findViewById(R.id.rly_red).performClick(); // opened again: the packet shows as grabbed
        RedPacketDialog again = f.mRedPacketDialog;
        TestSupport.until(() -> again.rly03.isShown());
        assertFalse(again.llyRob.isShown());
    }

    @Test
    public void missedRedPacketSaysThePacketsAreGone() {
        LiveFragment f = enter("13900030008", 10002).mLiveFragment;
        TestSupport.until(() -> f.mLiveRedPacketInfo != null);
        long lid = f.mLiveEntryData.getLiveFull().getLive().getLiveId(), lrpId = f.mLiveRedPacketInfo.getLiveRedpackId();
        for (long other : new long[]{10001, 10004, 10005}) ApiServer.as(other, "/lucky/redpack/grab", "lid", lid, "lrpId", lrpId); // the three shares go to others
        f.getView().findViewById(R.id.rly_red).performClick();
        RedPacketDialog packet = f.mRedPacketDialog;
        TestSupport.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return packet.llyFail != null && packet.llyFail.isShown();
        });
        TextView gone = packet.llyFail.findViewById(R.id.tv_packet_gone);
        assertTrue(gone.isShown());
        assertEquals(f.getString(R.string.red_packet_gone), gone.getText().toString());
    }

    @Test
    public void audienceDialogListsWhoIsInTheRoom() {
        LiveFragment f = enter("13900030007", 10001).mLiveFragment;
        slow();
        f.getView().findViewById(R.id.live_audience_tv).performClick();
        TestSupport.until(() -> f.audienceDialog != null && f.audienceDialog.mAdapter != null && !f.audienceDialog.mAdapter.getData().isEmpty());
        boolean listed = false;
        for (LiveAudienceUser u : f.audienceDialog.mAdapter.getData()) listed |= u.getUid() == me.getUid();
        assertTrue(listed);
    }
}
