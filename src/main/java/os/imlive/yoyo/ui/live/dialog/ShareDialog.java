/*
 * Bottom sheet offering four share targets for a live room. newInstance puts a ShareInfo and the
 * anchor uid into arguments, onCreate reads them back, and onCreateDialog builds a full-width,
 * undimmed dialog from the share layout. Tapping a target dismisses the sheet and opens
 * CommShareActivity with a numeric share type plus the same ShareInfo and anchor uid.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class ShareDialog extends BaseDialog {

    public Unbinder mUnbinder;

    /**
     * Captured in onCreate, which runs before onCreateDialog uses it as the context.
     */
    public FragmentActivity mHost;

    /**
     * Null if no arguments were given; passed on unchanged as an intent extra.
     */
    public ShareInfo shareInfo;
    public long anchorUid;

    public static ShareDialog newInstance(ShareInfo shareInfo, long anchorUid) {
        Bundle args = new Bundle();
        args.putParcelable("shareInfo", shareInfo);
        args.putLong("anchorUid", anchorUid);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mHost = getActivity();
        if (arguments != null) {
            shareInfo = arguments.getParcelable("shareInfo");
            anchorUid = arguments.getLong("anchorUid");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bound here because the dialog's content view is built here; the binding only attaches
        // click handlers.
        View view = View.inflate(mHost, R.layout.dialog_share, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mHost, R.style.BottomDialog);
        dialog.setContentView(view);
        // The sheet can be closed by tapping outside it or with back.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Full width, content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.BOTTOM);

        // Zero dim keeps the live view behind fully visible.
        window.setDimAmount(0f);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.share_wx_tv, R.id.share_pyq_tv, R.id.share_qq_tv, R.id.share_qz_tv})
    public void onClick(View view) {
        // Each view id maps to a fixed share type code, passed as the share_type extra.
        switch (view.getId()) {
            case R.id.share_wx_tv:
                goToShare(1);
                break;
            case R.id.share_pyq_tv:
                goToShare(2);
                break;
            case R.id.share_qq_tv:
                goToShare(4);
                break;
            case R.id.share_qz_tv:
                goToShare(5);
                break;
        }
    }

    private void goToShare(int shareType) {
        // The removal is committed asynchronously, so the fragment is still attached when
        // startActivity runs just after; the allowing-state-loss form avoids an exception after
        // the state is saved.
        dismissAllowingStateLoss();
        Intent intent = new Intent(mHost, CommShareActivity.class);
        intent.putExtra("share_type", shareType);
        intent.putExtra("anchorUid", anchorUid);
        intent.putExtra("shareInfo", shareInfo);
        startActivity(intent);
    }
}
