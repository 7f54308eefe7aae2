/*
 * Bottom sheet for beauty effects and a colour filter, backed by activity-scoped view models so
 * that choices outlive the dialog. Creating the dialog inflates and binds the layout, sizes the
 * window, builds the adapters and observers, and asks both view models to fetch data. The
 * observers push fetched beauties and filters into the adapters and restore the selected filter's
 * position, label and seek bar level. Filter taps, the seek bar and press-and-hold on the preview
 * image write the chosen filter back to the filter view model. The reset and more-settings buttons
 * open further dialogs.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.faceunity.ui.seekbar.DiscreteSeekBar;

import f.d.a.a.ParamUtils;
import effect.ui.entity.FilterItem;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.adapter.BeautyAdapter;
import os.imlive.yoyo.ui.live.adapter.FilterAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.BeautyViewModel;
import os.imlive.yoyo.vm.FilterViewModel;

/**
 * 美颜
 */
public class BeautySettingDialog extends BaseDialog {

    @BindView(R.id.beauty_setting_rv_beauty)
    public RecyclerView mBeautyRv;
    public BeautyViewModel mBeautyViewModel;
    public BeautyAdapter mBeautyAdapter;

    @BindView(R.id.beauty_setting_rv_filter)
    public RecyclerView mFilterRv;
    @BindView(R.id.beauty_setting_ll_filter)
    public FrameLayout mFilterLl;
    @BindView(R.id.beauty_setting_tv_filter)
    public AppCompatTextView mFilterTv;
    @BindView(R.id.beauty_setting_sb_filter)
    public DiscreteSeekBar mFilterSb;
    @BindView(R.id.beauty_setting_iv_preview)
    public AppCompatImageView mPreviewIv;
    public LinearLayoutManager mFilterLayoutManager;
    public FilterAdapter mFilterAdapter;
    /**
     * Currently chosen filter; null until the filters LiveData first delivers or a filter is
     * tapped.
     */
    public FilterItem mSelectFilter;
    /**
     * Filter strength from 0 to 1. It is kept apart from mSelectFilter.value so the preview touch
     * can zero that value and restore it on release.
     */
    public float mSelectFilterLevel;
    public FilterViewModel mFilterViewModel;

    public Unbinder mUnbinder;
    public FragmentActivity mHost;

    /**
     * Created on the first more-settings click and then reused; whether it is added decides if
     * beauty selection changes redraw the grid here.
     */
    public MoreBeautySettingDialog mMoreBeautySettingDialog;
    public CommDialog commDialog;
    public OnDismissListener onDismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.dialog_beauty_setting, null);
        // Binding must come before initViews, which dereferences the bound RecyclerViews and the
        // seek bar.
        mUnbinder = ButterKnife.bind(this, inflate);
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialogNoDim);
        Window window = ParamUtils.initDialogWindow(dialog, inflate, true, true);
        // Full width, 377 dp tall, anchored to the bottom with no dimming, so content behind the
        // sheet stays undarkened.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(377));
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0);

        // Variables first: initViews attaches the adapters and filter layout manager created here.
        initVariables();
        initViews();
        // Fetching comes last, after the observers that receive the results are registered.
        loadDatas();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment holds no view references once its view is
        // destroyed.
        if (mUnbinder != null) mUnbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    private void initVariables() {
        mHost = getActivity();
        initVariablesOfBeauty();
        initVariablesOfFilter();
    }

    private void initViews() {
        // Beauty options are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mHost, 2);
        DensityUtil.dp2px(20);
        mBeautyRv.setLayoutManager(gridLayoutManager);
        mBeautyRv.setAdapter(mBeautyAdapter);
        mFilterRv.setLayoutManager(mFilterLayoutManager);
        mFilterRv.setAdapter(mFilterAdapter);
        // Applies a stored level if a filter is already selected; otherwise nothing happens until
        // the filters observer runs.
        setFilterSeekBarProgress();
        mFilterSb.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Ignores programmatic changes such as setFilterSeekBarProgress, so restoring a
                // level does not write it back to the view model.
                if (!fromUser) return;
                // Maps progress to 0..1 relative to the bar minimum: with min 0, a value of 65
                // gives 0.65.
                mSelectFilterLevel = ((value - seekBar.getMin()) * 1.0f / 100);
                mSelectFilter.value = mSelectFilterLevel;
                mFilterViewModel.setSelectFilter(mSelectFilter);
            }
        });
    }

    private void loadDatas() {
        mBeautyViewModel.fetchPopularBeauties();
        mFilterViewModel.fetchFilters();
    }

    /**
     * 美颜相关变量
     */
    private void initVariablesOfBeauty() {
        // Scoped to the host activity, so the same instance and its selections survive this dialog
        // being dismissed and reopened.
        mBeautyViewModel = new ViewModelProvider(mHost).get(BeautyViewModel.class);
        mBeautyAdapter = new BeautyAdapter(mBeautyViewModel);
        mBeautyViewModel.getPopularBeautiesLiveData().observe(this, beauties -> {
            mBeautyAdapter.setNewData(beauties);
            mBeautyAdapter.notifyDataSetChanged();
        });
        // Redraws the grid for selection changes made while the more-settings dialog is added;
        // nothing happens if that dialog was never created.
        mBeautyViewModel.getSelectBeautyLiveData().observe(this, beauty -> {
            if (mMoreBeautySettingDialog == null) return;
            if (mMoreBeautySettingDialog.isAdded()) mBeautyAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 滤镜相关变量
     */
    private void initVariablesOfFilter() {
        mFilterAdapter = new FilterAdapter(mHost);
        mFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            onFilterChanged(position);
        });
        mFilterLayoutManager = new LinearLayoutManager(mHost, RecyclerView.HORIZONTAL, false);
        mFilterViewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);
        // Each delivery of the filter list restores the previous selection from the view model.
        // The null checks let this run while the bound views are absent.
        mFilterViewModel.getFiltersLiveData().observe(this, filters -> {
            mFilterAdapter.setNewData(filters);
            mFilterAdapter.notifyDataSetChanged();
            mSelectFilter = mFilterViewModel.getSelectFilter();
            int selectFilterPosition = mFilterViewModel.getSelectIndex();
            // Index 0 hides the strength panel; any other index shows it, labelled with the
            // filter's name.
            if (selectFilterPosition == 0) {
                if (mFilterLl != null) mFilterLl.setVisibility(View.INVISIBLE);
            } else {
                if (mFilterLl != null) {
                    mFilterLl.setVisibility(View.VISIBLE);
                    mFilterTv.setText(getString(mSelectFilter.getNameRes()));
                }
            }
            mFilterLayoutManager.scrollToPosition(selectFilterPosition);
            setFilterSeekBarProgress();
        });
    }

    /**
     * Copies the filter's stored value into mSelectFilterLevel and shows it on a 0..100 bar: a
     * value of 0.3 gives progress 30. Nothing happens until a filter is selected and the seek bar
     * is bound.
     */
    private void setFilterSeekBarProgress() {
        if (mSelectFilter != null && mFilterSb != null) {
            mSelectFilterLevel = mSelectFilter.value;
            mFilterSb.setMin(0);
            mFilterSb.setMax(100);
            mFilterSb.setProgress((int) (100 * mSelectFilterLevel));
        }
    }

    @OnTouch(R.id.beauty_setting_iv_preview)
    public void onPreviewTouch(View v, MotionEvent event) {
        // Holding the preview shows the picture at zero filter strength with beauty off; releasing
        // restores both. Other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSelectFilter.value = 0;
                mFilterViewModel.previewFilter(mSelectFilter);
                mBeautyViewModel.unBeauty(true);
                break;
            case MotionEvent.ACTION_UP:
                // Restores from mSelectFilterLevel because mSelectFilter.value was zeroed on
                // press.
                mSelectFilter.value = mSelectFilterLevel;
                mFilterViewModel.previewFilter(mSelectFilter);
                mBeautyViewModel.unBeauty(false);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.beauty_tv_reset, R.id.beauty_tv_more_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beauty_tv_reset:
                showResetConfirmDialog();
                break;
            case R.id.beauty_tv_more_setting:
                showMoreBeautySettingDialog();
                break;
        }
    }

    /**
     * Keeps exactly one item selected: every flag is cleared, then the tapped item is marked. The
     * strength panel and bar are updated, the list is redrawn and scrolled, and both the item and
     * its index are stored in the view model for the observer to restore later.
     */
    private void onFilterChanged(int position) {
        List<FilterItem> filterItems = mFilterAdapter.getData();
        for (FilterItem f : filterItems)
            f.selected = false;

        mSelectFilter = filterItems.get(position);
        mSelectFilter.selected = true;
        if (position == 0) {
            mFilterLl.setVisibility(View.INVISIBLE);
        } else {
            mFilterLl.setVisibility(View.VISIBLE);
            mFilterTv.setText(getString(mSelectFilter.nameRes));
        }
        // Runs after mSelectFilter changes, so the bar shows the newly chosen filter's own value.
        setFilterSeekBarProgress();
        mFilterAdapter.notifyDataSetChanged();
        mFilterLayoutManager.scrollToPosition(position);
        mFilterViewModel.setSelectFilter(mSelectFilter);
        mFilterViewModel.setSelectIndex(position);
    }

    private void resetBeauty() {
        mBeautyViewModel.resetBeauty();
    }

    private void resetFilter() {
        FilterItem selectFilter = mFilterAdapter.getData().get(3);
        selectFilter.value = 0.3f;
        onFilterChanged(3);
    }

    private void showMoreBeautySettingDialog() {
        if (mMoreBeautySettingDialog == null) mMoreBeautySettingDialog = new MoreBeautySettingDialog();
        // Stops a second show of the same instance while it is already added.
        if (mMoreBeautySettingDialog.isAdded()) return;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mMoreBeautySettingDialog.show(ft, "moreBeautySettingDialog");
    }

    private void showResetConfirmDialog() {
        // One confirmation dialog is created lazily and reused.
        if (commDialog == null) commDialog = new CommDialog(mHost);
        // The passed listener dismisses the prompt and then resets only the beauty settings
        // through the view model; filter state is left unchanged.
        commDialog.showDialogComm(view -> {
            commDialog.dismiss();
            resetBeauty();
        }, R.string.reset_beauty_confirm, null, R.string.cancel, R.string.sure, R.string.remind);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Lets the owner react after the dialog closes without handling the DialogInterface passed to
     * onDismiss.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
