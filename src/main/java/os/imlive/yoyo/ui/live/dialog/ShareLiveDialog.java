/*
 * Bottom share sheet for a live room. Besides the four share targets of ShareDialog, it can copy
 * the share link to the clipboard, and it loads the invite-reward record list. Arguments from
 * newInstance supply the ShareInfo and anchor uid, and onCreate also obtains an InviteModel scoped
 * to this dialog. onCreateDialog builds the undimmed bottom dialog, creates the reward adapter and
 * starts the fetch, whose result goes into the adapter or is shown as a toast.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.InviteRewardRecordInfo;
import os.imlive.yoyo.data.model.ShareInfo;
import os.imlive.yoyo.ui.CommShareActivity;
import os.imlive.yoyo.ui.live.adapter.InviteRewardAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.vm.InviteModel;

public class ShareLiveDialog extends BaseDialog {

    public Unbinder mUnbinder;

    public FragmentActivity mHost;

    public ShareInfo shareInfo;
    public long anchorUid;

    /**
     * Created in initView before getData, whose callback writes the fetched list into it.
     */
    public InviteRewardAdapter inviteRewardAdapter;
    /**
     * Scoped to this dialog through ViewModelProvider(this).
     */
    public InviteModel inviteModel;

    public static ShareLiveDialog newInstance(ShareInfo shareInfo, long anchorUid) {
        Bundle args = new Bundle();
        args.putParcelable("shareInfo", shareInfo);
        args.putLong("anchorUid", anchorUid);
        ShareLiveDialog fragment = new ShareLiveDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Must exist before onCreateDialog, which calls getData.
        inviteModel = new ViewModelProvider(this).get(InviteModel.class);
        mHost = getActivity();
        if (arguments != null) {
            shareInfo = arguments.getParcelable("shareInfo");
            anchorUid = arguments.getLong("anchorUid");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mHost, R.layout.dialog_share_live, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(mHost, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.BOTTOM);

        window.setDimAmount(0f);
        // initView must run before getData so the adapter exists when the response arrives.
        initView();
        getData();
        return dialog;
    }

    private void initView() {
        inviteRewardAdapter = new InviteRewardAdapter(mHost);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.share_wx_tv, R.id.share_pyq_tv, R.id.share_qq_tv, R.id.share_qz_tv, R.id.share_link_tv})
    public void onClick(View view) {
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
            case R.id.share_link_tv:
                // Unlike the share targets, copying keeps the sheet open; shareInfo must be
                // non-null here.
                copy(shareInfo.getShareLink());
                break;
        }
    }

    private void goToShare(int shareType) {
        dismissAllowingStateLoss();
        Intent intent = new Intent(mHost, CommShareActivity.class);
        intent.putExtra("share_type", shareType);
        intent.putExtra("anchorUid", anchorUid);
        intent.putExtra("shareInfo", shareInfo);
        startActivity(intent);
    }

    private void copy(String shareLink) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager)
                    mHost.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is "Label" and its text is the link.
            ClipData clipData = ClipData.newPlainText("Label", shareLink);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
            // Runs after setPrimaryClip; any exception inside the try skips the toast.
            FloatingApplication.getInstance().showToast(R.string.link_has_copy);
        } catch (Exception e) {
            // copying to the clipboard is best effort
        }
    }

    private void getData() {
        inviteModel.fetchInviteRewardList()
                .observe(this, response -> {
                    if (response.succeed()) {
                        List<InviteRewardRecordInfo> list = response.getData();
                        if (list == null) {
                            // Null data becomes an empty list, so the adapter always receives a
                            // list.
                            list = new ArrayList<>();
                        }
                        inviteRewardAdapter.setInviteRewardRecordInfoList(list);
                    } else {
                        // On failure only the server message is shown; the adapter keeps whatever
                        // it held.
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }
}
