/*
 * A dialog fragment that lists sign-in rewards and forwards a sign-in tap to a listener. onCreate
 * reads the SignListInfo from the "data" argument and always leaves mData non-null. onCreateDialog
 * then inflates and binds the layout, sizes the window and builds one tile per reward: the first
 * four go in the top row and the rest in the bottom row. The class also shows and hides a reusable
 * LoadingDialog, and it clears its bindings when the view is destroyed.
 */
package os.imlive.yoyo.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.CommonUtils;
import os.imlive.yoyo.util.DensityUtil;

public class SignInDialog extends BaseDialog {
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.tv_name)
    public AppCompatTextView tvAnchorName;
    @BindView(R.id.tv_desc)
    public AppCompatTextView tvContent;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAnchorHead;
    @BindView(R.id.tv_signup)
    public AppCompatTextView tv_signup;
    /**
     * Set from getActivity in onCreate, so it is non-null only while the fragment is attached.
     */
    public FragmentActivity context;
    public LoadingDialog mDialog;
    public Window mWindow;
    public Unbinder mUnbinder;
    public SignListInfo signListInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing bundle or key leaves signListInfo null, which later hides the header and
            // ignores sign-in taps.
            signListInfo = (SignListInfo) bundle.getSerializable("data");
        }

        if (signListInfo != null && signListInfo.getUserSignTaskList() != null) {
            // The fallback to an empty list means initViewData adds only the spacer tile when
            // there is no data.
            mData = signListInfo.getUserSignTaskList();
        } else {
            mData = new ArrayList<>();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_sign_in, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        mWindow = dialog.getWindow();
        // The window is 64 dp narrower than the screen. If dp2px(64) gives 192 px, a 1080 px
        // screen yields an 888 px wide dialog.
        int width = DensityUtil.getScreenWidth();
        width = width - DensityUtil.dp2px(64);
        mWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.CENTER);
        initView();
        return dialog;
    }

    private void initView() {

        initViewData();
    }

    public List<SignListInfo.SignItemInfo> mData;

    /**
     * 初始化数据
     */
    private void initViewData() {
        if (signListInfo != null) {
            tvContent.setText(signListInfo.getContent());
            tvAnchorName.setText(signListInfo.getName());
            ImageLoader.loadCircle(FloatingApplication.getInstance(), signListInfo.getAvatar(), ivAnchorHead);
        }
        if (mData != null) {
            // Each tile is added without layout params, so LinearLayout gives it its default
            // LinearLayout.LayoutParams and the cast below works. Width 0 with weight 1 splits the
            // row evenly.
            for (int i = 0; i < mData.size(); i++) {
                View item = getSignItemView(mData.get(i));
                if (i < 4) {
                    ll_top.addView(item);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                    layoutParams.setMarginEnd(DensityUtil.dp2px(10));
                    layoutParams.weight = 1;
                    layoutParams.height = DensityUtil.dp2px(90);
                    layoutParams.width = 0;
                } else {
                    ll_bottom.addView(item);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                    layoutParams.setMarginEnd(DensityUtil.dp2px(10f));
                    layoutParams.weight = 1;
                    layoutParams.height = DensityUtil.dp2px(90);
                    layoutParams.width = 0;
                }
            }
            // A transparent tile of equal weight is added to the bottom row. With 7 rewards, the
            // bottom row then has 4 cells like the top row, so the cells in both rows are the same
            // width.
            View rightView = new View(getActivity());
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, DensityUtil.dp2px(90));
            params.setMarginEnd(DensityUtil.dp2px(10));
            params.weight = 1;
            rightView.setLayoutParams(params);
            rightView.setBackgroundColor(FloatingApplication.getInstance().getResources().getColor(R.color.transparent));
            ll_bottom.addView(rightView);
        }
    }

    /**
     * 获取签到的item
     */
    private View getSignItemView(SignListInfo.SignItemInfo data) {
        View view = View.inflate(getActivity(), R.layout.layout_sign_item, null);
        AppCompatTextView tvNum = view.findViewById(R.id.tv_num);
        AppCompatImageView iv_image = view.findViewById(R.id.iv_image);
        AppCompatImageView iv_already_sign = view.findViewById(R.id.iv_already_sign);
        AppCompatTextView tv_day = view.findViewById(R.id.tv_day);
        // finishFlag 2 uses the alternative highlighted drawables and a white day label. Flag 1
        // fades the icon and count to 0.4 alpha and shows the signed mark. Any other value uses
        // the plain drawables at full alpha.
        if (data.getFinishFlag() == 2) {
            ParamUtils.setTextColorRes(R.color.white, tv_day);
            tv_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fb97e7_dp5));
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_ffadef_dp10));
            iv_image.setAlpha(1f);
            tvNum.setAlpha(1f);
            iv_already_sign.setVisibility(View.GONE);
        } else if (data.getFinishFlag() == 1) {//显示已签到标记
            ParamUtils.setTextColorRes(R.color.color_FE7AB5, tv_day);
            tv_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fed0f0_dp5));
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_fddff4_dp10));
            iv_image.setAlpha(.4f);
            tvNum.setAlpha(.4f);
            iv_already_sign.setVisibility(View.VISIBLE);
        } else {
            ParamUtils.setTextColorRes(R.color.color_FE7AB5, tv_day);
            tv_day.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_fed0f0_dp5));
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_sign_fddff4_dp10));
            iv_image.setAlpha(1f);
            tvNum.setAlpha(1f);
            iv_already_sign.setVisibility(View.GONE);
        }
        tv_day.setText(data.getName());
        tvNum.setText(data.getDescription());
        ImageLoader.load(FloatingApplication.getInstance(), data.getIcon(), iv_image);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 显示Dialog
     */
    public void showDialogWith(String message) {
        // The loading dialog is created once and reused on later calls.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            //可以用回退按键取消
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        // The isAdded check stops a second show while the dialog is already added, which the
        // FragmentManager would reject.
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(message));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    /**
     * 取消Dialog,并销毁
     */
    public void cancelDialog() {
        if (checkNormally()) {
            // Dismissing with allowed state loss avoids the exception a normal commit raises after
            // the activity has saved its state.
            mDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 检测activity正常
     */
    private boolean checkNormally() {
        // Requires the loading dialog to exist and be attached and the host activity to still be
        // running.
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listener, so the views are no longer
        // referenced after the view is destroyed.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @OnClick(R.id.tv_signup)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signup:
                if (CommonUtils.isMultipleClicks()) return;
                if (onSignInListener != null && signListInfo != null) {
                    // The tap is ignored if the dialog was opened without data.
                    onSignInListener.onSignIn(signListInfo.getLid());
                }
                break;
        }
    }

    public OnSignInListener onSignInListener;

    public void setOnSignInListener(OnSignInListener onSignInListener) {
        this.onSignInListener = onSignInListener;
    }

    public interface OnSignInListener {
        void onSignIn(int lid);
    }

}
