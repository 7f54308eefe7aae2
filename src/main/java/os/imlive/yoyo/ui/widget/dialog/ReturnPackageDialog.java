/*
 * Shows a full-screen dialog with a single image loaded from the URL passed as the "data"
 * argument. Views are bound with ButterKnife in onCreateDialog and released in onDestroyView.
 * Tapping the claim button records a Umeng event and closes the dialog, and tapping the outer
 * container only closes it. A separately held LoadingDialog can be shown with showDialogWith and
 * hidden with cancelDialog.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.HashMap;

import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.widget.LoadingDialog;

public class ReturnPackageDialog extends BaseDialog {

    public FragmentActivity context;
    public Window mWindow;
    public Unbinder mUnbinder;
    public LoadingDialog mDialog;
    /**
     * Image URL from the "data" argument; it stays null when the argument is missing.
     */
    public String url;

    @BindView(R.id.iv_img)
    public AppCompatImageView ivImg;

    public ReturnPackageDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle intent = getArguments();
        if (intent != null) {
            url = intent.getString("data");
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View contentView = View.inflate(getActivity(), R.layout.dialog_return_package, null);
        // Binding must come before initView, which reads ivImg.
        mUnbinder = ButterKnife.bind(this, contentView);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        mWindow = ParamUtils.initDialogWindow(dialog, contentView, true, true);
        // The window fills the screen and centers its content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mWindow.setGravity(Gravity.CENTER);
        initView();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {

        initViewData();
    }

    private void initViewData() {
        // With a null URL the image view keeps its layout default.
        if (url != null) {

            ImageLoader.loadRect(context, url, ivImg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_furl, R.id.lly_all_view})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // This case has no break, so after logging the event it falls through to dismiss.
            case R.id.btn_furl:
                pushClickRoomReturnGiftRecaive();
            case R.id.lly_all_view:
                dismiss();
                break;
        }

    }

    private void pushClickRoomReturnGiftRecaive() {
        // Records the event under id "room_return_gift_recaive" with a map that ParamUtils builds
        // from that id and a label.
        HashMap params = ParamUtils.mapOf("room_return_gift_recaive", "点击领取回归礼包按钮次数");
        MobclickAgent.onEventObject(getActivity(), "room_return_gift_recaive", params);
    }

    //loading 状态框
    public void showDialogWith(String hint) {
        // One LoadingDialog is created lazily and reused. The isAdded check stops a second add
        // while it is showing.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(hint));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    //关闭状态框
    public void cancelDialog() {
        // Does nothing unless the loading dialog exists, is added and the activity is not
        // finishing. dismissAllowingStateLoss also works after the activity has saved its state.
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

}
