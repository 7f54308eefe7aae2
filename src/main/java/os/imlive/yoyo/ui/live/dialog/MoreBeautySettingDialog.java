/*
 * Bottom panel showing beauty options in a two-column grid, backed by BeautyViewModel. onCreate
 * gets the view model from the host activity and subscribes to its beauty list. onCreateDialog
 * builds the panel, attaches the adapter and asks the view model to fetch; each list it then
 * publishes replaces the adapter's data. The close button dismisses the panel.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.d.a.a.ParamUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.adapter.BeautyAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.BeautyViewModel;

public class MoreBeautySettingDialog extends BaseDialog {
    @BindView(R.id.beauty_recyclerView)
    public RecyclerView mBeautyRv;
    public Unbinder mUnbinder;
    public BeautyAdapter mBeautyAdapter;
    public BeautyViewModel mBeautyViewModel;
    public FragmentActivity mHost;

    public MoreBeautySettingDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    private void initVariables() {
        mHost = getActivity();
        // Scoped to the host activity, so the activity and this panel share the same
        // BeautyViewModel and its list, and both survive reopening the panel; the adapter is
        // handed the view model as well.
        mBeautyViewModel = new ViewModelProvider(mHost).get(BeautyViewModel.class);
        mBeautyAdapter = new BeautyAdapter(mBeautyViewModel);
        // The list is observed with this dialog as owner, so the observer is removed when the
        // dialog is destroyed.
        mBeautyViewModel.getBeautiesLiveData().observe(this, beautyList -> {
            mBeautyAdapter.setNewData(beautyList);
            mBeautyAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_beauty_setting_more, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialogNoDim);
        Window window = ParamUtils.initDialogWindow(dialog, view, true, true);
        // Uses a fixed height from DensityUtil.dp2px(287) rather than wrapping its content, and
        // sets no dim, so the screen behind stays fully visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(287));
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
        initViews();
        loadDatas();
        return dialog;
    }

    private void initViews() {
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        int spacing = DensityUtil.dp2px(20);
        mBeautyRv.setLayoutManager(layoutManager);
        mBeautyRv.setAdapter(mBeautyAdapter);
    }

    private void loadDatas() {
        // Only starts the request; the rows arrive through the observer registered in
        // initVariables.
        mBeautyViewModel.fetchBeauties();
    }

    @OnClick(R.id.beauty_dialog_more_setting_close)
    public void onClose(View view) {
        // Allowing state loss lets the close tap dismiss the panel even after the activity has
        // saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
