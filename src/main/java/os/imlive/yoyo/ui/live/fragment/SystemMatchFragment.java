/*
 * The system-match tab of the PK dialog. It shows either a default panel with the two avatars and
 * a match button, or a matching panel with an animated indicator and a cancel button. Match and
 * cancel taps call PKViewModel, switch the panel on success, and post a SystemMatchEvent so other
 * components learn about the state change. A SystemMatchCancelEvent received on the main thread
 * also resets the panel. The fragment subscribes to EventBus in initVariables and unsubscribes in
 * onDestroy.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.event.SystemMatchCancelEvent;
import os.imlive.yoyo.data.model.event.SystemMatchEvent;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.vm.PKViewModel;

public class SystemMatchFragment extends BaseFragment {
    @BindView(R.id.fbv_pk_match_ing)
    public SimpleDraweeView fbvPkMatchIng;
    @BindView(R.id.ll_pk_icon)
    public LinearLayout llPkIcon;
    @BindView(R.id.iv_head_blue)
    public AppCompatImageView ivHeadBlue;
    @BindView(R.id.iv_head_red)
    public AppCompatImageView ivHeadRed;
    @BindView(R.id.iv_macth_pk)
    public AppCompatImageView ivMacthPk;
    @BindView(R.id.tv_match_tips1)
    public AppCompatTextView tvMatchTips1;
    @BindView(R.id.tv_match_tips2)
    public AppCompatTextView tvMatchTips2;
    @BindView(R.id.tv_match_tips3)
    public AppCompatTextView tvMatchTips3;
    @BindView(R.id.tv_match)
    public AppCompatTextView tvMatch;
    @BindView(R.id.rl_match_default)
    public RelativeLayout rlMatchDefault;
    @BindView(R.id.rl_match_cancle)
    public RelativeLayout rlMatchCancle;
    @BindView(R.id.rank_head_img)
    public AppCompatImageView rankHeadImg;
    @BindView(R.id.tv_cancle)
    public AppCompatTextView tvCancle;
    /**
     * These avatar URLs come from the arguments and are shown in the blue and red head views.
     */
    public String mAvatarA;
    public String mAvatarB;


    public View view;
    public boolean pkIng = false;
    /**
     * This flag is read from the arguments and decides which panel initViews shows first.
     */
    public boolean mIsMatching = false;
    public PKViewModel mPKViewModel;

    public static SystemMatchFragment newInstance(String avatarA, String avatarB, boolean isMatching) {
        SystemMatchFragment systemMatchFragment = new SystemMatchFragment();
        Bundle args = new Bundle();
        args.putString("avatarA", avatarA);
        args.putString("avatarB", avatarB);
        args.putBoolean("isMatching", isMatching);
        systemMatchFragment.setArguments(args);
        return systemMatchFragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_system_match;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroy. Both must stay, or events
        // would reach a destroyed fragment.
        EventBus.getDefault().register(this);
        mPKViewModel = new PKViewModel();
        Bundle args = getArguments();
        if (args != null) {
            mIsMatching = args.getBoolean("isMatching");
            mAvatarA = args.getString("avatarA");
            mAvatarB = args.getString("avatarB");
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(View view) {
        // The starting panel reflects whether a match was already running when the dialog opened.
        if (mIsMatching) {
            setMatchingView();
        } else {
            setMatchCancleView();
        }

        // Each avatar is drawn as a circle, with its own drawable used for the blue and red sides.
        ImageLoader.loadCircle(FloatingApplication.getInstance(), mAvatarA, ivHeadBlue, R.drawable.comm_head_round);
        ImageLoader.loadCircle(FloatingApplication.getInstance(), mAvatarB, ivHeadRed, R.drawable.icon_pk_head_red);
    }


    @OnClick({R.id.tv_cancle, R.id.tv_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                pkMatchCancle();
                break;
            case R.id.tv_match:
                pkMatch();
                break;
            default:
                break;
        }
    }

    private void pkMatch() {
        // The response is observed with this fragment as the lifecycle owner, so the callback runs
        // only while the fragment is active.
        mPKViewModel.pkMatch().observe(this, pkMatchResponse -> {
            if (pkMatchResponse.succeed()) {
                setMatchingView();
                long countdownSeconds = pkMatchResponse.getData().getCountdownSeconds();
                // The countdown arrives in seconds and is posted in milliseconds: for example, 15
                // seconds becomes 15 * 1000 = 15000.
                EventBus.getDefault().post(new SystemMatchEvent(true, countdownSeconds * 1000));
            } else {
                FloatingApplication.getInstance().showToast(pkMatchResponse.getMsg());
            }
        });
    }

    private void pkMatchCancle() {
        pkMatchCancleRequest();
    }

    private void pkMatchCancleRequest() {
        // The panel switches only when the server confirms the cancel. Otherwise the server
        // message is shown and the matching panel stays.
        mPKViewModel.pkMatchCancel().observe(this, pkMatchResponse -> {
            if (pkMatchResponse.succeed()) {
                setMatchCancleView();
                // A false flag with a zero duration tells subscribers that matching has stopped.
                EventBus.getDefault().post(new SystemMatchEvent(false, 0));
            } else {
                FloatingApplication.getInstance().showToast(pkMatchResponse.getMsg());
            }
        });
    }

    private void setMatchCancleView() {
        // This method is also reached from the event handler, so it checks that the panels are
        // bound before touching them.
        if (rlMatchDefault != null && rlMatchCancle != null) {
            rlMatchCancle.setVisibility(View.GONE);
            rlMatchDefault.setVisibility(View.VISIBLE);
        }
    }

    private void setMatchingView() {
        rlMatchCancle.setVisibility(View.VISIBLE);
        rlMatchDefault.setVisibility(View.GONE);
        // The matching indicator is an animated webp loaded from the app assets.
        Uri uri = Uri.parse("asset:///pk_matching.webp");
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(uri);
        // Sets auto-play on the controller builder before the controller is built.
        builder.setAutoPlayAnimations(true);
        AbstractDraweeController draweeController = builder.build();
        fbvPkMatchIng.setController(draweeController);
    }

    //收到取消匹配事件时恢复未匹配视图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancleMatchView(SystemMatchCancelEvent event) {
        setMatchCancleView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initVariables and stops further cancel
        // events reaching this fragment.
        EventBus.getDefault().unregister(this);
    }
}
