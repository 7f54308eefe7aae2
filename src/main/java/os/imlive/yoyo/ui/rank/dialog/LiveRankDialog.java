/*
 * Bottom dialog that shows three rank pages, daily, weekly and all-time, for one tid and rank
 * type, each page a RelationsRankFragment inside a ViewPager. newInstance puts tid and type into
 * the arguments, and onCreate reads them back. onCreateView finds the views, binds the clicks and
 * then calls initView to build the pages. onActivityCreated then sizes and places the dialog
 * window. Each page reports its total through one shared listener, which stores it and rewrites
 * the total text for the page currently shown. Tapping a tab row checks its radio button and moves
 * the pager.
 */
package os.imlive.yoyo.ui.rank.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.RankPeriod;
import os.imlive.yoyo.ui.live.adapter.AudienceTabAdapter;
import os.imlive.yoyo.ui.rank.fragment.RelationsRankFragment;
import os.imlive.yoyo.ui.widget.CommonWebViewDialog;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;
import os.imlive.yoyo.util.NumberFormater;

public class LiveRankDialog extends DialogFragment {
    public long tid;
    public TextView totalCountTv;
    public ScrollableViewPager viewPage;
    public RadioButton rbAll;
    public RadioButton rbDay;
    public RadioButton rbWeek;
    public AppCompatTextView tvTitle;
    public FragmentActivity context;
    /**
     * Holds the diamond unit string, which is appended after a space to the total shown.
     */
    public String glamourUnit;
    public Unbinder mUnbinder;
    public View view;
    public ArrayList<Fragment> mFragments;
    public AudienceTabAdapter mAdapter;
    public String[] mTabTitles;
    /**
     * The last total reported for each period. Each starts at 0, so the text shows 0 until a page
     * reports.
     */
    public long countDay;
    public long countWeek;
    public long countTotal;
    public RelationsRankFragment mDayRankFragment;
    public RelationsRankFragment mWeekRankFragment;
    public RelationsRankFragment mMonthRankFragment;
    /**
     * A value of 1 selects the luxurious title; any other value, including 0 when no arguments
     * were given, selects the lucky title.
     */
    public int mType;

    /**
     * All three pages share this listener. Each callback stores its own total and then redraws the
     * text for the current page, so a report from a hidden page changes only the stored value.
     */
    public RelationsRankFragment.ValueStatisticsListener valueStatisticsListener = new RelationsRankFragment.ValueStatisticsListener() {
        @Override
        public void setValueDay(long countDay) {
            LiveRankDialog.this.countDay = countDay;
            setValue();
        }

        @Override
        public void setValueTotal(long countTotal) {
            LiveRankDialog.this.countTotal = countTotal;
            setValue();
        }


        @Override
        public void setValueWeek(long countWeek) {
            LiveRankDialog.this.countWeek = countWeek;
            setValue();
        }
    };

    private void setValue() {
        // Page 0 shows the daily total, page 1 the weekly total and any other page the total for
        // all time. For example, countWeek 1500 on page 1 shows the formatted 1500, a space and
        // the unit.
        if (viewPage.getCurrentItem() == 0) {
            totalCountTv.setText(NumberFormater.format(countDay) + " " + glamourUnit);
        } else if (viewPage.getCurrentItem() == 1) {
            totalCountTv.setText(NumberFormater.format(countWeek) + " " + glamourUnit);
        } else {
            totalCountTv.setText(NumberFormater.format(countTotal) + " " + glamourUnit);
        }
    }

    private void initView() {
        tvTitle.setText(mType == 1 ? R.string.rank_luxurious : R.string.rank_lucky);
        mDayRankFragment = new RelationsRankFragment();
        // refresh gets the activity, tid, period and type before the fragment is attached to the
        // pager.
        mDayRankFragment.refresh(context, tid, RankPeriod.DAILY, mType);
        mDayRankFragment.setValueStatisticsListener(valueStatisticsListener);
        mWeekRankFragment = new RelationsRankFragment();
        mWeekRankFragment.refresh(context, tid, RankPeriod.WEEKLY, mType);
        mWeekRankFragment.setValueStatisticsListener(valueStatisticsListener);
        mMonthRankFragment = new RelationsRankFragment();
        mMonthRankFragment.refresh(context, tid, RankPeriod.ALL, mType);
        mMonthRankFragment.setValueStatisticsListener(valueStatisticsListener);

        // The order of this list sets page indices 0, 1 and 2, which setValue and the tab clicks
        // rely on.
        mFragments = new ArrayList<>();
        mFragments.add(mDayRankFragment);
        mFragments.add(mWeekRankFragment);
        mFragments.add(mMonthRankFragment);
        mAdapter = new AudienceTabAdapter(getChildFragmentManager(), mFragments);
        viewPage.setAdapter(mAdapter);
        // A limit equal to the page count keeps all three pages alive, so none of them reloads
        // when the user switches pages.
        viewPage.setOffscreenPageLimit(mFragments.size());
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Selecting a page, by swipe or by setCurrentItem, rewrites the total text for the
                // new page.
                setValue();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static LiveRankDialog newInstance(long tid, int type) {
        // tid and type travel in the arguments bundle and are read back in onCreate, so they
        // survive when the fragment is recreated.
        Bundle mBundle = new Bundle();
        mBundle.putLong("tid", tid);
        mBundle.putInt("type", type);
        LiveRankDialog rankDialog = new LiveRankDialog();
        rankDialog.setArguments(mBundle);

        return rankDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is available here because the dialog already exists. It fills the width,
        // wraps its height, sits at the bottom with no dimming and uses the BottomDialog
        // animation.
        Window mWindow = getDialog().getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.gravity = Gravity.BOTTOM;
        mParams.dimAmount = 0f;
        mParams.windowAnimations = R.style.BottomDialog;
        mWindow.setAttributes(mParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this is done in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        Bundle mBundle = getArguments();
        // Without arguments, tid and mType keep their default of 0.
        if (mBundle != null) {
            tid = mBundle.getLong("tid");
            mType = mBundle.getInt("type");
        }
        context = getActivity();
        glamourUnit = getResources().getString(R.string.diamond_unit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_rank, null);
        totalCountTv = view.findViewById(R.id.total_count_tv);
        viewPage = view.findViewById(R.id.vp_rank);
        rbAll = view.findViewById(R.id.rb_all);
        rbDay = view.findViewById(R.id.rb_day);
        rbWeek = view.findViewById(R.id.rb_week);
        tvTitle = view.findViewById(R.id.tv_title);
        // The views are found by hand above, and the ButterKnife binding wires the @OnClick
        // handler. The returned unbinder is stored.
        mUnbinder = ButterKnife.bind(this, view);
        viewPage.setScrollable(true);
        setCancelable(true);
        // initView uses tvTitle and viewPage, so it must run after they are found above.
        initView();
        return view;
    }


    @OnClick(value = {R.id.lly_view, R.id.lly_day, R.id.lly_week, R.id.lly_all, R.id.tv_rule_explain})
    public void onViewClicked(View view) {
        // Tapping the tab that is already checked does nothing. Otherwise exactly one radio button
        // ends up checked, and setCurrentItem moves the pager, which calls onPageSelected and
        // redraws the total.
        switch (view.getId()) {
            case R.id.lly_day:
                if (rbDay.isChecked()) {
                    return;
                }
                rbDay.setChecked(true);
                rbWeek.setChecked(false);
                rbAll.setChecked(false);
                viewPage.setCurrentItem(0);
                break;
            case R.id.lly_week:
                if (rbWeek.isChecked()) {
                    return;
                }
                rbDay.setChecked(false);
                rbWeek.setChecked(true);
                rbAll.setChecked(false);
                viewPage.setCurrentItem(1);
                break;
            case R.id.lly_all:
                if (rbAll.isChecked()) {
                    return;
                }
                rbDay.setChecked(false);
                rbWeek.setChecked(false);
                rbAll.setChecked(true);
                viewPage.setCurrentItem(2);
                break;

            case R.id.lly_view:
                // Tapping lly_view closes the dialog.
                dismiss();
                break;
            case R.id.tv_rule_explain:
                // Opens the rules page in a web view dialog owned by this dialog's child fragment
                // manager.
                CommonWebViewDialog.newInstance("https://m.liveshow.example/pages/luckRule.html")
                        .show(getChildFragmentManager(), "redPacketWebViewDialog");
                break;
        }
    }

}
