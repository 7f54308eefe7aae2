/*
 * Shows a non-cancelable popup with a PK inviter's weekly win, loss and tie counts, name, avatar,
 * level, VIP and plum-flower badges and gender icon. The constructor inflates the layout, attaches
 * the caller's three click listeners, fills the views from the PKInviteInfo and starts a
 * NumCountTimer that writes into the timer text view. The timer gets this dialog as its
 * IPKUserInfoCallback, so its pkUserInfo call dismisses the dialog and then reaches the caller's
 * callback. The caller must call showDialogComm to put the inflated view into the window and show
 * it. Dismissing cancels the timer.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.IPKUserInfoCallback;
import os.imlive.yoyo.data.model.PKInviteInfo;
import os.imlive.yoyo.data.model.PKInviteUser;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.widget.NumCountTimer;
import os.imlive.yoyo.util.DensityUtil;

/**
 * pk对战userinfo显示框弹层
 */

public class PKUserInfoDialog extends Dialog implements IPKUserInfoCallback {

    /**
     * The constructor's context, used as the context for loading the badge icons.
     */
    public Context context;
    public ViewGroup mViewGroup = null;
    public NumCountTimer mNumCountTimer;
    public IPKUserInfoCallback mIPKUserInfoCallback;
    /**
     * The timer is started inside this constructor, so it is already running before showDialogComm
     * shows the dialog.
     */
    public PKUserInfoDialog(@NonNull Context context, PKInviteInfo pkInviteInfo,
                            View.OnClickListener coverListeenr,View.OnClickListener pkClickListener,View.OnClickListener anchorListener,
                            IPKUserInfoCallback ipkUserInfoCallback) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.mIPKUserInfoCallback = ipkUserInfoCallback;
        // Inflated with no parent, so the tree belongs to no window until showDialogComm sets it
        // as the content view.
        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_pk_user_info_dialog, null);
        mViewGroup.findViewById(R.id.tv_left).setOnClickListener(coverListeenr);
        mViewGroup.findViewById(R.id.tv_right).setOnClickListener(pkClickListener);
        mViewGroup.findViewById(R.id.iv_avatar).setOnClickListener(anchorListener);
        AppCompatTextView tvWeekVictory = mViewGroup.findViewById(R.id.tv_week_victory); //赢
        AppCompatTextView tvWeekDefeat = mViewGroup.findViewById(R.id.tv_week_defeat); //输
        AppCompatTextView tvWeekDraw = mViewGroup.findViewById(R.id.tv_week_draw); //平
        AppCompatTextView tvUserName = mViewGroup.findViewById(R.id.tv_username); //昵称
        AppCompatImageView ivAvatar = mViewGroup.findViewById(R.id.iv_avatar); //头像
        AppCompatTextView tvTimer = mViewGroup.findViewById(R.id.tv_timertask); //pk倒计时
        AppCompatImageView ivGender = mViewGroup.findViewById(R.id.iv_gender);
        AppCompatImageView ivLevel = mViewGroup.findViewById(R.id.iv_level);
        AppCompatImageView ivVipLevel = mViewGroup.findViewById(R.id.iv_vip);
        AppCompatImageView ivPlumFlower = mViewGroup.findViewById(R.id.iv_plum_flower);
        // Passing this dialog as the callback puts dismiss() ahead of the caller's callback
        // whenever the timer calls pkUserInfo.
        mNumCountTimer = new NumCountTimer(11000L,1000,tvTimer,"s",this);
        mNumCountTimer.start();
        // pkInviteInfo itself must not be null because it is dereferenced without a check. If the
        // invite user or its UserBase is null, the matching views keep their layout defaults.
        PKInviteUser pkInviteUser = pkInviteInfo.getPKInviteUser();
        if(pkInviteUser!=null){
            // Concatenating with an empty string hands setText text, so an int count such as 3
            // shows as "3" and is not looked up as a string resource id.
            tvWeekVictory.setText(""+pkInviteUser.getWins());
            tvWeekDefeat.setText(""+pkInviteUser.getLose());
            tvWeekDraw.setText(""+pkInviteUser.getTie());
            UserBase userBase = pkInviteUser.getUser();
            if(userBase!=null){
                tvUserName.setText(userBase.getName());
                //加载主播头像
                ImageLoader.loadCircle(FloatingApplication.getInstance(),userBase.getAvatar(),ivAvatar, R.drawable.comm_head_round);
                //加载主番级别
                if (userBase.getRichLabel() != null) {
                    int width = DensityUtil.dp2px(32);
                    int height = DensityUtil.dp2px(16);
                    ImageLoader.load(context, userBase.getRichLabel().getIconUrl(), ivLevel);
                    ivLevel.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a missing rich label takes no space in the
                    // row.
                    ivLevel.setVisibility(View.GONE);
                }
                if (userBase.getVipLabel() != null) {
                    //主播vip级别
                    ivVipLevel.setVisibility(View.VISIBLE);
                    int width = DensityUtil.dp2px(32);
                    int height = DensityUtil.dp2px(16);
                    ImageLoader.load(context, userBase.getVipLabel().getIconUrl(), ivVipLevel);
                } else {
                    ivVipLevel.setVisibility(View.GONE);
                }
                // The plum-flower tag string is itself the image URL; a null or empty tag hides
                // the icon.
                if (!TextUtils.isEmpty(userBase.getPlumFlowerTag())) {
                    //加载梅花
                    ivPlumFlower.setVisibility(View.VISIBLE);
                    int width = DensityUtil.dp2px(32);
                    int height = DensityUtil.dp2px(16);
                    ImageLoader.load(context, userBase.getPlumFlowerTag(), ivPlumFlower);
                } else {
                    ivPlumFlower.setVisibility(View.GONE);
                }
                ivGender.setVisibility(View.VISIBLE);
                // Only a gender string equal to "male" (Gender.male.name()) gets the man icon; any
                // other value, including null, gets the lady icon. Calling equals on the constant
                // keeps a null gender from throwing.
                ivGender.setImageResource(Gender.male.name().equals(userBase.getGender()) ? R.mipmap.man_icon : R.mipmap.lady_icon);
            }
        }
        // With both flags off, neither a tap outside nor the back key closes the popup, so it
        // closes only when code calls dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    //取消计时器
    public void dismiss(){
        super.dismiss();
        if(mNumCountTimer!=null){
            mNumCountTimer.cancel();
            mNumCountTimer = null;
        }
    }

    @Override
    public void pkUserInfo() {
        // dismiss runs first, so the popup and its timer are gone before the caller's callback
        // runs. mIPKUserInfoCallback must be non-null or this line throws after the dialog has
        // closed.
        dismiss();
        mIPKUserInfoCallback.pkUserInfo();
    }

    /**
     * If getWindow() returns null, nothing is shown.
     */
    public void showDialogComm() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            // Full screen width and content height.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.animation_fade;
            // Clearing the decor view's padding lets the content reach both screen edges.
            window.getDecorView().setPadding(0,0,0,0);
            window.setAttributes(params);
            show();
        }
    }

}
