/*
 * Shows one animated gift banner for a live room and queues any gifts that arrive while it is
 * busy. Each gift passes through `animationState`: it slides in or appears in place, its count
 * pops with a scale animation, it rests, and after a delay it floats up and fades out. Queued
 * gifts are then taken from `liveGiftList` one at a time. `setHost` must be called before the
 * first `setContent`, because `init` reads `mHost`. A static handler posts the delayed exit
 * message, and `clear` stops every animator and message.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DensityUtil;

public class GiftAnimationItemView extends LinearLayout {
    /**
     * Stage of this banner as the code sets it: 0 idle, 1 entering or counting, 2 resting while an
     * exit message is pending, 3 sliding up, 4 resetting its position.
     */
    public int animationState;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.to_name_tv)
    public TextView toNameTv;
    @BindView(R.id.gift_img)
    public AppCompatImageView giftImg;
    @BindView(R.id.num_x_tv)
    public TextView num_x_Tv;
    @BindView(R.id.gift_num_tv)
    public RiseNumUpTextView giftNumTv;
    @BindView(R.id.num_ll)
    public LinearLayout numLl;
    /**
     * Gift currently drawn. It is replaced by `setContent` or `setContentNew` and read by
     * `setInfo` and the count animation.
     */
    public LiveGift mLiveGift;
    public FragmentActivity mHost;
    public MyHandler handler;
    public ObjectAnimator leftAnimator;
    public AnimatorSet upAnimatorSet;
    public AnimatorSet upAnimatorSetRevert;
    public AnimatorSet countScaleAnimatorSet;

    public interface MultipleAnimationListener {
        void startMultipleAnimation(int multiple, int index, boolean isSelf);
    }

    /**
     * Pending gifts, kept in FIFO order. `isAdd` removes older entries from the same sender for
     * the same gift before a new one is appended, so each sender and gift pair waits here at most
     * once.
     */
    public List<LiveGift> liveGiftList = new ArrayList<>();

    public LiveGift getLiveGift() {
        return mLiveGift;
    }

    public boolean isInit;
    /**
     * Drops every queued gift with the same gid and the same sender uid as `liveGift`. Nothing is
     * removed when `liveGift` is null or has no sender.
     */
    public void isAdd(LiveGift liveGift) {
        Iterator<LiveGift> iterator = liveGiftList.iterator();
        while (iterator.hasNext()) {
            LiveGift gift = iterator.next();
            if(liveGift != null && gift.getGid() == liveGift.getGid() && liveGift.getUser() != null
                    && gift.getUser().getUid() == liveGift.getUser().getUid()){
                iterator.remove();
            }
        }
    }

    public int index;
    /**
     * `index` is passed back to the listener, so the caller can tell which banner fired a multiple
     * animation.
     */
    public void setHost(FragmentActivity mHost, int index, MultipleAnimationListener multipleAnimationListener) {
        this.mHost = mHost;
        this.index = index;
        this.multipleAnimationListener = multipleAnimationListener;
    }

    public GiftAnimationItemView(Context context) {
        super(context);
    }

    public GiftAnimationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs once, lazily, from `setContent`. `mHost` must already be set, or inflating and loading
     * the font fail.
     */
    private void init() {
        if(isInit) return;
        isInit = true;
        // `inflate` with a non-null root attaches the layout to this view and returns this view,
        // so the binding below uses this view both as target and as view source.
        View rootView = LayoutInflater.from(mHost).inflate(R.layout.include_gift_animation_item, this);
        ButterKnife.bind(rootView, rootView);
        Typeface typeface2 = Typeface.createFromAsset(mHost.getAssets(), "fonts/DIN-BoldItalic.otf");
        num_x_Tv.setTypeface(typeface2);
        giftNumTv.setTypeface(typeface2);
        handler = new MyHandler(this);
        User user = UserManager.getInstance().getUser();
        // The signed-in uid is cached once here. It becomes 0 when no user is present, so no
        // sender matches it.
        myUid = user == null ? 0L : user.getUid();
    }

    /**
     * Entry point for a new gift. What happens depends on `animationState`: an idle banner shows
     * it, a resting banner replaces its gift in place, and any other stage only queues it.
     */
    public void setContent(LiveGift content, boolean isFull) {
        init();
        switch (animationState) {
            // When gifts are already queued, the oldest one is shown first, and `content` joins
            // the back of the queue.
            case 0:
                //左入阶段
                animationState = 1;
                if(liveGiftList.size() > 0){
                    mLiveGift = liveGiftList.remove(0);
                    isAdd(content);
                    liveGiftList.add(content);
                }else {
                    mLiveGift = content;
                }
                setInfo();
                //如果控件满了，则使用本次连击数值立即在这个界面上增加数值加动画，如果没有占满则执行左入动画
                if (isFull) {
                    startGiftCountAnimation(true);
                } else {
                    leftAnimation();
                }
                break;
            case 1:
                //正在左入的时候走了这个方法，则将本次礼物加入等待列表
                isAdd(content);
                liveGiftList.add(content);
                break;
            // A resting banner cancels its pending exit and returns to state 1, so calls that
            // arrive during this count animation are queued rather than replacing the gift again.
            case 2:
                //已经停留在当前界面，这时又走了这个方法，说明需要占满这个界面，需要在这个界面上展示本次礼物的连击动画
                handler.removeMessages(2);
                animationState = 1;
                //先将健在状态改为左入状态，保证后面调取这个方法时走增加礼物列表的判断
                try {
                    if (index == 0) {
                        boolean sameGift = content.getGid() == mLiveGift.getGid();
                    }
                } catch (Exception e) {
                    //ignore
                }

                mLiveGift = content;
                setInfo();
                startGiftCountAnimation(true);
                return;
            case 3:
                isAdd(content);
                liveGiftList.add(content);
                break;
            case 4:
                //上出阶段的上滑入阶段
                isAdd(content);
                liveGiftList.add(content);
                break;
        }
    }

    /**
     * Replaces the shown gift and replays the count pop without changing `animationState`. Callers
     * set the state around it.
     */
    public void setContentNew(LiveGift content) {
        try {
            if (index == 0) {
                boolean sameGift = content.getGid() == mLiveGift.getGid();
            }
        } catch (Exception e) {
            // ignore
        }
        mLiveGift = content;
        setInfo();
        startGiftCountAnimation(true);
    }

    public long myUid;
    //设置礼物的各种属性
    private void setInfo() {
        // Fires the multiple animation only for a positive multiple. The flag is true when the
        // sender's uid equals `myUid`. Sender and receiver must be non-null here, although a null
        // name falls back to an empty string.
        if(multipleAnimationListener != null &&
                mLiveGift.getMultiple() > 0){
            multipleAnimationListener.startMultipleAnimation(mLiveGift.getMultiple(), index,
                    mLiveGift.getUser() != null && mLiveGift.getUser().getUid() == myUid);
        }
        nameTv.setText(mLiveGift.getUser().getName() == null ? "" : mLiveGift.getUser().getName());
        String toName = "";
        if (mLiveGift.getReceiveUser().getName() != null) {
            toName = mLiveGift.getReceiveUser().getName();
        }
        toNameTv.setText(toName);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), mLiveGift.getUser().getAvatar(), headImg, R.drawable.comm_head_round);
        ImageLoader.load(FloatingApplication.getInstance(), mLiveGift.getIconUrl(), giftImg);
    }

    public MultipleAnimationListener multipleAnimationListener;

    /**
     * Slides in from 160dp left of its resting place in 150ms, then shows the count without the
     * reset-to-scale path (`isScaleAnimation` false).
     */
    private void leftAnimation() {
        leftAnimator = ObjectAnimator.ofFloat(this, "translationX", -DensityUtil.dp2px(160), 0f);
        leftAnimator.setDuration(150);
        leftAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startGiftCountAnimation(false);
            }
        });
        leftAnimator.start();
    }

    /**
     * Counts under 10 show `loopCount` immediately with a 100ms pop, then either chain the next
     * queued gift or post the exit message 2 after 1700ms. Counts of 10 or more roll the number
     * up, and the next step waits for the callback given to `giftNumTv.setOnEnd`.
     */
    public void startGiftCountAnimation(boolean isScaleAnimation) {
        if (mLiveGift.getGiftCount() < 10) {
            setTextColor(mLiveGift.getLoopCount(), false, 0);
            countScaleAnimatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftNumTv, "scaleX", 0.2f, 1.5f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftNumTv, "scaleY", 0.2f, 1.5f, 1f);
            countScaleAnimatorSet.playTogether(scaleX, scaleY);
            countScaleAnimatorSet.setDuration(100);
            countScaleAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animationState = 2;
                    if (liveGiftList.size() > 0) {
                        setContentNew(liveGiftList.remove(0));
                    } else {
                        animationState = 2;
                        handler.sendEmptyMessageDelayed(2, 1700);
                    }
                }
            });
            countScaleAnimatorSet.start();
        } else {
            // A repeated call cancels the previous pop so only one scale set drives `giftNumTv`.
            if (isScaleAnimation) {
                //动画播放的时候重复调这个方法，则需要数值将动画取消，直接到结果值，重新播放缩放动画
                if (countScaleAnimatorSet != null) {
                    countScaleAnimatorSet.cancel();
                }
                // The roll starts `giftCount` below the total. For example, a `loopCount` of 30
                // and a `giftCount` of 10 roll from 20 to 30.
                setTextColor(mLiveGift.getLoopCount(), true, mLiveGift.getLoopCount() - mLiveGift.getGiftCount());
                countScaleAnimatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftNumTv, "scaleX", 0.2f, 1.5f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftNumTv, "scaleY", 0.2f, 1.5f, 1f);
                countScaleAnimatorSet.playTogether(scaleX, scaleY);
                countScaleAnimatorSet.setDuration(100);
                countScaleAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animationState = 2;
                        // This path merges queued combo entries through `judgeNextAnimation`
                        // instead of taking the head as it is.
                        giftNumTv.setOnEnd(() -> {
                            if (liveGiftList.size() > 0) {
                                judgeNextAnimation();
                            } else {
                                animationState = 2;
                                handler.sendEmptyMessageDelayed(2, 1500);
                            }
                        });
                    }
                });
                countScaleAnimatorSet.start();
            } else {
                setTextColor(mLiveGift.getLoopCount(), true, mLiveGift.getLoopCount() - mLiveGift.getGiftCount());
                giftNumTv.setOnEnd(()->{
                    if (liveGiftList.size() > 0) {
                        setContentNew(liveGiftList.remove(0));
                    } else {
                        animationState = 2;
                        handler.sendEmptyMessageDelayed(2, 1500);
                    }
                });
            }
        }
    }

    /**
     * `totalNum` is the final value. `startNum` is used only when `showAnimal` is true.
     */
    private void setTextColor(int totalNum, boolean showAnimal, int startNum) {
        // The gift is stored as the view tag so RiseNumUpTextView code can tell which gift the
        // number belongs to.
        giftNumTv.setTag(mLiveGift);
        if(showAnimal){
            giftNumTv.start(startNum, totalNum);
        }else {
            giftNumTv.startWithoutAnimation(totalNum);
        }
    }

    /**
     * Takes the head of the queue, then absorbs the directly following entries that continue its
     * combo. Absorbed entries are removed, and their multiples are added to the head's. For
     * example, a head multiple of 2 plus one qualifying entry with multiple 3 gives a shown
     * multiple of 5.
     */
    private void judgeNextAnimation() {
        LiveGift lastGift = liveGiftList.remove(0);
        int addNum = lastGift.getGiftCount();
        int multiple;
        if (lastGift.getMultiple() > 0) {
            multiple = lastGift.getMultiple();
        } else {
            multiple = 0;
        }
        LiveGift prevGift = lastGift;
        for (Iterator<LiveGift> it = liveGiftList.iterator(); it.hasNext(); ) {
            boolean temp = true;
            LiveGift msg = it.next();
            //连击礼物且当且连击大于连击界限，且低连击数小于新的连击数，低连击回合小于新的连击回合才能连击
            if (msg.getGiftStartNum() > 0 &&
                    msg.getGiftCount() > 9 &&
                    msg.getGiftStartNum() > prevGift.getGiftStartNum() &&
                    msg.getLoopCount() > prevGift.getLoopCount()) {
                if (msg.getMultiple() > 0) {
                    multiple += msg.getMultiple();
                }
                addNum += msg.getGiftCount();
                temp = false;
                it.remove();
                prevGift = msg;
            }
            // Stops at the first entry that does not qualify, so later combos stay queued in
            // order.
            if (temp) {
                break;
            }
        }
        // The head gift is shown again carrying the summed multiple.
        lastGift.setMultiple(multiple);
        setContentNew(lastGift);
    }

    /**
     * Exit runs for 350ms, fading out while rising 50dp. It starts only from message 2 in
     * `handleMessage`.
     */
    private void upAnimation() {
        upAnimatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", 0, -DensityUtil.dp2px(50));
        upAnimatorSet.playTogether(alpha, translationY);
        upAnimatorSet.setDuration(350);
        upAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden before its position is restored, so the reset below is not
                // seen.
                setVisibility(GONE);
                //并且清空显示的连击数
                resetCount();
                animationState = 4;
                upAnimationRevert();
            }
        });
        upAnimatorSet.start();
    }

    /**
     * Puts alpha and position back in 100ms while hidden, then returns to state 0. It shows the
     * next queued gift if there is one, and otherwise stays hidden.
     */
    private void upAnimationRevert() {
        upAnimatorSetRevert = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", -DensityUtil.dp2px(50), 0);
        upAnimatorSetRevert.playTogether(alpha, translationY);
        upAnimatorSetRevert.setDuration(100);
        upAnimatorSetRevert.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationState = 0;
                if (liveGiftList.size() > 0) {
                    setVisibility(VISIBLE);
                    setContent(liveGiftList.remove(0), false);
                }
            }
        });
        upAnimatorSetRevert.start();
    }

    //重置显示的连击数为空
    public void resetCount() {
        giftNumTv.setText("");
    }

    /**
     * Does nothing until `init` has created the handler. The queue is cleared first, because
     * cancelling an animator also runs its end listener, and those listeners read the queue.
     */
    public void clear() {
        try {
            if (handler != null) {
                liveGiftList.clear();
                if (leftAnimator != null && leftAnimator.isRunning()) {
                    leftAnimator.cancel();
                }
                // Cancelling this set runs its end listener, which starts `upAnimatorSetRevert`,
                // so that set is checked after it.
                if (upAnimatorSet != null && upAnimatorSet.isRunning()) {
                    upAnimatorSet.cancel();
                }
                if (upAnimatorSetRevert != null && upAnimatorSetRevert.isRunning()) {
                    upAnimatorSetRevert.cancel();
                }
                if (countScaleAnimatorSet != null && countScaleAnimatorSet.isRunning()) {
                    countScaleAnimatorSet.cancel();
                }
                // Runs after the cancels, so it also removes the exit message that a cancelled
                // count animation may have just posted.
                handler.removeCallbacksAndMessages(null);
                setVisibility(GONE);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Message 2 triggers the exit. It is ignored once the host activity is finishing.
     */
    public void handleMessage(Message msg) {
        if (mHost != null && !mHost.isFinishing()) {
            switch (msg.what) {
                case 2:
                    animationState = 3;
                    upAnimation();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the view through a `WeakReference`, so a pending delayed message does not keep the
     * view reachable. Messages for a collected view are dropped.
     */
    public static class MyHandler extends Handler {
        public WeakReference<GiftAnimationItemView> giftAnimationItemViewWeakReference;

        private MyHandler(GiftAnimationItemView giftAnimationItemView) {
            giftAnimationItemViewWeakReference = new WeakReference<>(giftAnimationItemView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GiftAnimationItemView giftAnimationItemView = giftAnimationItemViewWeakReference.get();
            if (null != giftAnimationItemView) {
                giftAnimationItemView.handleMessage(msg);
            }
        }
    }
}
