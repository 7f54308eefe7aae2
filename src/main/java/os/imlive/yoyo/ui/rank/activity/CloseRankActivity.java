/*
 * Shows two ranking lists for the id passed in the intent extra "tid", as tabs in a ViewPager tied
 * to a sliding tab strip. Each tab is a CloseRankFragment given the same id and a type index, 0
 * for the luck tab and 1 for the VIP tab. initViews reads tid, so it relies on initVariables
 * having run first. Tapping the back image closes the screen, and tapping the rule text opens a
 * web dialog with the rule page.
 */
package os.imlive.yoyo.ui.rank.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.rank.adapter.RankTabAdapter;
import os.imlive.yoyo.ui.rank.fragment.CloseRankFragment;
import os.imlive.yoyo.ui.widget.CommonWebViewDialog;

public class CloseRankActivity extends BaseActivity {

    @BindView(R.id.back_img)
    public AppCompatImageView backImg;
    @BindView(R.id.view_page)
    public ViewPager viewPage;
    @BindView(R.id.sl_relation_tab)
    public SlidingScaleTabLayout slRelationTab;
    public RankTabAdapter mAdapter;
    public String[] mTabTitles;
    public ArrayList<Fragment> mFragments;
    public long tid;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the intent has no "tid" extra.
        tid = getIntent().getLongExtra("tid", 0);
    }

    public CloseRankFragment mLuckRankFragment, mVipRankFragment;

    @Override
    public void initViews() {
        // The fields must be bound here, because viewPage and slRelationTab are used a few lines
        // below.
        ButterKnife.bind(this);
        mTabTitles = new String[]{getString(R.string.gift_tab_luck), getString(R.string.gift_tab_vip)};
        mLuckRankFragment = new CloseRankFragment();
        // The type index follows the title order: 0 goes with the luck title and 1 with the VIP
        // title.
        mLuckRankFragment.setData(this, tid, 0);
        mVipRankFragment = new CloseRankFragment();
        mVipRankFragment.setData(this, tid, 1);
        mFragments = new ArrayList<>();
        mFragments.add(mLuckRankFragment);
        mFragments.add(mVipRankFragment);
        mAdapter = new RankTabAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        viewPage.setAdapter(mAdapter);
        // The limit equals the tab count, 2, so both fragments stay alive when switching tabs.
        viewPage.setOffscreenPageLimit(mTabTitles.length);
        slRelationTab.setViewPager(viewPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_close_rank;
    }

    @Override
    public void loadData() {

    }

    @OnClick
    public void onViewClicked() {
        // Bound to the back image in the generated binding; closes the screen.
        finish();
    }

    @OnClick
    public void onClick(View v) {
        int i = v.getId();
        // Only the rule text id opens the dialog; clicks from any other view are ignored.
        if (i == R.id.tv_rule_explain) {
            CommonWebViewDialog.newInstance("https://h5.app.example/pages/luckRule.html").show(getSupportFragmentManager(), "redPacketWebViewDialog");
        }
    }
}
