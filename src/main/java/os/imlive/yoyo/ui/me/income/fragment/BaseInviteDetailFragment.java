/*
 * Shows invites page by page, daily ones on tab index 0 and all-time ones on other tabs, with a
 * subclass supplying the tab index. getData(0) runs from initViews and on pull-to-refresh and
 * replaces the list, while stopping at the bottom of the list loads mPage + 1 and appends it. The
 * loading flag allows one request at a time, and hasMore stops paging once a page comes back
 * short. First-page responses also report the invite count through InviteCountCallBackListener.
 */
package os.imlive.yoyo.ui.me.income.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.InviteDetailInfo;
import os.imlive.yoyo.data.model.InviteDetailRecordInfo;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.me.income.adapter.InviteDetailAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.InviteModel;

public abstract class BaseInviteDetailFragment extends LazyFragment {

    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fresh_layout)
    public SwipeRefreshLayout freshLayout;

    public Activity activity;
    public Unbinder mUnbinder;
    public int tabIndex;
    /**
     * The last page that loaded successfully; a failed request leaves it unchanged, so the next
     * scroll retries the same page.
     */
    public int mPage;
    /**
     * Page size: page n starts at offset n * 20, so page 2 requests offset 40 with limit 20.
     */
    public int mLimit = 20;
    public InviteCountCallBackListener inviteCountCallBackListener;
    public InviteDetailAdapter inviteDetailAdapter;
    public InviteModel inviteModel;
    public EmptyView mEmptyView;
    /**
     * loading is true from a request's start until its response arrives; hasMore comes from the
     * size of the last page received.
     */
    public boolean hasMore, loading;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_withdraw_income_record;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        tabIndex = getTabIndex();
        activity = getActivity();
        inviteDetailAdapter = new InviteDetailAdapter();
        inviteModel = new ViewModelProvider(this).get(InviteModel.class);
    }

    public abstract int getTabIndex();

    @Override
    public void initViews(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        view.setTag(tabIndex);
        // A refresh made while a page request is in flight is ignored by getData, and the spinner
        // stops when that earlier response arrives.
        freshLayout.setOnRefreshListener(() -> getData(0));
        MyItemDecoration myItemDecoration = new MyItemDecoration(activity, LinearLayoutManager.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(activity, R.drawable.decoration_76);
        myItemDecoration.setDrawable(dividerDrawable);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(myItemDecoration);
        rv.setAdapter(inviteDetailAdapter);
        mEmptyView = new EmptyView(activity);
        setEmptyViewLayoutParams(mEmptyView);
        mEmptyView.setTopMartin(DensityUtil.dp2px(90));
        mEmptyView.setTips(tabIndex == 0 ? R.string.invite_today_empty : R.string.invite_total_empty);
        mEmptyView.setRefreshVisible(false);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Paging fires only once scrolling has stopped at the bottom, so a fling past
                    // the end triggers one request, not one per scroll event.
                    if (isBottom(rv) && !loading && hasMore) {
                        getData(mPage + 1);
                    }
                }
            }
        });

        getData(0);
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

    private boolean isBottom(@Nullable RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom test: visible extent plus scrolled offset reaches the total range. With extent
        // 800, offset 1200 and range 2000, the sum is 2000, which counts as the bottom.
        int scrollHeight = recyclerView.computeVerticalScrollExtent();
        int scrolledHeight = recyclerView.computeVerticalScrollOffset();
        int totalHeight = recyclerView.computeVerticalScrollRange();
        return (scrollHeight + scrolledHeight) >= totalHeight;
    }

    private void getData(int page) {
        // Drops the call while another request is pending, so pages can't be requested twice or
        // out of order.
        if (loading) return;
        loading = true;
        inviteModel.fetchInviteDetailList(page * mLimit, mLimit, getTabIndex() == 0 ? "DAILY" : "ALL")
                .observe(this, response -> {
                    freshLayout.setRefreshing(false);
                    loading = false;
                    if (response.succeed()) {
                        mPage = page;
                        handleInviteRequestSucceedResponse(page == 0, response.getData());
                    } else {
                        FloatingApplication.getInstance().showToast(response.getMsg());
                    }
                });
    }

    private void handleInviteRequestSucceedResponse(boolean isFirstPage, InviteDetailInfo inviteDetailInfo) {
        loading = false;
        List<InviteDetailRecordInfo> list = inviteDetailInfo.getInviteDetailRecordInfoList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // More pages are assumed only when more than 15 rows came back. With mLimit 20, a full
        // page sets hasMore, while a page of 15 or fewer ends paging.
        hasMore = list.size() > 15;
        if (isFirstPage) {
            // The count goes to setTodayCount or setTotalCount by tab, without a null check, so
            // the listener must be set before the first page loads.
            if (getTabIndex() == 0) {
                inviteCountCallBackListener.setTodayCount(inviteDetailInfo.getInviteCount());
            } else {
                inviteCountCallBackListener.setTotalCount(inviteDetailInfo.getInviteCount());
            }
            inviteDetailAdapter.setNewData(list);
            if (list.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                inviteDetailAdapter.setEmptyView(mEmptyView);
            }
        } else {
            // An empty later page leaves the list unchanged; hasMore is already false for it, so
            // no further pages are requested.
            if (!list.isEmpty()) {
                inviteDetailAdapter.addData(list);
                inviteDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Gives the empty view full width and wrapped height.
     */
    private void setEmptyViewLayoutParams(LinearLayoutCompat layout) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
    }

    public void setInviteCountCallBackListener(InviteCountCallBackListener inviteCountCallBackListener) {
        this.inviteCountCallBackListener = inviteCountCallBackListener;
    }

    public interface InviteCountCallBackListener {
        void setTodayCount(int inviteCount);

        void setTotalCount(int inviteCount);
    }
}
