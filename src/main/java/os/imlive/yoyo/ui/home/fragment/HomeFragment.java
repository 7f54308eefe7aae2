/*
 * Shows a swipe-refreshable list of dynamics fetched through a view model, and sends Umeng events
 * for tab visits and reward taps. A full load (initDynamic) starts the spinner, fetches with 0 and
 * mLimit, and passes the response to parsingDynamicData. That method swaps the contents of mDatas,
 * the list the adapter was built on, and switches between the list and an empty view. Full loads
 * run on lazy load, on pull-to-refresh, on a successful return from the publish screen, and on
 * unhiding once data exists. Load-more fetches again and also replaces mDatas, using mCurrentCount
 * to decide when to stop.
 */
package os.imlive.yoyo.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.home.activity.PublishDynamicActivity;
import os.imlive.yoyo.ui.home.adapter.WonderfulDynamicAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;
import os.imlive.yoyo.util.EmptyUtil;
import os.imlive.yoyo.vm.DynamicViewModel;

/**
 * 首页
 */
public class HomeFragment extends LazyFragment implements
        SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * onActivityResult reloads only when this code comes back together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1000;
    @BindView(R.id.rv_wonderful_dynamic)
    public RecyclerView mWonderfulDynamicView;
    @BindView(R.id.srl_wonderful_dynamic)
    public MySwipeRefreshLayout mDynamicRefreshLayout;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public WonderfulDynamicAdapter mWonderfulDynamicAdapter;
    public DynamicViewModel mDynamicViewModel;

    /**
     * The adapter holds this same list object and it is never reassigned, so updates clear and
     * refill it in place.
     */
    public List<WonderfulDynamicModel> mDatas = new ArrayList<>();
    /**
     * Passed as the second argument of every fetch. It grows by one after each successful
     * non-empty full load and after each successful load-more.
     */
    public int mLimit = 100;
    public boolean loading;
    public EmptyView mEmptyView;
    public ViewGroup.LayoutParams layoutParams;
    public int mPageIndex = 0;
    public int mTotal = 0;
    public int mPageSize = 100;
    public boolean hasMore;
    /**
     * Adapter item count recorded after the last successful load-more; onLoadMoreRequested
     * compares it with mDatas.size() to decide whether to stop.
     */
    public int mCurrentCount = 0;
    public int mDelayed = 0;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        mDynamicViewModel = new ViewModelProvider(this).get(DynamicViewModel.class);
        // initRecyclerView dereferences this adapter, so it has to exist before initViews runs.
        mWonderfulDynamicAdapter = new WonderfulDynamicAdapter(mDatas, getActivity());
    }

    @Override
    public void initViews(View v) {
        mDynamicRefreshLayout.setOnRefreshListener(this);
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {
        initDynamic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                //刷新页面
                initDynamic();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends a Umeng event each time the fragment is reported visible to the user.
        if (isVisibleToUser) {
            pushClickHomeTab();
        }
    }

    /**
     * 加载动态
     */
    private void initDynamic() {
        // The spinner set here stays on until parsingDynamicData handles the response.
        mDynamicRefreshLayout.setRefreshing(true);
        // The observation is tied to this fragment as lifecycle owner, and each call registers a
        // new one.
        mDynamicViewModel.getDynamic(0, mLimit).observe(this, dynamicResponse -> {
            parsingDynamicData(dynamicResponse);
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //重新拉取新的数据
        initDynamic();
    }

    private void initRecyclerView() {
        mWonderfulDynamicView.setLayoutManager(new LinearLayoutManager(mActivity));
        mWonderfulDynamicView.addItemDecoration(new DividerItemDecoration(mActivity, OrientationHelper.VERTICAL));
        mWonderfulDynamicAdapter.setEmptyView(initEmptyView());
        mWonderfulDynamicAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        mWonderfulDynamicAdapter.setOnLoadMoreListener(this, mWonderfulDynamicView);
        mWonderfulDynamicView.setAdapter(mWonderfulDynamicAdapter);
        //设置打赏点击事件...
        mWonderfulDynamicAdapter.setOnRewardClickListener(new WonderfulDynamicAdapter.OnRewardClickListener() {
            @Override
            public void onRewardClick() {
                //友盟埋点:点击打赏
                pushClickMomentsReward();
            }

            @Override
            public void onSendClick() {
                //友盟埋点:完成打赏
                pushFinishMomentsReward();
            }
        });
    }

    private EmptyView initEmptyView() {
        mEmptyView = new EmptyView(mActivity);
        // The empty view fills the list area.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyView.setTips("还没有动态哦,赶紧发布一个吧!");
        mEmptyView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view's action calls showDialog instead of fetching again.
                showDialog();
            }
        });
        return mEmptyView;
    }

    /**
     * 解析数据并刷新
     */
    private void parsingDynamicData(BaseResponse<List<WonderfulDynamicModel>> dynamicResponse) {
        // Both the success and the failure branch clear the refresh spinner.
        if (dynamicResponse.succeed()) {
            // Pairs with the showDialog call from the empty-view tap.
            cancelDialog();
            mDynamicRefreshLayout.setRefreshing(false);
            List<WonderfulDynamicModel> dynamic = dynamicResponse.getData();
            if (EmptyUtil.isNotEmpty(dynamic)) {
                mWonderfulDynamicView.setVisibility(View.VISIBLE);
                mWonderfulDynamicAdapter.getEmptyView().setVisibility(View.GONE);
                // Replaces rather than appends: a load of 3 items over 5 existing ones leaves 3.
                if (mDatas.size() > 0) mDatas.clear();
                mDatas.addAll(dynamic);
                mWonderfulDynamicAdapter.notifyDataSetChanged();
                mLimit++;
            } else {
                // Empty data hides the list and shows the empty view, while mDatas keeps its
                // previous items and mLimit stays unchanged.
                mWonderfulDynamicView.setVisibility(View.GONE);
                mWonderfulDynamicAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the list, the empty view and mLimit all stay as they were.
            cancelDialog();
            mDynamicRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment becomes visible again, and only if data was loaded before.
        if (!hidden && EmptyUtil.isNotEmpty(mDatas)) {
            initDynamic();
        }
    }

    /**
     * 判断 RecyclerView 是否滑动到底部
     */
    public boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        } else {
            // Example: an extent of 800 plus an offset of 1200 gives 2000, and against a range of
            // 2000 this returns true; any smaller offset returns false.
            int count = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
            return count >= recyclerView.computeVerticalScrollRange();
        }
    }

    @OnClick
    public void onEdit() {
        //发布动态
        startActivityForResult(new Intent(getActivity(), PublishDynamicActivity.class), REQUEST_CODE);
    }

    @Override
    public void onLoadMoreRequested() {
        // With mDatas empty, 0 >= 0 ends load-more at once. With 5 items and mCurrentCount still
        // 0, a fetch runs; after it, mCurrentCount equals the adapter size, so the next request
        // ends load-more unless a full reload has grown mDatas past that count.
        if (mCurrentCount >= mDatas.size()) {
            mWonderfulDynamicAdapter.loadMoreEnd();
        } else {
            //加载更多...
            mDynamicViewModel.getDynamic(100, mLimit).observe(this, dynamicResponse -> {
                loadMore(dynamicResponse);
            });
        }
    }

    /**
     * 加载更多
     */
    private void loadMore(BaseResponse<List<WonderfulDynamicModel>> dynamicResponse) {
        if (dynamicResponse.succeed()) {
            List<WonderfulDynamicModel> dynamic = dynamicResponse.getData();
            if (EmptyUtil.isNotEmpty(dynamic)) {
                // As in the full load, the list is replaced rather than extended.
                if (mDatas.size() > 0) mDatas.clear();
                mDatas.addAll(dynamic);
                mWonderfulDynamicAdapter.setNewData(mDatas);
                mWonderfulDynamicAdapter.notifyDataSetChanged();
            }
            // Set even when the page is empty, so an empty successful page makes the next request
            // end load-more.
            mCurrentCount = mWonderfulDynamicAdapter.getData().size();
            mWonderfulDynamicAdapter.loadMoreComplete();
            mLimit++;
        } else {
            // Failure leaves mCurrentCount and mLimit untouched, so a retry sends the same
            // request.
            mWonderfulDynamicAdapter.loadMoreFail();
        }
    }

    private void pushClickHomeTab() {
        //点击次数
        String eventId = "home_tab_click_number";
        String eventName = "点击次数";
        // ParamUtils.mapOf builds the event attributes from the id and name; the two reward events
        // follow the same pattern.
        HashMap map = ParamUtils.mapOf(eventId, eventName);
        MobclickAgent.onEventObject(getActivity(), eventId, map);
    }

    private void pushClickMomentsReward() {
        String eventId = "click_moments_reward";
        String eventName = "点击打赏";
        HashMap map = ParamUtils.mapOf(eventId, eventName);
        MobclickAgent.onEventObject(getActivity(), eventId, map);
    }

    private void pushFinishMomentsReward() {
        String eventId = "finish_moments_reward";
        String eventName = "完成打赏";
        HashMap map = ParamUtils.mapOf(eventId, eventName);
        MobclickAgent.onEventObject(getActivity(), eventId, map);
    }
}
