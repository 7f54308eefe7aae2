/*
 * Shows one gift ranking as a list. The first three entries go into a header view and the rest
 * into an adapter, and a footer pads short lists to fill the space. init must run once first: it
 * stores the host, anchor id, period and rank type, sizes the padding, inflates the layout and
 * fetches. fetchGiftRanks picks a request by rank type and observes it on the host's lifecycle.
 * handleResponse then replaces the data on page 0 and appends otherwise. The result also fills the
 * user's own rank row or, with an anchor id, reports a count to a ValueStatisticsListener.
 */
package os.imlive.yoyo.ui.rank.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.rank.adapter.RankAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.vm.GiftViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

public class BaseRankListView extends LinearLayout {

    public BaseRankListView(Context context) {
        super(context);
    }

    public BaseRankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.rank_list_rv)
    RecyclerView mRankRv;
    @BindView(R.id.rank_list_refresh_sl)
    SwipeRefreshLayout mRefreshSl;
    @BindView(R.id.rank_head_img_civ)
    AppCompatImageView headImg;
    @BindView(R.id.rank_name_tv)
    AppCompatTextView nameTv;
    @BindView(R.id.rank_content_tv)
    AppCompatTextView rankContentTv;
    @BindView(R.id.rank_num_tv)
    AppCompatTextView myRankNumTv;
    @BindView(R.id.rank_content_ll)
    LinearLayout myRankLl;

    /**
     * Parts of the footer view, found in initView and resized by judgeEmpty.
     */
    LinearLayout foot_ll;
    AppCompatTextView empty_tv_tips;

    private RankPeriod mPeriod;
    private RankTopHeaderView mHeaderView;
    private RankAdapter mAdapter;
    private Resources resources;

    private GiftViewModel mGiftViewModel;
    private RelationViewModel mRelationViewModel;
    private FragmentActivity mHost;

    private EmptyView mEmptyView;
    private long mTid;

    private int rankType;
    private int screenWidth;
    private int screenHeight;
    /**
     * extHeight is the pixel height left for the list, and extItemCount the number of rows that
     * fit in it. judgeEmpty uses both to size the footer.
     */
    private int extHeight;
    private int extItemCount;

    private View footView;

    /**
     * isInit makes init run once. isSelf is true when the logged-in user's uid equals the anchor
     * id.
     */
    private boolean isInit, fromLive, isSelf;

    private Typeface typeface;
    /**
     * Page size: a page index times mLimit gives the start position of the request.
     */
    private int mLimit = 200;
    /**
     * The current data split: up to three entries for the header and the rest for the adapter.
     */
    List<GiftRank> giftRankTop3 = new ArrayList<>();
    List<GiftRank> giftRankListOther = new ArrayList<>();

    /**
     * 初始化列表方法
     *
     * @param act        父activity
     * @param tid        主播id
     * @param period     榜单类型
     * @param rankType   榜单午类型
     * @param fromLive   是否处于直播间
     */
    public void init(FragmentActivity act, long tid, RankPeriod period, int rankType, boolean fromLive) {
        // Repeat calls return here and ignore their arguments; setTid or refresh(long) change the
        // anchor afterwards.
        if (isInit) {
            return;
        }
        isInit = true;
        this.mHost = act;
        this.mTid = tid;
        this.mPeriod = period;
        this.rankType = rankType;
        this.fromLive = fromLive;
        // With no logged-in user, isSelf is false.
        isSelf = UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUid() == mTid;

        resources = mHost.getResources();
        // The font comes from the host's assets and is handed to the adapter.
        typeface = Typeface.createFromAsset(mHost.getAssets(), "fonts/DIN-AlternateBold.ttf");

        // The providers are scoped to the host activity, so every list in that activity shares one
        // GiftViewModel and one RelationViewModel.
        mGiftViewModel = new ViewModelProvider(mHost).get(GiftViewModel.class);
        mRelationViewModel = new ViewModelProvider(mHost).get(RelationViewModel.class);
        screenHeight = DensityUtil.getScreenHeight();
        screenWidth = DensityUtil.getScreenWidth();

        // In a live room the space and the row count are fixed. Elsewhere the space is the screen
        // height minus what sits above the list.
        if (fromLive) {
            extHeight = DensityUtil.dp2px(117);
            extItemCount = 2;
        } else {
            // 列表上方占用的高度(dp)
            int titleHeight;
            // Without an anchor id, titleHeight is 338 less the status bar's height in dp when the
            // platform defines one; with an anchor it is 208. Example: screenHeight 2000 px at 3
            // px per dp gives 2000 - 624 = 1376, and 1376 / 204 + 1 = 7 rows.
            if (mTid == 0) {
                int identifier = mHost.getResources().getIdentifier("status_bar_height", "dimen", "android");
                titleHeight = (338 - (identifier > 0 ? Math.round(mHost.getResources().getDimensionPixelSize(identifier) / mHost.getResources().getDisplayMetrics().density) : 0));
            } else
                titleHeight = 208;
            extHeight = screenHeight - DensityUtil.dp2px(titleHeight);
            extItemCount = (extHeight / DensityUtil.dp2px(68)) + 1;
        }
        // The layout must be inflated before refresh, because the fetch callbacks write into the
        // bound views.
        initView();
        refresh();
    }

    private void initView() {
        // Inflating with this as parent attaches the layout here, and the bind fills the @BindView
        // fields from it.
        View view = LayoutInflater.from(mHost).inflate(R.layout.fragment_base_rank, this);
        ButterKnife.bind(this, view);
        // The own-rank row is kept only when there is no anchor id, matching setSelfInfo, which
        // runs only when mTid is 0.
        if (mTid != 0)
            myRankLl.setVisibility(GONE);
        mHeaderView = new RankTopHeaderView(mHost, rankType, screenWidth);
        footView = LayoutInflater.from(mHost).inflate(R.layout.foot_view_rank, null);
        foot_ll = footView.findViewById(R.id.foot_ll);
        empty_tv_tips = footView.findViewById(R.id.empty_tv_tips);
        mAdapter = new RankAdapter(mHost, mHeaderView, footView, typeface, rankType);
        // Tapping a head enters that user's live room; the follow button goes through follow.
        mAdapter.setItemClickListener(new RankAdapter.ItemClickListener() {
            @Override
            public void headClick(int pos, GiftRank item) {
                //直播间入口
                EnterLiveUtils.enterLivePlay(mHost, item);
            }

            @Override
            public void followClick(int pos, GiftRank item) {
                follow(item, pos);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(mHost);
        mRankRv.setLayoutManager(layout);
        initEmptyView();
        mRankRv.setAdapter(mAdapter);
        mRefreshSl.setOnRefreshListener(this::refresh);
        mRankRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

        });
        // Both lists are still empty here, so the footer fills the space and shows the empty tip
        // until data arrives.
        judgeEmpty(true);
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total scroll range. A null
     * view counts as not at the bottom.
     */
    public boolean isBottom(final RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        int extent = recyclerView.computeVerticalScrollExtent();
        int range = recyclerView.computeVerticalScrollRange();
        int offset = recyclerView.computeVerticalScrollOffset();
        final int spaceHeight = extent + offset;
        return spaceHeight >= range;
    }

    /**
     * 刷新列表数据
     */
    public void refresh() {
        fetchGiftRanks(0);
    }

    /**
     * 更新主播id
     *
     * @param tid 主播ID
     */
    public void setTid(long tid) {
        // Only stores the id; nothing reloads until refresh runs.
        this.mTid = tid;
    }

    // 刷新
    public void refresh(long tid) {
        this.mTid = tid;
        fetchGiftRanks(0);
    }

    private void fetchGiftRanks(final int offset) {
        isSelf = UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getUid() == mTid;
        myRankLl.setVisibility(mTid != 0 ? GONE : VISIBLE);
        // An id of 0 is sent as null, so the request has no anchor. Page 0 asks for 200 items from
        // position 0, and page 1 for 200 from position 200.
        Long tid = this.mTid != 0 ? mTid : null;
        // Each rank type uses its own request, and a type outside 0 to 4 fetches nothing.
        if (rankType == 0) {
            this.mGiftViewModel.fetchReceivedGiftRanks(tid, mPeriod, offset * mLimit, mLimit)
                    .observe(mHost, response -> {
                        handleResponse(offset, response);
                    });
        } else if (rankType == 1) {
            this.mGiftViewModel.fetchSentGiftRanks(tid, mPeriod, offset * mLimit, mLimit)
                    .observe(mHost, response -> {
                        handleResponse(offset, response);
                    });
        } else if (rankType == 2) {
            // 公会榜单没有自己排名
            myRankLl.setVisibility(GONE);
            this.mGiftViewModel.fetchFamilyRanks(tid, mPeriod, offset * mLimit, mLimit)
                    .observe(mHost, response -> {
                        handleResponse(offset, response);
                    });
        } else if (rankType == 3) {
            this.mGiftViewModel.rank(tid, mPeriod, offset * mLimit, mLimit)
                    .observe(mHost, response -> {
                        handleResponse(offset, response);
                    });
        } else if (rankType == 4) {
            this.mGiftViewModel.fetchCloseRanks(tid, mPeriod, offset * mLimit, mLimit, 0)
                    .observe(mHost, response -> {
                        handleResponse(offset, response);
                    });
        }
    }

    private void handleResponse(int offset, BaseResponse<GiftRankInfo> response) {
        // The refresh indicator stops whether or not the request succeeded.
        mRefreshSl.setRefreshing(false);
        if (response.succeed()) {
            // Only page 0 counts as a refresh that replaces the data; any other page appends.
            handleSucceedResponse(offset == 0, response);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    private void handleSucceedResponse(final boolean isRefresh, BaseResponse<GiftRankInfo> response) {
        GiftRankInfo giftRankInfo = response.getData();
        List<GiftRank> list = giftRankInfo.getGiftRankList();
        // A missing list is treated as empty, so the code below needs no null checks.
        if (null == list) {
            list = new ArrayList<>();
        }
        if (list.size() > 0)
            mEmptyView.setVisibility(GONE);
        else
            mEmptyView.setVisibility(VISIBLE);

        if (isRefresh) {
            final int size = list.size();
            // Example: with 10 entries the header gets entries 0 to 2 and the adapter gets 3 to 9.
            // With 2 entries the header gets both and the adapter an empty list.
            if (size > 3) {
                giftRankTop3 = new ArrayList<>(list.subList(0, 3));
                giftRankListOther = list.subList(3, size);
            } else {
                giftRankTop3.clear();
                giftRankTop3.addAll(list);
                giftRankListOther = new ArrayList<>();
            }
            mHeaderView.setRanks(giftRankTop3);
            mAdapter.setGiftRankListOther(giftRankListOther);
            judgeEmpty(false);

            // The list without an anchor fills the user's own row. An anchor's list reports
            // getmCount to the listener instead: DAILY to setValueDay, WEEKLY to setValueWeek, and
            // any other period to setValueTotal.
            if (0 == mTid)
                setSelfInfo(giftRankInfo.getSelfInfo(), giftRankInfo.getSelfIndex());
            else {
                if (valueStatisticsListener != null) {
                    if (mPeriod == RankPeriod.DAILY) {
                        valueStatisticsListener.setValueDay(giftRankInfo.getmCount());
                    } else if (mPeriod == RankPeriod.WEEKLY) {
                        valueStatisticsListener.setValueWeek(giftRankInfo.getmCount());
                    } else {
                        valueStatisticsListener.setValueTotal(giftRankInfo.getmCount());
                    }
                }
            }
        } else {
            // An empty later page leaves the adapter as it was, but the footer is still resized.
            if (!list.isEmpty()) {
                giftRankListOther.addAll(list);
                mAdapter.setGiftRankListOther(giftRankListOther);
            }
            judgeEmpty(false);
        }
    }

    private void setSelfInfo(GiftRank self, Integer index) {
        // 设置自己排名
        if (index == null || index < 0) {
            myRankNumTv.setText(R.string.rank_un);
        } else {
            myRankNumTv.setText(index + "");
        }
        if (self != null && self.getUser() != null) {
            ImageLoader.loadCircle(FloatingApplication.getInstance(), self.getUser().getAvatar(), headImg, R.drawable.comm_head_round);
            nameTv.setText(self.getUser().getName());
            // The count is followed by a unit chosen by rankType: 0 glamour, 1 diamond_unit, 3
            // vitality, and any other type reward_gold.
            rankContentTv.setText(NumberFormater.format(self.getCount()) +
                    (rankType == 0 ? resources.getString(R.string.glamour) :
                            rankType == 1 ? resources.getString(R.string.diamond_unit) :
                                    rankType == 3 ? (resources.getString(R.string.vitality)) : (resources.getString(R.string.reward_gold)))
                    + " ");
        }
    }

    /**
     * 判断当前列表为空还是否
     */
    private void judgeEmpty(boolean isFirst) {
        // Sizes the footer so the rows and footer together fill the space worked out in init.
        int otherItemCount = giftRankListOther.size();
        // With no rows past the top three, the footer takes the whole space (300 dp in a live
        // room) and the dialog background. The empty tip shows only when the header is empty too,
        // with self or other wording for rank type 4.
        if (giftRankListOther.size() == 0) {
            foot_ll.getLayoutParams().width = screenWidth;
            // 数据量不足填满高度的，生成空视图补齐
            foot_ll.getLayoutParams().height = fromLive ? DensityUtil.dp2px(300) : extHeight;
            foot_ll.setBackgroundResource(R.drawable.bg_bottom_dialog);

            if (giftRankTop3.size() == 0) {
                empty_tv_tips.setVisibility(VISIBLE);
                if (rankType == 4) {
                    empty_tv_tips.setText(isSelf ? (R.string.empty_content_rank_self) : R.string.empty_content_rank_other);
                } else {
                    empty_tv_tips.setText(R.string.rank_empty_tip);
                }
            } else {
                empty_tv_tips.setVisibility(GONE);
            }
        } else {
            empty_tv_tips.setVisibility(GONE);
            // With rows present, the footer fills only what they leave. Example: with extItemCount
            // 7, 3 rows give a footer 4 row heights tall; 7 or more rows shrink it to a 6 px
            // strip.
            if (otherItemCount >= extItemCount) {
                foot_ll.getLayoutParams().width = screenWidth;
                foot_ll.getLayoutParams().height = 6;
                foot_ll.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                foot_ll.getLayoutParams().width = screenWidth;
                foot_ll.getLayoutParams().height = (extItemCount - otherItemCount) * DensityUtil.dp2px(68);
                foot_ll.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    private void follow(GiftRank item, int pos) {
        UserBase from = item.getUser();
        // The request asks for the opposite of the current follow state, so a followed user gets
        // unfollowed.
        boolean follow = !item.getRelation().follow();
        this.mRelationViewModel.follow(follow, from.getUid()).observe(mHost, followReponse -> {
            // On success the local relation is flipped to match and the list redrawn. The server
            // message is shown either way.
            if (followReponse.succeed()) {
                Relation relation = item.getRelation();
                if (relation != null) {
                    if (relation.follow()) {
                        relation.setFollow(false);
                        mAdapter.notifyDataSetChanged();
                        giftRankListOther.get(pos).getRelation().setFollow(false);
                    } else {
                        relation.setFollow(true);
                        mAdapter.notifyDataSetChanged();
                        giftRankListOther.get(pos).getRelation().setFollow(true);
                    }
                }
            }
            FloatingApplication.getInstance().showToast(followReponse.getMsg());
        });
    }

    private void initEmptyView() {
        // handleSucceedResponse later shows or hides this view depending on whether the list has
        // entries.
        mEmptyView = new EmptyView(mHost);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layout);
        mEmptyView.setRefreshVisible(false);
        mEmptyView.setTips(R.string.rank_empty_tip);
        mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
        mEmptyView.setTopMartin(DensityUtil.dp2px(150));
    }


    private void jumpToUserInfoActivity(GiftRank item) {
        UserBase user = item.getUser();
        Intent intent = new Intent(mHost, UserInfoActivity.class);
        intent.putExtra("uid", user.getUid());
        mHost.startActivity(intent);
    }

    /**
     * Optional; called only after a refresh of a list with an anchor id.
     */
    private ValueStatisticsListener valueStatisticsListener;

    public void setValueStatisticsListener(ValueStatisticsListener valueStatisticsListener) {
        this.valueStatisticsListener = valueStatisticsListener;
    }

    /**
     * Receives an anchor's ranking count for the period this list shows.
     */
    public interface ValueStatisticsListener {
        void setValueDay(long value);

        void setValueWeek(long value);

        void setValueTotal(long value);
    }

}
