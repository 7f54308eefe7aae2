/*
 * Shows withdrawal and income records as two ViewPager pages driven by a sliding tab layout, with
 * a total line above them that switches to match the selected page. Both fragments get the same
 * glamourType from the intent and share one listener, through which they push their totals into
 * the two text views. mTabTitles must be built in initVariables before initViews, which sizes the
 * adapter and offscreen limit from it.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.income.adapter.WithdrawIncomeTabAdapter;
import os.imlive.yoyo.ui.me.income.fragment.BaseIncomeRecordFragment;
import os.imlive.yoyo.ui.me.income.fragment.IncomeRecordFragment;
import os.imlive.yoyo.ui.me.income.fragment.WithdrawRecordFragment;

/**
 * 提现记录
 */
public class WithdrawCashRecordActivity extends BaseActivity {

    @BindView(R.id.withdraw_sl_tab)
    public SlidingScaleTabLayout withdrawSlTab;
    @BindView(R.id.total_withdraw_tv)
    public AppCompatTextView totalWithdrawTv;
    @BindView(R.id.total_income_tv)
    public AppCompatTextView totalIncomeTv;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Order must match the fragment list: index 0 is withdrawals, index 1 income.
     */
    public String[] mTabTitles;

    /**
     * Read from the "glamourType" extra, defaulting to 0, and forwarded unchanged to both
     * fragments.
     */
    public int glamourType;

    public WithdrawIncomeTabAdapter withdrawIncomeTabAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        glamourType = getIntent().getIntExtra("glamourType", 0);
        mTabTitles = new String[]{getString(R.string.withdraw), getString(R.string.income)};
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        BaseIncomeRecordFragment withdrawRecordFragment = WithdrawRecordFragment.newInstance(glamourType);
        // The listener is set before the adapter is attached, so totals reported once a fragment
        // loads reach the views.
        withdrawRecordFragment.setTotalCountCallBackListener(totalCountCallBackListener);
        BaseIncomeRecordFragment incomeRecordFragment = IncomeRecordFragment.newInstance(glamourType);
        incomeRecordFragment.setTotalCountCallBackListener(totalCountCallBackListener);
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(withdrawRecordFragment);
        mFragments.add(incomeRecordFragment);

        withdrawIncomeTabAdapter = new WithdrawIncomeTabAdapter(getSupportFragmentManager(), mTabTitles, mFragments);
        viewPager.setAdapter(withdrawIncomeTabAdapter);
        // The limit equals the tab count (2), so both pages stay loaded and each can report its
        // total without being visited.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows the withdraw total and any other position shows income; the
                // initial page does not trigger this, so the layout's default visibility holds
                // until the first page change.
                if (position == 0) {
                    totalWithdrawTv.setVisibility(View.VISIBLE);
                    totalIncomeTv.setVisibility(View.GONE);
                } else {
                    totalWithdrawTv.setVisibility(View.GONE);
                    totalIncomeTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setViewPager reads pages and titles from the pager's adapter, so the adapter must be set
        // first.
        withdrawSlTab.setViewPager(viewPager);
    }

    @Override
    public void loadData() {

    }

    /**
     * Built as a field, but it touches views only when a fragment calls in, which is after
     * binding. The long and double variants produce the same label, e.g. 1200 gives income_total +
     * "1200" + the glamour label; a double uses Java's default text, so 3.0 prints "3.0".
     */
    public BaseIncomeRecordFragment.TotalCountCallBackListener totalCountCallBackListener = new BaseIncomeRecordFragment.TotalCountCallBackListener() {

        @Override
        public void setTotalIncome(long totalIncome) {
            totalIncomeTv.setText(getString(R.string.income_total) + totalIncome + getString(R.string.glamour));
        }

        @Override
        public void setTotalIncomeDouble(double totalIncome) {
            totalIncomeTv.setText(getString(R.string.income_total) + totalIncome + getString(R.string.glamour));
        }

        @Override
        public void setTotalWithdraw(int totalWithdraw) {
            // Withdrawals are an int total suffixed with money_unit rather than the glamour label.
            totalWithdrawTv.setText(getString(R.string.withdraw_total) + totalWithdraw + getString(R.string.money_unit));
        }
    };

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }
}
