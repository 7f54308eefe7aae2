/*
 * Shows a share screen that reads a channel code and content from the launching intent, starts at
 * most one share, and closes itself once a result arrives. onCreate saves the anchor uid and share
 * type in app preferences, registers for EventBus events and calls initHandler before choosing a
 * channel-specific method. Results come back two ways: EventBus events reach onEvent, and the
 * share callbacks post -2 (success) or -3 (failure, cancel, auth error) messages.
 * handleMessageInfo turns those messages into a toast, an optional success report and finish.
 */
package os.imlive.yoyo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import installsdk.referrer.api.model.InstallCallback;
import installsdk.referrer.api.model.InstallReferrer;

import lib.tencent.open.ResultHandler;
import lib.tencent.open.UiError;
import lib.tencent.open.UiListener;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.AuthInfo;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.share.ShareOperationInterface;
import os.imlive.yoyo.share.TencentQq;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.wxapi.WXEntryActivity;

public class CommShareActivity extends WXEntryActivity implements ShareOperationInterface {
    /**
     * Channel code from the intent: 1 to 5 pick a branch in onCreate, and the default -1 or any
     * other value closes the screen at once.
     */
    public int share_type;
    public ShareInfo shareInfo;
    /**
     * Obtained in initVariables and used only by shareSuccessRequest to report a completed share.
     */
    public LiveViewModel liveViewModel;
    public boolean miniProject;
    /**
     * Defaults to 0 when the intent lacks it; a stored value of 0 or less makes
     * shareSuccessRequest finish without reporting.
     */
    public long anchorUid;
    /**
     * Created only for types 4 and 5; the other branches leave it null.
     */
    public TencentQq tencentQq;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        liveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from turning off while this window is shown.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_common_share);
        // Tapping the root layout closes the screen, so the user can dismiss it without finishing
        // a share.
        findViewById(R.id.lly_main_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        share_type = getIntent().getIntExtra("share_type", -1);
        shareInfo = getIntent().getParcelableExtra("shareInfo");
        miniProject = getIntent().getBooleanExtra("miniProject", false);
        anchorUid = getIntent().getLongExtra("anchorUid", 0);
        // Saved to preferences because shareSuccessRequest reads these values from there rather
        // than from the fields, so it reports the most recent launch's uid and type.
        AppConfigSharedPreferences.setAppInfoLong(CommShareActivity.this, AppConfigSharedPreferences.ANCHOR_UID, anchorUid);
        AppConfigSharedPreferences.setAppInfoInt(CommShareActivity.this, AppConfigSharedPreferences.SHARE_TYPE, share_type);
        // Paired with the unregister in onDestroy; onEvent only receives events between the two
        // calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Called before any share starts, since the share callbacks below post their results
        // through the inherited handler.
        initHandler();
        referrersdk.client.fetch.ReferrerFetcher.fetchInstallReferrer(new InstallCallback() {
            @Override
            public void onInstall(InstallReferrer installReferrer) {
                installReferrer.toString();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // The range check sends every value outside 1 to 5 to finish, and type 3 also finishes
        // without sharing, so the switch default is never reached.
        if (share_type > 0 && share_type <= 5) {
            switch (share_type) {
                case 1:
                    shareWechat();
                    break;
                case 2:
                    sharePyq();
                    break;
                case 3:
                    finish();
                    break;
                case 4:
                    // The QQ helper is built only in the two QQ branches, each time with this
                    // activity passed as both arguments.
                    tencentQq = new TencentQq(CommShareActivity.this, CommShareActivity.this);
                    shareToQQ();
                    break;
                case 5:
                    tencentQq = new TencentQq(CommShareActivity.this, CommShareActivity.this);
                    shareToQzone();
                    break;
                default:
                    break;
            }
        } else {
            finish();
        }
    }

    /**
     * Same as shareWechat except that the task runs with true instead of false; an image-only
     * share uses the image task with the local-image flag, otherwise the link task also carries
     * miniProject and anchorUid.
     */
    private void sharePyq() {
        if (shareInfo.isOnlyImage()) {
            new WXEntryActivity.WechatShareTaskImage(shareInfo.getShareImage(), shareInfo.isLocalImg()).execute(true);
        } else {
            new WXEntryActivity.ShareTask(shareInfo.getShareTitle(), shareInfo.getShareLink(), shareInfo.getShareContent(), shareInfo.getShareImage(), miniProject, anchorUid).execute(true);
        }
    }

    /**
     * Image-only shares use the image method with false, where shareToQzone passes true; otherwise
     * the content, image, title and link are sent.
     */
    private void shareToQQ() {
        if (shareInfo.isOnlyImage()) {
            tencentQq.onClickShareToQQImage(shareInfo.getShareImage(), false);
        } else {
            tencentQq.onClickShareToQQ(shareInfo.getShareContent(), shareInfo.getShareImage(),
                    shareInfo.getShareTitle(), shareInfo.getShareLink());
        }
    }

    /**
     * Mirrors shareToQQ, but passes true to the image method and, for link shares, uses
     * onClickAddShareImage, which takes the title before the content.
     */
    private void shareToQzone() {
        if (shareInfo.isOnlyImage()) {
            tencentQq.onClickShareToQQImage(shareInfo.getShareImage(), true);
        } else {
            tencentQq.onClickAddShareImage(shareInfo.getShareTitle(), shareInfo.getShareContent(),
                    shareInfo.getShareImage(), shareInfo.getShareLink());
        }
    }

    private void shareWechat() {
        if (shareInfo.isOnlyImage()) {
            new WXEntryActivity.WechatShareTaskImage(shareInfo.getShareImage(), shareInfo.isLocalImg()).execute(false);
        } else {
            new WXEntryActivity.ShareTask(shareInfo.getShareTitle(), shareInfo.getShareLink(), shareInfo.getShareContent(), shareInfo.getShareImage(), miniProject, anchorUid).execute(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        if (event.getMessageEventCode() == 1) {
            if (event.getIndex() == 0) {
                shareSuccessRequest();
                FloatingApplication.getInstance().showToast(R.string.share_succeed);
            } else {
                finish();
            }
        }
    }

    /**
     * Reads the anchor uid and share type back from preferences. With a stored uid of 42 and type
     * 4 it calls shareSuccess(4, 42) and finishes when the LiveData delivers any response,
     * whatever its content; with uid 0 it finishes at once.
     */
    public void shareSuccessRequest() {
        if (AppConfigSharedPreferences.getAppInfoLong(CommShareActivity.this, AppConfigSharedPreferences.ANCHOR_UID, 0) > 0) {
            int share_type = AppConfigSharedPreferences.getAppInfoInt(CommShareActivity.this, AppConfigSharedPreferences.SHARE_TYPE, 0);
            long uid = AppConfigSharedPreferences.getAppInfoLong(CommShareActivity.this, AppConfigSharedPreferences.ANCHOR_UID, 0);
            liveViewModel.shareSuccess(share_type, uid).observe(CommShareActivity.this, new Observer<BaseResponse>() {
                @Override
                public void onChanged(BaseResponse baseResponse) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void handleMessageInfo(Message msg) {
        super.handleMessageInfo(msg);
        // -2 and -3 are the codes posted by the share callbacks below; the superclass has already
        // seen every message before this switch runs.
        switch (msg.what) {
            case -2:
                //分享成功
                FloatingApplication.getInstance().showToast(R.string.share_succeed);
                shareSuccessRequest();
                // Runs straight after the report request is issued, without waiting for its
                // response.
                finishActivity();
                break;
            case -3:
                // String.valueOf turns a null payload into the text "null" instead of throwing.
                String content = String.valueOf(msg.obj);
                FloatingApplication.getInstance().showToast(content);
                finishActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share and Qzone share request codes
        if (requestCode == 10103 || requestCode == 10104) {
            ResultHandler.handleActivityResult(requestCode, resultCode, data, new UiListener() {

                @Override
                public void onCancel() {
                    onShareCancel(getString(R.string.share_cancel), 0);
                }

                @Override
                public void onComplete(Object obj) {
                    onShareSuccess(obj, 0);
                }

                @Override
                public void onError(UiError error) {
                    // With a null errorMessage and error code 5 this builds "<share_failed
                    // text>:,errorCode:5", so the toast never shows "null"; which is 4 here and 0
                    // in the other two callbacks, but none of the callbacks read it.
                    onShareError(getString(R.string.share_failed) + ":" + (error.errorMessage == null ? "" : error.errorMessage) + ",errorCode:" + error.errorCode, 4);
                }
            });
        }
    }

    @Override
    public void setStatusBar(int theme, boolean isTransparent) {
        // Ignores both arguments and always applies the immersive status bar to this activity.
        XStatusBarHelper.immersiveStatusBar(CommShareActivity.this);
    }

    @Override
    public void onShareSuccess(Object response, int which) {
        // Posting through the handler sends every outcome through handleMessageInfo instead of
        // acting in the caller's context.
        handler.sendEmptyMessage(-2);
    }

    @Override
    public void onShareError(Object errorMessage, int which) {
        Message msg = new Message();
        msg.what = -3;
        msg.obj = errorMessage;
        handler.sendMessage(msg);
    }

    @Override
    public void onShareCancel(Object response, int which) {
        Message msg = new Message();
        msg.what = -3;
        msg.obj = response;
        handler.sendMessage(msg);
    }

    @Override
    public void onAuthBackActivity(AuthInfo authInfo, int which) {

    }

    @Override
    public void onAuthError(String errorMessage, int which) {
        Message msg = new Message();
        msg.what = -3;
        msg.obj = errorMessage;
        handler.sendMessage(msg);
    }


}
