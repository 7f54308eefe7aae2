/*
 * Shows one barrage message at a time and queues the rest. A message fades in, its text is
 * measured, and then a background thread scrolls the text left. That thread only writes
 * `scrollMargin` and posts numbered messages to `mHandler`, which applies each change on the main
 * thread. After a stay period the view fades out and the next queued message goes back through
 * `addItem`. `setFragmentActivity` must be called first, because the handler drops every message
 * while no activity is set or the activity is finishing.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveChatBarrage;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.VipResourceUtils;

/**
 * 全球弹幕
 */
public class GlobalBarrage extends LinearLayout {
    /**
     * Context from the constructor, used by `init` to inflate the layout.
     */
    public Context context;

    /**
     * Root returned by inflation; the fade animators change its alpha.
     */
    public View mView;

    @BindView(R.id.head_img)
    public AppCompatImageView headImg;

    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.content_text_tv)
    public TextView contentTextTv;

    @BindView(R.id.hs)
    public HorizontalScrollView hs;

    @BindView(R.id.content_ll)
    public LinearLayout contentLl;

    @BindView(R.id.vip_img)
    public AppCompatImageView vipImg;

    @BindView(R.id.emp_view)
    public View empView;

    /**
     * Left margin in pixels of the content text. The scroll thread writes it and the handler reads
     * it, hence volatile.
     */
    public volatile int scrollMargin;
    /**
     * `textLength` is the measured text width and `textViewWidth` is the room beside the name.
     * `ext` is their difference; when it is negative the text fits and no scrolling is needed.
     */
    public int ext, textViewWidth, textLength;
    public FragmentActivity fragmentActivity;

    /**
     * Guards `init` so the layout is inflated and bound only once, on the first message shown.
     */
    public boolean isInit;

    /**
     * Message on screen now; the click listener reads its `popoUrl`.
     */
    public LiveChatBarrage liveChat;

    /**
     * Set when message 1 fires, meaning the current message has finished its first scroll or pause
     * and may be replaced at once.
     */
    public boolean hasStay = false;
    /**
     * True from the start of showing a message until its fade-out ends; `addItem` queues while it
     * is set.
     */
    public boolean isAnimation;
    /**
     * Loop flag of the scroll thread; clearing it ends the thread at its next check.
     */
    public volatile boolean run = false;
    /**
     * 动画效果移动速度
     */
    public int speed = 0;

    /**
     * Single params object reused for `contentTextTv` each time the handler moves it.
     */
    public LinearLayout.LayoutParams layoutParams;

    /**
     * FIFO queue of messages waiting for the current one to fade out.
     */
    public List<LiveChatBarrage> liveChatList = new ArrayList<>();
    /**
     * Bound to the main looper so every view change happens on the UI thread, whatever thread
     * posts.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message that arrives after the activity is gone is ignored.
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Applies the margin the scroll thread last wrote into scrollMargin, which slides the
                // text left.
                case 3:
                    layoutParams.setMargins(scrollMargin, 0, 0, 0);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    contentTextTv.setGravity(Gravity.CENTER_VERTICAL);
                    contentTextTv.setLayoutParams(layoutParams);
                    break;

                case 5:
                    doAlphaAnimationOut();
                    break;

                // Sent 200 ms after fade-in ends, once the widths have been measured.
                case 4:
                    starChangeLocation();
                    break;

                // Hiding the text, moving it and showing it again makes it jump to the right edge
                // instead of being drawn mid-move.
                case 6:
                    contentTextTv.setVisibility(View.GONE);
                    layoutParams.setMargins(scrollMargin, 0, 0, 0);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    contentTextTv.setGravity(Gravity.CENTER_VERTICAL);
                    contentTextTv.setLayoutParams(layoutParams);
                    contentTextTv.setVisibility(View.VISIBLE);
                    break;

                // Sent 3 s after the text first fits or first wraps around.
                case 1:
                    hasStay = true;
                    if (liveChatList.size() > 0) {
                        //如果后面还有排队的动画
                        doAlphaAnimationOut();
                    } else {
                        // Nothing is waiting, so the message stays visible for 55 s and then
                        // message 5 fades it out.
                        mHandler.sendEmptyMessageDelayed(5, 55 * 1000);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public GlobalBarrage(Context context) {
        super(context);
        this.context = context;
    }

    public GlobalBarrage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void init() {
        if (!isInit) {
            isInit = true;
            View view = LayoutInflater.from(context).inflate(R.layout.global_barrage_view, this);
            mView = view;
            ButterKnife.bind(this, view);
            // Tapping opens the message's `popoUrl` through `PageRouter` when one is set.
            empView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(liveChat.getPopoUrl())) {
                    PageRouter.jump(fragmentActivity, liveChat.getPopoUrl());
                }
            });
            // Returning true consumes every touch, so the user cannot scroll the text by hand;
            // only the margin moves it.
            hs.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // Wrap-content width lets the text keep its full width inside the scroll view while
            // its left margin goes negative.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Starts a new thread that moves the text `speed` pixels every 40 ms until `run` is cleared.
     */
    private void starChangeLocation() {
        run = true;
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (run) {
                    scrollMargin = scrollMargin - speed;
                    // Text that fits is pinned at margin 0, and the thread ends after one update.
                    if (ext < 0) {
                        scrollMargin = 0;
                        run = false;
                        mHandler.sendEmptyMessage(3);
                        mHandler.sendEmptyMessageDelayed(1, 3000);
                    } else {
                        mHandler.sendEmptyMessage(3);
                        // Example: with `textLength` 300, `textViewWidth` 200 and `speed` 3, the
                        // margin reaches -300 after 100 ticks, about 4 s. It then resets to 200
                        // and the loop keeps going. Each wrap queues another message 1.
                        if (scrollMargin <= -textLength) {
                            mHandler.sendEmptyMessageDelayed(1, 3000);
                            scrollMargin = textViewWidth;
                            mHandler.sendEmptyMessage(6);
                        }
                    }
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }

    /**
     * Shows the message at once when nothing is on screen. Otherwise it queues the message. It
     * cuts the current one short only when the queue is empty and the current message has already
     * had its stay.
     */
    public void addItem(LiveChatBarrage liveChat) {
        if (isAnimation) {
            if (liveChatList.size() > 0) {
                liveChatList.add(liveChat);
            } else if (hasStay) {
                //3秒后停留
                run = false;
                // Drops pending margin, stay and 55 s fade messages before the early fade-out.
                mHandler.removeCallbacksAndMessages(null);
                liveChatList.add(liveChat);
                doAlphaAnimationOut();
            } else {
                liveChatList.add(liveChat);
            }

        } else {
            startGlobalBarrageAnimation(liveChat);
        }
    }

    /**
     * Hides the view and resets all flags and the queue; the scroll thread exits when it next
     * reads `run`.
     */
    public void clear() {
        try {
            setVisibility(GONE);
            isAnimation = false;
            run = false;
            hasStay = false;
            liveChatList.clear();
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
        }
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    //显示一条弹幕：淡入，文字横向滚动，之后淡出
    private void startGlobalBarrageAnimation(LiveChatBarrage liveChat) {
        this.liveChat = liveChat;
        isAnimation = true;
        // Must run before `layoutParams` is used below, since `init` creates it.
        init();
        // The user may be missing, as the name line below also allows.
        ImageLoader.loadCircle(FloatingApplication.getInstance(), liveChat.getUser() != null ? liveChat.getUser().getAvatar() : null, headImg, R.drawable.comm_head_round);
        VipResourceUtils.setBarrageBg(liveChat.getUser() != null ? liveChat.getUser().getVipLevel() : null, contentLl, vipImg);
        hasStay = false;
        scrollMargin = 0;
        ext = 0;
        textLength = 0;
        // Clears timers left from the previous message, such as a pending 55 s fade.
        mHandler.removeCallbacksAndMessages(null);
        layoutParams.setMargins(scrollMargin, 0, 0, 0);
        contentTextTv.setText(TextUtils.isEmpty(liveChat.getText()) ? "" : Html.fromHtml(liveChat.getText()));
        nameTv.setText(liveChat.getUser() != null && liveChat.getUser().getName() != null ? liveChat.getUser().getName() : "");
        run = false;
        // Speed is 1.5 dp per 40 ms tick, converted to pixels for this screen.
        speed = DensityUtil.dp2px(1.5f);
        setVisibility(VISIBLE);
        doAlphaAnimationIn();
    }

    /**
     * Fades the root in over 600 ms. On end it measures the widths and schedules the scroll start.
     */
    private void doAlphaAnimationIn() {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "alpha", 0, 1);
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                textLength = contentTextTv.getMeasuredWidth();
                // The text area is taken as 194 dp minus the name's width, so a longer name leaves
                // less room.
                textViewWidth = DensityUtil.dp2px(194) - nameTv.getMeasuredWidth();
                ext = textLength - textViewWidth;
                mHandler.sendEmptyMessageDelayed(4, 200);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Stops the scroll and fades out over 600 ms. When the fade ends, the next queued message is
     * passed to `addItem`, which now shows it directly because `isAnimation` is false.
     */
    private void doAlphaAnimationOut() {
        run = false;
        hasStay = false;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "alpha", 1, 0);
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(GONE);
                isAnimation = false;
                if (liveChatList.size() > 0) {
                    run = false;
                    LiveChatBarrage liveChatBarrage = liveChatList.remove(0);
                    addItem(liveChatBarrage);
                } else {
                    run = false;
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }


}
