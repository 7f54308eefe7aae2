/*
 * Paged list of one user's followed accounts (position 0) or fans (any other position), with a
 * follow toggle on each row. loadData and pull-to-refresh request page 0, and stopping at the
 * bottom of the list requests mPage + 1. fetchContactData and handleContactResponse share the
 * loading flag, so only one request runs at a time. A refresh replaces the adapter data and shows
 * the empty view when nothing comes back; later pages are appended.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.adapter.ContactInfoAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.RelationViewModel;

public class FanFollowListActivity extends BaseActivity {
    @BindView(R.id.contact_rv)
    public RecyclerView contactRv;
    @BindView(R.id.contact_refresh)
    public SwipeRefreshLayout contactRefresh;
    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;

    /**
     * Set while a page request is in flight; it blocks both refresh and load-more until the
     * response arrives.
     */
    public boolean loading;

    public int mPage;
    /**
     * Page size. A page starts at offset page * mLimit, so page 2 starts at 60.
     */
    public int mLimit = 30;

    public ContactInfoAdapter contactInfoAdapter;
    public boolean hasMore;
    public EmptyView mEmptyView;
    public int position;//1-粉丝，0-关注
    public long uid;
    //自己还是别人
    public boolean isSelf;
    public RelationViewModel relationViewModel;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        uid = getIntent().getLongExtra("uid", 0);
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        contactInfoAdapter = new ContactInfoAdapter();
        // Row child clicks: the content area opens that user's profile, and the follow icon
        // toggles follow state based on the row's Relation.
        contactInfoAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            LiveUser contactInfo = contactInfoAdapter.getItem(position1);
            UserBase user = contactInfo.getUser();
            Relation relation = contactInfo.getRelation();
            long targetUid = user.getUid();
            switch (view.getId()) {
                case R.id.content_ll:
                    startActivity(new Intent(this, UserInfoActivity.class)
                            .putExtra("uid", user.getUid()));
                    break;
                case R.id.follow_state_img:
                    // Rows without a Relation cannot be toggled.
                    if (relation == null) {
                        return;
                    }
                    if (relation.follow()) {
                        unFollow(relation, targetUid);
                    } else {
                        follow(relation, targetUid);
                    }
                    break;
            }
        });
    }

    @Override
    public void initViews() {
        // Four titles: own or another user's list, crossed with following or fans.
        titleTv.setText(isSelf ? (position == 0 ? R.string.my_follow : R.string.my_fans)
                : (position == 0 ? R.string.him_follow : R.string.him_fans));

        MyItemDecoration itemDecoration = new MyItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.decoration_76));
        contactRv.setLayoutManager(new LinearLayoutManager(this));
        contactRv.addItemDecoration(itemDecoration);
        contactRv.setAdapter(contactInfoAdapter);

        // A pull-to-refresh made while a load-more is pending is dropped by the loading guard; the
        // pending response then clears the spinner.
        contactRefresh.setOnRefreshListener(() -> fetchContactData(0));
        mEmptyView = new EmptyView(this);
        setEmptyViewLayoutParams(mEmptyView);
        mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
        mEmptyView.setTips(isSelf ? (position == 0 ? R.string.my_follow_empty : R.string.my_fans_empty)
                : (position == 0 ? R.string.him_follow_empty : R.string.him_fans_empty));
        mEmptyView.setTopMartin(DensityUtil.dp2px(140));
        mEmptyView.setRefreshVisible(false);

        contactRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page is requested only when scrolling stops at the very bottom and
                    // the last page suggested more.
                    if (isBottom(contactRv) && !loading && hasMore) {
                        fetchContactData(mPage + 1);
                    }
                }
            }
        });
    }

    /**
     * True when the visible height plus the scrolled distance reaches the full content height, for
     * example 800 + 2200 >= 3000. A null view counts as not at the bottom.
     */
    public boolean isBottom(RecyclerView recyclerView) {
        if (null == recyclerView) return false;
        int mVerScrollExtent = recyclerView.computeVerticalScrollExtent();// 获取竖直方向内容长度
        int mVerScrollOffsets = recyclerView.computeVerticalScrollOffset(); // 获取RecyclerView顶部已经滑动距离
        int mVerScrollRange = recyclerView.computeVerticalScrollRange(); // 获取总体长度
        // 如果 竖直方向内容长度+已经滑动距离达到总长度；
        return mVerScrollExtent + mVerScrollOffsets >= mVerScrollRange;
    }

    @Override
    public void loadData() {
        fetchContactData(0);
    }

    @OnClick
    public void onViewClicked() {
        finish();
    }

    private void setEmptyViewLayoutParams(LinearLayoutCompat layout) {
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Requests one page for uid from the follows or fans source and observes the result with this
     * activity as lifecycle owner.
     */
    private void fetchContactData(int page) {
        if (loading) {
            return;
        }
        loading = true;
        if (position == 0) {
            // The offset counts items, not pages: page 1 with a limit of 30 starts at item 30.
            relationViewModel.fetchFollows(uid, page * mLimit, mLimit).observe(this, response -> handleContactResponse(page, response));
        } else {
            relationViewModel.fetchFans(uid, page * mLimit, mLimit).observe(this, response -> handleContactResponse(page, response));
        }
    }

    private void handleContactResponse(int page, BaseResponse<List<LiveUser>> response) {
        // The spinner and the loading flag are cleared on both success and failure, so a failed
        // page can be requested again.
        contactRefresh.setRefreshing(false);
        loading = false;
        if (response.succeed()) {
            // mPage moves only on success, so after a failed load-more the next bottom scroll asks
            // for the same page again.
            mPage = page;
            handleContactSucceedResponse(page == 0, response);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    private void handleContactSucceedResponse(boolean isRefresh, BaseResponse<List<LiveUser>> response) {
        List<LiveUser> contactInfos = response.getData();
        // A null payload is treated as an empty page.
        if (null == contactInfos) {
            contactInfos = new ArrayList<>();
        }
        // The threshold is 15 while a page holds up to 30: a page of 16 to 30 items allows another
        // request, and 15 or fewer ends paging.
        hasMore = contactInfos.size() > 15;
        if (isRefresh) {
            contactInfoAdapter.setNewData(contactInfos);
            // The empty view appears only on a refresh with no rows; an empty later page just
            // stops paging through hasMore.
            if (contactInfos.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                contactInfoAdapter.setEmptyView(mEmptyView);
            }
        } else {
            if (!contactInfos.isEmpty()) {
                contactInfoAdapter.addData(contactInfos);
                contactInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_follow_fans_list;
    }

    private void follow(Relation relation, long targetUid) {
        // On success the row's Relation is flipped in place and the list is redrawn. The server
        // message is shown as a toast whether or not the call succeeded.
        relationViewModel.follow(true, targetUid).observe(this, response -> {
            if (response.succeed()) {
                relation.setFollow(true);
                contactInfoAdapter.notifyDataSetChanged();
            }
            FloatingApplication.getInstance().showToast(response.getMsg());
        });
    }

    private void unFollow(Relation relation, long targetUid) {
        // Same as follow, but passes false to request unfollowing.
        relationViewModel.follow(false, targetUid).observe(this, response -> {
            if (response.succeed()) {
                relation.setFollow(false);
                contactInfoAdapter.notifyDataSetChanged();
            }
            FloatingApplication.getInstance().showToast(response.getMsg());
        });
    }
}
