/*
 * Plays a viewer's live stream and keeps the room screen in step with it. Setup runs in order:
 * initVariables reads the Anchor extras, registers for EventBus and stores the anchor uid and live
 * id on the app singleton; initViews builds the player wrapper and sizes the PK frame; loadData
 * shows the cover, attaches LiveFragment and enters the room, falling back to a "black" entry by
 * anchor uid when there is no live. Player callbacks switch between single and PK layouts and set
 * an expected bitrate. Network-speed samples reach mHnadler and can prompt a bitrate change. Live
 * messages on EventBus switch streams or close the page. destroyResources runs once, from onPause
 * when finishing or from onDestroy.
 */
package os.imlive.yoyo.ui.live.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.Date;

import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveComplete;
import os.imlive.yoyo.data.im.payload.live.LiveOnoff;
import os.imlive.yoyo.data.im.payload.live.LiveText;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveFull;
import os.imlive.yoyo.data.model.event.LivePlayPKStatusEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.player.PLPlayerUtils;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NetWorkListenerUtils;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.MiscViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

/**
 * 观众端直播播放页：拉流播放、PK布局切换及直播间消息处理
 */
public class LivePlayActivity extends LiveBaseActivity implements PLPlayerUtils.PlayListener {
    /**
     * Intent extra key for the Anchor parcelable that every newIntent overload puts in.
     */
    public static final String ANCHOR = "anchor";
    /**
     * Intent extra key for an int read into function, which defaults to 0 when absent.
     */
    public static final String FUNCTION = "function";
    public Anchor mAnchor;
    /**
     * Copied from the FUNCTION extra; a value of 1 makes the first rendered frame open the
     * gift-to-anchor panel, once.
     */
    public int function;
    /**
     * Set by finishLive, which already clears the topic and global ids, so destroyResources skips
     * doing it again.
     */
    public boolean hasFinishLive;
    public RelationViewModel mRelationViewModel;
    public LiveViewModel mLiveViewModel;
    public MiscViewModel miscViewModel;

    public CommDialog commDialog;
    /**
     * Taken from the entry data on each room entry and overwritten by LIVE_FORBID messages.
     */
    public boolean forbidden;
    public LiveFragment mLiveFragment;
    //默认弹窗只显示一次
    public boolean isShow;

    /**
     * Surface the player wrapper renders into; its parent videoRl gets the layout params that
     * change between single and PK.
     */
    @BindView(R.id.preview_textureView)
    public PLVideoTextureView mPreviewSv;
    @BindView(R.id.video_rl)
    public RelativeLayout videoRl;
    /**
     * Hosts LiveFragment; its background switches between black and the PK image as the layout
     * changes.
     */
    @BindView(R.id.live_play_fl_container)
    public RelativeLayout livePlayFlContainer;
    @BindView(R.id.iv_cover)
    public AppCompatImageView mCoverIv;
    /**
     * Sized in initViews to the screen width and mPkHeight.
     */
    @BindView(R.id.fl_pk)
    public FrameLayout flPk;
    /**
     * Shown only in PK layout; every use null-checks it.
     */
    @BindView(R.id.fl_pk_container)
    public FrameLayout flPkContainer;
    public InviteShareLinkInfo inviteShareLinkInfo;
    public PLPlayerUtils plPlayerUtils;
    /**
     * True only after a successful entry that returned a Live; the bitrate prompt in mHnadler
     * needs it.
     */
    public boolean isLive;

    //PK模式开关
    public boolean mPk;
    /**
     * True while the entry request is in flight; each response handler clears it.
     */
    public boolean loading;
    /**
     * Retry timer from createTime; replaced on every stream switch and cancelled in onDestroy.
     */
    public CountDownTimer mTimer;

    /**
     * Set, together with anchorList, only when the intent carries "anchorList"; both are then
     * passed to LiveFragment.
     */
    public int position;
    public ArrayList<Anchor> anchorList;

    /**
     * Set by changeBitrate; the next first frame clears it and tells the fragment that the switch
     * worked.
     */
    public boolean changeBitrate;
    /**
     * PK video height computed once in initViews and used by pkLayout.
     */
    public int mPkHeight;
    /**
     * Makes destroyResources run at most once, because both onPause and onDestroy can call it.
     */
    public boolean isDestroyed = false;
    public boolean isFirst = true;
    /**
     * Cleared whenever a new URL is set in startPk and set on the first rendered frame; the retry
     * timer checks it.
     */
    public boolean isPlay = false;

    /**
     * Countdown from startExitLiveCountDown; cancelled by changeToSingle and destroyResources.
     */
    public CountDownTimer mBackSingleCountDownTimer = null;

    /**
     * Sends speed samples to mHnadler; unbound in onDestroy.
     */
    public NetWorkListenerUtils mNetWorkListenerUtils;
    /**
     * Elapsed milliseconds from showing the cover to starting the player, not a clock time.
     */
    public long enterSuccessTime;
    /**
     * Moment the cover was shown; the start point for enterSuccessTime.
     */
    public long coverTime;

    public boolean     isShowGift;
    public int         mScreenWidth;
    public int         mScreenHeight;

    /**
     * Time of the last room entry; exitLiveOperation measures time watched from it.
     */
    public long    enterTime;

    /**
     * Builds an intent for a single anchor; the activity then has no anchor list.
     */
    public static Intent newIntent(Context context, Anchor anchor) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra(ANCHOR, anchor);
        return intent;
    }

    public static Intent newIntent(Context context, Anchor anchor, int function) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra(ANCHOR, anchor);
        intent.putExtra(FUNCTION, function);
        return intent;
    }

    /**
     * Builds an intent that also carries an anchor list and a position; initVariables reads both
     * only when the list extra is present.
     */
    public static Intent newIntent(Context context, Anchor anchor, ArrayList<Anchor> anchors, int position) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra(ANCHOR, anchor);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("anchorList", anchors);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_live_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; they stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Registration lets onReceiveLiveMessage get PayloadWrapper events; destroyResources
        // unregisters.
        EventBus.getDefault().register(this);
        mAnchor = getIntent().getParcelableExtra(ANCHOR);
        function = getIntent().getIntExtra(FUNCTION, 0);

        if (mAnchor != null && mAnchor.getUserBase() != null) {
            // These app-wide ids are what finishLive and destroyResources reset to 0 when the
            // viewer leaves.
            FloatingApplication.getInstance().anchorUid = mAnchor.getUserBase().getUid();
        }

        if (mAnchor != null && mAnchor.getLive() != null) {
            FloatingApplication.getInstance().liveId = mAnchor.getLive().getLiveId();
        }

        if (getIntent().getExtras() != null
                && getIntent().getExtras().get("anchorList") != null) {
            anchorList = getIntent().getExtras().getParcelableArrayList("anchorList");
            position = getIntent().getIntExtra("position", 0);
        }
        mLiveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        // The cover stays visible until the view model reports that rendering has started, and
        // shows again when rendering is set back to false.
        mLiveViewModel.getRenderingLiveData().observe(this, rendering -> mCoverIv.setVisibility(rendering ? View.GONE : View.VISIBLE));
        // The view model can replace the anchor, so later reads of mAnchor see the newest value.
        mLiveViewModel.getAnchorLiveData().observe(this, anchor -> mAnchor = anchor);
        mRelationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        miscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);
    }

    @Override
    public void initViews() {
        initLivePlayer();
        getShareInfo();
        mScreenHeight = DensityUtil.getScreenHeight();
        mScreenWidth = DensityUtil.getScreenWidth();
        float screen = (float) mScreenHeight / mScreenWidth;
        flPk.getLayoutParams().width = mScreenWidth;
        if (screen <= 1.78f) {
            flPk.getLayoutParams().height = mScreenWidth * 2 / 3;
            mPkHeight = mScreenWidth * 2 / 3;
        } else {
            flPk.getLayoutParams().height = mScreenWidth * 8 / 9;
            mPkHeight = mScreenWidth * 8 / 9;
        }
        // mHnadler gets the speed samples; its case 100 reads msg.obj as a long.
        mNetWorkListenerUtils = new NetWorkListenerUtils(this, mHnadler);
        mNetWorkListenerUtils.startShowNetSpeed();
    }

    private void getShareInfo() {
        // The share link is stored only on success; on failure inviteShareLinkInfo keeps its old
        // value, null at first.
        miscViewModel.getShareInfo("LIVE", getMyUid()).observe(this, response -> {
            if (response.succeed()) {
                inviteShareLinkInfo = response.getData();
            }
        });
    }

    @Override
    public void loadData() {
        showCover();
        showLiveRoomContainer();
        entryLive();
    }

    /*显示封面*/
    private void showCover() {
        // No cover is loaded, and coverTime stays unset, when the anchor has no Live.
        if (mAnchor != null && mAnchor.getLive() != null) {
            String cover = mAnchor.getLive().getCover();
            ImageLoader.load(FloatingApplication.getInstance(), cover, mCoverIv);
            coverTime = System.currentTimeMillis();
            DateUtil.getDefaultFormatDate(coverTime);
        }
    }

    private void showLiveRoomContainer() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The list overload is used only when the intent carried an anchor list, so the fragment
        // knows the viewer's place in it.
        if (anchorList == null) {
            mLiveFragment = LiveFragment.newInstance(mAnchor);
        } else {
            mLiveFragment = LiveFragment.newInstance(mAnchor, anchorList, position);
        }
        transaction.replace(R.id.live_play_fl_container, mLiveFragment);
        transaction.commit();
    }

    /**
     * Needs a non-null mAnchor. With a live id above 0 it enters the room by id; otherwise it
     * takes the black path by anchor uid and marks the page as not live.
     */
    private void entryLive() {
        loading = true;
        showDialog();
        enterTime = System.currentTimeMillis();
        DateUtil.getDefaultFormatDate(enterTime);
        long liveId = 0;
        if (mAnchor.getLive() == null) {
            liveId = 0;
        } else {
            liveId = mAnchor.getLive().getLiveId();
        }
        if (liveId > 0) {
            mLiveViewModel.entryLive(liveId).observe(this, response -> handleEntryLiveResponse(response));
        } else {
            initBlackLive();
            mLiveViewModel.setRendering(false);
            showCover();
            isLive = false;
        }
    }

    private void handleEntryLiveResponse(BaseResponse<LiveEntryData> response) {
        // Clears loading on success and on failure; the dialog from entryLive is closed on both
        // branches.
        loading = false;
        if (response.succeed()) {
            cancelDialog();
            LiveEntryData liveEntryData = response.getData();
            LiveFull liveFull = liveEntryData.getLiveFull();
            Live live = liveFull.getLive();
            if (live != null) {
                // The PK flag from the server decides which pull URL startLivePlayer uses and,
                // after the first frame, which layout is shown.
                mPk = live.isPk();
                mAnchor.setLive(live);
                if (mLiveFragment != null) {
                    mLiveFragment.isBlack(false);
                }
                startLivePlayer();
                isLive = true;
            }
            // A stop time above 0 means the live has ended, so the black entry is requested as
            // well, even though the player was just started.
            if (liveFull.getLiveDetail().getStopTime() > 0) {
                mLiveViewModel.entryBlackLive(mAnchor.getUserBase().getUid()).observe(this, response1 -> {
                    handleEntryBlackLiveResponse(response1);
                });
            }
            forbidden = liveEntryData.isForbidden();
            mLiveViewModel.setLiveEntryData(liveEntryData);
            // Stores the text-message price so other screens can read it from shared preferences.
            AppConfigSharedPreferences.setAppInfoInt(this, AppConfigSharedPreferences.BARRAGE_PRICE, liveEntryData.getChatWorldPrice());
        } else {
            cancelDialog();
            initBlackLive();
            showCover();
            mLiveViewModel.setRendering(false);
            isLive = false;
        }
    }

    /*黑屏去拉去流地址*/
    private void initBlackLive() {
        // Enters by anchor uid rather than live id, which is used when no playable live id is
        // known.
        mLiveViewModel.entryBlackLive(mAnchor.getUserBase().getUid()).observe(this, response -> {
            loading = false;
            handleEntryBlackLiveResponse(response);
        });
    }

    /**
     * On success it marks the fragment black, starts the player from mAnchor's Live (not the Live
     * in this response), and loads the cover from the response. On failure it shows the server
     * message and closes the page.
     */
    private void handleEntryBlackLiveResponse(BaseResponse<LiveEntryData> response) {
        if (response.succeed()) {
            cancelDialog();
            FloatingApplication.getInstance().showToast(getString(R.string.anchor_no_liveing));
            LiveEntryData liveEntryData = response.getData();
            LiveFull liveFull = liveEntryData.getLiveFull();
            Live live = liveFull.getLive();
            liveFull.getLiveDetail();
            if (mLiveFragment != null) {
                mLiveFragment.isBlack(true);
            }
            startLivePlayer();
            ImageLoader.load(this, live.getCover(), mCoverIv);
            forbidden = liveEntryData.isForbidden();
            mLiveViewModel.setLiveEntryData(liveEntryData);
            //所有文字消息价格
            AppConfigSharedPreferences.setAppInfoInt(this, AppConfigSharedPreferences.BARRAGE_PRICE, liveEntryData.getChatWorldPrice());
        } else {
            cancelDialogWith(response.getMsg());
            finish();
        }
    }

    private void initLivePlayer() {
        // The activity is both the context and the PlayListener, so render and size callbacks come
        // back here.
        plPlayerUtils = new PLPlayerUtils(mPreviewSv, this, this);
    }

    private void startLivePlayer() {
        // Returns with no effect when there is no Live or after destroyResources has set the
        // player to null.
        if (mAnchor.getLive() == null || plPlayerUtils == null) {
            return;
        }
        // A PK live plays its PK pull URL, any other live its normal pull URL.
        if (mAnchor.getLive().isPk()) {
            plPlayerUtils.setRtmp_url(mAnchor.getLive().getAgoraPullStreamUrl());
        } else {
            plPlayerUtils.setRtmp_url(mAnchor.getLive().getPullUrl());
        }
        plPlayerUtils.resume();

        enterSuccessTime = System.currentTimeMillis() - coverTime;
        DateUtil.getDefaultFormatDate(enterSuccessTime);
    }

    @SuppressLint("HandlerLeak")
    public Handler mHnadler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    long rtmpN = (long) msg.obj;
                    if (plPlayerUtils != null) {
                        playBitrate = plPlayerUtils.getVideoBitrate();
                    }
                    currentBitrate = rtmpN;

                    if (rtmpN < bitrate && rtmpN < playBitrate) {
                        stopNum++;
                        startNum = 0;
                    } else {
                        startNum++;
                        stopNum = 0;
                    }
                    if (stopNum > 15 && !isShow && isLive) {
                        if (mLiveFragment != null) {
                            mLiveFragment.showChangeBitrate();
                        }
                        isShow = true;
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Latest speed sample; getUrl uses it to pick a quality tier.
     */
    public long currentBitrate;
    /**
     * Expected bitrate set by onVideoSizeChanged from the video width; starts at 1200.
     */
    public long bitrate = 1200;
    public long startNum;
    /**
     * Count of slow samples in a row; reLoad resets it to 0.
     */
    public long stopNum;
    public long playBitrate;

    /**
     * Label of the tier chosen by the last getUrl call.
     */
    public String bitRate = "默认";

    private String getUrl() {
        String url = "";
        if (mPk) {
            if (currentBitrate >= 1800 && bitrate >= 1800) {
                bitRate = "720p";
                url = mAnchor.getLive().getAgoraPullStreamUrl();
            } else if (currentBitrate >= 1200 & bitrate >= 1200) {
                bitRate = "540p";
                url = mAnchor.getLive().getAgoraPullStreamUrl() + "@yoyo_360p";
            } else if (currentBitrate >= 800 & bitrate >= 800) {
                bitRate = "480p";
                url = mAnchor.getLive().getAgoraPullStreamUrl() + "@yoyo_360p";
            } else if (currentBitrate >= 600 & bitrate >= 600) {
                bitRate = "360p";
                url = mAnchor.getLive().getAgoraPullStreamUrl() + "@yoyo_360p";
            } else {
                bitRate = "360p";
                url = mAnchor.getLive().getAgoraPullStreamUrl() + "@yoyo_360p";
            }
        } else {
            if (currentBitrate >= 1800 && bitrate >= 1800) {
                bitRate = "720p";
                url = mAnchor.getLive().getPullUrl();
            } else if (currentBitrate >= 1200 & bitrate >= 1200) {
                bitRate = "540p";
                url = mAnchor.getLive().getPullUrl() + "@yoyo_360p";
            } else if (currentBitrate >= 800 & bitrate >= 800) {
                bitRate = "480p";
                url = mAnchor.getLive().getPullUrl() + "@yoyo_360p";
            } else if (currentBitrate >= 600 & bitrate >= 600) {
                bitRate = "360p";
                url = mAnchor.getLive().getPullUrl() + "@yoyo_360p";
            } else {
                bitRate = "360p";
                url = mAnchor.getLive().getPullUrl() + "@yoyo_360p";
            }
        }

        return url;
    }

    /**
     * Starts a 5-second one-shot check. If no frame has rendered by then, the stream restarts on
     * the plain URL for the current mode, which also drops any suffix from getUrl. Because startPk
     * calls this again, the check repeats every 5 seconds until a frame renders.
     */
    private void createTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mTimer.cancel();
                if (!isPlay) {
                    if (mPk) {
                        startPk(true, mAnchor.getLive().getAgoraPullStreamUrl());
                    } else {
                        startPk(false, mAnchor.getLive().getPullUrl());
                    }
                }
            }
        }.start();
    }

    /**
     * Used for every stream switch, not only PK. It records the mode, clears isPlay, points the
     * player at the URL and arms the retry timer. The layout itself changes only when
     * onVideoRenderStart sees the first frame.
     */
    private void startPk(boolean pk, String url) {
        mPk = pk;
        isPlay = false;
        if (plPlayerUtils != null) {
            plPlayerUtils.setRtmp_url(url);
            plPlayerUtils.resume();
        }
        createTime();
    }

    /**
     * Flags the switch so the next first frame can report success, then restarts the stream on the
     * tier URL.
     */
    public void changeBitrate() {
        changeBitrate = true;
        if (mPk) {
            startPk(true, getUrl());
        } else {
            startPk(false, getUrl());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the activity is finishing, the player and subscriptions are released here rather
        // than waiting for onDestroy.
        if (isFinishing()) {
            destroyResources();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the stream when the page returns; the player is null after destroyResources, so
        // a finishing page skips this.
        if (plPlayerUtils != null) {
            plPlayerUtils.resume();
        }
    }

    /**
     * Stops the player, leaves EventBus, and clears the live topic and global ids. The clearing is
     * skipped when finishLive already did it or when the app's isLivePush flag is set.
     */
    private void destroyResources() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        if (plPlayerUtils != null) {
            plPlayerUtils.destory();
            plPlayerUtils = null;
        }
        EventBus.getDefault().unregister(this);
        if (!hasFinishLive && !FloatingApplication.getInstance().isLivePush) {
            TopicSubscriber.unsubLiveTopic();
            FloatingApplication.getInstance().anchorUid = 0;
            FloatingApplication.getInstance().liveId = 0;
        }
        if (mBackSingleCountDownTimer != null) {
            mBackSingleCountDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The retry timer is cancelled here, so it cannot restart a stream after the page is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        destroyResources();
        if (mNetWorkListenerUtils != null) {
            mNetWorkListenerUtils.unbindShowNetSpeed();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onVideoRenderStart() {
        mLiveViewModel.setRendering(true);
        if (flPkContainer != null) {
            if (mPk) {
                changeToPK();
            } else {
                changeToSingle();
            }
        }
        isPlay = true;
        if (mLiveFragment != null && changeBitrate) {
            changeBitrate = false;
            mLiveFragment.changeBitrateSuccess();
        }
        // Only when the FUNCTION extra was 1, and only once per activity.
        if (mLiveFragment != null && !isShowGift && function == 1) {
            isShowGift = true;
            mLiveFragment.showGiftToAnchor();
        }
        resetVideoSize();
    }

    /**
     * Last video size from onVideoSizeChanged; the layout math below divides by videoWidth.
     */
    public int videoWidth;
    public int videoHeight;

    private void resetVideoSize() {
        // Video at least as wide as tall is laid out at the top with render mode 1; taller video
        // fills the screen with render mode 2. In PK only the fragment offsets change, since
        // changeToPK already set the layout.
        if (!mPk && plPlayerUtils != null) {
            if (videoWidth >= videoHeight) {
                livePlayFlContainer.setBackgroundResource(R.mipmap.bg_pk);
                plPlayerUtils.setRenderMode(1);
                singleLayoutLandscape();
                // Space left under the video: screen height minus 110dp and 60dp minus the scaled
                // video height. Example: 1080x2340 screen, 1280x720 video, density 3 gives
                // 2340-330-180-607 = 1223.
                int height = mScreenHeight - DensityUtil.dp2px(110) - DensityUtil.dp2px(60) - mScreenWidth * videoHeight / videoWidth;
                if (mLiveFragment != null) {
                    mLiveFragment.adjustPubHeight(true, height);
                    mLiveFragment.setLandscapeGiftLayoutParams(true, DensityUtil.dp2px(110));
                    mLiveFragment.setGlobalBarrage(true, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                    mLiveFragment.setEnterAnimation(true, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                }
            } else {
                livePlayFlContainer.setBackgroundColor(getResources().getColor(R.color.black));
                plPlayerUtils.setRenderMode(2);
                singleLayout();
                int height = mScreenHeight - DensityUtil.dp2px(110) - DensityUtil.dp2px(60) - mScreenWidth * videoHeight / videoWidth;
                if (mLiveFragment != null) {
                    mLiveFragment.adjustPubHeight(false, height);
                    mLiveFragment.setLandscapeGiftLayoutParams(false, DensityUtil.dp2px(110));
                    mLiveFragment.setGlobalBarrage(false, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                    mLiveFragment.setEnterAnimation(false, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                }
            }
        } else {
            if (mPk) {
                int height = mScreenHeight - DensityUtil.dp2px(110) - DensityUtil.dp2px(60) - mScreenWidth * videoHeight / videoWidth;
                if (mLiveFragment != null) {
                    mLiveFragment.adjustPubHeight(false, height);
                    mLiveFragment.setLandscapeGiftLayoutParams(false, DensityUtil.dp2px(110));
                    mLiveFragment.setGlobalBarrage(false, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                    mLiveFragment.setEnterAnimation(false, DensityUtil.dp2px(110) + mScreenWidth * videoHeight / videoWidth);
                }
            }
        }
    }

    private void singleLayout() {
        // Single layout fills the parent and centres the video.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (videoRl != null) {
            videoRl.setLayoutParams(params);
        }
    }

    private void singleLayoutLandscape() {
        // Height keeps the video's aspect ratio at full screen width, e.g. 1080*720/1280 = 607;
        // the 110dp top margin matches the offsets passed to the fragment.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mScreenWidth * videoHeight / videoWidth);
        params.topMargin = DensityUtil.dp2px(110);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (videoRl != null) {
            videoRl.setLayoutParams(params);
        }
    }

    private void pkLayout() {
        // PK video uses the height from initViews, 100dp below the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mPkHeight);
        params.topMargin = DensityUtil.dp2px(100);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videoRl.setLayoutParams(params);
    }

    /**
     * Cancels the pending countdown, switches to the full-screen layout and posts the non-PK
     * status for other subscribers.
     */
    public void changeToSingle() {
        if (mBackSingleCountDownTimer != null) {
            mBackSingleCountDownTimer.cancel();
        }
        singleLayout();
        if (flPkContainer != null) {
            flPkContainer.setVisibility(View.GONE);
        }
        if (livePlayFlContainer != null) {
            livePlayFlContainer.setBackgroundColor(0xFF000000);
        }
        EventBus.getDefault().post(new LivePlayPKStatusEvent(false));
        Log.e("kwansize4", "changeToSingle");
    }

    /**
     * Switches to the PK layout and background and posts the PK status for other subscribers.
     */
    public void changeToPK() {
        pkLayout();
        if (flPkContainer != null) {
            flPkContainer.setVisibility(View.VISIBLE);
        }
        if (livePlayFlContainer != null) {
            livePlayFlContainer.setBackgroundResource(R.mipmap.bg_pk);
        }
        EventBus.getDefault().post(new LivePlayPKStatusEvent(true));
        Log.e("kwansize3", "changeToPK");
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        videoWidth = width;
        videoHeight = height;

        if (width >= 720) {
            bitrate = 1800;
        } else if (width >= 540) {
            bitrate = 1200;
        } else if (width >= 480) {
            bitrate = 800;
        } else if (width >= 360) {
            bitrate = 600;
        }
    }

    @Override
    public void onVideoRefresh() {

    }

    @Override
    public void setStatusBar(int color, boolean isDarkFont) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    public void exitLiveOperation() {
        // 退出确认弹窗
        long liveTime = Math.abs(enterTime - System.currentTimeMillis());
        if (liveTime >= 60 * 1000) {
            if (mAnchor != null && mAnchor.getRelation() != null
                    && !mAnchor.getRelation().follow()) {
                if (commDialog == null) {
                    commDialog = new CommDialog(LivePlayActivity.this);
                }
                commDialog.showDialogCommClose(v -> {
                    commDialog.dismiss();
                    mRelationViewModel.follow(true, mAnchor.getUserBase() == null ? 0 : mAnchor.getUserBase().getUid()).observe(this, r -> {

                    });
                    exitLive();

                }, R.string.follow_tip_exit, v -> {
                    commDialog.dismiss();
                    exitLive();
                }, R.string.exit_single, R.string.follow_exit, R.string.remind);
            } else {
                exitLive();
            }
        } else {
            exitLive();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitLiveOperation();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Delivered on the main thread in posting order; messages for any anchor other than the
     * current one are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveLiveMessage(PayloadWrapper payload) {
        Log.e("LiveMsg_activity", "PayloadWrapper data" + payload);
        if (payload == null) {
            return;
        }
        if (mAnchor != null && mAnchor.getUserBase() != null && mAnchor.getUserBase().getUid() == payload.getAnchorUid()) {
            Log.e("LiveMsg_activity_id", "mAnchor.getUserBase().getUid()" + mAnchor.getUserBase().getUid() + " wrapper.getAnchorUid()" + payload.getAnchorUid());
            switch (payload.getPayloadType()) {
                case LIVE_SYS:
                    LiveText liveText = (LiveText) payload.getPayload();
                    if (liveText != null) {
                        // A system text with this phrase restarts the stream on the plain URL for
                        // the current mode.
                        if (liveText.getText().contains("请稍后，主播很快回来")) {
                            if (mPk) {
                                startPk(true, mAnchor.getLive().getAgoraPullStreamUrl());
                            } else {
                                startPk(false, mAnchor.getLive().getPullUrl());
                            }
                        }
                    }
                    break;
                case LIVE_COMPLETE:
                    LiveComplete liveComplete = (LiveComplete) payload.getPayload();
                    // The live has ended, so this page gives way to the finish screen for the same
                    // anchor.
                    startActivity(LiveFinishActivity.newIntent(LivePlayActivity.this, liveComplete, false, mAnchor));
                    finish();
                    break;
                case LIVE_PK_BEGIN:
                    // PK start and end switch to the matching pull URL; the layout follows on the
                    // first frame.
                    startPk(true, mAnchor.getLive().getAgoraPullStreamUrl());
                    break;
                case LIVE_PK_END:
                    startPk(false, mAnchor.getLive().getPullUrl());
                    break;
                case LIVE_KICK:
                    LiveOnoff onoff = (LiveOnoff) payload.getPayload();
                    // Only a message with the on flag set closes the page.
                    if (onoff.isOn()) {
                        FloatingApplication.getInstance().showToast(R.string.you_have_been_kicked_out);
                        finish();
                    }
                    break;
                case LIVE_FORBID:
                    forbidden = ((LiveOnoff) payload.getPayload()).isOn();
                    break;
            }
        }
    }

    public void exitLive() {
        // The server is told about the exit only when a Live is known; the page closes in both
        // cases.
        if (mAnchor.getLive() != null) {
            mLiveViewModel.exitLive(mAnchor.getLive().getLiveId());
            finish();
        } else {
            finish();
        }
    }

    public long getAnchorUid() {
        // With no anchor it returns the viewer's own uid; otherwise it needs a non-null UserBase.
        if (mAnchor == null) {
            return getMyUid();
        }
        return this.mAnchor.getUserBase().getUid();
    }

    public LiveFragment getFragment() {
        return mLiveFragment;
    }

    /**
     * Setting this to false lets the bitrate prompt in mHnadler show again.
     */
    public void setShowStatus(boolean isShow) {
        this.isShow = isShow;
    }

    public void startExitLiveCountDown(long millisInFuture) {
        // Only one countdown runs at a time; starting a new one cancels the old.
        if (mBackSingleCountDownTimer != null) {
            mBackSingleCountDownTimer.cancel();
        }
        mBackSingleCountDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (flPkContainer == null) {
                    return;
                }
                if (flPkContainer.getVisibility() == View.GONE) {
                }
            }
        }.start();
    }

    public void finishLive() {
        // Clears the live topic and global ids now and sets hasFinishLive so destroyResources does
        // not repeat it.
        TopicSubscriber.unsubLiveTopic();
        FloatingApplication.getInstance().anchorUid = 0;
        FloatingApplication.getInstance().liveId = 0;
        hasFinishLive = true;
    }

    public void setPkStatus(boolean isPk) {
        // Switches between the PK and normal pull URLs of the current Live, which must be
        // non-null.
        if (isPk) {
            startPk(true, mAnchor.getLive().getAgoraPullStreamUrl());
        } else {
            startPk(false, mAnchor.getLive().getPullUrl());
        }
    }

    /**
     * Moves to another anchor: it subscribes to the new anchor's topic, updates the global ids,
     * enters the room again, then resets the slow-sample count and hides the fragment's bitrate
     * prompt.
     */
    public void reLoad(Anchor anchor) {
        TopicSubscriber.subLiveTopic(anchor.getUserBase().getUid());
        mAnchor = anchor;
        if (mAnchor.getUserBase() != null) {
            FloatingApplication.getInstance().anchorUid = mAnchor.getUserBase().getUid();
        }

        if (mAnchor.getLive() != null) {
            FloatingApplication.getInstance().liveId = mAnchor.getLive().getLiveId();
        }
        entryLive();
        stopNum = 0;
        if (mLiveFragment != null) {
            mLiveFragment.hideChangeBitrate2();
        }
    }

}
