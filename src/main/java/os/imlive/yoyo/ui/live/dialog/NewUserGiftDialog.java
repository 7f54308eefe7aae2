/*
 * Full-screen dialog that offers a gift package the user can buy. On each resume it fetches the
 * gift list through the activity-scoped LiveViewModel, shows the first item's image and HTML
 * title, and uses the item's status to pick between the buy button and the bought button. Tapping
 * buy records the item id in payId and opens BuyVipDialog with WeChat and Alipay options. The
 * chosen option requests a charge order from WalletViewModel, and handleCharge hands that order to
 * the native SDK or to a web payment page. When the user returns, the next refresh compares the
 * returned item with payId to decide whether the purchase went through.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.BeautyListInfo;
import os.imlive.yoyo.data.model.ChargeOrderInfo;
import os.imlive.yoyo.data.model.WeChatPayBean;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.me.info.dialog.BuyVipDialog;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.PayUtils;
import os.imlive.yoyo.util.PayWebUtils;
import os.imlive.yoyo.util.Rotate3DAnimation;
import os.imlive.yoyo.util.StringUtils;
import os.imlive.yoyo.vm.LiveViewModel;
import os.imlive.yoyo.vm.WalletViewModel;
import os.imlive.yoyo.util.DensityUtil;

public class NewUserGiftDialog extends BaseDialog {
    @BindView(R.id.lly_view)
    public LinearLayout llyView;
    @BindView(R.id.btn_recharge)
    public Button btnRecharge;
    @BindView(R.id.tv_msg)
    public AppCompatTextView tvMsg;
    @BindView(R.id.btn_recharge_buy)
    public SimpleDraweeView btnRechargeBuy;
    @BindView(R.id.iv_img)
    public AppCompatImageView ivImg;
    public List<BeautyListInfo> mData = new ArrayList<>();
    public FragmentActivity context;
    public Unbinder mUnbinder;
    public View view;
    public AnimatorSet as;
    public AnimatorSet animationSet;
    public Window mWindow;
    public RotateYAnimation animation;
    public BeautyListInfo info;
    public OnNewUserGiftListener onNewUserGiftListener;
    public LoadingDialog mDialog;
    public LiveViewModel mLiveViewModel;
    public WalletViewModel walletViewModel;
    /**
     * Set while a charge order request is in flight, so repeated taps create only one order;
     * handleCharge clears it.
     */
    public boolean loading;
    /**
     * Id of the item the user chose to buy, set in onViewClicked. It stays 0 until then, and later
     * list refreshes compare item ids against it.
     */
    public long payId;
    public BuyVipDialog buyVipDialog;
    public PayWebUtils payWebUtils;


    /**
     * True only when the loading dialog exists, is attached, and the host activity is not
     * finishing, so a dismiss never reaches a detached fragment or a dying activity.
     */
    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

    public void cancelDialog() {
        if (checkNormally()) {
            // dismissAllowingStateLoss still works after the activity has saved its state, where a
            // plain dismiss would throw.
            mDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateDialog and initView need this context for the Dialog and as the ViewModel owner,
        // so it has to be set before they run.
        context = getActivity();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.dialog_new_user_gift, null);
        // Hidden until the first gift list response arrives in getRechargeGiftData, so an unfilled
        // layout never appears.
        view.setVisibility(View.GONE);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        mWindow = dialog.getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mWindow.setGravity(Gravity.CENTER);
        initView();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and their click listeners; the null check covers the case where
        // binding never ran.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, which is how the dialog picks up a purchase after the user
        // comes back from the payment app or page.
        getRechargeGiftData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        // Scoped to the host activity, so these are the same instances that the activity and its
        // other fragments get.
        mLiveViewModel = new ViewModelProvider(context).get(LiveViewModel.class);
        walletViewModel = new ViewModelProvider(context).get(WalletViewModel.class);
        setAnimation();
        initBuyButton();
    }

    private void initBuyButton() {
        Uri mUri = Uri.parse("asset:///btn_recharge.webp");
        PipelineDraweeControllerBuilder mBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(mUri);
        // Sets auto-play on the builder before it is built; it must be set before build() to affect the
        // controller.
        mBuilder.setAutoPlayAnimations(true);
        AbstractDraweeController mDraweeController = mBuilder.build();
        btnRechargeBuy.setController(mDraweeController);
    }

    public void setOnNewUserGiftListener(OnNewUserGiftListener onNewUserGiftListener) {
        this.onNewUserGiftListener = onNewUserGiftListener;
    }

    /**
     * Flips the view on the Y axis from edge-on (90°) to facing the viewer (0°). RotateYAnimation1
     * runs the opposite direction.
     */
    public class RotateYAnimation extends Animation {
        public Camera camera = new Camera();
        public int centerX;
        public int centerY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            // Both pivot coordinates come from the width, so the pivot is the view's centre only
            // when the view is square.
            this.centerY = this.centerX = width / 2;

            //设置Interpolator
            this.setInterpolator(new OvershootInterpolator());
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // The angle is 90 - 90·t. At t 0 it is 90, at 0.5 it is 45, and at 1 it is 0. The
            // overshoot interpolator carries t briefly past 1, so the angle dips below 0 before it
            // settles.
            final Matrix matrix = t.getMatrix();

            //保存camera原始状态
            camera.save();
            //平移
            camera.setLocation(0, 0, 180);
            //Y轴旋转
            camera.rotateY(90 - 90 * interpolatedTime);
            //应用到matrix上
            camera.getMatrix(matrix);
            //恢复camera
            camera.restore();

            //调整中心点
            matrix.preTranslate(-centerX, -centerY);
            // preTranslate moves the pivot to the origin before the rotation and postTranslate
            // moves it back, so the view turns about (centerX, centerY) rather than its top-left
            // corner.
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Same setup as RotateYAnimation, but the angle is 90·t: it starts at 0 and ends at 90,
     * leaving the view edge-on.
     */
    public class RotateYAnimation1 extends Animation {
        public Camera camera = new Camera();
        public int centerX;
        public int centerY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            this.centerY = this.centerX = width / 2;

            //设置Interpolator
            this.setInterpolator(new OvershootInterpolator());
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();

            //保存camera原始状态
            camera.save();
            //平移
            camera.setLocation(0, 0, 180);
            //Y轴旋转
            camera.rotateY(90 * interpolatedTime);
            //应用到matrix上
            camera.getMatrix(matrix);
            //恢复camera
            camera.restore();

            //调整中心点
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Starts a 200 ms Y-axis rotation and returns it so the caller can attach a listener. The
     * pivot is the horizontal centre of the screen at the screen's bottom edge.
     */
    private Rotate3DAnimation rotateOnYCoordinate2(View viewToRotate, int fromDegree, int toDegree) {
        float centerX = DensityUtil.getScreenWidth() / 2.0F;
        float centerY = DensityUtil.getScreenHeight();
        Rotate3DAnimation rotateAnimation = new Rotate3DAnimation(fromDegree, toDegree, centerX, centerY, 0f, Rotate3DAnimation.ROTATE_Y_AXIS, true);
        rotateAnimation.setDuration(200);
        viewToRotate.startAnimation(rotateAnimation);
        return rotateAnimation;
    }

    /**
     * Same rotation and pivot as rotateOnYCoordinate2, but it lasts 300 ms and schedules
     * setAnimation when it ends.
     */
    private void rotateOnYCoordinate(View viewToRotate, int fromDegree, int toDegree) {
        float centerX = DensityUtil.getScreenWidth() / 2.0F;
        float centerY = DensityUtil.getScreenHeight();
        Rotate3DAnimation rotateAnimation = new Rotate3DAnimation(fromDegree, toDegree, centerX, centerY, 0f, Rotate3DAnimation.ROTATE_Y_AXIS, true);
        rotateAnimation.setDuration(300);
        viewToRotate.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With zero delay, a Handler on the current thread's Looper runs setAnimation on
                // the next loop pass, after this end callback has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setAnimation();
                    }
                }, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setAnimation() {
        Animation roateDirectionAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.light_animation_start);
        Animation circleAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.light_animation_end);
        LinearInterpolator lirInterpolator2 = new LinearInterpolator();
        roateDirectionAnimation.setInterpolator(lirInterpolator2);
        circleAnimation.setInterpolator(lirInterpolator2);
    }

    /**
     * When nothing is shown yet, the incoming item is taken. When an item is already shown, an
     * incoming item whose id equals payId replaces it. Any other id marks the shown item as bought
     * (status 1) and keeps it on screen. Example: payId 7, shown item 7, refresh returns item 9,
     * so item 7 stays and becomes status 1.
     */
    private void setRechargeGiftData(BeautyListInfo info) {
        if (this.info != null) {
            if (info.getId() == payId) {
                this.info = info;
            } else {
                this.info.setStatus(1);
                FloatingApplication.getInstance().showToast(getString(R.string.recharge_success));
            }
        } else {
            this.info = info;
        }
        ImageLoader.loadRect(context, this.info.getUrl(), ivImg);
        if (this.info != null) {
            // Status 1 shows the plain btnRecharge instead of the animated buy image; only the buy
            // image is wired to onViewClicked.
            if (this.info.getStatus() == 1) {
                btnRecharge.setVisibility(View.VISIBLE);
                btnRechargeBuy.setVisibility(View.GONE);
            } else {
                btnRecharge.setVisibility(View.GONE);
                btnRechargeBuy.setVisibility(View.VISIBLE);
            }
            // The check reads the title, and the text shown is the title, rendered as HTML.
            if (!TextUtils.isEmpty(this.info.getTitle())) {
                tvMsg.setText(Html.fromHtml(this.info.getTitle()));
            }
        }
    }

    /**
     * Returns true when no purchase is pending (payId 0 or less) or when the item is the one being
     * paid for. In that second case it also toasts success if the item is already at status 1. It
     * returns false only for a different item while a purchase is pending.
     */
    private boolean isExistId(BeautyListInfo info) {
        if (payId <= 0) {
            return true;
        }
        if (payId == info.getId()) {
            if (info.getStatus() == 1) {
                FloatingApplication.getInstance().showToast(getString(R.string.recharge_success));
            }
            return true;
        }
        return false;
    }

    private boolean isPaySuccess(BeautyListInfo info) {
        if (isExistId(info)) {
            return false;
        }
        if (payId == info.getId()) {
            this.info.setStatus(1);
            FloatingApplication.getInstance().showToast(getString(R.string.recharge_success));
            return true;
        }
        return false;
    }

    /**
     * Every response makes the view visible. A non-empty list sends its first item to
     * setRechargeGiftData. An empty list notifies the listener. Then, with nothing shown yet, the
     * server message is toasted and the dialog closes; otherwise the shown item is marked bought
     * and redisplayed. A failed response only toasts the message.
     */
    private void getRechargeGiftData() {
        mLiveViewModel.listBeauty().observe(this, response -> {
            if (response.succeed()) {
                List<BeautyListInfo> data = response.getData();
                view.setVisibility(View.VISIBLE);
                if (data != null && data.size() > 0) {
                    setRechargeGiftData(data.get(0));
                } else {
                    if (onNewUserGiftListener != null) {
                        onNewUserGiftListener.onGiftEmpty();
                    }
                    if (info == null) {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                        dismiss();
                    } else {
                        info.setStatus(1);
                        FloatingApplication.getInstance().showToast(getString(R.string.recharge_success));
                        setRechargeGiftData(info);
                    }
                }
            } else {
                view.setVisibility(View.VISIBLE);
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * BuyVipDialog is created once and reused. Each call passes fresh listeners that carry the
     * current item's codes and price.
     */
    private void showBuyVipDialog(String price, String wxCode, String aliCode) {
        if (buyVipDialog == null) {
            buyVipDialog = new BuyVipDialog(getActivity());
        }
        buyVipDialog.judgeShow(getAliClickListener(aliCode), getWxClickListener(wxCode), price);
    }

    /**
     * Type 2 selects the Alipay branch in handleCharge; type 1, below, selects WeChat.
     */
    private View.OnClickListener getAliClickListener(String type) {
        return v -> {
            buyVipDialog.dismiss();
            rechargePay(2, type);
        };
    }

    private View.OnClickListener getWxClickListener(String type) {
        return v -> {
            rechargePay(1, type);
            buyVipDialog.dismiss();
        };
    }

    private void rechargePay(int type, String code) {
        if (loading) {
            return;
        }
        loading = true;
        // The loading dialog stays up until handleCharge runs.
        showDialogWith(context.getString(R.string.loading_pay_info));
        // Observed with this dialog as owner, so the observer is removed when this dialog is
        // destroyed.
        walletViewModel.createCharge(code).observe(this, response -> handleCharge(response, type));
    }

    /**
     * The loading dialog and the loading flag are cleared first, so any response unblocks new
     * attempts. On success, an empty url means paying through the native SDK with WeChat params or
     * the Alipay sign. A non-empty url opens the web payment view, whose helper is created once
     * and then reused.
     */
    private void handleCharge(BaseResponse<ChargeOrderInfo> response, int type) {
        cancelDialog();
        loading = false;
        if (response.succeed()) {
            ChargeOrderInfo data = response.getData();
            String url = data.getUrl();
            if (payWebUtils == null) {
                payWebUtils = new PayWebUtils(getActivity());
            }

            if (type == 1) {
                if (TextUtils.isEmpty(url)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                    PayUtils.weiChatPayData(api, data.getWxpayParam());
                } else {
                    // The WeChat web path sets the order's referer before it loads the page.
                    payWebUtils.setPayReferer(data.getRefererUrl());
                    payWebUtils.showHtmlPayViewWX(url);
                }
            } else {
                if (TextUtils.isEmpty(url)) {
                    PayUtils.aliPayData(context, data.getSign(), new PayUtils.OnPaySuccessListener() {
                        @Override
                        public void onPaySuccess() {
                        }

                        @Override
                        public void onPayError() {
                        }
                    });
                } else {
                    payWebUtils.showHtmlPayView(url);
                }
            }
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    public void showDialogWith(String msg) {
        // Created once and reused, and made cancelable both as a fragment and through its own
        // enableCancelable switch.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        // Arguments are set only while the dialog is not attached, so a call made while it is
        // already showing keeps the earlier message.
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    @OnClick({R.id.btn_recharge_buy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only an item at status 0 starts a purchase. payId is recorded first so the onResume
            // refresh can match the returned item to it.
            case R.id.btn_recharge_buy:
                if (info.getStatus() == 0) {
                    payId = info.getId();
                    showBuyVipDialog(StringUtils.getMoney(info.getActivityPrice()), info.getWxCode(), info.getAliCode());
                    pushClickRoomNoviceGiftRecharge();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Sends a Umeng analytics event; the event id doubles as the map key, with a description as
     * the value.
     */
    private void pushClickRoomNoviceGiftRecharge() {
        String key = "room_novice_gift_recharge";
        String desc = "点击首充礼包充值按钮次数";
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, desc);
        MobclickAgent.onEventObject(context, key, map);
    }

    /**
     * Host callbacks; onGiftEmpty fires when the gift list comes back empty.
     */
    public interface OnNewUserGiftListener {
        void onWxPay(WeChatPayBean payBean);

        void onAliPay(String sign);

        void onGiftEmpty();
    }
}
