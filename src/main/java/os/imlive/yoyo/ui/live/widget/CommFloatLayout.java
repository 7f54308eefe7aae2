/*
 * Shows slide-in banners one at a time, queuing any that arrive while one is on screen. A banner
 * slides in from the right over 1300ms; then its text width is measured, and 1500ms later a
 * background thread scrolls the text left by shrinking its left margin every 40ms, posting each
 * step to the main-thread handler. When the text has fully scrolled, or fits without scrolling,
 * the handler waits 1500ms, slides the banner out to the left, removes it and starts the next
 * queued item. clearView stops all of this and empties the queue.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveSlide;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.util.DensityUtil;

public class CommFloatLayout extends LinearLayout {
    public FragmentActivity fragmentActivity;
    public TextView content_tv;
    public LinearLayout.LayoutParams layoutParams;
    public View mView;

    public ObjectAnimator animatorShow, animatorHide;

    public int textViewWidth;

    public int screenWidth;
    /**
     * Written on the main thread and read by the scroll thread; volatile lets clearView stop the
     * loop.
     */
    public volatile boolean run = false;
    public int textLength;
    public int ext;
    public int speed = 0;
    /**
     * Changed by the scroll thread and read by the handler when it applies message 3.
     */
    public volatile int scrollMargin;

    /**
     * Items waiting while a banner is showing; taken from the front, so they appear in arrival
     * order.
     */
    public List<LiveSlide> liveSlideList = new ArrayList<>();

    public CommFloatLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth();


    }

    public CommFloatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DensityUtil.getScreenWidth();
    }

    /**
     * Message 1 starts the hide animation, 3 applies the current scrollMargin as the text's left margin,
     * 4 starts the scroll thread. All run on the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hide(mView);
            } else if (msg.what == 3) {
                layoutParams.setMargins(scrollMargin, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                content_tv.setGravity(Gravity.CENTER_VERTICAL);
                content_tv.setLayoutParams(layoutParams);
            } else if (msg.what == 4) {
                starChangeLocation();
            }
        }
    };

    public void addItem(LiveSlide data) {
        // A child means a banner is still on screen; hide removes it before pulling the next item,
        // so the count is zero by then.
        if (getChildCount() > 0) {
            liveSlideList.add(data);
        } else {
            startFloatAnimation(data);
        }
    }


    private void doAnimator() {
        animatorShow = ObjectAnimator.ofFloat(mView, "translationX", screenWidth + 200, 0);
        animatorShow.setDuration(1300);
        animatorShow.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //开始判断是否要滚动
                textLength = content_tv.getMeasuredWidth();//获取本身宽度
                // ext is how many pixels the text overflows the visible width; it is negative when
                // the text fits.
                ext = textLength - textViewWidth;//超出距离
                // Scrolling begins 1500ms after the slide-in ends.
                mHandler.sendEmptyMessageDelayed(4, 1500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorShow.start();
    }


    private void hide(View mView) {
        animatorHide = ObjectAnimator.ofFloat(mView, "translationX", 0, -screenWidth - 200);
        animatorHide.setDuration(1300);
        animatorHide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(mView);
                // The next item is shown only while a host activity is set and not finishing;
                // otherwise queued items stay queued.
                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                    if (liveSlideList.size() > 0) {
                        LiveSlide data = liveSlideList.remove(0);
                        addItem(data);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorHide.start();
    }

    public void clearView() {
        try {
            liveSlideList.clear();
            // The scroll thread sees this after its current 40ms sleep and leaves its loop.
            run = false;

            // Cancelling a running animator also calls its onAnimationEnd; the queue is emptied
            // first so the hide listener finds nothing to show, and messages are removed
            // afterwards so the 4 posted by the show listener's end never runs.
            if (animatorHide != null && animatorHide.isRunning()) {
                animatorHide.cancel();
            }
            if (animatorShow != null && animatorShow.isRunning()) {
                animatorShow.cancel();
            }
            mHandler.removeCallbacksAndMessages(null);
            removeAllViews();

        } catch (Exception e) {
        }
    }


    private void setScroll(View view) {
        View alwaysScrollWhenLargeView = view.findViewById(R.id.hs);
        // Consuming every touch keeps the text container from being scrolled by hand; only the
        // margin steps move the text.
        alwaysScrollWhenLargeView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }


    public void startFloatAnimation(LiveSlide content) {
        mView = View.inflate(getContext(), R.layout.inlcude_float_comm, null);
        setScroll(mView);
        mView.setOnClickListener(null);
        // Background "red" gives the red drawable; null or any other value gives pink.
        if (content.getBackground() != null && content.getBackground().equals("red")) {
            mView.findViewById(R.id.parent_ll).setBackgroundResource(R.drawable.bg_float_red);
        } else {
            mView.findViewById(R.id.parent_ll).setBackgroundResource(R.drawable.bg_float_pink);
        }
        // Only emp_view opens the item's route, which is captured from this item.
        mView.findViewById(R.id.emp_view).setOnClickListener(view -> {
            PageRouter.jump(fragmentActivity, content.getPopoUrl());
        });
        content_tv = mView.findViewById(R.id.content_tv);

        // Visible text width is the screen width less 74dp, e.g. 1080 - 222 = 858px at density 3.
        textViewWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(74);

        layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Resets scroll state left over from the previous banner before the new text is measured.
        scrollMargin = 0;
        ext = 0;
        textLength = 0;
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        content_tv.setGravity(Gravity.CENTER_VERTICAL);
        content_tv.setLayoutParams(layoutParams);
        // Non-empty text is parsed as HTML, so markup in the item styles the banner text.
        if (TextUtils.isEmpty(content.getText())) {
            content_tv.setText("");
        } else {
            content_tv.setText(Html.fromHtml(content.getText()));
        }

        run = false;
        // Pixels moved per 40ms step; with a 4px step and ext of 142 the margin reaches -144 after
        // 36 steps, about 1.4 seconds.
        speed = DensityUtil.dp2px(1.5f);

        addView(mView);
        doAnimator();
    }


    /**
     * 开启移动
     */
    private void starChangeLocation() {
        run = true;
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Each step posts message 3 so the margin is applied on the main thread; this
                // thread never touches views.
                while (run) {
                    scrollMargin -= speed;
                    // Text that fits stays at margin 0 and is hidden 1500ms later.
                    if (ext < 0) {
                        scrollMargin = 0;
                        run = false;
                        mHandler.sendEmptyMessage(3);
                        mHandler.sendEmptyMessageDelayed(1, 1500);
                    } else {
                        mHandler.sendEmptyMessage(3);
                        // Stops once the overflow has scrolled into view; the margin can pass -ext
                        // by less than one step, e.g. -144 for 142.
                        if (scrollMargin <= -ext) {
                            mHandler.sendEmptyMessageDelayed(1, 1500);
                            run = false;
                        }
                    }
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

}
