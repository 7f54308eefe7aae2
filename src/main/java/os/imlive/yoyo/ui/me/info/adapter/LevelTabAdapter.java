/*
 * Supplies LevelDetailFragment pages and their tab titles to a ViewPager. The page count comes
 * from the title array, so the fragment list must hold at least as many entries as there are
 * titles.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import os.imlive.yoyo.ui.me.info.fragment.LevelDetailFragment;

public class LevelTabAdapter extends FragmentPagerAdapter {

    public String[] mTabTitles;
    public List<LevelDetailFragment> mFragments;

    public LevelTabAdapter(FragmentManager fm, String[] tabTitles, List<LevelDetailFragment> fragments) {
        super(fm);
        mTabTitles = tabTitles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment still in the list keeps its list index on notifyDataSetChanged; one no longer
        // in the list gets POSITION_NONE, so the pager removes it.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
