/*
 * Top-level ranking screen with three tabs (glamour, rich and lucky), each a SubRankFragment
 * created with type 0, 1 or 2. initVariables builds the titles, the children and the adapter;
 * initViews, which must run afterwards, attaches the adapter to the pager and links the sliding
 * tab strip. Each page selection swaps the background of the outer layout. Tapping the rule text
 * opens the ranking rules in a web view.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.rank.adapter.RankTabAdapter;

public class RankFragment extends BaseFragment {

    @BindView(R.id.rank_sl_tab)
    public SlidingScaleTabLayout mTabSl;

    @BindView(R.id.rank_vpr_pager)
    public ViewPager mPagerVpr;
    @BindView(R.id.rank_ll)
    public LinearLayoutCompat rankLl;


    public static RankFragment newInstance() {
        return new RankFragment();
    }

    public String[] mTabTitles;
    public RankTabAdapter mAdapter;
    public ArrayList<SubRankFragment> mFragments;


    @Override
    public int getLayoutID() {
        return R.layout.fragment_rank;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Titles and fragments share the same order, so title i labels fragment i, and the type
        // passed to newInstance equals the tab position.
        mTabTitles = new String[]{getString(R.string.rank_glamour), getString(R.string.rank_rich), getString(R.string.rank_lucky)};


        SubRankFragment glamourFragment = SubRankFragment.newInstance(0);
        SubRankFragment richFragment = SubRankFragment.newInstance(1);
        SubRankFragment luckyFragment = SubRankFragment.newInstance(2);
        mFragments = new ArrayList<>();
        mFragments.add(glamourFragment);
        mFragments.add(richFragment);
        mFragments.add(luckyFragment);
        mAdapter = new RankTabAdapter(getChildFragmentManager(), mTabTitles, mFragments);
    }

    @Override
    public void initViews(View view) {
        mPagerVpr.setAdapter(mAdapter);
        // The limit equals the tab count, so all three children stay alive while the user swipes.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getString(R.string.rank_glamour);
                if(position == 0){
                    rankLl.setBackgroundResource(R.mipmap.rank_glamour_bg);
                } else if (position == 1) {
                    rankLl.setBackgroundResource(R.mipmap.rank_rich_bg);

                } else {
                    rankLl.setBackgroundResource(R.mipmap.rank_lucky_bg);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabSl.setViewPager(mPagerVpr);
        mPagerVpr.setCurrentItem(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void loadData() {

    }


    @OnClick(R.id.rank_rule_tv)
    public void onViewClicked() {
        // Opens the ranking rules page in the app's own WebViewActivity.
        startActivity(WebViewActivity.newIntent(getActivity(), "https://m.liveapp.example/rankRule.html"));
    }
}
