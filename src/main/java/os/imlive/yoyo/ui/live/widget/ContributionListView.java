/*
 * Displays a contribution ranking: the first three entries go to a header view and the rest to a
 * RecyclerView adapter, with a footer resized so the list fills the available height. init must
 * run first, and only its first call has effect; it stores the arguments, derives sizes from the
 * screen, inflates and binds the layout through initView, then shows the current ranks. After that
 * setData takes each new list. handleSucceedResponse splits the list and judgeEmpty sizes the
 * footer and the empty tip from the count of entries below the top three.
 */
package os.imlive.yoyo.ui.live.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.data.model.PKContribution;
import os.imlive.yoyo.data.model.RankPeriod;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.live.adapter.ContributionAdapter;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.PKViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

public class ContributionListView extends LinearLayout {
    public AppCompatTextView empty_tv_tips;
    /**
     * Footer height when nothing follows the top three, outside the live case.
     */
    public int extHeight;
    /**
     * How many 68dp rows fill the space; with fewer rows the footer pads the rest.
     */
    public int extItemCount;
    public View footView;
    public LinearLayout foot_ll;
    public boolean fromLive;
    @BindView(R.id.head_img)
    public AppCompatImageView headImg;
    public boolean isInit;
    public boolean isSelf;
    public ContributionAdapter mAdapter;
    public ContributionTopHeaderView mHeaderView;
    public FragmentActivity mHost;
    public PKViewModel mPKViewModel;
    public RankPeriod mPeriod;
    @BindView(R.id.rank_rv_rank)
    public RecyclerView mRankRv;
    @BindView(R.id.rank_sl_refresh)
    public SwipeRefreshLayout mRefreshSl;
    public RelationViewModel mRelationViewModel;
    public long mTid;
    @BindView(R.id.my_rank_ll)
    public LinearLayout myRankLl;
    @BindView(R.id.my_rank_num_tv)
    public AppCompatTextView myRankNumTv;
    @BindView(R.id.name_tv)
    public AppCompatTextView nameTv;
    public long pkId;
    @BindView(R.id.rank_content_tv)
    public AppCompatTextView rankContentTv;
    public int rankType;
    public Resources resources;
    public int screenHeight;
    public int screenWidth;
    public Typeface typeface;
    public int mLimit = 20;
    public List<PKContribution> mContributionListTop3 = new ArrayList<>();
    public List<PKContribution> mContributionListOther = new ArrayList<>();
    /**
     * Starts empty; init shows whatever it holds at that moment, so filling it beforehand gives a
     * first list without setData.
     */
    public List<PKContribution> ranks = new ArrayList<>();

    public ContributionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionListView(Context context) {
        super(context);
    }

    /**
     * Uses mHeaderView and mAdapter from initView, so it must not run before init.
     */
    private void handleSucceedResponse(List<PKContribution> list) {
        int size = list.size();
        // With three or fewer entries all go to the header and the adapter gets an empty list.
        if (size > 3) {
            // The top three are copied; the rest is a subList view onto the caller's list, so
            // later changes to that list show through there.
            mContributionListTop3 = new ArrayList<>(list.subList(0, 3));
            mContributionListOther = list.subList(3, size);
        } else {
            mContributionListTop3.clear();
            mContributionListTop3.addAll(list);
            mContributionListOther = new ArrayList<>();
        }
        mHeaderView.setRanks(mContributionListTop3);
        mAdapter.setGiftRankListOther(mContributionListOther);
        judgeEmpty(false);
    }

    private void initView() {
        // Inflating with this as root attaches the layout to this view, and ButterKnife then fills
        // the @BindView fields from it.
        ButterKnife.bind(this, LayoutInflater.from(mHost).inflate(R.layout.fragment_base_contribution, this));
        // A non-zero target id hides the row for the current user's own rank.
        if (mTid != 0L) {
            myRankLl.setVisibility(View.GONE);
        }
        mHeaderView = new ContributionTopHeaderView(mHost, rankType, screenWidth);
        // Inflated without a parent; its foot_ll and tip are resized and toggled by judgeEmpty.
        footView = LayoutInflater.from(mHost).inflate(R.layout.foot_view_rank, null);
        foot_ll = footView.findViewById(R.id.foot_ll);
        empty_tv_tips = footView.findViewById(R.id.empty_tv_tips);
        mAdapter = new ContributionAdapter(mHost, mHeaderView, footView, typeface, rankType);
        LinearLayoutManager manager = new LinearLayoutManager(mHost);
        mRankRv.setLayoutManager(manager);
        mRankRv.setAdapter(mAdapter);
        mRankRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // initial is true here, so the empty tip stays hidden before any data arrives.
        judgeEmpty(true);
    }

    /**
     * 根据列表数量调整底部占位视图的大小和空提示
     */
    private void judgeEmpty(boolean initial) {
        int size = mContributionListOther.size();
        // With no rows below the top three, the footer takes 300dp in the live case or extHeight
        // otherwise, styled as the bottom of the dialog.
        if (mContributionListOther.size() == 0) {
            foot_ll.getLayoutParams().width = screenWidth;
            foot_ll.getLayoutParams().height = fromLive ? DensityUtil.dp2px(300) : extHeight;
            foot_ll.setBackgroundResource(R.drawable.bg_bottom_dialog);
            // The no-more tip shows only after data has arrived, for a non-zero target id, and
            // when the header is empty too.
            if (!initial && mTid != 0L) {
                if (mContributionListTop3.size() == 0) {
                    empty_tv_tips.setVisibility(View.VISIBLE);
                    empty_tv_tips.setText(R.string.no_more);
                } else {
                    empty_tv_tips.setVisibility(View.GONE);
                }
            } else {
                empty_tv_tips.setVisibility(View.GONE);
            }
        } else {
            empty_tv_tips.setVisibility(View.GONE);
            // Enough rows to fill the space: the footer shrinks to a 6px white strip.
            if (size >= extItemCount) {
                foot_ll.getLayoutParams().width = screenWidth;
                foot_ll.getLayoutParams().height = 6;
                foot_ll.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                foot_ll.getLayoutParams().width = screenWidth;
                ViewGroup.LayoutParams layoutParams = foot_ll.getLayoutParams();
                // Pads with one 68dp row per missing item; e.g. extItemCount 3 and 1 row gives 2
                // rows, 408px at density 3.
                int missingCount = extItemCount - size;
                layoutParams.height = DensityUtil.dp2px(68) * missingCount;
                foot_ll.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Opens the ranked user's profile, passing their uid as the "uid" extra.
     */
    private void jumpToUserInfoActivity(GiftRank rank) {
        UserBase user = rank.getUser();
        Intent intent = new Intent(mHost, UserInfoActivity.class);
        intent.putExtra("uid", user.getUid());
        mHost.startActivity(intent);
    }

    public void init(FragmentActivity mHost, long mTid, long pkId, int rankType, boolean fromLive) {
        // Later calls return at once, even with different arguments.
        if (isInit) {
            return;
        }
        isInit = true;
        this.mHost = mHost;
        this.mTid = mTid;
        this.pkId = pkId;
        this.rankType = rankType;
        this.fromLive = fromLive;
        // True when the logged-in user's uid equals the target id.
        isSelf = UserManager.getInstance().getUser() != null
                && UserManager.getInstance().getUser().getUid() == this.mTid;
        resources = this.mHost.getResources();
        typeface = Typeface.createFromAsset(this.mHost.getAssets(), "fonts/DIN-AlternateBold.ttf");
        mPKViewModel = new ViewModelProvider(this.mHost).get(PKViewModel.class);
        mRelationViewModel = new ViewModelProvider(this.mHost).get(RelationViewModel.class);
        screenHeight = DensityUtil.getScreenHeight();
        screenWidth = DensityUtil.getScreenWidth();
        // In a live room the sizes are fixed: 117dp of padding space and room for 2 rows.
        if (fromLive) {
            extHeight = DensityUtil.dp2px(117);
            extItemCount = 2;
        } else {
            // Otherwise the space is the screen height less 466dp with no target or 336dp with
            // one; e.g. a 2000px screen, no target, density 3: 2000 - 1398 = 602, and 602 / 204 +
            // 1 = 3 rows.
            extHeight = screenHeight - DensityUtil.dp2px(this.mTid == 0L ? 466 : 336);
            extItemCount = extHeight / DensityUtil.dp2px(68) + 1;
        }
        initView();
        // This runs judgeEmpty(false), so with ranks empty and a non-zero target id the no-more
        // tip shows at once.
        handleSucceedResponse(ranks);
    }

    public void setData(List<PKContribution> list) {
        handleSucceedResponse(list);
    }
}
