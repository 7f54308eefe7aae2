/*
 * Shows withdraw records on tab index 0 or income records on any other tab, for the points type
 * picked by the glamourType argument, and reports totals through TotalCountCallBackListener.
 * initVariables builds the adapter and view model, and initViews binds the views and issues the
 * first request, which pull-to-refresh repeats. Each request asks for offset 0 and limit 100, and
 * each response replaces the whole list, so there is no paging. Requests pass through
 * replaceIncomeLiveData so that only the newest LiveData keeps this fragment's observer.
 */
package os.imlive.yoyo.ui.me.income.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WithdrawIncomeInfo;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.me.income.adapter.WithdrawIncomeRecordAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.WithdrawModel;

public abstract class BaseIncomeRecordFragment extends LazyFragment {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fresh_layout)
    public SwipeRefreshLayout freshLayout;


    public Activity activity;
    public Unbinder mUnbinder;
    /**
     * glamourType 0 maps to SCORE, 1 to INVITESCORE and any other value to GUILDSCORE; a missing
     * argument leaves it at 0.
     */
    public int tabIndex, glamourType;
    public TotalCountCallBackListener totalCountCallBackListener;
    public WithdrawIncomeRecordAdapter withdrawIncomeRecordAdapter;
    public WithdrawModel withdrawModel;
    public EmptyView mEmptyView;
    /**
     * The latest request's LiveData, kept only so the next request can detach this fragment's
     * observers from it.
     */
    private LiveData<?> incomeLiveData;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_withdraw_income_record;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        tabIndex = getTabIndex();
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            glamourType = arguments.getInt("glamourType");
        }
        withdrawIncomeRecordAdapter = new WithdrawIncomeRecordAdapter(activity, tabIndex);
        // Only glamourType 2 puts the adapter in family mode, while requests use GUILDSCORE for
        // any value above 1.
        withdrawIncomeRecordAdapter.setFamily(glamourType == 2);
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);
    }

    @Override
    public void initViews(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        // The root view carries the tab index as an Integer tag, which
        // ExchangeTabAdapter.getItemPosition reads back as the page position.
        view.setTag(tabIndex);
        freshLayout.setOnRefreshListener(this::getData);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(withdrawIncomeRecordAdapter);
        mEmptyView = new EmptyView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyView.setTopMartin(DensityUtil.dp2px(90));
        // The empty view is attached to the adapter only when a response comes back with an empty
        // list.
        mEmptyView.setTips(tabIndex == 0 ? R.string.withdraw_record_empty : R.string.income_record_empty);
        mEmptyView.setRefreshVisible(false);
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public abstract int getTabIndex();

    private void getData() {
        if (tabIndex == 0) {
            getWithdrawRecord();
        } else {
            getIncomeRecord();
        }
    }


    /**
     * Fetches income records for the mapped type. For type 0 or 1 the total goes to
     * setTotalIncome, and for any other type the guild total goes to setTotalIncomeDouble.
     */
    private void getIncomeRecord() {
        String glType;
        if (glamourType == 0) {
            glType = "SCORE";
        } else if (glamourType == 1) {
            glType = "INVITESCORE";
        } else {
            glType = "GUILDSCORE";
        }
        // The observer is bound to the fragment lifecycle, not the view's, and the previous
        // request's observer is removed on every refresh.
        replaceIncomeLiveData(withdrawModel.fetchWithdrawIncomeList(0, 100, glType)).observe(this, response -> {
            // Stops the refresh spinner before checking the result, so a failed request also ends
            // it.
            freshLayout.setRefreshing(false);
            if (response.succeed()) {
                WithdrawIncomeInfo withdrawIncomeInfo = response.getData();
                if (glamourType == 0 || glamourType == 1) {
                    // totalCountCallBackListener is dereferenced without a check, so the listener
                    // must be set before the first successful response.
                    totalCountCallBackListener.setTotalIncome(withdrawIncomeInfo.getIncomeTotal());
                } else {
                    totalCountCallBackListener.setTotalIncomeDouble(withdrawIncomeInfo.getTotalGuildScore());
                }
                withdrawIncomeRecordAdapter.setNewData(withdrawIncomeInfo.getIncomeRecordList());
                if (withdrawIncomeInfo.getIncomeRecordList().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    withdrawIncomeRecordAdapter.setEmptyView(mEmptyView);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
                freshLayout.setRefreshing(false);
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Uses the same type mapping as getIncomeRecord, but fetches withdraw records and reports the
     * total through setTotalWithdraw for every type.
     */
    private void getWithdrawRecord() {
        String glType;
        if (glamourType == 0) {
            glType = "SCORE";
        } else if (glamourType == 1) {
            glType = "INVITESCORE";
        } else {
            glType = "GUILDSCORE";
        }
        replaceIncomeLiveData(withdrawModel.fetchWithdrawRecordList(0, 100, glType)).observe(this, response -> {
            freshLayout.setRefreshing(false);
            if (response.succeed()) {
                WithdrawIncomeInfo withdrawIncomeInfo = response.getData();
                totalCountCallBackListener.setTotalWithdraw(withdrawIncomeInfo.getWithdrawTotal());
                withdrawIncomeRecordAdapter.setNewData(withdrawIncomeInfo.getWithdrawRecordList());
                if (withdrawIncomeInfo.getWithdrawRecordList().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    withdrawIncomeRecordAdapter.setEmptyView(mEmptyView);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Without the detach, a refresh made while an earlier request is pending would leave two
     * observers, and the older response could arrive last and overwrite the newer list. Returns
     * its argument so the caller can chain observe.
     */
    private <T> LiveData<T> replaceIncomeLiveData(LiveData<T> liveData) {
        if (incomeLiveData != null) {
            incomeLiveData.removeObservers(this);
        }
        incomeLiveData = liveData;
        return liveData;
    }

    private void setEmptyViewLayoutParams(LinearLayoutCompat layout) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Must be called before the first request completes, because the response handlers call the
     * listener without a check.
     */
    public void setTotalCountCallBackListener(TotalCountCallBackListener totalCountCallBackListener) {
        this.totalCountCallBackListener = totalCountCallBackListener;
    }

    /**
     * Which method fires depends on tab and type: setTotalWithdraw on tab 0, setTotalIncome for
     * income of type 0 or 1, and setTotalIncomeDouble for income of any other type.
     */
    public interface TotalCountCallBackListener {
        void setTotalIncome(long totalIncome);
        void setTotalWithdraw(int totalWithdraw);

        void setTotalIncomeDouble(double totalIncome);
    }
}
