/*
 * Plays live-room gift and mount animations inside this layout one at a time, and queues whatever
 * arrives while one is running. judgeShow and judgeMountShow either start an item or add it to
 * liveGiftList or liveMountList, and nextAnimation drains mounts before gifts. Each item inflates
 * a fresh child holding a Fresco WebP view, an SVGA view and a GiftVideoView, sizes them from the
 * asset's dimensions, and shows only the view for that format. Handler message 1 ends an item and
 * sends message 2 after 1500 ms to reset the flags and advance; some failure and end callbacks
 * reset and advance at once.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import os.imlive.yoyo.util.DensityUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.giftplayer.GiftVideoView;
import os.imlive.yoyo.loader.ResourceLoader;
import os.imlive.yoyo.loader.VideoDownLoader;

public class WebpAnimationView extends RelativeLayout {

    /**
     * Pending gifts in arrival order; nextAnimation takes from index 0 only when liveMountList is
     * empty.
     */
    public List<LiveGift> liveGiftList = new ArrayList<>();
    /**
     * Pending mounts; judgeMountShow lets at most one mount wait here.
     */
    public List<LiveMount> liveMountList = new ArrayList<>();
    public int screenWidth;
    public int statusBarHeight;
    public int screenHeight;
    public View mView;
    public Handler handler;
    public SVGAImageView svgaView;
    public GiftVideoView gvView;
    public Context context;
    public SimpleDraweeView webp_view;
    /**
     * True from the start of an item until message 2, clear(), or an end or failure path that
     * resets at once. It stays true during the 1500 ms gap, so items arriving then are queued, not
     * played.
     */
    public boolean isAnimation;
    //是否是 座驾动画
    public boolean isMount;
    public VideoDownLoader videoDownLoader;
    /**
     * Set by judgeShow and judgeMountShow; setLocalSVGA builds its SVGAParser from it the first
     * time an SVGA mount plays.
     */
    public FragmentActivity fragmentActivity;

    public WebpAnimationView(Context context) {
        super(context);
        init(context);
    }

    public WebpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebpAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.screenWidth = DensityUtil.getScreenWidth();
        this.screenHeight = DensityUtil.getScreenHeight();
        this.statusBarHeight = DensityUtil.getStatusBarHeight();
        this.context = context;
        initHandler();
    }

    private void initHandler() {
        // Bound to the main looper, so both messages run their view changes on the UI thread,
        // whichever thread sent them.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int what = msg.what;
                if (what == 1) {
                    // Message 1 ends the current item but leaves isAnimation true, so nothing new
                    // starts until message 2 arrives.
                    removeAllViews();
                    setVisibility(GONE);
                    //延迟 间隔 加载下一个
                    handler.sendEmptyMessageDelayed(2, 1500);
                } else if (what == 2) {
                    // Message 2 clears both flags before nextAnimation, so an empty queue leaves
                    // the view idle and ready for direct playback.
                    isAnimation = false;
                    isMount = false;
                    nextAnimation();
                }

            }
        };
    }


    /**
     * Sizes the three views for a gift or WebP mount; judgeShow and showVideoAnimation turn a zero
     * duration into 5000, so the early return is not reached through them.
     */
    private void init(int height, int width, int millisecond) {
        if (millisecond == 0) {
            return;
        }
        // Re-read on each item, so a screen height change since construction is picked up.
        screenHeight = DensityUtil.getScreenHeight();
        initView();
        RelativeLayout.LayoutParams layoutParams;
        // Zero width or height means the asset size is unknown; the views then take the full
        // screen size, bottom-aligned.
        if (width == 0 || height == 0) {
            layoutParams = new LayoutParams(screenWidth, screenHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            webp_view.setLayoutParams(layoutParams);
            gvView.setLayoutParams(layoutParams);
            svgaView.setLayoutParams(layoutParams);
        } else if (screenWidth * height / width >= screenHeight) {
            layoutParams = f.d.a.a.ParamUtils.layoutParams(screenWidth, screenHeight + statusBarHeight, RelativeLayout.ALIGN_PARENT_BOTTOM);
            webp_view.setLayoutParams(layoutParams);
            gvView.setLayoutParams(layoutParams);
            svgaView.setLayoutParams(layoutParams);
        } else {
            // Otherwise the width is scaled to the screen height: a 750x1000 asset gives
            // 1080*1000/750 = 1440 < 1920, so width = 1920*750/1000 = 1440.
            layoutParams = f.d.a.a.ParamUtils.layoutParams(screenHeight * width / height, statusBarHeight + screenHeight, RelativeLayout.ALIGN_PARENT_BOTTOM);
            webp_view.setLayoutParams(layoutParams);
            gvView.setLayoutParams(layoutParams);
            svgaView.setLayoutParams(layoutParams);
        }

        setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the views for SVGA and video mounts. Unlike init, it also sets this layout's own
     * params and bottom gravity, and it runs with no duration check.
     */
    private void initVideo(LiveMount liveMount) {
        int height = liveMount.getWebpHeight();
        int width = liveMount.getWebpWidth();
        screenHeight = DensityUtil.getScreenHeight();
        initView();
        LayoutParams layoutParams;
        FrameLayout.LayoutParams layoutParams1 = null;
        RelativeLayout.LayoutParams layoutParams2 = null;
        if (width == 0 || height == 0) {
            layoutParams = new LayoutParams(screenWidth, screenHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            webp_view.setLayoutParams(layoutParams);
            gvView.setLayoutParams(layoutParams);
            svgaView.setLayoutParams(layoutParams);
        } else if (screenWidth * height / width >= screenHeight) {
            // A tall asset keeps its aspect ratio at screen width, so the layout may run past the
            // screen: 750x1334 on a 1080-wide screen gives 1080x1920.
            layoutParams1 = new FrameLayout.LayoutParams(screenWidth, screenWidth * height / width);
            layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, screenWidth * height / width);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setLayoutParams(layoutParams1);
            webp_view.setLayoutParams(layoutParams2);
            gvView.setLayoutParams(layoutParams2);
            svgaView.setLayoutParams(layoutParams2);
        } else {
            // A short asset fills the parent's height at screen width.
            layoutParams1 = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams = new LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setLayoutParams(layoutParams1);
            webp_view.setLayoutParams(layoutParams);
            gvView.setLayoutParams(layoutParams);
            svgaView.setLayoutParams(layoutParams);
        }
        setVisibility(View.VISIBLE);
    }

    private void initView() {
        // Each item inflates a new child and reassigns the three view fields; earlier children are
        // removed only by the end and failure paths, setViewGone or clear.
        mView = View.inflate(getContext(), R.layout.include_webp_animation, null);
        webp_view = mView.findViewById(R.id.webp_view);
        gvView = mView.findViewById(R.id.gv_view);
        svgaView = mView.findViewById(R.id.svga_view);
        addView(mView);
    }

    /*
    正在播放动画时加入队列，否则直接播放。
     */
    public void judgeShow(LiveGift liveGift, FragmentActivity activity) {
        this.fragmentActivity = activity;
        // A zero duration is written back as 5000 ms, so a queued gift keeps the default when it
        // is played later.
        if (liveGift.getWebpMillisecond() == 0) {
            liveGift.setWebpMillisecond(5000);
        }
        if (isAnimation) {
            liveGiftList.add(liveGift);
        } else {
            showAnimation(liveGift);
        }
    }

    /**
     * Unlike clear(), leaves the flags and pending handler messages alone, and the queues are
     * emptied only when a child view exists.
     */
    public void setViewGone() {
        setVisibility(View.GONE);
        if (getChildCount() > 0) {
            removeAllViews();
            liveGiftList.clear();
            liveMountList.clear();
        }

    }

    /**
     * While anything plays, a new mount is kept only if no mount is playing and none is waiting;
     * otherwise it is dropped. A mount arriving during the gap after another mount is also
     * dropped, because isMount stays true until message 2.
     */
    public void judgeMountShow(LiveMount liveMount, FragmentActivity activity) {
        this.fragmentActivity = activity;
        if (isAnimation) {
            //需要判断是否是 坐骑动画
            if (isMount || liveMountList.size() > 0) {
                //不处理
            } else {
                liveMountList.add(liveMount);
            }
        } else {
            showMountAnimation(liveMount);
        }
    }

    /**
     * Sets isAnimation before the layout, so items that arrive during loading go to the queue.
     */
    public void showAnimation(LiveGift liveGift) {
        isAnimation = true;
        init(liveGift.getWebpHeight(), liveGift.getWebpWidth(), liveGift.getWebpMillisecond());
//      如果本地解析到地址，就直接播放，否则下载后播放。
        String localResult = ResourceLoader.getFilePath(liveGift.getWebpUrl());
        // An empty cache path means no local copy, so the WebP loads straight from its URL.
        if (TextUtils.isEmpty(localResult)) {
            setNetWebp(liveGift.getWebpUrl(), liveGift.getWebpMillisecond());
        } else {
            setLocalWebp(liveGift.getWebpUrl(), localResult, liveGift.getWebpMillisecond());
        }
    }

    /**
     * Any other type, or null, plays nothing and moves on to the next queued item.
     */
    public void showMountAnimation(LiveMount liveMount) {
        if ("svga".equals(liveMount.getCarAnimationType())) {
            showSVGA(liveMount);
        } else if ("webp".equals(liveMount.getCarAnimationType())) {
            showVideoAnimation(liveMount);
        } else if ("video".equals(liveMount.getCarAnimationType())) {
            showVideo(liveMount);
        } else {
            // Called from judgeMountShow with nothing playing, this can start a queued gift
            // straight away.
            nextAnimation();
        }
    }

    public void showVideo(LiveMount liveMount) {
        isAnimation = true;
        isMount = true;
        initVideo(liveMount);
        if (!TextUtils.isEmpty(liveMount.getCarAnimationUrl())) {
            setLocalVideo(liveMount.getCarAnimationUrl());
        } else {
            // An empty URL ends the item through the normal 1500 ms gap instead of playing.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * The success callback posts to gvView, so the video is set on the UI thread. It plays the
     * path it receives. A failed download ends this item and continues the queue.
     */
    private void downVideo(final String url, final String fileName) {
        videoDownLoader.downloadString(url, new VideoDownLoader.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // The callback can arrive after the view fields were set; a null gvView drops the
                // result.
                if (gvView == null) {
                    return;
                }
                gvView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gvView.setVideoFromSD(path);
                    }
                }, 0);

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Shows only the video view, then plays from the cached path when one exists, otherwise
     * downloads first. The listeners are attached after the play or download call, not before it.
     */
    private void setLocalVideo(String videoUrl) {
        if (videoDownLoader == null) {
            videoDownLoader = new VideoDownLoader();
        }
        webp_view.setVisibility(View.GONE);
        gvView.setVisibility(View.VISIBLE);
        svgaView.setVisibility(View.GONE);
        final String fileName = ResourceLoader.getVideoFilePath(videoUrl);
        if (TextUtils.isEmpty(fileName)) {
            downVideo(videoUrl, fileName);
        } else {
            // A non-empty cache path is played only if ParamUtils.exists accepts it; otherwise the
            // file is downloaded again.
            if (f.d.a.a.ParamUtils.exists(fileName)) {
                gvView.setVideoFromSD(fileName);
            } else {
                downVideo(videoUrl, fileName);
            }
        }

        gvView.setOnVideoStartedListener(new GiftVideoView.OnVideoStartedListener() {
            @Override
            public void onVideoStarted() {

            }
        });
        gvView.setOnVideoEndedListener(new GiftVideoView.OnVideoEndedListener() {
            @Override
            public void onVideoEnded() {
                // The video end resets and advances immediately, with no 1500 ms gap.
                isAnimation = false;
                isMount = false;
                removeAllViews();
                setVisibility(View.GONE);
                nextAnimation();
            }
        });
    }

    public void showSVGA(LiveMount liveMount) {
        isAnimation = true;
        isMount = true;
        initVideo(liveMount);
        if (!TextUtils.isEmpty(liveMount.getCarAnimationUrl())) {
            setLocalSVGA(liveMount.getCarAnimationUrl());
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created once, on first use, and reused by later SVGA mounts.
     */
    public SVGAParser mSVGAParser;

    private void setLocalSVGA(String url) {
        webp_view.setVisibility(View.GONE);
        gvView.setVisibility(View.GONE);
        svgaView.setVisibility(View.VISIBLE);
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(fragmentActivity);
        }
        // One loop makes onFinished fire after a single pass, which is what advances the queue.
        svgaView.setLoops(1);
        URL svga = null;
        try {
            svga = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL skips this mount and continues the queue. The view is hidden, and its
        // child is removed.
        if (svga == null) {
            removeAllViews();
            setVisibility(View.GONE);
            isAnimation = false;
            isMount = false;
            nextAnimation();
            return;
        }
        mSVGAParser.decodeFromURL(svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Decoding finishes asynchronously, so the view field is checked before use.
                if (svgaView != null) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }
            }

            // A decode error ends this item through message 1, which continues the queue.
            @Override
            public void onError() {
                handler.sendEmptyMessage(1);
            }
        }, null);
        svgaView.setCallback(new SVGACallback() {
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Finishing resets and advances at once, without the 1500 ms gap that message 1
                // adds.
                isAnimation = false;
                isMount = false;
                removeAllViews();
                setVisibility(View.GONE);
                nextAnimation();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

    }


    /**
     * WebP mounts use carAnimationUrl and the same sizing and loading as gifts; the 5000 ms
     * default is local and not stored on the mount.
     */
    public void showVideoAnimation(LiveMount liveMount) {
        isAnimation = true;
        isMount = true;
        int millisecond = liveMount.getWebpMillisecond() == 0 ? 5000 : liveMount.getWebpMillisecond();
        init(liveMount.getWebpHeight(), liveMount.getWebpWidth(), millisecond);
//      如果本地解析到地址，就直接播放，否则下载后播放。
        String localResult = ResourceLoader.getFilePath(liveMount.getCarAnimationUrl());
        if (TextUtils.isEmpty(localResult)) {
            setNetWebp(liveMount.getCarAnimationUrl(), millisecond);
        } else {
            setLocalWebp(liveMount.getCarAnimationUrl(), localResult, millisecond);
        }
    }

    //播放下一个礼物
    private void nextAnimation() {
        //是否有坐骑和礼物
        if (liveMountList.size() > 0) {
            // Mounts always go before gifts, and each call starts at most one item.
            showMountAnimation(liveMountList.remove(0));
        } else {
            if (liveGiftList.size() > 0) {
                showAnimation(liveGiftList.remove(0));
            }
        }
    }

    /**
     * Loads a cached WebP from disk through a file URI; url is kept so a failed local load can
     * fall back to the network.
     */
    private void setLocalWebp(String url, final String filePath, final int millisecond) {
        webp_view.setVisibility(View.VISIBLE);
        gvView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);


        Uri uri = Uri.parse("file://" + filePath);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        // Controller builder options are set here. The listener on the next line receives
        // load results.
        builder.setAutoPlayAnimations(false);
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                //1.删除错误的文件，
                //2.网络加载下载
                ResourceLoader.deleteFile(filePath);
                setNetWebp(url, millisecond);
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // A still image with no animatable is shown for the duration, then message 1
                // ends it.
                if (animatable != null) {
                    animatable.start();
                }
                // The item ends after the fixed duration, whatever the length of the animation
                // itself: with 5000 ms, message 1 fires 5 s after the image is set, then the next
                // item starts 1.5 s later.
                handler.sendEmptyMessageDelayed(1, millisecond);
            }
        });
        AbstractDraweeController controller = builder.build();
        webp_view.setController(controller);
    }

    /**
     * Loads the WebP straight from its URL; playback starts by hand once the final image is set.
     */
    private void setNetWebp(String url, final int millisecond) {
        webp_view.setVisibility(View.VISIBLE);
        gvView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);

        Uri uri = Uri.parse(url);
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        builder.setAutoPlayAnimations(false);
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // A network failure skips the item and advances at once, with no gap.
                removeAllViews();
                setVisibility(View.GONE);
                isAnimation = false;
                isMount = false;
                nextAnimation();
            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (animatable != null) {
                    animatable.start();
                }
                handler.sendEmptyMessageDelayed(1, millisecond);
            }
        });
        AbstractDraweeController controller = builder.build();
        webp_view.setController(controller);
    }

    /**
     * Full reset: besides the queues, views and flags, it removes pending messages 1 and 2, so no
     * delayed step restarts playback afterwards.
     */
    public void clear() {
        try {
            setVisibility(View.GONE);
            liveGiftList.clear();
            liveMountList.clear();
            removeAllViews();
            isAnimation = false;
            isMount = false;
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {

        }
    }
}
