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
package os.imlive.yoyo.ui.live.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.ArrayList;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LivePKInvite;
import os.imlive.yoyo.data.im.payload.live.LivePKMVP;
import os.imlive.yoyo.data.im.topic.live.LiveAckTopic;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PKInviteInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.WeChatPayBean;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.home.activity.PublishDynamicActivity;
import os.imlive.yoyo.ui.live.activity.LiveBaseActivity;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.adapter.LiveResourceAdapter;
import os.imlive.yoyo.ui.live.dialog.AnchorMoreDialog;
import os.imlive.yoyo.ui.live.dialog.LiveSystemGiftDialog;
import os.imlive.yoyo.ui.live.dialog.LiveTaskDialog;
import os.imlive.yoyo.ui.live.dialog.NewUserGiftDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.SendLiveMsgDialog;
import os.imlive.yoyo.ui.rank.dialog.LiveRankDialog;
import os.imlive.yoyo.ui.widget.dialog.PKUserInfoDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.util.PayUtils;
import os.imlive.yoyo.vm.PKViewModel;

/*
 * This file is an excerpt of the LiveFragment class. It covers the live room's
 * dialogs and overlays: chat input, gifts, tasks, the anchor's more menu,
 * red packets, rankings and PK invitations.
 * Members used here but declared in other parts of the class:
 *   private void createConmmonTime(long l)
 *   private void createPopTimerTime(long l)
 *   private void fetchContributionList(long l, boolean z, int i1)
 *   private void followAnchor()
 *   final void getAllLiveRedPacket()
 *   private int getGiftHeight()
 *   private int getGiftItemWidth()
 *   private int getGiftWidth()
 *   private int getItemWidth(int i1)
 *   private long getLiveId()
 *   private void getLiveResourceList()
 *   private int getWidth(int i1)
 *   private int giftPopPosition()
 *   private void pkAccept()
 *   final void pkReject()
 *   private void pushClickRoomComment()
 *   private void pushClickRoomTask()
 *   private void pushRoomBigSubtitleOpen()
 *   private void sendGiftToAnchor()
 *   private void setFontIsMax(boolean z)
 *   private void setRedPacketData(LiveRedPacketInfo mLiveRedPacketInfo)
 *   private void showBeautySettingDialog()
 *   private void showShareDialog()
 *   public long getAnchorUid()
 *   public void startCountdown(long l, int i1)
 */
public class LiveFragment extends BaseFragment {
    /**
     * ButterKnife fills these view fields when the layout is bound, so they are null before
     * binding and every show method below that touches them relies on the view already existing.
     */
    @BindView(R.id.ivPopGift)
    public AppCompatImageView ivPopGift;
    @BindView(R.id.ivPopLiveGift)
    public AppCompatImageView ivPopLiveGift;
    @BindView(R.id.rlyPopAnchorView)
    public RelativeLayout rlyPopAnchorView;
    @BindView(R.id.flActivity)
    public FrameLayout flActivity;
    @BindView(R.id.contentRl)
    public RelativeLayout contentRl;
    @BindView(R.id.tvCloseFont)
    public AppCompatTextView tvCloseFont;
    @BindView(R.id.livePubTv)
    public AppCompatTextView livePubTv;
    @BindView(R.id.llySayHello)
    public LinearLayout llySayHello;
    @BindView(R.id.liveOperateLl)
    public LinearLayout liveOperateLl;

    /**
     * Draft chat mode, written back by the message dialog's updateContent and handed to the next
     * SendLiveMsgDialog, so an unsent message and its mode survive closing the dialog.
     */
    public int chatType;
    public boolean isAnchor;
    /**
     * True while contentRl is shifted up for the soft keyboard; keyBordHeight keeps the pixel
     * height used for that shift so the reverse or resize animation starts from the same offset.
     */
    public boolean isKeyBordOpen;
    /**
     * Flipped by the anchor menu's netControlClick and passed to AnchorMoreDialog as "showNet" the
     * next time the menu opens.
     */
    public boolean isNetControlOpen;
    public int keyBordHeight;
    /**
     * mAvatarA is refreshed from the logged-in user each time the happy PK dialog opens; mAvatarB
     * is passed through as it stands.
     */
    public String mAvatarA;
    public String mAvatarB;
    /**
     * Cast to LivePlayActivity to read the forbidden flag, and its support fragment manager hosts
     * the red packet dialog.
     */
    public FragmentActivity mHost;
    public LiveRedPacketInfo mLiveRedPacketInfo;
    public LiveResourceAdapter mLiveResourceAdapter;
    public PKViewModel mPKViewModel;
    public PKHappyFragmentHalf mPkHappyFragmentHalf;
    /**
     * mResourceData must hold at least one child or showMoreDialog does nothing; mSetResourceData
     * is the settings list built lazily once and reused.
     */
    public LiveResourceInfo mResourceData;
    public LiveResourceInfo mSetResourceData;
    /**
     * Kept so a second system-gift request while the dialog is still added is ignored rather than
     * stacked.
     */
    public LiveSystemGiftDialog systemGiftDialog;
    /**
     * Starts empty, so the first message dialog opens with no draft.
     */
    public String chatContent = "";
    public boolean mIsMatching = false;

    /**
     * Held in a field because the anonymous click listeners dismiss it after construction.
     */
    public PKUserInfoDialog pkUserInfoDialog = null;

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
                        },new PKUserInfoDialog.PKUserInfoCallback(){

                            @Override
                            public void clickClose() {
                                pkUserInfoDialog.dismiss();
                            }

                            // Follows the anchor without dismissing, so the user stays on the
                            // invitation.
                            @Override
                            public void clickAdd2Friend() {
                                followAnchor();
                            }

                            @Override
                            public void clickUserInfo() {

                            }
                        });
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
     * 弹出主播更多 对话框
     */
    public AnchorMoreDialog mAnchorMoreDialog = null;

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
            // Built once: six entries with ids 0 to 5, and the first five carry the keys beauty,
            // mirror, flash, flip and font that the menu receives as "setData".
            if (mSetResourceData == null) {
                mSetResourceData = new LiveResourceInfo();
                ArrayList<LiveResourceInfo> childrenList = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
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
     * 弹出新用户送礼
     *
     */
    public NewUserGiftDialog newUserGiftDialog;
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
     * 弹出榜单
     *
     */
    public LiveRankDialog liveRankDialog;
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
     * Passed to the red packet dialog with the live id and mLrpId, so it knows whether the viewer
     * already follows the anchor.
     */
    public boolean mFollowed;

    /**
     * 弹出领取红包对话框
     */
    public RedPacketDialog mRedPacketDialog;
    public long mLrpId;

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
}
