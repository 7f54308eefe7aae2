/*
 * Drives the overlay of a live room shown over either a LivePushActivity or a LivePlayActivity. It
 * fills the rank, audience, anchor, family, banner and public-screen views from server responses,
 * and it runs the PK flow. PK requests go through mPKViewModel, and their LiveData results are
 * observed with this fragment as owner. A successful reply stores PKAgoraInfo and both channel
 * tokens in fields before any channel is joined. Timed follow-ups are queued on commHandler under
 * codes 100, 101, 102 and 104, and reLoad drops all of them before resetting the views for a new
 * anchor.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LivePKBoard;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.data.model.FamilyMembersModel;
import os.imlive.yoyo.data.model.PKAgoraInfo;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.PKMatch;
import os.imlive.yoyo.data.model.PlumFlowerRankModel;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.event.SystemMatchCancelEvent;
import os.imlive.yoyo.data.model.event.SystemMatchEvent;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.FamilyMembersAdapter;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.adapter.SimpleAudienceAdapter;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.MyTextView;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;

public class LiveFragment extends BaseFragment {


    /**
     * 贡献榜
     */
    @BindView(R.id.live_rank_tv)
    public AppCompatTextView liveRankTv;
    /**
     * Paired with liveRankTv. reLoad hands both views to NumberFormater.countFormatLive, so the
     * figure and its unit are written together.
     */
    @BindView(R.id.live_rank_unit_tv)
    public AppCompatTextView liveRankUnitTv;
    /**
     * 豪华榜
     */
    @BindView(R.id.live_luxurious_rank_tv)
    public AppCompatTextView liveLuxuriousRankTv;
    /**
     * Paired with liveLuxuriousRankTv in the same way as the contribution-rank pair above.
     */
    @BindView(R.id.live_luxurious_rank_unit_tv)
    public AppCompatTextView liveLuxuriousRankUnitTv;
    /**
     * 当前在线
     */
    @BindView(R.id.live_audience_tv)
    public AppCompatTextView liveAudienceTv;

    /**
     * 心心漂浮
     */
    @BindView(R.id.heart_rl)
    public LoveLikeLayout heartRl;
    /**
     * 公屏漂浮
     */
    @BindView(R.id.comm_float_layout)
    public CommFloatLayout commFloatLayout;
    /**
     * 礼物漂浮
     */
    @BindView(R.id.gift_float_layout)
    public GiftFloatLayout giftFloatLayout;
    /**
     * 礼物进度
     */
    @BindView(R.id.send_gift_progress)
    public SendGiftProgressView sendGiftProgress;

    /**
     * Every push* analytics helper passes this as the context to MobclickAgent.onEventObject.
     */
    public FragmentActivity mHost;

    /**
     * 全区广播
     */
    @BindView(R.id.global_barrage)
    public GlobalBarrage globalBarrage;
    /**
     * 礼物动画执行器
     */
    public GiftAnimationOperation giftAnimationOperation;

    @BindView(R.id.rly_pop_anchor_view)
    public RelativeLayout rlyPopAnchorView;
    @BindView(R.id.iv_pop_live_gift)
    public AppCompatImageView ivPopLiveGift;
    /**
     * banner
     */
    @BindView(R.id.live_banner)
    public LiveBanner liveBanner;
    /**
     * 公屏未读消息提示
     */
    @BindView(R.id.pub_unread_tv)
    public AppCompatTextView pubUnreadTv;
    @BindView(R.id.ml_anchor_info_layout)
    public AppCompatTextView mRank;
    @BindView(R.id.ml_anchor_info_txt)
    public AppCompatTextView mPlumFlowerRank;
    /**
     * 主播信息区域
     */
    @BindView(R.id.live_uid_tv)
    public AppCompatTextView liveUidTv;
    @BindView(R.id.live_name_tv)
    public AppCompatTextView liveNameTv;
    @BindView(R.id.live_avatar_img)
    public AppCompatImageView liveAvatarImg;
    /**
     * 家族成员
     */
    @BindView(R.id.family_members_layout)
    public LinearLayout mFamilyMembersLayout;
    @BindView(R.id.family_members_list)
    public LinearLayoutCompat mFamilyMembersList;
    @BindView(R.id.live_anchor_family_name)
    public MyTextView mFamilyName;
    /**
     * 酷炫礼物
     */
    @BindView(R.id.webp_view)
    public WebpAnimationView webpView;

    /**
     * Read only by setBanner, and only when the banner list is non-empty. A null or empty list
     * hides the banner whatever this flag says.
     */
    public boolean isShowBanner;

    /**
     * 在线列表相关
     */
    public SimpleAudienceAdapter mAudienceAdapter;
    /**
     * 家族成员相关
     */

    public FamilyMembersAdapter mFamilyMembersAdapter;
    /**
     * parseingFamilyMembers refills this list in place and then notifies mFamilyMembersAdapter.
     * The list object itself is never replaced in this class.
     */
    public List<Anchor> mFamilyMembersDatas = new ArrayList<>();
    /**
     * 公屏消息
     */
    public PubAdapter mPubAdapter;
    public LinearLayoutManager mPubLayoutManager;




    /**
     * isBottom and pubUnreadCount track the public-screen scroll state. scrollToBottom and
     * resetView both set isBottom back to true and zero the count.
     */
    public boolean isBottom = true;
    public int pubUnreadCount;
    public LiveViewModel mLiveViewModel;
    public PKViewModel mPKViewModel;
    /**
     * When this is null, sendGiftToAnchor opens the gift dialog for the current user instead of an
     * anchor.
     */
    public Anchor mAnchor;
    public PKHappyFragmentHalf mPkHappyFragmentHalf;

    /**
     * pkWin sets this to true once a PK win arrives.
     */
    public boolean mIsQuit = false;
    /**
     * pkBegin sets this to true once the PK start sequence has run.
     */
    public boolean mPk = false;
    /**
     * 连麦/PK对方主播id
     */
    public long tAnchorUid = 0;

    public PKInvite pkInvite = null;
    public PKAgoraInfo pkAgoraInfo = null;
    /**
     * pkAccept and pkGetAgoraInfo both overwrite the source and destination tokens from the latest
     * PKAgoraInfo. This happens before either join method is called, so the tokens are in place
     * when the join runs.
     */
    public AgoraChannelToken srcAgoraChannelToken = null;
    public AgoraChannelToken destAgoraChannelToken = null;
    public ArrayList<Anchor> anchorList;

    /**
     * A failed response or null data leaves the family views exactly as they were. An empty guild
     * name hides the whole family block, even when members come back.
     */
    private void parseingFamilyMembers(BaseResponse<FamilyMembersModel> resource) {
        if (resource.succeed()) {

            FamilyMembersModel data = resource.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getGuildName())) {
                    mFamilyMembersLayout.setVisibility(View.VISIBLE);
                    mFamilyName.setText(data.getGuildName());
                } else {
                    mFamilyMembersLayout.setVisibility(View.GONE);
                }

                // The list is cleared before the refill so that repeated responses don't pile up.
                // For example, two replies of 3 members each give 3 entries, not 6.
                if (mFamilyMembersDatas.size() > 0) {
                    mFamilyMembersDatas.clear();

                }
                List<Anchor> anchorList = data.getAnchorList();
                mFamilyMembersDatas.addAll(anchorList);
                // The member strip's visibility depends only on the count after the refill. For
                // example, 0 members gives GONE and 3 members gives VISIBLE.
                if (mFamilyMembersDatas.size() > 0) {
                    mFamilyMembersList.setVisibility(View.VISIBLE);
                } else {
                    mFamilyMembersList.setVisibility(View.GONE);
                }
                mFamilyMembersAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * A failed response leaves the rank text untouched. A ranking of 3 shows "第 3" and makes mRank
     * visible. A ranking of zero or below, or null data, shows "未上榜" and hides mRank.
     */
    private void parserPlumFlowerRank(BaseResponse<PlumFlowerRankModel> data) {
        if (data.succeed()) {
            PlumFlowerRankModel data1 = data.getData();
            if (data1 != null && data1.getRanking() > 0) {
                data1.getRanking();
                mPlumFlowerRank.setText("第 " + data1.getRanking());
                mRank.setVisibility(View.VISIBLE);
            } else {
                mPlumFlowerRank.setText("未上榜");
                mRank.setVisibility(View.GONE);
            }

        }
    }


    /**
     * PK接受PK
     */
    private void pkAccept() {
        // Accepts the PK from tAnchorUid for getLiveId(). On success it stores the agora info and
        // tokens, then joins the channel. Unlike type 0 in pkGetAgoraInfo, it doesn't call
        // pkBegin. Null data joins nothing, and a failure shows the server message as a toast.
        mPKViewModel.pkAccept(getLiveId(), tAnchorUid).observe(this, (Response) -> {
            if (Response.succeed()) {
                PKAgoraInfo data = Response.getData();
                pkAgoraInfo = data;
                if (pkAgoraInfo != null) {
                    srcAgoraChannelToken = pkAgoraInfo.getSrcAgoraChannelToken();
                    destAgoraChannelToken = pkAgoraInfo.getDestAgoraChannelToken();
                    joinAgoraChannel();

                }

            } else {
                FloatingApplication.getInstance().showToast(Response.getMsg());
            }
        });
    }

    private void pkBegin() {
        if (getActivity() != null) {
            if (getActivity() instanceof LivePlayActivity) {
                LivePlayActivity act = (LivePlayActivity) getActivity();
            }
        }
        // Order of the start sequence: checkOnlineTouch, queue message 100, fetch the PK anchors'
        // info, set mPk, reset the match state, dismiss the half-screen PK fragment, start the VS
        // animation, then queue message 102.
        checkOnlineTouch();

        // Message 100 fires 7 s later. pkEnd removes it only when the host is a LivePushActivity,
        // while reLoad removes it in every case.
        commHandler.sendEmptyMessageDelayed(100, 7000L);
        fetchPKAnchorsInfo(false, false);
        mPk = true;
        SystemMatchEvent event = new SystemMatchEvent(false, 0);
        // This passes the same (false, 0) match event that pkMatchCancleRequest passes after a
        // successful cancel. Once a PK begins, the match state reads the same as after a cancel.
        matchStatus(event);
        if (mPkHappyFragmentHalf != null) {
            // The half-screen fragment is dismissed only if one was created.
            mPkHappyFragmentHalf.dismiss();
        }

        initVSAnim();

        // Message 102 fires 2 s after the start, well before the 7 s message 100.
        commHandler.sendEmptyMessageDelayed(102, 2 * 1000);

    }

    /**
     * 更新进度条和火力值
     *
     * @param wrapper
     */
    private void pkBoard(PayloadWrapper wrapper) {
        // The wrapper's payload must be a LivePKBoard. Any other payload type throws
        // ClassCastException here.
        LivePKBoard payload = (LivePKBoard) wrapper.getPayload();
        long selfIncrPoint = payload.getSelfIncrPoint();
        long targetIncrPoint = payload.getTargetIncrPoint();

        // The progress bar takes the running totals, while dealwithFireUp takes only this update's
        // increments. For example, totals of 500 vs 300 with increments of 50 vs 0 feed both calls
        // from the same payload.
        setPkProgressView(payload.getSelfPoint(), payload.getTargetPoint());
        // Every board payload queues its own message 101 for five seconds later.
        commHandler.sendEmptyMessageDelayed(101, 5000);
        dealwithFireUp(selfIncrPoint, targetIncrPoint);
    }

    /**
     * 结束PK，清理工作
     */
    private void pkEnd() {
        //画面切换
        if (getActivity() != null) {
            // On the pushing side, the host runs liveOffHandle and clears its animation. The
            // pending message 100 from pkBegin is also removed.
            if (getActivity() instanceof LivePushActivity) {
                LivePushActivity act = (LivePushActivity) getActivity();
                act.liveOffHandle();
                act.clearAnim();
                commHandler.removeMessages(100);
            }
        }
        if (getActivity() != null) {
            // On the playing side, the host starts a 5000 ms exit countdown and clears its
            // animation. Message 100 is not removed on this path.
            if (getActivity() instanceof LivePlayActivity) {
                LivePlayActivity act = (LivePlayActivity) getActivity();
                act.startExitLiveCountDown(5000);
                act.clearAnim();
            }
        }
        // From here on, the steps run for every host, even when getActivity() is null. The
        // progress goes back to 0 vs 0, contributions are cleared and the PK anchors' info is
        // hidden.
        setPkProgressView(0, 0);
        //清理贡献值
        initContributionData();
        //隐藏PK主播信息
        showAnchorsInfoView(false);

    }

    /**
     * 获取连麦信息
     */
    private void pkGetAgoraInfo(long forbit, int type) {
        // Fetches agora info keyed by forbit. Whatever the type, the reply and both tokens are
        // stored first, and then type selects the join.
        mPKViewModel.fetchAgoraInfo(forbit).observe(this, (Response) -> {
            if (Response.succeed()) {
                PKAgoraInfo data = Response.getData();
                pkAgoraInfo = data;
                if (pkAgoraInfo != null) {
                    srcAgoraChannelToken = pkAgoraInfo.getSrcAgoraChannelToken();
                    destAgoraChannelToken = pkAgoraInfo.getDestAgoraChannelToken();
                    // Type 0 joins the channel and then starts the PK, in that order. Type 1
                    // refreshes the channel, and type -1 only joins. Any other type stores the
                    // tokens but joins nothing.
                    if (type == 0) {
                        joinAgoraChannel();
                        //获取成功后开始Pk
                        pkBegin();
                    } else if (type == 1) {

                        joinAgoraRefreshChannel();
                    } else if (type == -1) {
                        joinAgoraChannel();
                    }
                }
            } else {
                FloatingApplication.getInstance().showToast(Response.getMsg());
            }
        });
    }


    /**
     * PK邀请
     */
    private void pkInvite(PKInviteList model, int type) {

        // Sends a PK invite to tAnchorUid for getLiveId(). The successful reply is kept in
        // pkInvite, even when it is null. A failure shows the server message as a toast.
        mPKViewModel.pkInvite(getLiveId(), tAnchorUid).observe(this, (Response) -> {
            if (Response.succeed()) {
                PKInvite data = Response.getData();
                pkInvite = data;
                if (pkInvite != null) {
                    PKMatch match = pkInvite.getMatch();
                    if (match != null) {
                        match.getUser();
                    }
                }
            } else {
                FloatingApplication.getInstance().showToast(Response.getMsg());
            }
        });
    }

    private void pkMatchCancleRequest() {
        // On success, the local match state is reset before SystemMatchCancelEvent is posted on
        // the default EventBus. Subscribers that react to the event therefore see the cancelled
        // state already applied.
        mPKViewModel.pkMatchCancel().observe(this, (Response) -> {
            if (Response.succeed()) {
                SystemMatchEvent event = new SystemMatchEvent(false, 0);
                matchStatus(event);
                EventBus.getDefault().post(new SystemMatchCancelEvent());
            } else {
                FloatingApplication.getInstance().showToast(Response.getMsg());
            }
        });
    }

    /**
     * PK 拒绝PK
     */
    final void pkReject() {
        // Only a failure has a visible effect. A successful reject changes no field, so tAnchorUid
        // and pkInvite keep their values.
        mPKViewModel.pkReject(getLiveId(), tAnchorUid).observe(this, (Response) -> {
            if (!Response.succeed()) {
                FloatingApplication.getInstance().showToast(Response.getMsg());
            }
        });
    }

    /**
     * pk 赢得战斗
     * 稍微延迟显示动画效果
     *
     * @param wrapper
     */
    private void pkWin(PayloadWrapper wrapper) {
        // When MVP text is present, message 104 carries the wrapper and fires 1.5 s after
        // showPKWinView runs. The MVP step therefore always follows the win view. mIsQuit is set
        // either way.
        if (!TextUtils.isEmpty(wrapper.getMvpText())) {
            Message message = new Message();
            message.what = 104;
            message.obj = wrapper;
            commHandler.sendMessageDelayed(message, 1500);
        }
        showPKWinView(wrapper);
        mIsQuit = true;

    }


    /**
     * 埋点：点击发言按钮
     */
    private void pushClickRoomComment() {


        // Each analytics helper builds a one-entry map whose key equals the event id and whose
        // value is a readable label. It then reports that map under the same id via
        // MobclickAgent.onEventObject with mHost.
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_room_comment", "点击发言按钮");
        MobclickAgent.onEventObject(mHost, "click_room_comment", map);
    }

    /**
     * 埋点：点击关注按钮
     */
    private void pushClickRoomFollow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_room_follow", "点击关注按钮");
        MobclickAgent.onEventObject(mHost, "click_room_follow", map);
    }

    /**
     * 埋点：点击贡献榜按钮
     */
    private void pushClickRoomRank() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("click_room_rank", "点击贡献榜按钮");
        MobclickAgent.onEventObject(mHost, "click_room_rank", map);
    }

    /**
     * 埋点：点击分享按钮
     */
    private void pushClickRoomShare() {


        HashMap<String, Object> map = new HashMap<>();
        map.put("click_room_share", "点击分享按钮");
        MobclickAgent.onEventObject(mHost, "click_room_share", map);
    }

    /**
     * 埋点：点击每日任务按钮
     */
    private void pushClickRoomTask() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_room_task", "点击每日任务按钮");
        MobclickAgent.onEventObject(mHost, "click_room_task", map);
    }

    /**
     * 埋点：进入直播间次数
     */
    private void pushIntoLiveRoom() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("into_live_room", "进入直播间次数");
        // Like the other helpers, this one records one event per call, so calling it twice counts
        // two room entries.
        MobclickAgent.onEventObject(mHost, "into_live_room", map);
    }

    /**
     * 埋点：打开礼物弹框
     */
    private void pushOpenRommGift() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("open_room_gift", "打开礼物弹框");
        MobclickAgent.onEventObject(mHost, "open_room_gift", map);
    }

    /**
     * 埋点：点击切换大字幕次数
     */
    private void pushRoomBigSubtitleOpen() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_big_subtitle_open", "点击切换大字幕次数");
        MobclickAgent.onEventObject(mHost, "room_big_subtitle_open", map);
    }

    /**
     * 埋点：切换清晰度提示次数
     */
    private void pushRoomDefinitionReceive() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_definition_receive", "切换清晰度提示次数");
        MobclickAgent.onEventObject(mHost, "room_definition_receive", map);
    }

    /**
     * 埋点：点击切换清晰度次数
     */
    private void pushRoomDefinitionSwitch() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_definition_switch", "点击切换清晰度次数");
        MobclickAgent.onEventObject(mHost, "room_definition_switch", map);
    }

    /**
     * 埋点：点击砸蛋入口次数
     */
    private void pushRoomGoldenEggs() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_golden_eggs", "点击砸蛋入口次数次数");
        MobclickAgent.onEventObject(mHost, "room_golden_eggs", map);
    }

    /**
     * 埋点：点击幸运红包入口次数
     */
    private void pushRoomRedPacketLucky() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_red_packet_lucky", "点击幸运红包入口次数");
        MobclickAgent.onEventObject(mHost, "room_red_packet_lucky", map);
    }

    /**
     * 埋点：点击打招呼次数
     */
    private void pushRoomSayHello() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_say_hello", "点击打招呼次数");
        MobclickAgent.onEventObject(mHost, "room_say_hello", map);
    }

    /**
     * 埋点：接收到打招呼次数
     */
    private void pushRoomSayHelloReceive() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_say_hello_receive", "接收到打招呼次数");
        MobclickAgent.onEventObject(mHost, "room_say_hello_receive", map);
    }

    /**
     * 埋点：点击天降红包飘屏次数
     */
    private void pushRoomSuperPacketBubble() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_super_packet_bubble", "点击天降红包飘屏次数");
        MobclickAgent.onEventObject(mHost, "room_super_packet_bubble", map);
    }

    /**
     * 埋点：点击天降红包公屏次数
     */
    private void pushRoomSuperPacketNotice() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_super_packet_notice", "点击天降红包公屏次数");
        MobclickAgent.onEventObject(mHost, "room_super_packet_notice", map);
    }

    /**
     * 埋点：抽奖飘屏点击次数
     */
    private void pushRoomWinningBubble() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_winning_bubble", "抽奖飘屏点击次数");
        MobclickAgent.onEventObject(mHost, "room_winning_bubble", map);
    }

    /**
     * 埋点：抽奖公告点击次数
     */
    private void pushRoomWinningNotice() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("room_winning_notice", "抽奖公告点击次数");
        MobclickAgent.onEventObject(mHost, "room_winning_notice", map);
    }

    // -------------------------------------正常逻辑----------------------------------------------------

    private void reLoad(Anchor anchor) {
        // mAnchor is replaced before showAnchorInfo runs, so the anchor views are filled from the
        // new anchor.
        mAnchor = anchor;
        // A null token removes every pending callback and message. This covers PK codes 100, 101,
        // 102 and 104, so nothing queued for the previous room can fire after the switch.
        commHandler.removeCallbacksAndMessages(null);
        showAnchorInfo();
        // Both rank counters are shown as 0 until fresh data arrives for the new anchor.
        NumberFormater.countFormatLive(0L, liveRankTv,liveRankUnitTv);
        NumberFormater.countFormatLive(0L, liveLuxuriousRankTv, liveLuxuriousRankUnitTv);

        initPlumFlowerRank();
        liveAudienceTv.setText(NumberFormater.format(0L));

        // The public screen gets a new empty list, and the audience list is emptied.
        mPubAdapter.setWrappers(new ArrayList<>());
        mAudienceAdapter.setNewData(null);
        if (sendGiftProgress.getVisibility() == View.VISIBLE) {
            sendGiftProgress.setVisibility(View.GONE);
        }
        // resetView also hides the unread badge and zeroes its count, so the new room starts
        // scrolled to the bottom.
        resetView();
    }

    /**
     * 重置试图状态
     */
    private void resetView() {
        // pubUnreadTv is used without a null check, unlike the animation views below, so this must
        // run only after view binding.
        pubUnreadTv.setVisibility(View.GONE);
        pubUnreadCount = 0;
        isBottom = true;
        //重置爱心动画
        if (heartRl != null)
            heartRl.reSetAni();
        //重置公屏动画
        if (commFloatLayout != null)
            commFloatLayout.clearView();
        //重置礼物上屏动画
        if (giftFloatLayout != null)
            giftFloatLayout.reset();
        //重置全服飘屏动画
        if (globalBarrage != null)
            globalBarrage.clear();
        //GiftAnimationOperation 礼物动画队列 销毁
        if (giftAnimationOperation != null)
            giftAnimationOperation.reset();
        if (webpView != null)
            webpView.clear();

    }


    /**
     * 发送打招呼
     *
     * @param uid
     */
    private void sayHello(long uid) {
        // The greeting view is hidden once a response arrives, whether the greeting succeeded or
        // failed.
        mLiveViewModel.liveGreet(uid).observe(this, response -> {
            hideCloseSayHelloView();
        });
    }


    /**
     * 滚动到底部
     *
     * @param isReset 是否需要隐藏新消息提示
     */
    private void scrollToBottom(boolean isReset) {
        // Returns without touching the scroll state when the views are not bound yet.
        if (pubUnreadTv == null) {
            return;
        }
        if (isReset) {
            pubUnreadTv.setVisibility(View.GONE);
            pubUnreadCount = 0;
        }
        isBottom = true;
        int itemCount = mPubAdapter.getItemCount();
        // Scrolls to the last index. For example, 10 messages give position 9.
        mPubLayoutManager.scrollToPosition(itemCount - 1);
    }


    /**
     * 赠送礼物给主播
     */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void sendGiftToAnchor() {
        // Both pop views are made INVISIBLE rather than GONE, so they keep their layout space.
        // Only the gift image is null-checked.
        if (ivPopLiveGift != null) {
            ivPopLiveGift.setVisibility(View.INVISIBLE);
            rlyPopAnchorView.setVisibility(View.INVISIBLE);
        }
        // The gift target falls back to the logged-in user from UserManager when there is no
        // anchor. Otherwise it is the anchor's user base.
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            showGiftDialog(user.getUid(), user.getName());
        } else {

            showGiftDialog(mAnchor.getUserBase().getUid(), mAnchor.getUserBase().getName());
        }
    }


    /**
     * 设置主播信息
     *
     * @param rid
     * @param bid
     * @param name
     * @param photo
     */
    private void setAnchor(long rid, long bid, String name, String photo) {
        // The R.string.uid format must accept one long argument. bid is preferred whenever it is
        // positive. For example, rid 1001 with bid 88 shows 88, and with bid 0 it shows 1001.
        String string = getString(R.string.uid);
        liveUidTv.setText(String.format(string, rid));

        if (bid > 0) {
            liveUidTv.setText(String.format(string, bid));
        } else {
            liveUidTv.setText(String.format(string, rid));
        }

        liveNameTv.setText(name);
        // The avatar is loaded as a circle, with R.drawable.comm_head_round passed as its default
        // image.
        ImageLoader.loadCircle(getActivity(), photo, liveAvatarImg, R.drawable.comm_head_round);

    }


    /**
     * 设置Banner
     *
     * @param banners
     */

    private void setBanner(List<Banner> banners) {
        // The host activity is set on the banner even when the list is empty and the banner ends
        // up hidden.
        liveBanner.setFragmentActivity(getActivity());
        if (banners != null && banners.size() > 0) {

            // isShowBanner only controls visibility. The images are still set and start(5 * 1000)
            // is still called when the flag is false.
            if (isShowBanner) {
                liveBanner.setVisibility(View.VISIBLE);
            } else {
                liveBanner.setVisibility(View.GONE);
            }
            liveBanner.setImageList(banners);
            liveBanner.start(5 * 1000);
        } else {
            liveBanner.setVisibility(View.GONE);
        }

    }


}
