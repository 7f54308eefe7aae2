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
package os.imlive.yoyo.ui.live.fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import java.util.ArrayList;

import k.t;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.LiveSlideView;
import os.imlive.yoyo.ui.live.widget.MyTextView;
import os.imlive.yoyo.ui.widget.PKProgressView;
import os.imlive.yoyo.util.DensityUtil;

public class LiveFragment extends BaseFragment {
    /**
     * Host activity. When isAnchor is false, onViewCreated casts it to LivePlayActivity, so on the
     * viewer side it must be one.
     */
    public FragmentActivity mHost;
    /**
     * Null on the broadcasting side. The leave button then asks LivePushActivity to confirm ending
     * the stream instead of calling leaveLive.
     */
    public Anchor mAnchor;
    /**
     * Copied from mLiveRedPacketInfo just before showRedDialog runs, so it holds the packet id of
     * the last red-packet tap.
     */
    public long mLrpId;
    /**
     * Chooses what the follow button does: true opens the true-love URL flow, false follows the
     * anchor.
     */
    public boolean mFollowed;
    public SendGiftDialog sendGiftDialog;
    /**
     * When false, onViewCreated shows the slide view and initialises it for switching rooms; when
     * true the slide view is left untouched.
     */
    public boolean isAnchor;
    /**
     * Layout params of the PK marker. onViewCreated must assign them before its first
     * setPkProgressView call, because that method writes the marker's left margin into this
     * object.
     */
    public RelativeLayout.LayoutParams ivPkParams;

    /**
     * Only a positive id triggers sayHello; the tracking push still fires when it is zero.
     */
    public long sayHelloId;

    /**
     * When non-null, the slide view receives this list and the position index as its starting
     * point; when null it receives neither.
     */
    public ArrayList<Anchor> anchorList;
    public int position;
    /**
     * Null means there is no red packet, and a red-packet tap then only sends the tracking event.
     */
    public LiveRedPacketInfo mLiveRedPacketInfo;
    @BindView(R.id.rl_pk_layout)
    public RelativeLayout rlPkLayout;

    @BindView(R.id.rly_activity_view)
    public RelativeLayout rlyActivityView;
    @BindView(R.id.fl_activity)
    public FrameLayout flActivity;
    @BindView(R.id.gift_animation_item_view1)
    public GiftAnimationItemView giftAnimationItemView1;
    @BindView(R.id.gift_float_layout)
    public GiftFloatLayout giftFloatLayout;
    @BindView(R.id.gift_animation_item_view2)
    public GiftAnimationItemView giftAnimationItemView2;
    @BindView(R.id.gift_animation_item_view3)
    public GiftAnimationItemView giftAnimationItemView3;
    @BindView(R.id.enter_animation)
    public EnterLiveAnimationView enterAnimation;
    @BindView(R.id.global_barrage)
    public GlobalBarrage globalBarrage;
    @BindView(R.id.ll_fire)
    public LinearLayout llFire;
    @BindView(R.id.iv_progress)
    public AppCompatImageView ivProgress;
    @BindView(R.id.llyChangeBitrate)
    public LinearLayout llyChangeBitrate;
    @BindView(R.id.llyChangeBitrateCenter)
    public LinearLayout llyChangeBitrateCenter;
    @BindView(R.id.llyChangeBitrateSuccess)
    public LinearLayout llyChangeBitrateSuccess;
    @BindView(R.id.flPkProgress)
    public RelativeLayout flPkProgress;
    @BindView(R.id.iv_pk)
    public AppCompatImageView ivPk;
    @BindView(R.id.pk_progress_view)
    public PKProgressView mPkProgressView;
    @BindView(R.id.ll_contribution)
    public LinearLayout mLlcontribution;
    @BindView(R.id.contentRl)
    public RelativeLayout contentRl;
    @BindView(R.id.slide_view)
    public LiveSlideView slideView;
    @BindView(R.id.live_pub_rl)
    public RelativeLayout livePubRl;
    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;
    @BindView(R.id.live_operate_ll)
    public LinearLayout liveOperateLl;
    @BindView(R.id.iv_pop_gift)
    public AppCompatImageView ivPopGift;
    @BindView(R.id.lly_top)
    public LinearLayout llyTop;
    @BindView(R.id.bl_family_members)
    public LinearLayout mFamilyMembersLayout;
    @BindView(R.id.tv_family_name)
    public MyTextView mFamilyName;
    @BindView(R.id.rly_family_members)
    public RelativeLayout mLlyFamilyMembersView;
    /**
     * Must be set before the top button is tapped, because that tap scrolls it to position 0.
     */
    public LinearLayoutManager mFamilyMembersManager;
    /**
     * Whether the family-members panel is expanded; each tap on bl_family_members flips it.
     */
    public boolean isTouch = false;
    /**
     * Every path that opens or closes a bitrate panel cancels this first, so at most one
     * definition-switch countdown is active.
     */
    public CountDownTimer mChangeBitrateTimer;
    /**
     * Picks the PK exit dialog (quit when true, give-up when false) and is also passed to the
     * end-stream confirmation.
     */
    public boolean mIsQuit = false;
    /**
     * During PK, setEnterAnimation and setGlobalBarrage place their views relative to the given
     * offset instead of measuring from the screen bottom.
     */
    public boolean mPk = false;
    public int showStatus; //2:清晰度中间弹窗
    /**
     * Zero means no opposing anchor is known, and both PK follow buttons then do nothing.
     */
    public long tAnchorId = 0L;

    /**
     * Current top margins in pixels of the three gift animation rows, rewritten whenever the rows
     * move.
     */
    public int height1, height2, height3;
    /**
     * Height in dp of the bottom message area; setPushUI raises it to 220 together with the 220dp
     * list.
     */
    public int height = 186;
    /**
     * Pixel y of the PK area's bottom edge (pkHeight plus its 100dp top margin), passed to the
     * slide view.
     */
    public int pkRightY = 0;

    @BindView(R.id.tv_close_font)
    public AppCompatTextView tvCloseFont;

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
                t parsedUrl = t.m(url);
                // If the link cannot be parsed, the method returns without opening the dialog or
                // sending the tracking event.
                if (parsedUrl == null || parsedUrl.d == null) {
                    return;
                }
                String webUrl = parsedUrl.r("url");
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
        f.o.a.a.y0.a_2.M0(getActivity());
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

    public void handlePlumFlowerRankResponse(BaseResponse plumFlowerRankModel) {
        Gson gson = new Gson();
        String jsonResult = gson.toJson(plumFlowerRankModel);
        // Passes the response on to parserPlumFlowerRank, which does the parsing.
        parserPlumFlowerRank(plumFlowerRankModel);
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
        int p = 0;
        float exact = 0.25f;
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
            exact = 0.5f;
        } else if (leftNum == 0) {
            exact = 0.25f;
        } else if (rightNum == 0) {
            exact = 0.75f;
        } else {
            exact = leftNum / (float) (leftNum + rightNum);
            float exact1 = rightNum / (float) (leftNum + rightNum);
            if (exact < 0.25f) {
                exact = 0.25f;
                exact1 = 0.75f;
            }

            if (exact1 < 0.25f) {
                exact = 0.75f;
            }
        }
        // Subtracting half the marker's width centres it on the split point. Before the marker is
        // measured its width is 0, so 10dp is used instead.
        int with = ivPk.getWidth() / 2;
        if (with == 0) {
            with = DensityUtil.dp2px(10);
        }

        // Example: a 1080 px screen at density 3 gives a 1020 px bar. A score of 30 vs 70 gives
        // 0.3, and with an unmeasured marker p = 306 - 30 = 276.
        p = (int) (windowWidth * exact - with);

        ivPkParams.setMargins(p, 0, 0, 0);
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

}
