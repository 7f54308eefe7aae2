/*
 * Hosts the chat and overlay layer of a live room, shared by the broadcasting side and the viewer
 * side. initVariables reads the "anchor" and "anchorList" arguments, builds the adapters and
 * subscribes to LiveData and EventBus. initViews wires those adapters and listeners into the bound
 * views, and loadData then fills them, so it depends on both earlier steps. After that, PK status,
 * system-match and back events from EventBus toggle the PK views and the matching popup, sharing
 * the mPk, mIsMatching and showStatus flags with the bitrate-hint methods at the end.
 */
package os.imlive.yoyo.ui.live.fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.event.BackSingleEvent;
import os.imlive.yoyo.data.model.event.LivePlayPKStatusEvent;
import os.imlive.yoyo.data.model.event.SystemMatchEvent;
import os.imlive.yoyo.data.model.manager.IMStateLiveData;
import os.imlive.yoyo.data.model.manager.LivePlayerStateLiveData;
import os.imlive.yoyo.data.model.manager.LivePushStateLiveData;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.FamilyMembersAdapter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.adapter.SimpleAudienceAdapter;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.LiveSlideView;
import os.imlive.yoyo.ui.live.widget.PKMatchPopupWindow;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.LinearItemDecoration;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;

/**
 * 直播间聊天fragment
 */
public class LiveFragment extends BaseFragment {
    /**
     * Typeface loaded from the bundled font asset in initVariables, for the numbers shown at the
     * top of the room.
     */
    public Typeface mTypeface;
    @BindView(R.id.live_pk_img_exit)
    public AppCompatImageView livePkImgExit;
    /**
     * Created in initViews from the three gift item views and the two reward containers.
     */
    public GiftAnimationOperation giftAnimationOperation;
    public RelationViewModel mRelationViewModel;
    public SimpleAudienceAdapter mAudienceAdapter;
    @BindView(R.id.live_reconnect_tv)
    public AppCompatTextView liveReconnectTv;
    @BindView(R.id.comm_float_layout)
    public CommFloatLayout commFloatLayout;
    @BindView(R.id.gift_float_layout)
    public GiftFloatLayout giftFloatLayout;
    @BindView(R.id.contentRl)
    public RelativeLayout contentRl;
    @BindView(R.id.slideView)//竖直滑动类
    public LiveSlideView slideView;

    @BindView(R.id.ll_contribution)
    public LinearLayout mLlcontribution;
    @BindView(R.id.ll_fire)
    public LinearLayout llFire;
    @BindView(R.id.iv_anchor_im)
    public AppCompatImageView ivAnchorIm;
    @BindView(R.id.rl_user_im)
    public RelativeLayout rlyUserIm;

    @BindView(R.id.enter_animation)
    public EnterLiveAnimationView enterAnimation;
    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;
    @BindView(R.id.gift_animation_item_view1)
    public GiftAnimationItemView giftAnimationItemView1;
    @BindView(R.id.gift_animation_item_view2)
    public GiftAnimationItemView giftAnimationItemView2;
    @BindView(R.id.gift_animation_item_view3)
    public GiftAnimationItemView giftAnimationItemView3;
    @BindView(R.id.global_barrage)
    public GlobalBarrage globalBarrage;
    @BindView(R.id.live_audience_rv)
    public RecyclerView liveAudienceRv;
    @BindView(R.id.llyTop)
    public LinearLayout llyTop;
    @BindView(R.id.left_live_tab)
    public RecyclerView mFamilyMembersView;
    @BindView(R.id.heartRl)
    public LoveLikeLayout heartRl;
    @BindView(R.id.pub_unread_tv)
    public AppCompatTextView pubUnreadTv;
    @BindView(R.id.gift_reward_webp_rl)
    public RelativeLayout giftRewardWebpRl;
    @BindView(R.id.gift_reward_animation_rl)
    public RelativeLayout giftRewardAnimationRl;

    @BindView(R.id.iv_red_packet)
    public SimpleDraweeView ivRedPacket;

    @BindView(R.id.llyChangeBitrate)
    public LinearLayout llyChangeBitrate;
    @BindView(R.id.llyChangeBitrateCenter)
    public LinearLayout llyChangeBitrateCenter;
    @BindView(R.id.llyChangeBitrateSuccess)
    public LinearLayout llyChangeBitrateSuccess;
    /**
     * Cancelled whenever a bitrate hint is hidden through hideChangeBitrate or hideChangeBitrate2.
     */
    public CountDownTimer mChangeBitrateTimer;
    /**
     * Which bitrate hint is on screen: 0 means none and makes both hide methods do nothing, 1 is
     * llyChangeBitrate, 2 is the centre hint, 3 is llyChangeBitrateSuccess.
     */
    public int showStatus;


    /**
     * Set from getActivity() at the start of initVariables; initViews and the popup code use it
     * without a null check, so initVariables must run first.
     */
    public FragmentActivity mHost;
    public LinearLayoutManager mPubLayoutManager;
    public PubAdapter mPubAdapter;
    public Anchor mAnchor;
    public PKViewModel mPKViewModel;
    public LiveViewModel mLiveViewModel;
    public UserViewModel mUserViewModel;
    /**
     * Starts true and is recomputed from livePubRv each time the public chat list stops scrolling.
     */
    public boolean isBottom = true;
    /**
     * True when the arguments carried no anchor; this one flag picks the push-state or
     * player-state observer and the layout in loadData.
     */
    public boolean isAnchor;


    public FamilyMembersAdapter mFamilyMembersAdapter;
    /**
     * Backing list handed to mFamilyMembersAdapter; its size decides whether llyTop shows at the
     * end of the list.
     */
    public List<Anchor> mFamilyMembersDatas = new ArrayList<>();
    public LinearLayoutManager mFamilyMembersManager;


    /**
     * Shared by the chat adapter and the gift float layout, so a tap on a user in either place
     * opens the same profile dialog.
     */
    public OnUserClickListener onUserClickListener = new OnUserClickListener() {
        @Override
        public void onUserClick(long userId) {
            // Repeated taps that isFastClick flags are dropped, so only one dialog opens.
            if (isFastClick()) {
                return;
            }
            showProfileDialog(getLiveId(), false, userId);
        }
    };

    /**
     * Filled from the "position" and "function" arguments, with 0 as the default for both.
     */
    public int position, function;
    public ArrayList<Anchor> anchorList;

    public TimerCountPK mTimerCountPK;
    public CountDownTimer mSystemMatchCountDownTimer;

    /**
     * Mirrors the isMatch field of the last SystemMatchEvent.
     */
    public boolean mIsMatching = false;
    public boolean isBlack = false;
    /**
     * Set from the anchor's live info in initVariables and cleared when a PK-end event arrives;
     * while true, the PK icon stays hidden after matching stops.
     */
    public boolean mPk = false;

    public PKMatchPopupWindow mPkPopupWindow;

    @BindView(R.id.fbv_pk_match)
    public SimpleDraweeView fbvPkMatch;
    @BindView(R.id.fl_match_pk)
    public FrameLayout flMatchPk;

    @BindView(R.id.live_pk_img)
    public AppCompatImageView mLivePkImg;//PK图标

    @BindView(R.id.flPkProgress)
    public RelativeLayout flPkProgress;

    @BindView(R.id.rlPkLayout)
    public RelativeLayout rlPkLayout;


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
                // with INVISIBLE, keeping its layout space, and the slide view shows video.
                if (slideView != null) {
                    //界面切换时候，内容主播切换渲染流
                    contentRl.setVisibility(View.INVISIBLE);
                    slideView.showVideo();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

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
        int marginLeft = DensityUtil.dp2px(325);
        // The three gift rows are spaced 65 dp apart (325, 390 and 455 dp) and applied as bottom
        // margins, so they stack upward; the first value is also handed to GiftAnimationOperation.
        int marginLeft2 = DensityUtil.dp2px(390);
        int marginLeft3 = DensityUtil.dp2px(455);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) giftAnimationItemView1.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginLeft);
        giftAnimationItemView1.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) giftAnimationItemView2.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, marginLeft2);
        giftAnimationItemView2.setLayoutParams(layoutParams2);
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) giftAnimationItemView3.getLayoutParams();
        layoutParams3.setMargins(0, 0, 0, marginLeft3);
        giftAnimationItemView3.setLayoutParams(layoutParams3);
        giftAnimationOperation = new GiftAnimationOperation(giftAnimationItemView1, giftAnimationItemView2, giftAnimationItemView3, mHost, giftRewardAnimationRl, giftRewardWebpRl, marginLeft);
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
                message.what = 108;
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
}
