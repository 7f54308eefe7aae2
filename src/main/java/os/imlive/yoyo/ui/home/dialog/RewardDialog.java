/*
 * Builds a bottom-anchored dialog listing reward records, and shows or hides it, through one
 * shared instance. initView must run before show, because show refreshes the adapter that initView
 * creates. Each initView replaces that adapter, so getAdapter and show act on the adapter from the
 * latest initView call.
 */
package os.imlive.yoyo.ui.home.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import os.imlive.framework.view.DialogView;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;
import os.imlive.yoyo.ui.home.adapter.RewardRecordAdapter;

public class RewardDialog {

    /**
     * The nested holder's field is set when that class is first initialized, so the instance is
     * created on the first call rather than when RewardDialog loads.
     */
    public static RewardDialog getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final RewardDialog INSTANCE = new RewardDialog();
    }

    private RewardDialog() {}

    public RewardRecordAdapter rewardRecordAdapter;

    public RewardRecordAdapter getAdapter() {
        return rewardRecordAdapter;
    }

    public void hide(DialogView dialogView) {
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
    }

    public DialogView initView(Context context,List<WonderfulDynamicModel.RewardRecordListBean> data) {
        DialogView dialogView = new DialogView(context, R.layout.dialog_reward, R.style.MyDialogStyle, Gravity.BOTTOM);
        RecyclerView rvDialogReward = (RecyclerView) dialogView.getView(R.id.rv_dialog_reward);
        rvDialogReward.setLayoutManager(new LinearLayoutManager(context));
        // Overwrites any adapter built for an earlier dialog.
        rewardRecordAdapter = new RewardRecordAdapter(data);
        rvDialogReward.setAdapter(rewardRecordAdapter);
        dialogView.setCanceledOnTouchOutside(true);
        dialogView.setCancelable(true);
        return dialogView;
    }

    public void show(DialogView dialogView) {
        if (dialogView != null) {
            // The list is refreshed even when the dialog is already visible; in that case it is
            // not shown again.
            rewardRecordAdapter.notifyDataSetChanged();
            if (!dialogView.isShowing()) {
                dialogView.show();
            }
        }
    }
}
