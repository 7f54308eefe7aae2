/*
 * Wraps the NetEase Yidun SDKs used at login: a captcha check, fetching the device's phone number
 * ahead of time, one-tap login on a custom dialog-style page, and closing that page. Each call
 * looks up the SDK object for an app id from AppConfig and passes the caller's listener through,
 * so results arrive only through those listeners. QuickLogineGetToken builds its custom views and
 * UI config before calling onePass, and quitActivity closes the page that flow opens.
 */
package os.imlive.yoyo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

import os.imlive.yoyo.R;
import os.imlive.yoyo.config.AppConfig;
import os.imlive.yoyo.ui.login.activity.LoginActivity;

public class CaptchaConfigurationUtils {
    /**
     * 易盾 验证码
     *
     * @param activity 页面
     * @param listener 结果回调
     */
    public static void CaptchaConfiguration(Activity activity, CaptchaListener listener) {
        // The listener is bound into the configuration, so captcha results are reported there.
        // validate starts the check right after init.
        CaptchaConfiguration captchaConfiguration = new CaptchaConfiguration.Builder().captchaId(AppConfig.YI_DUN_APP_ID).listener(listener).build(activity);
        Captcha.getInstance().init(captchaConfiguration).validate();
    }


    /**
     * 易盾 预取手机号
     *
     * @param activity 页面
     * @param listener 结果回调
     */
    public static void QuickLoginGetPhone(Activity activity, QuickLoginPreMobileListener listener) {
        // Only asks the SDK to fetch the number in advance; the outcome comes back through the
        // listener.
        QuickLogin.getInstance(activity, AppConfig.YI_DUN_LOGIN_APP_ID).prefetchMobileNumber(listener);
    }


    /**
     * 易盾 一键登录
     *
     * @param activity 页面
     * @param listener 结果回调
     */
    public static void QuickLogineGetToken(Activity activity, QuickLoginTokenListener listener, LoginActivity.OnOtherLoginListener loginListener) {
        QuickLogin mQuickLogin = QuickLogin.getInstance(activity, AppConfig.YI_DUN_LOGIN_APP_ID);

        //设置appicon
        Drawable logo = activity.getResources().getDrawable(R.drawable.login_small_logo);
        // The close button is 50 by 50 pixels with a 30 px top margin and a 50 px right margin.
        // All of these are raw pixel values, not dp.
        ImageView customCloseButton = new ImageView(activity);
        customCloseButton.setImageResource(R.drawable.icon_pk_close);
        customCloseButton.setScaleType(ImageView.ScaleType.FIT_XY);
        customCloseButton.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(50, 50);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL);
        closeParams.topMargin = 30 ;
        closeParams.rightMargin = 50 ;
        customCloseButton.setLayoutParams(closeParams);
        //添加其他登录方式
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px2(65));
        btnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(btnLayoutParams);

        AppCompatTextView otherBtn = relativeLayout.findViewById(R.id.tv_phone);
        otherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loginListener may be null, in which case tapping the other-login text does
                // nothing.
                if (loginListener != null) {
                    loginListener.clickOtherLogin();
                }
            }
        });

        // The background, button and check images are passed by their resource names as strings,
        // while the logo is passed as a Drawable.
        mQuickLogin.setUnifyUiConfig(new UnifyUiConfig.Builder()
                .setDialogMode(true, 360, 350, 0, 0, true)
                .setBackgroundImage("bg_top_white_14")
                .setLogoIconDrawable(logo)
                .setHideNavigation(false)
                .setNavigationTitle(" ")
                .setNavigationTitleColor(activity.getResources().getColor(R.color.white))
                .setHideNavigationBackIcon(true)
                .setLoginBtnText("确定登录")
                .setLoginBtnBackgroundRes("btn_comm_pink_25")
                .setLoginBtnHeight(50)
                .setLoginBtnWidth(280)
                .setLoginBtnTextColor(activity.getResources().getColor(R.color.white))
                .setSloganColor(activity.getResources().getColor(R.color.text_pink))
                .setLoginBtnTextSize(18)
                .setMaskNumberTopYOffset(105)
                .setLoginBtnBottomYOffset(90)
                //设置导航栏高度
                .setNavigationHeight(30)
                .setSloganTopYOffset(130)
                //选中图标
                .setCheckedImageName("sel_check")
                //未选中图标
                .setUnCheckedImageName("sel_nor")
                //隐私栏边距
                .setPrivacyMarginLeft(40)
                .setPrivacyMarginRight(40)
                .setPrivacyTextMarginLeft(5)
                //checkbox
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyTextGravityCenter(true)
                .setPrivacyTextColor(activity.getResources().getColor(R.color.color_8B8B8E))
                .setPrivacyProtocolColor(activity.getResources().getColor(R.color.text_pink))
                .setLogoHeight(92)
                .setLogoWidth(92)
                .setClickEventListener(new ClickEventListener() {

                    @Override
                    public void onClick(int viewType, int code) {

                    }
                })
                .addCustomView(relativeLayout, "relative", 0, null)
                .addCustomView(customCloseButton, "close_btn", 1, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        mQuickLogin.quitActivity();
                    }
                })
                .build(activity));

        // Called last, so the custom views and UI config are already set when the one-tap login
        // starts. The token or the failure reaches listener.
        mQuickLogin.onePass(listener);
    }

    /**
     * 退出
     */
    public static void quitActivity(Activity activity) {
        // Closes the one-tap login page for the same app id that was used to open it.
        QuickLogin quickLogin = QuickLogin.getInstance(activity,AppConfig.YI_DUN_LOGIN_APP_ID);
        quickLogin.quitActivity();
    }
}
