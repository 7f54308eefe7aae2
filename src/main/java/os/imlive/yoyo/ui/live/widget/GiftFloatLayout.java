/*
 * Shows one live-room broadcast banner at a time inside this horizontal layout, and queues any
 * that arrive while one is on screen. addItem either starts a banner straight away, chosen by
 * payload type, or files the payload into one of four type lists. The four lists are merged into
 * payloadWrapperList in a fixed priority order. Each banner plays its own entry animation and then
 * posts message 1 to mHandler. hide then slides the banner out, removes it and feeds the next
 * queued payload back into addItem. The world-gift banner also scrolls overlong text, using a
 * background thread that drives a left margin through messages 3 and 4.
 */
package os.imlive.yoyo.ui.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGiftWorld;
import os.imlive.yoyo.data.model.LiveGuard;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.util.DensityUtil;

public class GiftFloatLayout extends LinearLayout {

    /**
     * The banner view currently on screen. It is replaced by every start method and read by hide,
     * the resize animators and the handler, so only one banner is tracked at a time.
     */
    public View mView;
    /**
     * Used as the slide distance: banners enter from screenWidth + 200 px and leave to
     * -screenWidth - 200 px.
     */
    public int screenWidth;
    public OnUserClickListener onUserClickListener;
    /**
     * Receives banner taps for the lucky-gift, prize and fans-group banners.
     */
    public OnUserClickTypeListener onUserClickTypeListener;
    /**
     * Text view of the current 500B or world-gift banner. The scroll logic measures it and moves
     * it by setting its margin.
     */
    public TextView content_tv;
    /**
     * Must be set before a banner is clicked or queued: clicks route through it, hide stops
     * dequeuing while it is null or finishing, and the SVGA parser and light animation are built
     * from it.
     */
    public FragmentActivity fragmentActivity;
    public SVGAParser mSVGAParser;
    public GiftFloatLayout(Context context) {
        super(context);
        screenWidth = DensityUtil.getScreenWidth();
    }

    public GiftFloatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DensityUtil.getScreenWidth();
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnUserClickTypeListener(OnUserClickTypeListener onUserClickTypeListener) {
        this.onUserClickTypeListener = onUserClickTypeListener;
    }

    public void startFloatAnimation500(PayloadWrapper payloadWrapper) {
        // The cast assumes this payload type carries a LiveGiftWorld; addItem sends only
        // LIVE_GIFT_500B here.
        LiveGiftWorld payload = (LiveGiftWorld) payloadWrapper.getPayload();
        mView = View.inflate(getContext(), R.layout.inlcude_float_gift_reward, null);
        mView.setOnClickListener(null);
        AppCompatImageView head_img = mView.findViewById(R.id.head_img);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), payload.getUser().getAvatar(), head_img, R.drawable.comm_head_round);
        AppCompatImageView gift_img = mView.findViewById(R.id.gift_img);
        ImageLoader.load(FloatingApplication.getInstance(), payload.getIconUrl(), gift_img);
        content_tv = mView.findViewById(R.id.content_tv);
        // Tapping the message area opens the payload's popo URL; tapping the avatar instead
        // reports the sender uid.
        mView.findViewById(R.id.content_ll).setOnClickListener(view -> {
            PageRouter.jump(fragmentActivity, payload.getPopoUrl());
        });
        head_img.setOnClickListener(view -> {
            if (onUserClickListener != null && payload.getUser() != null) {
                onUserClickListener.onUserClick(payload.getUser().getUid());
            }
        });
        // Html markup puts the sender's name in a highlighted color; the second line adds the gift
        // name and the prize multiple in the same color.
        StringBuffer sb = new StringBuffer();
        sb.append("恭喜&nbsp;")
                .append("<font color='#f8e71c'>")
                .append(payload.getUser().getName())
                .append("</font>");
        content_tv.setText(Html.fromHtml(sb.toString()));
        TextView gift_num_tv = mView.findViewById(R.id.reward_count_tv);
        StringBuffer number = new StringBuffer();
        number.append("送").append(payload.getGiftName())
                .append("&nbsp;")
                .append("<font color='#f8e71c'>")
                .append("中").append(payload.getMultiple()).append("倍大奖！")
                .append("</font>");
        gift_num_tv.setText(Html.fromHtml(number.toString()));
        // Resets the scroll-thread flag and step size, though this banner never scrolls:
        // doAnimator(true) goes straight to hide.
        run = false;
        speed = DensityUtil.dp2px(1.5f);
        setGravity(Gravity.START);
        addView(mView);
        // After the 1300 ms slide-in, this path waits 1200 ms and then hides the banner.
        doAnimator(true);
    }


    /**
     * Slides mView in from beyond the right edge to its resting place over 1300 ms. With is500 the
     * banner is hidden 1200 ms after arriving. Otherwise the text is measured and scrolling is
     * scheduled.
     */
    private void doAnimator(boolean is500) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationX", screenWidth + 200, 0);
        animator.setDuration(1300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (is500) {
                    mHandler.sendEmptyMessageDelayed(1, 1200);
                } else {
                    // Measured only after the slide-in, so the text view has been laid out. ext is
                    // how far the text overflows its visible width: for example, textLength 900
                    // and textViewWidth 700 give ext 200, while a negative ext means the text
                    // fits.
                    textLength = content_tv.getMeasuredWidth();
                    ext = textLength - textViewWidth;
                    // Message 4 starts starChangeLocation 1200 ms later, so the start of the text
                    // stays readable before it moves.
                    mHandler.sendEmptyMessageDelayed(4, 1200);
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

    /**
     * Builds a new parser on each call and plays the bundled asset svga/red_packet_compose.svga
     * once, with setLoops(1), in the given view. A failed load is ignored and the banner still
     * runs.
     */
    private void initSVGAParser(SVGAImageView view) {
        mSVGAParser = new SVGAParser(fragmentActivity);
        view.setLoops(1);
        mSVGAParser.decodeFromAssets("svga/red_packet_compose.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Wraps the loaded item in an SVGADrawable and makes it the view's drawable before calling
                // startAnimation on the view.
                SVGADrawable drawable = new SVGADrawable(videoItem);
                view.setImageDrawable(drawable);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    private Bitmap loadBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.transparent));
        view.draw(canvas);
        return bitmap;
    }


    public void startFloatAnimationGift(PayloadWrapper payloadWrapper) {
        LiveGiftWorld payload = (LiveGiftWorld) payloadWrapper.getPayload();
        // Creates the default world-gift banner. addItem uses it for every type it doesn't handle
        // on its own, including LIVE_GIFT_WORLD.
        mView = View.inflate(getContext(), R.layout.inlcude_float_gift, null);
        // Makes the banner's inner scroller swallow touches, so only the margin animation moves
        // the text.
        setScroll(mView);
        mView.setOnClickListener(null);
        AppCompatImageView gift_img = mView.findViewById(R.id.gift_img);
        ImageLoader.load(FloatingApplication.getInstance(), payload.getIconUrl(), gift_img);
        mView.findViewById(R.id.emp_view).setOnClickListener(view -> {
            PageRouter.jump(fragmentActivity, payload.getPopoUrl());
        });
        content_tv = mView.findViewById(R.id.content_tv);
        // Visible text width: the screen width minus 74 dp. Together with the measured text
        // width it gives ext.
        textViewWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(74);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll state is reset for every banner. Otherwise scrollMargin would keep the previous
        // banner's negative offset.
        scrollMargin = 0;
        ext = 0;
        textLength = 0;
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        content_tv.setGravity(Gravity.CENTER_VERTICAL);
        // Fresh params with zero margin; message 3 later mutates this same instance to shift the
        // text left.
        content_tv.setLayoutParams(layoutParams);
        StringBuffer sb = new StringBuffer();
        // Html text: sender and receiver names highlighted, then the gift name, the count after an
        // x, and the amount in parentheses.
        sb.append("<font color='#f8e71c'>")
                .append(payload.getUser().getName())
                .append("&nbsp;</font>送给&nbsp;")
                .append("<font color='#f8e71c'>")
                .append(payload.getReceiveUser().getName())
                .append("&nbsp;</font>")
                .append(payload.getGiftName())
                .append("&nbsp;x")
                .append(payload.getGiftCount())
                .append("&nbsp;(")
                .append(payload.getAmount())
                .append("钻石)");
        content_tv.setText(Html.fromHtml(sb.toString()));
        run = false;
        speed = DensityUtil.dp2px(1.5f);
        addView(mView);
        setGravity(Gravity.START);
        // doAnimator(false) leads to text measuring and then either scrolling or a delayed hide.
        doAnimator(false);
    }

    /**
     * Prize banner shown for LIVE_WINNING_SLIDE. It grows in width instead of sliding in, pulses a
     * light effect, shrinks and is then removed.
     */
    public void startLuckDrawAnimationGift(PayloadWrapper payloadWrapper) {
        LiveGiftWorld payload = (LiveGiftWorld) payloadWrapper.getPayload();
        mView = View.inflate(getContext(), R.layout.layout_prize_banner_view, null);
        mView.setOnClickListener(null);
        CircleImageView mIvHead = mView.findViewById(R.id.gift_img);
        AppCompatImageView ivBg = mView.findViewById(R.id.iv_bg);
        AppCompatImageView mIvGiftImg = mView.findViewById(R.id.iv_gift_img);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), payload.getUser().getAvatar(), mIvHead);
        ImageLoader.load(FloatingApplication.getInstance(), payload.getIconUrl(), mIvGiftImg);
        View mRlyPrizeBanner = mView.findViewById(R.id.rly_prize_banner);
        // A LIVE_LUCK_GIFT_SLIDE payload hands its URL to the type listener; any other payload
        // jumps through PageRouter. In both cases the no-argument callback fires afterwards.
        mRlyPrizeBanner.setOnClickListener(view -> {
            if (payloadWrapper.getPayloadType() == PayloadType.LIVE_LUCK_GIFT_SLIDE) {
                if (onUserClickTypeListener != null) {
                    onUserClickTypeListener.onUserClickType(payload.getPopoUrl());
                }
            } else {
                PageRouter.jump(fragmentActivity, payload.getPopoUrl());
            }
            if (onUserClickTypeListener != null) {
                onUserClickTypeListener.onUserClickType();
            }
        });
        AppCompatTextView mTvContent = mView.findViewById(R.id.tv_content);
        mTvContent.setText(Html.fromHtml(payload.getmText()));
        run = false;
        speed = DensityUtil.dp2px(1.5f);
        addView(mView);
        // Precondition: this layout must already be attached with RelativeLayout params, or the
        // cast fails. The container is widened to full width and given a taller fixed height so
        // the large banner fits.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px2(170);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
        // The growth animation resizes mView, while ivBg only gets the light effect once the
        // growth ends.
        startFloatComputeAnim(ivBg);
    }

    /**
     * Large SVGA banner for LIVE_LUCK_GIFT_SLIDE. Taps report the URL only when the payload really
     * is that type.
     */
    public void startSuperDrawAnimationGift(PayloadWrapper payloadWrapper) {
        LiveGiftWorld payload = (LiveGiftWorld) payloadWrapper.getPayload();
        mView = View.inflate(getContext(), R.layout.layout_super_banner_view, null);
        mView.setOnClickListener(null);
        SVGAImageView mSvgaView = mView.findViewById(R.id.svg_view);
        LinearLayout mLlyMsg = mView.findViewById(R.id.lly_msg);
        CircleImageView mIvHead = mView.findViewById(R.id.gift_img);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), payload.getUser().getAvatar(), mIvHead);
        View mRlySuperBanner = mView.findViewById(R.id.rly_super_banner);
        mRlySuperBanner.setOnClickListener(view -> {
            if (payloadWrapper.getPayloadType() == PayloadType.LIVE_LUCK_GIFT_SLIDE) {
                if (onUserClickTypeListener != null) {
                    onUserClickTypeListener.onUserClickType(payload.getPopoUrl());
                }
            }
        });
        MyTextView mTvContent = mView.findViewById(R.id.tv_content);
        mTvContent.setText(Html.fromHtml(payload.getmText()));
        // The SVGA load runs asynchronously and in parallel with the scale-in below. The animation
        // therefore doesn't wait for the asset to load.
        initSVGAParser(mSvgaView);
        run = false;
        speed = DensityUtil.dp2px(1.5f);
        addView(mView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px2(222);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
        startSvgaComputeAnim(mView, mLlyMsg);
    }

    /**
     * Fans-group banner for LIVE_FANS_GROUP_SLIDE. It casts the payload to LiveGuard instead of
     * LiveGiftWorld and has no click-through for other types.
     */
    public void startTrueLoveGroupAnimation(PayloadWrapper payloadWrapper) {
        LiveGuard payload = (LiveGuard) payloadWrapper.getPayload();
        mView = View.inflate(getContext(), R.layout.layout_true_love_group_view, null);
        LinearLayout mLlyMsg = mView.findViewById(R.id.lly_msg);
        View mRlySuperBanner = mView.findViewById(R.id.rly_true_love_group);
        mRlySuperBanner.setOnClickListener(view -> {
            if (payloadWrapper.getPayloadType() == PayloadType.LIVE_FANS_GROUP_SLIDE) {
                if (onUserClickTypeListener != null) {
                    onUserClickTypeListener.onUserClickType(payload.getPopoUrl());
                }
            }
        });
        MyTextView mTvContent = mView.findViewById(R.id.tv_content);
        mTvContent.setText(Html.fromHtml(payload.getText()));
        run = false;
        speed = DensityUtil.dp2px(1.5f);
        addView(mView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px2(173);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
        // Same pop-in and close as the SVGA banner, but it stays 5000 ms instead of 2000 ms.
        startTrueLoveGroupComputeAnim(mView, mLlyMsg);
    }

    /**
     * Pops the view in with an overshoot: scale 0.2 to 1.3 and back to 1 over 400 ms on both axes.
     * The message row is revealed only after the scale finishes, and the close starts 2000 ms
     * later.
     */
    public void startSvgaComputeAnim(View view, LinearLayout mLlyMsg) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.3f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animatorX, animatorY);
        animSet.setDuration(400);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLlyMsg.setVisibility(VISIBLE);
                // mHandler is bound to the main looper, so the delayed close runs on the UI
                // thread and is dropped along with the other messages by clearAnimation.
                Handler handler = mHandler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeSvgaComputeAnim(view);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animSet.start();
    }

    /**
     * Shrinks the view to scale 0 over 400 ms, with a small bounce through 0.1 and 0.2. It then
     * posts message 1, and hide slides the now invisible view away, removes it and starts the next
     * queued banner.
     */
    public void closeSvgaComputeAnim(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.1f, 0.2f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.1f, 0.2f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animatorX, animatorY);
        animSet.setDuration(400);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Without this message the view would stay attached and the queue would never
                // advance.
                mHandler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animSet.start();
    }

    /**
     * Identical to startSvgaComputeAnim except for the 5000 ms hold before closing.
     */
    public void startTrueLoveGroupComputeAnim(View view, LinearLayout mLlyMsg) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.3f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animatorX, animatorY);
        animSet.setDuration(400);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLlyMsg.setVisibility(VISIBLE);
                Handler handler = mHandler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeSvgaComputeAnim(view);
                    }
                }, 5000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animSet.start();
    }

    /**
     * Runs the light_animation_start view animation with a linear interpolator. It repeats until
     * startFloatComputeAnim clears it 2000 ms later.
     */
    private void setAnimation(View view) {
        Animation operatingAnim = AnimationUtils.loadAnimation(fragmentActivity, R.anim.light_animation_start);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        view.startAnimation(operatingAnim);
    }

    /**
     * Grows mView's width from 0 to the screen width minus 30 dp over 400 ms. For example, with a
     * screen of 1080 px and 30 dp at 90 px, the width at v = 0.5 is 495 px. The height stays at
     * dp2px(170).
     */
    public void startFloatComputeAnim(View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();//获取改变的值
                // mView was added with addView to this LinearLayout, so its params are
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
                layoutParams.width = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * v);
                layoutParams.height = DensityUtil.dp2px(170);
                mView.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The light effect runs on the background image for 2 s. It is then cleared before
                // the shrink, so it doesn't keep running on a view that is about to be removed.
                setAnimation(view);
                Handler handler = mHandler;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.clearAnimation();
                        startCloseFloatComputeAnim();
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    /**
     * Reverse of startFloatComputeAnim: the width goes from full to 0 over 400 ms. Message 1 then
     * starts hide and the dequeue.
     */
    public void startCloseFloatComputeAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();//获取改变的值
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
                layoutParams.width = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(30)) * v);
                layoutParams.height = DensityUtil.dp2px(170);
                mView.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mHandler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    /**
     * Slides the given view out to the left over 500 ms and removes it on end. It then dequeues
     * the next payload unless the activity is gone, in which case the queue is left untouched.
     */
    private void hide(View mView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mView, "translationX", 0, -screenWidth - 200);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                removeView(mView);
                if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                    return;
                }
                // Takes the highest-priority entry from the merged list and also removes it from
                // every type list. Both views of the queue stay in step, so the next
                // setPayloadWrapperList call doesn't bring it back.
                if (payloadWrapperList.size() > 0) {
                    PayloadWrapper payloadWrapper = payloadWrapperList.remove(0);
                    payloadWrapperListOne.remove(payloadWrapper);
                    payloadWrapperListTwo.remove(payloadWrapper);
                    payloadWrapperListThree.remove(payloadWrapper);
                    payloadWrapperListFour.remove(payloadWrapper);
                    // The banner was just removed, so addItem sees no children and starts this
                    // payload at once, as long as no other child remains.
                    addItem(payloadWrapper);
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

    /**
     * Loop flag for the scroll thread. Setting it false ends the loop after its current step.
     */
    public volatile boolean run = false;
    /**
     * Current left margin of the scrolling text in px. It only decreases, in steps of speed, from
     * 0 toward -ext.
     */
    public volatile int scrollMargin;
    /**
     * Overflow of the text past its visible width; a negative value means there is nothing to
     * scroll.
     */
    public int ext;
    public LinearLayout.LayoutParams layoutParams;
    /**
     * Pixels moved per 40 ms step, set to dp2px(1.5f) by every start method.
     */
    public int speed = 0;
    public int textLength;
    public int textViewWidth;
    /**
     * Merged queue rebuilt by setPayloadWrapperList in list order One, Two, Three, Four. Its first
     * element is always the next payload to play.
     */
    public List<PayloadWrapper> payloadWrapperList = new ArrayList<>();
    /**
     * Priority queue for LIVE_LUCK_GIFT_SLIDE and LIVE_FANS_GROUP_SLIDE, played first.
     */
    public List<PayloadWrapper> payloadWrapperListOne = new ArrayList<>();
    /**
     * Queue for LIVE_WINNING_SLIDE, second priority.
     */
    public List<PayloadWrapper> payloadWrapperListTwo = new ArrayList<>();
    /**
     * Queue for LIVE_GIFT_WORLD, third priority.
     */
    public List<PayloadWrapper> payloadWrapperListThree = new ArrayList<>();
    /**
     * Queue for every other type, including LIVE_GIFT_500B, played last.
     */
    public List<PayloadWrapper> payloadWrapperListFour = new ArrayList<>();

    /**
     * Main-looper handler, so the scroll thread's requests touch views only on the UI thread.
     * Message 1 hides the banner, 3 applies the current margin to the text, and 4 starts
     * scrolling.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hide(mView);
                    break;
                case 3:
                    // Shifts the text left by |scrollMargin| px by reusing the params instance built in
                    // startFloatAnimationGift. That instance must exist, so message 3 is only
                    // valid for the world-gift banner.
                    layoutParams.setMargins(scrollMargin, 0, 0, 0);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    content_tv.setGravity(Gravity.CENTER_VERTICAL);
                    content_tv.setLayoutParams(layoutParams);
                    break;
                case 4:
                    starChangeLocation();
                    break;
            }

        }
    };

    /**
     * Scrolls the overflowing text every 40 ms on a background thread. Example: ext 200 and speed
     * 3 px stop after 67 steps, at scrollMargin -201, about 2.7 s, and hide follows 1200 ms later.
     */
    private void starChangeLocation() {
        run = true;
        Thread th = new Thread() {
            public void run() {
                while (run) {
                    scrollMargin = scrollMargin - speed;
                    // The text fits, so the margin snaps back to 0 once and the banner is hidden
                    // after 1200 ms without scrolling.
                    if (ext < 0) {
                        scrollMargin = 0;
                        run = false;
                        mHandler.sendEmptyMessage(3);
                        mHandler.sendEmptyMessageDelayed(1, 1200);
                    } else {
                        mHandler.sendEmptyMessage(3);
                        // Stops once the text's right end is aligned with the visible edge.
                        // Clearing run here ends the loop after this step's sleep.
                        if (scrollMargin <= -ext) {
                            mHandler.sendEmptyMessageDelayed(1, 1200);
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
        };
        th.start();
    }

    /**
     * Consumes every touch on the hs view, so the user can't scroll the text and fight the margin
     * animation.
     */
    private void setScroll(View view) {
        View mScrollView = view.findViewById(R.id.hs);
        mScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Entry point for new payloads. While any child is shown, the payload is queued by type and
     * the merged list is rebuilt. With no child, it starts at once with the banner for its type.
     * Example: during a banner, a LIVE_GIFT_WORLD A and then a LIVE_LUCK_GIFT_SLIDE B give the
     * merged list [B, A], so B plays next.
     */
    public void addItem(PayloadWrapper payloadWrapper) {
        if (getChildCount() > 0) {
            if (payloadWrapper.getPayloadType() == PayloadType.LIVE_LUCK_GIFT_SLIDE) {
                payloadWrapperListOne.add(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_WINNING_SLIDE) {
                payloadWrapperListTwo.add(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_GIFT_WORLD) {
                payloadWrapperListThree.add(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_FANS_GROUP_SLIDE) {
                // Fans-group payloads share the top-priority list with lucky-gift slides, so they
                // keep their arrival order among themselves.
                payloadWrapperListOne.add(payloadWrapper);
            } else {
                payloadWrapperListFour.add(payloadWrapper);
            }
            setPayloadWrapperList();
        } else {
            if (payloadWrapper.getPayloadType() == PayloadType.LIVE_GIFT_500B) {
                startFloatAnimation500(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_WINNING_SLIDE) {
                startLuckDrawAnimationGift(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_LUCK_GIFT_SLIDE) {
                startSuperDrawAnimationGift(payloadWrapper);
            } else if (payloadWrapper.getPayloadType() == PayloadType.LIVE_FANS_GROUP_SLIDE) {
                startTrueLoveGroupAnimation(payloadWrapper);
            } else {
                // Every other type, LIVE_GIFT_WORLD included, uses the scrolling world-gift
                // banner.
                startFloatAnimationGift(payloadWrapper);
            }
        }

    }


    /**
     * Builds a new merged list instead of editing the old one, so the result always matches the
     * current type lists in priority order.
     */
    private void setPayloadWrapperList() {
        List<PayloadWrapper> payloadWrapperList = new ArrayList<>();
        payloadWrapperList.addAll(payloadWrapperListOne);
        payloadWrapperList.addAll(payloadWrapperListTwo);
        payloadWrapperList.addAll(payloadWrapperListThree);
        payloadWrapperList.addAll(payloadWrapperListFour);
        this.payloadWrapperList = payloadWrapperList;
    }


    /**
     * Empties all queues but leaves the current banner and its pending messages running, so it
     * still finishes and is hidden.
     */
    public void reset() {
        payloadWrapperList.clear();
        payloadWrapperListOne.clear();
        payloadWrapperListTwo.clear();
        payloadWrapperListThree.clear();
        payloadWrapperListFour.clear();
    }

    /**
     * Empties the queues, drops every pending handler message, which includes delayed hides and
     * scroll steps, and stops the scroll loop. A banner on screen then stays until something
     * removes it.
     */
    @Override
    public void clearAnimation() {
        payloadWrapperList.clear();
        payloadWrapperListOne.clear();
        payloadWrapperListTwo.clear();
        payloadWrapperListThree.clear();
        payloadWrapperListFour.clear();
        mHandler.removeCallbacksAndMessages(null);
        run = false;
    }

    /**
     * Tap callbacks for the large banners: the first gets the payload's popo URL, and the second
     * fires after any prize-banner tap.
     */
    public interface OnUserClickTypeListener {
        void onUserClickType(String url);

        void onUserClickType();
    }

}
