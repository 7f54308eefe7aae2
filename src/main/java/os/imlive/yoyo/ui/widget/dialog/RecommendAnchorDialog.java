/*
 * Shows a recommended anchor's avatar, name and message from a ChatRecommendAnchor passed in the
 * "data" argument, and lets the user close it or ask to enter that anchor's live room. onCreate
 * reads the activity and the argument. onCreateDialog inflates the layout, binds views with
 * ButterKnife, makes the window cover the screen and fills the views, and onDestroyView releases
 * the binding. Entering the room is handed to OnRecommendAnchorListener with the data's popo URL.
 * A separately held LoadingDialog can be shown with showDialogWith and hidden with cancelDialog.
 */
package os.imlive.yoyo.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import f.d.a.a.ParamUtils;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.chat.ChatRecommendAnchor;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.util.CommonUtils;

public class RecommendAnchorDialog extends BaseDialog {

    /**
     * Captured in onCreate. It serves as the Dialog context, supplies the fragment manager for the
     * loading dialog and is checked with isFinishing.
     */
    public FragmentActivity context;
    public Window mWindow;
    public Unbinder mUnbinder;
    public LoadingDialog mDialog;
    @BindView(R.id.iv_anchor_head)
    public CircleImageView ivAnchorHead;
    @BindView(R.id.tv_anchor_name)
    public AppCompatTextView tvAnchorName;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvContent;
    /**
     * Stays null when the fragment has no arguments.
     */
    public ChatRecommendAnchor mData;

    public RecommendAnchorDialog.OnRecommendAnchorListener onRecommendAnchorListener;

    /**
     * The framework recreates fragments through a public no-arg constructor, so data is passed
     * through the arguments bundle rather than through constructor parameters.
     */
    public RecommendAnchorDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        Bundle intent = getArguments();
        if (intent != null) {
            // A value under "data" that is not a ChatRecommendAnchor makes this cast throw
            // ClassCastException.
            mData = (ChatRecommendAnchor) intent.getSerializable("data");
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View contentView = View.inflate(getActivity(), R.layout.dialog_recommend_anchor, null);
        // Binding has to happen before initView, because the view fields it fills are read there.
        // The Unbinder is kept so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, contentView);
        // Relies on onCreate having already set context, which the fragment lifecycle guarantees
        // before onCreateDialog.
        Dialog dialog = new Dialog(context, R.style.Dialog);
        mWindow = ParamUtils.initDialogWindow(dialog, contentView, false, false);
        // The window fills the screen in both directions and centers its content.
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
        // Without data the views keep their layout defaults.
        if (mData != null) {
            tvContent.setText(mData.getContent());
            tvAnchorName.setText(mData.getName());
            ImageLoader.load(FloatingApplication.getInstance(), mData.getUrl(), ivAnchorHead);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * lly_view is bound here but matches no case, so clicks on it do nothing.
     */
    @OnClick({R.id.iv_into_live, R.id.lly_view, R.id.iv_close})
    public void onViewClicked(View v) {

        switch (v.getId()) {

            case R.id.iv_close: //关闭

                dismiss();
                break;

            case R.id.iv_into_live: //跳转直播间

                // Returns early when CommonUtils reports the click as a repeat.
                if (CommonUtils.isMultipleClicks()) return;
                if (onRecommendAnchorListener != null) {
                    // The dialog is not dismissed here, so closing it is left to the listener.
                    // mData must be set, or getPopoUrl throws.
                    onRecommendAnchorListener.onInitLive(mData.getPopoUrl());
                }
                break;
        }

    }

    //loading 状态框
    public void showDialogWith(String hint) {
        // A single LoadingDialog is created once, made cancelable, and reused afterwards.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }
        // The isAdded check keeps repeated calls from adding the same fragment twice. The hint is
        // replaced through new arguments before each show.
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(hint));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

    //关闭状态框
    public void cancelDialog() {
        // Does nothing if the loading dialog was never created, is not added, or the activity is
        // finishing. dismissAllowingStateLoss still works after the activity has saved its state.
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    private boolean checkNormally() {
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

    /**
     * With no listener set, the enter-live button does nothing.
     */
    public void setOnRecommendAnchorListener(RecommendAnchorDialog.OnRecommendAnchorListener onRecommendAnchorListener) {
        this.onRecommendAnchorListener = onRecommendAnchorListener;
    }


    /**
     * Callback for entering the recommended anchor's live room.
     */
    public interface OnRecommendAnchorListener {

        /**
         * Called when the enter-live button is clicked.
         *
         * @param url the anchor's room url
         */
        void onInitLive(String url);

    }

}
