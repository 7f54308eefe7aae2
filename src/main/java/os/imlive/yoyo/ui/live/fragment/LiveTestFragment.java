/*
 * Pages vertically through a fixed list of four image URLs by dragging full-screen panels over the
 * content area. `initViews` binds the views, fills the list, parks `upImg` one screen height above
 * and `downImg` one below, then installs a touch listener on `contentRl`. While a finger drags,
 * the panel on the side being pulled follows it. On release beyond a fifth of the screen height,
 * `current` moves by one, `reLoadListener` gets the new entry, and both panels go back off-screen.
 * A short rightward swipe only shows a toast. `setReLoadListener` must be called before a page
 * change completes.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.widget.CommFloatLayout;
import os.imlive.yoyo.ui.live.widget.EnterLiveAnimationView;
import os.imlive.yoyo.ui.live.widget.GiftAnimationItemView;
import os.imlive.yoyo.ui.live.widget.GiftFloatLayout;
import os.imlive.yoyo.ui.live.widget.GlobalBarrage;
import os.imlive.yoyo.ui.live.widget.MultipleView10;
import os.imlive.yoyo.ui.live.widget.MultipleView500;
import os.imlive.yoyo.ui.live.widget.SendGiftProgressView;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.live.widget.loveview.LoveLikeLayout;
import os.imlive.yoyo.ui.widget.banner.LiveBanner;
import os.imlive.yoyo.util.DensityUtil;

public class LiveTestFragment extends BaseFragment {

    /**
     * Called with the same list entry for both arguments.
     */
    public interface ReLoadListener {
        void setItem(String name, String img);
    }

    /**
     * Filled by `ButterKnife.bind` in `initViews` and cleared by `mUnbinder.unbind()`. The gesture
     * code here only touches `contentRl`, `upImg` and `downImg`.
     */
    @BindView(R.id.live_reconnect_tv)
    public AppCompatTextView liveReconnectTv;

    @BindView(R.id.content_rl)
    public RelativeLayout contentRl;
    @BindView(R.id.live_chat_fl)
    public FrameLayout liveChatFl;
    @BindView(R.id.multiple_view10)
    public MultipleView10 multipleView10;
    @BindView(R.id.global_barrage)
    public GlobalBarrage globalBarrage;
    @BindView(R.id.gift_float_layout)
    public GiftFloatLayout giftFloatLayout;
    @BindView(R.id.live_operate_ll)
    public LinearLayout liveOperateLl;
    @BindView(R.id.live_avatar_img)
    public AppCompatImageView liveAvatarImg;
    @BindView(R.id.live_uid_tv)
    public AppCompatTextView liveUidTv;
    @BindView(R.id.live_name_tv)
    public AppCompatTextView liveNameTv;
    @BindView(R.id.live_unread_count_tv)
    public AppCompatTextView liveUnreadCountTv;
    @BindView(R.id.live_follow_img)
    public AppCompatImageView liveFollowImg;
    @BindView(R.id.live_share_img)
    public AppCompatImageView liveShareImg;
    @BindView(R.id.live_gift_img)
    public AppCompatImageView liveGiftImg;
    @BindView(R.id.live_mission_img)
    public AppCompatImageView liveMissionImg;
    @BindView(R.id.live_more_img)
    public AppCompatImageView liveMoreImg;
    @BindView(R.id.live_leave_img)
    public AppCompatImageView liveLeaveImg;
    @BindView(R.id.live_audience_rv)
    public RecyclerView liveAudienceRv;

    @BindView(R.id.live_banner)
    public LiveBanner liveBanner;

    @BindView(R.id.live_ll_user)
    public LinearLayoutCompat liveLlUser;
    @BindView(R.id.gold_anchor_ll)
    public LinearLayout goldAnchorLl;
    @BindView(R.id.live_audience_tv)
    public AppCompatTextView liveAudienceTv;
    @BindView(R.id.gold_anchor_tv)
    public TextView goldAnchorTv;

    @BindView(R.id.live_pub_rl)
    public RelativeLayout livePubRl;
    @BindView(R.id.live_pub_rv)
    public RecyclerView livePubRv;
    @BindView(R.id.pub_unread_tv)
    public TextView pubUnreadTv;
    @BindView(R.id.live_pub_tv)
    public AppCompatTextView livePubTv;

    @BindView(R.id.webp_view)
    public WebpAnimationView webpView;
    @BindView(R.id.multiple_view500)
    public MultipleView500 multipleView500;
    @BindView(R.id.send_gift_progress)
    public SendGiftProgressView sendGiftProgress;
    @BindView(R.id.gift_animation_view1)
    public GiftAnimationItemView giftAnimationView1;
    @BindView(R.id.gift_animation_view2)
    public GiftAnimationItemView giftAnimationView2;
    @BindView(R.id.heart_rl)
    public LoveLikeLayout heartRl;
    @BindView(R.id.gift_reward_animation_rl)
    public RelativeLayout giftRewardAnimationRl;
    @BindView(R.id.gift_reward_webp_rl)
    public RelativeLayout giftRewardWebpRl;
    @BindView(R.id.live_rank_ll)
    public LinearLayout liveRankLl;
    @BindView(R.id.live_rank_tv)
    public AppCompatTextView liveRankTv;
    @BindView(R.id.live_rank_unit_tv)
    public AppCompatTextView liveRankUnitTv;
    @BindView(R.id.enter_animation)
    public EnterLiveAnimationView enterAnimation;
    @BindView(R.id.comm_float_layout)
    public CommFloatLayout commFloatLayout;
    @BindView(R.id.up_img)
    public View upImg;
    @BindView(R.id.down_img)
    public View downImg;

    //上下滑动
    public Unbinder mUnbinder;
    /**
     * `downX` and `downY` hold the touch-down point of the current gesture; every drag offset
     * below is measured from them.
     */
    public float downX, downY, moveX, moveY;
    /**
     * `current` indexes this list and is kept within 0 to size-1 by the edge checks in the touch
     * handler.
     */
    public List<String> list = new ArrayList<>();
    public int current = 0;
    public ReLoadListener reLoadListener;

    /**
     * Cached so the touch handler mutates the same params objects and reassigns them, rather than
     * fetching new ones on every move.
     */
    public RelativeLayout.LayoutParams layoutParamsUp;
    public RelativeLayout.LayoutParams layoutParamsBottom;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live_test;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Sizes both panels to the full screen and places them just outside it. With a height of 1920,
     * `upImg` spans -1920 to 0 and `downImg` spans 1920 to 3840. The cast requires both panels to
     * sit in a `RelativeLayout`.
     */
    private void initUpDownView() {
        layoutParamsUp = (RelativeLayout.LayoutParams) upImg.getLayoutParams();
        layoutParamsUp.width = DensityUtil.getScreenWidth();
        layoutParamsUp.height = DensityUtil.getScreenHeight();
        layoutParamsUp.topMargin = -DensityUtil.getScreenHeight();
        upImg.setLayoutParams(layoutParamsUp);

        layoutParamsBottom = (RelativeLayout.LayoutParams) downImg.getLayoutParams();
        layoutParamsBottom.width = DensityUtil.getScreenWidth();
        layoutParamsBottom.height = DensityUtil.getScreenHeight();
        layoutParamsBottom.topMargin = DensityUtil.getScreenHeight();
        downImg.setLayoutParams(layoutParamsBottom);
    }

    /**
     * Returns both panels to the parked positions set by `initUpDownView`, which must already have
     * run so the cached params exist.
     */
    private void reset() {
        layoutParamsUp.topMargin = -DensityUtil.getScreenHeight();
        layoutParamsBottom.topMargin = DensityUtil.getScreenHeight();
        upImg.setLayoutParams(layoutParamsUp);
        downImg.setLayoutParams(layoutParamsBottom);
    }

    @Override
    public void initViews(View view) {
        // Binding comes first because everything below reads the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        // Cleared first so that a recreated view does not append the four entries again.
        list.clear();
        list.add("https://cdn.example/1575865179392_1575865198935.jpg");
        list.add("https://cdn.example/1575865186665_1575865206471.jpg");
        list.add("https://cdn.example/1575865170545_1575865190329.jpg");
        list.add("https://cdn.example/1577345828441_1577345696121.JPEG");

        initUpDownView();

        // Returns true for every event, so `contentRl` claims the whole gesture and keeps
        // receiving MOVE and UP events.
        contentRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN---" + event.getX() + "---" + event.getY());
                        downX = event.getX();
                        downY = event.getY();
                        moveX = downX;
                        moveY = downY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("ACTION_MOVE---" + event.getX() + "---" + event.getY());
                        //向上滑动,向下滑动
                        if (event.getY() - downY > 0) {
                            // On the first item there is no previous page, so the drag is consumed
                            // without moving anything.
                            if (current == 0) {
                                return true;
                            }
                            layoutParamsUp.topMargin = (int) (-DensityUtil.getScreenHeight() + event.getY() - downY);
                            layoutParamsBottom.topMargin = DensityUtil.getScreenHeight();
                            upImg.setLayoutParams(layoutParamsUp);
                            downImg.setLayoutParams(layoutParamsBottom);
                        } else {
                            if (current == list.size() - 1) {
                                return true;
                            }
                            layoutParamsUp.topMargin = -DensityUtil.getScreenHeight();
                            layoutParamsBottom.topMargin = (int) (DensityUtil.getScreenHeight() + event.getY() - downY);
                            upImg.setLayoutParams(layoutParamsUp);
                            downImg.setLayoutParams(layoutParamsBottom);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("ACTION_UP---" + event.getX() + "---" + event.getY());
                        // The threshold uses integer division: a height of 1920 gives 384, so a
                        // downward release beyond 384px goes to the previous item.
                        if (event.getY() - downY > DensityUtil.getScreenHeight() / 5) {//下拉上一个
                            if (current == 0) {
                                return true;
                            }
                            current--;
                            FloatingApplication.getInstance().showToast("下拉看上一个");
                            layoutParamsUp.topMargin = 0;
                            layoutParamsBottom.topMargin = DensityUtil.getScreenHeight();
                            upImg.setLayoutParams(layoutParamsUp);
                            downImg.setLayoutParams(layoutParamsBottom);
                            // The listener receives the new entry, and `reset` then parks both
                            // panels again, leaving the content area to show the loaded item.
                            reLoadListener.setItem(list.get(current), list.get(current));
                            reset();
                        } else if (event.getY() - downY
                                < -DensityUtil.getScreenHeight() / 5) {// 上拉下一个
                            if (current == list.size() - 1) {
                                return true;
                            }
                            current++;
                            FloatingApplication.getInstance().showToast("上拉看下一个");
                            layoutParamsUp.topMargin = -DensityUtil.getScreenHeight();
                            layoutParamsBottom.topMargin = 0;
                            upImg.setLayoutParams(layoutParamsUp);
                            downImg.setLayoutParams(layoutParamsBottom);
                            reLoadListener.setItem(list.get(current), list.get(current));
                            reset();
                        } else {
                            // Below the threshold the panels spring back. A release more than 80dp
                            // to the right, with under 30dp of vertical travel, counts as a right
                            // swipe and only shows a toast.
                            reset();
                            if (event.getX() - downX > DensityUtil.dp2px(80)
                                    && Math.abs(event.getY() - downY) < DensityUtil.dp2px(30)) {
                                FloatingApplication.getInstance()
                                        .showToast("右划清屏");
                            }
                        }
                        break;
                    // A cancelled gesture never reaches UP, so the panels are parked here instead
                    // of staying mid-drag.
                    case MotionEvent.ACTION_CANCEL:
                        System.out.println("ACTION_UP---" + event.getX() + "---" + event.getY());
                        reset();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * `mUnbinder` is null if `initViews` never ran, so the check avoids calling `unbind` on
     * nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Must be set before a paging release, because both page-change branches call it without a
     * null check.
     */
    public void setReLoadListener(ReLoadListener reLoadListener) {
        this.reLoadListener = reLoadListener;
    }
}
