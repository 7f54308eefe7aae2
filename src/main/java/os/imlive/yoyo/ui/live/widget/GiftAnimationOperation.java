/*
 * Queues incoming gifts and shows them in two shared banner slots, with a third slot for the
 * user's own gifts, plus multiplier overlays and full-width video effects. Callers add gifts with
 * showGiftAnimation; MyThread polls the queue head every 200 ms and, once judgeView finds room,
 * removes it and posts message 10 to MyHandler, which calls showGiftAnimationReal on the handler's
 * thread. The queue is shared by both threads and is guarded by this object's monitor. Item views
 * report multipliers back through multipleAnimationListener into addRewardAnimation, which may add
 * a video view whose end posts message 5 to remove it. clearAnimation stops the poller for good,
 * while reset only empties the queue and slots.
 */
package os.imlive.yoyo.ui.live.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.giftplayer.GiftVideoView;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.VoicePlayUtils;

/**
 * 礼物动画管理类
 */

public class GiftAnimationOperation {

    /**
     * Built by the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that constructed this object; it handles what 10 (show a dequeued gift) and what 5
     * (remove a video view).
     */
    public MyHandler handler;
    /**
     * Slots 1 and 2 share queued gifts; slot 3 only receives gifts passed to
     * showGiftAnimationSelf.
     */
    public GiftAnimationItemView giftAnimationItemView1;
    public GiftAnimationItemView giftAnimationItemView2;
    public GiftAnimationItemView giftAnimationItemView3;
    public MyThread thread;
    public RelativeLayout giftRewardWebpRl;
    public RelativeLayout giftRewardAnimationRl;
    public FragmentActivity fragmentActivity;
    public SVGAParser mSVGAParser;

    /**
     * FIFO queue of pending gifts; every read and write holds this object's monitor because the
     * poller thread and the callers touch it concurrently.
     */
    public List<LiveGift> liveGiftList = new ArrayList<>();
    /**
     * Overlay views indexed by slot position, created on first use in addRewardAnimation and then
     * reused.
     */
    public MultipleView500 multipleView500_0, multipleView500_1, multipleView500_2;
    public MultipleView10 multipleView10_0, multipleView10_1, multipleView10_2;
    public GiftAnimationItemView.MultipleAnimationListener multipleAnimationListener = (multiple, position, isFirst) -> addRewardAnimation(multiple, position, isFirst);
    /**
     * Incremented for every video view added; the current value is the key stored in viewMap.
     */
    public int viewId;
    public Map<Integer, View> viewMap = new HashMap<>();
    /**
     * True while no video effect started from position 0 is pending removal; set false when one is
     * added and back to true by message 5.
     */
    public boolean isEnd = true;
    public int height;
    public VoicePlayUtils voicePlayUtils;

    /**
     * setHost gives slot 1 position 2, slot 2 position 1 and slot 3 position 0; addRewardAnimation
     * uses that position to choose the overlay row.
     */
    public GiftAnimationOperation(GiftAnimationItemView giftAnimationItemView1, GiftAnimationItemView giftAnimationItemView2, GiftAnimationItemView giftAnimationItemView3,
                                  FragmentActivity fragmentActivity, RelativeLayout giftRewardAnimationRl, RelativeLayout giftRewardWebpRl, int height) {
        this.fragmentActivity = fragmentActivity;
        this.giftAnimationItemView1 = giftAnimationItemView1;
        this.giftAnimationItemView2 = giftAnimationItemView2;
        this.giftAnimationItemView3 = giftAnimationItemView3;
        this.giftRewardAnimationRl = giftRewardAnimationRl;
        this.giftRewardWebpRl = giftRewardWebpRl;
        this.giftAnimationItemView1.setHost(fragmentActivity, 2, multipleAnimationListener);
        this.giftAnimationItemView2.setHost(fragmentActivity, 1, multipleAnimationListener);
        this.giftAnimationItemView3.setHost(fragmentActivity, 0, multipleAnimationListener);
        this.height = height;

        // Must run before check(), because the poller thread reads handler as soon as it finds a
        // showable gift.
        initHandler();

        initSVGAParser();

        check();

        voicePlayUtils = new VoicePlayUtils();
    }

    private void initHandler() {
        handler = new MyHandler(this);
    }

    /**
     * Reached through multipleAnimationListener with the multiplier as address, the slot position
     * and a first-time flag. A multiplier of at least 100 uses a MultipleView500 at 42dp from the
     * left, level with the slot; a smaller one uses a MultipleView10 at 176dp and 40dp lower. The
     * activity must be a LivePlayActivity; any other type is cast to LivePushActivity, so a third
     * activity type would throw ClassCastException.
     */
    private void addRewardAnimation(int address, int position, boolean value) {
        if (this.giftRewardAnimationRl.getVisibility() == View.GONE) {
            this.giftRewardAnimationRl.setVisibility(View.VISIBLE);
        }
        // Example: multiplier 100 at position 1 creates multipleView500_1 with topMargin
        // getHeight2(); multiplier 10 at position 0 creates multipleView10_0 with topMargin
        // getHeight3() plus 40dp.
        if (address >= 100) {
            switch (position) {
                case 0:
                    if (multipleView500_0 == null) {
                        multipleView500_0 = new MultipleView500(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(42);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight3();
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight3();
                        }
                        giftRewardAnimationRl.addView(multipleView500_0, layoutParams);
                    }
                    // Only position 0 starts a video effect, and only when flagged first and no
                    // earlier effect is still pending removal.
                    if (value && isEnd) {
                        isEnd = false;
                        addWbpImg(position);
                    }
                    multipleView500_0.startAnimation(address, fragmentActivity);
                    break;
                case 1:
                    if (multipleView500_1 == null) {
                        multipleView500_1 = new MultipleView500(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(42);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight2();
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight2();
                        }
                        giftRewardAnimationRl.addView(multipleView500_1, layoutParams);
                    }
                    multipleView500_1.startAnimation(address, fragmentActivity);
                    break;
                case 2:
                    if (multipleView500_2 == null) {
                        multipleView500_2 = new MultipleView500(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(42);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight1();
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight1();
                        }
                        giftRewardAnimationRl.addView(multipleView500_2, layoutParams);
                    }
                    multipleView500_2.startAnimation(address, fragmentActivity);
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    if (multipleView10_0 == null) {
                        multipleView10_0 = new MultipleView10(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(176);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight3() + DensityUtil.dp2px(40);
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight3() + DensityUtil.dp2px(40);
                        }
                        giftRewardAnimationRl.addView(multipleView10_0, layoutParams);
                    }
                    multipleView10_0.startAnimation(address, fragmentActivity);
                    break;
                case 1:
                    if (multipleView10_1 == null) {
                        multipleView10_1 = new MultipleView10(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(176);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight2() + DensityUtil.dp2px(40);
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight2() + DensityUtil.dp2px(40);
                        }
                        giftRewardAnimationRl.addView(multipleView10_1, layoutParams);
                    }
                    multipleView10_1.startAnimation(address, fragmentActivity);
                    break;
                case 2:
                    if (multipleView10_2 == null) {
                        multipleView10_2 = new MultipleView10(fragmentActivity);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.leftMargin = DensityUtil.dp2px(176);
                        if (fragmentActivity instanceof LivePlayActivity) {
                            layoutParams.topMargin = ((LivePlayActivity) fragmentActivity).getFragment().getHeight1() + DensityUtil.dp2px(40);
                        } else {
                            layoutParams.topMargin = ((LivePushActivity) fragmentActivity).getFragment().getHeight1() + DensityUtil.dp2px(40);
                        }
                        giftRewardAnimationRl.addView(multipleView10_2, layoutParams);
                    }
                    multipleView10_2.startAnimation(address, fragmentActivity);
                    break;
            }
        }
    }

    /**
     * Adds a full-screen-width GiftVideoView aligned to the bottom with a 32dp margin, and records
     * it in viewMap under the new viewId.
     */
    private void addWbpImg(int position) {
        // At most three video views are kept in the container; a fourth request adds nothing.
        if (giftRewardWebpRl.getChildCount() >= 3) {
            return;
        }
        viewId++;
        GiftVideoView giftVideoView = new GiftVideoView(fragmentActivity);
        // Height by position: 0 gives 518dp, 2 gives 442dp, and any other value gives 500dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(), DensityUtil.dp2px(position == 0 ? 518 : position == 2 ? 442 : 500));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = DensityUtil.dp2px(32);
        giftRewardWebpRl.addView(giftVideoView, layoutParams);
        viewMap.put(viewId, giftVideoView);
        giftVideoView.setOnVideoStartedListener(() -> {
        });
        giftVideoView.setOnVideoEndedListener(() -> {
            // remove the finished video view shortly after it ends
            Message message = new Message();
            // handleMessageInfo treats what 5 as removal: it takes arg1 as the viewMap key and
            // sets isEnd back to true. arg1 holds viewId as it is when the video ends.
            message.what = 5;
            message.arg1 = viewId;
            handler.sendMessageDelayed(message, 100);
        });
    }

    private void initSVGAParser() {
        mSVGAParser = new SVGAParser(fragmentActivity);
    }

    /**
     * Starts the poller, which keeps running until close() or until this object is garbage
     * collected.
     */
    private void check() {
        thread = new MyThread(this);
        thread.start();
    }

    /**
     * Static and holding only a weak reference, so the running thread does not keep the operation
     * reachable. The loop exits when run becomes false or the referent has been collected.
     */
    public static class MyThread extends Thread {

        /**
         * run is volatile, so the loop sees this write on its next check, at most one 200 ms sleep
         * later.
         */
        private void close() {
            run = false;
        }

        @Override
        public void run() {
            super.run();
            while (run) {
                if (giftAnimationOperationWeakReference != null) {
                    GiftAnimationOperation giftAnimationOperation = giftAnimationOperationWeakReference.get();
                    if (giftAnimationOperation == null) {
                        return;
                    }
                    // The gift is only peeked first, so a gift that cannot be shown yet stays at
                    // the head and order is kept.
                    LiveGift head = giftAnimationOperation.peekLiveGift();
                    if (head != null) {
                        if (giftAnimationOperation.judgeView(head)) {
                            Message message = new Message();
                            message.what = 10;
                            // The removal happens separately from the peek; if reset or
                            // clearAnimation empty the queue in between, this yields null, and
                            // handleMessageInfo ignores a null obj.
                            message.obj = giftAnimationOperation.getLiveGiftChat();
                            giftAnimationOperation.handler.sendMessage(message);
                        }
                    }
                }
                try {

                    // Polling every 200 ms dispatches at most about five gifts per second.
                    Thread.sleep(200);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public volatile boolean run = true;
        public WeakReference<GiftAnimationOperation> giftAnimationOperationWeakReference;

        private MyThread(GiftAnimationOperation giftAnimationOperation) {
            giftAnimationOperationWeakReference = new WeakReference<>(giftAnimationOperation);
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep the operation alive; messages
     * arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {

        public WeakReference<GiftAnimationOperation> giftAnimationOperationWeakReference;

        private MyHandler(GiftAnimationOperation giftAnimationOperation) {
            giftAnimationOperationWeakReference = new WeakReference<>(giftAnimationOperation);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (giftAnimationOperationWeakReference != null) {
                GiftAnimationOperation giftAnimationOperation = giftAnimationOperationWeakReference.get();
                if (giftAnimationOperation == null) {
                    return;
                }
                giftAnimationOperation.handleMessageInfo(msg);
            }
        }
    }

    private void handleMessageInfo(Message msg) {
        // Once the activity is finishing, every message is ignored, including video removals.
        if (fragmentActivity == null || fragmentActivity.isFinishing()) {
            return;
        }

        switch (msg.what) {
            case 10:
                if (msg.obj != null) {
                    LiveGift customAnimationGift1 = (LiveGift) msg.obj;
                    showGiftAnimationReal(customAnimationGift1);
                }
                break;
            // isEnd is reset even when the key is no longer in viewMap, so a later first reward
            // can start a new video.
            case 5:
                View view = viewMap.remove(msg.arg1);
                if (view != null) {
                    giftRewardWebpRl.removeView(view);
                }
                isEnd = true;
                break;
        }
    }

    /**
     * Returns false only when both slots are visible, in a state other than 3 or 4, and neither
     * holds a gift with the same gid and sender uid. Example: slot 1 shows gift 7 from user 1 and
     * slot 2 shows gift 8 from user 2; gift 8 from user 2 gives true, and gift 9 gives false, so
     * it waits at the head of the queue.
     */
    private synchronized boolean judgeView(LiveGift customAnimationGift) {
        if (giftAnimationItemView1.getVisibility() == View.VISIBLE) {
            if (giftAnimationItemView1.animationState != 3 && giftAnimationItemView1.animationState != 4) {
                if (giftAnimationItemView1.getLiveGift() != null && giftAnimationItemView1.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView1.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
                    return true;
                }
                // both slots busy: wait unless the second one shows the same gift
                if (giftAnimationItemView2.getVisibility() == View.VISIBLE) {
                    if (giftAnimationItemView2.animationState != 3 && giftAnimationItemView2.animationState != 4) {
                        return giftAnimationItemView2.getLiveGift() != null && giftAnimationItemView2.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView2.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid());
                    }
                }
            }
        }
        // A hidden slot, or one in state 3 or 4, counts as free.
        return true;
    }

    private synchronized LiveGift peekLiveGift() {
        // Returns null on an empty queue without removing anything.
        return liveGiftList.isEmpty() ? null : liveGiftList.get(0);
    }

    private synchronized LiveGift getLiveGiftChat() {
        try {
            // On an empty list remove(0) throws IndexOutOfBoundsException, which is caught and
            // turned into null.
            return liveGiftList.remove(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Full teardown: stops the poller, empties the queue, drops every pending message, clears
     * slots 1 and 2 and the overlays, then releases the voice player. The thread is only started
     * in the constructor, so queued gifts are never shown after this call.
     */
    public void clearAnimation() {
        if (thread != null) {
            thread.close();
        }
        if (giftAnimationItemView1 != null && giftAnimationItemView2 != null) {
            synchronized (this) {
                liveGiftList.clear();
            }
            handler.removeCallbacksAndMessages(null);
            giftAnimationItemView1.clear();
            giftAnimationItemView2.clear();
        }
        clearMultipleViewAnimation();
        destroy();
    }

    /**
     * Drops all pending messages and releases the voice player; called alone it leaves the poller
     * thread running.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        voicePlayUtils.release();
    }

    private void clearMultipleViewAnimation() {
        if (multipleView500_0 != null)
            multipleView500_0.clearAnimation();
        if (multipleView500_1 != null)
            multipleView500_1.clearAnimation();
        if (multipleView500_2 != null)
            multipleView500_2.clearAnimation();
        if (multipleView10_0 != null)
            multipleView10_0.clearAnimation();
        if (multipleView10_1 != null)
            multipleView10_1.clearAnimation();
        if (multipleView10_2 != null)
            multipleView10_2.clearAnimation();
    }

    /**
     * Unlike clearAnimation, this keeps the poller running and removes only what 10 messages, so
     * pending video removals (what 5) still arrive.
     */
    public void reset() {
        if (giftAnimationItemView1 != null && giftAnimationItemView2 != null) {
            synchronized (this) {
                liveGiftList.clear();
            }
            handler.removeMessages(10);
            giftAnimationItemView1.clear();
            giftAnimationItemView2.clear();
            handler.removeMessages(10);
        }
        clearMultipleViewAnimation();
    }

    /**
     * Only enqueues; the gift appears when the poller dequeues it, up to 200 ms later and only
     * after judgeView allows it.
     */
    public synchronized void showGiftAnimation(LiveGift customAnimationGift) {
        liveGiftList.add(customAnimationGift);
    }

    /**
     * Runs on the handler's thread. If slot 1 is active, a matching gift (same gid and sender uid)
     * extends slot 1 and anything else goes to judgeSecondView. If slot 1 is free, a match in an
     * active slot 2 extends slot 2; otherwise slot 1 starts fresh. The flag passed to setContent
     * is true exactly when the slot already holds the same gift and sender.
     */
    public void showGiftAnimationReal(LiveGift customAnimationGift) {
        if (giftAnimationItemView1.getVisibility() == View.VISIBLE) {
            if (giftAnimationItemView1.animationState != 3 && giftAnimationItemView1.animationState != 4) {
                if (giftAnimationItemView1.getLiveGift() != null && giftAnimationItemView1.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView1.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
                    giftAnimationItemView1.setContent(customAnimationGift, true);
                } else {
                    judgeSecondView(customAnimationGift);
                }
                return;
            }
        }

        if (giftAnimationItemView2.getVisibility() == View.VISIBLE) {
            if (giftAnimationItemView2.animationState != 3 && giftAnimationItemView2.animationState != 4) {
                if (giftAnimationItemView2.getLiveGift() != null && giftAnimationItemView2.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView2.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
                    giftAnimationItemView2.setContent(customAnimationGift, true);
                    return;
                }
            }
        }
        giftAnimationItemView1.setVisibility(View.VISIBLE);
        giftAnimationItemView1.setContent(customAnimationGift, false);
    }

    /**
     * Called when slot 1 is active with a different gift. If slot 2 is active with a match, that
     * slot is extended; if it is active with another gift, nothing is shown. judgeView holds such
     * gifts in the queue, so this case arises only if slot states change between the poll and this
     * call. If slot 2 is free, a match in slot 1 extends slot 1; otherwise slot 2 starts fresh.
     */
    private void judgeSecondView(LiveGift customAnimationGift) {
        if (giftAnimationItemView2.getVisibility() == View.VISIBLE) {
            if (giftAnimationItemView2.animationState != 3 && giftAnimationItemView2.animationState != 4) {
                if (giftAnimationItemView2.getLiveGift() != null && giftAnimationItemView2.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView2.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
                    if (giftAnimationItemView1.getLiveGift() != null && giftAnimationItemView1.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView1.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
                        giftAnimationItemView1.setContent(customAnimationGift, true);
                    } else {
                        giftAnimationItemView2.setContent(customAnimationGift, true);
                    }
                }
                return;
            }
        }
        if (giftAnimationItemView1.getLiveGift() != null && giftAnimationItemView1.getLiveGift().getGid() == customAnimationGift.getGid() && giftAnimationItemView1.getLiveGift().getUser().getUid() == (customAnimationGift.getUser().getUid())) {
            giftAnimationItemView1.setContent(customAnimationGift, true);
        } else {
            giftAnimationItemView2.setVisibility(View.VISIBLE);
            giftAnimationItemView2.setContent(customAnimationGift, false);
        }
    }

    /**
     * Skips the queue and poller and shows at once on the calling thread, holding the same monitor
     * as the queue methods.
     */
    public synchronized void showGiftAnimationSelf(LiveGift customAnimationGift) {
        showGiftAnimationRealSelf(customAnimationGift);
    }

    /**
     * An active slot 3 receives any gift with the flag true, whatever its gid or sender; only a
     * hidden slot 3, or one in state 3 or 4, is restarted with false.
     */
    public void showGiftAnimationRealSelf(LiveGift customAnimationGift) {
        if (giftAnimationItemView3.getVisibility() == View.VISIBLE) {
            if (giftAnimationItemView3.animationState != 3 && giftAnimationItemView3.animationState != 4) {
                giftAnimationItemView3.setContent(customAnimationGift, true);
                return;
            }
        }
        giftAnimationItemView3.setVisibility(View.VISIBLE);
        giftAnimationItemView3.setContent(customAnimationGift, false);
    }
}
