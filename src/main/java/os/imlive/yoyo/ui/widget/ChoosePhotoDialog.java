/*
 * Bottom-sheet dialog with take-photo, from-album and cancel rows, where each tap is passed to a
 * listener set by the caller. The two enable flags are applied only when onCreateDialog builds the
 * dialog, so they must be set before it is shown. onDestroyView releases the view binding made in
 * onCreateDialog.
 */
package os.imlive.yoyo.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class ChoosePhotoDialog extends BaseDialog {

    @BindView(R.id.choose_photo_tv_take_photo)
    public AppCompatTextView mTakePhotoTv;
    @BindView(R.id.choose_photo_tv_from_album)
    public AppCompatTextView mFromAlbumTv;

    public Unbinder mUnbinder;
    /**
     * Defaults to showing both rows. They are read only in onCreateDialog, so changing them after
     * the dialog is built does not change the rows.
     */
    public boolean mEnableTakePhoto = true;
    public boolean mEnableChoosePhoto = true;
    /**
     * Each listener may be null, and a tap is then ignored. onClick never dismisses the dialog, so
     * a listener that should close it must do so itself.
     */
    public View.OnClickListener mTakePhotoListener;
    public View.OnClickListener mAlbumListener;
    public View.OnClickListener mCancelListener;

    public void enableTakePhoto(boolean enableTakePhoto) {
        mEnableTakePhoto = enableTakePhoto;
    }

    public void enableChoosePhoto(boolean enableChoosePhoto) {
        mEnableChoosePhoto = enableChoosePhoto;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_photo_tv_take_photo:
                if (mTakePhotoListener != null) {
                    mTakePhotoListener.onClick(view);
                }
                break;
            case R.id.choose_photo_tv_from_album:
                if (mAlbumListener != null) {
                    mAlbumListener.onClick(view);
                }
                break;
            case R.id.choose_photo_tv_cancel:
                if (mCancelListener != null) {
                    mCancelListener.onClick(view);
                }
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_choose_photo, null);
        // Binding must happen before the setVisibility calls below, which read the bound text
        // views.
        mUnbinder = ButterKnife.bind(this, view);
        // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet along
        // the bottom edge.
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        dialog.setContentView(view);
        // The back key and taps outside the sheet both dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        mTakePhotoTv.setVisibility(mEnableTakePhoto ? View.VISIBLE : View.GONE);
        mFromAlbumTv.setVisibility(mEnableChoosePhoto ? View.VISIBLE : View.GONE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateDialog never ran, so no binding exists to release.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void setTakePhotoListener(View.OnClickListener takePhotoListener) {
        mTakePhotoListener = takePhotoListener;
    }

    public void setAlbumListener(View.OnClickListener albumListener) {
        mAlbumListener = albumListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mCancelListener = cancelListener;
    }
}
