/*
 * A vertical-drag switcher for a live room that moves between the previous and next anchor in
 * `list`. The six-argument `init` inflates three cover images, parks the up and down images one
 * `screenHeight` above and below the screen, loads the neighbours' covers, and attaches
 * `onTouchListener` to both the container and the centre image. While the finger moves, the
 * matching side image follows it. On release past a fifth of `screenHeight`, `current` moves by
 * one and the centre image shows the new cover until `showVideo` hides it, then `SlideListener`
 * and the activity are told to reload. Horizontal swipes and short taps go to `SlideListener` as
 * hide/show, pk-right-click or like callbacks. Both listeners share `downX`, `downY` and
 * `canClick`.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.util.DensityUtil;

/**
 * @ClassName LiveSlideView
 * @Description 直播间上下滑动切换页面
 */
public class LiveSlideView extends LinearLayout {
    /**
     * Shows the cover of the anchor at `current - 1` and rests one `screenHeight` above the
     * visible area.
     */
    @BindView(R.id.up_img)
    public AppCompatImageView upImg;
    /**
     * Shows the cover of the anchor at `current + 1` and rests one `screenHeight` below the
     * visible area.
     */
    @BindView(R.id.down_img)
    public AppCompatImageView downImg;
    /**
     * Shows the cover of the newly selected anchor right after a switch and stays visible until
     * `showVideo` hides it.
     */
    @BindView(R.id.center_img)
    public AppCompatImageView centerImg;

    /**
     * Not the raw device height: the six-argument `init` adds 73dp or 48dp to it. It is used both
     * as the side images' height and as their parked offset.
     */
    public int screenHeight;
    /**
     * It must stay within 0..`list.size() - 1`. Each completed vertical swipe changes it by
     * exactly one.
     */
    public int current;// 当前主播在列表中的位置

    /**
     * Replaced by the very list passed to the six-argument `init`, so later changes to that list
     * are seen here.
     */
    public List<Anchor> list = new ArrayList<>();


    /**
     * Press position from `ACTION_DOWN`; both listeners measure every drag, swipe and tap distance
     * from it.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    /**
     * Taken from the side images in `initUpDownView`, so they stay null until the six-argument
     * `init` has run. The move branch and `reset` depend on them.
     */
    public RelativeLayout.LayoutParams layoutParamsUp;
    public RelativeLayout.LayoutParams layoutParamsBottom;
    public SlideListener slideListener;
    public LivePlayActivity livePlayActivity;
    /**
     * Lower bound of the pk tap area: a tap counts as `pkRightClick` only if its `downY` is below
     * 100dp and above this value. With the default 0, no tap qualifies.
     */
    public int pkRightY = 0;

    public int screenWidth;


    public LiveSlideView(Context context) {
        super(context);
    }


    public LiveSlideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cleared once a move goes past 2dp and restored on up or cancel. The up handler copies it
     * first, so a drag that returns near its start is not taken as a tap.
     */
    public boolean canClick = true;

    /**
     * Handles vertical switching plus horizontal swipes and taps. It returns true for every event,
     * so the view keeps the whole gesture. It needs the layout params and `screenHeight` set by
     * the six-argument `init`.
     */
    public OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    moveX = downX;
                    moveY = downY;
                    // Samples the activity's loading flag once per press. While it is true, the
                    // whole gesture refuses to drag or switch vertically.
                    breakTouch = livePlayActivity.loading;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // 2dp in any direction is enough to turn the gesture from a possible tap into
                    // a drag.
                    if (Math.abs(event.getX() - downX) > DensityUtil.dp2px(2) || Math.abs(event.getY() - downY) > DensityUtil.dp2px(2)) {
                        canClick = false;
                    }

                    // A downward drag pulls the previous cover in: `topMargin = -screenHeight +
                    // dy`. For example, with `screenHeight` 2000 and a drag of 300, the margin is
                    // -1700, so the image's bottom 300px show.
                    if (event.getY() - downY > 0) {
                        // At the first anchor or while loading, the event is consumed without
                        // moving anything.
                        if (current == 0 || breakTouch) return true;
                        layoutParamsUp.topMargin = (int) (-screenHeight + (event.getY() - downY));
                        layoutParamsBottom.topMargin = screenHeight;
                        upImg.setLayoutParams(layoutParamsUp);
                        downImg.setLayoutParams(layoutParamsBottom);
                    } else {
                        // An upward drag gives a negative `dy`, so the next cover rises from
                        // below. For example, with 2000 and -300, `topMargin` is 1700.
                        if (current == list.size() - 1 || breakTouch) return true;
                        layoutParamsUp.topMargin = -screenHeight;
                        layoutParamsBottom.topMargin = (int) (screenHeight + (event.getY() - downY));
                        upImg.setLayoutParams(layoutParamsUp);
                        downImg.setLayoutParams(layoutParamsBottom);
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    // Copies the tap flag before resetting it, so the next gesture starts
                    // clickable.
                    boolean canClick1 = canClick;
                    canClick = true;

                    // The threshold uses integer division. With `screenHeight` 2000, a release
                    // more than 400px below the press switches to the previous anchor.
                    if (event.getY() - downY > screenHeight / 5) {
                        if (current == 0 || breakTouch) return true;
                        // Order matters here. The centre cover is loaded and shown before `reset`
                        // parks the side images, so the old room never flashes. `setImg` then
                        // loads the new neighbours, and the old topic is unsubscribed before
                        // re-entry and reload.
                        current--;
                        ImageLoader.load(FloatingApplication.getInstance(), list.get(current).getLive().getCover(), centerImg, R.drawable.default_live_room_bg);
                        centerImg.setVisibility(View.VISIBLE);
                        reset();
                        setImg();
                        TopicSubscriber.unsubLiveTopic();
                        slideListener.reEntryRoom(list.get(current));
                        livePlayActivity.reLoad(list.get(current));
                        // This `break` skips the horizontal-swipe and tap checks below once a
                        // switch has happened.
                        break;
                    } else if (event.getY() - downY < -(screenHeight / 5)) {
                        // Switching forward needs at least two anchors, `current` not already
                        // last, and no loading at press time.
                        if (list.size() < 2 || current == list.size() - 1 || breakTouch)
                            return true;
                        current++;
                        ImageLoader.load(FloatingApplication.getInstance(), list.get(current).getLive().getCover(), centerImg, R.drawable.default_live_room_bg);
                        centerImg.setVisibility(View.VISIBLE);
                        reset();
                        setImg();
                        TopicSubscriber.unsubLiveTopic();
                        slideListener.reEntryRoom(list.get(current));
                        livePlayActivity.reLoad(list.get(current));
                        break;
                    } else {
                        // Released under the threshold, so the side images snap back off screen.
                        // Swipe and tap checks still run after this.
                        reset();
                    }

                    // A horizontal swipe of more than 80dp with under 30dp of vertical drift
                    // counts as right-hide. The mirrored case below counts as left-show.
                    if (event.getX() - downX > DensityUtil.dp2px(80) && Math.abs(event.getY() - downY) < DensityUtil.dp2px(30)) {
                        slideListener.slideRightHide();
                    } else if (event.getX() - downX < -DensityUtil.dp2px(80) && Math.abs(event.getY() - downY) < DensityUtil.dp2px(30)) {
                        slideListener.slideLeftShow();
                    } else if (Math.abs(event.getY() - downY) < DensityUtil.dp2px(20) && Math.abs(event.getX() - downX) < DensityUtil.dp2px(20) && canClick1) {
                        // Pk area: the right half of the screen, more than 100dp from the top, and
                        // above `pkRightY`.
                        if (downX > screenWidth / 2 && downY > DensityUtil.dp2px(100) && downY < pkRightY) {
                            //pk玩法 点击右侧
                            slideListener.pkRightClick();
                        } else {
                            //点赞
                            slideListener.priseClick();
                        }
                    }


                    break;
                // A cancelled gesture restores clickability and parks any half-dragged image.
                case MotionEvent.ACTION_CANCEL:
                    canClick = true;
                    reset();
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    /**
     * Lighter setup with no anchor list, inflation or binding. Only horizontal swipes and taps on
     * `relativeLayout` are handled, so `screenHeight`, the layout params and the images stay
     * unset.
     */
    public void init(RelativeLayout relativeLayout, LivePlayActivity livePlayActivity, SlideListener slideListener, int pkRightY) {
        this.livePlayActivity = livePlayActivity;
        this.pkRightY = pkRightY;
        this.slideListener = slideListener;


        screenWidth = DensityUtil.getScreenWidth();


        // Same swipe and tap rules as `onTouchListener`, without vertical dragging or the
        // `breakTouch` check. It also returns true for every event.
        relativeLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:


                        if (Math.abs(event.getX() - downX) > DensityUtil.dp2px(2) || Math.abs(event.getY() - downY) > DensityUtil.dp2px(2)) {
                            canClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:

                        boolean canClick1 = canClick;
                        canClick = true;

                        if (event.getX() - downX > DensityUtil.dp2px(80) && Math.abs(event.getY() - downY) < DensityUtil.dp2px(30)) {
                            LiveSlideView.this.slideListener.slideRightHide();
                        } else if (event.getX() - downX < -DensityUtil.dp2px(80) && Math.abs(event.getY() - downY) < DensityUtil.dp2px(30)) {
                            LiveSlideView.this.slideListener.slideLeftShow();
                        } else if (Math.abs(event.getY() - downY) < DensityUtil.dp2px(20) && Math.abs(event.getX() - downX) < DensityUtil.dp2px(20) && canClick1) {
                            //pk玩法 这里监听点击
                            if (downX > screenWidth / 2 && downY > DensityUtil.dp2px(100) && downY < pkRightY) {
                                //pk玩法 点击右侧
                                LiveSlideView.this.slideListener.pkRightClick();
                            } else {
                                //点赞
                                LiveSlideView.this.slideListener.priseClick();
                            }
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        canClick = true;
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 初始化上下滑动切换
     */
    public void init(RelativeLayout relativeLayout, LivePlayActivity livePlayActivity, SlideListener slideListener, ArrayList<Anchor> list, int current, int pkRightY) {
        // `current` must be a valid index into `list`, because `setImg` reads `list.get(current ±
        // 1)` at once.
        this.pkRightY = pkRightY;
        this.livePlayActivity = livePlayActivity;
        this.slideListener = slideListener;
        this.list = list;
        this.current = current;


        // Inflates into this view and binds the three images. Everything below reads those bound
        // fields.
        View view = LayoutInflater.from(livePlayActivity).inflate(R.layout.live_slide_view, this);

        ButterKnife.bind(this, view);

        screenWidth = DensityUtil.getScreenWidth();


        // Devices taller than 1920px get 73dp added to the height; others get 48dp.
        if (DensityUtil.getScreenHeight() > 1920) {
            screenHeight = DensityUtil.getScreenHeight() + DensityUtil.dp2px2(73);
        } else {
            screenHeight = DensityUtil.getScreenHeight() + DensityUtil.dp2px2(48);
        }


        // This must run after `screenWidth` and `screenHeight` are set and the views are bound,
        // because it sizes and offsets the side images from them.
        initUpDownView();

        setImg();

        // The centre image gets the same listener so drags still work while it covers the
        // container.
        relativeLayout.setOnTouchListener(onTouchListener);
        centerImg.setOnTouchListener(onTouchListener);
    }

    /**
     * Refreshed from `livePlayActivity.loading` on each press in `onTouchListener`.
     */
    public boolean breakTouch;

    /**
     * Puts both side images back one `screenHeight` outside the screen, undoing any partial drag.
     */
    private void reset() {
        layoutParamsUp.topMargin = -screenHeight;
        layoutParamsBottom.topMargin = screenHeight;
        upImg.setLayoutParams(layoutParamsUp);
        downImg.setLayoutParams(layoutParamsBottom);
    }

    /**
     * 显示视频时 隐藏封面
     */
    public void showVideo() {
        // The null check lets this be called before the views are bound.
        if (centerImg != null && centerImg.getVisibility() == View.VISIBLE)
            centerImg.setVisibility(View.GONE);
    }


    /**
     * 上方加载上一个主播封面，下方加载下一个主播封面
     */
    private void setImg() {
        // Only in-range neighbours are loaded. At either end of the list, that side keeps its
        // previous image, which stays parked off screen.
        if (current > 0)
            ImageLoader.load(FloatingApplication.getInstance(), list.get(current - 1).getLive().getCover(), upImg, R.drawable.default_live_room_bg);
        if (current < list.size() - 1)
            ImageLoader.load(FloatingApplication.getInstance(), list.get(current + 1).getLive().getCover(), downImg, R.drawable.default_live_room_bg);
    }

    /**
     * 按屏幕尺寸把上下两个view布置到屏幕外
     */
    private void initUpDownView() {
        // The cast requires the side images to sit in a `RelativeLayout`; otherwise it throws
        // `ClassCastException`.
        layoutParamsUp = (RelativeLayout.LayoutParams) upImg.getLayoutParams();
        layoutParamsUp.width = screenWidth;
        layoutParamsUp.height = screenHeight;
        layoutParamsUp.topMargin = -screenHeight;
        upImg.setLayoutParams(layoutParamsUp);

        layoutParamsBottom = (RelativeLayout.LayoutParams) downImg.getLayoutParams();
        layoutParamsBottom.width = screenWidth;
        layoutParamsBottom.height = screenHeight;
        layoutParamsBottom.topMargin = screenHeight;
        downImg.setLayoutParams(layoutParamsBottom);
    }

    /**
     * Callbacks raised by both touch listeners: re-entry after a vertical switch, horizontal swipe
     * actions, and the two kinds of tap.
     */
    public interface SlideListener {
        void reEntryRoom(Anchor anchor);

        void slideRightHide();

        void slideLeftShow();

        void priseClick();

        /**
         * pk玩法 点击后
         */
        void pkRightClick();
    }

}
