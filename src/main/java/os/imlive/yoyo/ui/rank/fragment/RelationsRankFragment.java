/*
 * Lists the close-relation ranking for one user and one period, fetched through GiftViewModel in
 * pages of mLimit, with pull-to-refresh and a follow button on each row. The owner calls
 * refresh(activity, tid, period, type) before the fragment is shown. initViews then creates the
 * view models, and lazyLoad builds the adapter and issues the first fetch. A refreshed response
 * replaces giftRankListOther; for tid 0 it fills the caller's own rank row, otherwise it hands the
 * period total to the ValueStatisticsListener. Follow taps flip the row's relation only after the
 * server reports success.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.GiftRankInfo;
import os.imlive.yoyo.data.model.RankPeriod;
import os.imlive.yoyo.data.model.Relation;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.rank.adapter.RelationRankAdapter;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.GiftViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

public class RelationsRankFragment extends LazyFragment {

    @BindView(R.id.rank_rv_rank)
    public RecyclerView rankRvRank;
    @BindView(R.id.rank_sl_refresh)
    public SwipeRefreshLayout mRefreshSl;

    @BindView(R.id.my_rank_num_tv)
    public AppCompatTextView myRankNumTv;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;
    @BindView(R.id.name_tv)
    public AppCompatTextView nameTv;
    @BindView(R.id.rank_content_tv)
    public AppCompatTextView rankContentTv;
    @BindView(R.id.my_rank_ll)
    public LinearLayout myRankLl;
    @BindView(R.id.lly_empty)
    public LinearLayout llyEmpty;
    @BindView(R.id.empty_tv_tips)
    public AppCompatTextView emptyTvTips;


    /**
     * Page size; page n starts at offset n * 100, so page 2 starts at 200.
     */
    public int mLimit = 100;
    public long mTid;

    public RankPeriod mPeriod;
    public RelationRankAdapter mAdapter;

    public GiftViewModel mGiftViewModel;
    public RelationViewModel mRelationViewModel;
    public FragmentActivity mContext;
    /**
     * True when the signed-in user is the target; it decides which empty-list hint is shown.
     */
    public boolean isSelf;
    /**
     * Rows backing the adapter: replaced on refresh, appended for later pages, and indexed by
     * adapter position in follow.
     */
    public List<GiftRank> giftRankListOther = new ArrayList<>();
    /**
     * Period total from the last refreshed response for a non-zero tid, read through getGetmCount.
     */
    public long getmCount;
    public ValueStatisticsListener valueStatisticsListener;
    public int mType;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_relations_rank;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view) {
        // Both view models are scoped to this fragment, so each period page gets its own
        // instances.
        mGiftViewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        mRelationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
    }

    @Override
    public void lazyLoad() {
        // Built here rather than in initViews; it uses mContext, which only refresh(activity, ...)
        // assigns.
        mAdapter = new RelationRankAdapter(mContext);


        mAdapter.setItemClickListener(new RelationRankAdapter.ItemClickListener() {
            @Override
            public void followClick(int position, GiftRank rank) {
                follow(rank, position);
            }

            @Override
            public void headClick(int position, GiftRank rank) {
                EnterLiveUtils.enterLivePlay(mContext, rank);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rankRvRank.setLayoutManager(linearLayoutManager);
        rankRvRank.setAdapter(mAdapter);

        mRefreshSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchGiftRanks(0);
            }
        });
        // isSelf was fixed when refresh ran, so the hint reflects the target given at that time.
        emptyTvTips.setText(isSelf ? R.string.empty_content_rank_self : R.string.empty_content_rank_other);
        fetchGiftRanks(0);
    }



    /**
     * Must run before lazyLoad, because it sets the target, period, type and context that every
     * fetch uses. A null current user makes isSelf false.
     */
    public void refresh(FragmentActivity activity, long tid, RankPeriod period, int type) {
        mTid = tid;
        mContext = activity;
        mPeriod = period;
        mType = type;
        isSelf = UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUid() == mTid;
    }
    public long getGetmCount() {
        return getmCount;
    }
    /**
     * Changes the target and reloads from page 0; it needs initViews and lazyLoad to have run,
     * because the fetch uses the view model and its result uses the adapter and the views.
     */
    public void refresh(long tid) {
        mTid = tid;
        fetchGiftRanks(0);
    }

    /**
     * index is a page number, and every call in this class passes 0. Each call adds a new observer
     * tied to this fragment's lifecycle.
     */
    private void fetchGiftRanks(int index) {
        Long uid = null;
        // a tid of 0 is sent as no uid
        if (mTid != 0) {
            uid = mTid;
        }

        mGiftViewModel.fetchCloseRanks(uid, mPeriod, index * mLimit, mLimit, mType)
                .observe(this, response -> handleResponse(index, response));
    }

    private void follow(GiftRank gift, int index) {
        UserBase user = gift.getUser();
        // Sends the opposite of the current follow state; a row with no relation counts as not
        // followed, so the call sends true.
        mRelationViewModel.follow(!(gift.getRelation() != null && gift.getRelation().follow()), user.getUid())
                .observe(mContext, response -> {
                    if (response.succeed()) {

                        Relation relation = gift.getRelation();
                        // On success the row's relation is toggled, and the same change is written
                        // to the entry at the clicked index; a row without a relation object is
                        // left unchanged.
                        if (relation != null) {
                            if (relation.follow()) {
                                relation.setFollow(false);
                                mAdapter.notifyDataSetChanged();
                                giftRankListOther.get(index).getRelation().setFollow(false);
                            } else {
                                relation.setFollow(true);
                                mAdapter.notifyDataSetChanged();
                                giftRankListOther.get(index).getRelation().setFollow(true);
                            }
                        }
                    }
                    // The server's message is shown whether or not the call succeeded.
                    FloatingApplication.getInstance().showToast(response.getMsg());
                });
    }

    private void handleResponse(int index, BaseResponse<GiftRankInfo> response) {
        // The spinner stops on every response, success or failure.
        mRefreshSl.setRefreshing(false);

        if (response.succeed()) {
            // Only page 0 counts as a refresh; later pages are appended.
            boolean fromRefresh = index == 0;
            handleSucceedResponse(fromRefresh, response);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    private void handleSucceedResponse(boolean fromRefresh, BaseResponse<GiftRankInfo> response) {
        GiftRankInfo wrapper = response.getData();
        List<GiftRank> dataList = wrapper.getGiftRankList();
        // A missing list is treated as empty, so the empty hint is shown.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Visibility is decided from this response's list alone.
        if (dataList.size() > 0) {
            llyEmpty.setVisibility(View.GONE);
            rankRvRank.setVisibility(View.VISIBLE);
        } else {
            llyEmpty.setVisibility(View.VISIBLE);
            rankRvRank.setVisibility(View.GONE);
        }


        if (fromRefresh) {
            giftRankListOther.clear();
            giftRankListOther.addAll(dataList);
            mAdapter.setGiftRankListOther(giftRankListOther);
            // tid 0 asks for the caller's own ranking, whose payload carries the caller's row; any
            // other tid reports the total to the listener instead.
            if (mTid == 0) {

                setSelfInfo(wrapper.getSelfInfo(), wrapper.getSelfIndex());
            } else {
                getmCount = wrapper.getmCount();
                if (valueStatisticsListener != null) {
                    // The period picks the callback, and any period other than DAILY or WEEKLY
                    // goes to setValueTotal.
                    if (mPeriod == RankPeriod.DAILY) {
                        valueStatisticsListener.setValueDay(wrapper.getmCount());
                    } else if (mPeriod == RankPeriod.WEEKLY) {
                        valueStatisticsListener.setValueWeek(wrapper.getmCount());
                    } else {
                        valueStatisticsListener.setValueTotal(wrapper.getmCount());
                    }
                }
            }
        } else if (!dataList.isEmpty()) {
            giftRankListOther.addAll(dataList);
            mAdapter.setGiftRankListOther(giftRankListOther);
        }
    }

    private void setSelfInfo(GiftRank gift, Integer index) {
        // A null or negative index shows the "unranked" text; otherwise the number is shown as it
        // is, so 5 shows "5".
        if(index == null || index < 0){
            myRankNumTv.setText(R.string.rank_un);
        } else {
            myRankNumTv.setText(index + "");
        }
        // Without a user, the avatar, name and amount keep their previous contents.
        if(gift != null && gift.getUser() != null){
            ImageLoader.loadCircle(FloatingApplication.getInstance(), gift.getUser().getAvatar(), headImg, R.drawable.comm_head_round);
            nameTv.setText(gift.getUser().getName());
            rankContentTv.setText((NumberFormater.format(gift.getCount()) + getResources().getString(R.string.reward_gold)) + " ");
        }

    }

    /**
     * Receives one period's total; handleSucceedResponse picks which method fires according to
     * mPeriod.
     */
    public interface ValueStatisticsListener{
        void setValueDay(long value);
        void setValueWeek(long value);
        void setValueTotal(long valueTotal);
    }
    public void setValueStatisticsListener(ValueStatisticsListener valueStatisticsListener) {
        this.valueStatisticsListener = valueStatisticsListener;
    }
}
