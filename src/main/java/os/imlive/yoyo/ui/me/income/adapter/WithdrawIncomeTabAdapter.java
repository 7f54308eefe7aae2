/*
 * Supplies a ViewPager with fragments from a caller-owned list and titles from a parallel array,
 * matched by position.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WithdrawIncomeTabAdapter extends FragmentPagerAdapter {
    public String[] mTabTitles;
    public List<Fragment> fragmentList;

    public WithdrawIncomeTabAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTabTitles = titles;
        this.fragmentList = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so fragmentList needs at least as many entries or
        // getItem throws.
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no longer in the list reports POSITION_NONE, so after notifyDataSetChanged
        // the pager drops it, while one still present reports its current index.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
