/*
 * Supplies a ViewPager with live-list fragments and their tab titles, taken from two parallel
 * inputs given at construction. The page count comes from the titles array while the pages come
 * from the fragment list, so both must have the same length and order. getItemPosition lets a
 * data-set change drop pages whose fragment is no longer in the list.
 */
package os.imlive.yoyo.ui.show.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import os.imlive.yoyo.ui.show.fragment.BaseLiveFragment;

public class LiveListTabAdapter extends FragmentPagerAdapter  {
    public String[] mTabTitles = null;
    public List<BaseLiveFragment> mFragments;

    public LiveListTabAdapter(FragmentManager fm, String[] titles, List<BaseLiveFragment> fragments) {
        super(fm);
        mTabTitles = titles;
        mFragments = fragments;
    }



    @Override
    public int getCount() {
        // The count follows the titles, so every position below it must also exist in mFragments.
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment still in the list reports its index; one that is no longer there reports
        // POSITION_NONE, so the pager removes it after notifyDataSetChanged.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
