/*
 * Serves as the base for the app's screens: onCreate runs a fixed order of orientation hook,
 * status bar, layout, view binding, then the subclass's initVariables, initViews and loadData, and
 * registers the activity with the application, which onDestroy undoes. It also offers one reusable
 * loading dialog, cached lookups of the user's ids and token, and a weakly held Handler that
 * forwards messages to handleMessageInfo. Umeng analytics is told of each pause and resume. On
 * stop, a warning toast appears when AntiHijackingUtil.checkActivity fails. A say-hello notice
 * dialog closes itself after five seconds unless its button is tapped first.
 */
package os.imlive.yoyo.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.dialog.ShareRedPacketDialog;
import os.imlive.yoyo.ui.widget.ActivityHook;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.InviteShareDialog;
import os.imlive.yoyo.ui.widget.dialog.NoticeSayHelloDialog;
import os.imlive.yoyo.util.AntiHijackingUtil;
import os.imlive.yoyo.util.StatusBarUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "BaseActivity";

    public MyHandler handler;
    public LoadingDialog mDialog;
    public NoticeSayHelloDialog mSayHelloDialog;
    public CountDownTimer mTimer;
    public boolean isWhite;
    public InviteShareDialog inviteShareDialog;
    public ShareRedPacketDialog shareRedPacketDialog;

    /**
     * Holds the activity weakly, so a pending message doesn't keep it reachable; messages are
     * dropped once it is collected or while it is finishing.
     */
    public static class MyHandler extends Handler {

        public WeakReference<BaseActivity> baseActivity;

        public MyHandler(BaseActivity baseActivity) {
            this.baseActivity = new WeakReference<>(baseActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = baseActivity.get();
            super.handleMessage(msg);

            if (activity != null) {
                if (activity.isFinishing())
                    return;
                activity.handleMessageInfo(msg);
            }
        }
    }


    public Unbinder unbind;


    public abstract int getLayoutID();

    public abstract void initVariables(@Nullable Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void loadData();


    public void handleMessageInfo(Message msg) {
    }

    /**
     * Subclasses must call this before using handler, which stays null otherwise.
     */
    public void initHandler() {
        handler = new MyHandler(this);
    }

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        resetStatusColor();
        setStatusBar(getResources().getColor(R.color.white), true);
        // The layout must be set before ButterKnife.bind looks up views; the three hooks then run
        // in this order, so loadData can rely on fields from initVariables and views from
        // initViews.
        setContentView(getLayoutID());
        unbind = ButterKnife.bind(this);
        initVariables(savedInstanceState);
        initViews();
        loadData();
        FloatingApplication.getInstance().addActivity(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the say-hello timer so it can't fire after leaving the screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void resetStatusColor() {

    }

    @Override
    public void onDestroy() {
        // Removes the activity from the application's list first; the timer is cancelled last so
        // it can't touch the destroyed screen.
        FloatingApplication.getInstance().removeActivity(this);
        cancelDialog();
        super.onDestroy();
        if (unbind != null) {
            unbind.unbind();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean safe = AntiHijackingUtil.checkActivity(getApplicationContext());
        boolean home = AntiHijackingUtil.isHome(getApplicationContext());
        boolean reflectScreen = AntiHijackingUtil.isReflectScreen(getApplicationContext());
        Log.e("AntiHijacking", "safe = " + safe + ", isHome = " + home + ", isReflectScreen = " + reflectScreen);
        // A toast appears only when the check fails and neither isHome nor isReflectScreen is
        // true; in every other case the method only logs.
        if (!safe) {
            if (home || reflectScreen) {
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.activity_safe_warning, Toast.LENGTH_LONG).show();
        }
    }


    public void setStatusBar(@ColorInt int color, boolean white) {
        StatusBarUtil.setStatusBarMode(this, true, color, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Each of these getters loads through loadUserFromCache and returns 0 when no user can be
     * loaded.
     */
    public long getMyUid() {
        User user = loadUserFromCache();
        return user == null ? 0 : user.getUid();
    }


    public long getMyShortUid() {
        User user = loadUserFromCache();
        return user == null ? 0 : user.getShortId();
    }


    /**
     * Returns an empty string rather than null when there is no user, so callers such as
     * WebViewActivity.loadData append an empty token instead of the text null.
     */
    public String getMyToken() {
        User user = loadUserFromCache();
        return user == null ? "" : user.getToken();
    }


    public long getLiangNum() {
        User user = loadUserFromCache();
        return user == null ? 0 : user.getLiangNum();
    }


    /**
     * Reads the in-memory user first and falls back to UserRepo.load. A user found there is stored
     * in UserManager, so later calls skip the repository. When none is found, nothing is stored,
     * and each call tries the repository again.
     */
    private User loadUserFromCache() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            user = new UserRepo().load();
            if (user != null) {
                UserManager.getInstance().setUser(user);
            }
        }
        return user;
    }

    /**
     * True only while the dialog is attached and the activity isn't finishing, so cancel calls
     * never dismiss a dialog that isn't shown.
     */
    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded()
                && !isFinishing();
    }

    public void showDialog() {
        showDialogWith(R.string.loading);
    }

    public void showDialogWith(int msgResId) {
        showDialogWith(msgResId, true);
    }

    public void showDialogWith(int msgResId, boolean isCancel) {
        showDialogWith(getString(msgResId), isCancel);
    }

    public void showDialogWith(String msg) {
        showDialogWith(msg, true);
    }

    /**
     * One LoadingDialog is reused, so isCancel only applies on the first call that creates it. A
     * call while the dialog is already added does nothing, so the first message stays.
     */
    public void showDialogWith(String msg, boolean isCancel) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(isCancel);
            mDialog.enableCancelable(isCancel);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(getSupportFragmentManager(), TAG);
        }
    }

    public void cancelDialog() {
        if (checkNormally()) {
            // dismissAllowingStateLoss lets the dialog close even after the state has been saved,
            // where a plain dismiss would throw.
            mDialog.dismissAllowingStateLoss();
        }
    }

    public void cancelDialogWith(int msgResId) {
        cancelDialogWith(getString(msgResId));
    }

    public void cancelDialogWith(String msg) {
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }

        // The toast is shown whether or not a dialog was dismissed.
        FloatingApplication.getInstance().showToast(msg);
    }



    /**
     * Empty EventBus hook for subclasses to override; this class never registers with EventBus
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

    }


    /**
     * Replaces any open notice with a new one carrying msg and starts a 5000 ms auto-close timer.
     * Tapping the dialog's button logs an analytics event, opens msg's system URL through
     * PageRouter and stops the timer.
     */
    public void showNoticeSayHelloDialog(final YoYoChatMsg msg) {
        if (mSayHelloDialog != null) {
            mSayHelloDialog.dismiss();
        }
        mSayHelloDialog = new NoticeSayHelloDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", msg);
        mSayHelloDialog.setArguments(bundle);
        mSayHelloDialog.setOnCloseDialogListener(new NoticeSayHelloDialog.OnCloseDialogListener() {
            @Override
            public void clickCloseDialog() {
                pushClickHomeSayHelloPopup();
                PageRouter.jump(BaseActivity.this,msg.getSystemYoYoUrl());
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        });
        mSayHelloDialog.show(getSupportFragmentManager(), "anchorMoreDialog");
        createTime(5000);
    }

    private void createTime(long time) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Ticks every 1000 ms, but only onFinish acts: after time ms it dismisses the say-hello
        // dialog.
        mTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mSayHelloDialog != null) {
                    mSayHelloDialog.dismiss();
                }
                mTimer.cancel();
            }
        };
        mTimer.start();
    }

    /**
     * Sends a Umeng custom event whose single attribute uses the same key as the event id.
     */
    private void pushClickHomeSayHelloPopup() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("home_say_hello_popup", "点击打招呼弹框查看按钮次数");
        MobclickAgent.onEventObject(this, "home_say_hello_popup", map);
    }

    /**
     * Created on first use and then reused; InviteShareDialog.judgeShow decides whether it
     * actually appears.
     */
    public void showInviteDialog() {
        if (inviteShareDialog == null) {
            inviteShareDialog = new InviteShareDialog(this);
        }
        inviteShareDialog.judgeShow();
    }

    /**
     * The first call builds the dialog with an empty ShareInfo, 0 and source. Later calls replace
     * its whole argument bundle with one that holds only source under "type".
     */
    public void showShareRedPacketDialog(int source) {
        if (shareRedPacketDialog == null) {
            shareRedPacketDialog = ShareRedPacketDialog.newInstance(new ShareInfo(), 0, source);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", source);
            shareRedPacketDialog.setArguments(bundle);
        }
        shareRedPacketDialog.show(getSupportFragmentManager(), "shareLiveDialog");
    }
}
