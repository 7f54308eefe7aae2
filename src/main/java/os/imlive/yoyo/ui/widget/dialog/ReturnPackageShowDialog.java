/*
 * Full-screen dialog fragment that shows the image of a ChatReturnPackage passed in its arguments
 * under the key "data". onCreate captures the host activity and the package. onCreateDialog then
 * inflates the layout, binds views with ButterKnife, sizes the window and loads the image, in that
 * order, because the image load needs both the bound ivImg and the package. A tap on
 * btn_to_live_furl hands the package's popo URL to an optional listener and dismisses. A tap on
 * lly_all_view only dismisses. A separate LoadingDialog can be shown and cancelled on the same
 * activity.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.chat.ChatReturnPackage;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.util.CommonUtils;

public class ReturnPackageShowDialog extends BaseDialog {
    @BindView(R.id.iv_img)
    public AppCompatImageView ivImg;
    /**
     * Null when no arguments were supplied or the key is absent, in which case no image is loaded.
     */
    public ChatReturnPackage mData;
    public LoadingDialog mDialog;
    /**
     * Captured in onCreate and used later to build the Dialog, load the image and reach the
     * fragment manager, so those steps rely on onCreate having run first.
     */
    public FragmentActivity context;
    public Window mWindow;
    /**
     * Created when views are bound in onCreateDialog and released in onDestroyView.
     */
    public Unbinder mUnbinder;
    public OnEnterDialogListener onEnterDialogListener;

    public ReturnPackageShowDialog() {

    }

    public void setOnEnterDialogListener(OnEnterDialogListener onEnterDialogListener) {
        this.onEnterDialogListener = onEnterDialogListener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = (ChatReturnPackage) bundle.getSerializable("data");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_show_return_package, null);
        // Binding must happen before initView, because initViewData writes the image into ivImg.
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        mWindow = ParamUtils.initDialogWindow(dialog, view, true, true);
        // The window returned by ParamUtils is then forced to fill the screen, with its content
        // centred.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setGravity(Gravity.CENTER);
        initView();
        return dialog;
    }

    private void initView() {
        initViewData();
    }

    private void initViewData() {
        // Without a package there is no photo URL, so the image view is left as inflated.
        if (null == mData) {
            return;
        }
        ImageLoader.loadRect(context, mData.getPhotoUrl(), ivImg);
    }

    /**
     * Creates the loading dialog lazily and then reuses it. If it is already added, the call does
     * nothing, so repeated calls never stack two copies. The content text is only applied when it
     * is actually shown.
     */
    public void showDialogWith(String content) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(content));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    public void cancelDialog() {
        // Dismisses only while the loading dialog is attached and the activity is not finishing.
        // dismissAllowingStateLoss also avoids an exception if state was already saved.
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder stays null if onCreateDialog never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private boolean checkNormally() {
        if (mDialog != null && mDialog.isAdded() && !context.isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_live_furl:
                // When CommonUtils reports a repeated click, the listener is not called and the
                // dialog stays open.
                if (CommonUtils.isMultipleClicks()) {
                    return;
                }
                if (onEnterDialogListener != null) {
                    onEnterDialogListener.clickEnterLive(mData.getPopoUrl());
                }
                dismiss();
                break;
            case R.id.lly_all_view:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the host to react to the enter button. It receives the value from the
     * package's getPopoUrl.
     */
    public interface OnEnterDialogListener {
        void clickEnterLive(String popoUrl);
    }
}
