/*
 * Feeds a FragmentManager-backed pager with tab titles and pages, pairing title i with fragment i.
 * The page count comes from the title array, so the fragment list must hold at least as many
 * entries as there are titles, or getItem throws.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import os.imlive.yoyo.ui.live.fragment.BaseOnlineFocusAnchorFragment;

public class OnlineFocusAnchorTabAdapter extends FragmentPagerAdapter {
    public String[] mTabTitles;
    public List<BaseOnlineFocusAnchorFragment> fragmentList;

    public OnlineFocusAnchorTabAdapter(FragmentManager fm, String[] mTabTitles, List<BaseOnlineFocusAnchorFragment> fragmentList) {
        super(fm);
        this.mTabTitles = mTabTitles;
        this.fragmentList = fragmentList;
    }


    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The fragment's list index becomes its position, and POSITION_NONE for a fragment no
        // longer listed, so after notifyDataSetChanged the pager drops pages that were removed.
        int index = fragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

}
