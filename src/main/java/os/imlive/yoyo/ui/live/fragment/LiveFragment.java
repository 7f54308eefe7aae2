package os.imlive.yoyo.ui.live.fragment;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lorbevia.im.util.EventBusUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;
import f.b0.a.a_2;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.UrlConfig;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PKLidParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.PKService;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveAudience;
import os.imlive.yoyo.data.im.payload.live.LiveChat;
import os.imlive.yoyo.data.im.payload.live.LiveChatBarrage;
import os.imlive.yoyo.data.im.payload.live.LiveDiamond;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveGiftList;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.im.payload.live.LiveHistoryChat;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.data.im.payload.live.LivePKBoard;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LivePKMVP;
import os.imlive.yoyo.data.im.payload.live.LivePKMVPReal;
import os.imlive.yoyo.data.im.payload.live.LiveSlide;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.data.im.payload.live.LiveUser;
import os.imlive.yoyo.data.im.topic.live.LiveAckTopic;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.AgoraChannelToken;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.CountDownTimerType;
import os.imlive.yoyo.data.model.FamilyMembersModel;
import os.imlive.yoyo.data.model.GiftSend;
import os.imlive.yoyo.data.model.IMState;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveFull;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.data.model.LivePlayerState;
import os.imlive.yoyo.data.model.LivePushState;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.LuckyRedpackInfo;
import os.imlive.yoyo.data.model.PKAgoraInfo;
import os.imlive.yoyo.data.model.PKAnchorsInfo;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.PKContributionList;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.PKInviteInfo;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.PKMatch;
import os.imlive.yoyo.data.model.PlumFlowerRankModel;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.WeChatPayBean;
import os.imlive.yoyo.data.model.event.AgoraCDNEvent;
import os.imlive.yoyo.data.model.event.BackSingleEvent;
import os.imlive.yoyo.data.model.event.DismissCameraEvent;
import os.imlive.yoyo.data.model.event.LivePlayPKStatusEvent;
import os.imlive.yoyo.data.model.event.PKInviteEvent;
import os.imlive.yoyo.data.model.event.SystemMatchCancelEvent;
import os.imlive.yoyo.data.model.event.SystemMatchEvent;
import os.imlive.yoyo.data.model.manager.IMStateLiveData;
import os.imlive.yoyo.data.model.manager.LivePlayerStateLiveData;
import os.imlive.yoyo.data.model.manager.LivePushStateLiveData;
import os.imlive.yoyo.data.model.manager.UnreadCountLiveData;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.home.activity.PublishDynamicActivity;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LiveBaseActivity;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.AudienceVSAdapter;
import os.imlive.yoyo.ui.live.adapter.FamilyMembersAdapter;
import os.imlive.yoyo.ui.live.adapter.LiveResourceAdapter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.adapter.SimpleAudienceAdapter;
import os.imlive.yoyo.ui.live.dialog.AnchorMoreDialog;
import os.imlive.yoyo.ui.live.dialog.AudienceDialog;
import os.imlive.yoyo.ui.live.dialog.BeautySettingDialog;
import os.imlive.yoyo.ui.live.dialog.CommonWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.ContributionDialog;
import os.imlive.yoyo.ui.live.dialog.FollowSuccessDialog;
import os.imlive.yoyo.ui.live.dialog.LiveFollowGuideDialog;
import os.imlive.yoyo.ui.live.dialog.LiveGuideDialog;
import os.imlive.yoyo.ui.live.dialog.LiveSystemGiftDialog;
import os.imlive.yoyo.ui.live.dialog.LiveTaskDialog;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.PlumFlowerRankDialog;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.dialog.SendLiveMsgDialog;
import os.imlive.yoyo.ui.live.dialog.ShareLiveDialog;
import os.imlive.yoyo.ui.live.dialog.SuperRedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.CenterMultipleView500;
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
import os.imlive.yoyo.ui.widget.LinearItemDecoration;
import os.imlive.yoyo.ui.widget.PKProgressView;
import os.imlive.yoyo.ui.widget.SignInResultDialog;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.PKUserInfoDialog;
import os.imlive.yoyo.ui.widget.dialog.ReturnPackageDialog;
import os.imlive.yoyo.util.CommonUtils;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.LogUtil;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.PayUtils;
import os.imlive.yoyo.util.StringUtils;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.svgaImageView_PKStart)
    public SVGAImageView svgView;

    @BindView(R.id.giftRewardAnimationView_live)
    public GiftAnimationItemView giftAnimationItemView1;

    @BindView(R.id.giftAnimationItemView2)
    public GiftAnimationItemView giftAnimationItemView2;

    @BindView(R.id.giftAnimationItemView3)
    public GiftAnimationItemView giftAnimationItemView3;

    /**
     * 礼物漂浮
     */
    @BindView(R.id.gift_float_layout)
    public GiftFloatLayout giftFloatLayout;

    @BindView(R.id.rly_pop_anchor_view)
    public RelativeLayout rlyPopAnchorView;

    @BindView(R.id.ivPopAnchorHead)
    public CircleImageView ivPopAnchorHead;

    /**
     * ButterKnife fills these view fields when the layout is bound, so they are null before
     * binding and every show method below that touches them relies on the view already existing.
     */
    @BindView(R.id.iv_pop_gift)
    public AppCompatImageView ivPopGift;

    @BindView(R.id.iv_pop_live_gift)
    public AppCompatImageView ivPopLiveGift;

    @BindView(R.id.fl_red_fire_num_add)
    public FrameLayout flRedFireNumAdd;

    /**
     * 火力数字增加的展示区域
     */
    @BindView(R.id.fl_blue_fire_num_add)
    public FrameLayout flBlueFireNumAdd;

    @BindView(R.id.fl_audience_a)
    public FrameLayout flAudienceA;

    @BindView(R.id.fl_audience_b)
    public FrameLayout flAudienceB;
    @BindView(R.id.fl_pk_keyboard)
    public FrameLayout flPkKeyboard;
    @BindView(R.id.fl_pk_right)
    public FrameLayout flPKRight;
    @BindView(R.id.pb_bar)
    public ProgressBar pbBar;
    /**
     * ButterKnife-bound views; they can be null once the view is gone, which is why onDestroyView
     * tests each one before clearing it.
     */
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

    /**
     * All three flags start true, so no connection tip reflects a failure before the first state
     * event arrives.
     *
     * The three connection flags start true, so no reconnect tip shows until some path reports a
     * failure; showConnectTips shows the tip as soon as any one of them is false.
     */
    public boolean mPushConnectSucceed = true;
    public boolean mPlayerSucceed = true;
    public boolean mIMConnectSucceed = true;

    public long lastClickTime;

    /**
     * Seeded from the entry's Live and then replaced by each audience payload; the same value is
     * forwarded to audienceDialog when one is open.
     *
     * Count passed to the audience dialog each time it is shown.
     */
    public long mAudienceCount;

    /**
     * Filled from the "position" and "function" arguments, with 0 as the default for both.
     */
    public int position;
    /**
     * Starts empty, so the first message dialog opens with no draft.
     */
    // 聊天内容
    public String chatContent = "";
    /**
     * Draft chat mode, written back by the message dialog's updateContent and handed to the next
     * SendLiveMsgDialog, so an unsent message and its mode survive closing the dialog.
     */
    public int chatType;
    /**
     * 弹出主播更多 对话框
     */
    public AnchorMoreDialog mAnchorMoreDialog = null;

    // 未读数量
    public int pubUnreadCount;

    // 红包的样式
    /**
     * 弹出领取红包对话框
     */
    public RedPacketDialog mRedPacketDialog;

    public SuperRedPacketDialog mSuperRedPacketDialog;

    /**
     * When false, getAllLiveRedPacket returns at once, which also ends its self-rescheduling loop
     * on the next retry.
     *
     * isShowRedPacket and isShowBanner are reset to false on each successful advertisement
     * response and set again per matching entry.
     */
    public boolean isShowRedPacket;


    @BindView(R.id.rlyRes)
    public RelativeLayout rlyRes;


    /**
     * Red packet views: rlyRes shows progress, rlyRes01 a countdown, rlyRes02 the status 2 or
     * expired state.
     */
    @BindView(R.id.rlyRes01)
    public RelativeLayout rlyRes01;

    @BindView(R.id.rlyRes02)
    public RelativeLayout rlyRes02;

    @BindView(R.id.rly_activity_view)
    public RelativeLayout rlyActivityView;

    @BindView(R.id.rlyImg)
    public RelativeLayout rlyImgView;

    @BindView(R.id.rlyUserIm)
    public RelativeLayout rlyUserIm;

    @BindView(R.id.rl_pk_layout)
    public RelativeLayout rlPkLayout;

    @BindView(R.id.fl_activity)
    public FrameLayout flActivity;
    @BindView(R.id.lly_top)
    public LinearLayout llyTop;

    @BindView(R.id.rlyRedpackTop)
    public LinearLayout llyRedpackTop;

    /**
     * 酷炫礼物
     */
    @BindView(R.id.webp_view)
    public WebpAnimationView webpView;

    @BindView(R.id.gift_reward_webp_rl)
    public RelativeLayout giftRewardWebpRl;
    @BindView(R.id.gift_reward_animation_rl)
    public RelativeLayout giftRewardAnimationRl;

    // 切换码率提示
    @BindView(R.id.llyChangeBitrate)
    public LinearLayout llyChangeBitrate;
    @BindView(R.id.llyChangeBitrateSuccess)
    public LinearLayout llyChangeBitrateSuccess;
    @BindView(R.id.llyChangeBitrateCenter)
    public LinearLayout llyChangeBitrateCenter;
    @BindView(R.id.live_reconnect_tv)
    public AppCompatTextView liveReconnectTv;

    @BindView(R.id.enter_animation)
    public EnterLiveAnimationView enterAnimation;
    /**
     * Read only by setBanner, and only when the banner list is non-empty. A null or empty list
     * hides the banner whatever this flag says.
     *
     * isShowBanner decides whether the banner returns when the gift progress view hides;
     * isShowRedPacket gates setRedPacketData as a whole.
     */
    public boolean isShowBanner = false;
    public boolean isShowActivity = false;

    @BindView(R.id.live_follow_img)
    public AppCompatImageView liveFollowImg;

    @BindView(R.id.fbv_pk_match)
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

    /**
     * banner
     */
    @BindView(R.id.live_banner)
    public LiveBanner liveBanner;

    @BindView(R.id.tvRedNum)
    public TextView tvRedNum;

    @BindView(R.id.tvRedNum01)
    public TextView tvRedNum01;


    /**
     * 公屏漂浮
     */
    @BindView(R.id.comm_float_layout)
    public CommFloatLayout commFloatLayout;

    //竖直滑动类
    @BindView(R.id.slide_view)
    public LiveSlideView slideView;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_timertask)
    public TextView mTvTimertask;

    @BindView(R.id.tvCommunicate)
    public TextView tvCommunicate;

    @BindView(R.id.iv_red_packet)
    public SimpleDraweeView ivRedPacket;

    @BindView(R.id.iv_anchor_im)
    public AppCompatImageView ivAnchorIm;
    @BindView(R.id.tv_anchor_name_a)
    public AppCompatTextView tvAnchorNameA;
    @BindView(R.id.iv_pk_follow)
    public AppCompatImageView ivPkFollow;
    @BindView(R.id.rv_audience_a)
    public RecyclerView mRvAudienceA;
    @BindView(R.id.iv_audience_ace_a)
    public AppCompatImageView ivAudienceAceA;
    @BindView(R.id.live_pk_img_exit)
    public AppCompatImageView livePkImgExit;
    @BindView(R.id.iv_pk_followed)
    public AppCompatImageView ivPkFollowed;
    @BindView(R.id.iv_pk)
    public AppCompatImageView ivPk;
    //PK图标
    @BindView(R.id.live_pk_img)
    public AppCompatImageView mLivePkImg;
    @BindView(R.id.rv_audience_b)
    public RecyclerView mRvAudienceB;
    @BindView(R.id.iv_audience_ace_b)
    public AppCompatImageView ivAudienceAceB;
    @BindView(R.id.tv_anchor_name_b)
    public AppCompatTextView tvAnchorNameB;

    @BindView(R.id.fl_match_pk)
    public FrameLayout flMatchPk;

    @BindView(R.id.pk_progress_view)
    public PKProgressView mPkProgressView;

    @BindView(R.id.fl_pk_progress)
    public RelativeLayout flPkProgress;

    /**
     * Function-row entries with any pk entry removed; the adapter and the click handler index this
     * same instance by position, so it is refilled in place rather than replaced.
     *
     * Resource entries matched by url; the "gift" and "news" entries are found by exact string
     * match.
     *
     * Scanned by showUserGiftPop. A null list counts as having no new-user gift.
     */
    public List<LiveResourceInfo> mLiveResourceData;
    public LiveResourceAdapter mLiveResourceAdapter;
    /**
     * The entry whose url is more; it also stays in mLiveResourceData.
     *
     * mResourceData must hold at least one child or showMoreDialog does nothing; mSetResourceData
     * is the settings list built lazily once and reused.
     */
    public LiveResourceInfo mResourceData, mSetResourceData;
    /**
     * When non-null, the slide view receives this list and the position index as its starting
     * point; when null it receives neither.
     */
    public ArrayList<Anchor> anchorList;
    public int function;

    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;

    /**
     * 公屏消息
     */
    public PubAdapter mPubAdapter;
    public LinearLayoutManager mPubLayoutManager;

    @BindView(R.id.rv_function_list)
    public RecyclerView rvFunctionList;

    @BindView(R.id.live_pub_rl)
    public RelativeLayout livePubRl;

    /**
     * 公屏未读消息提示
     */
    @BindView(R.id.pub_unread_tv)
    public AppCompatTextView pubUnreadTv;

    @BindView(R.id.live_pub_tv)
    public AppCompatTextView livePubTv;

    @BindView(R.id.rlContent)
    public RelativeLayout contentRl;

    @BindView(R.id.rlRealContent)
    public FrameLayout realContentRl;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;

    @BindView(R.id.iv_progress)
    public AppCompatImageView ivProgress;

    /**
     * 礼物进度
     */
    @BindView(R.id.send_gift_progress)
    public SendGiftProgressView sendGiftProgress;

    /**
     * 当前在线
     */
    @BindView(R.id.live_audience_tv)
    public AppCompatTextView liveAudienceTv;

    @BindView(R.id.live_audience_rv)
    public RecyclerView liveAudienceRv;

    @BindView(R.id.live_name_tv)
    public AppCompatTextView liveNameTv;

    /**
     * 主播信息区域
     */
    @BindView(R.id.live_uid_tv)
    public AppCompatTextView liveUidTv;

    /**
     * 贡献榜
     */
    @BindView(R.id.live_rank_tv)
    public AppCompatTextView liveRankTv;

    /**
     * 豪华榜
     */
    @BindView(R.id.live_luxurious_rank_tv)
    public AppCompatTextView liveLuxuriousRankTv;

    /**
     * Paired with liveRankTv. reLoad hands both views to NumberFormater.countFormatLive, so the
     * figure and its unit are written together.
     */
    @BindView(R.id.live_rank_unit_tv)
    public AppCompatTextView liveRankUnitTv;

    /**
     * Paired with liveLuxuriousRankTv in the same way as the contribution-rank pair above.
     */
    @BindView(R.id.live_luxurious_rank_unit_tv)
    public AppCompatTextView liveLuxuriousRankUnitTv;

    @BindView(R.id.ll_fire)
    public LinearLayout llFire;

    /**
     * 全区广播
     */
    @BindView(R.id.global_barrage)
    public GlobalBarrage globalBarrage;

    @BindView(R.id.live_avatar_img)
    public AppCompatImageView liveAvatarImg;

    @BindView(R.id.live_gift_img)
    public AppCompatImageView liveGiftImg;

    @BindView(R.id.live_operate_ll)
    public LinearLayout liveOperateLl;

    /**
     * 心心漂浮
     */
    @BindView(R.id.heart_rl)
    public LoveLikeLayout heartRl;

    @BindView(R.id.tv_follow)
    public AppCompatTextView tvFollow;

    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;

    /**
     * Views bound by ButterKnife from the fragment layout; they are null until binding runs, so
     * the show and set methods only work once the view exists.
     */
    @BindView(R.id.fbv_pk_vs)
    public SimpleDraweeView fbvPkVs;

    @BindView(R.id.tv_close_font)
    public AppCompatTextView tvCloseFont;

    @BindView(R.id.mRank)
    public AppCompatTextView mRank;

    @BindView(R.id.mPlumFlowerRank)
    public AppCompatTextView mPlumFlowerRank;

    public RelationViewModel mRelationViewModel;

    /**
     * Every server request here goes through this; each call returns something observed with this
     * fragment as lifecycle owner.
     *
     * Source of the isPk queries; it must be set before any IM state event arrives, since both PK
     * paths call it without a null check.
     */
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

    /**
     * 礼物动画执行器
     *
     * Created in initViews from the three gift item views and the two reward containers.
     *
     * Not bound by ButterKnife, so it stays null until assigned; onDestroyView clears its
     * animation only when it is set.
     */
    public GiftAnimationOperation giftAnimationOperation;

    public ReturnPackageDialog returnPackageDialog;

    /**
     * Flipped by the anchor menu's netControlClick and passed to AnchorMoreDialog as "showNet" the
     * next time the menu opens.
     */
    public boolean isNetControlOpen;


    /**
     * True while contentRl is shifted up for the soft keyboard; keyBordHeight keeps the pixel
     * height used for that shift so the reverse or resize animation starts from the same offset.
     */
    public boolean isKeyBordOpen = false;

    public PKHappyFragmentHalf mPkHappyFragmentHalf;


    /**
     * Id of the current PK, set from fetchPKAnchorsInfo and used by both contribution queries; 0
     * before any PK data has arrived.
     *
     * Stays 0 until a PK invite or PK start message supplies an id; each later message overwrites
     * it.
     */
    public long mPkId = 0;

    public boolean intoLive = false;

    public MsgFragmentHalf msgFragmentHalf;

    public UserMoreDialog dialog;

    /**
     * Its rich level gates winning bulletins and winning slides; while it is null, both are
     * dropped.
     */
    public UserBase userBase;


    @BindView(R.id.llFollow)
    public LinearLayout llFollow;

    public PlumFlowerRankDialog plumFlowerRankDiaolog;
    /**
     * The new-user gift dialog is shown at most once, because judgeTip clears this flag just
     * before showing it.
     *
     * isNewUserHint is passed into the gift dialog only when it is first built; both flags are
     * cleared at the end of every showGiftDialog call.
     *
     * Set together with isNewUserHint when a new-user gift list with at least one entry arrives;
     * the switch never resets either of them.
     */
    public boolean isNewUser;
    public boolean isNewUserHint;
    public NewUserGuideView newUserGuideView;
    /**
     * Whether the family-members panel is expanded; each tap on bl_family_members flips it.
     */
    public boolean isTouch = false;

    /**
     * Adapters for the two contributor lists: A is filled with the own side's list and B with the
     * opponent's in fetchContributionList.
     *
     * Left PK contribution row, built with side 0; mAudienceVSAdapterB is built with 1.
     */
    public AudienceVSAdapter mAudienceVSAdapterA, mAudienceVSAdapterB;
    /**
     * 在线列表相关
     */
    public SimpleAudienceAdapter mAudienceAdapter;

    @BindView(R.id.item_audience_simple_iv_avatar_a)
    public AppCompatImageView itemAudienceSimpleIvAvatarA;

    @BindView(R.id.item_audience_simple_iv_avatar_b)
    public AppCompatImageView itemAudienceSimpleIvAvatarB;

    /**
     * mAvatarA is refreshed from the logged-in user each time the happy PK dialog opens; mAvatarB
     * is passed through as it stands.
     */
    public String mAvatarA;

    public String mAvatarB;
    /**
     * Layout params of the PK marker. onViewCreated must assign them before its first
     * setPkProgressView call, because that method writes the marker's left margin into this
     * object.
     */
    public RelativeLayout.LayoutParams ivPkParams;
    public int keyBordHeight;
    public PKMatchPopupWindow mPkPopupWindow;
    /**
     * Current top margins in pixels of the three gift animation rows, rewritten whenever the rows
     * move.
     */
    public int height1;
    public int height2;
    public int height3;

    /**
     * Uid of the last viewer who sent a greeting; it is recorded only when isAnchor is true.
     *
     * Only a positive id triggers sayHello; the tracking push still fires when it is zero.
     */
    public long sayHelloId;
    public UserViewModel mUserViewModel;
    /**
     * isBottom and pubUnreadCount track the public-screen scroll state. scrollToBottom and
     * resetView both set isBottom back to true and zero the count.
     *
     * Starts true and is recomputed from livePubRv each time the public chat list stops scrolling.
     *
     * When true, each new chat message scrolls the list to the end; when false, messages are
     * counted in pubUnreadCount and the unread label is shown instead.
     */
    public boolean isBottom = true;
    /**
     * Context for the notification check and the push prompt in followAnchor.
     *
     * Every push* analytics helper passes this as the context to MobclickAgent.onEventObject.
     *
     * Context handed to every dialog built here; it must be set before any dialog method runs.
     *
     * Cast to LivePlayActivity to read the forbidden flag, and its support fragment manager hosts
     * the red packet dialog.
     *
     * Host activity used as the lifecycle owner for LiveData observers, as the context for created
     * views and dialogs, and for its fragment manager. It must be set before showVipAnimation,
     * showWarnDialog, showSuperRedDialog or any view-model call runs.
     *
     * Set from getActivity() at the start of initVariables; initViews and the popup code use it
     * without a null check, so initVariables must run first.
     *
     * Host activity. When isAnchor is false, onViewCreated casts it to LivePlayActivity, so on the
     * viewer side it must be one.
     */
    public FragmentActivity mHost;

    /**
     * Typeface loaded from the bundled font asset in initVariables, for the numbers shown at the
     * top of the room.
     */
    public Typeface mTypeface;

    /**
     * Cleared to 0 by hideChangeBitrateView.
     *
     * When it equals 1 as a bitrate slide starts, a 15000 ms timer is started through
     * createChangeBitrateTime.
     */
    // 3恢复成功
    /**
     * Which bitrate hint is on screen: 0 means none and makes both hide methods do nothing, 1 is
     * llyChangeBitrate, 2 is the centre hint, 3 is llyChangeBitrateSuccess.
     */
    //2:清晰度中间弹窗
    /**
     * Zero means the bitrate change view has not been shown yet; showChangeBitrate sets it to 1
     * and nothing in this class resets it, so later calls do nothing.
     */
    public int showStatus = 0;

    @BindView(R.id.plumFlowerRankLayout)
    public LinearLayout plumFlowerRankLayout;

    @BindView(R.id.rvFamilyMembers)
    public RecyclerView mFamilyMembersView;

    @BindView(R.id.rlyFamilyMembers)
    public RelativeLayout mLlyFamilyMembersView;

    @BindView(R.id.ll_contribution)
    public LinearLayout mLlcontribution;

    @BindView(R.id.ll_vs_anchor_left)
    public LinearLayout llVsAnchorLeft;

    @BindView(R.id.ll_vs_anchor_right)
    public LinearLayout llVsAnchorRight;

    @BindView(R.id.familyMembers)
    public LinearLayoutCompat mFamilyMembersList;

    /**
     * 家族成员
     */
    @BindView(R.id.bl_family_members)
    public LinearLayout mFamilyMembersLayout;

    @BindView(R.id.tv_family_name)
    public MyTextView mFamilyName;

    /**
     * 家族成员相关
     */
    public FamilyMembersAdapter mFamilyMembersAdapter;
    /**
     * Must be set before the top button is tapped, because that tap scrolls it to position 0.
     */
    public LinearLayoutManager mFamilyMembersManager;
    /**
     * parseingFamilyMembers refills this list in place and then notifies mFamilyMembersAdapter.
     * The list object itself is never replaced in this class.
     *
     * Backing list handed to mFamilyMembersAdapter; its size decides whether llyTop shows at the
     * end of the list.
     */
    public List<Anchor> mFamilyMembersDatas = new ArrayList<>();
    /**
     * Held in a field because the anonymous click listeners dismiss it after construction.
     */
    public PKUserInfoDialog pkUserInfoDialog = null;
    /**
     * Last view reported by onPropsView from the resource adapter.
     *
     * While this is null, the gift-prompt message in case 48 is ignored.
     */
    public View mProsView;
    /**
     * When null, getAnchorHead, getAnchorShortUid and getAnchorName fall back to the logged-in
     * user from UserManager.
     *
     * When set, mAnchor takes priority over mLiveEntryData for both live id and cover.
     *
     * When this is null, sendGiftToAnchor opens the gift dialog for the current user instead of an
     * anchor.
     *
     * When mAnchor is null, showAnchorInfo treats the logged-in user as the anchor.
     *
     * Null on the broadcasting side. The leave button then asks LivePushActivity to confirm ending
     * the stream instead of calling leaveLive.
     */
    public Anchor mAnchor;

    public CommonWebViewDialog activityDialog;

    public ContributionDialog mContributionDialog;
    /**
     * Null until a send-gift dialog is created; the props listener turns that null into true when
     * it calls showPopLiveGift.
     */
    public SendGiftDialog sendGiftDialog;
    /**
     * Kept so a second system-gift request while the dialog is still added is ignored rather than
     * stacked.
     */
    public LiveSystemGiftDialog systemGiftDialog;
    /**
     * 弹出新用户送礼
     *
     */
    public NewUserGiftDialog newUserGiftDialog;
    public AudienceDialog audienceDialog;
    /**
     * 弹出榜单
     *
     */
    public LiveRankDialog liveRankDialog;
    public CommDialog commDialog;

    /**
     * Re-entry guard for getTrueLoveUrl. It is cleared inside the response callback whether or not
     * the request succeeded.
     */
    public boolean isGetTrueLoveUrl;

    /**
     * mTimer drives the PK phase countdown text, mPopTimer hides the anchor pop view, and
     * mChangeBitrateTimer hides the bitrate hint; each is replaced by its own create method.
     */
    public CountDownTimer mTimer;
    public CountDownTimer mPopTimer;
    /**
     * Cancelled in changeBitrateSuccess before createChangeBitrateTime builds the next one.
     *
     * Cancelled whenever a bitrate hint is hidden through hideChangeBitrate or hideChangeBitrate2.
     *
     * Every path that opens or closes a bitrate panel cancels this first, so at most one
     * definition-switch countdown is active.
     */
    public CountDownTimer mChangeBitrateTimer;
    /**
     * Copied from mLiveRedPacketInfo just before showRedDialog runs, so it holds the packet id of
     * the last red-packet tap.
     */
    public long mLrpId;

    /**
     * pkWin sets this to true once a PK win arrives.
     *
     * Picks the PK exit dialog (quit when true, give-up when false) and is also passed to the
     * end-stream confirmation.
     */
    public boolean mIsQuit = false;
    /**
     * Cleared when the match countdown runs out.
     *
     * Mirrors the isMatch field of the last SystemMatchEvent.
     */
    public boolean mIsMatching = false;
    /**
     * isBlack reaches SendGiftDialog only through its constructor, so a change after the dialog
     * exists does not reach it.
     */
    public boolean isBlack = false;
    /**
     * True while the elapsed time since acceptance is within the 8-minute window; it gates the
     * score and list sync.
     *
     * mPk is reset by isPkEnd and by the isPk callbacks; mPkId is passed to pkGetAgoraInfo when
     * the anchor re-checks PK state.
     *
     * pkBegin sets this to true once the PK start sequence has run.
     *
     * mPk picks the PK layout sizes in setFontIsMax; mPkId, 0 by default, identifies the PK for
     * the contribution dialog.
     *
     * mPk selects the PK sizes in adjustPubHeight, and mPkId is sent with the CDN add request.
     * intoLive is a one-shot flag that startPubView consumes.
     *
     * Set from the anchor's live info in initVariables and cleared when a PK-end event arrives;
     * while true, the PK icon stays hidden after matching stops.
     *
     * During PK, setEnterAnimation and setGlobalBarrage place their views relative to the given
     * offset instead of measuring from the screen bottom.
     */
    public boolean mPk = false;
    public CountDownTimer mSystemMatchCountDownTimer;


    /**
     * 连麦/PK对方主播id
     *
     * The anchor invited (PKInviteEvent) or inviting (LIVE_PK_INVITED); 0 until one comes.
     */
    public long tAnchorUid = 0;

    /**
     * The PK countdown currently ticking. MSG_SHOW_COUNT_DOWN cancels it before creating a new
     * one, so only one countdown updates the timer views at a time.
     */
    public TimerCountPK mTimerCountPK;


    public SignInResultDialog mSignInResultDialog;

    /**
     * Null means there is no red packet, and a red-packet tap then only sends the tracking event.
     */
    public LiveRedPacketInfo mLiveRedPacketInfo;

    /**
     * When true, entryMount skips the mount animation, so the anchor never sees their own entry
     * effect.
     *
     * True when the arguments carried no anchor; this one flag picks the push-state or
     * player-state observer and the layout in loadData.
     *
     * When false, onViewCreated shows the slide view and initialises it for switching rooms; when
     * true the slide view is left untouched.
     *
     * Passed to every ProfileDialog so the profile can tell whether the viewer is the anchor.
     */
    public boolean isAnchor = false;

    /**
     * Holds only the first gift of the most recent non-empty new-user gift list.
     */
    public LiveGift mLiveGift;

    public CountDownTimer mExitLiveCountDownTimer;

    // 招呼语
    /**
     * Cancelled before either say-hello slide starts so it cannot fire during the animation.
     *
     * All countdown timers are cancelled in onDestroy; mSystemMatchCountDownTimer is also
     * cancelled as soon as a PK start message arrives.
     */
    public CountDownTimer mCommonTimer;

    /**
     * Set true when the IM connection is lost and cleared by onRefreshPush, so the PK recheck for
     * the anchor runs only once per disconnect.
     *
     * Set to true only in the anchor's own room, when a system message carries the
     * anchor-will-return-soon text.
     */
    public boolean isNet;


    public LiveEntryData mLiveEntryData;

    /**
     * Null when no invite is held; getPKInviteAnchorId then yields 0.
     */
    public PKInvite pkInvite = null;
    public PKAgoraInfo pkAgoraInfo = null;
    /**
     * Both tokens are handed to LivePushActivity when joining or refreshing the PK channel; they
     * stay null until assigned.
     *
     * pkAccept and pkGetAgoraInfo both overwrite the source and destination tokens from the latest
     * PKAgoraInfo. This happens before either join method is called, so the tokens are in place
     * when the join runs.
     */
    public AgoraChannelToken srcAgoraChannelToken = null;
    public AgoraChannelToken destAgoraChannelToken = null;
    public AgoraChannelToken agoraVoiceChannelToken = null;
    /**
     * MSG_FETCH_DATA skips its fetch when less than 5000 ms have passed since this timestamp.
     * While it is 0 the difference is always large, so the fetch runs.
     */
    public long currentMillis = 0;

    // PK对方主播的id
    /**
     * Zero means no opposing anchor is known, and both PK follow buttons then do nothing.
     */
    public long tAnchorId = 0;

    public long reAnchorId = -1;


    /**
     * Pixel y of the PK area's bottom edge (pkHeight plus its 100dp top margin), passed to the
     * slide view.
     */
    public int pkRightY = 0;
    /**
     * Starts at 186, the same value the normal PK branch assigns.
     *
     * Target chat-list height read by startPubView, which passes it through dp2px. adjustPubHeight
     * overwrites it.
     *
     * Height in dp of the bottom message area; setPushUI raises it to 220 together with the 220dp
     * list.
     */
    public int height = 186;

    /**
     * Set to true only by a successful followAnchor; nothing here sets it back to false.
     *
     * onLiveOn forces this to true, while onEntryLive derives it from the anchor's Relation; it
     * drives the follow icon, the red-packet dialog and mPubAdapter.
     *
     * Passed to the red packet dialog with the live id and mLrpId, so it knows whether the viewer
     * already follows the anchor.
     *
     * Chooses what the follow button does: true opens the true-love URL flow, false follows the
     * anchor.
     *
     * 关注状态
     */
    public boolean mFollowed;

    public long lastAddLikeTime;

    public SVGAParser mSVGAParser;


    //点击观众头像
    /**
     * Shared row-click handler, handed to AudienceDialog; clicks flagged by isFastClick are
     * dropped, others open the profile of the tapped uid in the current live.
     *
     * Shared by the chat adapter and the gift float layout, so a tap on a user in either place
     * opens the same profile dialog.
     */
    // Repeated taps that isFastClick flags are dropped, so only one dialog opens.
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

    /*
     * Drives the live-room overlay of a streaming fragment: it polls PK battle state and contribution
     * scores through view models, works out the battle phase and its remaining countdown from the time
     * since the battle was accepted, and fills the two-sided PK views with names, avatars, follow
     * state and top contributors. Several CountDownTimer fields each hide or switch one view when they
     * run out. Each create method cancels the previous timer of its kind before starting a new one, so
     * only one of each runs at a time. Other paths load user info for room entry and its mount
     * animation, poll red packet state every 12 seconds when needed, and follow the room's anchor or
     * the PK opponent, changing the UI only on success.
     */

    // 调用 pkTouch 接口，不处理返回结果
    private void checkOnlineTouch() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        PKService service = retrofit.create(PKService.class);
        PKLidParam param = new PKLidParam(getLiveId());
        service.pkTouch(new BaseParam<>(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void createConmmonTime(long time) {
        // Cancel any greeting timer still running so two timers never race to hide the same view.
        if (mCommonTimer != null) {
            mCommonTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The bound view can be null once the fragment's view has been released, so the
                // finish callback does nothing then.
                if (llySayHello == null)
                    return;
                hideSayHelloView();
                mCommonTimer.cancel();
            }
        };
        mCommonTimer = timer;
        mCommonTimer.start();
    }


    // 倒计时，结束后切换到 rlyRes02
    private void createTime(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                if(tvTime == null)
                    return;
                // One second is added before formatting, so with 4,500 ms left the text is built
                // from 5,500 ms; the shown second does not reach zero while time still remains.
                tvTime.setText(DateUtil.get2Duration(millisUntilFinished + 1000));
            }

            public void onFinish() {
                if(rlyRes02 == null)
                    return;

                // Switches the result area from the first panel to the second once the phase
                // countdown ends.
                rlyRes02.setVisibility(View.VISIBLE);
                rlyRes01.setVisibility(View.GONE);
                mTimer.cancel();
            }
        };
        mTimer = timer;
        mTimer.start();
    }

    // PK匹配中的倒计时
    private void createMatchTime(long time) {
        // Restarting the match timer drops the old deadline, so each call gives the full time
        // again.
        if (mSystemMatchCountDownTimer != null) {
            mSystemMatchCountDownTimer.cancel();
        }
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // A null view means the fragment's view is gone, so no toast is shown and no
                // cancel request is sent.
                if (mLivePkImg == null) {
                    return;
                }
                mSystemMatchCountDownTimer.cancel();
                FloatingApplication.getInstance().showToast("当前PK匹配人数较少，请稍后重试");

                // The flag is cleared before the cancel request so that the local state already
                // says not matching while the request is in flight.
                mIsMatching = false;
                pkMatchCancleRequest();
            }
        };
        mSystemMatchCountDownTimer = timer;
        mSystemMatchCountDownTimer.start();
    }

    private void createPopTimerTime(long time) {
        if (mPopTimer != null) {
            mPopTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Uses INVISIBLE rather than GONE, so the pop view keeps its space in the layout.
                if(rlyPopAnchorView != null)
                    rlyPopAnchorView.setVisibility(View.INVISIBLE);
                //取消
                mPopTimer.cancel();
            }
        };
        mPopTimer = timer;
        mPopTimer.start();
    }

    private void createChangeBitrateTime(long time) {
        // 提示切换码率的
        if (mChangeBitrateTimer != null) {
            mChangeBitrateTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Same released-view guard as the other timers; the hint is hidden only while the
                // layout still exists.
                if (llyChangeBitrate == null)
                    return;
                hideChangeBitrate();
                mChangeBitrateTimer.cancel();
            }
        };
        mChangeBitrateTimer = timer;
        mChangeBitrateTimer.start();
    }

    /**
     * The two flags let a caller re-sync the score bar, the contributor lists, both or neither
     * once an active PK is detected. Participant names, avatars and follow state are refreshed on
     * every non-null response, whether or not this is a live-play screen.
     */
    private void fetchPKAnchorsInfo(boolean fetchContributionScore,boolean fetchContributionList) {
        mPKViewModel.fetchPKAnchorsInfo(getLiveId(),getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKAnchorsInfo pkAnchorsInfo = response.getData();
                if (pkAnchorsInfo != null) {
                    if (isLivePlay()) {
                        // PK状态判断 主播接受PK的时间+300s是挑战赛
                        // 挑战赛结束后180s为领奖时间
                        mPkId = pkAnchorsInfo.getPkId();
                        // The elapsed time decides the phase: over 480,000 ms the PK is over;
                        // over 300,000 ms it is the reward phase with 480,000 − elapsed left; over 0 it
                        // is the voting phase with 300,000 − elapsed left. For example, elapsed = 200,000
                        // gives voting with remaining = 100,000 ms, and elapsed = 400,000 gives the reward
                        // phase with remaining = 80,000 ms.
                        long acceptTime = pkAnchorsInfo.getAcceptTime();
                        long currentTimeMillis = System.currentTimeMillis();
                        long elapsed = currentTimeMillis - acceptTime;
                        // 当前阶段剩余的时间
                        long remaining = 0;
                        // If elapsed is zero or negative, no branch runs, so mPk keeps its previous
                        // value and remaining stays 0.
                        if (elapsed > (8 * 60) * 1000) {
                            //PK结束
                            mPk = false;
                        } else if (elapsed > (60 * 5) * 1000) {
                            //PK领取奖励
                            mPk = true;
                            remaining = (8 * 60) * 1000 - elapsed;
                        } else if (elapsed > 0) {
                            mPk = true;
                            remaining = 60 * 5 * 1000 - elapsed;
                        }
                        if (mPk) {
                            //同步PK当前比分
                            if(fetchContributionScore)
                                fetchContributionScore(-1, false);
                            //同步贡献列表
                            if(fetchContributionList)
                                fetchContributionList(-1, false,3);
                        }

                        // Only the state string is used below; the state maps to the second
                        // argument of setPKView as PROCESS 0, SUMMARY 1, TIE 2, and any other
                        // state leaves the PK view untouched.
                        long inviteTime = pkAnchorsInfo.getInviteTime();
                        long rushTime = pkAnchorsInfo.getRushTime();
                        long winTime = pkAnchorsInfo.getWinTime();
                        String status = pkAnchorsInfo.getState();
                        switch (status) {
                            case "PROCESS":
                                //持续中的 投票pk中
                                setPKView(remaining, 0);
                                break;
                            case "TIE":
                                //平局
                                setPKView(remaining, 2);
                                break;
                            case "SUMMARY":
                                //领奖期间
                                setPKView(remaining, 1);
                                break;
                        }
                    }

                    // 刷新匹配用户信息
                    PKMatch self = pkAnchorsInfo.getSelf();
                    if (self != null) {
                        UserBase user = self.getUser();
                        if (user != null) {
                            ImageLoader.loadCircle(getActivity(), user.getAvatar(), itemAudienceSimpleIvAvatarA,
                                    R.drawable.comm_head_round);
                            tvAnchorNameA.setText(user.getName());
                        }
                    }

                    PKMatch match = pkAnchorsInfo.getMatch();
                    if (match != null) {
                        UserBase user = match.getUser();
                        if (user != null) {
                            ImageLoader.loadCircle(getActivity(), user.getAvatar(), itemAudienceSimpleIvAvatarB,
                                    R.drawable.comm_head_round);
                            tvAnchorNameB.setText(user.getName());
                            tvName.setText(user.getName());
                            // Stores the opponent's uid so that followPKTAnchor follows the right
                            // person; it stays 0 until a match with a user has been loaded.
                            tAnchorId = user.getUid();
                        }

                        // 是否已经关注
                        if (match.isFollow()) {
                            // 已关注
                            ivPkFollow.setVisibility(View.GONE);
                            ivPkFollowed.setVisibility(View.VISIBLE);
                        } else {
                            ivPkFollow.setVisibility(View.VISIBLE);
                            ivPkFollowed.setVisibility(View.GONE);
                        }
                    }


                }
            }
        });
    }

    /**
     * Asks for page 0 with size 1 only to read the two totals for the progress bar; the liveId and
     * refreshUi arguments are not used here.
     */
    private void fetchContributionScore(long liveId,boolean refreshUi) {
        mPKViewModel.fetchPKContributionList(0,1,mPkId,getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKContributionList data = response.getData();
                if (data != null) {
                    setPkProgressView( data.getSelfScore(),data.getMatchScore());
                }
            }
        });
    }

    /**
     * The list view replaces the pre-battle layout: the VS anchor rows and the animated VS image
     * are hidden, and the two audience panels and the static VS icon are shown.
     */
    private void fetchContributionList(long liveId,boolean refreshUi,int size) {
        mPKViewModel.fetchPKContributionList(0, size, mPkId, getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKContributionList pkContributionList = response.getData();
                if (pkContributionList != null) {
                    llVsAnchorLeft.setVisibility(View.GONE);
                    llVsAnchorRight.setVisibility(View.GONE);
                    fbvPkVs.clearAnimation();
                    fbvPkVs.setVisibility(View.GONE);
                    flAudienceA.setVisibility(View.VISIBLE);
                    flAudienceB.setVisibility(View.VISIBLE);
                    ivPkVs.setVisibility(View.VISIBLE);
                    List<PKContribution> self = pkContributionList.getSelf();
                    List<PKContribution> match = pkContributionList.getMatch();
                    long selfScore = pkContributionList.getSelfScore();
                    long matchScore = pkContributionList.getMatchScore();
                    setPkProgressView(selfScore, matchScore);
                    long mvpUid = pkContributionList.getMvpUid();
                    // 1 when the own side is behind and 0 when it leads or ties, e.g. 10 vs 20
                    // gives 1 and 20 vs 20 gives 0; both adapters receive this flag with the MVP
                    // uid.
                    int selfPKMVPUid = selfScore < matchScore ? 1 : 0;
                    //设置mvp
                    if(mvpUid != 0){
                        vsAdapterTemp(self,ivAudienceAceA,true);
                        vsAdapterTemp(match,ivAudienceAceB,true);
                        mAudienceVSAdapterA.setMvpUid(mvpUid,selfPKMVPUid);
                        mAudienceVSAdapterB.setMvpUid(mvpUid,selfPKMVPUid);
                    }else{
                        //刷新数据
                        vsAdapterTemp(self,ivAudienceAceA,refreshUi);
                        vsAdapterTemp(match,ivAudienceAceB,refreshUi);
                        mAudienceVSAdapterA.setMvpUid(liveId,selfPKMVPUid);
                        mAudienceVSAdapterB.setMvpUid(liveId,selfPKMVPUid);
                    }
                    // The new data is set after setMvpUid, so the adapters already hold the MVP
                    // settings when they bind the rows.
                    mAudienceVSAdapterA.setNewData(self);
                    mAudienceVSAdapterB.setNewData(match);
                }
                // Records when the last contribution response arrived; it is updated even when the
                // response carries no data.
                currentMillis = System.currentTimeMillis();
            }
        });
    }

    /**
     * A zero score on a side builds nothing for that side; a non-zero score is shown with a plus
     * sign, e.g. 50 becomes "+50", in the blue container for self and the red one for match.
     */
    private void dealwithFireUp(long selfScore,long matchScore){
        if(selfScore != 0){
            a_2.a_3 builder = new a_2.a_3(getActivity());
            builder.b = FloatingApplication.getInstance().getResources().getColor(R.color.pk_blue);
            builder.c = DensityUtil.sp2px(24);
            builder.e = "+" + selfScore;
            // The two sides use offsets of −33 dp and −30 dp, which is the only difference in
            // placement between them apart from colour and container.
            builder.f = DensityUtil.dp2px(-33);
            builder.g = DensityUtil.dp2px(20);
            a_2 fireNumView = builder.a();
            fireNumView.a();
            fireNumView.b(flBlueFireNumAdd);
        }
        if(matchScore != 0){
            a_2.a_3 builder = new a_2.a_3(getActivity());
            builder.b = FloatingApplication.getInstance().getResources().getColor(R.color.pk_red);
            builder.c = DensityUtil.sp2px(24);
            builder.e = "+" + matchScore;
            builder.f = DensityUtil.dp2px(-30);
            builder.g = DensityUtil.dp2px(20);
            a_2 fireNumView = builder.a();
            fireNumView.a();
            fireNumView.b(flRedFireNumAdd);
        }
    }

    /**
     * The response is checked with succeed() and a null data guard before anything changes.
     */
    private void entryNewLiveRoom(boolean isStartLive, long uid) {
        mUserViewModel.fetchUserInfo(uid).observe(this, response -> {
            if (response.succeed()) {
                UserInfo userInfo = response.getData();
                if (userInfo != null) {
                    // 需要进入新的房间
                    if (isStartLive) {
                        // 重新打开新的直播房间
                        startNewLiveRoom(userInfo);
                    } else {
                        userBase = userInfo.getUserBase();

                        // The mount animation plays only when no app-wide user info was stored
                        // yet, i.e. on the first load; this check must come before setUserInfo
                        // below, which would otherwise make it always false.
                        if (FloatingApplication.getInstance().getUserInfo() == null) {
                            entryMount(userInfo);
                        }
                    }
                    // 设置个人
                    FloatingApplication.getInstance().setUserInfo(userInfo);
                }
            }
        });
    }

    // 进场动效
    private void entryMount(UserInfo userBase) {
        if (userBase == null) {
            return;
        }
        // 主播不展示自己进场的特效
        if (isAnchor) {
            return;
        }
        // 座驾的展示
        if (webpView != null) {
            // Posting with a 0 ms delay defers the animation to the view's message queue instead
            // of running it inside the observer callback.
            webpView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Copies only the car animation fields of the user into a LiveMount, the form
                    // that judgeMountShow takes.
                    LiveMount liveMount = new LiveMount();
                    liveMount.setCarAnimationType(userBase.getCarAnimationType());
                    liveMount.setCarAnimationUrl(userBase.getCarAnimationUrl());
                    liveMount.setWebpHeight(userBase.getWebpHeight());
                    liveMount.setWebpWidth(userBase.getWebpWidth());
                    liveMount.setWebpMillisecond(userBase.getWebpMillisecond());
                    webpView.judgeMountShow(liveMount, getActivity());
                }
            }, 0);
        }
    }

    // 获取所有的红包
    final void getAllLiveRedPacket() {
        if (!isShowRedPacket)
            return;

        mLiveViewModel.live(getLiveId()).observe(this, response -> {
            if (response.succeed()) {
                LiveRedPacketInfo liveRedPacketInfo = response.getData();
                if (liveRedPacketInfo != null) {
                    // Status 0 or 1 means an unclaimed packet exists; a retry is scheduled only
                    // for status 1 with a countdown that has already run out.
                    if (liveRedPacketInfo.getStatus() == 0 || liveRedPacketInfo.getStatus() == 1) {
                        // 说明还有红包没有领
                        if (liveRedPacketInfo.getStatus() == 1 && liveRedPacketInfo.getCountDown() + 1000 <= 1000) {
                            // 说明这个时候的倒计时过去了，稍后重新拉取
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getAllLiveRedPacket();
                                }
                            }, 1000 * 60 * 1 / 5);
                        }
                    } else {
                        // 其他状态，稍后重新拉取
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getAllLiveRedPacket();
                            }
                        }, 1000 * 60 * 1 / 5);
                    }
                }
                // 设置数据
                setRedPacketData(liveRedPacketInfo);
            }
        });
    }

    /**
     * Returns the room anchor's avatar, falls back to the logged-in user when there is no anchor,
     * and returns an empty string when neither exists.
     */
    private String getAnchorHead() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getAvatar();
            }
        } else {
            return mAnchor.getUserBase().getAvatar();
        }
        return "";
    }

    /**
     * Same fallback order as getAnchorHead, returning 0 when no user is available.
     */
    private long getAnchorShortUid() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getShortId();
            }
        } else {
            return mAnchor.getUserBase().getShortId();
        }
        return 0;
    }

    /**
     * Same fallback order, returning an empty string when no user is available.
     */
    private String getAnchorName() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getName();
            }
        } else {
            return mAnchor.getUserBase().getName();
        }
        return "";
    }

    /**
     * Follows the anchor of this room; on failure only the server message is shown as a toast and
     * no state changes.
     */
    private void followAnchor() {
        // 加关注
        mRelationViewModel.follow(true, getAnchorUid(), getLiveId()).observe(this, response -> {
            if (response.succeed()) {
                liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
                mFollowed = true;
                mPubAdapter.setFollow(true);
                // 同时更新红包弹窗的关注状态
                if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
                    mRedPacketDialog.setFollowStatus();
                }

                // The adapter is told the whole data set changed, so every row picks up the new
                // follow state.
                mPubAdapter.notifyDataSetChanged();

                // 未开启通知时提示打开推送
                if (!NotificationManagerCompat.from(mHost).areNotificationsEnabled()) {
                    // 弹窗
                    FollowSuccessDialog followSuccessDialog = new FollowSuccessDialog(getActivity(), getAnchorHead());
                    followSuccessDialog.setOnFollowOkListener(new FollowOkListener(this));
                    followSuccessDialog.judgeShow();
                }
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Follows the PK opponent using tAnchorId from fetchPKAnchorsInfo; on success it flips the PK
     * follow icons to followed.
     */
    private void followPKTAnchor() {
        // 加关注
        mRelationViewModel.follow(true, tAnchorId).observe(this, response -> {
            if (response.succeed()) {
                ivPkFollowed.setVisibility(View.VISIBLE);
                ivPkFollow.setVisibility(View.GONE);
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /*
     * Drives the overlay of a live room: the bottom row of function buttons, the advertisement and
     * activity slots, the PK contribution rows, slide-in panels and gift pop placement. Server lists
     * arrive through LiveViewModel observers tied to this fragment's lifecycle. getLiveResourceList
     * refills mLiveResourceData in place, and that one list feeds the adapter, the click switch and
     * the width helpers that place gift pop hints. isAnchor picks which resource list is requested and
     * which more dialog opens, while mAnchor or mLiveEntryData supply the live id and cover. Views are
     * bound by ButterKnife, so every view-touching method needs the layout bound first.
     */

    /**
     * Reads the live from mAnchor if present, else from mLiveEntryData's full live; with neither
     * source the result is -1.
     */
    private long getLiveId() {
        Live live = null;
        if (mAnchor == null) {
            if (mLiveEntryData != null) {
                live = mLiveEntryData.getLiveFull().getLive();
            }
        } else {
            live = mAnchor.getLive();
        }

        return live != null ? live.getLiveId() : -1;
    }

    /**
     * Prefers the anchor's cover even when it is empty; the entry-data cover is used only if
     * non-empty, and a fixed image link is the last fallback.
     */
    private String getCover() {
        if (mAnchor != null && mAnchor.getLive() != null) {
            return mAnchor.getLive().getCover();
        } else if (mLiveEntryData != null && mLiveEntryData.getLiveFull() != null && mLiveEntryData.getLiveFull().getLive() != null
                && !TextUtils.isEmpty(mLiveEntryData.getLiveFull().getLive().getCover())) {
            return mLiveEntryData.getLiveFull().getLive().getCover();
        }
        return "https://img.live-app.example/logo/40.png";
    }

    /**
     * A missing invite, match or user gives 0, so 0 means no PK opponent is known.
     */
    private long getPKInviteAnchorId() {
        if (pkInvite != null && pkInvite.getMatch() != null && pkInvite.getMatch().getUser() != null) {
            return pkInvite.getMatch().getUser().getUid();
        }
        return 0;
    }

    /**
     * Vertical position of livePubTv in window coordinates minus 20dp; a text top at 1500px with
     * 20dp as 60px gives 1440.
     */
    private int getGiftHeight() {
        int[] location = new int[2];  // 保存地址的数组
        livePubTv.getLocationInWindow(location);
        return location[1] - DensityUtil.dp2px2(20);
    }

    /**
     * Screen width minus 42dp minus the offset of the gift entry's slot; with a 1080px screen,
     * 42dp as 126px and an offset of 130, the result is 824.
     */
    private int getGiftWidth() {
        int width = DensityUtil.dp2px2(21 * 2);
        int widthPos = getWidth(giftPopPosition());
        return DensityUtil.getScreenWidth() - width - widthPos;
    }

    private int getGiftItemWidth() {
        return getItemWidth(0);
    }

    /**
     * Offset of a slot in the function row, counted in row widths; an empty or null list falls
     * back to 35dp.
     */
    private int getWidth(int position) {
        if (mLiveResourceData == null || mLiveResourceData.size() == 0) {
            return DensityUtil.dp2px2(35);
        }
        int width = 0;
        int wWidth = rvFunctionList.getWidth();
        // Division runs before multiplication, dropping remainders first: a 1050px row with 5
        // entries gives 1050/5=210, 210*13=2730, 2730/21=130.
        width = wWidth / mLiveResourceData.size() * 13 / 21;
        // Each positive position adds one whole slot, so position 2 gives 130+2*210=550.
        if (position > 0) {
            width = width + wWidth / mLiveResourceData.size() * position;
        }
        return width;
    }

    /**
     * Same slot formula as getWidth but with a 42dp fallback; getGiftItemWidth asks for position
     * 0, so only the 13/21 part applies.
     */
    private int getItemWidth(int position) {
        if (mLiveResourceData == null || mLiveResourceData.size() == 0) {
            return DensityUtil.dp2px2(42);
        }
        int width = 0;
        int wWidth = rvFunctionList.getWidth();
        width = wWidth / mLiveResourceData.size() * 13 / 21;
        if (position > 0) {
            width = width + wWidth / mLiveResourceData.size() * position;
        }
        return width;
    }

    /**
     * Index of the first gift entry counted from the right end: with 5 entries and gift at index 1
     * the result is 5-1-1=3; no gift entry gives -1.
     */
    private int giftPopPosition() {
        for (LiveResourceInfo info : mLiveResourceData) {
            if ("gift".equals(info.getUrl())) {
                return mLiveResourceData.size() - 1 - mLiveResourceData.indexOf(info);
            }
        }
        return -1;
    }

    /**
     * With isZero true the view slides from 0 through -100dp to minus its width over 800ms,
     * becomes invisible and then hands over to showChangeBitrateView; otherwise it slides from its
     * width through 100dp back to 0 and becomes visible.
     */
    private void hideChangeBitrateView(View view, boolean isZero) {
        // Reset to 0 at the start whichever direction runs.
        showStatus = 0;
        ObjectAnimator objectAnimator = isZero ? ObjectAnimator.ofFloat(view, "translationX", 0, -DensityUtil.dp2px(100),
                -view.getWidth()) : ObjectAnimator.ofFloat(view, "translationX", view.getWidth(),
                DensityUtil.dp2px(100), 0);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(objectAnimator);
        animSet.setDuration(800);

        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                if (isZero) {
                    view.setVisibility(View.INVISIBLE);
                    // The outgoing slide chains into showChangeBitrateView with false, so one call
                    // with true runs out first and then the follow-up.
                    showChangeBitrateView(view, !isZero);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
        animSet.start();
    }

    /**
     * Stops the say-hello timer, then animates llySayHello's translationX from its width through
     * 100dp to 0 over 800ms.
     */
    private void hideSayHelloView() {
        if (mCommonTimer != null) {
            mCommonTimer.cancel();
        }

        ObjectAnimator translationX = ObjectAnimator.ofFloat(llySayHello, "translationX", llySayHello.getWidth(),
                DensityUtil.dp2px(100), 0);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translationX);
        animSet.setDuration(800);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
    }

    /**
     * Same path as hideSayHelloView, timer cancel included, but over 300ms.
     */
    private void hideCloseSayHelloView() {
        if (mCommonTimer != null) {
            mCommonTimer.cancel();
        }

        ObjectAnimator translationX = ObjectAnimator.ofFloat(llySayHello, "translationX", llySayHello.getWidth(),
                DensityUtil.dp2px(100), 0);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translationX);
        animSet.setDuration(300);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator arg0) {
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
    }

    /**
     * True only when hosted by LivePlayActivity; a detached fragment gives false.
     */
    private boolean isLivePlay() {
        return this.getActivity() != null && this.getActivity() instanceof LivePlayActivity;
    }

    /**
     * Rebuilds the advertisement area from the server list; a failed response changes nothing.
     */
    private void getLiveAdvertisement() {
        mLiveViewModel.liveAdvertisement().observe(this, response -> {
            if (response.succeed()) {
                List<LiveAdvertisementInfo> data = response.getData();
                // Everything is hidden and its flag cleared first, so each successful response
                // fully replaces what the previous one showed, and an empty list leaves all slots
                // hidden.
                isShowActivity = false;
                rlyRes.setVisibility(View.GONE);
                rlyRes01.setVisibility(View.GONE);
                rlyRes02.setVisibility(View.GONE);
                liveBanner.setVisibility(View.GONE);
                rlyActivityView.setVisibility(View.GONE);
                plumFlowerRankLayout.setVisibility(View.INVISIBLE);
                isShowBanner = false;
                isShowRedPacket = false;
                if (data != null && data.size() > 0) {
                    for (LiveAdvertisementInfo info : data) {
                        // Each entry switches on one slot by its type and several can apply in one
                        // pass; type 4 reveals the rank layout.
                        if (info.getType() == 4) {
                            plumFlowerRankLayout.setVisibility(View.VISIBLE);
                        } else if (info.getType() == 2) {
                            // getAllLiveRedPacket runs once for every type-2 entry.
                            isShowRedPacket = true;
                            getAllLiveRedPacket();
                        } else if (info.getType() == 3) {
                            isShowBanner = true;
                            // The banner stays hidden while the send-gift progress view is
                            // visible, though isShowBanner is still set true.
                            if (sendGiftProgress.getVisibility() == View.VISIBLE) {
                                liveBanner.setVisibility(View.GONE);
                            } else {
                                liveBanner.setVisibility(View.VISIBLE);
                            }
                        } else if (info.getType() == 1) {//直播间的活动信息
                            rlyActivityView.setVisibility(View.VISIBLE);
                            ivActivity.setVisibility(View.GONE);
                            ivActivity1.setVisibility(View.GONE);
                            // The entry's url is kept as the activity view's tag.
                            rlyActivityView.setTag(info.getUrl());
                            // imgType 2 loads through a Fresco controller, 1 through
                            // ImageLoader; any other value leaves both images hidden inside a
                            // visible container.
                            if (info.getImgType() == 2) {
                                ivActivity.setVisibility(View.VISIBLE);
                                Uri mUri = Uri.parse(info.getImgUrl());
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(mUri).setAutoPlayAnimations(true).build();
                                ivActivity.setController(controller);
                            } else if (info.getImgType() == 1) {
                                ivActivity1.setVisibility(View.VISIBLE);
                                ImageLoader.load(getActivity(), info.getImgUrl(), ivActivity1);
                            }
                        }
                    }
                }
            }
        });
    }

    private void getLiveResourceList() {
        // Anchors request the list with 1, audience with 0.
        mLiveViewModel.getLiveResourceList(isAnchor ? 1 : 0).observe(this, response -> {
            if (response.succeed()) {
                List<LiveResourceInfo> data = response.getData();
                if (data != null) {
                    // Refilling in place keeps the instance the adapter and the click handler
                    // already hold.
                    if (mLiveResourceData == null) {
                        mLiveResourceData = new ArrayList<>();
                    } else {
                        mLiveResourceData.clear();
                    }
                    for (LiveResourceInfo info : data) {
                        if ("more".equals(info.getUrl())) {
                            mResourceData = info;
                        }
                        // A pk entry is not added as a row item; it reveals the PK icon block
                        // instead, which nothing in this class hides again.
                        if (!"pk".equals(info.getUrl())) {
                            mLiveResourceData.add(info);
                        } else {
                            mRlPKIcons.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mLiveResourceAdapter != null) {
                        mLiveResourceAdapter.setNewData(mLiveResourceData);
                    }
                    // Receives the unfiltered response list, pk entry included.
                    setLiveChatFlStatus(data);
                }
            }
            // Runs for failed responses too: with no entries the standalone gift image shows as a
            // fallback, otherwise it is hidden.
            if (mLiveResourceData != null && mLiveResourceData.size() > 0) {
                liveGiftImg.setVisibility(View.GONE);
            } else {
                liveGiftImg.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Plays a bundled webp asset that starts animating as soon as it loads; initMatchAnim does the
     * same for the matching spinner.
     */
    private void initVSAnim() {
        Uri mUri = Uri.parse("asset:///pk_vs.webp");
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(mUri);
        builder.setAutoPlayAnimations(true);
        AbstractDraweeController controller = builder.build();
        fbvPkVs.setController(controller);
    }

    private void initMatchAnim() {
        Uri mUri = Uri.parse("asset:///pk_load_72.webp");
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(mUri);
        builder.setAutoPlayAnimations(true);
        AbstractDraweeController controller = builder.build();
        fbvPkMatch.setController(controller);
    }

    /**
     * Sizes the SVGA view to a 9:16 box from the screen height and creates the parser used for
     * later playback.
     */
    private void initSVGAParser() {
        int height = DensityUtil.getScreenHeight();
        float wScale = 9;
        // Screens taller than 1920px get 70dp added before the width is derived.
        if (height > 1920) {
            height += DensityUtil.dp2px2(70);
        }
        // Shifting right by 4 divides by 16, so the width is height*9/16: 1920 gives
        // 17280>>4=1080.
        int width = ((int) (height * wScale)) >> 4;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svgView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        svgView.setLayoutParams(layoutParams);
        mSVGAParser = new SVGAParser(getActivity());
        // Each started animation plays once.
        svgView.setLoops(1);
    }

    /**
     * Requests the rank for the anchor's uid and hands the response to
     * handlePlumFlowerRankResponse.
     */
    private void initPlumFlowerRank() {
        getAnchorUid();
        mLiveViewModel.getPlumFlowerRankData(getAnchorUid()).observe(this, this::handlePlumFlowerRankResponse);
    }

    /**
     * Two horizontal rows, one per PK side; tapping any item on either side opens the same
     * contribution dialog.
     */
    private void initContributionAdapter() {
        mAudienceVSAdapterA = new AudienceVSAdapter(getActivity(), 0);
        mRvAudienceA.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvAudienceA.setAdapter(mAudienceVSAdapterA);
        mAudienceVSAdapterA.setOnItemClickListener((adapter, view, position) -> {
            showContributionDialog();
        });
        mAudienceVSAdapterB = new AudienceVSAdapter(getActivity(), 1);
        mRvAudienceB.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvAudienceB.setAdapter(mAudienceVSAdapterB);
        mAudienceVSAdapterB.setOnItemClickListener((adapter, view, position) -> {
            showContributionDialog();
        });
    }

    /**
     * Resets both sides to empty lists with no MVP (uid -1, 0), passing each list and its ace view
     * through vsAdapterTemp with false first; needs initContributionAdapter to have run.
     */
    private void initContributionData() {
        List<PKContribution> aData = new ArrayList<>();
        List<PKContribution> bData = new ArrayList<>();
        vsAdapterTemp(aData, ivAudienceAceA, false);
        vsAdapterTemp(bData, ivAudienceAceB, false);
        mAudienceVSAdapterA.setMvpUid(-1L, 0);
        mAudienceVSAdapterB.setMvpUid(-1L, 0);
        mAudienceVSAdapterA.setNewData(aData);
        mAudienceVSAdapterB.setNewData(bData);
    }

    /**
     * Family members for the anchor's uid are parsed by parseingFamilyMembers.
     */
    private void initFamilyMembers() {
        mLiveViewModel.getFamilyMembersData(getAnchorUid()).observe(this, response -> {
            parseingFamilyMembers(response);
        });
    }

    /**
     * Wires the function row to mLiveResourceData and routes taps by each entry's url.
     */
    private void initLiveResourceAdapter() {
        // Creating the list when absent gives the adapter and the click switch a shared non-null
        // instance even before the server list arrives.
        if (mLiveResourceData == null) {
            mLiveResourceData = new ArrayList<>();
        }
        mLiveResourceAdapter = new LiveResourceAdapter(getActivity());
        LinearLayoutManager mCommonPropsManager = new LinearLayoutManager(getActivity());
        mCommonPropsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFunctionList.setLayoutManager(mCommonPropsManager);
        rvFunctionList.setAdapter(mLiveResourceAdapter);
        mLiveResourceAdapter.setNewData(mLiveResourceData);
        mLiveResourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that CommonUtils.isMultipleClicks reports as repeated are dropped.
                if (isFastClick()) {
                    return;
                }
                // Dispatch is by the tapped entry's url; urls not listed here do nothing.
                switch (mLiveResourceData.get(position).getUrl()) {
                    case "news":
                        showChatMsgDialog();
                        break;
                    case "gift":
                        sendGiftToAnchor();
                        break;
                    case "new_user_gift":
                        // The pop gift hint is hidden before the new-user gift dialog opens.
                        ivPopGift.setVisibility(View.GONE);
                        showNewUserGiftDialog(true);
                        break;
                    case "more":
                        // Audience and anchor get different more dialogs.
                        if (!isAnchor) {
                            showUserMoreDialog();
                        } else {
                            showMoreDialog();
                        }
                        break;
                    case "task":
                        showLiveTaskDialog();
                        break;
                }
            }
        });
        mLiveResourceAdapter.setOnPropsViewListener(new LiveResourceAdapter.OnPropsViewListener() {
            @Override
            public void onPropsView(View view) {
                mProsView = view;
            }

            @Override
            public void onAnimationEnd() {
                // Places the pop hint at the gift entry's right-counted slot; the flag is true
                // only while no send-gift dialog has been created.
                showPopLiveGift(showGiftPop(), giftPopPosition(), (sendGiftDialog == null ? true : false), ivPopLiveGift);
            }
        });
    }

    /**
     * Looks for a gift line already in the public list from the same sender, loop and gift; the
     * payload of data must be a LiveGift.
     */
    private boolean isExist(PayloadWrapper data) {
        LiveGift liveGift = (LiveGift) data.getPayload();
        if (mPubAdapter.getDatas() != null) {
            for (PayloadWrapper wrapper : mPubAdapter.getDatas()) {
                if (wrapper.getPayloadType() == PayloadType.LIVE_GIFT) {
                    LiveGift liveGift1 = (LiveGift) wrapper.getPayload();
                    // On a match the stored line's count becomes the new loopCount and its html is
                    // rebuilt, then true is returned; no match or no data gives false.
                    if (liveGift.getUser().getUid() == liveGift1.getUser().getUid()
                            && liveGift.getLoopId() == liveGift1.getLoopId() &&
                            liveGift.getGid() == liveGift1.getGid()) {
                        liveGift1.setGiftCount(liveGift.getLoopCount());
                        wrapper.setContentShow(HtmlContentUtils.getGiftHtml(liveGift1));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when the visible extent plus scroll offset reaches the full range: range 2000, extent
     * 800, offset 1200 counts as bottom; a null view gives false.
     */
    private boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        boolean isBottom = extent + recyclerView.computeVerticalScrollOffset() >= range;
        return isBottom;
    }

    /**
     * 防止多次点击
     */
    private boolean isFastClick() {
        return CommonUtils.isMultipleClicks();
    }

    /*
     * Drives the live-room overlay, reacting to IM connection, push and player state changes, gift,
     * diamond and audience payloads, and room entry by updating the views bound with BindView. Three
     * success flags start true; each state handler sets one of them and then calls showConnectTips. PK
     * mode is held in mPk with mTimerCountPK. After an IM reconnect, a viewer asks mLiveViewModel.isPk
     * and either starts or ends PK, while an anchor goes through onRefreshPush, which acts only once
     * after a disconnect has set isNet. Viewers enter through onEntryLive and the pushing anchor
     * through onLiveOn; both reset the display flags, collapse the public list and load the rank
     * counters from the entry's Live.
     */

    /**
     * The anchor travels in the arguments bundle under "anchor", and Android restores that bundle
     * when it recreates the fragment.
     */
    public static LiveFragment newInstance(Anchor anchor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cases other than 0 and 1 change no flag, but every call still ends in showConnectTips.
     */
    private void onIMStateChanged(IMState state) {
        // ordinal 0: connected, 1: connection lost
        switch (state.ordinal()) {
            case 0:
                mIMConnectSucceed = true;
                // Stops the exit countdown that startExitLiveCountDown began when the connection
                // was lost.
                if (mExitLiveCountDownTimer != null) {
                    mExitLiveCountDownTimer.cancel();
                }
                if (!isAnchor) {
                    // A viewer re-checks PK only for a positive live id; otherwise the reconnect
                    // just refreshes the tips.
                    if(getLiveId() > 0) {
                        // The observer is tied to this fragment's lifecycle, so the response is
                        // delivered only while the fragment is active.
                        mLiveViewModel.isPk(getAnchorUid()).observe(this, response -> {
                            if (response.succeed()) {
                                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                                    ((LivePlayActivity) getActivity()).setPkStatus(true);
                                }
                                mPk = true;
                                if (mTimerCountPK != null) {
                                    mTimerCountPK.cancel();
                                }
                                // joinAgoraChannel acts only when the host is LivePushActivity;
                                // pkBegin runs either way.
                                joinAgoraChannel();
                                pkBegin();
                            } else {
                                mPk = false;
                                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                                    ((LivePlayActivity) getActivity()).setPkStatus(false);
                                }
                                pkEnd();
                            }
                        });
                    }
                } else {
                    // The anchor path does nothing unless a prior disconnect set isNet.
                    onRefreshPush(true);
                }
                break;
            case 1:
                mIMConnectSucceed = false;
                // Marks the disconnect so the next reconnect lets onRefreshPush re-query PK state.
                isNet = true;
                startExitLiveCountDown();
                // An anchor who is not in PK stops Agora on loss; during PK the channel is left
                // running.
                if (isAnchor && !mPk && getActivity() != null && getActivity() instanceof LivePushActivity) {
                    ((LivePushActivity) getActivity()).stopAgora();
                }
                EventBusUtils.postConnCorruptedEvent();
                break;
        }
        showConnectTips();
    }

    /**
     * 连麦连接异常，刷新推流端推流状态
     */
    private void onRefreshPush(boolean b) {
        // Guard that makes the method run once per disconnect: isNet is set only by the
        // connection-lost case.
        if (!isNet) {
            return;
        }
        // Cleared before the async query, so a second call before the response arrives returns
        // early.
        isNet = false;
        mLiveViewModel.isPk(getAnchorUid()).observe(this, response -> {
            // With b true and PK found, PK info is fetched with mode 0 only if PK was not already
            // marked; with b false it is always fetched with mode 1.
            if (response.succeed()) {
                if (b) {
                    if (!mPk) {
                        mPk = true;
                        if (mTimerCountPK != null) {
                            mTimerCountPK.cancel();
                        }
                        pkGetAgoraInfo(mPkId, 0);
                    }
                } else {
                    mPk = true;
                    pkGetAgoraInfo(mPkId, 1);
                }
            } else {
                // When PK is not found and b is true, a running PK is ended; if none was running,
                // Agora is restarted, since the connection-lost case stopped it.
                if (b) {
                    if (mPk) {
                        mPk = false;
                        pkEnd();
                    } else {
                        if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                            ((LivePushActivity) getActivity()).startAgora();
                        }
                    }
                } else {
                    mPk = false;
                    pkEnd();
                }
            }
        });
    }

    private void onLivePushStateChanged(LivePushState state) {
        // ordinals 2 to 5: push failures, 6: connected
        switch (state.ordinal()) {
            case 6:
                mPushConnectSucceed = true;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                mPushConnectSucceed = false;
                break;
        }
        showConnectTips();
    }

    private void onSelfDiamondChanged(PayloadWrapper wrapper) {
        // The catch also covers a payload that is not a LiveDiamond, because the cast sits inside
        // the try.
        try {
            LiveDiamond payload = (LiveDiamond) wrapper.getPayload();
            // The same count goes to both the progress view and the open gift dialog, so both show
            // the current balance.
            if (sendGiftProgress != null) {
                sendGiftProgress.changeAccount(payload.getCount());
            }
            if (sendGiftDialog != null) {
                sendGiftDialog.showDiamond(payload.getCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLivePlayerStateChanged(LivePlayerState state) {
        // ordinal 0: playing, 1: failed
        switch (state.ordinal()) {
            case 0:
                mPlayerSucceed = true;
                break;
            case 1:
                mPlayerSucceed = false;
                break;
        }
        showConnectTips();
    }

    /**
     * Restores the non-PK layout, the reverse of joinAgoraChannelPre; rlPkLayout becomes INVISIBLE
     * so it keeps its space while the others are GONE.
     */
    private void isPkEnd() {
        livePkImgExit.setVisibility(View.GONE);
        mLivePkImg.setVisibility(View.VISIBLE);
        mLlcontribution.setVisibility(View.GONE);
        llFire.setVisibility(View.GONE);
        flPkProgress.setVisibility(View.GONE);
        rlPkLayout.setVisibility(View.INVISIBLE);
        mPk = false;
        if (mTimerCountPK != null) {
            mTimerCountPK.cancel();
        }
    }

    /**
     * Does nothing when the host is not LivePlayActivity.
     */
    private void leaveLive() {
        if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
            ((LivePlayActivity) getActivity()).exitLiveOperation();
        }
    }

    private void onLiveOn(LiveOnData data) {
        intoLive = true;
        isShowActivity = false;
        isShowBanner = false;
        isShowRedPacket = false;
        // The pushing side always counts as followed, so the follow icon shows the true-love logo.
        mFollowed = true;

        setFontIsMax(false);

        // The cast requires livePubRv to sit in a RelativeLayout; a height of 0 collapses the list
        // until something resizes it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        livePubRv.setLayoutParams(layoutParams);
        liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
        liveFollowImg.setVisibility(View.VISIBLE);

        mLiveEntryData = data.getEntryData();
        setBanner(mLiveEntryData.getBannerList());
        if (data.getEntryData() != null && data.getEntryData().getLiveFull() != null) {
            LiveFull liveFull = data.getEntryData().getLiveFull();
            if (liveFull.getLive() != null) {
                Live live = liveFull.getLive();
                mAudienceCount = live.getAudienceCount();
                liveAudienceTv.setText(NumberFormater.format(mAudienceCount));
                NumberFormater.countFormatLive(live.getDiamondSum(), liveRankTv, liveRankUnitTv);
                NumberFormater.countFormatLive(live.getLuxuriousSum(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
                initPlumFlowerRank();
            }
        }
        getLiveResourceList();
        getLiveAdvertisement();
        entryNewLiveRoom(false, getMyUid());

        // Setting the base to elapsedRealtime makes the chronometer count from zero at live start;
        // it keeps running while hidden.
        chTime.setBase(SystemClock.elapsedRealtime());
        chTime.start();
        chTime.setVisibility(View.GONE);

        setPushUI();
    }

    private void onReceiveGift(PayloadWrapper wrapper) {
        LiveGift payload = (LiveGift) wrapper.getPayload();

        // Messages whose exclude list holds the current user's uid are skipped, after the payload
        // has already been cast.
        if (wrapper.getExcludeUidList() != null && wrapper.getExcludeUidList().contains(getMyUid())) {
            return;
        }

        if( giftAnimationOperation != null){
            giftAnimationOperation.showGiftAnimation(payload);
        }
        // The webp animation runs only for gifts that carry a non-empty webp URL; the regular gift
        // animation runs whenever giftAnimationOperation exists.
        if (!TextUtils.isEmpty(payload.getWebpUrl())) {
            webpView.judgeShow(payload, getActivity());
        }
    }

    private void onAudienceChanged(PayloadWrapper wrapper) {
        LiveAudience payload = (LiveAudience) wrapper.getPayload();

        mAudienceCount = payload.getCount();
        // Written as plain decimal digits, unlike entry, where NumberFormater.format is used.
        liveAudienceTv.setText("" + mAudienceCount);
        mAudienceAdapter.setNewData(payload.getAudiences());
        if (audienceDialog != null) {
            audienceDialog.setAudienceCount(mAudienceCount);
        }
    }

    private void onAudienceItemClick(int position) {
        // Rapid repeat taps are ignored, so only one profile dialog opens per burst.
        if (isFastClick()) {
            return;
        }

        LiveUser item = mAudienceAdapter.getItem(position);
        showProfileDialog(getLiveId(), false, item.getUid());
    }

    /**
     * Both the diamond sum and the luxurious sum are refreshed from the one payload, then the rank
     * view is rebuilt.
     */
    private void onDiamondChanged(PayloadWrapper wrapper) {
        LiveDiamond payload = (LiveDiamond) wrapper.getPayload();
        NumberFormater.countFormatLive(payload.getCount(), liveRankTv, liveRankUnitTv);
        NumberFormater.countFormatLive(payload.getLuxuriousCount(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
        initPlumFlowerRank();
    }

    /**
     * The view must be laid out, because Bitmap.createBitmap throws IllegalArgumentException for a
     * width or height of 0. ARGB_8888 uses 4 bytes per pixel, so a 100 by 50 view takes 20,000
     * bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        v.draw(canvas);
        return b;
    }

    private void onEntryLive(LiveEntryData liveEntryData) {
        isShowActivity = false;
        isShowBanner = false;
        isShowRedPacket = false;
        intoLive = true;

        setFontIsMax(false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        livePubRv.setLayoutParams(layoutParams);

        mLiveEntryData = liveEntryData;
        // mAnchor must be non-null here; it supplies the header fields and the follow relation.
        UserBase userBase = mAnchor.getUserBase();
        setAnchor(userBase.getShortId(), userBase.getLiangNum(), userBase.getName(), userBase.getAvatar());
        Relation relation = mAnchor.getRelation();
        // A missing Relation counts as not followed.
        mFollowed = relation != null && relation.follow();
        if (mFollowed) {
            liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
        } else {
            liveFollowImg.setImageResource(R.drawable.btn_follow_live_24);
        }
        liveFollowImg.setVisibility(View.VISIBLE);

        // The red-packet dialog is only told about a follow, never about an unfollow.
        if (mRedPacketDialog != null && mFollowed) {
            mRedPacketDialog.setFollowStatus();
        }
        mPubAdapter.setFollow(mFollowed);

        if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
            ((LivePlayActivity) getActivity()).setShowStatus(false);
        }
        // Counters are loaded only when both LiveFull and Live are present; otherwise the previous
        // values stay on screen.
        LiveFull liveFull = mLiveEntryData.getLiveFull();
        if (liveFull != null && liveFull.getLive() != null) {
            Live live = liveFull.getLive();
            mAudienceCount = live.getAudienceCount();
            liveAudienceTv.setText(NumberFormater.format(mAudienceCount));
            NumberFormater.countFormatLive(live.getDiamondSum(), liveRankTv, liveRankUnitTv);
            NumberFormater.countFormatLive(live.getLuxuriousSum(), liveLuxuriousRankTv, liveLuxuriousRankUnitTv);
            initPlumFlowerRank();
        }

        setBanner(mLiveEntryData.getBannerList());
        initPlumFlowerRank();
        initFamilyMembers();
        // Posts message 1 to commHandler after 300000 ms, which is five minutes.
        commHandler.sendEmptyMessageDelayed(MSG_SHOW_FOLLOW_DIALOG, 300000);
        judgeTip();
        getLiveResourceList();
        getLiveAdvertisement();
        entryNewLiveRoom(false, getMyUid());
        // The room-entry push is sent only for a positive live id.
        if(getLiveId() > 0) {
            pushIntoLiveRoom();
        }

        ivPopGift.setVisibility(View.INVISIBLE);
        ivPopLiveGift.setVisibility(View.INVISIBLE);
        rlyPopAnchorView.setVisibility(View.INVISIBLE);

        // Dropping the references means later code sees null for both dialogs after entering a
        // room.
        if (newUserGiftDialog != null) {
            newUserGiftDialog = null;
        }
        if (sendGiftDialog != null) {
            sendGiftDialog = null;
        }

        entryMount(FloatingApplication.getInstance().getUserInfo());
        showLiveReturnPackageDialog();
        showSignInResultDialog();
    }

    private void judgeTip() {
        // The guide flag defaults to true and is written false before the dialog shows, so the
        // guide appears once per install.
        if (AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.LIVE_NEW_GUIDE_TIP, true)) {
            AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.LIVE_NEW_GUIDE_TIP, false);
            LiveGuideDialog liveGuideDialog = new LiveGuideDialog();
            liveGuideDialog.setOnLiveGuideListener(new LiveGuideDialog.OnLiveGuideListener() {
                @Override
                public void onEnd() {
                    // The new-user gift dialog waits for the guide to end, or shows at once if the
                    // guide was already seen; both paths need mLiveGift.
                    if (isNewUser) {
                        if (mLiveGift != null) {
                            isNewUser = false;
                            showLiveSystemGiftDialog(mLiveGift);
                        }
                    }
                }
            });
            liveGuideDialog.show(getChildFragmentManager(), "liveGuideDialog");
        } else if (isNewUser) {
            if (mLiveGift != null) {
                isNewUser = false;
                showLiveSystemGiftDialog(mLiveGift);
            }
        }
    }

    /**
     * Returns true as soon as any entry's URL equals "news"; an empty list gives false.
     */
    private boolean isSetNews(List<LiveResourceInfo> result) {
        for (LiveResourceInfo info : result) {
            if ("news".equals(info.getUrl())) {
                return true;
            }
        }
        return false;
    }

    ////////////////////////////////////////////PK////////////////////////////////////////////

    private void joinAgoraChannel() {
        // An instanceof check is false for a null activity, so a detached fragment does nothing.
        if (getActivity() instanceof LivePushActivity) {
            LivePushActivity activity = (LivePushActivity) getActivity();
            // The PK layout and the start animation are set up before joining the channel.
            joinAgoraChannelPre(activity);
            activity.joinAgoraChannel(srcAgoraChannelToken, destAgoraChannelToken);
            //开始计时
            startCountdown(300000, 0);
        }
    }

    private void joinAgoraChannelPre(LivePushActivity activity) {

        activity.setFlContainerBg();

        livePkImgExit.setVisibility(View.VISIBLE);
        mLivePkImg.setVisibility(View.GONE);
        mLlcontribution.setVisibility(View.VISIBLE);
        llFire.setVisibility(View.VISIBLE);
        flPkProgress.setVisibility(View.VISIBLE);
        rlPkLayout.setVisibility(View.VISIBLE);

        activity.initPKStartAnim();
    }


    /**
     * Rejoins using the same source and destination tokens through the activity's refresh call,
     * without changing the layout.
     */
    private void joinAgoraRefreshChannel() {
        if (getActivity() instanceof LivePushActivity) {
            ((LivePushActivity) getActivity()).joinAgoraChannelRefresh(srcAgoraChannelToken, destAgoraChannelToken);
        }
    }

    @RequiresApi(api = 23)
    private void isToLiveGift(String url, boolean isTopShort) {
        // The bubble or notice push is sent first, whatever happens next, even for an anchor.
        if (isTopShort) {
            pushRoomSuperPacketBubble();
        } else {
            pushRoomSuperPacketNotice();
        }

        // An anchor stops here after the toast and never reaches the URL handling.
        if(isAnchor){
            FloatingApplication.getInstance().showToast("");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.replaceAll("popolive", "http");
        url = url.replaceAll("yoyolive", "http");
        HttpUrl parsedUrl = HttpUrl.parse(url);
        if (parsedUrl != null) {
            String data = parsedUrl.host();
            if (data != null) {
                if ("liveopenfunction".equals(data)) {
                    String tid = parsedUrl.queryParameter("tid");
                    // The tid is compared with the anchor uid as a string; for uid 123 the match
                    // is "123", and a missing tid never matches.
                    if ((getAnchorUid() + "").equals(tid)) {
                        sendGiftToAnchor();
                    } else {
                        // For another anchor's tid, the top-short path jumps to the link, while
                        // the notice path still sends the gift to the current anchor.
                        if (isTopShort) {
                            PageRouter.jump(getActivity(), url);
                        } else {
                            sendGiftToAnchor();
                        }
                    }
                } else {
                    // Any other non-null value opens the rewritten URL through PageRouter.
                    PageRouter.jump(getActivity(), url);
                }
            }
        }

    }

    /*
     * Drives the overlay of a live room shown over either a LivePushActivity or a LivePlayActivity. It
     * fills the rank, audience, anchor, family, banner and public-screen views from server responses,
     * and it runs the PK flow. PK requests go through mPKViewModel, and their LiveData results are
     * observed with this fragment as owner. A successful reply stores PKAgoraInfo and both channel
     * tokens in fields before any channel is joined. Timed follow-ups are queued on commHandler under
     * codes 100, 101, 102 and 104, and reLoad drops all of them before resetting the views for a new
     * anchor.
     */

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
    private void parserPlumFlowerRank(BaseResponse<PlumFlowerRankModel> response) {
        if (response.succeed()) {
            PlumFlowerRankModel rankModel = response.getData();
            if (rankModel != null && rankModel.getRanking() > 0) {
                mPlumFlowerRank.setText("第 " + rankModel.getRanking());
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
        commHandler.removeMessages(MSG_CHECK_ONLINE);
        commHandler.sendEmptyMessageDelayed(MSG_CHECK_ONLINE, 7000L);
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
        commHandler.sendEmptyMessageDelayed(MSG_FETCH_LIVE_INFO, 2 * 1000);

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
        commHandler.sendEmptyMessageDelayed(MSG_FETCH_DATA, 5000);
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
                commHandler.removeMessages(MSG_CHECK_ONLINE);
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
            message.what = HANDLE_MVP_MSG_SHOW;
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

    /*
     * Drives the overlay controls of a live room screen. It opens the gift, contribution, audience,
     * chat, beauty, follow-guide and exit dialogs, lays out the public chat panel, and shows red
     * packet and reconnect state. Dialog objects are built on first use and kept in fields so later
     * calls reuse them, while fragment dialogs are shown through the child fragment manager. Flags
     * such as the three connection flags, mPk, isShowBanner and isShowRedPacket are shared state that
     * the show and set methods read to choose visibility and sizes. The host activity is reached by
     * type checks against the push and play activities.
     */

    /**
     * Builds the gift dialog once and wires its listeners. On every call it hides the progress
     * view, sets the banner from isShowBanner, asks the dialog to show for the given anchor, and
     * sends a LIVE_SEND_GIFT_PROMPT payload over IM on the ack topic for the current user and
     * live.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private void showGiftDialog(long anchorUid, String anchorName) {
        pushOpenRommGift();
        if (sendGiftDialog == null) {
            User user = UserManager.getInstance().getUser();
            // Uid falls back to 0 when no user is loaded; the trailing flags are fixed at this
            // first build.
            sendGiftDialog = new SendGiftDialog(this.mHost, true,user == null ? 0 :user.getUid(),getLiveId(),0,1,true,isNewUserHint,isBlack);
            sendGiftDialog.setLiveSendGiftSuccessToListener(new SendGiftDialog.LiveSendGiftSuccessToListener() {
                @Override
                public void sendSuccess(GiftSend giftSend) {
                    // Only sends that carry a live gift are forwarded to onReceiveGift.
                    if (giftSend != null && giftSend.getLiveGift() != null) {
                        onReceiveGift(giftSend.getLiveGift());
                    }
                }

                @Override
                public void luckGiftSuccess(GiftSend giftSend) {
                    // A lucky gift first shows the super red dialog with its gold amount, then
                    // starts the SVGA animation.
                    showSuperRedDialog(giftSend.getLiveGift().getLuckGoldNum());
                    startSVGAAnimation();
                }
            });
            sendGiftDialog.setSendProgressListener(new SendGiftDialog.SendProgressListener() {
                @Override
                public void accountChange(Account account) {
                    // The progress view can be null once the view is gone, so each callback checks
                    // it before use.
                    if(sendGiftProgress!=null) {
                        sendGiftProgress.changeAccount(account);
                    }
                }

                @Override
                public void show(boolean show) {
                    if (LiveFragment.this.sendGiftProgress != null) {
                        // The banner is hidden while the progress view shows the dialog's current
                        // gift, account and chosen quantity index.
                        if (show){
                            sendGiftProgress.setVisibility(View.VISIBLE);
                            liveBanner.setVisibility(View.GONE);
                            sendGiftProgress.show(sendGiftDialog.currentGift,
                                    sendGiftDialog.account,sendGiftDialog.giftNumIndex);
                        }else {
                            // On hide the banner comes back only when isShowBanner is set.
                            if (isShowBanner) {
                                liveBanner.setVisibility(View.VISIBLE);
                            } else {
                                liveBanner.setVisibility(View.GONE);
                            }
                            sendGiftProgress.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onProgress(int current, int max) {
                    if (sendGiftProgress != null) {
                        sendGiftProgress.changeProgress(max);
                    }
                }
            });
        }
        // Resets the progress view before each show, so none is left over from an earlier round.
        sendGiftProgress.setVisibility(View.GONE);
        if (isShowBanner) {
            liveBanner.setVisibility(View.VISIBLE);
        } else {
            liveBanner.setVisibility(View.GONE);
        }
        User user = UserManager.getInstance().getUser();
        // The dialog gets the anchorUid argument, while the IM prompt below uses getAnchorUid().
        sendGiftDialog.judgeShow(anchorUid,anchorName,getLiveId());
        // The prompt carries only its type and the anchor uid, serialized with Gson.
        PayloadWrapper payloadWrapper = new PayloadWrapper();
        payloadWrapper.setPayloadType(PayloadType.LIVE_SEND_GIFT_PROMPT);
        payloadWrapper.setAnchorUid(getAnchorUid());
        String json = GsonTools.toJson(payloadWrapper);
        IMClient.send(new LiveAckTopic(user.getUid(), getLiveId()), json);
        isNewUser = false;
        isNewUserHint = false;
    }

    /**
     * Built once with the anchor uid and PK id of that moment, but judgeShow gets the current
     * mPkId on every call.
     */
    private void showContributionDialog() {
        if (mContributionDialog == null) {
            mContributionDialog = new ContributionDialog(mHost,getAnchorUid(),mPkId);
        }
        mContributionDialog.judgeShow(mPkId);
    }

    /**
     * Any attached previous instance is dismissed and a fresh one created, so only one half-screen
     * message fragment sits under this tag.
     */
    private void showChatMsgDialog() {
        if (msgFragmentHalf != null && msgFragmentHalf.isAdded()) {
            msgFragmentHalf.dismiss();
        }
        msgFragmentHalf = MsgFragmentHalf.newInstance(true);
        msgFragmentHalf.show(getChildFragmentManager(), "msgFragmentHalf");
    }

    private  void showBeautySettingDialog() {
        // A new beauty dialog instance is created on every call.
        new BeautySettingDialog().show(getChildFragmentManager(), "beautySettingDialog");
    }

    /**
     * With no anchor loaded, the logged-in user's short id, liang number, name and avatar fill the
     * anchor area; an anchor without a user base leaves it unchanged.
     */
    private void showAnchorInfo() {
        if (mAnchor == null) {
            /*调用本端用户信息*/
            User user = UserManager.getInstance().getUser();
            setAnchor(user.getShortId(), user.getLiangNum(),
                    user.getName(), user.getAvatar());
        } else {
            /*调用主播信息*/
            UserBase userBase = mAnchor.getUserBase();
            if (userBase != null) {
                setAnchor(userBase.getShortId(), userBase.getLiangNum(),
                        userBase.getName(), userBase.getAvatar());
            }
        }
    }

    /**
     * Both anchor columns and the VS image are made visible first. When show is true the VS
     * animation starts; when false, the image's animation is cleared and the image hidden. The
     * audience frames and ivPkVs are hidden in both cases.
     */
    private void showAnchorsInfoView(boolean show) {
        llVsAnchorLeft.setVisibility(View.VISIBLE);
        llVsAnchorRight.setVisibility(View.VISIBLE);
        fbvPkVs.setVisibility(View.VISIBLE);
        if (show) {
            initVSAnim();
        } else {
            fbvPkVs.clearAnimation();
            fbvPkVs.setVisibility(View.GONE);
        }
        flAudienceA.setVisibility(View.GONE);
        flAudienceB.setVisibility(View.GONE);
        ivPkVs.setVisibility(View.GONE);

    }

    /**
     * 放大缩小字幕
     */
    private void setFontIsMax(boolean isMax) {
        // Switches the chat panel between enlarged and normal. Enlarged spans the screen width
        // minus 20dp of side margins, is 280dp tall and uses font 25. Normal keeps a 110dp right
        // margin, so width is screen width minus 120dp, the panel is 230dp in PK or 340dp
        // otherwise, and font is 14.
        RelativeLayout.LayoutParams lyp=(RelativeLayout.LayoutParams)livePubRl.getLayoutParams();
        RelativeLayout.LayoutParams rv=(RelativeLayout.LayoutParams)livePubRv.getLayoutParams();
        // Read before the params change; a height of 0 means the list is collapsed or not laid
        // out, and the branches below then keep it at 0 instead of giving it a size.
        int mHeight = livePubRv.getHeight();
        if (isMax) {
            // The height field is also updated here; in normal PK mode it becomes the fixed 186.
            height = 236;
            lyp.setMargins(DensityUtil.dp2px2(10), 0, DensityUtil.dp2px2(10),
                    DensityUtil.dp2px2(50));
            lyp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
            lyp.height = DensityUtil.dp2px2(280);
            rv.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
            if (mHeight > 0) {
                // List heights: 236dp when enlarged, 186dp in normal PK mode, 260dp in normal
                // mode.
                rv.height = DensityUtil.dp2px2(236);
            } else {
                rv.height = 0;
            }
            mPubAdapter.setFontSize(25);
        } else {
            if (mPk) {
                height = 186;
                lyp.height = DensityUtil.dp2px2(230);
            } else {
                height = 260;
                lyp.height = DensityUtil.dp2px2(340);
            }
            lyp.setMargins(DensityUtil.dp2px2(10), 0, DensityUtil.dp2px2(110),
                    DensityUtil.dp2px2(50));
            lyp.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
            if (mHeight > 0) {
                if (mPk) {
                    rv.height = DensityUtil.dp2px2(186);
                } else {
                    rv.height = DensityUtil.dp2px2(260);
                }
            } else {
                rv.height = 0;
            }
            mPubAdapter.setFontSize(14);
        }
        // New params are applied first, then the adapter is refreshed so existing rows pick up the
        // new font size.
        livePubRl.setLayoutParams(lyp);
        livePubRv.setLayoutParams(rv);
        mPubAdapter.notifyDataSetChanged();

    }
    /**
     * Delegates straight to startCountdown with the PK id and time.
     */
    private void setPKView(long pkId,int mill) {
        startCountdown(pkId,mill);
    }

    /**
     * True only when the resource list holds an entry whose url is exactly "gift"; a null list
     * gives false.
     */
    private boolean showGiftPop() {
        if (mLiveResourceData == null) {
            return false;
        }
        for (LiveResourceInfo info : mLiveResourceData) {
            if ("gift".equals(info.getUrl())) {
               return true;
            }
        }
        return false;
    }

    /**
     * Needs entry data to read the live id from the live chain; the dialog is reused and shares
     * onUserClickListener.
     */
    private void showAudienceDialog() {
        if (mLiveEntryData == null)
            return;
        long liveId = mLiveEntryData.getLiveFull().getLive().getLiveId();
        if (audienceDialog == null) {
            audienceDialog = new AudienceDialog(mHost, onUserClickListener);
        }
        audienceDialog.judgeShow(mAudienceCount, liveId, getAnchorUid());
    }

    /**
     * Slides the view horizontally over 300 ms through three keyframes: closing moves 0, then
     * 100dp, then its own width to the right; opening moves from minus width through minus 100dp
     * to 0. Width comes from the current layout, so an unmeasured view has width 0.
     */
    private void showChangeBitrateView(final View view, final boolean isClose) {
        int width = view.getWidth();
        ObjectAnimator objectAnimator = null;
        if (isClose) {
             objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, DensityUtil.dp2px(100), width);
        } else {
             objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -width, -DensityUtil.dp2px(100), 0);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The timer starts when the slide begins, not when it ends.
                if (showStatus == 1) {
                    createChangeBitrateTime(15000);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * 重连提示文字展示
     */
    private void showConnectTips() {
        // The tip is hidden only when push, player and IM all report success.
        if (mPushConnectSucceed && mPlayerSucceed && mIMConnectSucceed) {
            liveReconnectTv.setVisibility(View.GONE);
        } else {
            liveReconnectTv.setVisibility(View.VISIBLE);
            liveReconnectTv.setText(R.string.network_reconnect);
            liveReconnectTv.setBackgroundResource(R.drawable.bg_reconnect_msg);
        }
    }

    /**
     * 主播未关注时弹出关注引导
     */
    private void showFollowGuidDialog() {
        // Shows only when the anchor, its user base and its relation are all known and the
        // relation says not followed; an unknown relation shows nothing.
        if (mAnchor != null && mAnchor.getUserBase() != null && mAnchor.getRelation() != null
                && !mAnchor.getRelation().follow()) {
            LiveFollowGuideDialog followGuideDialog = LiveFollowGuideDialog.newInstance(mAnchor.getUserBase().getAvatar(),
                    mAnchor.getUserBase().getName());
            // Tapping follow dismisses the guide, allowing state loss, then calls followAnchor.
            followGuideDialog.setFollowListener(() -> {
                followGuideDialog.dismissAllowingStateLoss();
                followAnchor();
            });
            followGuideDialog.show(getChildFragmentManager(), "liveFollowGuideDialog");
        }
    }

    /**
     * 确认退出当前直播间
     */
    private void showGoOutLiveDialog() {
        // The confirm dialog is reused. Confirming dismisses it and exits only when the host is
        // LivePlayActivity; the cancel side has no listener.
        if (commDialog == null) {
            commDialog = new CommDialog(mHost);
        }
        commDialog.showDialogComm(view -> {
            commDialog.dismiss();
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) getActivity()).exitLive();
            }
        }, R.string.change_live_please_out, null, R.string.cancel, R.string.sure, R.string.remind);
    }

    private void setLoadingStatus(AppCompatImageView view, boolean isLoading) {
        // The light_animation runs with a linear interpolator so the spin keeps a constant speed;
        // passing false clears it.
        if (isLoading) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.light_animation);
            animation.setInterpolator(new LinearInterpolator());
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }


    private void setLiveChatFlStatus(List<LiveResourceInfo> list) {
        // Only when isSetNews says the list has a news entry does it subscribe to the unread
        // count, with this fragment as lifecycle owner.
        boolean isNews = isSetNews(list);
        if (isNews) {
            // The subscription is posted to the Handler's looper, so it runs after the current
            // message is handled.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    UnreadCountLiveData.getInstance().observe(LiveFragment.this, integer -> {
                        setNewsUnNum(integer);
                    });
                }
            });
        }


    }

    /**
     * Casts the payload to LivePKMVPReal. If it has a user, the contribution list is fetched for
     * that uid with true and 3. The user, which may be null, then goes to setMvpView of whichever
     * host activity type matches.
     */
    private void setMvp(PayloadWrapper payloadWrapper) {
        LivePKMVPReal livePKMVP = (LivePKMVPReal) payloadWrapper.getPayload();
        if (livePKMVP != null) {
            UserBase userBase = livePKMVP.getUser();
            if(userBase!=null) {
               fetchContributionList(userBase.getUid(),true,3);
            }
            if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                ((LivePushActivity) getActivity()).setMvpView(userBase);
            }
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) getActivity()).setMvpView(userBase);
            }

        }
    }


    /**
     * 设置显示消息未读数
     */
    private void setNewsUnNum(int count) {
        // A null resource list is ignored; otherwise the count is written onto every "news" entry
        // and the whole list is pushed back into the adapter.
        if (mLiveResourceData == null) {
            return;
        }
        for(LiveResourceInfo info : mLiveResourceData) {
            if ("news".equals(info.getUrl())) {
                info.setUnreadCount(count);

            }
        }
        if (mLiveResourceAdapter != null) {
          mLiveResourceAdapter.setNewData(mLiveResourceData);
        }
    }
    /**
     * 设置红包
     */
    private void setRedPacketData(LiveRedPacketInfo liveRedPacketInfo) {
        // Null info or disabled red packets are ignored. Otherwise the info is stored and synced
        // into an open dialog.
        if (liveRedPacketInfo == null || !isShowRedPacket) {
            return;
        }
        mLiveRedPacketInfo = liveRedPacketInfo;
        if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
            mRedPacketDialog.synchronizationData(mLiveRedPacketInfo);
        }
        // With a count of 0 or more, all three panels are hidden first, then one is shown by
        // status: 2 shows rlyRes02, 0 the progress panel, 1 the countdown. Any other status leaves
        // all hidden.
        if (mLiveRedPacketInfo.getCount() >= 0) {
            rlyRes01.setVisibility(View.GONE);
            rlyRes02.setVisibility(View.GONE);
            rlyRes.setVisibility(View.GONE);
            if (mLiveRedPacketInfo.getStatus() == 2) {
                rlyRes02.setVisibility(View.VISIBLE);
            } else if (mLiveRedPacketInfo.getStatus() == 0) {
                rlyRes.setVisibility(View.VISIBLE);
                tvProgress.setText(mLiveRedPacketInfo.getProgress() + "");
                pbBar.setProgress(mLiveRedPacketInfo.getProgress());

                // The badge text size follows the formatted count's length: one character gives 9,
                // two give 7, longer gives 6; an empty string makes the count view invisible.
                String redPacketNumber = StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount());
                if (!TextUtils.isEmpty(redPacketNumber)){
                    if (redPacketNumber.length()==1){
                        tvRedNum.setTextSize(9);
                    }else if (redPacketNumber.length()==2){
                        tvRedNum.setTextSize(7);
                    }else {
                        tvRedNum.setTextSize(6);
                    }
                    tvRedNum.setText(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()));
                    tvRedNum.setVisibility(View.VISIBLE);
                }else {
                    tvRedNum.setVisibility(View.INVISIBLE);
                }
            } else if (mLiveRedPacketInfo.getStatus() == 1) {
                // The countdown is padded by 1000 ms, so time above 1000 means a countDown above
                // 0. For example countDown 5000 starts a 6000 ms timer, while countDown 0 falls
                // through to rlyRes02.
                long time = mLiveRedPacketInfo.getCountDown() + 1000;
                if (time > 1000) {
                    rlyRes01.setVisibility(View.VISIBLE);
                    createTime(time);
                    String redPacketNumber = StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount());
                    if (!TextUtils.isEmpty(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()))){
                        if (redPacketNumber.length()==1){
                            tvRedNum01.setTextSize(9);
                        }else if (redPacketNumber.length()==2){
                            tvRedNum01.setTextSize(7);
                        }else {
                            tvRedNum01.setTextSize(6);
                        }
                        tvRedNum01.setText(StringUtils.getRedPacketNumber(mLiveRedPacketInfo.getCount()));
                        tvRedNum01.setVisibility(View.VISIBLE);
                    }else {
                        tvRedNum01.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlyRes02.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A negative count hides all three red packet panels.
            rlyRes01.setVisibility(View.GONE);
            rlyRes02.setVisibility(View.GONE);
            rlyRes.setVisibility(View.GONE);
        }
    }

    /*
     * Opens and wires the live room's pop-up dialogs and overlays: chat input, system and new-user
     * gifts, tasks, the anchor's settings menu, red packets, ranks, PK invitations and PK results.
     * Each show method builds a fresh dialog, fills its arguments or data, attaches an anonymous
     * listener that calls back into the fragment's own helpers, and shows it on the child fragment
     * manager; the red packet dialog uses the host activity's manager instead. Shared fields carry
     * state from one opening to the next, such as the chat draft, the keyboard shift, the anchor
     * settings list and the network-control toggle. Some steps also send a typed payload through
     * IMClient on a LiveAckTopic built from the current user's uid and the live id.
     */

    /**
     * Builds the half-screen happy PK fragment from the live id, anchor uid, both avatars and the
     * matching flag, then shows it as a child fragment.
     */
    private void showHappyPKDialog()
    {
        User user = UserManager.getInstance().getUser();
        // With no logged-in user, mAvatarA keeps whatever value it had before.
        if(user!=null)
            this.mAvatarA=user.getAvatar();
        mPkHappyFragmentHalf = PKHappyFragmentHalf.newInstance(getLiveId(),getAnchorUid(),mAvatarA,mAvatarB,mIsMatching);
        mPkHappyFragmentHalf.show(getChildFragmentManager(),"pkHappyFragmentHalf");
    }

    /**
     * Loads invite details by the invite's PK id; the dialog appears only when the response
     * succeeded, carries data, and the activity still exists and is not finishing, otherwise
     * nothing is shown.
     */
    private void showPKUserInfoDialog(LivePKInvite livePKInvite) {
        mPKViewModel.getPKUserInfo(livePKInvite.getPkId()).observe(this, response -> {
            if (response.succeed()) {
                PKInviteInfo pkInviteInfo = response.getData();
                if (pkInviteInfo != null) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // The three click listeners are, in order, reject, accept and plain close;
                        // each dismisses first and only the first two answer the invitation.
                        pkUserInfoDialog = new PKUserInfoDialog(getActivity(), pkInviteInfo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pkUserInfoDialog.dismiss();
                                pkReject();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pkUserInfoDialog.dismiss();
                                pkAccept();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pkUserInfoDialog.dismiss();
                            }
                        }, new RejectPKCallback(this));
                        pkUserInfoDialog.showDialogComm();
                    }
                }
            }
        });
    }

    /**
     * 弹出直播间消息发送框
     */
    private void showLiveMsgDialog()
    {
        // Viewers who are banned from chatting get a toast and no dialog; the anchor is never
        // blocked here, and the cast assumes a non-anchor host is LivePlayActivity.
        if(!isAnchor && ((LivePlayActivity)mHost).forbidden)
        {
            FloatingApplication.getInstance().showToast(R.string.been_forbid);
            return;
        }
        // The saved draft and mode are passed in so reopening restores what the user typed.
        SendLiveMsgDialog liveMsgDialog = SendLiveMsgDialog.newInstance(getLiveId(),getAnchorUid(),chatContent,chatType);
        liveMsgDialog.setInputDialogListener(new SendLiveMsgDialog.InputDialogListener(){
            @Override
            public void clickSend()
            {
                pushClickRoomComment();
            }

            @Override
            public void updateContent(int chatType,String chatContent)
            {
                LiveFragment.this.chatContent=chatContent;
                LiveFragment.this.chatType=chatType;
            }
            @Override
            public void hideKeyBord()
            {
                // Only slides back if it was up; the start value mirrors the open offset, e.g. a
                // 600 px keyboard with dp2px(20) at 60 px animates translationY from -660 to 0 in
                // 100 ms.
                if(isKeyBordOpen)
                {
                    isKeyBordOpen = false;
                    ObjectAnimator starAnimator = ObjectAnimator.ofFloat(contentRl, "translationY", -keyBordHeight-DensityUtil.dp2px(20), 0);
                    starAnimator.setDuration(100);
                    starAnimator.start();
                }
            }
            @Override
            public void openKeyBord(int height)
            {
                if(isKeyBordOpen)
                {
                    // Repeated open callbacks with the same height do nothing; a new height, say
                    // 600 to 700 px with a 60 px gap, moves the content from -660 to -760 and
                    // stores 700.
                    if(height!=keyBordHeight)
                    {
                        ObjectAnimator starAnimator = ObjectAnimator.ofFloat(contentRl, "translationY", -keyBordHeight-DensityUtil.dp2px(20), -height-DensityUtil.dp2px(20));
                        starAnimator.setDuration(100);
                        starAnimator.start();
                        keyBordHeight = height;
                    }
                }
                else
                {
                    // First open records the height before animating so the later close and resize
                    // steps compute the same offset.
                    isKeyBordOpen = true;
                    keyBordHeight =height;
                    ObjectAnimator starAnimator = ObjectAnimator.ofFloat(contentRl, "translationY", 0, -keyBordHeight-DensityUtil.dp2px(20));
                    starAnimator.setDuration(100);
                    starAnimator.start();
                }
            }
        });
        liveMsgDialog.show(getChildFragmentManager(), "liveMsgDialog");
    }

    private void showLiveSystemGiftDialog(LiveGift mLiveGift){
        // Returns while a system gift dialog is still attached, so only one shows at a time.
        if(systemGiftDialog!=null && systemGiftDialog.isAdded()){
            return;
        }
        systemGiftDialog = new LiveSystemGiftDialog();
        int gravity = giftPopPosition();
        // The dialog receives livePubTv's width plus the width for the chosen gift position as
        // "width", along with the gift height and the width of item 0.
        int marginLeft=livePubTv.getWidth()+getWidth(gravity);
        int[] location = new int[2];
        livePubTv.getLocationInWindow(location);
        int itemWidth=getItemWidth(0);
        Bundle args = new Bundle();
        args.putSerializable("data", mLiveGift);
        args.putInt("width",marginLeft);
        args.putInt("height",getGiftHeight());
        args.putInt("itemWidth",itemWidth);
        systemGiftDialog.setArguments(args);
        systemGiftDialog.setOnSystemGiftListener(new LiveSystemGiftDialog.OnSystemGiftListener() {
            // Lets the dialog start the resource adapter's animation when its own gift animation
            // begins.
            @Override public void onShowGiftAnimator() {
                mLiveResourceAdapter.startAnimator();
            }

            @Override
            public void getData() {
                // When the dialog asks for data, it first receives the current gift sizes, then a
                // LIVE_REGISTER_GIFT payload for this anchor is sent on the room topic.
                systemGiftDialog.setData(getGiftWidth(),getGiftItemWidth(),getGiftHeight());
                PayloadWrapper<Object> payloadWrapper = new PayloadWrapper<>();
                payloadWrapper.setPayloadType(PayloadType.LIVE_REGISTER_GIFT);
                payloadWrapper.setAnchorUid(getAnchorUid());
                User user=UserManager.getInstance().getUser();
                String payload = GsonTools.toJson(payloadWrapper);
                IMClient.send(new LiveAckTopic(user.getUid(),getLiveId()),payload);
            }
        });
        systemGiftDialog.show(getChildFragmentManager(), "anchorMoreDialog");
    }

    /**
     * 弹出直播间任务列表
     */
    private void showLiveTaskDialog() {
        // The task-click event is reported before the dialog is built, so it is recorded even if
        // the dialog never appears.
        pushClickRoomTask();
        LiveTaskDialog liveTaskDialog = new LiveTaskDialog();
        liveTaskDialog.setTaskOperationListener(new LiveTaskDialog.TaskOperationListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void showGift() {
                // Only viewers can send a gift from a task; for the anchor this tap does nothing.
                if(!isAnchor)
                {
                    sendGiftToAnchor();
                }
            }
            @Override
            public void showShare() {
                showShareDialog();
            }

            @Override
            public void showDynamicPublish() {
                PublishDynamicActivity.startForResult(getInstance());
            }

        });
        liveTaskDialog.show(getChildFragmentManager(), "liveTaskDialog");
    }

    /**
     * Opens the anchor's settings menu; it needs mResourceData to have children and a
     * LivePushActivity host, since it reads and toggles camera, flash and mirror state on that
     * activity.
     */
    private void showMoreDialog() {
        if(mResourceData==null || mResourceData.getChildren()==null || mResourceData.getChildren().size()==0)
        {
            return;
        }
        if (mResourceData!=null && mResourceData.getChildren().size() != 0) {
            // Built once: five entries with ids 0 to 4, carrying the keys beauty, mirror, flash,
            // flip and font, that the menu receives as "setData".
            if (mSetResourceData == null) {
                mSetResourceData = new LiveResourceInfo();
                ArrayList<LiveResourceInfo> childrenList = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    LiveResourceInfo item = new LiveResourceInfo();
                    item.setId(i);
                    if (i == 0) {
                        item.setUrl("beauty");
                    } else if (i == 1) {
                        item.setUrl("mirror");
                    } else if (i == 2) {
                        item.setUrl("flash");
                    } else if (i == 3) {
                        item.setUrl("flip");
                    } else if (i == 4) {
                        item.setUrl("font");
                    }
                    childrenList.add(item);
                }
                mSetResourceData.setChildren(childrenList);
            }
            // A menu left from an earlier call is dismissed and dropped before a new one is made.
            if (mAnchorMoreDialog != null) {
                mAnchorMoreDialog.dismiss();
                mAnchorMoreDialog = null;
            }
            mAnchorMoreDialog = new AnchorMoreDialog();
            if(getActivity() == null || getActivity().isFinishing())
                return;
            LivePushActivity livePushActivity = (LivePushActivity) getActivity();
            Bundle args = new Bundle();
            args.putBoolean("isFront",livePushActivity.isFront);
            args.putBoolean("isFlash",livePushActivity.isFlash);
            // The mirror flag follows the camera in use: the front camera reports isMirror, the
            // back camera isMirrorBack.
            if(livePushActivity.isFront)
            {
                args.putBoolean("isMirror",livePushActivity.isMirror);
            }
            else
            {
                args.putBoolean("isMirror",livePushActivity.isMirrorBack);
            }
            args.putBoolean("showNet",isNetControlOpen);
            args.putSerializable("data", mResourceData);
            args.putSerializable("setData", mSetResourceData);
            mAnchorMoreDialog.setArguments(args);
            mAnchorMoreDialog.setMoreOnClickListener(new AnchorMoreDialog.MoreOnClickListener() {
                // Beauty and share close the menu before opening their own dialog; flash, camera
                // and mirror leave it open and act on the push activity directly.
                @Override public void beautyClick() {
                    mAnchorMoreDialog.dismissAllowingStateLoss();
                    showBeautySettingDialog();
                }

                @Override public void flashClick(boolean mIsOpenFlash) {
                    livePushActivity.switchFlash(mIsOpenFlash);
                }

                // Big-subtitle mode hides the activity area and the operation bar, shows
                // tvCloseFont, then reports the action.
                @Override public void fontClick() {
                    flActivity.setVisibility(View.GONE);
                    liveOperateLl.setVisibility(View.GONE);
                    tvCloseFont.setVisibility(View.VISIBLE);
                    setFontIsMax(true);
                    pushRoomBigSubtitleOpen();
                }

                @Override public void cameraClick() {
                    livePushActivity.switchCamera();
                }

                @Override public void mirrorClick() {
                    livePushActivity.switchMirror();
                }

                @Override public void shareClick() {
                    mAnchorMoreDialog.dismissAllowingStateLoss();
                    showShareDialog();
                }

                @Override public void taskClick() {
                    showLiveTaskDialog();
                }

                @Override public void mountClick() {

                }

                @Override public void netControlClick() {
                    // Only the field flips here; the dialog sees the new value when it is next
                    // opened.
                    isNetControlOpen=!isNetControlOpen;
                }
            });
            mAnchorMoreDialog.show(getChildFragmentManager(), "anchorMoreDialog");
        }

    }
    /**
     * Shows the new-user gift and charge dialog, dismissing any earlier one first so only one is
     * attached.
     */
    private void showNewUserGiftDialog(boolean showChargeGuide) {
        if(newUserGiftDialog!=null && newUserGiftDialog.isAdded())
        {
            newUserGiftDialog.dismiss();
        }
        newUserGiftDialog = new NewUserGiftDialog();
        newUserGiftDialog.setOnNewUserGiftListener(new NewUserGiftDialog.OnNewUserGiftListener() {
            @Override
            public void onAliPay(String aliPayData) {
                // The pay data string is handed to PayUtils together with success and error
                // callbacks.
                PayUtils.aliPayData(getActivity(), aliPayData, new PayUtils.OnPaySuccessListener() {
                    @Override
                    public void onPaySuccess() {

                    }

                    @Override
                    public void onPayError() {

                    }
                });
            }

            @Override
            public void onWxPay(WeChatPayBean weChatPayBean) {
                // A WeChat API handle is created on the current activity and the pay bean is
                // passed to PayUtils to start the payment.
                IWXAPI wxAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
                PayUtils.weiChatPayData(wxAPI, weChatPayBean);
            }
            @Override
            public void onGiftEmpty() {
                // When the dialog reports no gifts left, the live resource list is fetched again.
                getLiveResourceList();
            }
        });
        newUserGiftDialog.show(getChildFragmentManager(), "redPacketDialog");
        // Two payloads go out on the same topic, charge activity first and then the guide; the
        // wrapper is reused, which works because the first JSON string is produced before the type
        // is changed.
        if(showChargeGuide) {
            PayloadWrapper<Object> payloadWrapper = new PayloadWrapper<>();
            payloadWrapper.setPayloadType(PayloadType.LIVE_CHARGE_ACTIVITY);
            payloadWrapper.setAnchorUid(getAnchorUid());
            User user = UserManager.getInstance().getUser();
            String payload = GsonTools.toJson(payloadWrapper);
            LiveAckTopic liveAckTopic = new LiveAckTopic(user.getUid(), getLiveId());
            IMClient.send(liveAckTopic, payload);
            payloadWrapper.setPayloadType(PayloadType.LIVE_CHARGE_ACTIVITY_GUIDE);
            String payloadGuide = GsonTools.toJson(payloadWrapper);
            IMClient.send(liveAckTopic, payloadGuide);
        }
    }
    /**
     * Any attached rank dialog is dismissed, then a new one is built for the anchor and the given
     * rank type.
     */
    private void showRankDialog(int rankType) {
        if(liveRankDialog!=null && liveRankDialog.isAdded())
        {
            liveRankDialog.dismiss();
        }
        liveRankDialog=LiveRankDialog.newInstance(getAnchorUid(),rankType);
        liveRankDialog.show(getChildFragmentManager(),"");
    }

    /**
     * Places a pop-up next to the gift bar; nothing happens unless the gift has a quantity, the
     * position type is not -1 and the show flag is set.
     */
    private void showPopLiveGift(boolean isGiftHaveQuantity,int type,boolean showPopLiveGift,View v){
        if(isGiftHaveQuantity){
            int gravity = type;
            if(gravity!=-1 && showPopLiveGift) {
                // Each target view gets its own right offset (108, 102 or 114 in dp2px2 units);
                // any other view keeps 108.
                int marginRight = DensityUtil.dp2px2(108);
                if (v == ivPopGift) {
                    marginRight = DensityUtil.dp2px2(108);
                } else if (v == ivPopLiveGift) {
                    marginRight = DensityUtil.dp2px2(102);
                } else if (v == rlyPopAnchorView) {
                    marginRight = DensityUtil.dp2px2(114);
                }
                int width = getWidth(gravity);
                // The left margin puts the view's right edge at the offset, e.g. a 1080 px screen,
                // 324 px offset and a width of 300 gives 456.
                int marginLeft = DensityUtil.getScreenWidth() - marginRight - width;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                // Only the left and bottom margins are set; top and right are reset to zero.
                layoutParams.setMargins(marginLeft, 0, 0, DensityUtil.dp2px2(53));
                v.setLayoutParams(layoutParams);
                v.setVisibility(View.VISIBLE);
                // Only the anchor pop-up is hidden again by a timer, started with 5000.
                if (v == rlyPopAnchorView) {
                    createPopTimerTime(5000);
                }
            }
        }
    }

    /**
     * Replaces any attached red packet dialog with a new one shown on the host activity's fragment
     * manager, so it is owned by the activity and not by this fragment.
     */
    private void showRedDialog() {
        if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
            mRedPacketDialog.dismiss();
        }
        this.mRedPacketDialog = new RedPacketDialog();
        this.mRedPacketDialog.setData(getLiveId(),mLrpId,mFollowed);
        this.mRedPacketDialog.setOnGiftGivingListener(new RedPacketDialog.OnGiftGivingListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void clickGiftGiving() {
                sendGiftToAnchor();
            }

            @Override
            public void follow() {
                followAnchor();
            }

            @Override public void onRefreshRedPacket() {
                getAllLiveRedPacket();
            }

            @Override public void synchronizationData(LiveRedPacketInfo data) {
                // The dialog's copy is applied only for the same packet and when both the stored
                // and incoming status are 0 or 1; e.g. stored id 7 status 0 and incoming id 7
                // status 1 are applied, keeping the stored count.
                if (mLiveRedPacketInfo.getLiveRedpackId()==data.getLiveRedpackId() && (mLiveRedPacketInfo.getStatus()==0 || mLiveRedPacketInfo.getStatus()==1) && (data.getStatus()==0 || data.getStatus()==1)) {
                    data.setCount(mLiveRedPacketInfo.getCount());
                    setRedPacketData(data);
                }
            }
        });
        this.mRedPacketDialog.show(mHost.getSupportFragmentManager(), "redPacketDialog");
    }

    private void showSayHelloView()
    {
        // Slides llySayHello along keyframes 0, dp2px(100) and its own width over 300 ms, ending
        // shifted by its full width, then starts the common timer with 5000.
        ObjectAnimator starAnimator = ObjectAnimator.ofFloat(llySayHello, "translationX",  0, DensityUtil.dp2px(100), llySayHello.getWidth());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(starAnimator);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                createConmmonTime(5000);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });
        set.start();
    }

    /**
     * Shows the PK result from an MVP payload; a null payload does nothing, and a missing MVP user
     * skips the contribution fetch but still updates the views.
     */
    private void showPKWinView(PayloadWrapper payloadWrapper)
    {
        LivePKMVP livePKMVP = (LivePKMVP) payloadWrapper.getPayload();
        if (livePKMVP != null) {
            long winUid=livePKMVP.getWinUid();
            UserBase userBase=livePKMVP.getMvpUser();
            if(userBase!=null)
                fetchContributionList(userBase.getUid(),true,3);
            // Push and play hosts get identical handling: a countdown of 3*60*1000 = 180000 ms,
            // mode 2 with the tie view when getTie() is 1, otherwise mode 1 with the win view for
            // winUid against this anchor.
            if(getActivity()!=null && getActivity() instanceof LivePushActivity)
            {
                LiveBaseActivity  liveBaseActivity=((LivePushActivity)getActivity());
                liveBaseActivity.setMvpView(userBase);
                if(livePKMVP.getTie()==1)
                {
                    startCountdown(3*60*1000,2);
                    liveBaseActivity.setTieView();
                }
                else
                {
                    startCountdown(3*60*1000,1);
                    liveBaseActivity.setWinView(winUid,getAnchorUid());
                }
            }
            if(getActivity()!=null && getActivity() instanceof LivePlayActivity)
            {
                LiveBaseActivity  liveBaseActivity=((LivePlayActivity)getActivity());
                liveBaseActivity.setMvpView(userBase);
                if(livePKMVP.getTie()==1)
                {
                    startCountdown(3*60*1000,2);
                    liveBaseActivity.setTieView();
                }
                else
                {
                    startCountdown(3*60*1000,1);
                    liveBaseActivity.setWinView(winUid,getAnchorUid());
                }
            }
        }

    }

    /*
     * Runs the in-room overlay of a live stream for both the broadcaster and viewer screens: it sizes
     * and animates the public chat list, runs PK countdowns, barrage and entry animations, and opens
     * share, red-packet and "more" dialogs. Delayed work goes through message codes that
     * handleMessageInfo dispatches on the handler inherited from BaseFragment, and one code re-posts
     * itself to form a polling loop. The role comes from isAnchor and from whether the host is a
     * LivePushActivity or a LivePlayActivity, which decides where share data comes from and how a
     * timed exit ends the room. Main-thread EventBus subscribers forward CDN add and delete requests
     * to PKViewModel and close the anchor dialog. adjustPubHeight and startPubView share the layout
     * state in height, mPk and intoLive.
     */

    /**
     * Message codes for the switch in handleMessageInfo. All of them share that one switch, so
     * each value must stay distinct.
     */
    private static final int MSG_CHECK_ONLINE = 100;
    private static final int MSG_FETCH_DATA = 101;
    private static final int MSG_FETCH_LIVE_INFO = 102;
    private static final int MSG_SHOW_FOLLOW_DIALOG = 1;

    private static final int MSG_SHOW_COUNT_DOWN = 105;
    private static final int MSG_LIVE_LIST_TO_BOTTOM = 106;
    private static final int MSG_START_ENTER_ANIMATION = 107;
    private static final int MSG_ROLL_BARRAGE = 108;

    /**
     * Takes the invite link from the host activity (the push screen for the anchor, the play
     * screen for a viewer). When that activity has none, it falls back to a fixed preview link and
     * builds the text from the anchor's name and short uid.
     */
    private void showShareDialog() {
        pushClickRoomShare();
        InviteShareLinkInfo inviteShareLinkInfo = null;

        if (isAnchor) {
            if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                inviteShareLinkInfo = ((LivePushActivity) getActivity()).inviteShareLinkInfo;
            }
        } else {
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                inviteShareLinkInfo = ((LivePlayActivity) getActivity()).inviteShareLinkInfo;
            }
        }


        if (inviteShareLinkInfo != null) {
            ShareInfo shareBean = new ShareInfo();
            shareBean.setShareImage(getCover());
            shareBean.setShareContent(inviteShareLinkInfo.getShareContent());
            String shareLink = inviteShareLinkInfo.getShareLink();
            // Chooses the separator by whether the link already has a query. For example, with uid
            // 5 and anchor 9, "a/b" becomes "a/b?uid=5&anchorUid=9" and "a/b?x=1" becomes
            // "a/b?x=1&uid=5&anchorUid=9".
            if (shareLink.contains("?")) {
                shareLink = shareLink + "&uid=" + getMyUid() + "&anchorUid=" + getAnchorUid();
            } else {
                shareLink = shareLink + "?uid=" + getMyUid() + "&anchorUid=" + getAnchorUid();
            }
            shareBean.setShareLink(shareLink);
            shareBean.setShareTitle(inviteShareLinkInfo.getShareTitle());
            ShareLiveDialog shareLiveDialog = ShareLiveDialog.newInstance(shareBean, getAnchorUid());
            shareLiveDialog.show(getChildFragmentManager(), "shareLiveDialog");

        } else {
            ShareInfo shareBean = new ShareInfo();
            shareBean.setShareImage(getCover());
            shareBean.setShareContent(buildShareContent(getAnchorName(), getAnchorShortUid()));
            shareBean.setShareLink("https://m.share.example/live/preview.html?uid=" + getMyUid() + "&anchorUid=" + getAnchorUid());
            shareBean.setShareTitle("这个主播太秀了，大家一起看~");
            ShareLiveDialog shareLiveDialog = ShareLiveDialog.newInstance(shareBean, getAnchorUid());
            shareLiveDialog.show(getChildFragmentManager(), "shareLiveDialog");
        }


    }

    /**
     * Dismisses a red-packet dialog that is still attached before creating a new one, so only one
     * is shown. It goes on the activity's fragment manager, not the child manager.
     */
    private void showSuperRedDialog(long packetId) {
        if (mSuperRedPacketDialog != null && mSuperRedPacketDialog.isAdded()) {
            mSuperRedPacketDialog.dismiss();
        }

        mSuperRedPacketDialog = new SuperRedPacketDialog();
        mSuperRedPacketDialog.setData(packetId);
        mSuperRedPacketDialog.show(mHost.getSupportFragmentManager(), "redPacketDialog");
    }

    /**
     * Returns true as soon as one resource entry has the url "new_user_gift". It returns false for
     * a null or non-matching list.
     */
    private boolean showUserGiftPop() {
        if (mLiveResourceData == null) {
            return false;
        }
        boolean userGiftPop = false;

        for (LiveResourceInfo liveResourceInfo : mLiveResourceData) {
            if ("new_user_gift".equals(liveResourceInfo.getUrl())) {
                userGiftPop = true;
                break;
            }
        }
        return userGiftPop;
    }

    private void showUserMoreDialog() {
        // The dialog is built only when the resource has at least one child. Any earlier dialog is
        // dismissed before the field is replaced.
        if (this.mResourceData != null && mResourceData.getChildren().size() != 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new UserMoreDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mResourceData);

            dialog.setArguments(bundle);
            // The listener is attached and the dialog shown only while the activity is alive and
            // not finishing. Otherwise the new dialog is created but never shown.
            if (getActivity() != null && !getActivity().isFinishing()) {

                dialog.setOnUserMoreClickListener(new UserMoreDialog.OnUserMoreClickListener() {
                    @Override
                    public void mountClick() {
                    }

                    @Override
                    public void onShareClick() {
                        showShareDialog();
                    }

                    @Override
                    public void onActivityClick(String url) {
                        showActivityDialog(url);
                        pushRoomGoldenEggs();
                    }

                    @Override
                    public void onTaskClick() {
                        showLiveTaskDialog();
                    }
                });
                dialog.show(getChildFragmentManager(), "anchorMoreDialog");
            }
        }
    }

    /**
     * Expects the wrapper's payload to be a LiveGiftWorld. Each call adds a new multiplier view to
     * giftRewardAnimationRl, centred horizontally 121dp from its top, and then starts that view's
     * animation with the payload's multiple.
     */
    private void showVipAnimation(PayloadWrapper wrapper) {
        LiveGiftWorld payload = (LiveGiftWorld) wrapper.getPayload();
        CenterMultipleView500 multiple = new CenterMultipleView500(mHost);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = DensityUtil.dp2px(121);
        giftRewardAnimationRl.addView(multiple, params);

        multiple.startAnimation(mHost, payload.getMultiple(), payload);
    }

    /**
     * Creates one CommDialog lazily and reuses it for every warning.
     */
    private void showWarnDialog(String msg2) {
        if (commDialog == null) {
            commDialog = new CommDialog(mHost);
        }
        commDialog.showOneButtonDialog(msg2, getString(R.string.sure), getString(R.string.remind), null);
    }

    /**
     * Cancels any running exit timer first, so each call restarts the full 20 seconds. Ticks are
     * ignored. When the timer finishes, a broadcaster host goes off air through liveOff(true,
     * true, true) and a viewer host calls exitLive.
     */
    private void startExitLiveCountDown() {
        if (mExitLiveCountDownTimer != null) {
            mExitLiveCountDownTimer.cancel();
        }

        mExitLiveCountDownTimer = new CountDownTimer(20 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                    ((LivePushActivity) getActivity()).liveOff(true, true, true);
                }
                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                    ((LivePlayActivity) getActivity()).exitLive();
                }
            }
        }.start();
    }

    private void startNewLiveRoom(UserInfo data) {
        // The host must be a LivePlayActivity. The cast fails for any other activity.
        LivePlayActivity act = (LivePlayActivity) getActivity();
        if (act != null) {
            // Clears the host's animations first. Then it builds an Anchor from the UserInfo's
            // base, live and relation data, reloads this fragment and the activity with it, and
            // finally fetches the PK anchor info.
            act.clearAnim();

            Anchor anchor = new Anchor();
            anchor.setUserBase(data.getUserBase());
            anchor.setLive(data.getLive());
            anchor.setRelation(data.getRelation());
            reLoad(anchor);
            act.reLoad(anchor);
            fetchPKAnchorsInfo(true, true);
        }
    }


    private void startRedpackTopView() {
        int[] location = new int[2];
        llyRedpackTop.getLocationInWindow(location);
        // Slides the banner 44dp to the right over one second and repeats without end. The end
        // listener hides the say-hello view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llyRedpackTop, "translationX", 0, DensityUtil.dp2px(44));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(animator);
        scaleSet.setDuration(1000L);
        scaleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideCloseSayHelloView();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleSet.start();
    }

    // Pads the contribution list to three entries with empty placeholders
    private void vsAdapterTemp(List<PKContribution> list, AppCompatImageView emptyView, boolean showEmpty) {
        // The list must be mutable, because placeholders are appended to it. For example, a list
        // of size 1 gets two empty entries and ends at three. The empty view is visible only when
        // the list started empty and showEmpty is true. Lists of three or more are left as they
        // are.
        int size = list.size();
        if (size == 0) {
            for (int i = 0; i < 3; i++) {
                PKContribution contribution = new PKContribution();
                contribution.setUser(new UserBase());
                list.add(contribution);
            }
            if (showEmpty) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if (size == 1) {
            for (int i = 0; i < 2; i++) {
                PKContribution contribution = new PKContribution();
                contribution.setUser(new UserBase());
                list.add(contribution);
            }
            emptyView.setVisibility(View.GONE);
        } else if (size == 2) {
            PKContribution contribution = new PKContribution();
            contribution.setUser(new UserBase());
            list.add(contribution);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the viewer's own uid when no anchor has been set.
     */
    public long getAnchorUid() {
        if (mAnchor == null) {
            return getMyUid();
        }
        return mAnchor.getUserBase().getUid();
    }

    /**
     * Returns 0 when no user is logged in.
     */
    public long getMyUid() {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            return user.getUid();
        }
        return 0L;
    }

    public int getHeight1() {
        return height1;
    }

    public int getHeight2() {
        return height2;
    }

    public int getHeight3() {
        return height3;
    }

    /**
     * The h5 branch changes nothing unless height is positive. It then sets the container to
     * height minus 14dp and to the screen width minus 120dp, and widens the list to the screen
     * width minus 20dp. In the other branch, PK mode reserves 66dp below height (for example, if
     * 66dp is 198px, a height of 900 gives 702). Outside PK, the container is fixed at 304dp and
     * height becomes 260.
     */
    public void adjustPubHeight(boolean h5, int height) {
        RelativeLayout.LayoutParams rlm = (RelativeLayout.LayoutParams) livePubRl.getLayoutParams();
        RelativeLayout.LayoutParams pubParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        // Read before any change. A zero height means the list has not yet been expanded, so it
        // stays at 0 and is not given its full size early.
        int pubHeight = livePubRv.getHeight();
        if (h5) {
            if (height > 0) {
                this.height = height - DensityUtil.dp2px(14);
                rlm.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
                rlm.height = height - DensityUtil.dp2px(14);
                pubParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(20);
                if (pubHeight > 0) {
                    pubParams.height = DensityUtil.dp2px2(306);
                } else {
                    pubParams.height = 0;
                }
            }
        } else {
            if (mPk) {
                if (height > 0) {
                    this.height = height - DensityUtil.dp2px(66);
                    rlm.height = height - DensityUtil.dp2px(66);
                }
            } else {
                this.height = 260;
                rlm.height = DensityUtil.dp2px2(304);
            }
            rlm.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(120);
            if (pubHeight > 0) {
                if (mPk) {

                    pubParams.height = DensityUtil.dp2px2(186);
                } else {
                    pubParams.height = DensityUtil.dp2px2(260);
                }
            } else {
                pubParams.height = 0;
            }
        }
        livePubRl.setLayoutParams(rlm);
        livePubRv.setLayoutParams(pubParams);
    }

    /**
     * Runs only once per set intoLive, because it clears the flag immediately. The expansion
     * starts 500 ms later on a new Handler and grows the list's height from 0 to dp2px(height)
     * over 400 ms. At the halfway point with height 186, the list is (int)(0.5 * dp2px(186)) tall.
     */
    private void startPubView() {
        if (!intoLive) {
            return;
        }
        intoLive = false;
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update can arrive after the views are unbound, so each frame checks the list
                // again.
                if (livePubRv != null) {
                    float currentValue = (float) animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (currentValue * DensityUtil.dp2px(height));
                    livePubRv.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The adapter is refreshed only after the expansion ends, so the full list appears
                // at its final height.
                if (mPubAdapter != null) {
                    mPubAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(400);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                valueAnimator.start();
            }
        }, 500);

    }

    private void startSVGAAnimation() {
        if (svgView == null) {
            return;
        }
        // Decodes the red-packet animation from assets asynchronously. svgView is checked again in
        // the callback because the view may be gone by then. mSVGAParser must already be
        // initialised. Decode errors are ignored.
        mSVGAParser.decodeFromAssets("svga/red_packet_land.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                if (svgView != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgView.setImageDrawable(drawable);
                    svgView.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agoraCDN(AgoraCDNEvent event) {
        if (event == null) {
            return;
        }
        // Type 0 asks PKViewModel to add the CDN for the current mPkId, and type 1 asks it to
        // delete. Any other type does nothing.
        if (event.type == 0) {
            mPKViewModel.agoraCDNAdd(mPkId).observe(mHost, response -> response.succeed());
        } else if (event.type == 1) {
            mPKViewModel.agoraCDNDelete().observe(mHost, response -> response.succeed());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissCamera(DismissCameraEvent event) {
        if (event == null) {
            return;
        }

        if (mAnchorMoreDialog != null) {
            mAnchorMoreDialog.dismiss();
        }
    }

    /**
     * Switches the bitrate banner from "changing" to "success" and replaces any running timer with
     * a new 3000 ms one. It records status 3 for that timer.
     */
    public void changeBitrateSuccess() {
        llyChangeBitrateCenter.setVisibility(View.GONE);
        llyChangeBitrateSuccess.setVisibility(View.VISIBLE);
        if (mChangeBitrateTimer != null) {
            mChangeBitrateTimer.cancel();
        }
        showStatus = 3;
        createChangeBitrateTime(3000L);
    }

    public void getTrueLoveUrl() {
        if (isGetTrueLoveUrl) {
            return;
        }
        isGetTrueLoveUrl = true;
        // Opens the returned URL only when the request succeeded and the URL is not empty.
        mLiveViewModel.getTrueLoveUrl().observe(mHost, response -> {
            if (response.succeed()) {
                CommonInfo data = response.getData();
                if (!TextUtils.isEmpty(data.getUrl())) {
                    PageRouter.jump(getActivity(), data.getUrl());
                }
            }
            isGetTrueLoveUrl = false;
        });
    }

    @Override
    public void handleMessageInfo(Message msg) {
        super.handleMessageInfo(msg);
        switch (msg.what) {
            case MSG_SHOW_FOLLOW_DIALOG:
                showFollowGuidDialog();
                break;
            case MSG_CHECK_ONLINE: {
                checkOnlineTouch();
                // Re-posts itself every 7000 ms, so the online check keeps repeating until this
                // message is removed from commHandler.
                commHandler.sendEmptyMessageDelayed(MSG_CHECK_ONLINE, 7000L);
                break;
            }
            case MSG_FETCH_DATA: {

                // Throttles the contribution fetch to at most once per 5 seconds after
                // currentMillis. MSG_FETCH_LIVE_INFO below runs the same fetch without this check.
                if (System.currentTimeMillis() - currentMillis < 5000) {
                    break;
                }
                fetchContributionList(-1, false, 3);
                break;
            }
            case MSG_FETCH_LIVE_INFO:
                fetchContributionList(-1, false, 3);
                break;
            case MSG_LIVE_LIST_TO_BOTTOM:
                scrollToBottom(true);
                break;
            case MSG_SHOW_COUNT_DOWN: {
                CountDownTimerType countDownTimerType = (CountDownTimerType) msg.obj;

                if (mTimerCountPK != null) {
                    mTimerCountPK.cancel();
                }
                // Runs for one second less than the time carried in the message and ticks every
                // second. For example, time 30000 gives a 29000 ms countdown.
                mTimerCountPK = new TimerCountPK(mHost, countDownTimerType.time - 1000L, 1000, mTvTimertask, this.tvCommunicate, countDownTimerType.type, tv30Seconds);
                mTimerCountPK.start();
            }
            break;
            case MSG_START_ENTER_ANIMATION:
                PayloadWrapper entity = (PayloadWrapper) msg.obj;
                // Passes the wrapper to the entry animation view.
                enterAnimation.addEnterAnimation(entity);
                break;
            case MSG_ROLL_BARRAGE:
                // Each message moves the barrage up by 26dp. For example, if 26dp is 52px, a top
                // margin of 100 becomes 48. Repeated messages keep lowering the margin and can
                // make it negative.
                int barrageHeight = DensityUtil.dp2px(26);
                RelativeLayout.LayoutParams barrageLayout = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
                barrageLayout.setMargins(0, barrageLayout.topMargin - barrageHeight, 0, 0);
                globalBarrage.setLayoutParams(barrageLayout);
                break;
            default:
                break;
        }
    }

    /*
     * Hosts the chat and overlay layer of a live room, shared by the broadcasting side and the viewer
     * side. initVariables reads the "anchor" and "anchorList" arguments, builds the adapters and
     * subscribes to LiveData and EventBus. initViews wires those adapters and listeners into the bound
     * views, and loadData then fills them, so it depends on both earlier steps. After that, PK status,
     * system-match and back events from EventBus toggle the PK views and the matching popup, sharing
     * the mPk, mIsMatching and showStatus flags with the bitrate-hint methods at the end.
     */


    //初始化变量方法
    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        //注册订阅
        EventBus.getDefault().register(this);

        // EventBus registration comes just before this line, so the @Subscribe methods below can
        // fire once this method has run.
        mHost = getActivity();
        //上方数字显示自定义
        mTypeface = Typeface.createFromAsset(mHost.getAssets(), "fonts/DIN-BlackItalic.otf");

        // With no arguments, mAnchor stays null and the fragment runs as the broadcasting side.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAnchor = bundle.getParcelable("anchor");
            function = bundle.getInt("function", 0);
            if (mAnchor != null && mAnchor.getLive() != null) {
                mPk = mAnchor.getLive().isPk();
            }
            // "anchorList" is read only when the key exists, so anchorList stays null outside a
            // family room and the rendering observer below is never registered.
            if (bundle.get("anchorList") != null) {//家族直播列表
                anchorList = bundle.getParcelableArrayList("anchorList");
                position = bundle.getInt("position", 0);
            }

        }
        initHandler();//初始化处理程序
        // Must follow the bundle parsing, since it only tests whether an anchor arrived.
        isAnchor = mAnchor == null;
        mAudienceAdapter = new SimpleAudienceAdapter();
        // The lambda parameter shadows the position field; only the tapped row index is passed on.
        mAudienceAdapter.setOnItemClickListener((adapter, view, position) -> onAudienceItemClick(position));
        // Scoped to the host activity, so this LiveViewModel instance is the one the activity and
        // other fragments get, unlike the fragment-scoped view models below.
        mLiveViewModel = new ViewModelProvider(mHost).get(LiveViewModel.class);
        mLiveViewModel.getLiveOnLiveData().observe(this, this::onLiveOn);
        mLiveViewModel.getLiveEntryLiveData().observe(this, this::onEntryLive);
        //如果是家族直播,则解析数据即切换下一个数据加载
        if (anchorList != null) {
            //滑动插件界面切换流类
            mLiveViewModel.getRenderingLiveData().observe(this, aBoolean -> {
                // When a new stream starts rendering in a family room, the chat content is hidden
                // with INVISIBLE, keeping its layout space, while the slide view shows video, and
                // comes back 200 ms later.
                if (slideView != null) {
                    //界面切换时候，内容主播切换渲染流
                    contentRl.setVisibility(View.INVISIBLE);
                    slideView.showVideo();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (contentRl != null) contentRl.setVisibility(View.VISIBLE);
                        }
                    }, 200);
                }
            });
        }


        mRelationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        mPubAdapter = new PubAdapter(mHost);
        ///设置是否主播
        mPubAdapter.setAnchor(isAnchor);
        // Chat rows can ask to send a gift or follow the anchor; the PK-invite callback does
        // nothing here.
        mPubAdapter.setListOperationListener(new PubAdapter.ListOperationListener() {

            @Override
            public void showPKDialog(LivePKInvite entry) {

            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void showGift() {
                sendGiftToAnchor();
            }

            @Override
            public void follow() {
                followAnchor();
            }
        });

        //观众进入用信息弹框
        mPubAdapter.setListener(onUserClickListener);
        // Clickable chat text is a route: lucky-gift bulletins go to isToLiveGift, and anything
        // else goes to PageRouter.jump, with winning bulletins also reported through
        // pushRoomWinningNotice.
        mPubAdapter.setOnTextClickListener(new PubAdapter.OnTextClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onTextClick(String content, PayloadType payloadType) {
                if (payloadType == PayloadType.LIVE_LUCK_GIFT_BULLETIN) {
                    isToLiveGift(content, false);
                } else {
                    PageRouter.jump(getActivity(), content);
                    if (payloadType == PayloadType.LIVE_WINNING_BULLETIN) {
                        pushRoomWinningNotice();
                    }
                }
            }
        });

        // Exactly one stream-state source is observed: push state when broadcasting, player state
        // when watching.
        if (mAnchor == null) {
            //监听推流时的转播信息观察livedata
            LivePushStateLiveData.getInstance().observe(this, this::onLivePushStateChanged);
        } else {
            LivePlayerStateLiveData.getInstance().observe(this, this::onLivePlayerStateChanged);
        }

        //连接socket聊天室发送观众消息的状态--成功、断开
        IMStateLiveData.getInstance().observe(this, this::onIMStateChanged);

        // PK and user view models are scoped to this fragment and are gone with it.
        mPKViewModel = new ViewModelProvider(this).get(PKViewModel.class);
        mUserViewModel = new ViewModelProvider(this).get(UserViewModel.class);

    }

    /**
     * Needs API 23 because it installs listeners that call M-only methods; it uses mHost and
     * mPubAdapter from initVariables.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initViews(View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        globalBarrage.setFragmentActivity(mHost);
        commFloatLayout.setFragmentActivity(mHost);
        giftFloatLayout.setFragmentActivity(mHost);
        giftFloatLayout.setOnUserClickListener(onUserClickListener);
        giftFloatLayout.setOnUserClickListener(onUserClickListener);
        //解析恭喜中奖信息
        giftFloatLayout.setOnUserClickTypeListener(new GiftFloatLayout.OnUserClickTypeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onUserClickType(String userId) {
                isToLiveGift(userId, true);
            }

            @Override
            public void onUserClickType() {
                pushRoomWinningBubble();
            }
        });


        //计算动画的显示位置
        int marginBottom = DensityUtil.dp2px(325);
        // The three gift rows are spaced 65 dp apart (325, 390 and 455 dp) and applied as bottom
        // margins, so they stack upward; the first value is also handed to GiftAnimationOperation.
        int marginBottom2 = DensityUtil.dp2px(390);
        int marginBottom3 = DensityUtil.dp2px(455);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) giftAnimationItemView1.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginBottom);
        giftAnimationItemView1.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) giftAnimationItemView2.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, marginBottom2);
        giftAnimationItemView2.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) giftAnimationItemView3.getLayoutParams();
        layoutParams3.setMargins(0, 0, 0, marginBottom3);
        giftAnimationItemView3.setLayoutParams(layoutParams3);
        giftAnimationOperation = new GiftAnimationOperation(giftAnimationItemView1, giftAnimationItemView2, giftAnimationItemView3, mHost, giftRewardAnimationRl, giftRewardWebpRl, marginBottom);
        //重连接线路水平字体移动展示
        liveReconnectTv.setSelected(true);

        enterAnimation.setFragmentActivity(mHost);
        // When an entry animation plays, the global barrage moves down 26 dp from its current top
        // margin. Each call adds another 26 dp, so two calls before the handler acts give 52 dp.
        // Message 108 goes to commHandler 4 seconds later.
        enterAnimation.setGlobalListener(new EnterLiveAnimationView.GlobalListener() {//用户入场通知
            @Override
            public void changGlobal() {
                int margin = DensityUtil.dp2px(26);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
                layoutParams.setMargins(0, layoutParams.topMargin + margin, 0, 0);
                globalBarrage.setLayoutParams(layoutParams);
                Message message = new Message();
                message.what = MSG_ROLL_BARRAGE;
                commHandler.sendMessageDelayed(message, 4000);

            }
        });
        int bgColor = getResources().getColor(R.color.transparent);
        int height = DensityUtil.dp2px(2);
        //我的贡献榜
        initContributionAdapter();
        ///公屏评论聊天信息
        mPubLayoutManager = new LinearLayoutManager(mHost);
        // The chat list uses 2 dp transparent dividers.
        livePubRv.setLayoutManager(mPubLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new LinearItemDecoration(mHost, LinearLayoutManager.VERTICAL, height, bgColor);
        livePubRv.addItemDecoration(itemDecoration);
        livePubRv.setAdapter(mPubAdapter);
        livePubRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The check runs only when scrolling stops; if the user has reached the bottom
                // while the unread badge shows, scrollToBottom(true) runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isBottom = isBottom(livePubRv);
                    if (isBottom && pubUnreadTv.getVisibility() == View.VISIBLE) {
                        scrollToBottom(true);
                    }

                }
            }
        });
        //进入直播间的观众列表（在线列表)
        liveAudienceRv.setLayoutManager(new LinearLayoutManager(mHost, LinearLayoutManager.HORIZONTAL, false));
        // The audience list scrolls horizontally; the family member list below scrolls vertically.
        liveAudienceRv.setAdapter(mAudienceAdapter);
        mFamilyMembersManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFamilyMembersView.setLayoutManager(mFamilyMembersManager);
        mFamilyMembersAdapter = new FamilyMembersAdapter(mFamilyMembersDatas);
        mFamilyMembersView.setAdapter(mFamilyMembersAdapter);
        mFamilyMembersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Anchor anchor = mFamilyMembersAdapter.getItem(position);
                //进入家族成员直播间

                EnterLiveUtils.enterFamilyMembersLivePlay(mHost, anchor, position, mFamilyMembersAdapter.getData());


            }
        });
        mFamilyMembersView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is true while rows remain below, so llyTop stays hidden.
                // At the end it shows only for more than four members: 5 members gives VISIBLE, 4
                // gives GONE.
                if (mFamilyMembersView.canScrollVertically(1)) {
                    llyTop.setVisibility(View.GONE);
                } else {
                    if (mFamilyMembersDatas.size() > 4) {
                        llyTop.setVisibility(View.VISIBLE);
                    } else {
                        llyTop.setVisibility(View.GONE);
                    }

                }


            }
        });

        heartRl.init();
        // Only the broadcasting activity shows the PK entry icon, with the PK exit icon hidden.
        if (getActivity() != null && getActivity() instanceof LivePushActivity) {
            mLivePkImg.setVisibility(View.VISIBLE);
            livePkImgExit.setVisibility(View.GONE);
        }
        initLiveResourceAdapter();


        // Red packet animation is a webp from the app assets, played automatically through a
        // Fresco controller.
        Uri uri = Uri.parse("asset:///red_packet.webp");


        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        builder.setAutoPlayAnimations(true); // If you want it to animate automatically.
        AbstractDraweeController draweeController = builder.build();
        ivRedPacket.setController(draweeController);
        initSVGAParser();


    }

    /**
     * Stores the flag only; no method shown here reads isBlack.
     */
    public void isBlack(boolean black) {
        isBlack = black;
    }

    //初始化用户信息数据(头像观众数等)
    @Override
    public void loadData() {
        // The anchor sees its own IM icon; viewers see the user IM block instead.
        if (isAnchor) {//判断主播
            rlyUserIm.setVisibility(View.GONE);
            ivAnchorIm.setVisibility(View.VISIBLE);
        } else {
            rlyUserIm.setVisibility(View.VISIBLE);
            ivAnchorIm.setVisibility(View.GONE);
        }

        showAnchorInfo();
        initPlumFlowerRank();
        initFamilyMembers();
        // PK anchor info is fetched only on the viewing side.
        if (isLivePlay()) {
            fetchPKAnchorsInfo(true, true);
        }
    }

    /**
     * When a PK starts, the PK views appear only if the host is LivePlayActivity. When it ends,
     * they are hidden on any host, mPk is cleared and the PK timer is cancelled; rlPkLayout goes
     * INVISIBLE rather than GONE, so it keeps its space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livePlayPKStatus(LivePlayPKStatusEvent event) {
        if (event.pk) {
            if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                ((LivePlayActivity) (getActivity())).initPKStartAnim();
                mLlcontribution.setVisibility(View.VISIBLE);
                llFire.setVisibility(View.VISIBLE);
                flPkProgress.setVisibility(View.VISIBLE);
                rlPkLayout.setVisibility(View.VISIBLE);
            }

        } else {


            livePkImgExit.setVisibility(View.GONE);
            mLlcontribution.setVisibility(View.GONE);
            llFire.setVisibility(View.GONE);
            flPkProgress.setVisibility(View.GONE);
            rlPkLayout.setVisibility(View.INVISIBLE);
            mPk = false;
            if (mTimerCountPK != null) {
                mTimerCountPK.cancel();
            }

        }
    }

    /**
     * 系统匹配状态改变监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void matchStatus(SystemMatchEvent event) {
        // While matching, the PK icon is swapped for the match animation and a popup placed up and
        // to the left of the icon. For example, an icon at x 900 and 100 px wide, a popup 300 px
        // wide and 18 dp of 54 px give x = 900 − 100 − 300 + 54 = 554; y is the icon top minus the
        // popup and icon heights. A countdown then starts from event.countDownTime.
        mIsMatching = event.isMatch;
        if (mIsMatching) {
            mLivePkImg.setVisibility(View.GONE);
            flMatchPk.setVisibility(View.VISIBLE);
            initMatchAnim();
            if (mPkPopupWindow == null) {
                mPkPopupWindow = new PKMatchPopupWindow(mHost);
            }
            int[] location = new int[2];
            mLivePkImg.getLocationOnScreen(location);
            mPkPopupWindow.showAtLocation(mLivePkImg, Gravity.NO_GRAVITY,
                    location[0] - mLivePkImg.getWidth() - mPkPopupWindow.getWidth() + DensityUtil.dp2px(18),
                    location[1] - mPkPopupWindow.getHeight() - mLivePkImg.getHeight());
            createMatchTime(event.countDownTime);
        } else {
            // The popup is created lazily, so it may still be null when matching stops.
            if (mPkPopupWindow != null) {
                mPkPopupWindow.dismiss();
            }
            fbvPkMatch.clearAnimation();
            flMatchPk.setVisibility(View.GONE);
            // The icon stays hidden if a PK is already running.
            if (mPk) {
                mLivePkImg.setVisibility(View.GONE);
            } else {
                mLivePkImg.setVisibility(View.VISIBLE);
            }
            if (mSystemMatchCountDownTimer != null) {
                mSystemMatchCountDownTimer.cancel();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackSingle(BackSingleEvent event) {
        // A back event is handled only through isPkEnd.
        isPkEnd();
    }

    /**
     * For the current showStatus, states 1 and 3 hide their hint view, while state 2 opens the
     * leave-room dialog instead of hiding the centre hint. The timer is cancelled in every
     * non-zero state.
     */
    public void hideChangeBitrate() {
        if (llyChangeBitrate != null && showStatus != 0) {
            switch (showStatus) {
                case 1:
                    hideChangeBitrateView(llyChangeBitrate, false);
                    break;
                case 2:
                    showGoOutLiveDialog();
                    break;
                case 3:
                    hideChangeBitrateView(llyChangeBitrateSuccess, true);
                    break;
            }
            if (mChangeBitrateTimer != null) {
                mChangeBitrateTimer.cancel();
            }

        }
    }

    /**
     * Same as hideChangeBitrate except state 2: the centre hint is hidden instead of opening the
     * leave-room dialog.
     */
    public void hideChangeBitrate2() {
        if (llyChangeBitrate != null && showStatus != 0) {
            switch (showStatus) {
                case 1:
                    hideChangeBitrateView(llyChangeBitrate, false);
                    break;
                case 2:
                    hideChangeBitrateView(llyChangeBitrateCenter, true);
                    break;
                case 3:
                    hideChangeBitrateView(llyChangeBitrateSuccess, true);
                    break;
            }
            if (mChangeBitrateTimer != null) {
                mChangeBitrateTimer.cancel();
            }

        }
    }

    /*
     * Drives a live-room screen by taking IM payloads from EventBus on the main thread and routing
     * each one, by its PayloadType ordinal, to chat, gift, animation, PK, red-packet and pop-up
     * handlers. onReceiveLiveMessage first drops any payload whose anchor uid differs from this
     * room's, so messages from other rooms never reach the widgets. The handlers share the fragment's
     * fields, such as isAnchor, userBase, mPkId, the new-user gift flags and the pop-up views, so what
     * one message writes can decide how a later one is handled. PK invites arrive separately as
     * PKInviteEvent. Countdown timers are cancelled in onDestroy, while view animations and widgets
     * are cleared earlier, in onDestroyView.
     */


    /**
     * Cancels every countdown that may still be running, so none of them fires after the fragment
     * is gone; each is null-checked because none is created up front.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null){
            mTimer.cancel();
        }
        if (mCommonTimer != null){
            mCommonTimer.cancel();
        }
        if (mPopTimer != null){
            mPopTimer.cancel();
        }
        if (mSystemMatchCountDownTimer != null){
            mSystemMatchCountDownTimer.cancel();
        }
        if (mTimerCountPK != null){
            mTimerCountPK.cancel();
        }
        if(mExitLiveCountDownTimer!=null){
            mExitLiveCountDownTimer.cancel();
        }
        if (mChangeBitrateTimer != null){
            mChangeBitrateTimer.cancel();
        }
        // Stops the bound chronometer as well, if the view was ever bound.
        if (chTime !=null){
            chTime.stop();
        }
    }

    /**
     * Releases the running widget animations and queues; every target is null-checked because
     * binding may never have happened.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (liveBanner != null) {
            liveBanner.stopCount();
        }
        if (heartRl != null) {
            heartRl.clearAni();
        }
        if (giftFloatLayout != null) {
            giftFloatLayout.clearAnimation();
        }
        if (commFloatLayout != null) {
            commFloatLayout.clearView();
        }
        if (globalBarrage != null) {
            globalBarrage.clear();
        }
        if (giftAnimationOperation != null) {
            giftAnimationOperation.clearAnimation();
        }
        if (webpView != null){
            webpView.clear();
        }

    }

    /**
     * Records the invited anchor's uid in tAnchorUid before calling pkInvite, so that call already
     * sees it; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKInvite(PKInviteEvent event){
        if (event != null){
            PKInviteList mPKInviteList = event.mPKInviteList;
            int mPosition = event.mPosition;
            tAnchorUid = mPKInviteList.getUser().getUid();
            pkInvite(mPKInviteList,mPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    //分发消息
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveLiveMessage(PayloadWrapper obj) {
        Log.e("LiveMsg_fragment","PayloadWrapper data"+obj);
        // Null payloads are ignored before any field is read.
        if (obj == null) return;
        Log.e("LiveMsg_fragment_id","getAnchorUid()"+getAnchorUid()+" wrapper.getAnchorUid()"+obj.getAnchorUid());
        // Rejects messages from another room: if this room's anchor is 1001 and the wrapper says
        // 1002, nothing below runs.
        if (getAnchorUid() != obj.getAnchorUid()) {
            LogUtil.e("onReceiveLiveMessage", "liveUid unMatch");
            return;
        }
        // the cases are ordinals of PayloadType
        switch (obj.getPayloadType().ordinal()) {
            case 14://贝壳的钻石有变化
                onDiamondChanged(obj);
                break;

            case 31://自己的钻石有变化
                onSelfDiamondChanged(obj);
                break;

            case 15: //直播间人数变化
                onAudienceChanged(obj);
                break;

            // Shows the message and also adds 5 praise.
            case 23:
                addLiveMsg(obj);
                addPraise(5);
                break;

            case 46:
            case 68:
                addLiveMsg(obj);
                break;

            // One of these two types is a winning bulletin and gets a wealth filter; the other
            // goes straight to addLiveMsg.
            case 53:
            case 55:
                if (obj.getPayloadType() == PayloadType.LIVE_WINNING_BULLETIN){
                    LiveText bulletin = (LiveText) obj.getPayload();
                    if (bulletin == null){
                        return;
                    }

                    if (userBase == null){
                        return;
                    }

                    // A viewer at rich level 3 never sees a bulletin that asks for level 5; with
                    // no expand info, everyone sees it.
                    if (bulletin.getExpandJsonInfo() != null){
                        if (userBase.getRichLevel() < bulletin.getExpandJsonInfo().getRichLevel()){
                            return;
                        }
                    }
                }
                addLiveMsg(obj);
                break;

            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 21:
            case 22:
            case 29:
            case 42:
            case 44:
                // Only in the anchor's own room, a LIVE_SYS text containing the fixed return-soon
                // phrase sets isNet and calls onRefreshPush(false); the message is still added to
                // the chat afterwards.
                if(isAnchor && obj.getPayloadType() == PayloadType.LIVE_SYS){
                    LiveText mLiveText = (LiveText) obj.getPayload();
                    if (mLiveText!=null&&mLiveText.getText().contains("请稍后，主播很快回来")){
                        isNet = true;
                        onRefreshPush(false);
                    }
                }
                addLiveMsg(obj);
                // startPubView runs for every type in this group, not only for system messages.
                startPubView();
                break;

            case 54:
                // Each history chat is rewrapped as a LIVE_CHAT stamped with the current time and
                // this wrapper's room ids, and the whole batch goes to addLiveHistoryMsg in one
                // call; a null or empty history adds nothing.
                LiveHistoryChat history = (LiveHistoryChat) obj.getPayload();
                if (history != null && history.getHistoryList() != null && history.getHistoryList().size() > 0) {
                    List<PayloadWrapper> wrappers = new ArrayList<>();
                    for (LiveChat action : history.getHistoryList()) {
                        PayloadWrapper wrapper = new PayloadWrapper();
                        wrapper.setTime(System.currentTimeMillis());
                        wrapper.setPayload(action);
                        wrapper.setContentShow(HtmlContentUtils.getChatActionHtml(action, false));
                        wrapper.setPayloadType(PayloadType.LIVE_CHAT);
                        wrapper.setLiveShortUid(obj.getLiveShortUid());
                        wrapper.setAnchorUid(obj.getAnchorUid());
                        wrappers.add(wrapper);
                    }
                    addLiveHistoryMsg(wrappers);
                }
                break;

            case 20:
                // Hands the whole wrapper to commHandler as message 107 after a 2000 ms delay
                // rather than handling it now.
                Message message = new Message();
                message.what = MSG_START_ENTER_ANIMATION;
                message.obj = obj;
                commHandler.sendMessageDelayed(message,2000);
                break;

            case 24: // 公屏消息
                // The payload is cast and passed on without a null check.
                globalBarrage.addItem((LiveChatBarrage) obj.getPayload());
                break;

            case 25:
                commFloatLayout.addItem((LiveSlide) obj.getPayload());
                break;

            case 58: //坐骑动画,豪华进场

                //无论显示什么动画，不包括自己
                LiveMount mount = (LiveMount) obj.getPayload();
                // A null mount, or a mount by the current user, ends the method without any
                // animation.
                if (mount == null){
                    return;
                }
                if (getMyUid() == mount.getUser().getUid()){
                    return;
                }

                // The WebP entrance runs only when a car animation URL is present and the view is
                // bound.
                if(!TextUtils.isEmpty(mount.getCarAnimationUrl())){
                    if(webpView!=null){
                        webpView.judgeMountShow(mount,getActivity());
                    }
                }
                break;

            case 27: //VIP特殊动画
                showVipAnimation(obj);
                break;
            case 30:
                showWarnDialog(((LiveText)obj.getPayload()).getText());
                break;

            case 12: //礼物
                // onReceiveGift always runs; gifts with column type 2 are then kept out of the
                // chat list.
                onReceiveGift(obj);
                LiveGift liveGift = (LiveGift) obj.getPayload();
                if (liveGift.getColumnType() == 2){
                    return;
                }
                addLiveGliftMsg(obj);
                break;

            case 26:
            case 28:
            case 52:
            case 56:
            case 67:
                // Winning slides get the same rich-level filter as winning bulletins; the other
                // types in this group go straight to the float layout.
                if (obj.getPayloadType() == PayloadType.LIVE_WINNING_SLIDE){
                   LiveGiftWorld giftWorld = (LiveGiftWorld) obj.getPayload();
                    if (giftWorld == null){
                        return;
                    }

                    if (userBase == null){
                        return;
                    }

                    if (giftWorld.getExpandJsonInfo() != null){
                        if (userBase.getRichLevel() < giftWorld.getExpandJsonInfo().getRichLevel()){
                            return;
                        }
                    }
                }

                giftFloatLayout.addItem(obj);
                break;
            case 39: //mvp
                addLiveMsg(obj);
                setMvp(obj);
                break;

            case 38://pk结果
                addLiveMsg(obj);
                pkWin(obj);
                break;

            case 32:
                pkBoard(obj);
                break;

            case 45:
                LuckyRedpackInfo mLuckyRedpackInfo = (LuckyRedpackInfo)obj.getPayload();
                // The outer text is copied onto the inner packet; if no inner packet exists,
                // setRedPacketData receives null.
                LiveRedPacketInfo mLiveRedPacketInfo  = mLuckyRedpackInfo.getLuckyRedpack();
                if(null != mLiveRedPacketInfo) {
                    mLiveRedPacketInfo.setText(mLuckyRedpackInfo.getText());
                }
                setRedPacketData(mLiveRedPacketInfo);
                break;
            case 51:
                // Only the anchor sees the greeting card, filled from the sender's name, avatar
                // and text; pushRoomSayHelloReceive runs for every viewer.
                if (isAnchor){
                    LiveChat info = (LiveChat) obj.getPayload();
                    LiveUser user = info.getUser();
                    sayHelloId = user.getUid();
                    tvSayHelloName.setText(user.getName());
                    tvSyaHelloMsg.setText(info.getText());
                    ImageLoader.load(getActivity(),user.getAvatar(),ivSayHelloNead);
                    showSayHelloView();
                }
                pushRoomSayHelloReceive();
                break;
            case 47: //新人礼物
                // 如果主播自己开播的房间，则不弹出小礼盒
                if (isAnchor) {
                    return;
                }
                // Posts the dialog to run after the current event dispatch, and only when no
                // new-user dialog exists yet.
                if (newUserGiftDialog == null) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showNewUserGiftDialog(true);
                        }
                    });
                }
                break;
            case 49:
                //如果主播自己开播的房间，则不弹出小礼盒
                if(isAnchor){
                    return;
                }

                // Only stores the first gift and raises both new-user flags; nothing is shown
                // here.
                LiveGiftList mLiveGiftExt = (LiveGiftList) obj.getPayload();
                List<LiveGift> mLiveGiftList = mLiveGiftExt.getList();

                if(mLiveGiftList != null && mLiveGiftList.size() > 0){
                    isNewUser = true;
                    isNewUserHint = true;
                    mLiveGift = mLiveGiftList.get(0);
                }

                break;

            case 48:
                //如果主播自己开播的房间，则不弹出小礼盒
                if(isAnchor){
                    return;
                }
                if (mProsView == null) {
                    return;
                }
                // Does nothing while the gift pop is already up; otherwise it hides the other two
                // pop views so only one shows, then acks the full wrapper as JSON on LiveAckTopic
                // before showing the pop.
                if (ivPopGift.getVisibility()==View.VISIBLE) {
                    return;
                }
                if(ivPopLiveGift.getVisibility()==View.VISIBLE){
                    ivPopLiveGift.setVisibility(View.GONE);
                }
                if (rlyPopAnchorView.getVisibility() == View.VISIBLE){
                    rlyPopAnchorView.setVisibility(View.GONE);
                }
                UserManager userManager = UserManager.getInstance();
                User user = userManager.getUser();
                String content = GsonTools.toJson(obj);
                IMClient.send(new LiveAckTopic(user.getUid(),getLiveId()), content);
                showPopLiveGift(showUserGiftPop(), UserGiftPopPosition(), newUserGiftDialog == null, ivPopGift);
                break;
            case 50:
                //如果主播自己开播的房间，则不弹出小礼盒
                if (isAnchor) {
                    return;
                }
                // Skipped while the anchor pop is already visible; the other pops are hidden
                // first.
                if (rlyPopAnchorView.getVisibility() == View.VISIBLE)
                {
                    return;
                }
                if(ivPopLiveGift.getVisibility()==View.VISIBLE){
                    ivPopLiveGift.setVisibility(View.GONE);
                }
                if(ivPopGift.getVisibility()==View.VISIBLE){
                    ivPopGift.setVisibility(View.GONE);
                }
                ImageLoader.load(getActivity(), getAnchorHead(), ivPopAnchorHead);
                showPopLiveGift(showGiftPop(), giftPopPosition(), sendGiftDialog == null, rlyPopAnchorView);
                // The ack here is a fresh wrapper holding only the LIVE_SEND_GIFT_PROMPT type and
                // the anchor uid, not the received message.
                PayloadWrapper wrapper = new PayloadWrapper();
                wrapper.setPayloadType(PayloadType.LIVE_SEND_GIFT_PROMPT);
                wrapper.setAnchorUid(getAnchorUid());
                UserManager userManager1 = UserManager.getInstance();
                User user1 = userManager1.getUser();
                String content1 = GsonTools.toJson(wrapper);
                IMClient.send(new LiveAckTopic(user1.getUid(),getLiveId()), content1);
                break;
            // pk
            case 33:
                addLiveMsg(obj);
                // Posts empty message 106 after 500 ms, then stores the PK id before showing the
                // inviter's info.
                commHandler.sendEmptyMessageDelayed(MSG_LIVE_LIST_TO_BOTTOM,500);
                LivePKInvite mLivePKInvite  = (LivePKInvite) obj.getPayload();
                mPkId = mLivePKInvite.getPkId();
                tAnchorUid = mLivePKInvite.getUser().getUid();
                showPKUserInfoDialog(mLivePKInvite);
                break;

            case 35:
                // On a refused invite, the half-screen PK fragment is dismissed if it is open.
                FloatingApplication.getInstance().showToast("对方拒绝了您的PK邀请");
                if(mPkHappyFragmentHalf!=null){
                    mPkHappyFragmentHalf.dismiss();
                }
                addLiveMsg(obj);
                break;

            case 36:
            case 43:
                // Stores the PK id and passes it with -1 to pkGetAgoraInfo, then cancels the
                // match-wait countdown so it cannot fire after the PK has begun.
                LivePKInvite pkStartInvite = (LivePKInvite) obj.getPayload();
                mPkId = pkStartInvite.getPkId();
                pkGetAgoraInfo(pkStartInvite.getPkId(),-1);
                //取消匹配等待倒计时
                if (mSystemMatchCountDownTimer !=  null){
                    mSystemMatchCountDownTimer.cancel();
                }
                break;

            case 37:
                // Start and end notices are added to the chat first, then pkBegin or pkEnd runs.
                addLiveMsg(obj);
                pkBegin();
                break;

            case 40:
                addLiveMsg(obj);
                pkEnd();
                break;

            default:
                break;
        }
    }


    @Override
    public void onResume() {
        // Only delegates; subscriptions and timers are handled in onDestroyView and onDestroy
        // instead.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*
     * Lays out and drives the overlay that sits over a live-room video, on both the viewer side and
     * the broadcasting side. onViewCreated sizes the PK area from the screen's aspect ratio. It then
     * stacks the PK progress bar, contribution row, like animation, barrage, entrance animation and
     * three gift rows at pixel offsets derived from that area, and passes the area's bottom edge to
     * the slide view. The later setters move the same views again when orientation, PK state or the
     * broadcaster layout changes; they read the shared mPk flag and write height1 to height3.
     * onViewClicked sends every bound tap, throttled by isFastClick, to dialogs, follow actions,
     * host-activity calls and a 30-second definition-switch countdown.
     */

    @OnClick({R.id.pub_unread_tv, R.id.live_audience_tv, R.id.live_gift_img,
            R.id.live_follow_img, R.id.live_rank_ll, R.id.live_ll_user, R.id.tv_change_bitrate, R.id.iv_close_bitrate,
            R.id.iv_close_center_bitrate, R.id.iv_close_success_bitrate, R.id.plum_flower_rank_ll,
            R.id.live_pub_tv, R.id.tv_follow, R.id.iv_anchor_im, R.id.ll_contribution,
            R.id.bl_family_members, R.id.lly_top, R.id.live_pk_img, R.id.live_pk_img_exit, R.id.iv_pk_follow, R.id.fl_match_pk,
            R.id.live_leave_img, R.id.live_luxurious_rank_ll, R.id.rly_red, R.id.rly_red_01, R.id.rly_red_02, R.id.iv_pop_live_gift,
            R.id.rly_activity_view, R.id.tv_say_hello, R.id.rly_pop_anchor_view, R.id.iv_pop_gift,
            R.id.tv_close_font})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        // Handled before the fast-click check, so repeated taps on this view are never throttled.
        if (R.id.send_gift_progress == view.getId()) {
            sendGiftDialog.sendMore(false);
            return;
        }
        // Every other view is ignored while isFastClick reports a recent click.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rly_pop_anchor_view:
            case R.id.iv_pop_live_gift:
                sendGiftToAnchor();
                break;

            case R.id.rly_activity_view:
                // The tag must be a String set beforehand. replaceAll rewrites every "popolive"
                // occurrence to "http" before the string is parsed.
                String url = (String) rlyActivityView.getTag();
                url = url.replaceAll("popolive", "http");
                HttpUrl parsedUrl = HttpUrl.parse(url);
                // If the link cannot be parsed, the method returns without opening the dialog or
                // sending the tracking event.
                if (parsedUrl == null || parsedUrl.host() == null) {
                    return;
                }
                String webUrl = parsedUrl.queryParameter("url");
                if (webUrl == null) {
                    return;
                }
                showActivityDialog(webUrl);
                pushRoomGoldenEggs();
                break;

            case R.id.tv_close_font:
                // Leaves enlarged-font mode: brings back the activity frame and the control bar,
                // then hides this button itself.
                flActivity.setVisibility(View.VISIBLE);
                liveOperateLl.setVisibility(View.VISIBLE);
                setFontIsMax(false);
                tvCloseFont.setVisibility(View.GONE);
                break;

            case R.id.iv_pk_follow:
            case R.id.tv_follow:
                if (tAnchorId != 0) {
                    followPKTAnchor();
                }
                break;

            case R.id.iv_anchor_im:
            case R.id.live_pub_tv:
                showLiveMsgDialog();
                break;

            case R.id.tv_say_hello:
                if (sayHelloId > 0) {
                    sayHello(sayHelloId);
                }
                pushRoomSayHello();
                break;

            case R.id.iv_pop_gift:
                showNewUserGiftDialog(true);
                ivPopGift.setVisibility(View.GONE);
                break;

            case R.id.rly_red:
            case R.id.rly_red_01:
            case R.id.rly_red_02:
                if (mLiveRedPacketInfo != null) {
                    mLrpId = mLiveRedPacketInfo.getLiveRedpackId();
                    showRedDialog();
                }

                pushRoomRedPacketLucky();
                break;
            case R.id.live_luxurious_rank_ll:
                // The rank dialog index is 1 for this rank row and 0 for live_rank_ll.
                pushClickRoomRank();
                showRankDialog(1);
                break;
            case R.id.live_leave_img:
                if (mAnchor == null) {
                    // With no anchor this is the broadcaster. If the host is not LivePushActivity,
                    // the tap does nothing.
                    if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                        LivePushActivity activity = (LivePushActivity) getActivity();
                        activity.showLiveOffConfirmDialog(mIsQuit, true);
                    }
                    return;
                }
                leaveLive();
                break;
            case R.id.live_pk_img:
            case R.id.fl_match_pk:
                showHappyPKDialog();
                break;
            case R.id.live_pk_img_exit:
                // Only the broadcaster's host activity handles leaving a PK; on any other host the
                // tap is ignored.
                if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                    LivePushActivity activity = (LivePushActivity) getActivity();
                    if (mIsQuit) {
                        activity.showPKQuitDialog();
                    } else {
                        activity.showPKGiveUpDialog();
                    }
                }
                break;
            case R.id.iv_close_bitrate:
                // Each close button hides its own panel and cancels the countdown started by the
                // definition switch.
                hideChangeBitrateView(llyChangeBitrate, false);
                if (mChangeBitrateTimer != null) {
                    mChangeBitrateTimer.cancel();
                }
                break;
            case R.id.iv_close_center_bitrate:
                hideChangeBitrateView(llyChangeBitrateCenter, true);
                if (mChangeBitrateTimer != null) {
                    mChangeBitrateTimer.cancel();
                }
                break;
            case R.id.iv_close_success_bitrate:
                hideChangeBitrateView(llyChangeBitrateSuccess, true);
                if (mChangeBitrateTimer != null) {
                    mChangeBitrateTimer.cancel();
                }
                break;
            case R.id.tv_change_bitrate://切换清晰度
                // Hides the top banner, sets the loading state on ivProgress, and sets showStatus
                // to 2 to mark the center panel as shown. It then replaces any running countdown
                // with a fresh 30,000 ms one before the center panel appears.
                llyChangeBitrate.setVisibility(View.GONE);
                hideChangeBitrateView(llyChangeBitrate, false);
                setLoadingStatus(ivProgress, true);
                showStatus = 2;
                if (mChangeBitrateTimer != null) {
                    mChangeBitrateTimer.cancel();
                }

                createChangeBitrateTime(30000L);
                llyChangeBitrateCenter.setVisibility(View.VISIBLE);

                // Only a viewer-side host switches the stream; the tracking event is sent either
                // way.
                if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
                    LivePlayActivity activity = (LivePlayActivity) getActivity();
                    activity.changeBitrate();
                }
                pushRoomDefinitionSwitch();
                break;

            case R.id.live_follow_img://关注
                if (mFollowed) {
                    getTrueLoveUrl();
                } else {
                    followAnchor();
                }
                break;
            case R.id.live_audience_tv:
                showAudienceDialog();
                break;
            case R.id.live_rank_ll:
                pushClickRoomRank();
                showRankDialog(0);
                break;
            case R.id.plum_flower_rank_ll:
                showPlumFlowerRankDiaolog();
                break;
            case R.id.live_ll_user:
                showProfileDialog(getLiveId(), true, getAnchorUid());
                break;
            case R.id.ll_contribution:
                showContributionDialog();
                break;
            case R.id.bl_family_members:
                // Both branches set the same background, so the toggle only changes whether the
                // name and member list are visible.
                if (!isTouch) {
                    mFamilyName.setVisibility(View.VISIBLE);
                    mLlyFamilyMembersView.setVisibility(View.VISIBLE);
                    mFamilyMembersLayout.setBackgroundResource(R.drawable.bg_drak_pink_left_top_bottom_18);
                    isTouch = true;
                } else {
                    mFamilyName.setVisibility(View.GONE);
                    mLlyFamilyMembersView.setVisibility(View.GONE);
                    mFamilyMembersLayout.setBackgroundResource(R.drawable.bg_drak_pink_left_top_bottom_18);
                    isTouch = false;
                }
                break;
            case R.id.lly_top:
                mFamilyMembersManager.scrollToPosition(0);
                llyTop.setVisibility(View.GONE);
                break;
            case R.id.live_gift_img:
                sendGiftToAnchor();
                break;
            case R.id.pub_unread_tv:
                scrollToBottom(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int screenHeight = DensityUtil.getScreenHeight();
        DensityUtil.getScreenHeight();
        int screenWidth = DensityUtil.getScreenWidth();
        float pkHeight = screenWidth;
        rlPkLayout.getLayoutParams().width = screenWidth;
        // The aspect ratio picks the PK area height. On 1080x1920 the ratio is about 1.778, which
        // is 1.78 or less, so the area is 1080*2/3 = 720 px tall. On 1080x2340 the ratio is about
        // 2.17, so the area is 1080*8/9 = 960 px tall.
        if (screenHeight / (float) screenWidth <= 1.78f) {
            rlPkLayout.getLayoutParams().height = screenWidth * 2 / 3;
            pkHeight = screenWidth * 2f / 3;
        } else {
            rlPkLayout.getLayoutParams().height = screenWidth * 8 / 9;
            pkHeight = screenWidth * 8f / 9;
        }

        initLiveResourceAdapter();
        // Captured before setPkProgressView(0, 0), which centres the marker and needs these params
        // to exist.
        ivPkParams = (RelativeLayout.LayoutParams) ivPk.getLayoutParams();
        setPkProgressView(0, 0);
        //设置PK
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The progress bar sits pkHeight plus 100dp down, just under the PK area, and is 20dp
        // tall. The contribution row follows at pkHeight plus 120dp and is 40dp tall.
        flParams.setMargins(0, (int) pkHeight + DensityUtil.dp2px(100), 0, 0);
        flParams.height = DensityUtil.dp2px(20);
        flPkProgress.setLayoutParams(flParams);

        //设置贡献榜
        FrameLayout.LayoutParams contributionlayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contributionlayout.setMargins(0, (int) pkHeight + DensityUtil.dp2px(120), 0, 0);
        contributionlayout.height = DensityUtil.dp2px(40);
        mLlcontribution.setLayoutParams(contributionlayout);

        //设置点赞动画
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The like animation is offset from pkHeight by only 1dp, measured without the PK area's
        // 100dp top margin.
        layoutParams.setMargins(0, (int) pkHeight + DensityUtil.dp2px(1), 0, 0);
        layoutParams.height = DensityUtil.dp2px(100);
        llFire.setLayoutParams(layoutParams);

        //设置弹幕
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // These barrage params are replaced near the end of this method: getLayoutParams there
        // returns this same object and its margins are set again.
        params.setMargins(DensityUtil.dp2px(12), (int) pkHeight + DensityUtil.dp2px(44), 0, 0);
        params.height = DensityUtil.dp2px(32);
        globalBarrage.setLayoutParams(params);
        globalBarrage.bringToFront();

        //设置PKView父布局
        FrameLayout.LayoutParams pkParams = (FrameLayout.LayoutParams) rlPkLayout.getLayoutParams();
        pkParams.setMargins(0, DensityUtil.dp2px(100), 0, 0);
        pkParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        pkParams.height = (int) pkHeight;
        rlPkLayout.setLayoutParams(pkParams);
        // At density 3 with a 720 px area, 720 + 300 gives pkRightY = 1020.
        pkRightY = (int) (pkHeight + DensityUtil.dp2px(100));
        if (!isAnchor) {
            slideView.setVisibility(View.VISIBLE);
            // Whether anchorList is null chooses between the two init overloads.
            if (anchorList == null) {
                slideView.init(contentRl, (LivePlayActivity) mHost, slideListener, pkRightY);
            } else {
                slideView.init(contentRl, (LivePlayActivity) mHost, slideListener, anchorList, position, pkRightY);
            }
        }

        //设置进场动画
        final FrameLayout.LayoutParams enterParams = (FrameLayout.LayoutParams) enterAnimation.getLayoutParams();
        // The entrance animation starts at half the screen height until setEnterAnimation or
        // setPushUI moves it.
        enterParams.setMargins(0, DensityUtil.getScreenHeight() / 2, 0, 0);
        enterAnimation.setLayoutParams(enterParams);

        // The gift rows are stacked 50dp apart, starting 140dp from the top. These are the same
        // portrait values that setLandscapeGiftLayoutParams restores.
        int h1 = DensityUtil.dp2px(140);
        int h2 = DensityUtil.dp2px(190);
        int h3 = DensityUtil.dp2px(240);
        height1 = h1;
        height2 = h2;
        height3 = h3;

        FrameLayout.LayoutParams section1 = (FrameLayout.LayoutParams) giftAnimationItemView1.getLayoutParams();
        section1.setMargins(0, h1, 0, 0);
        giftAnimationItemView1.setLayoutParams(section1);

        FrameLayout.LayoutParams section2 = (FrameLayout.LayoutParams) giftAnimationItemView2.getLayoutParams();
        section2.setMargins(0, h2, 0, 0);
        giftAnimationItemView2.setLayoutParams(section2);

        FrameLayout.LayoutParams section3 = (FrameLayout.LayoutParams) giftAnimationItemView3.getLayoutParams();
        section3.setMargins(0, h3, 0, 0);
        giftAnimationItemView3.setLayoutParams(section3);

        // h2 is reused here for the barrage. Its final top margin is half the screen plus 35dp
        // with no left margin, replacing the pkHeight-based placement set earlier.
        h2 = DensityUtil.getScreenHeight() / 2 + DensityUtil.dp2px(35);
        RelativeLayout.LayoutParams barrageLayout = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
        barrageLayout.setMargins(0, h2, 0, 0);
        globalBarrage.setLayoutParams(barrageLayout);


    }

    public void handlePlumFlowerRankResponse(BaseResponse response) {
        // Passes the response on to parserPlumFlowerRank, which does the parsing.
        parserPlumFlowerRank(response);
    }

    //设置进场动画位置
    public void setEnterAnimation(boolean isLandscape, int offset) {
        // Landscape uses the offset as it is, and portrait during PK adds 48dp to it. Portrait
        // without PK ignores the offset and places the view 335dp above the screen bottom, e.g.
        // 2340 - 1005 = 1335 px at density 3.
        int h1 = offset;
        if (!isLandscape) {
            if (mPk) {
                h1 = h1 + DensityUtil.dp2px(48);
            } else {
                h1 = DensityUtil.getScreenHeight() - DensityUtil.dp2px(335);
            }
        }
        FrameLayout.LayoutParams enterParams = (FrameLayout.LayoutParams) enterAnimation.getLayoutParams();
        enterParams.setMargins(0, h1, 0, 0);
        enterAnimation.setLayoutParams(enterParams);
    }

    public void setGiftFloatLayout(boolean isLandscape) {
        // Both orientations reset the float layout's margins to zero.
        FrameLayout.LayoutParams section1 = (FrameLayout.LayoutParams) giftFloatLayout.getLayoutParams();
        section1.setMargins(0, 0, 0, 0);
        giftFloatLayout.setLayoutParams(section1);
    }

    //竖屏 横屏 适配
    public void setGlobalBarrage(boolean isLandscape, int offset) {
        // The same three-way choice as setEnterAnimation: landscape is 5dp below the offset,
        // portrait during PK is 55dp below it, and portrait without PK is 330dp above the screen
        // bottom.
        int h = 0;
        if (isLandscape) {
            h = DensityUtil.dp2px(5) + offset;
        } else {
            if (!mPk) {
                h = DensityUtil.getScreenHeight() - DensityUtil.dp2px(330);
            } else {
                h = DensityUtil.dp2px(55) + offset;
            }
        }

        RelativeLayout.LayoutParams barrageLayout = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
        barrageLayout.setMargins(0, h, 0, 0);
        globalBarrage.setLayoutParams(barrageLayout);
    }

    public void setLandscapeGiftLayoutParams(boolean isLandscape, int offset) {
        int h1 = 0, h2 = 0, h3 = 0;
        // Landscape packs the rows 43dp apart, starting 29dp below the offset. Portrait returns to
        // the fixed 140, 190 and 240dp that onViewCreated uses.
        if (!isLandscape) {
            h1 = DensityUtil.dp2px(140);
            h2 = DensityUtil.dp2px(190);
            h3 = DensityUtil.dp2px(240);
        } else {
            h1 = DensityUtil.dp2px(29) + offset;
            h2 = DensityUtil.dp2px(72) + offset;
            h3 = DensityUtil.dp2px(115) + offset;
        }

        // The fields are written together with the margins, so height1 to height3 always match the
        // rows' current top margins.
        height1 = h1;
        height2 = h2;
        height3 = h3;
        FrameLayout.LayoutParams section1 = (FrameLayout.LayoutParams) giftAnimationItemView1.getLayoutParams();
        section1.setMargins(0, h1, 0, 0);
        giftAnimationItemView1.setLayoutParams(section1);

        FrameLayout.LayoutParams section2 = (FrameLayout.LayoutParams) giftAnimationItemView2.getLayoutParams();
        section2.setMargins(0, h2, 0, 0);
        giftAnimationItemView2.setLayoutParams(section2);

        FrameLayout.LayoutParams section3 = (FrameLayout.LayoutParams) giftAnimationItemView3.getLayoutParams();
        section3.setMargins(0, h3, 0, 0);
        giftAnimationItemView3.setLayoutParams(section3);

    }

    //pk画面PK的PK数值的变化
    public void setPkProgressView(long leftNum, long rightNum) {
        int markerLeft = 0;
        float leftShare = 0.25f;
        int windowWidth = DensityUtil.getScreenWidth();
        if (ivPkParams != null) {
            ivPkParams = (RelativeLayout.LayoutParams) ivPk.getLayoutParams();
        }
        // The bar is treated as spanning the screen width minus 20dp.
        windowWidth = windowWidth - DensityUtil.dp2px(20);
        // The left score's share sets the marker position. Left zero pins it at 0.25, right zero
        // at 0.75, and both zero centres it at 0.5. Otherwise the ratio is clamped to 0.25 to
        // 0.75: 10 vs 90 gives 0.1, raised to 0.25, and 90 vs 10 gives 0.9, lowered to 0.75.
        if (leftNum == 0 && rightNum == 0) {
            leftShare = 0.5f;
        } else if (leftNum == 0) {
            leftShare = 0.25f;
        } else if (rightNum == 0) {
            leftShare = 0.75f;
        } else {
            leftShare = leftNum / (float) (leftNum + rightNum);
            float rightShare = rightNum / (float) (leftNum + rightNum);
            if (leftShare < 0.25f) {
                leftShare = 0.25f;
                rightShare = 0.75f;
            }

            if (rightShare < 0.25f) {
                leftShare = 0.75f;
            }
        }
        // Subtracting half the marker's width centres it on the split point. Before the marker is
        // measured its width is 0, so 10dp is used instead.
        int halfMarkerWidth = ivPk.getWidth() / 2;
        if (halfMarkerWidth == 0) {
            halfMarkerWidth = DensityUtil.dp2px(10);
        }

        // Example: a 1080 px screen at density 3 gives a 1020 px bar. A score of 30 vs 70 gives
        // 0.3, and with an unmeasured marker markerLeft = 306 - 30 = 276.
        markerLeft = (int) (windowWidth * leftShare - halfMarkerWidth);

        ivPkParams.setMargins(markerLeft, 0, 0, 0);
        ivPk.setLayoutParams(ivPkParams);
        // The counts are narrowed to int for the progress view.
        mPkProgressView.setLeftNum((int) leftNum);
        mPkProgressView.setRightNum((int) rightNum);
    }

    //调整推流端画面布局
    public void setPushUI() {
        //底部消息
        RelativeLayout.LayoutParams pubParams = (RelativeLayout.LayoutParams) livePubRl.getLayoutParams();
        // The broadcaster layout grows the message container and its list to 220dp and keeps the
        // height field in step.
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) livePubRv.getLayoutParams();
        pubParams.height = DensityUtil.dp2px(220);
        iParams.height = DensityUtil.dp2px(220);
        livePubRl.setLayoutParams(pubParams);
        livePubRv.setLayoutParams(iParams);

        height = 220;
        FrameLayout.LayoutParams enterParams = (FrameLayout.LayoutParams) enterAnimation.getLayoutParams();
        // The entrance animation sits 291dp and the barrage 288dp above the screen bottom; both
        // are measured from the bottom rather than from the PK area.
        enterParams.setMargins(0, DensityUtil.getScreenHeight() - DensityUtil.dp2px(291), 0, 0);
        enterAnimation.setLayoutParams(enterParams);

        int h2 = DensityUtil.getScreenHeight() - DensityUtil.dp2px(288);
        RelativeLayout.LayoutParams barrageLayout = (RelativeLayout.LayoutParams) globalBarrage.getLayoutParams();
        barrageLayout.setMargins(0, h2, 0, 0);
        globalBarrage.setLayoutParams(barrageLayout);
    }

    /*
     * A live-room screen that keeps the room's anchor, follow state and public chat list, and opens
     * the pop-ups shown over the room. Profile, gift, web page, rank, return-package and sign-in
     * dialogs are opened from here. Callbacks from the profile dialog write back into shared fields
     * such as mAnchor, mFollowed and mPubAdapter. The return-package and sign-in prompts are one-shot:
     * flags and data stored in app preferences decide whether to show them, and those values are
     * cleared right after. Chat messages either scroll the list or raise an unread counter. Countdowns
     * are started by posting a delayed message to a handler.
     */


    /**
     * The dialog is built once, from the URL decoded as UTF-8, and then kept; when it already
     * exists it is dismissed first and then reused through judgeShow.
     */
    public void showActivityDialog(String url) {
        if (activityDialog != null) {
            activityDialog.dismiss();
        } else {
            try {
                activityDialog = new CommonWebViewDialog(getActivity(), URLDecoder.decode(url, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Decoding here covers both paths, since the incoming url has not been decoded
        // yet.
        try {
            url = URLDecoder.decode(url, "UTF-8");
            activityDialog.judgeShow(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void showChangeBitrate() {
        // showStatus is set before the view is shown, so a second call made while this one runs
        // returns at once.
        if (llyChangeBitrate != null && showStatus == 0) {
            showStatus = 1;
            showChangeBitrateView(llyChangeBitrate, true);
            pushRoomDefinitionReceive();
        }
    }

    /**
     * 直接给主播送礼
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showGiftToAnchor() {
        // The gift is sent first; the half-screen message panel is closed afterwards only if one
        // was opened.
        sendGiftToAnchor();
        if (null != msgFragmentHalf) {
            msgFragmentHalf.dismiss();
        }
    }

    /**
     * 显示回归礼包对话框
     */
    public void showLiveReturnPackageDialog() {

        long userId = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.USER_ID, 0);
        boolean isShow = AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_RETURN_PACKAGE, false);
        String url = AppConfigSharedPreferences.getAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_URL, "");
        long loginTime = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_TIME, 0);
        long currentTime = System.currentTimeMillis();
        // Each check returns before the dialog is shown and before the stored values are cleared,
        // so a failed check leaves the package pending for a later call.
        if (!isShow) return;
        // The limit is one day in milliseconds: a saved time 23 hours old passes and one 25 hours
        // old returns. A saved time of 0 makes the difference the whole epoch time, which always
        // exceeds a day.
        if (currentTime - loginTime >= 1000 * 60 * 60 * 24) return;
        // The saved user id must match the current user, so a package saved for another account
        // stays hidden.
        if (getMyUid() != userId) return;
        if (TextUtils.isEmpty(url)) return;

        // Any earlier instance is dismissed and replaced, so the field holds only the newest
        // dialog.
        if (returnPackageDialog != null) {
            returnPackageDialog.dismiss();
        }
        returnPackageDialog = new ReturnPackageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data", url);
        returnPackageDialog.setArguments(bundle);
        returnPackageDialog.show(getChildFragmentManager(), "anchorMoreDialog");
        // 显示完成之后清空状态，避免再次显示
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.USER_ID, 0);
        AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_RETURN_PACKAGE, false);
        AppConfigSharedPreferences.setAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_URL, "");
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_TIME, 0);
    }

    public void showPlumFlowerRankDiaolog() {
        // The rank page is opened for the current anchor uid; the field keeps the latest instance.
        plumFlowerRankDiaolog = PlumFlowerRankDialog.newInstance("https://m.live.example/pages/star.html",getAnchorUid());
        plumFlowerRankDiaolog.show(getChildFragmentManager(), "plumFlowerRankDialog ");
    }

    public void showProfileDialog(long uid) {
        // Uses the current live id as logId and marks the request as not coming from the gift hour
        // list.
        showProfileDialog(getLiveId(), false, uid);
    }

    private void showProfileDialog(long logId, boolean isFromGiftHourList, long uid) {
        ProfileDialog dialog = ProfileDialog.newInstance(logId, uid, isAnchor, getAnchorUid(), isFromGiftHourList);
        dialog.setProfileOperationClickListener(new ProfileDialog.ProfileOperationClickListener() {
            @Override
            public void isFollow(long followUid, boolean follow) {
                // Reported on every follow change, whichever user was followed.
                pushClickRoomFollow();
                if (mAnchor != null) {
                    // Compares with the uid the dialog was opened for, not followUid. Only when
                    // that user is the room's anchor are the icon, mFollowed, the adapter and the
                    // view model updated.
                    if (mAnchor.getUserBase().getUid() == uid) {
                        mAnchor.getRelation().setFollow(follow);
                        if (follow) {
                            liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
                        } else {
                            liveFollowImg.setImageResource(R.drawable.btn_follow_live_24);
                        }
                        mFollowed = follow;
                        mPubAdapter.setFollow(follow);
                        mLiveViewModel.setAnchorLiveData(mAnchor);
                    }
                }
            }

            @Override
            public void addContact(String content) {
                // chatContent is set before showLiveMsgDialog is called, so the content is in
                // place when that dialog opens.
                dialog.dismissAllowingStateLoss();
                chatContent = content;
                showLiveMsgDialog();
            }

            @Override
            public void openTrueLoveGroup() {
                getTrueLoveUrl();
            }

            /**
             * 亲送
             * @param userBase
             */
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void sendGift(UserBase userBase) {
                // The profile is closed with state loss allowed, so this still works if the
                // fragment state was already saved.
                dialog.dismissAllowingStateLoss();
                sendGiftToAnchor();
            }
        });
        dialog.show(getChildFragmentManager(), "profileDialog");
    }

    /**
     * Puts the anchor under "anchor" and a function code; the other factory puts a list and
     * position instead, so code reading the arguments must handle either set of keys.
     */
    public static LiveFragment newInstance(Anchor anchor, int function) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        bundle.putInt("function", function);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list is stored with putParcelableArrayList, so each Anchor must be Parcelable, as in the
     * single-anchor factory.
     */
    public static LiveFragment newInstance(Anchor anchor, ArrayList<Anchor> anchorList, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("anchorList", anchorList);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live;
    }

    private void addLiveMsg(PayloadWrapper msg, boolean join) {
        // The adapter gets the message before scrolling, so the scroll target includes it.
        mPubAdapter.addData(msg, join);
        if (isBottom) {
            scrollToBottom(false);
        } else {
            // Example: with isBottom false and two unread messages, a third one makes the label
            // read 3条 followed by the unread-message string.
            pubUnreadCount++;
            pubUnreadTv.setVisibility(View.VISIBLE);
            pubUnreadTv.setText(pubUnreadCount + "条" + getString(R.string.unread_msg));
        }
    }

    /**
     * The standard animation plays when the helper is set. The webp animation plays too when the
     * gift has a webp URL, so one gift can trigger both.
     */
    private void onReceiveGift(LiveGift msg) {
        if (null != giftAnimationOperation) {
            giftAnimationOperation.showGiftAnimationSelf(msg);
        }

        if (!TextUtils.isEmpty(msg.getWebpUrl())) {
            webpView.judgeShow(msg, getActivity());
        }
    }

    /**
     * 开始倒计时
     *
     * @param time
     */
    public void startCountdown(long time, int type) {
        // The running timer is cancelled and dropped before the new countdown is scheduled, so the
        // old one stops ticking.
        if (null != mTimerCountPK) {
            mTimerCountPK.cancel();
            mTimerCountPK = null;
        }
        // 填充数据，开始倒计时
        Message counddown = new Message();
        counddown.what = MSG_SHOW_COUNT_DOWN;
        counddown.obj = new CountDownTimerType(type, time);
        // Type and time go to commHandler in a CountDownTimerType, delivered after 1000 ms.
        commHandler.sendMessageDelayed(counddown, 1000);
    }

    /**
     * 展示签到信息
     */
    public void showSignInResultDialog() {
        // 获取签到展示信息
        long userId = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.YOUTH_MODE_USER_ID, 0);
        boolean isShow = AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_SIGN_SHOW, false);
        String info = AppConfigSharedPreferences.getAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.SIGN_GIFT_DATA, "");
        // Uses the same one-shot pattern as the return package: the flag, a matching user id and
        // non-empty JSON are all required.
        if (!isShow) return;
        if (getMyUid() != userId) return;
        if (TextUtils.isEmpty(info)) return;
        // If parsing returns null no dialog is shown, but the stored values below are still
        // cleared, so the data is dropped.
        SignListInfo.SignResultInfo signResultInfo = GsonTools.fromJson(info, SignListInfo.SignResultInfo.class);
        if (signResultInfo != null) {
            if (mSignInResultDialog != null) {
                mSignInResultDialog.dismiss();
            }

            mSignInResultDialog = new SignInResultDialog();
            Bundle args = new Bundle();
            args.putSerializable("data", signResultInfo);
            mSignInResultDialog.setArguments(args);
            mSignInResultDialog.show(getChildFragmentManager(), "signInResultDialog");
        }
        // 显示完成之后清空状态，避免再次显示
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.YOUTH_MODE_USER_ID, 0);
        AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_SIGN_SHOW, false);
        AppConfigSharedPreferences.setAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.SIGN_GIFT_DATA, "");
    }
}
