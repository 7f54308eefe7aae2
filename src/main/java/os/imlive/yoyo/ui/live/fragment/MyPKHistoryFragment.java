/*
 * Shows a paged list of PK records for one live room, with today's and this week's win, loss and
 * draw counts above it. initVariables reads the arguments from newInstance, then initViews binds
 * the views, wires pull-to-refresh and scroll-to-bottom paging, and asks for page 0. Each request
 * goes through PKViewModel, and its result comes back to handleResponse, which fills the counters
 * and either replaces or extends the adapter's list. The loading flag and mPage are shared between
 * the request and response paths: loading blocks overlapping requests, and mPage only moves after
 * a successful response.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Grade;
import os.imlive.yoyo.data.model.PKHistroy;
import os.imlive.yoyo.data.model.PKHistroyList;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.live.adapter.PKHistroyListAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.PKViewModel;

//我的直播间，pk历史
public class MyPKHistoryFragment extends LazyFragment {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public Activity activity;
    @BindView(R.id.fresh_layout)
    public SwipeRefreshLayout freshLayout;

    @BindView(R.id.tv_week_victory)
    public AppCompatTextView tvWeekVictory;
    @BindView(R.id.tv_week_defeat)
    public AppCompatTextView tvWeekDefeat;
    @BindView(R.id.tv_week_draw)
    public AppCompatTextView tvWeekDraw;

    @BindView(R.id.tv_today_victory)
    public AppCompatTextView tvTodayVictory;
    @BindView(R.id.tv_today_defeat)
    public AppCompatTextView tvTodayDefeat;
    @BindView(R.id.tv_today_draw)
    public AppCompatTextView tvTodayDraw;

    public PKViewModel mPKViewModel;
    public PKHistroyListAdapter mPKHistroyListAdapter;
    public EmptyView mEmptyView;

    public long mLiveId;
    public long mBlackLiveId;

    /**
     * Page size; page p is sent as offset p * mLimit, so page 2 asks for 20 items starting at
     * offset 40.
     */
    public int mLimit = 20;
    /**
     * Last page that loaded successfully; a failed request leaves it unchanged, so the next scroll
     * asks for the same page again.
     */
    public int mPage;
    public boolean hasMore;
    /**
     * True from the moment a request is sent until its response arrives; while it is set, both
     * refresh and paging requests are dropped.
     */
    public boolean loading;


    public Unbinder mUnbinder;

    //创建一个实例
    public static MyPKHistoryFragment newInstance(long liveId, long blackLiveId) {
        MyPKHistoryFragment fragment = new MyPKHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", liveId);
        bundle.putLong("blackLiveId", blackLiveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Bundle arguments = getArguments();
        // Without arguments both ids stay 0 and are sent as 0.
        if (arguments != null) {
            mLiveId = arguments.getLong("liveId");
            mBlackLiveId = arguments.getLong("blackLiveId");
        }
        mPKHistroyListAdapter = new PKHistroyListAdapter(activity);

        // Scoped to this fragment, so the view model lives as long as the fragment rather than its
        // activity.
        mPKViewModel = new ViewModelProvider(this).get(PKViewModel.class);
    }


    @Override
    public void initViews(View self) {
        // Binding must happen before any view field below is touched; the returned unbinder is
        // released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, self);
        //下拉刷新
        freshLayout.setOnRefreshListener(() -> requestData(0));
        //创建上下滚动的布局，默认就是上下滚动。
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        rv.addItemDecoration(itemDecoration);
        rv.setAdapter(mPKHistroyListAdapter);
        //分页
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once scrolling stops, so a fling past the end sends a single
                // request for the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isBottom(rv) && !loading && hasMore) {
                        requestData(mPage + 1);
                    }
                }
            }
        });
        // Built up front but only handed to the adapter when page 0 comes back empty.
        mEmptyView = new EmptyView(activity);
        setEmptyViewLayoutParams(mEmptyView);
        mEmptyView.setTopMartin(DensityUtil.dp2px(45));
        mEmptyView.setTips(R.string.dont_have_pk_history);
        mEmptyView.setRefreshVisible(false);
        mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
        requestData(0);
    }

    /**
     * At the end when visible height plus scrolled distance reaches the total content height, e.g.
     * extent 800 + offset 1200 >= range 2000; a null list never counts as at the end.
     */
    public boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    ///请求 pk 记录
    private void requestData(int page) {
        // Only one request may be pending; the flag is set before observe, so a second call while
        // waiting is ignored.
        if (loading) {
            return;
        }
        loading = true;
        // The page captured here is handed back with the response, so handleResponse knows which
        // page the data belongs to.
        mPKViewModel.fetchPKHistroyList(page * mLimit, mLimit, mLiveId, mBlackLiveId).observe(this, response -> handleResponse(page, response));
    }

    ///处理完成结果
    private void handleResponse(int page, BaseResponse<PKHistroyList> response) {
        // Spinner and flag are reset on both success and failure, so a failed page can be
        // requested again.
        freshLayout.setRefreshing(false);
        loading = false;
        if (response.succeed()) {
            // Updated on success even when data is null; in that case the page counts as loaded
            // but nothing changes on screen.
            mPage = page;
            PKHistroyList data = response.getData();
            if (data != null) {
                Grade todayGrade = data.getTodayGrade();
                if (todayGrade != null) {
                    // Numbers become text by appending an empty string; a missing grade object
                    // leaves the previous counts on screen.
                    tvTodayDefeat.setText(todayGrade.getLose() + "");
                    tvTodayDraw.setText(todayGrade.getTie() + "");
                    tvTodayVictory.setText(todayGrade.getWins() + "");
                }
                Grade weekGrade = data.getWeekGrade();
                if (weekGrade != null) {
                    tvWeekDefeat.setText(weekGrade.getLose() + "");
                    tvWeekDraw.setText(weekGrade.getTie() + "");
                    tvWeekVictory.setText(weekGrade.getWins() + "");
                }


                List<PKHistroy> list = data.getList();
                // A null list is treated as empty, so page 0 with no data still shows the empty
                // view.
                if (list == null) {
                    list = new ArrayList<>();
                }
                hasMore = list.size() > 10;
                // Page 0 replaces the whole list on first load or refresh; later pages append, and
                // an empty later page changes nothing.
                if (mPage == 0) {
                    mPKHistroyListAdapter.setNewData(list);
                    if (list.isEmpty()) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mPKHistroyListAdapter.setEmptyView(mEmptyView);
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                    }
                } else {
                    if (!list.isEmpty()) {
                        mPKHistroyListAdapter.addData(list);
                        mPKHistroyListAdapter.notifyDataSetChanged();
                    }
                }
            }


        } else {
            // On failure the response message is shown as a toast and the list stays as it was.
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Full width with height fitted to content, set before the view is handed to the adapter.
     */
    private void setEmptyViewLayoutParams(LinearLayoutCompat emptyView) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is null if initViews never ran; unbinding sets every bound view field back to
        // null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_pk_history;
    }

    @Override
    public void lazyLoad() {
    }
}
