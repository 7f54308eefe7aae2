/*
 * Base screen for live rooms that plays PK effects (start banner, win, loss, tie and MVP) as
 * animated assets through Fresco and schedules their hiding or swapping through one Handler. Each
 * effect method shows a view, gives it an auto-playing controller and posts a delayed message
 * whose what code the handler maps to the next step. Views come from ButterKnife bindings and are
 * null after unbinding, so most steps check them first. The activity registers itself with the
 * application on create and removes itself on destroy.
 */
package os.imlive.yoyo.ui.live.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;

public class LiveBaseActivity extends BaseActivity {

    @BindView(R.id.fbv_pk_start_ing)
    public SimpleDraweeView fbvPkStartIng;

    @BindView(R.id.fbv_pk_tie)
    public SimpleDraweeView fbvPkTie;

    @BindView(R.id.fbv_pk_victory_1)
    public SimpleDraweeView fbvPkVictory1;

    @BindView(R.id.fbv_pk_defeat_1)
    public SimpleDraweeView fbvPkDefeat1;

    @BindView(R.id.fbv_pk_victory_2)
    public SimpleDraweeView fbvPkVictory2;

    @BindView(R.id.fbv_pk_defeat_2)
    public SimpleDraweeView fbvPkDefeat2;

    @BindView(R.id.fbv_pk_mvp)
    public SimpleDraweeView fbvPkMvp;

    @BindView(R.id.iv_mvp_icon)
    public AppCompatImageView ivMvpIcon;

    @BindView(R.id.tv_mvp_name)
    public AppCompatTextView tvMvpName;

    @BindView(R.id.fl_mvp)
    public FrameLayout flMvp;


    /**
     * Created in initVariables; every effect method posts to it without a null check, so that call
     * must come first.
     */
    public AgoraPageHandler mAgoraPageHandler;


    /**
     * Message codes posted to mAgoraPageHandler; its switch matches them by literal value, so
     * renumbering here must be mirrored there.
     */
    public final int PK_START_ANIM_DISAPPEAR = 100;
    public final int PK_MVP_ANIM_DISAPPEAR = 101;
    public final int PK_VICTORY1_ANIM_DISAPPEAR = 102;
    public final int PK_VICTORY2_ANIM_DISAPPEAR = 103;
    public final int PK_DEFEAT1_ANIM_DISAPPEAR = 104;
    public final int PK_DEFEAT2_ANIM_DISAPPEAR = 105;
    public final int PK_TIE_ANIM_DISAPPEAR = 106;
    public final int PK_MVP_ANIM_LOOP_DISAPPEAR = 107;
    public final int PK_DEFEAT1_ANIM_LOOP_DISAPPEAR = 108;
    public final int PK_DEFEAT2_ANIM_LOOP_DISAPPEAR = 109;

    // 按消息类型定时隐藏或切换PK动画
    public static class AgoraPageHandler extends Handler {
        /**
         * Holds the activity weakly so delayed messages still queued do not keep a closed screen
         * alive.
         */
        public WeakReference<LiveBaseActivity> activityWeakReference;

        /**
         * Private, yet reachable from the outer class, which creates it in initVariables.
         */
        private AgoraPageHandler(LiveBaseActivity liveActivity) {
            activityWeakReference = new WeakReference<>(liveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveBaseActivity liveActivity = activityWeakReference.get();
            // Delayed messages can arrive after the screen closes; they are dropped when the
            // activity is gone, finishing or destroyed.
            if (liveActivity == null || liveActivity.isFinishing() || liveActivity.isDestroyed()) {
                return;
            }

            switch (msg.what){
                case 100:
                    if (liveActivity.fbvPkStartIng != null){
                        liveActivity.fbvPkStartIng.setVisibility(View.GONE);
                    }
                    break;
                case 101:
                    // Swaps the one-shot MVP effect for its looping version.
                    liveActivity.initMVPLoopAnim();
                    break;
                case 104:
                    // Defeat steps hide the animated view, then 500 ms later codes 108 and 109
                    // show it again with the static defeat drawable. Example: setWinView at 0 ms
                    // runs the animation until 1350 ms and shows the static icon from about 1850
                    // ms.
                    if (liveActivity.fbvPkDefeat1 == null) return;
                    liveActivity.fbvPkDefeat1.clearAnimation();
                    liveActivity.fbvPkDefeat1.setVisibility(View.GONE);
                    sendEmptyMessageDelayed(108, 500);
                    break;
                case 105:
                    if (liveActivity.fbvPkDefeat2 == null) return;
                    liveActivity.fbvPkDefeat2.clearAnimation();
                    liveActivity.fbvPkDefeat2.setVisibility(View.GONE);
                    sendEmptyMessageDelayed(109, 500);
                    break;
                // Ends the MVP sequence by hiding the whole MVP frame, avatar and name included.
                case 107:
                    if (liveActivity.flMvp == null) return;
                    liveActivity.flMvp.setVisibility(View.GONE);
                    break;
                case 108:
                    if (liveActivity.fbvPkDefeat1 == null) return;
                    liveActivity.fbvPkDefeat1.setImageResource(R.drawable.icon_defeat);
                    liveActivity.fbvPkDefeat1.setVisibility(View.VISIBLE);
                    break;
                case 109:
                    if (liveActivity.fbvPkDefeat2 == null) return;
                    liveActivity.fbvPkDefeat2.setImageResource(R.drawable.icon_defeat);
                    liveActivity.fbvPkDefeat2.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Must run before any effect method is called.
        mAgoraPageHandler = new AgoraPageHandler(LiveBaseActivity.this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeLiveActivity in onDestroy; both calls need to stay matched.
        FloatingApplication.getInstance().addLiveActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatingApplication.getInstance().removeLiveActivity(this);
    }

    /**
     * Shows the start banner and hides it 1400 ms later through code 100.
     */
    public void initPKStartAnim(){
        if (fbvPkStartIng == null){
            return;
        }
        fbvPkStartIng.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse("asset:///pk_start.webp");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        fbvPkStartIng.setController(controller);
        mAgoraPageHandler.sendEmptyMessageDelayed(PK_START_ANIM_DISAPPEAR, 1400);
    }

    /**
     * One-shot MVP effect: 1350 ms later code 101 replaces it with the loop, which code 107 ends
     * 6750 ms after that, about 8100 ms in all.
     */
    public void initMVPAnim(){
        if (fbvPkMvp == null){
            return;
        }
        Uri uri = Uri.parse("asset:///mvp_motion.webp");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        fbvPkMvp.setController(controller);
        mAgoraPageHandler.sendEmptyMessageDelayed(PK_MVP_ANIM_DISAPPEAR, 1350);
    }

    /**
     * A null user shows nothing; otherwise the MVP frame appears, the effect starts, and name and
     * round avatar are filled in.
     */
    public void setMvpView(UserBase userBase){
        if (userBase == null){
            return;
        }
        flMvp.setVisibility(View.VISIBLE);
        initMVPAnim();
        tvMvpName.setText(userBase.getName());
        ImageLoader.loadCircle(LiveBaseActivity.this, userBase.getAvatar(),ivMvpIcon, R.drawable.comm_head_round);

    }

    private void initMVPLoopAnim(){
        if (fbvPkMvp == null){
            return;
        }
        // Clears any running view animation before the looping asset's controller replaces the
        // one-shot one.
        fbvPkMvp.clearAnimation();
        Uri uri = Uri.parse("asset:///mvp_loop.webp");
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        fbvPkMvp.setController(controller);
        mAgoraPageHandler.sendEmptyMessageDelayed(PK_MVP_ANIM_LOOP_DISAPPEAR, 6750);
    }


    /**
     * Shows the tie view and posts code 106 after 1350 ms.
     */
    public void setTieView(){
        fbvPkTie.setVisibility(View.VISIBLE);
        initResultAnim(fbvPkTie, "asset:///pingju_loop.webp", PK_TIE_ANIM_DISAPPEAR, true);
    }

    /**
     * Equal uids put victory on side 1 and defeat on side 2; otherwise the sides swap. Example:
     * targetUid 7 and uid 7 give victory1 and defeat2, so only code 105 later swaps in the static
     * defeat icon.
     */
    public void setWinView(long targetUid, long uid){
        if (targetUid == uid){
            fbvPkVictory1.setVisibility(View.VISIBLE);
            initResultAnim(fbvPkVictory1, "asset:///shengli_loop.webp", PK_VICTORY1_ANIM_DISAPPEAR, true);

            fbvPkDefeat2.setVisibility(View.VISIBLE);
            initResultAnim(fbvPkDefeat2, "asset:///shibai_motion.webp", PK_DEFEAT2_ANIM_DISAPPEAR, true);
        }else{
            fbvPkDefeat1.setVisibility(View.VISIBLE);
            initResultAnim(fbvPkDefeat1, "asset:///shibai_motion.webp", PK_DEFEAT1_ANIM_DISAPPEAR, true);

            fbvPkVictory2.setVisibility(View.VISIBLE);
            initResultAnim(fbvPkVictory2, "asset:///shengli_loop.webp", PK_VICTORY2_ANIM_DISAPPEAR, true);
        }
    }

    /**
     * Shared by the result effects: isAnim decides autoplay, and what is posted after a fixed 1350
     * ms. A null view or empty url returns before anything is posted.
     */
    private void initResultAnim(SimpleDraweeView view, String url, int what, boolean isAnim){
        if (view == null || TextUtils.isEmpty(url)){
            return;
        }
        Uri uri = Uri.parse(url);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(isAnim)
                .build();
        view.setController(controller);
        mAgoraPageHandler.sendEmptyMessageDelayed(what, 1350);
    }


    /**
     * Resets the effect views to hidden and, for the views it covers, clears running animations.
     */
    public void clearAnim(){
        if (fbvPkTie != null){
            fbvPkTie.clearAnimation();
            fbvPkTie.setVisibility(View.GONE);
        }
        if (fbvPkMvp != null){
            fbvPkMvp.clearAnimation();
        }
        if (flMvp != null){
            flMvp.setVisibility(View.GONE);
        }
        if (fbvPkVictory1 != null){
            fbvPkVictory1.clearAnimation();
            fbvPkVictory1.setVisibility(View.GONE);
        }
        if (fbvPkVictory2 != null){
            fbvPkVictory2.clearAnimation();
            fbvPkVictory2.setVisibility(View.GONE);
        }
        if (fbvPkDefeat1 != null){
            fbvPkDefeat1.clearAnimation();
            fbvPkDefeat1.setVisibility(View.GONE);
        }
        if (fbvPkDefeat2 != null){
            fbvPkDefeat2.clearAnimation();
            fbvPkDefeat2.setVisibility(View.GONE);
        }
        // Only the MVP and defeat codes are removed, so no hide or static-icon step from those
        // sequences reappears after the reset; other codes already queued still run.
        if (mAgoraPageHandler != null){
            mAgoraPageHandler.removeMessages(PK_MVP_ANIM_DISAPPEAR);
            mAgoraPageHandler.removeMessages(PK_MVP_ANIM_LOOP_DISAPPEAR);
            mAgoraPageHandler.removeMessages(PK_DEFEAT1_ANIM_DISAPPEAR);
            mAgoraPageHandler.removeMessages(PK_DEFEAT2_ANIM_DISAPPEAR);
            mAgoraPageHandler.removeMessages(PK_DEFEAT1_ANIM_LOOP_DISAPPEAR);
            mAgoraPageHandler.removeMessages(PK_DEFEAT2_ANIM_LOOP_DISAPPEAR);
        }
    }

}
