/*
 * Shows a pull-to-refresh list of PK invite entries fetched through PKViewModel; subclasses only
 * choose the tab index. initVariables must run first: it reads the optional queryType argument and
 * builds the adapter and the view model. initViews then binds the views, attaches the adapter,
 * builds the empty-state view and starts the first fetch. The first load and each pull-to-refresh
 * go through getData, whose callback stops the spinner, fills the adapter and toggles the empty
 * view. lazyLoad does nothing, so loading is driven from initViews.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.live.adapter.PKInviteListAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.PKViewModel;

public abstract class BaseOnlineFocusAnchorFragment extends LazyFragment {

    public Unbinder mUnbinder;
    /**
     * Value taken from the subclass's getTabIndex. It is passed to the adapter and stored as the
     * root view's tag.
     */
    public int tabIndex;
    public Activity activity;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fresh_layout)
    public SwipeRefreshLayout freshLayout;

    public EmptyView mEmptyView;
    public PKViewModel mPKViewModel;
    /**
     * Stays null when there is no arguments bundle or it has no queryType entry, and is passed to
     * the fetch as is.
     */
    public String queryType = null;

    public abstract int getTabIndex();

    public PKInviteListAdapter mPKInviteListAdapter;

    private void getData(){
        getPKInviteList();
    }

    private void getPKInviteList(){
        // Every call requests with the fixed arguments 0 and 100, so a refresh reloads the same
        // range rather than paging further. The observer is tied to this fragment's lifecycle.
        mPKViewModel.fetchPKInviteList(0, 100,queryType).observe(this,(BaseResponse<List<PKInviteList>> response)->{
            // The spinner is stopped before the result is checked, so it also ends when the
            // request fails.
            freshLayout.setRefreshing(false);
            if (response.succeed()) {
                List<PKInviteList> list = response.getData();
                // The new list replaces the adapter contents before the empty check, so an empty
                // response also clears rows from an earlier load.
                mPKInviteListAdapter.setNewData(list);
                if(list.isEmpty()){
                    mEmptyView.setVisibility(View.VISIBLE);
                    mPKInviteListAdapter.setEmptyView(mEmptyView);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                }
            } else {
                // On failure the previous rows stay in place and only the server message is shown
                // as a toast.
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        tabIndex = getTabIndex();
        activity = getActivity();
        Bundle bundle = getArguments();
        if(bundle != null){
            queryType = bundle.getString("queryType");
        }
        // The adapter is created here so that it already exists when initViews attaches it to the
        // RecyclerView.
        mPKInviteListAdapter = new PKInviteListAdapter(activity,tabIndex);
        mPKViewModel = new ViewModelProvider(this).get(PKViewModel.class);

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pk_invite_list;
    }

    @Override
    public void initViews(View view) {
        mUnbinder = ButterKnife.bind(this, view);
        view.setTag(tabIndex);
        freshLayout.setOnRefreshListener(()->{
            getData();
        });
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(mPKInviteListAdapter);

        // The empty view must be built before getData below runs, because the response callback
        // reads mEmptyView.
        mEmptyView = new EmptyView(activity);
        setEmptyViewLayoutParams(mEmptyView);
        // A 45dp top margin, converted to pixels for the current screen density.
        mEmptyView.setTopMartin(DensityUtil.dp2px(45));
        mEmptyView.setTips(R.string.anchor_ready_ing);
        mEmptyView.setRefreshVisible(false);
        mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
        getData();
    }

    private void setEmptyViewLayoutParams(LinearLayoutCompat mEmptyView) {
        // Full width, with height wrapping its content, so the empty view takes only the height it
        // needs inside the list area.
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is set only in initViews, so it can be null if the view is destroyed before
        // that ran.
        if(mUnbinder != null) {
            mUnbinder.unbind();
        }

    }
}
