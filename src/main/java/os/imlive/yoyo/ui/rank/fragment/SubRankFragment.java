/*
 * Shows one rank type as three switchable lists, day, week and month, each held by its own
 * BaseRankListView in one layout. newInstance stores the rank type in the arguments, and
 * initVariables reads it back. initViews then colours the tabs and initialises only the day list.
 * The week and month lists load the first time their tab is picked. lazyLoad and the tab callback
 * both go through showFragment, which decides which list is visible.
 */
package os.imlive.yoyo.ui.rank.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.RankPeriod;
import os.imlive.yoyo.ui.base.LazyFragment;
import os.imlive.yoyo.ui.rank.widget.BaseRankListView;

/**
 * 再细分的排行榜页面
 */
public class SubRankFragment extends LazyFragment {

    @BindView(R.id.sub_rank_rb_day)
    AppCompatRadioButton subRankRbDay;
    @BindView(R.id.sub_rank_rb_week)
    AppCompatRadioButton subRankRbWeek;
    @BindView(R.id.sub_rank_rb_month)
    AppCompatRadioButton subRankRbMonth;
    @BindView(R.id.rank_list_view_day)
    BaseRankListView rankListViewDay;
    @BindView(R.id.rank_list_view_week)
    BaseRankListView rankListViewWeek;
    @BindView(R.id.rank_list_view_month)
    BaseRankListView rankListViewMonth;

    private int rankType;

    /**
     * The rank type travels in the arguments Bundle under the key "rankType", which is the same
     * key initVariables reads.
     */
    public static SubRankFragment newInstance(int rankType) {
        SubRankFragment subRankFragment = new SubRankFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        subRankFragment.setArguments(bundle);
        return subRankFragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_sub_rank;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        Bundle mArguments = getArguments();
        if (mArguments != null) {
            // Without arguments rankType stays 0, which BaseRankListView maps to
            // fetchReceivedGiftRanks.
            rankType = mArguments.getInt("rankType");
        }
    }

    @Override
    public void initViews(View rootView) {
        rootView.setTag(rankType);
        // 初始化颜色
        ColorStateList tabColors = getResources().getColorStateList(R.color.tab_sub_vitality_rank);
        subRankRbDay.setTextColor(tabColors);
        subRankRbMonth.setTextColor(tabColors);
        subRankRbWeek.setTextColor(tabColors);

        // With tid 0 the list sends no anchor id and shows the user's own rank row.
        rankListViewDay.init(getActivity(), 0, RankPeriod.DAILY, rankType, false);
    }


    /**
     * Hides all three lists before showing the one matching checkId, so an unknown id leaves none
     * visible. Week and month call init on every selection, but init returns at once after its
     * first run, so each loads once and keeps its data.
     */
    private void showFragment(int checkId) {
        rankListViewDay.setVisibility(View.GONE);
        rankListViewWeek.setVisibility(View.GONE);
        rankListViewMonth.setVisibility(View.GONE);

        switch (checkId) {
            case R.id.sub_rank_rb_day:
                rankListViewDay.setVisibility(View.VISIBLE);
                break;
            case R.id.sub_rank_rb_week:
                rankListViewWeek.setVisibility(View.VISIBLE);
                rankListViewWeek.init(getActivity(), 0, RankPeriod.WEEKLY, rankType, false);
                break;
            case R.id.sub_rank_rb_month:
                rankListViewMonth.setVisibility(View.VISIBLE);
                rankListViewMonth.init(getActivity(), 0, RankPeriod.LAST_WEEKLY, rankType, false);
                break;
        }
    }

    @Override
    public void lazyLoad() {
        showFragment(R.id.sub_rank_rb_day);
    }

    @OnCheckedChanged({R.id.sub_rank_rb_day, R.id.sub_rank_rb_week, R.id.sub_rank_rb_month})
    void onTabCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.sub_rank_rb_day:
                if (checked) {
                    showFragment(R.id.sub_rank_rb_day);
                }
                break;
            case R.id.sub_rank_rb_week:
                if (checked) {
                    showFragment(R.id.sub_rank_rb_week);
                }
                break;
            case R.id.sub_rank_rb_month:
                if (checked) {
                    showFragment(R.id.sub_rank_rb_month);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
