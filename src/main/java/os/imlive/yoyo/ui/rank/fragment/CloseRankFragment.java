/*
 * Shows one user's close ranking in three swipeable pages (daily, weekly and all-time), each a
 * RelationsRankFragment, with a row of period buttons and a total label above them. setData must
 * run before initViews, because initViews passes the stored activity, tid and type to each child
 * through refresh. Each child reports its period total back through the shared
 * valueStatisticsListener into countDay, countWeek or countTotal. setValue then shows the count
 * that matches the current page, and it runs both on every report and on every page change.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.RankPeriod;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.live.adapter.AudienceTabAdapter;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;
import os.imlive.yoyo.util.NumberFormater;

public class CloseRankFragment extends LazyFragment {

    @BindView(R.id.view_page)
    public ScrollableViewPager viewPage;
    @BindView(R.id.total_count_tv)
    public TextView totalCountTv;
    @BindView(R.id.rb_day)
    public RadioButton rbDay;
    @BindView(R.id.rb_week)
    public RadioButton rbWeek;
    @BindView(R.id.rb_all)
    public RadioButton rbAll;
    /**
     * Target user id set by setData; RelationsRankFragment treats 0 as "no user" and then shows
     * the caller's own rank instead of reporting a total, so no count reaches this fragment.
     */
    public long tid;

    public RelationsRankFragment mDayRankFragment;
    public RelationsRankFragment mWeekRankFragment;
    public RelationsRankFragment mMonthRankFragment;
    public AudienceTabAdapter mAdapter;
    public ArrayList<Fragment> mFragments;
    public FragmentActivity mContext;
    /**
     * Latest totals reported by the child pages; each stays 0 until its child's first refreshed
     * response arrives.
     */
    public long countDay;
    public long countWeek;
    public long countTotal;
    public String glamourUnit;
    public int mType;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_close_rank;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        glamourUnit = getResources().getString(R.string.diamond_unit);
    }

    @Override
    public void initViews(View view) {
        // Children are built and configured here, before the adapter, and the listener is attached
        // before any of their fetches can return, otherwise the first total would be lost.
        mDayRankFragment = new RelationsRankFragment();
        mDayRankFragment.refresh(mContext, tid, RankPeriod.DAILY, mType);
        mDayRankFragment.setValueStatisticsListener(valueStatisticsListener);
        mWeekRankFragment = new RelationsRankFragment();
        mWeekRankFragment.refresh(mContext, tid, RankPeriod.WEEKLY, mType);
        mWeekRankFragment.setValueStatisticsListener(valueStatisticsListener);
        mMonthRankFragment = new RelationsRankFragment();
        mMonthRankFragment.refresh(mContext, tid, RankPeriod.ALL, mType);
        mMonthRankFragment.setValueStatisticsListener(valueStatisticsListener);
        mFragments = new ArrayList<>();
        mFragments.add(mDayRankFragment);
        mFragments.add(mWeekRankFragment);
        mFragments.add(mMonthRankFragment);
        // Page position follows list order (0 daily, 1 weekly, 2 all-time); setValue and onClick
        // rely on these positions.
        mAdapter = new AudienceTabAdapter(getChildFragmentManager(), mFragments);
        viewPage.setScrollable(true);
        viewPage.setAdapter(mAdapter);
        //保证数据填充完毕
        viewPage.setOffscreenPageLimit(mFragments.size());
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setValue();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Picks the count by page position, and any position other than 0 or 1 falls to the total; for
     * example, page 1 with countWeek 1200 shows NumberFormater.format(1200), a space, then the
     * unit. A report for a hidden page only stores its value until that page is selected.
     */
    private void setValue() {
        if(viewPage.getCurrentItem() == 0){
            totalCountTv.setText(NumberFormater.format(countDay) + " " + glamourUnit);
        } else if (viewPage.getCurrentItem() ==1) {
            totalCountTv.setText(NumberFormater.format(countWeek) + " " + glamourUnit);
        } else {
            totalCountTv.setText(NumberFormater.format(countTotal) + " " + glamourUnit);
        }

    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Each row leaves exactly one radio button checked and moves the pager to the matching
     * position, and tapping the row that is already checked does nothing. Only this method changes
     * the radio buttons; swiping the pager does not.
     */
    @OnClick({R.id.lly_day, R.id.lly_week, R.id.lly_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_all:
                if(rbAll.isChecked()){
                    return;
                }
                rbDay.setChecked(false);
                rbWeek.setChecked(false);
                rbAll.setChecked(true);
                viewPage.setCurrentItem(2);
                break;
            case R.id.lly_week:
                if (!rbWeek.isChecked()) {
                    rbDay.setChecked(false);
                    rbWeek.setChecked(true);
                    rbAll.setChecked(false);
                    viewPage.setCurrentItem(1);
                }
                break;
            case R.id.lly_day:
                if(rbDay.isChecked()){
                    return;
                }
                rbDay.setChecked(true);
                rbWeek.setChecked(false);
                rbAll.setChecked(false);
                viewPage.setCurrentItem(0);
                break;
        }
    }
    /**
     * Stores the values that initViews hands to the children; calling it after initViews does not
     * change children that already exist.
     */
    public void setData(FragmentActivity mContext, long id , int type) {
        this.tid = id;
        this.mContext = mContext;
        this.mType = type;
    }
    /**
     * Shared by all three children; each callback stores its count and redraws the label for
     * whatever page is current.
     */
    public RelationsRankFragment.ValueStatisticsListener valueStatisticsListener = new RelationsRankFragment.ValueStatisticsListener() {
        @Override
        public void setValueDay(long value) {
            countDay = value;
            setValue();
        }

        @Override
        public void setValueWeek(long value) {
            countWeek = value;
            setValue();
        }

        @Override
        public void setValueTotal(long value) {
            countTotal = value;
            setValue();
        }
    };
}
