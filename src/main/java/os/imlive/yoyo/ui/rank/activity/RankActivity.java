/*
 * Ranking screen with four tabs: glamour, rich, family and vitality. Each tab is a SubRankFragment
 * created with index 0 to 3, in title order. initVariables builds the titles, fragments and
 * adapter, and initViews attaches them to the pager and tab strip, so initVariables must run
 * first. Every page selection sends a "browse_rank" analytics event carrying that tab's title, and
 * initViews sends one for the first tab itself. The back image closes the screen, and the rule
 * text opens the rule page in WebViewActivity.
 */
package os.imlive.yoyo.ui.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.umeng.analytics.MobclickAgent;

import os.imlive.yoyo.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.rank.adapter.RankTabAdapter;
import os.imlive.yoyo.ui.rank.fragment.SubRankFragment;

/**
 * @Des: 排行榜
 */
public class RankActivity extends BaseActivity {

    @BindView(R.id.rank_sl_tab)
    public SlidingScaleTabLayout mTabSl;
    @BindView(R.id.rank_vpr_pager)
    public ViewPager mPagerVpr;
    @BindView(R.id.rank_ll)
    public LinearLayoutCompat rankLl;
    //标题 tab
    public String[] mTabTitles;
    //排行的fragment集合
    public ArrayList<SubRankFragment> mFragments;
    public RankTabAdapter mAdapter;


    /**
     * Logs a Umeng "browse_rank" event whose single parameter, also keyed "browse_rank", holds the
     * tab name.
     */
    private void pushBrowseRank(String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("browse_rank", name);
        MobclickAgent.onEventObject(this, "browse_rank", params);
    }

    /**
     * Static launcher; it adds no extras, because the screen needs none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        //初始化标题
        mTabTitles = new String[]{getString(R.string.rank_glamour), getString(R.string.rank_rich), getString(R.string.rank_family), getString(R.string.rank_vitality)};
        // Index n matches mTabTitles[n], so index 2 is the family tab.
        SubRankFragment fragment1 = SubRankFragment.newInstance(0);
        SubRankFragment fragment2 = SubRankFragment.newInstance(1);
        SubRankFragment fragment3 = SubRankFragment.newInstance(2);
        SubRankFragment fragment4 = SubRankFragment.newInstance(3);
        mFragments = new ArrayList<>();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        // Built before the views exist; initViews only attaches it.
        mAdapter = new RankTabAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
    }

    @Override
    public void setStatusBar(int titleStatusViewSize, boolean darkMode) {
        // Ignores both arguments and always makes the status bar immersive with the flag set to
        // false.
        StatusBarUtil.setImmersiveStatusBar(this, false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_rank;
    }

    @Override
    public void initViews() {
        mPagerVpr.setAdapter(mAdapter);
        // A limit of 4 keeps all four ranking pages alive, so switching tabs does not recreate
        // them.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event value comes from getString, so it is the localized title and changes
                // with the app language; positions outside 0 to 3 send nothing.
                if (position == 0) {
                    pushBrowseRank(getString(R.string.rank_glamour));
                } else if (position == 1) {
                    pushBrowseRank(getString(R.string.rank_rich));
                } else if (position == 2) {
                    pushBrowseRank(getString(R.string.rank_family));
                } else if (position == 3) {
                    pushBrowseRank(getString(R.string.rank_vitality));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabSl.setViewPager(mPagerVpr);
        // Selects the first tab, and the next line logs its view explicitly rather than relying on
        // the page listener.
        mPagerVpr.setCurrentItem(0);
        pushBrowseRank(getString(R.string.rank_glamour));
    }

    @Override
    public void loadData() {
    }

    @OnClick
    public void onViewClick(View view) {
        int i = view.getId();
        // Only back_img finishes the activity; other ids routed here do nothing.
        if (i == R.id.back_img) {
            finish();
        }
    }

    @OnClick
    public void onViewClicked() {
        // Bound to rank_rule_tv; opens the ranking rule page in WebViewActivity.
        startActivity(WebViewActivity.newIntent(this, "https://h5.app.example/rankRule.html"));
    }
}
