package os.imlive.yoyo.ui.live.fragment;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PKAgoraInfo;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.adapter.AudienceVSAdapter;
import os.imlive.yoyo.ui.live.adapter.FamilyMembersAdapter;
import os.imlive.yoyo.ui.live.adapter.LiveResourceAdapter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.adapter.SimpleAudienceAdapter;
import os.imlive.yoyo.ui.live.dialog.AnchorMoreDialog;
import os.imlive.yoyo.ui.live.dialog.AudienceDialog;
import os.imlive.yoyo.ui.live.dialog.CommonWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.ContributionDialog;
import os.imlive.yoyo.ui.live.dialog.LiveSystemGiftDialog;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.PlumFlowerRankDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.SuperRedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.LiveSlideView;
import os.imlive.yoyo.ui.live.widget.MyTextView;
import os.imlive.yoyo.ui.live.widget.NewUserGuideView;
import os.imlive.yoyo.ui.live.widget.PKMatchPopupWindow;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentHalf;
import os.imlive.yoyo.ui.rank.dialog.LiveRankDialog;
import os.imlive.yoyo.ui.widget.PKProgressView;
import os.imlive.yoyo.ui.widget.SignInResultDialog;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.PKUserInfoDialog;
import os.imlive.yoyo.ui.widget.dialog.ReturnPackageDialog;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.svgaImageView_PKStart)
    public SVGAImageView svgView;

    @BindView(R.id.giftRewardAnimationView_live)
    public GiftAnimationItemView giftAnimationItemView1;

    @BindView(R.id.giftAnimationItemView2)
    public GiftAnimationItemView giftAnimationItemView2;

    @BindView(R.id.giftAnimationItemView3)
    public GiftAnimationItemView giftAnimationItemView3;

    @BindView(R.id.giftFloatLayout)
    public GiftFloatLayout giftFloatLayout;

    @BindView(R.id.popAnchorRl)
    public RelativeLayout rlyPopAnchorView;

    @BindView(R.id.ivPopAnchorHead)
    public CircleImageView ivPopAnchorHead;

    @BindView(R.id.ivPopGift)
    public AppCompatImageView ivPopGift;

    @BindView(R.id.ivPopLiveGift)
    public AppCompatImageView ivPopLiveGift;

    @BindView(R.id.fl_red_fire_num_add)
    public FrameLayout flRedFireNumAdd;

    @BindView(R.id.fl_blue_fire_num_add)
    public FrameLayout flBlueFireNumAdd;

    @BindView(R.id.audienceFlA)
    public FrameLayout flAudienceA;

    @BindView(R.id.audienceFlB)
    public FrameLayout flAudienceB;
    @BindView(R.id.fl_pk_keyboard)
    public FrameLayout flPkKeyboard;
    @BindView(R.id.fl_pk_right)
    public FrameLayout flPKRight;
    @BindView(R.id.pb_bar)
    public ProgressBar pbBar;
    @BindView(R.id.chTime)
    public Chronometer chTime;
    public final int MIN_DELAY_TIME = 700;
    public static final int HANDLE_PK_TOUCH = 100;
    public static final int HANDLE_UPDATE_CONTRIBUTION = 101;
    public static final int HANDLE_INIT_VS_SHOW_CONTRIBUTION = 102;
    public static final int HANDLE_SWITCH_CAMERA = 103;
    public static final int HANDLE_MVP_MSG_SHOW = 104;
    public static final int HANDLE_PK_COUNT_TIMER = 105;
    public static final int HANDLE_PK_INVITED = 106;
    public static final int HANDLE_WAIT_TIME = 107;
    public static final int HANDLE_GLOBAL_TIME = 108;

    public boolean mPushConnectSucceed = true;
    public boolean mPlayerSucceed = true;
    public boolean mIMConnectSucceed = true;

    public long lastClickTime;

    public long mAudienceCount;

    public int position;
    public String chatContent = "";
    public int chatType;
    public AnchorMoreDialog mAnchorMoreDialog;

    public int pubUnreadCount;

    public RedPacketDialog mRedPacketDialog;

    public SuperRedPacketDialog mSuperRedPacketDialog;

    public boolean isShowRedPacket;


    @BindView(R.id.rlyRes)
    public RelativeLayout rlyRes;


    @BindView(R.id.rlyRes01)
    public RelativeLayout rlyRes01;

    @BindView(R.id.rlyRes02)
    public RelativeLayout rlyRes02;

    @BindView(R.id.rlyActivity)
    public RelativeLayout rlyActivityView;

    @BindView(R.id.rlyImg)
    public RelativeLayout rlyImgView;

    @BindView(R.id.rlyUserIm)
    public RelativeLayout rlyUserIm;

    @BindView(R.id.rlPkLayout)
    public RelativeLayout rlPkLayout;

    @BindView(R.id.flActivity)
    public FrameLayout flActivity;
    @BindView(R.id.llyTop)
    public LinearLayout llyTop;

    @BindView(R.id.rlyRedpackTop)
    public LinearLayout llyRedpackTop;

    @BindView(R.id.webpView)
    public WebpAnimationView webpView;

    @BindView(R.id.giftRewardWebpRl)
    public RelativeLayout giftRewardWebpRl;
    @BindView(R.id.giftRewardAnimationRl)
    public RelativeLayout giftRewardAnimationRl;

    @BindView(R.id.llyChangeBitrate)
    public LinearLayout llyChangeBitrate;
    @BindView(R.id.llyChangeBitrateSuccess)
    public LinearLayout llyChangeBitrateSuccess;
    @BindView(R.id.llyChangeBitrateCenter)
    public LinearLayout llyChangeBitrateCenter;
    @BindView(R.id.liveReconnectTv)
    public AppCompatTextView liveReconnectTv;

    @BindView(R.id.evl_live_enter)
    public EnterLiveAnimationView enterAnimation;
    public boolean isShowBanner = false;
    public boolean isShowActivity = false;

    @BindView(R.id.liveFollowImg)
    public AppCompatImageView liveFollowImg;

    @BindView(R.id.fb_activity)
    public SimpleDraweeView fbvPkMatch;


    @BindView(R.id.rl_gift)
    public RelativeLayout rlGift;


    @BindView(R.id.rl_pk_icons)
    public RelativeLayout mRlPKIcons;


    @BindView(R.id.iv_activity)
    public SimpleDraweeView ivActivity;

    @BindView(R.id.iv_pk_vs)
    public ImageView ivPkVs;

    @BindView(R.id.iv_activity1)
    public AppCompatImageView ivActivity1;

    @BindView(R.id.liveBanner)
    public LiveBanner liveBanner;

    @BindView(R.id.tvRedNum)
    public TextView tvRedNum;

    @BindView(R.id.tvRedNum01)
    public TextView tvRedNum01;


    @BindView(R.id.commFloatLayout)
    public CommFloatLayout commFloatLayout;

    @BindView(R.id.live_slideView)
    public LiveSlideView slideView;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    @BindView(R.id.tv_timertask)
    public TextView mTvTimertask;

    @BindView(R.id.tvCommunicate)
    public TextView tvCommunicate;

    @BindView(R.id.fbRedPacket)
    public SimpleDraweeView ivRedPacket;

    @BindView(R.id.liveBlueFireImg)
    public AppCompatImageView ivAnchorIm;
    @BindView(R.id.tvAnchorNameA)
    public AppCompatTextView tvAnchorNameA;
    @BindView(R.id.iv_pk_follow)
    public AppCompatImageView ivPkFollow;
    @BindView(R.id.rv_audience_f)
    public RecyclerView mRvAudienceA;
    @BindView(R.id.ivAudienceAceA)
    public AppCompatImageView ivAudienceAceA;
    @BindView(R.id.img_close)
    public AppCompatImageView livePkImgExit;
    @BindView(R.id.iv_pk_followed)
    public AppCompatImageView ivPkFollowed;
    @BindView(R.id.liveRedFireImg)
    public AppCompatImageView ivPk;
    @BindView(R.id.pk_img02)
    public AppCompatImageView mLivePkImg;
    @BindView(R.id.audiencerv_f)
    public RecyclerView mRvAudienceB;
    @BindView(R.id.ivAudienceAceB)
    public AppCompatImageView ivAudienceAceB;
    @BindView(R.id.tvAnchorNameB)
    public AppCompatTextView tvAnchorNameB;

    @BindView(R.id.tl_pk)
    public FrameLayout flMatchPk;

    @BindView(R.id.pkProgress)
    public PKProgressView mPkProgressView;

    @BindView(R.id.fl_pk_progress)
    public RelativeLayout flPkProgress;

    public List<LiveResourceInfo> mLiveResourceData;
    public LiveResourceAdapter mLiveResourceAdapter;
    public LiveResourceInfo mResourceData, mSetResourceData;
    public ArrayList<Anchor> anchorList;
    public int function;

    @BindView(R.id.rvPublicMsg)
    public RecyclerView livePubRv;

    public PubAdapter mPubAdapter;
    public LinearLayoutManager mPubLayoutManager;

    @BindView(R.id.rvfunction)
    public RecyclerView rvFunctionList;

    @BindView(R.id.rlPublic)
    public RelativeLayout livePubRl;

    @BindView(R.id.pubUnreadTv)
    public AppCompatTextView pubUnreadTv;

    @BindView(R.id.tvPublic)
    public AppCompatTextView livePubTv;

    @BindView(R.id.rlContent)
    public RelativeLayout contentRl;

    @BindView(R.id.rlRealContent)
    public FrameLayout realContentRl;

    @BindView(R.id.tvProgress)
    public TextView tvProgress;

    @BindView(R.id.ivProgress)
    public AppCompatImageView ivProgress;

    @BindView(R.id.sendGiftProgress)
    public SendGiftProgressView sendGiftProgress;

    @BindView(R.id.audienceTv)
    public AppCompatTextView liveAudienceTv;

    @BindView(R.id.rvAudience)
    public RecyclerView liveAudienceRv;

    @BindView(R.id.nameTv)
    public AppCompatTextView liveNameTv;

    @BindView(R.id.uidTv)
    public AppCompatTextView liveUidTv;

    @BindView(R.id.rankTv)
    public AppCompatTextView liveRankTv;

    @BindView(R.id.luxuriousRankTv)
    public AppCompatTextView liveLuxuriousRankTv;

    @BindView(R.id.rankUnitTv)
    public AppCompatTextView liveRankUnitTv;

    @BindView(R.id.luxuriousRankUnitTv)
    public AppCompatTextView liveLuxuriousRankUnitTv;

    @BindView(R.id.llyFire)
    public LinearLayout llFire;

    @BindView(R.id.globalBarrage)
    public GlobalBarrage globalBarrage;

    @BindView(R.id.avatarImg)
    public AppCompatImageView liveAvatarImg;

    @BindView(R.id.followImg)
    public AppCompatImageView liveGiftImg;

    @BindView(R.id.operateLl)
    public LinearLayout liveOperateLl;

    @BindView(R.id.heartRl)
    public LoveLikeLayout heartRl;

    @BindView(R.id.tv_follow)
    public AppCompatTextView tvFollow;

    @BindView(R.id.im_uid)
    public AppCompatTextView tvName;

    @BindView(R.id.fbv_pk_vs)
    public SimpleDraweeView fbvPkVs;

    @BindView(R.id.tv_close_font)
    public AppCompatTextView tvCloseFont;

    @BindView(R.id.mRank)
    public AppCompatTextView mRank;

    @BindView(R.id.mPlumFlowerRank)
    public AppCompatTextView mPlumFlowerRank;

    public RelationViewModel mRelationViewModel;

    public LiveViewModel mLiveViewModel;

    public PKViewModel mPKViewModel;

    @BindView(R.id.rl_say_hello)
    public LinearLayout llySayHello;

    @BindView(R.id.img_my_nead)
    public CircleImageView ivSayHelloNead;

    @BindView(R.id.tv_say_hello_msg)
    public AppCompatTextView tvSyaHelloMsg;

    @BindView(R.id.tv_say_hello_name)
    public AppCompatTextView tvSayHelloName;

    @BindView(R.id.tv_30seconds)
    public AppCompatTextView tv30Seconds;

    public GiftAnimationOperation giftAnimationOperation;

    public ReturnPackageDialog returnPackageDialog;

    public boolean isNetControlOpen;


    public boolean isKeyBordOpen = false;

    public PKHappyFragmentHalf mPkHappyFragmentHalf;


    public long mPkId = 0;

    public boolean intoLive;

    public MsgFragmentHalf msgFragmentHalf;

    public UserMoreDialog dialog;

    public UserBase userBase;


    @BindView(R.id.llFollow)
    public LinearLayout llFollow;

    public PlumFlowerRankDialog plumFlowerRankDiaolog;
    public boolean isNewUser;
    public boolean isNewUserHint;
    public NewUserGuideView newUserGuideView;
    public boolean isTouch = false;

    public AudienceVSAdapter mAudienceVSAdapterA, mAudienceVSAdapterB;
    public SimpleAudienceAdapter mAudienceAdapter;

    @BindView(R.id.itemAudienceSimpleIvAvatarA)
    public AppCompatImageView itemAudienceSimpleIvAvatarA;

    @BindView(R.id.itemAudienceSimpleIvAvatarB)
    public AppCompatImageView itemAudienceSimpleIvAvatarB;

    public String mAvatarA;

    public String mAvatarB;
    public RelativeLayout.LayoutParams ivPkParams;
    public int keyBordHeight;
    public PKMatchPopupWindow mPkPopupWindow;
    public int height1;
    public int height2;
    public int height3;

    public long sayHelloId;
    public UserViewModel mUserViewModel;
    public boolean isBottom = true;
    public FragmentActivity mHost;

    public Typeface mTypeface;

    public int showStatus;

    @BindView(R.id.plumFlowerRankLayout)
    public LinearLayout plumFlowerRankLayout;

    @BindView(R.id.rvFamilyMembers)
    public RecyclerView mFamilyMembersView;

    @BindView(R.id.rlyFamilyMembers)
    public RelativeLayout mLlyFamilyMembersView;

    @BindView(R.id.llContribution)
    public LinearLayout mLlcontribution;

    @BindView(R.id.llyVsAnchorLeft)
    public LinearLayout llVsAnchorLeft;

    @BindView(R.id.llyVsAnchorRight)
    public LinearLayout llVsAnchorRight;

    @BindView(R.id.familyMembers)
    public LinearLayoutCompat mFamilyMembersList;

    @BindView(R.id.familyMembersLayout)
    public LinearLayout mFamilyMembersLayout;

    @BindView(R.id.family_name)
    public MyTextView mFamilyName;

    public FamilyMembersAdapter mFamilyMembersAdapter;
    public LinearLayoutManager mFamilyMembersManager;
    public List<Anchor> mFamilyMembersDatas = new ArrayList<>();
    public PKUserInfoDialog pkUserInfoDialog = null;
    public View mProsView;
    public Anchor mAnchor;

    public CommonWebViewDialog activityDialog;

    public ContributionDialog mContributionDialog;
    public SendGiftDialog sendGiftDialog;
    public LiveSystemGiftDialog systemGiftDialog;
    public NewUserGiftDialog newUserGiftDialog;
    public AudienceDialog audienceDialog;
    public LiveRankDialog liveRankDialog;
    public CommDialog commDialog;

    public boolean isGetTrueLoveUrl;

    public CountDownTimer mTimer;
    public CountDownTimer mPopTimer;
    public CountDownTimer mChangeBitrateTimer;
    public long mLrpId;

    public boolean mIsQuit = false;
    public boolean mIsMatching = false;
    public boolean isBlack = false;
    public boolean mPk = false;
    public CountDownTimer mSystemMatchCountDownTimer;


    public long tAnchorUid = 0;

    public TimerCountPK mTimerCountPK;


    public SignInResultDialog mSignInResultDialog;

    public LiveRedPacketInfo mLiveRedPacketInfo;

    public boolean isAnchor;

    public LiveGift mLiveGift;

    public CountDownTimer mExitLiveCountDownTimer;

    public CountDownTimer mCommonTimer;

    public boolean isNet;


    public LiveEntryData mLiveEntryData;

    public PKInvite pkInvite = null;
    public PKAgoraInfo pkAgoraInfo = null;
    public AgoraChannelToken srcAgoraChannelToken = null;
    public AgoraChannelToken destAgoraChannelToken = null;
    public AgoraChannelToken agoraVoiceChannelToken = null;
    public long currentMillis = 0;

    public long tAnchorId = 0;

    public long reAnchorId = -1;


    public int pkRightY = 0;
    public int height = 186;

    public boolean mFollowed;

    public long lastAddLikeTime;

    public SVGAParser mSVGAParser;


    //点击观众头像
    public OnUserClickListener onUserClickListener = new OnUserClickListener() {
        @Override
        public void onUserClick(long uid) {
            if (isFastClick()){
                return;
            }

            showProfileDialog(getLiveId(),false,uid);
        }
    };

    public LiveSlideView.SlideListener slideListener = new LiveSlideView.SlideListener() {
        @Override
        public void pkRightClick() {
            if (isFastClick()) {
                return;
            }
            if (getActivity() != null && getActivity() instanceof LivePlayActivity && mPk) {
                entryNewLiveRoom(true, tAnchorId);
            }
        }

        @Override
        public void priseClick() {
            addPraise(1);
            addPraiseRequest();
        }

        @Override
        public void reEntryRoom(Anchor anchor) {
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) getActivity()).clearAnim();
            }
            reLoad(anchor);
            fetchPKAnchorsInfo(true, true);
        }

        @Override
        public void slideLeftShow() {
            realContentRl.setVisibility(View.VISIBLE);
            flPkKeyboard.setVisibility(View.VISIBLE);
        }

        @Override
        public void slideRightHide() {
            realContentRl.setVisibility(View.GONE);
            flPkKeyboard.setVisibility(View.GONE);
        }
    };

    // Position of the new-user gift counted from the end of the resource list, -1 if absent
    private int UserGiftPopPosition() {
        for (LiveResourceInfo info : mLiveResourceData) {
            if ("new_user_gift".equals(info.getUrl())) {
                return mLiveResourceData.size() - 1 - mLiveResourceData.indexOf(info);
            }
        }
        return -1;
    }

    private void addLiveMsg(PayloadWrapper wrapper) {

        mPubAdapter.addData(wrapper);
        if (isBottom) {
            scrollToBottom(false);

        } else {
            pubUnreadCount++;
            pubUnreadTv.setVisibility(View.VISIBLE);
            pubUnreadTv.setText(pubUnreadCount + "条" + getString(R.string.unread_msg));

        }


    }

    private void addLiveHistoryMsg(List<PayloadWrapper> wrappers) {
        mPubAdapter.addAll(wrappers);
       new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom(true);
            }
        }, 1000);
    }

    private void addLiveGliftMsg(PayloadWrapper wrapper) {

        //连击数量相同去重
        if (isExist(wrapper)) {
            mPubAdapter.notifyDataSetChanged();
        } else {
            LiveGift payload = (LiveGift) wrapper.getPayload();
            payload.setGiftCount(payload.getLoopCount());

            wrapper.setContentShow(HtmlContentUtils.getGiftHtml(payload));
            mPubAdapter.addData(wrapper);
            if (isBottom) {
                scrollToBottom(false);

            } else {
                pubUnreadCount++;
                pubUnreadTv.setVisibility(View.VISIBLE);
                pubUnreadTv.setText(pubUnreadCount + "条" + getString(R.string.unread_msg));

            }
        }
    }

    private void addPraise(int count) {
        heartRl.addLove(count);
    }
    private void addPraiseRequest() {
        if (lastAddLikeTime == 0 || Math.abs(System.currentTimeMillis() - lastAddLikeTime) > 30000) {
            lastAddLikeTime = System.currentTimeMillis();
            //发送点赞

            mLiveViewModel.likeOperation(getLiveId()).observe(this, response -> {
                System.out.println("addPraiseRequest");
            });
        }


    }

    private String buildShareContent(String nick, long id) {
        String str = "【content】性感主播在等你，一起来YoYo偶遇吧>";
        return str.replace("content", new StringBuffer().append(nick == null ? "" : nick).append("  ID：").append(id).toString());
    }
}
