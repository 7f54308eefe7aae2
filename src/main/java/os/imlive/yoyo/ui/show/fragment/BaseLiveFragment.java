/*
 * Shared home-feed tab fragment: a subclass only picks the tab index (0 hot, 1 follow, 2 nearby),
 * and that index selects which list is fetched, how the empty view looks and which analytics fire.
 * initVariables builds the adapter and click handlers, and initViews sets up a two-column grid,
 * the banner header (tab 0 only), the footer, pull-to-refresh and the empty view. lazyLoad,
 * pull-to-refresh and every resume after the first call fetchLives, which checks the network and
 * routes the LiveData result to the tab's handler. Handlers rebuild two parallel lists: mData for
 * what the grid shows and mAnchorData for the flat anchor order handed to the player.
 */
package os.imlive.yoyo.ui.show.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;


import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.data.model.LiveHotData;
import os.imlive.yoyo.data.model.SystemRecommendAnchor;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.show.adapter.LiveHotAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MySwipeRefreshLayout;
import os.imlive.yoyo.ui.widget.banner.HomeBannerView;
import os.imlive.yoyo.util.Connection;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.AnchorViewModel;

public abstract class BaseLiveFragment extends LazyFragment {
    /**
     * Both views are assigned by BaseLiveFragment_ViewBinding and cleared again on unbind.
     */
    @BindView(R.id.live_rv_anchor)
    public RecyclerView mAnchorRv;
    @BindView(R.id.live_sl_refresh)
    public MySwipeRefreshLayout mRefreshSl;

    public EmptyView mEmptyView;
    /**
     * Banners currently in the carousel; a refresh compares against them to decide whether to
     * restart it.
     */
    public List<Banner> mBanners = new ArrayList<>();
    public AnchorViewModel mAnchorViewModel;
    public TextView no_more_data;

    public View mBannerView;
    /**
     * Cached from getTabIndex in initVariables; every tab switch below reads this copy.
     */
    public int mTab;
    public Context mContext;
    public CardView cvView;
    public HomeBannerView mBanner;
    /**
     * Lets the first onResume pass without a fetch; later resumes call autoRefresh.
     */
    public boolean isFirst = true;
    /**
     * Every request asks for offset 0 with this many items; there is no paging.
     */
    public int mLimit = 200;
    public LiveHotAdapter mAdapter;
    public EmptyClickListener emptyOnCLick;
    /**
     * The adapter holds this exact list, so handlers clear and refill it in place; it mixes Anchor
     * rows (type 2) with SystemRecommendAnchor blocks.
     */
    public List<MultiItemEntity> mData = new ArrayList<>();
    /**
     * Anchors only, in the order the player receives them; enterLivePlay is given an index into
     * this list, not into mData.
     */
    public List<Anchor> mAnchorData = new ArrayList<>();
    /**
     * Live ids already reported from tab 0, so each live is sent to analytics at most once per
     * fragment instance.
     */
    public List<Long> mClickLiveList = new ArrayList<>();

    public BaseLiveFragment() {
    }

    @Override
    public boolean forceLoad() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_base_live;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mTab = getTabIndex();
        // The adapter is given the mData reference itself, which is why mData must never be
        // reassigned.
        mAdapter = new LiveHotAdapter(mData, mTab);
        // Keeps the banner header and footer visible while the empty view is shown.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity multiItemEntity = mData.get(position);
            // Only plain anchor cells are handled here; taps inside the recommendation block
            // arrive through the hot-recommend listener below.
            if (multiItemEntity.getItemType() == 2) {
                Anchor anchor = (Anchor) multiItemEntity;
                if (mTab == 0 && anchor.getLive() != null) {
                    long liveId = anchor.getLive().getLiveId();
                    if (!mClickLiveList.contains(liveId)) {
                        mClickLiveList.add(liveId);
                        pushClickAnchor(anchor.getLive().getLiveId());
                    }
                }
                // The index comes from mAnchorData because the two lists differ in order and
                // length. For example, with anchors a0..a5 and recommendations r0,r1, mData is
                // a0..a3, block, a4, a5, while mAnchorData is a0..a3, r0, r1, a4, a5. So a4 sits
                // at 4 in mData but at 6 in mAnchorData.
                EnterLiveUtils.enterLivePlay(mContext, anchor, mAnchorData.indexOf(anchor), mAnchorData);
            }
        });
        // Recommendation taps get the same once-per-live report as anchor taps on tab 0, plus a
        // home_recommendation event on every tap.
        mAdapter.setOnHotRecommendClickListener(anchor -> {
            if (mTab == 0 && anchor.getLive() != null) {
                long liveId = anchor.getLive().getLiveId();
                if (!mClickLiveList.contains(liveId)) {
                    mClickLiveList.add(liveId);
                    pushClickAnchor(anchor.getLive().getLiveId());
                }
            }
            pushClickHomeRecommendation();
            EnterLiveUtils.enterLivePlay(mContext, anchor, mAnchorData.indexOf(anchor), mAnchorData);
        });
        // Scoped to this fragment, so it lives as long as the fragment does.
        mAnchorViewModel = new ViewModelProvider(this).get(AnchorViewModel.class);
    }

    @Override
    public void initViews(View rootView) {
        // The root view is tagged with its tab index so code holding only the view can tell which
        // tab it belongs to.
        rootView.setTag(this.getTabIndex());

        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        mAnchorRv.setLayoutManager(glm);
        mAnchorRv.setAdapter(mAdapter);
        //set the custom span size if no set the default is SpanSize=1
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter.getItemViewType(position) == 2) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        // The banner header exists only on tab 0, so mBanner stays null on the other tabs.
        if (mTab == 0) {
            addHead();
        }

        // The footer holds the "no more data" text, which the handlers set or blank after each
        // load.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.foot_view, null);
        no_more_data = footView.findViewById(R.id.no_more_data);
        mAdapter.addFooterView(footView);

        mRefreshSl.setOnRefreshListener(this::refresh);

        mEmptyView = new EmptyView(mContext);
        // Configures the empty view for this tab up front; a no-network state set later overwrites
        // it until the next empty result.
        setBgImgStatus();

        // One browse event per tab; any other index sends none.
        switch (mTab) {

            case 0:
                pushLiveBrowse("热门浏览");
                break;
            case 1:
                pushLiveBrowse("关注浏览");
                break;
            case 2:
                pushLiveBrowse("附近浏览");
                break;
        }
    }

    /**
     * Reports a tap on a hot-tab anchor with its live id as the event value.
     */
    private void pushClickAnchor(long live_id) {
        Map<String, Object> map = new HashMap<>();
        String value = "主播：" + live_id;
        map.put("home_hot_anchor", value);
        MobclickAgent.onEventObject(getActivity(), "home_hot", map);
    }

    private void pushClickAnchor(String url) {
        Map<String, Object> map = new HashMap<>();
        String value = "Banner页URL:";
        map.put("click_live_banner", value + "$url" + url);
        MobclickAgent.onEventObject(getActivity(), "click_live_banner", map);
    }

    private void pushClickHomeRecommendation() {
        HashMap<String, Object> param = ParamUtils.mapOf("home_recommendation",
                "点击官方推荐位");
        MobclickAgent.onEventObject(getActivity(), "home_recommendation", param);
    }

    /**
     * Reports a banner tap with the banner's target URL.
     */
    private void pushClickLiveBanner(String url) {
        Map<String, Object> map = new HashMap<>();
        String value = "Banner页URL:";
        map.put("click_live_banner", value + url);
        MobclickAgent.onEventObject(getActivity(), "click_live_banner", map);
    }

    /**
     * Sends the browse_live event with the tab's label.
     */
    private void pushLiveBrowse(String param) {
        HashMap<String, Object> map = ParamUtils.mapOf("browse_live", param);
        MobclickAgent.onEventObject(getActivity(), "browse_live", map);
    }

    /**
     * Builds the banner header. The card is the screen width minus 11dp, and its height keeps a
     * 359:101 ratio. For example, on a 1080px screen where dp2px2(11) is 33, the width is 1047 and
     * the height is 1047*101/359 = 294 in integer math.
     */
    private View initBannerView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.header_banner, null);
        mBanner = headerView.findViewById(R.id.header_banner);
        cvView = headerView.findViewById(R.id.cv_view);
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) cvView.getLayoutParams();
        params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px2(11);
        params.height = params.width * 101 / 359;
        mBanner.setSize(DensityUtil.getScreenWidth() - DensityUtil.dp2px2(11), params.width * 101 / 359);
        cvView.setLayoutParams(params);
        // Banner的点击事件
        mBanner.setOnBannerListener(objMine -> {
            // Taps are ignored until at least one banner list has been loaded.
            if (mBanners == null || mBanners.isEmpty()) {
                return;
            }
            String url = ((Banner) objMine).getmPoPoUrl();
            PageRouter.jump(this, url);
            pushClickLiveBanner(url);
        });
        return headerView;
    }

    @Override
    public void lazyLoad() {
        // The first load behaves like a user refresh, so errors are shown as toasts.
        fetchLives(true, true);
    }

    @Override
    public void handleMessageInfo(Message msg) {
        super.handleMessageInfo(msg);
    }

    private void addHead() {
        mBannerView = initBannerView();
        mAdapter.addHeaderView(mBannerView);
    }

    /**
     * 网络请求直播列表， tab, 分页，limit
     */
    private void fetchLives(boolean refresh, boolean showError) {
        // Fallback in case a fetch runs before initVariables has created the ViewModel.
        if (mAnchorViewModel == null) {
            mAnchorViewModel = new ViewModelProvider(this).get(AnchorViewModel.class);
        }
        // Without a network, the tab shows the no-network empty view with no rows and stops the
        // spinner. requireNonNull throws if the fragment is not attached to a context.
        if (!Connection.isNetworkAvailable(Objects.requireNonNull(getContext()))) {
            setNoNetStatus();
            reFreshNoNetData();
            mRefreshSl.setRefreshing(false);
            return;
        }
        switch (mTab) {
            case 0:
                // Each fetch observes a new LiveData tied to this fragment's lifecycle; the hot
                // tab also passes refresh so banners can be updated.
                mAnchorViewModel.fetchHotAnchors(0, mLimit).observe(this, res -> handleLiveHotResponse(refresh, res, showError));
                break;
            case 1:
                // The follow tab goes straight to the flat-list handler, which shows failures only
                // when showError is set.
                mAnchorViewModel.fetchFollowAnchors(0, mLimit).observe(this, res -> handleLiveResponse(res, showError));
                break;
            case 2:
                mAnchorViewModel.fetchNearbyAnchors(0, mLimit).observe(this, res -> {
                    // On a silent auto-refresh that fails, the nearby tab just stops the spinner;
                    // the current rows and the empty view stay as they are.
                    if (showError || res.succeed()) {
                        handleNearbyResponse(refresh, res);
                    } else {
                        mRefreshSl.setRefreshing(false);
                    }
                });
                break;
        }
    }

    private void refresh() {
        fetchLives(true, true);
    }

    /**
     * A failure always shows the server message, because the showError check was already made by
     * the caller.
     */
    private void handleNearbyResponse(boolean refresh, BaseResponse<List<Anchor>> response) {
        mRefreshSl.setRefreshing(false);
        if (response.succeed()) {
            handleLiveSucceedResponse(response.getData());
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Handles the hot tab. Banners are compared only on a refresh with data, position by position
     * on image URL, and any size difference counts as a change. For example, old [a,b] and new
     * [a,c] give 1, so the list is replaced and the carousel restarts at 5000; new [a,b] gives 0,
     * so the carousel is left running untouched. A null banner list is treated as empty.
     */
    private void handleLiveHotResponse(boolean refresh, BaseResponse<LiveHotData> response, boolean showError) {
        mRefreshSl.setRefreshing(false);
        if (response.succeed()) {
            LiveHotData liveHotData = response.getData();
            if (refresh && liveHotData != null) {
                List<Banner> banners = liveHotData.getBanners();
                if (banners == null) {
                    banners = new ArrayList<>();
                }
                int updateCount = 0;
                if (banners.size() == mBanners.size()) {
                    int index = 0;
                    for (Banner banner : banners) {
                        if (!mBanners.get(index).getImgUrl().equals(banner.getImgUrl())) {
                            updateCount++;
                        }
                        index++;
                    }
                } else {
                    updateCount = 1;
                }
                if (updateCount > 0) {
                    mBanners = banners;
                    mBanner.setImageList(mBanners);
                    mBanner.start(5000);
                }
            }
            // The anchor grid is rebuilt on every success, whether or not the banners changed.
            handleLiveHotSucceedResponse(response.getData());
        } else {
            if (!showError) return;
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * Clears both lists and refills them, showing at most the first three recommendations.
     */
    private void handleLiveHotSucceedResponse(LiveHotData liveHotData) {
        mData.clear();
        mAnchorData.clear();
        if (liveHotData != null && liveHotData.getAnchors() != null) {
            List<Anchor> anchors = liveHotData.getAnchors();
            List<Anchor> recommendList = liveHotData.getLiveRecommendList();
            if (recommendList.size() <= 3) {
                setHotData(anchors, recommendList);
            } else {
                setHotData(anchors, recommendList.subList(0, 3));
            }
        }
        // An empty result puts the tab's empty view in place and blanks the footer text.
        if (mData.isEmpty()) {
            setBgImgStatus();
            mAdapter.setEmptyView(mEmptyView);
            mAdapter.notifyDataSetChanged();
            no_more_data.setText("");
        } else {
            mAdapter.notifyDataSetChanged();
            // The follow tab never shows the "no more data" footer text.
            if (mTab == 1) {
                no_more_data.setText("");
            } else
                no_more_data.setText(R.string.no_more_data);
        }
    }

    /**
     * Places the recommendation block after the first four anchors, or after all of them if there
     * are four or fewer. For example, 10 anchors with 3 recommendations give mData = 4 anchors + 1
     * block + 6 anchors (11 items) and mAnchorData = 4 + 3 + 6 = 13 anchors.
     */
    private void setHotData(List<Anchor> anchors, List<Anchor> recommendList) {
        if (anchors.size() > 4) {
            mData.addAll(anchors.subList(0, 4));
            mAnchorData.addAll(anchors.subList(0, 4));
        } else {
            mData.addAll(anchors);
            mAnchorData.addAll(anchors);
        }
        // The block is added only when there is something to recommend; its anchors are also
        // spliced into mAnchorData so the player can reach them.
        if (recommendList.size() > 0) {
            SystemRecommendAnchor systemRecommendAnchor = new SystemRecommendAnchor();
            systemRecommendAnchor.setRecommendAnchor(recommendList);
            mData.add(systemRecommendAnchor);
            mAnchorData.addAll(recommendList);
        }
        if (anchors.size() > 4) {
            mData.addAll(anchors.subList(4, anchors.size()));
            mAnchorData.addAll(anchors.subList(4, anchors.size()));
        }
    }

    private void handleLiveResponse(BaseResponse<List<Anchor>> response, boolean showError) {
        mRefreshSl.setRefreshing(false);
        if (response.succeed()) {
            handleLiveSucceedResponse(response.getData());
        } else {
            if (!showError) return;
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    /**
     * The follow and nearby tabs show a flat list, so both lists end up with the same contents; a
     * null list is treated as empty.
     */
    private void handleLiveSucceedResponse(List<Anchor> anchors) {
        mData.clear();
        mAnchorData.clear();
        if (anchors != null) {
            mData.addAll(anchors);
            mAnchorData.addAll(anchors);
        }
        if (mData.isEmpty()) {
            setBgImgStatus();
            mAdapter.setEmptyView(mEmptyView);
            mAdapter.notifyDataSetChanged();
            no_more_data.setText("");
        } else {
            mAdapter.notifyDataSetChanged();
            if (mTab == 1) {
                no_more_data.setText("");
            } else
                no_more_data.setText(R.string.no_more_data);
        }
    }

    /**
     * Used on resume; it refetches without error toasts, except for the nearby tab, which still
     * toasts the server message when a silent refetch fails.
     */
    public void autoRefresh() {
        fetchLives(true, false);
    }

    /**
     * Sets the empty view's text, icon and top margin per tab. Only tabs 1 and 2 show an action
     * button, which forwards to emptyOnCLick when one is set.
     */
    private void setBgImgStatus() {
        if (getTabIndex() == 0) {
            mEmptyView.setRefreshVisible(false);
            mEmptyView.setTopMartin(DensityUtil.dp2px(79));
            mEmptyView.setTips(R.string.home_hot_empty_tip);
            mEmptyView.setIcon(R.mipmap.live_hot_empty_view_icon);
        } else if (getTabIndex() == 1) {
            mEmptyView.setRefreshVisible(true);
            mEmptyView.setRefreshTips(R.string.go_see);
            mEmptyView.setTips(R.string.home_follow_empty_tip);
            mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
            mEmptyView.setTopMartin(DensityUtil.dp2px(150));
            mEmptyView.setOnRefreshListener(v -> {
                if (emptyOnCLick != null) {
                    emptyOnCLick.emptyClick();
                }
            });
        } else if (getTabIndex() == 2) {
            mEmptyView.setRefreshVisible(true);
            mEmptyView.setRefreshTips(R.string.find_another_anchor);
            mEmptyView.setTips(R.string.neighborhood_is_empty);
            mEmptyView.setIcon(R.mipmap.live_empty_view_icon);
            mEmptyView.setTopMartin(DensityUtil.dp2px(150));
            mEmptyView.setOnRefreshListener(v -> {
                if (emptyOnCLick != null) {
                    emptyOnCLick.emptyClick();
                }
            });
        }
        setEmptyViewLayoutParams(mEmptyView);
    }

    /**
     * Clears the visible rows and shows the empty view in whatever state it was last configured.
     */
    private void reFreshNoNetData() {
        mData.clear();
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.notifyDataSetChanged();
        no_more_data.setText("");
    }

    public abstract int getTabIndex();

    /**
     * Switches the empty view to the no-network look; setBgImgStatus restores the tab's own look
     * on the next empty result.
     */
    private void setNoNetStatus() {
        mEmptyView.setRefreshVisible(false);
        mEmptyView.setTopMartin(DensityUtil.dp2px(79));
        mEmptyView.setTips(R.string.no_net_data);
        mEmptyView.setIcon(R.mipmap.live_no_net_view_icon);
        setEmptyViewLayoutParams(mEmptyView);
    }

    /**
     * The empty view fills the width and wraps its height inside the adapter.
     */
    private void setEmptyViewLayoutParams(LinearLayoutCompat emptyView) {
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume so opening the tab does not trigger a second load on top of
        // lazyLoad.
        if (isFirst) {
            isFirst = false;
        } else {
            autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the hot tab creates a banner, so the null check covers the other tabs; stopping it
        // ends its countdown.
        if (mBanner != null) {
            mBanner.stopCountDown();
        }
    }

    /**
     * Set by the host to react to the action button on the follow or nearby empty view.
     */
    public void setEmptyOnCLick(EmptyClickListener l) {
        emptyOnCLick = l;
    }

    public interface EmptyClickListener {
        void emptyClick();
    }
}
