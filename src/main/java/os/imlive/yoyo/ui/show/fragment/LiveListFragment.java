/*
 * Shows three live-list pages (hot, follow, nearby) in a ViewPager with a sliding tab strip, and
 * refreshes the page on screen every 15 seconds while the fragment is resumed. initVariables
 * builds the page list and adapter and registers for EventBus; initViews attaches the adapter, tab
 * strip and a listener that records the selected page. The refresh loop is message 1 on
 * commHandler, which reposts itself: onResume starts it and onPause stops it. A RefreshLiveEvent
 * reloads the selected page, and taps on the rank and search icons log an analytics event and open
 * those screens.
 */
package os.imlive.yoyo.ui.show.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.event.RefreshLiveEvent;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.rank.activity.RankActivity;
import os.imlive.yoyo.ui.show.activity.SearchActivity;
import os.imlive.yoyo.ui.show.adapter.LiveListTabAdapter;

public class LiveListFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    public AppCompatImageView mSearchIv;
    @BindView(R.id.sl_tab)
    public SlidingScaleTabLayout mTabSl;
    @BindView(R.id.vp_live_list)
    public ViewPager mPagerVpr;

    /**
     * The list order is the page order: each index matches mTabTitles and the ViewPager position,
     * and index 0 is the hot page that the empty-state callbacks jump to.
     */
    public List<BaseLiveFragment> mLiveFragments = new ArrayList<>();
    public LiveListTabAdapter mAdapter;
    public String[] mTabTitles;
    /**
     * Set only by onPageSelected. It starts at 0, which matches the pager's first page, and
     * onRefreshLive uses it to choose which page to reload.
     */
    public int mSelectedTabIndex;

    /**
     * Delay between refresh ticks: 15000 ms is 15 s. It is used both for the first tick after
     * onResume and for each repost.
     */
    public int intervalTime = 15000; //毫秒

    public static LiveListFragment newInstance() {
        return new LiveListFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live_list;
    }

    /**
     * These three helpers each send one analytics event whose id is the same as its only map key.
     */
    private void pushClickLiveRank() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_live_rank", "点击次数");
        MobclickAgent.onEventObject(getActivity(), "click_live_rank", map);
    }

    private void pushClickLiveSearch() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_live_search", "点击次数");
        MobclickAgent.onEventObject(getActivity(), "click_live_search", map);
    }

    private void pushClickLiveTab() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("live_tab_click_number", "点击次数");
        MobclickAgent.onEventObject(getActivity(), "live_tab_click_number", map);
    }


    @Override
    public void handleMessageInfo(Message message) {
        super.handleMessageInfo(message);
        if (message.what == 1) {
            try {
                // Reads the pager's current item directly instead of mSelectedTabIndex.
                mLiveFragments.get(mPagerVpr.getCurrentItem()).autoRefresh();
            } catch (Exception e) {

            }
            commHandler.sendEmptyMessageDelayed(1, intervalTime);
        }
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. initViews registers again only if no
        // registration is active, so a view recreated after onDestroyView still gets events.
        EventBus.getDefault().register(this);
        mTabTitles = new String[]{getString(R.string.tab_hot), getString(R.string.tab_follow), getString(R.string.tab_nearby)};
        mLiveFragments.add(HotLiveFragment.newInstance());
        BaseLiveFragment fragment = FollowLiveFragment.newInstance();
        // On an empty follow list, the empty-state action switches the pager to page 0 (hot). The
        // nearby page below gets the same callback.
        fragment.setEmptyOnCLick(() -> mPagerVpr.setCurrentItem(0));
        mLiveFragments.add(fragment);
        BaseLiveFragment nearbyFragment = NearbyFragment.newInstance();
        nearbyFragment.setEmptyOnCLick(() -> mPagerVpr.setCurrentItem(0));
        mLiveFragments.add(nearbyFragment);
        initHandler();
        // Uses the child fragment manager, so the pages are nested inside this fragment.
        mAdapter = new LiveListTabAdapter(getChildFragmentManager(), mTabTitles, mLiveFragments);
    }

    @Override
    public void initViews(View rootView) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPagerVpr.setAdapter(mAdapter);
        // The limit equals the tab count (3), so every page stays alive off screen and is not
        // recreated on each swipe.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Bound after setAdapter so the tab strip can read the pages from the pager.
        mTabSl.setViewPager(mPagerVpr);
    }

    @Override
    public void loadData() {

    }

    /**
     * The binding class routes taps on iv_search and iv_rank here. Each branch logs its analytics
     * event before starting the screen.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_rank:
                pushClickLiveRank();
                RankActivity.start(getInstance());
                break;
            case R.id.iv_search:
                pushClickLiveSearch();
                SearchActivity.start(getInstance());
                break;
        }
    }

    /**
     * MAIN_ORDERED runs the handler on the main thread after it has been queued, never inside the
     * poster's own call. Only the selected page reloads, and only when event.refresh() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRefreshLive(RefreshLiveEvent event) {
        if (event.refresh()) {
            mLiveFragments.get(mSelectedTabIndex).lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing pending ticks first means repeated onResume calls never leave two loops
        // running. The first tick comes one interval later.
        if (commHandler != null) {
            commHandler.removeMessages(1);
            commHandler.sendEmptyMessageDelayed(1, intervalTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (commHandler != null) {
            // Stops the loop while paused; onResume starts it again.
            commHandler.removeMessages(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs a tab analytics event each time this fragment becomes visible to the user.
        if (isVisibleToUser) {
            pushClickLiveTab();
        }
    }

}
