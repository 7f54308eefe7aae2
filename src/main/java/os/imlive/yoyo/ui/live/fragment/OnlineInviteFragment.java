/*
 * Hosts two anchor lists in a swipeable pager under a sliding tab strip, one created with the
 * ONLINE query type and one with FOLLOW. initVariables builds the two tab titles before initViews
 * uses them for the adapter and the off-screen limit, and the page listener keeps
 * mSelectedTabIndex in step with the visible page.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.adapter.OnlineFocusAnchorTabAdapter;

public class OnlineInviteFragment extends BaseFragment {

    public String[] mTabTitles;
    public int mSelectedTabIndex;
    @BindView(R.id.sl_tab)
    public SlidingScaleTabLayout mTabSl;
    @BindView(R.id.vp_live_list)
    public ViewPager mPagerVpr;

    public View view;


    public static OnlineInviteFragment newInstance() {
        return new OnlineInviteFragment();
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_invite;
    }


    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Order must match the fragment list built in initViews: online first, then focus.
        mTabTitles = new String[]{getString(R.string.online_anchor), getString(R.string.focus_anchor)};

    }

    @Override
    public void initViews(View view) {
        OnlineAnchorFragment onlineAnchorFragment = OnlineAnchorFragment.newInstance("ONLINE");
        FocusAnchorFragment focusAnchorFragment = FocusAnchorFragment.newInstance("FOLLOW");

        ArrayList<BaseOnlineFocusAnchorFragment> fragments = new ArrayList<>();
        fragments.add(onlineAnchorFragment);
        fragments.add(focusAnchorFragment);
        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        OnlineFocusAnchorTabAdapter mAdapter = new OnlineFocusAnchorTabAdapter(getChildFragmentManager(), mTabTitles, fragments);
        mPagerVpr.setAdapter(mAdapter);
        // A limit equal to the tab count, 2, keeps both pages alive while switching, so neither
        // list is rebuilt.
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
        // Attached after the adapter is set, since the tab strip reads its pages from the pager.
        mTabSl.setViewPager(mPagerVpr);
    }


    @Override
    public void loadData() {

    }


}
