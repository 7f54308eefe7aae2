/*
 * Drives the overlay of a live room: the bottom row of function buttons, the advertisement and
 * activity slots, the PK contribution rows, slide-in panels and gift pop placement. Server lists
 * arrive through LiveViewModel observers tied to this fragment's lifecycle. getLiveResourceList
 * refills mLiveResourceData in place, and that one list feeds the adapter, the click switch and
 * the width helpers that place gift pop hints. isAnchor picks which resource list is requested and
 * which more dialog opens, while mAnchor or mLiveEntryData supply the live id and cover. Views are
 * bound by ButterKnife, so every view-touching method needs the layout bound first.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;
import image.loader.core.util.ImageLoaderUtil;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.HtmlContentUtils;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.adapter.AudienceVSAdapter;
import os.imlive.yoyo.ui.live.adapter.LiveResourceAdapter;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.util.CommonUtils;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.LiveViewModel;

/**
 * Flags set from server responses decide which overlay views show, and mLiveResourceData is the
 * single list behind the function row, its adapter and the gift pop position math.
 */
public class LiveFragment extends BaseFragment {

    /**
     * Null until a send-gift dialog is created; the props listener turns that null into true when
     * it calls showPopLiveGift.
     */
    public SendGiftDialog sendGiftDialog;

    /**
     * Every server request here goes through this; each call returns something observed with this
     * fragment as lifecycle owner.
     */
    public LiveViewModel mLiveViewModel;

    @BindView(R.id.plum_flower_rank_layout)
    public LinearLayout plumFlowerRankLayout;

    @BindView(R.id.rv_function_list)
    public RecyclerView rvFunctionList;

    /**
     * Left PK contribution row, built with side 0; mAudienceVSAdapterB is built with 1.
     */
    public AudienceVSAdapter mAudienceVSAdapterA;

    public AudienceVSAdapter mAudienceVSAdapterB;

    public LiveResourceAdapter mLiveResourceAdapter;

    /**
     * isShowRedPacket and isShowBanner are reset to false on each successful advertisement
     * response and set again per matching entry.
     */
    public boolean isShowRedPacket;
    public boolean isAnchor;
    public boolean isShowActivity;
    public boolean isShowBanner;

    public LiveEntryData mLiveEntryData;

    /**
     * When set, mAnchor takes priority over mLiveEntryData for both live id and cover.
     */
    public Anchor mAnchor;

    public PubAdapter mPubAdapter;

    /**
     * Function-row entries with any pk entry removed; the adapter and the click handler index this
     * same instance by position, so it is refilled in place rather than replaced.
     */
    public List<LiveResourceInfo> mLiveResourceData;
    /**
     * The entry whose url is more; it also stays in mLiveResourceData.
     */
    public LiveResourceInfo mResourceData;

    public boolean isBottom = true;

    /**
     * Null when no invite is held; getPKInviteAnchorId then yields 0.
     */
    public PKInvite pkInvite = null;

    @BindView(R.id.sendGiftProgress)
    public SendGiftProgressView sendGiftProgress;

    @BindView(R.id.live_gift_img)
    public AppCompatImageView liveGiftImg;

    @BindView(R.id.live_pub_tv)
    public AppCompatTextView livePubTv;

    @BindView(R.id.liveBanner)
    public LiveBanner liveBanner;

    @BindView(R.id.svgaView)
    public SVGAImageView svgView;

    @BindView(R.id.iv_audience_ace_a)
    public AppCompatImageView ivAudienceAceA;
    @BindView(R.id.iv_audience_ace_b)
    public AppCompatImageView ivAudienceAceB;
    @BindView(R.id.rv_audience_a)
    public RecyclerView mRvAudienceA;
    @BindView(R.id.rv_audience_b)
    public RecyclerView mRvAudienceB;
    @BindView(R.id.rly_res)
    public RelativeLayout rlyRes;

    @BindView(R.id.rly_res_01)
    public RelativeLayout rlyRes01;

    @BindView(R.id.rly_res_02)
    public RelativeLayout rlyRes02;

    @BindView(R.id.ll_say_hello)
    public LinearLayout llySayHello;

    @BindView(R.id.rly_activity_view)
    public RelativeLayout rlyActivityView;
    @BindView(R.id.iv_activity)
    public SimpleDraweeView ivActivity;
    @BindView(R.id.iv_activity_1)
    public AppCompatImageView ivActivity1;

    /**
     * Last view reported by onPropsView from the resource adapter.
     */
    public View mProsView;

    /**
     * Cancelled before either say-hello slide starts so it cannot fire during the animation.
     */
    public CountDownTimer mCommonTimer;

    @BindView(R.id.fbv_pk_match)
    public SimpleDraweeView fbvPkMatch;

    @BindView(R.id.fbv_pk_vs)
    public SimpleDraweeView fbvPkVs;

    @BindView(R.id.rl_pk_icons)
    public RelativeLayout mRlPKIcons;

    @BindView(R.id.iv_pop_gift)
    public AppCompatImageView ivPopGift;
    @BindView(R.id.iv_pop_live_gift)
    public AppCompatImageView ivPopLiveGift;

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
     * Cleared to 0 by hideChangeBitrateView.
     */
    public int showStatus = 0;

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
                            // ImageLoaderUtil; any other value leaves both images hidden inside a
                            // visible container.
                            if (info.getImgType() == 2) {
                                ivActivity.setVisibility(View.VISIBLE);
                                Uri mUri = Uri.parse(info.getImgUrl());
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(mUri).e(true).build();
                                ivActivity.setController(controller);
                            } else if (info.getImgType() == 1) {
                                ivActivity1.setVisibility(View.VISIBLE);
                                ImageLoaderUtil.loadImage(getActivity(), info.getImgUrl(), ivActivity1);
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

    public SVGAParser mSVGAParser;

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


}
