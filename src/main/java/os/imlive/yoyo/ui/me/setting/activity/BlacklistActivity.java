/*
 * Shows the user's blocked accounts in a paged, pull-to-refresh list and lets the user unblock one
 * or open that user's profile. requestBlacklist asks RelationViewModel for a page by offset and
 * limit. handleBlacklistResponse and handleBlacklistSucceedResponse then either replace the
 * adapter's rows (page 0) or append to them, and a scroll listener asks for mPage + 1 when the
 * list comes to rest at its bottom. The refresh listener, the scroll listener and the response
 * handlers share the loading, hasMore and mPage fields, so only one page request is in flight at a
 * time. Unblocking goes through cancelBlack, which removes the row by uid and attaches mEmptyView
 * when no rows remain.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.setting.adapter.BlackListAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.RelationViewModel;

public class BlacklistActivity extends BaseActivity {

    @BindView(R.id.contact_rv)
    public RecyclerView contactRv;
    @BindView(R.id.contact_refresh)
    public SwipeRefreshLayout contactRefresh;

    public BlackListAdapter blackListAdapter;
    public EmptyView mEmptyView;
    public RelationViewModel relationViewModel;

    /**
     * mPage is the last page loaded successfully; loading blocks overlapping requests; hasMore
     * gates the scroll-triggered next page.
     */
    public int mPage;
    public boolean loading, hasMore;
    /**
     * Page size sent with each request; the offset is page * mLimit, so page 2 starts at row 60.
     */
    public int mLimit = 30;

    @Override
    public void initVariables(@Nullable Bundle bundle) {
        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        blackListAdapter = new BlackListAdapter();
        // The uid is read before the id check, so the clicked position must still hold an item. A
        // click on the unblock icon calls cancelBlack, and a click on the row body opens
        // UserInfoActivity with that uid under the "uid" extra. Other child views do nothing.
        blackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveUser user = blackListAdapter.getItem(position);
            long uid = user.getUser().getUid();
            if (view.getId() == R.id.follow_state_img) {
                cancelBlack(position, uid);
            } else if (view.getId() == R.id.content_ll) {
                startActivity(new Intent(BlacklistActivity.this, UserInfoActivity.class)
                        .putExtra("uid", uid)
                );
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        MyItemDecoration decoration = new MyItemDecoration(this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_76));
        contactRv.setLayoutManager(new LinearLayoutManager(this));
        contactRv.addItemDecoration(decoration);
        contactRv.setAdapter(blackListAdapter);

        // Pull-to-refresh always restarts at page 0, which replaces the list rather than appending
        // to it.
        contactRefresh.setOnRefreshListener(() -> requestBlacklist(0));

        // Built once here; it is attached to the adapter only when a response or an unblock leaves
        // the list empty.
        mEmptyView = new EmptyView(this);
        setEmptyViewLayoutParams(mEmptyView);
        mEmptyView.setTopMartin(DensityUtil.dp2px(140));
        mEmptyView.setTips(R.string.empty_black_content);
        mEmptyView.setRefreshVisible(false);

        // Load the next page once scrolling stops at the bottom
        contactRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is considered only once scrolling settles, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isBottom(contactRv) && !loading && hasMore) {
                        requestBlacklist(mPage + 1);
                    }
                }
            }
        });
        // The first page is requested as soon as the views are set up.
        requestBlacklist(0);
    }

    private void requestBlacklist(int page) {
        // A call made while a request is outstanding is dropped, not queued; loading is cleared
        // only in handleBlacklistResponse.
        if (loading)
            return;
        loading = true;
        // Each call observes a fresh LiveData tied to this activity's lifecycle, and the captured
        // page tells the handler whether to replace or append.
        relationViewModel.fetchBlacklist(page * mLimit, mLimit)
                .observe(this, response -> handleBlacklistResponse(page, response));
    }

    private void setEmptyViewLayoutParams(LinearLayoutCompat compat) {
        compat.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The row is removed by its current position, looked up by uid on response; the empty view is shown
     * once the last row goes.
     */
    private void cancelBlack(int position, long uid) {
        relationViewModel.black(false, uid).observe(this, response -> {
            if (response.succeed()) {
                // current is -1 when no row holds this uid any more, for example after a refresh
                // dropped it, and the remove is then skipped.
                int current = indexOfUid(uid);
                if (current >= 0) {
                    blackListAdapter.remove(current);
                }
                blackListAdapter.notifyDataSetChanged();
                // The empty view is attached only after the last row is gone; otherwise it stays
                // hidden.
                if (blackListAdapter.getData().isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    blackListAdapter.setEmptyView(mEmptyView);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Linear scan over the adapter's rows; returns the first index whose user uid matches, or -1
     * when none does.
     */
    private int indexOfUid(long uid) {
        List<LiveUser> data = blackListAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser().getUid() == uid) {
                return i;
            }
        }
        return -1;
    }

    private void handleBlacklistResponse(int page, BaseResponse<List<LiveUser>> response) {
        // Runs on failure too, so the spinner stops and loading is reset either way; mPage
        // advances only when the request succeeded.
        contactRefresh.setRefreshing(false);
        loading = false;
        if (response.succeed()) {
            mPage = page;
            handleBlacklistSucceedResponse(page == 0, response);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    // The first page replaces the list, later pages are appended
    private void handleBlacklistSucceedResponse(boolean refresh, BaseResponse<List<LiveUser>> response) {
        List<LiveUser> data = response.getData();
        // A null payload is treated as an empty page, so a refresh with no data still shows the
        // empty view and sets hasMore to false.
        if (data == null) {
            data = new ArrayList<>();
        }
        // A further page is allowed only when this page returned more than 15 rows. For example,
        // 30 rows sets hasMore to true, while 15 or fewer sets it to false and stops scroll loads.
        hasMore = data.size() > 15;
        if (refresh) {
            blackListAdapter.setNewData(data);
            if (data.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                blackListAdapter.setEmptyView(mEmptyView);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        } else if (!data.isEmpty()) {
            blackListAdapter.addData(data);
            blackListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list counts as at its bottom when offset plus visible extent reaches the total range.
     * With range 2000, extent 800 and offset 1200, 1200 + 800 >= 2000 gives true. A null view
     * gives false.
     */
    public boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        int extent = recyclerView.computeVerticalScrollExtent();
        return recyclerView.computeVerticalScrollOffset() + extent >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_blacklist;
    }

    /**
     * The back icon closes the screen; the click reaches here through
     * BlacklistActivity_ViewBinding.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
