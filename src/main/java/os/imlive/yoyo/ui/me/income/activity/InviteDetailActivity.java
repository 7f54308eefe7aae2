/*
 * Shows today's and total invite counts above a two-page ViewPager with a sliding tab strip. Both
 * page fragments get the same listener, and through it they report counts that rewrite the
 * matching header label. Page selection decides which of the two labels is visible: today's label
 * for page 0, the total label for any other page. Both labels read 0 until a count is reported.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.os.Bundle;
import android.text.Html;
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
import os.imlive.yoyo.ui.me.income.fragment.BaseInviteDetailFragment;
import os.imlive.yoyo.ui.me.income.fragment.InviteTodayFragment;
import os.imlive.yoyo.ui.me.income.fragment.InviteTotalFragment;

public class InviteDetailActivity extends BaseActivity {
    @BindView(R.id.total_invite_tv)
    public AppCompatTextView totalInviteTv;
    @BindView(R.id.today_invite_tv)
    public AppCompatTextView todayInviteTv;
    @BindView(R.id.invite_sl_tab)
    public SlidingScaleTabLayout inviteSlTab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Titles in page order: index 0 is today and index 1 is total. The fragment list is built in
     * the same order, and onPageSelected relies on that order.
     */
    public String[] mTabTitles;
    public WithdrawIncomeTabAdapter withdrawIncomeTabAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mTabTitles = new String[]{getString(R.string.invite_today), getString(R.string.invite_total)};
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The labels are built as HTML so the count can carry its own colour. Both start at zero
        // until a fragment calls back.
        totalInviteTv.setText(Html.fromHtml("累计邀请：<font color='#FF8700'>" + 0 + "</font>人"));
        todayInviteTv.setText(Html.fromHtml("今日邀请：<font color='#FF8700'>" + 0 + "</font>人"));
        BaseInviteDetailFragment inviteTodayFragment = new InviteTodayFragment();
        // Both fragments share the one listener below. Which label a call changes depends on
        // whether setTodayCount or setTotalCount is called, not on which fragment calls it.
        inviteTodayFragment.setInviteCountCallBackListener(inviteCountCallBackListener);
        BaseInviteDetailFragment inviteTotalFragment = new InviteTotalFragment();
        inviteTotalFragment.setInviteCountCallBackListener(inviteCountCallBackListener);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(inviteTodayFragment);
        fragmentList.add(inviteTotalFragment);
        withdrawIncomeTabAdapter = new WithdrawIncomeTabAdapter(getSupportFragmentManager(), mTabTitles, fragmentList);
        viewPager.setAdapter(withdrawIncomeTabAdapter);
        // A limit equal to the tab count keeps both pages created, so the page that is not shown
        // can still report its count.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The listener fires only when the page changes, so which label shows before the
                // first swipe comes from the layout itself.
                if (i == 0) {
                    todayInviteTv.setVisibility(View.VISIBLE);
                    totalInviteTv.setVisibility(View.GONE);
                } else {
                    todayInviteTv.setVisibility(View.GONE);
                    totalInviteTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        inviteSlTab.setViewPager(viewPager);

    }

    @Override
    public void loadData() {

    }

    @OnClick
    public void onViewClicked() {
        finish();
    }

    /**
     * This field initialiser runs when the activity is constructed, before initViews, so the
     * listener already exists when it is handed to the fragments. Its methods write to the label
     * views, so they expect those views to be bound.
     */
    public BaseInviteDetailFragment.InviteCountCallBackListener inviteCountCallBackListener=new BaseInviteDetailFragment.InviteCountCallBackListener() {
        @Override
        public void setTodayCount(int count) {
            // Each call rebuilds the whole label, so a new count replaces the old one rather than
            // adding to it.
            todayInviteTv.setText(Html.fromHtml("今日邀请：<font color='#FF8700'>" + count + "</font>人"));
        }

        @Override
        public void setTotalCount(int count) {
            totalInviteTv.setText(Html.fromHtml("累计邀请：<font color='#FF8700'>" + count + "</font>人"));
        }
    };
}
