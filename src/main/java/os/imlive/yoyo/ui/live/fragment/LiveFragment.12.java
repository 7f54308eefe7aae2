/*
 * A live-room screen that keeps the room's anchor, follow state and public chat list, and opens
 * the pop-ups shown over the room. Profile, gift, web page, rank, return-package and sign-in
 * dialogs are opened from here. Callbacks from the profile dialog write back into shared fields
 * such as mAnchor, mFollowed and mPubAdapter. The return-package and sign-in prompts are one-shot:
 * flags and data stored in app preferences decide whether to show them, and those values are
 * cleared right after. Chat messages either scroll the list or raise an unread counter. Countdowns
 * are started by posting a delayed message to a handler.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.im.payload.live.LiveGift;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.CountDownTimerType;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.adapter.PubAdapter;
import os.imlive.yoyo.ui.live.dialog.CommonWebViewDialog;
import os.imlive.yoyo.ui.live.dialog.PlumFlowerRankDialog;
import os.imlive.yoyo.ui.live.dialog.ProfileDialog;
import os.imlive.yoyo.ui.live.widget.GiftAnimationOperation;
import os.imlive.yoyo.ui.live.widget.WebpAnimationView;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentHalf;
import os.imlive.yoyo.ui.widget.SignInResultDialog;
import os.imlive.yoyo.ui.widget.TimerCountPK;
import os.imlive.yoyo.ui.widget.dialog.ReturnPackageDialog;
import os.imlive.yoyo.util.GsonTools;
import os.imlive.yoyo.vm.LiveViewModel;

public class LiveFragment extends BaseFragment {

    @BindView
    public AppCompatTextView pubUnreadTv;

    @BindView
    public AppCompatImageView liveFollowImg;

    @BindView
    public LinearLayout llyChangeBitrate;

    @BindView
    public WebpAnimationView webpView;
    // 聊天内容
    public String chatContent = "";
    /**
     * When true, each new chat message scrolls the list to the end; when false, messages are
     * counted in pubUnreadCount and the unread label is shown instead.
     */
    public boolean isBottom = true;

    public LiveViewModel mLiveViewModel;

    /**
     * Passed to every ProfileDialog so the profile can tell whether the viewer is the anchor.
     */
    public boolean isAnchor;

    /**
     * 关注状态
     */
    public boolean mFollowed;

    public Anchor mAnchor;

    public TimerCountPK mTimerCountPK;


    public CommonWebViewDialog activityDialog;
    /**
     * Zero means the bitrate change view has not been shown yet; showChangeBitrate sets it to 1
     * and nothing in this class resets it, so later calls do nothing.
     */
    public int showStatus;
    // 未读数量
    public int  pubUnreadCount;

    public PubAdapter mPubAdapter;


    /**
     * The dialog is built once, from the URL decoded as UTF-8, and then kept; when it already
     * exists it is dismissed first and then reused through judgeShow.
     */
    public void showActivityDialog(String url) {
        if (activityDialog != null) {
            activityDialog.dismiss();
        } else {
            try {
                url = URLDecoder.decode(url, "UTF-8");
                activityDialog = new CommonWebViewDialog(getActivity(), url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Decoding here also covers the reuse path, where the incoming url has not been decoded
        // yet.
        try {
            url = URLDecoder.decode(url, "UTF-8");
            activityDialog.judgeShow(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void showChangeBitrate() {
        // showStatus is set before the view is shown, so a second call made while this one runs
        // returns at once.
        if (llyChangeBitrate != null && showStatus == 0) {
            showStatus = 1;
            showChangeBitrateView(llyChangeBitrate, true);
            pushRoomDefinitionReceive();
        }
    }

    /**
     * 直接给主播送礼
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showGiftToAnchor() {
        // The gift is sent first; the half-screen message panel is closed afterwards only if one
        // was opened.
        sendGiftToAnchor();
        if (null != msgFragmentHalf) {
            msgFragmentHalf.dismiss();
        }
    }

    public ReturnPackageDialog returnPackageDialog;

    /**
     * 显示回归礼包对话框
     */
    public void showLiveReturnPackageDialog() {

        long userId = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.USER_ID, 0);
        boolean isShow = AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_RETURN_PACKAGE, false);
        String url = AppConfigSharedPreferences.getAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_URL, "");
        long loginTime = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_TIME, 0);
        long currentTime = System.currentTimeMillis();
        // Each check returns before the dialog is shown and before the stored values are cleared,
        // so a failed check leaves the package pending for a later call.
        if (!isShow) return;
        // The limit is one day in milliseconds: a saved time 23 hours old passes and one 25 hours
        // old returns. A saved time of 0 makes the difference the whole epoch time, which always
        // exceeds a day.
        if (currentTime - loginTime >= 1000 * 60 * 60 * 24) return;
        // The saved user id must match the current user, so a package saved for another account
        // stays hidden.
        if (getMyUid() != userId) return;
        if (TextUtils.isEmpty(url)) return;

        // Any earlier instance is dismissed and replaced, so the field holds only the newest
        // dialog.
        if (returnPackageDialog != null) {
            returnPackageDialog.dismiss();
        }
        returnPackageDialog = new ReturnPackageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data", url);
        returnPackageDialog.setArguments(bundle);
        returnPackageDialog.show(getChildFragmentManager(), "anchorMoreDialog");
        // 显示完成之后清空状态，避免再次显示
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.USER_ID, 0);
        AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_RETURN_PACKAGE, false);
        AppConfigSharedPreferences.setAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_URL, "");
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.RETURN_PACKAGE_TIME, 0);
    }

    public PlumFlowerRankDialog plumFlowerRankDiaolog;

    public void showPlumFlowerRankDiaolog() {
        // The rank page is opened for the current anchor uid; the field keeps the latest instance.
        plumFlowerRankDiaolog = PlumFlowerRankDialog.newInstance("https://m.live.example/pages/star.html",getAnchorUid());
        plumFlowerRankDiaolog.show(getChildFragmentManager(), "plumFlowerRankDialog ");
    }

    public void showProfileDialog(long uid) {
        // Uses the current live id as logId and marks the request as not coming from the gift hour
        // list.
        showProfileDialog(getLiveId(), false, uid);
    }

    private void showProfileDialog(long logId, boolean isFromGiftHourList, long uid) {
        ProfileDialog dialog = ProfileDialog.newInstance(logId, uid, isAnchor, getAnchorUid(), isFromGiftHourList);
        dialog.setProfileOperationClickListener(new ProfileDialog.ProfileOperationClickListener() {
            @Override
            public void isFollow(long followUid, boolean follow) {
                // Reported on every follow change, whichever user was followed.
                pushClickRoomFollow();
                if (mAnchor != null) {
                    // Compares with the uid the dialog was opened for, not followUid. Only when
                    // that user is the room's anchor are the icon, mFollowed, the adapter and the
                    // view model updated.
                    if (mAnchor.getUserBase().getUid() == uid) {
                        mAnchor.getRelation().setFollow(follow);
                        if (follow) {
                            liveFollowImg.setImageResource(R.drawable.icon_true_love_logo);
                        } else {
                            liveFollowImg.setImageResource(R.drawable.btn_follow_live_24);
                        }
                        mFollowed = follow;
                        mPubAdapter.setFollow(follow);
                        mLiveViewModel.setAnchorLiveData(mAnchor);
                    }
                }
            }

            @Override
            public void addContact(String content) {
                // chatContent is set before showLiveMsgDialog is called, so the content is in
                // place when that dialog opens.
                dialog.dismissAllowingStateLoss();
                chatContent = content;
                showLiveMsgDialog();
            }

            @Override
            public void openTrueLoveGroup() {
                getTrueLoveUrl();
            }

            /**
             * 亲送
             * @param userBase
             */
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void sendGift(UserBase userBase) {
                // The profile is closed with state loss allowed, so this still works if the
                // fragment state was already saved.
                dialog.dismissAllowingStateLoss();
                sendGiftToAnchor();
            }
        });
        dialog.show(getChildFragmentManager(), "profileDialog");
    }

    /**
     * Puts the anchor under "anchor" and a function code; the other factory puts a list and
     * position instead, so code reading the arguments must handle either set of keys.
     */
    public static LiveFragment newInstance(Anchor anchor, int function) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        bundle.putInt("function", function);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list is stored with putParcelableArrayList, so each Anchor must be Parcelable, as in the
     * single-anchor factory.
     */
    public static LiveFragment newInstance(Anchor anchor, ArrayList<Anchor> anchorList, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchor", anchor);
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("anchorList", anchorList);
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live;
    }

    private void addLiveMsg(PayloadWrapper msg, boolean join) {
        // The adapter gets the message before scrolling, so the scroll target includes it.
        mPubAdapter.addData(msg, join);
        if (isBottom) {
            scrollToBottom(false);
        } else {
            // Example: with isBottom false and two unread messages, a third one makes the label
            // read 3条 followed by the unread-message string.
            pubUnreadCount++;
            pubUnreadTv.setVisibility(View.VISIBLE);
            pubUnreadTv.setText(pubUnreadCount + "条" + getString(R.string.unread_msg));
        }
    }

    public GiftAnimationOperation giftAnimationOperation;

    /**
     * The standard animation plays when the helper is set. The webp animation plays too when the
     * gift has a webp URL, so one gift can trigger both.
     */
    private void onReceiveGift(LiveGift msg) {
        if (null != giftAnimationOperation) {
            giftAnimationOperation.showGiftAnimationSelf(msg);
        }

        if (!TextUtils.isEmpty(msg.getWebpUrl())) {
            webpView.judgeShow(msg, getActivity());
        }
    }


    public MsgFragmentHalf msgFragmentHalf;

    /**
     * 开始倒计时
     *
     * @param time
     */
    public void startCountdown(long time, int type) {
        // The running timer is cancelled and dropped before the new countdown is scheduled, so the
        // old one stops ticking.
        if (null != mTimerCountPK) {
            mTimerCountPK.cancel();
            mTimerCountPK = null;
        }
        // 填充数据，开始倒计时
        Message counddown = new Message();
        counddown.what = 105;
        counddown.obj = new CountDownTimerType(type, time);
        // Type and time go to commHandler in a CountDownTimerType, delivered after 1000 ms.
        commHandler.sendMessageDelayed(counddown, 1000);
    }

    public SignInResultDialog mSignInResultDialog;

    /**
     * 展示签到信息
     */
    public void showSignInResultDialog() {
        // 获取签到展示信息
        long userId = AppConfigSharedPreferences.getAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.YOUTH_MODE_USER_ID, 0);
        boolean isShow = AppConfigSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_SIGN_SHOW, false);
        String info = AppConfigSharedPreferences.getAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.SIGN_GIFT_DATA, "");
        // Uses the same one-shot pattern as the return package: the flag, a matching user id and
        // non-empty JSON are all required.
        if (!isShow) return;
        if (getMyUid() != userId) return;
        if (TextUtils.isEmpty(info)) return;
        // If parsing returns null no dialog is shown, but the stored values below are still
        // cleared, so the data is dropped.
        SignListInfo.SignResultInfo signResultInfo = GsonTools.fromJson(info, SignListInfo.SignResultInfo.class);
        if (signResultInfo != null) {
            if (mSignInResultDialog != null) {
                mSignInResultDialog.dismiss();
            }

            mSignInResultDialog = new SignInResultDialog();
            Bundle args = new Bundle();
            args.putSerializable("data", signResultInfo);
            mSignInResultDialog.setArguments(args);
            mSignInResultDialog.show(getChildFragmentManager(), "signInResultDialog");
        }
        // 显示完成之后清空状态，避免再次显示
        AppConfigSharedPreferences.setAppInfoLong(FloatingApplication.getInstance(), AppConfigSharedPreferences.YOUTH_MODE_USER_ID, 0);
        AppConfigSharedPreferences.setAppInfoBoolean(FloatingApplication.getInstance(), AppConfigSharedPreferences.IS_SIGN_SHOW, false);
        AppConfigSharedPreferences.setAppInfoString(FloatingApplication.getInstance(), AppConfigSharedPreferences.SIGN_GIFT_DATA, "");
    }

}
