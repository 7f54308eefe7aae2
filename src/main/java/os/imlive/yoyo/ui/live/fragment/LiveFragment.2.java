/*
 * Drives the live-room overlay of a streaming fragment: it polls PK battle state and contribution
 * scores through view models, works out the battle phase and its remaining countdown from the time
 * since the battle was accepted, and fills the two-sided PK views with names, avatars, follow
 * state and top contributors. Several CountDownTimer fields each hide or switch one view when they
 * run out. Each create method cancels the previous timer of its kind before starting a new one, so
 * only one of each runs at a time. Other paths load user info for room entry and its mount
 * animation, poll red packet state every 12 seconds when needed, and follow the room's anchor or
 * the PK opponent, changing the UI only on success.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import f.b0.a.a_2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PKLidParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.PKService;
import os.imlive.yoyo.data.im.payload.live.LiveMount;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.PKAnchorsInfo;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.PKContributionList;
import os.imlive.yoyo.data.model.PKMatch;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.adapter.AudienceVSAdapter;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.dialog.FollowSuccessDialog;
import os.imlive.yoyo.ui.live.dialog.RedPacketDialog;
import os.imlive.yoyo.ui.live.dialog.UserMoreDialog;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.PKViewModel;
import os.imlive.yoyo.vm.RelationViewModel;
import os.imlive.yoyo.vm.UserViewModel;

public class LiveFragment extends BaseFragment {

    /**
     * When false, getAllLiveRedPacket returns at once, which also ends its self-rescheduling loop
     * on the next retry.
     */
    public boolean isShowRedPacket;
    /**
     * Set to true only by a successful followAnchor; nothing here sets it back to false.
     */
    public boolean mFollowed;
    /**
     * When true, entryMount skips the mount animation, so the anchor never sees their own entry
     * effect.
     */
    public boolean isAnchor;
    public PubAdapter mPubAdapter;
    /**
     * When null, getAnchorHead, getAnchorShortUid and getAnchorName fall back to the logged-in
     * user from UserManager.
     */
    public Anchor mAnchor;
    public UserViewModel mUserViewModel;
    public RelationViewModel mRelationViewModel;
    public LiveViewModel mLiveViewModel;

    /**
     * Context for the notification check and the push prompt in followAnchor.
     */
    public FragmentActivity mHost;

    @BindView(R.id.iv_pk_follow)
    public AppCompatImageView ivPkFollow;

    @BindView(R.id.iv_pk_followed)
    public AppCompatImageView ivPkFollowed;

    @BindView(R.id.live_pk_img)
    public AppCompatImageView mLivePkImg;

    @BindView(R.id.rly_pop_anchor_view)
    public RelativeLayout rlyPopAnchorView;

    /**
     * 火力数字增加的展示区域
     */
    @BindView(R.id.fl_blue_fire_num_add)
    public FrameLayout flBlueFireNumAdd;

    @BindView(R.id.fl_red_fire_num_add)
    public FrameLayout flRedFireNumAdd;

    @BindView(R.id.fl_audience_a)
    public FrameLayout flAudienceA;

    @BindView(R.id.fl_audience_b)
    public FrameLayout flAudienceB;

    /**
     * Adapters for the two contributor lists: A is filled with the own side's list and B with the
     * opponent's in fetchContributionList.
     */
    public AudienceVSAdapter mAudienceVSAdapterA;
    public AudienceVSAdapter mAudienceVSAdapterB;

    @BindView(R.id.tv_anchor_name_a)
    public AppCompatTextView tvAnchorNameA;

    @BindView(R.id.tv_anchor_name_b)
    public AppCompatTextView tvAnchorNameB;

    @BindView(R.id.iv_pk_vs)
    public ImageView ivPkVs;

    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;

    @BindView(R.id.item_audience_simple_iv_avatar_a)
    public AppCompatImageView itemAudienceSimpleIvAvatarA;

    @BindView(R.id.item_audience_simple_iv_avatar_b)
    public AppCompatImageView itemAudienceSimpleIvAvatarB;

    @BindView(R.id.live_follow_img)
    public AppCompatImageView liveFollowImg;

    @BindView(R.id.ll_vs_anchor_left)
    public LinearLayout llVsAnchorLeft;

    @BindView(R.id.ll_vs_anchor_right)
    public LinearLayout llVsAnchorRight;

    @BindView(R.id.rly_res_01)
    public RelativeLayout rlyRes01;

    @BindView(R.id.rly_res_02)
    public RelativeLayout rlyRes02;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.fbv_pk_vs)
    public SimpleDraweeView fbvPkVs;

    @BindView(R.id.ivAudienceAceA)
    public AppCompatImageView ivAudienceAceA;
    @BindView(R.id.ivAudienceAceB)
    public AppCompatImageView ivAudienceAceB;

    @BindView(R.id.llySayHello)
    public LinearLayout llySayHello;

    // 招呼语
    public CountDownTimer mCommonTimer;

    @BindView(R.id.llyChangeBitrate)
    public LinearLayout llyChangeBitrate ;// 切换码率提示

    // PK对方主播的id
    public long tAnchorId = 0;

    @BindView(R.id.webp_view)
    public WebpAnimationView webpView;

    // 调用 pkTouch 接口，不处理返回结果
    private void checkOnlineTouch() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.live.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        PKService service = retrofit.create(PKService.class);
        PKLidParam param = new PKLidParam(getLiveId());
        service.pkTouch(new BaseParam<>(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void createConmmonTime(long time) {
        // Cancel any greeting timer still running so two timers never race to hide the same view.
        if (mCommonTimer != null) {
            mCommonTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The bound view can be null once the fragment's view has been released, so the
                // finish callback does nothing then.
                if (llySayHello == null)
                    return;
                hideSayHelloView();
                mCommonTimer.cancel();
            }
        };
        mCommonTimer = timer;
        mCommonTimer.start();
    }

    /**
     * mTimer drives the PK phase countdown text, mPopTimer hides the anchor pop view, and
     * mChangeBitrateTimer hides the bitrate hint; each is replaced by its own create method.
     */
    public CountDownTimer mTimer, mPopTimer, mChangeBitrateTimer;


    // 倒计时，结束后切换到 rlyRes02
    private void createTime(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                if(tvTime == null)
                    return;
                // One second is added before formatting, so with 4,500 ms left the text is built
                // from 5,500 ms; the shown second does not reach zero while time still remains.
                tvTime.setText(DateUtil.get2Duration(millisUntilFinished + 1000));
            }

            public void onFinish() {
                if(rlyRes02 == null)
                    return;

                // Switches the result area from the first panel to the second once the phase
                // countdown ends.
                rlyRes02.setVisibility(View.VISIBLE);
                rlyRes01.setVisibility(View.GONE);
                mTimer.cancel();
            }
        };
        mTimer = timer;
        mTimer.start();
    }

    // PK匹配中的倒计时
    private void createMatchTime(long time) {
        // Restarting the match timer drops the old deadline, so each call gives the full time
        // again.
        if (mSystemMatchCountDownTimer != null) {
            mSystemMatchCountDownTimer.cancel();
        }
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // A null view means the fragment's view is gone, so no toast is shown and no
                // cancel request is sent.
                if (mLivePkImg == null) {
                    return;
                }
                mSystemMatchCountDownTimer.cancel();
                FloatingApplication.getInstance().showToast("当前PK匹配人数较少，请稍后重试");

                // The flag is cleared before the cancel request so that the local state already
                // says not matching while the request is in flight.
                mIsMatching = false;
                pkMatchCancleRequest();
            }
        };
        mSystemMatchCountDownTimer = timer;
        mSystemMatchCountDownTimer.start();
    }

    private void createPopTimerTime(long time) {
        if (mPopTimer != null) {
            mPopTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Uses INVISIBLE rather than GONE, so the pop view keeps its space in the layout.
                if(rlyPopAnchorView != null)
                    rlyPopAnchorView.setVisibility(View.INVISIBLE);
                //取消
                mPopTimer.cancel();
            }
        };
        mPopTimer = timer;
        mPopTimer.start();
    }

    private void createChangeBitrateTime(long time) {
        // 提示切换码率的
        if (mChangeBitrateTimer != null) {
            mChangeBitrateTimer.cancel();
        }

        CountDownTimer timer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Same released-view guard as the other timers; the hint is hidden only while the
                // layout still exists.
                if (llyChangeBitrate == null)
                    return;
                hideChangeBitrate();
                mChangeBitrateTimer.cancel();
            }
        };
        mChangeBitrateTimer = timer;
        mChangeBitrateTimer.start();
    }

    /**
     * The two flags let a caller re-sync the score bar, the contributor lists, both or neither
     * once an active PK is detected. Participant names, avatars and follow state are refreshed on
     * every non-null response, whether or not this is a live-play screen.
     */
    private void fetchPKAnchorsInfo(boolean fetchContributionScore,boolean fetchContributionList) {
        mPKViewModel.fetchPKAnchorsInfo(getLiveId(),getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKAnchorsInfo pkAnchorsInfo = response.getData();
                if (pkAnchorsInfo != null) {
                    if (isLivePlay()) {
                        // PK状态判断 主播接受PK的时间+300s是挑战赛
                        // 挑战赛结束后180s为领奖时间
                        mPkId = pkAnchorsInfo.getPkId();
                        // The elapsed time l decides the phase: over 480,000 ms the PK is over;
                        // over 300,000 ms it is the reward phase with 480,000 − l left; over 0 it
                        // is the voting phase with 300,000 − l left. For example, l = 200,000
                        // gives voting with l1 = 100,000 ms, and l = 400,000 gives the reward
                        // phase with l1 = 80,000 ms.
                        long acceptTime = pkAnchorsInfo.getAcceptTime();
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = currentTimeMillis - acceptTime;
                        // 当前阶段剩余的时间
                        long l1 = 0;
                        // If l is zero or negative, no branch runs, so mPk keeps its previous
                        // value and l1 stays 0.
                        if (l > (8 * 60) * 1000) {
                            //PK结束
                            mPk = false;
                        } else if (l > (60 * 5) * 1000) {
                            //PK领取奖励
                            mPk = true;
                            l1 = (8 * 60) * 1000 - l;
                        } else if (l > 0) {
                            mPk = true;
                            l1 = 60 * 5 * 1000 - l;
                        }
                        if (mPk) {
                            //同步PK当前比分
                            if(fetchContributionScore)
                                fetchContributionScore(-1, false);
                            //同步贡献列表
                            if(fetchContributionList)
                                fetchContributionList(-1, false,3);
                        }

                        // Only the state string is used below; the state maps to the second
                        // argument of setPKView as PROCESS 0, SUMMARY 1, TIE 2, and any other
                        // state leaves the PK view untouched.
                        long inviteTime = pkAnchorsInfo.getInviteTime();
                        long rushTime = pkAnchorsInfo.getRushTime();
                        long winTime = pkAnchorsInfo.getWinTime();
                        String status = pkAnchorsInfo.getState();
                        switch (status) {
                            case "PROCESS":
                                //持续中的 投票pk中
                                setPKView(l1, 0);
                                break;
                            case "TIE":
                                //平局
                                setPKView(l1, 2);
                                break;
                            case "SUMMARY":
                                //领奖期间
                                setPKView(l1, 1);
                                break;
                        }
                    }

                    // 刷新匹配用户信息
                    PKMatch self = pkAnchorsInfo.getSelf();
                    if (self != null) {
                        UserBase user = self.getUser();
                        if (user != null) {
                            ImageLoader.loadCircle(getActivity(), user.getAvatar(), itemAudienceSimpleIvAvatarA,
                                    R.drawable.comm_head_round);
                            tvAnchorNameA.setText(user.getName());
                        }
                    }

                    PKMatch match = pkAnchorsInfo.getMatch();
                    if (match != null) {
                        UserBase user = match.getUser();
                        if (user != null) {
                            ImageLoader.loadCircle(getActivity(), user.getAvatar(), itemAudienceSimpleIvAvatarB,
                                    R.drawable.comm_head_round);
                            tvAnchorNameB.setText(user.getName());
                            tvName.setText(user.getName());
                            // Stores the opponent's uid so that followPKTAnchor follows the right
                            // person; it stays 0 until a match with a user has been loaded.
                            tAnchorId = user.getUid();
                        }

                        // 是否已经关注
                        if (match.isFollow()) {
                            // 已关注
                            ivPkFollow.setVisibility(View.GONE);
                            ivPkFollowed.setVisibility(View.VISIBLE);
                        } else {
                            ivPkFollow.setVisibility(View.VISIBLE);
                            ivPkFollowed.setVisibility(View.GONE);
                        }
                    }


                }
            }
        });
    }

    /**
     * Asks for page 0 with size 1 only to read the two totals for the progress bar; the liveId and
     * refreshUi arguments are not used here.
     */
    private void fetchContributionScore(long liveId,boolean refreshUi) {
        mPKViewModel.fetchPKContributionList(0,1,mPkId,getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKContributionList data = response.getData();
                if (data != null) {
                    setPkProgressView( data.getSelfScore(),data.getMatchScore());
                }
            }
        });
    }

    /**
     * The list view replaces the pre-battle layout: the VS anchor rows and the animated VS image
     * are hidden, and the two audience panels and the static VS icon are shown.
     */
    private void fetchContributionList(long liveId,boolean refreshUi,int size) {
        mPKViewModel.fetchPKContributionList(0, size, mPkId, getAnchorUid()).observe(this, response -> {
            if (response != null) {
                PKContributionList pkContributionList = response.getData();
                if (pkContributionList != null) {
                    llVsAnchorLeft.setVisibility(View.GONE);
                    llVsAnchorRight.setVisibility(View.GONE);
                    fbvPkVs.clearAnimation();
                    fbvPkVs.setVisibility(View.GONE);
                    flAudienceA.setVisibility(View.VISIBLE);
                    flAudienceB.setVisibility(View.VISIBLE);
                    ivPkVs.setVisibility(View.VISIBLE);
                    List<PKContribution> self = pkContributionList.getSelf();
                    List<PKContribution> match = pkContributionList.getMatch();
                    long selfScore = pkContributionList.getSelfScore();
                    long matchScore = pkContributionList.getMatchScore();
                    setPkProgressView(selfScore, matchScore);
                    long mvpUid = pkContributionList.getMvpUid();
                    // 1 when the own side is behind and 0 when it leads or ties, e.g. 10 vs 20
                    // gives 1 and 20 vs 20 gives 0; both adapters receive this flag with the MVP
                    // uid.
                    int selfPKMVPUid = selfScore < matchScore ? 1 : 0;
                    //设置mvp
                    if(mvpUid != 0){
                        vsAdapterTemp(self,ivAudienceAceA,true);
                        vsAdapterTemp(match,ivAudienceAceB,true);
                        mAudienceVSAdapterA.setMvpUid(mvpUid,selfPKMVPUid);
                        mAudienceVSAdapterB.setMvpUid(mvpUid,selfPKMVPUid);
                    }else{
                        //刷新数据
                        vsAdapterTemp(self,ivAudienceAceA,refreshUi);
                        vsAdapterTemp(match,ivAudienceAceB,refreshUi);
                        mAudienceVSAdapterA.setMvpUid(liveId,selfPKMVPUid);
                        mAudienceVSAdapterB.setMvpUid(liveId,selfPKMVPUid);
                    }
                    // The new data is set after setMvpUid, so the adapters already hold the MVP
                    // settings when they bind the rows.
                    mAudienceVSAdapterA.setNewData(self);
                    mAudienceVSAdapterB.setNewData(match);
                }
                // Records when the last contribution response arrived; it is updated even when the
                // response carries no data.
                currentMillis = System.currentTimeMillis();
            }
        });
    }

    public UserBase userBase;

    /**
     * A zero score on a side builds nothing for that side; a non-zero score is shown with a plus
     * sign, e.g. 50 becomes "+50", in the blue container for self and the red one for match.
     */
    private void dealwithFireUp(long selfScore,long matchScore){
        if(selfScore != 0){
            a_2.a_3 builder = new a_2.a_3(getActivity());
            builder.b = FloatingApplication.getInstance().getResources().getColor(R.color.pk_blue);
            builder.c = DensityUtil.sp2px(24);
            builder.e = "+" + selfScore;
            // The two sides use offsets of −33 dp and −30 dp, which is the only difference in
            // placement between them apart from colour and container.
            builder.f = DensityUtil.dp2px(-33);
            builder.g = DensityUtil.dp2px(20);
            a_2 fireNumView = builder.a();
            fireNumView.a();
            fireNumView.b(flBlueFireNumAdd);
        }
        if(matchScore != 0){
            a_2.a_3 builder = new a_2.a_3(getActivity());
            builder.b = FloatingApplication.getInstance().getResources().getColor(R.color.pk_red);
            builder.c = DensityUtil.sp2px(24);
            builder.e = "+" + matchScore;
            builder.f = DensityUtil.dp2px(-30);
            builder.g = DensityUtil.dp2px(20);
            a_2 fireNumView = builder.a();
            fireNumView.a();
            fireNumView.b(flRedFireNumAdd);
        }
    }

    public CountDownTimer mSystemMatchCountDownTimer;

    /**
     * Id of the current PK, set from fetchPKAnchorsInfo and used by both contribution queries; 0
     * before any PK data has arrived.
     */
    public long mPkId = 0;
    public long currentMillis = 0;

    /**
     * True while the elapsed time since acceptance is within the 8-minute window; it gates the
     * score and list sync.
     */
    public boolean mPk = false;
    /**
     * Cleared when the match countdown runs out.
     */
    public boolean mIsMatching = false;

    public PKViewModel mPKViewModel;

    // 红包的样式
    public RedPacketDialog mRedPacketDialog;
    public UserMoreDialog dialog;

    /**
     * The response is checked with succeed() and a null data guard before anything changes.
     */
    private void entryNewLiveRoom(boolean isStartLive, long uid) {
        mUserViewModel.fetchUserInfo(uid).observe(this, response -> {
            if (response.succeed()) {
                UserInfo userInfo = response.getData();
                if (userInfo != null) {
                    // 需要进入新的房间
                    if (isStartLive) {
                        // 重新打开新的直播房间
                        startNewLiveRoom(userInfo);
                    } else {
                        userBase = userInfo.getUserBase();

                        // The mount animation plays only when no app-wide user info was stored
                        // yet, i.e. on the first load; this check must come before setUserInfo
                        // below, which would otherwise make it always false.
                        if (FloatingApplication.getInstance().getUserInfo() == null) {
                            entryMount(userInfo);
                        }
                    }
                    // 设置个人
                    FloatingApplication.getInstance().setUserInfo(userInfo);
                }
            }
        });
    }

    // 进场动效
    private void entryMount(UserInfo userBase) {
        if (userBase == null) {
            return;
        }
        // 主播不展示自己进场的特效
        if (isAnchor) {
            return;
        }
        // 座驾的展示
        if (webpView != null) {
            // Posting with a 0 ms delay defers the animation to the view's message queue instead
            // of running it inside the observer callback.
            webpView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Copies only the car animation fields of the user into a LiveMount, the form
                    // that judgeMountShow takes.
                    LiveMount liveMount = new LiveMount();
                    liveMount.setCarAnimationType(userBase.getCarAnimationType());
                    liveMount.setCarAnimationUrl(userBase.getCarAnimationUrl());
                    liveMount.setWebpHeight(userBase.getWebpHeight());
                    liveMount.setWebpWidth(userBase.getWebpWidth());
                    liveMount.setWebpMillisecond(userBase.getWebpMillisecond());
                    webpView.judgeMountShow(liveMount, getActivity());
                }
            }, 0);
        }
    }

    // 获取所有的红包
    final void getAllLiveRedPacket() {
        if (!isShowRedPacket)
            return;

        mLiveViewModel.live(getLiveId()).observe(this, response -> {
            if (response.succeed()) {
                LiveRedPacketInfo liveRedPacketInfo = response.getData();
                if (liveRedPacketInfo != null) {
                    // Status 0 or 1 means an unclaimed packet exists; a retry is scheduled only
                    // for status 1 with a countdown that has already run out.
                    if (liveRedPacketInfo.getStatus() == 0 || liveRedPacketInfo.getStatus() == 1) {
                        // 说明还有红包没有领
                        if (liveRedPacketInfo.getStatus() == 1 && liveRedPacketInfo.getCountDown() + 1000 <= 1000) {
                            // 说明这个时候的倒计时过去了，稍后重新拉取
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getAllLiveRedPacket();
                                }
                            }, 1000 * 60 * 1 / 5);
                        }
                    } else {
                        // 其他状态，稍后重新拉取
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getAllLiveRedPacket();
                            }
                        }, 1000 * 60 * 1 / 5);
                    }
                }
                // 设置数据
                setRedPacketData(liveRedPacketInfo);
            }
        });
    }

    /**
     * Returns the room anchor's avatar, falls back to the logged-in user when there is no anchor,
     * and returns an empty string when neither exists.
     */
    private String getAnchorHead() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getAvatar();
            }
        } else {
            return mAnchor.getUserBase().getAvatar();
        }
        return "";
    }

    /**
     * Same fallback order as getAnchorHead, returning 0 when no user is available.
     */
    private long getAnchorShortUid() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getShortId();
            }
        } else {
            return mAnchor.getUserBase().getShortId();
        }
        return 0;
    }

    /**
     * Same fallback order, returning an empty string when no user is available.
     */
    private String getAnchorName() {
        if (mAnchor == null) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                return user.getName();
            }
        } else {
            return mAnchor.getUserBase().getName();
        }
        return "";
    }

    /**
     * Follows the anchor of this room; on failure only the server message is shown as a toast and
     * no state changes.
     */
    private void followAnchor() {
        // 加关注
        mRelationViewModel.follow(true, getAnchorUid(), getLiveId()).observe(this, response -> {
            if (response.succeed()) {
                liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
                mFollowed = true;
                mPubAdapter.setFollow(true);
                // 同时更新红包弹窗的关注状态
                if (mRedPacketDialog != null && mRedPacketDialog.isAdded()) {
                    mRedPacketDialog.setFollowStatus();
                }

                // The adapter is told the whole data set changed, so every row picks up the new
                // follow state.
                mPubAdapter.notifyDataSetChanged();

                // 未开启通知时提示打开推送
                if (!NotificationManagerCompat.from(mHost).areNotificationsEnabled()) {
                    // 弹窗
                    FollowSuccessDialog followSuccessDialog = new FollowSuccessDialog(getActivity(), getAnchorHead());
                    followSuccessDialog.setOnFollowOkListener(new FollowSuccessDialog.OnFollowOkListener() {
                        @Override
                        public void onOk() {
                            mcUserOpenPush(mHost);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                    followSuccessDialog.judgeShow();
                }
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Follows the PK opponent using tAnchorId from fetchPKAnchorsInfo; on success it flips the PK
     * follow icons to followed.
     */
    private void followPKTAnchor() {
        // 加关注
        mRelationViewModel.follow(true, tAnchorId).observe(this, response -> {
            if (response.succeed()) {
                ivPkFollowed.setVisibility(View.VISIBLE);
                ivPkFollow.setVisibility(View.GONE);
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

}
