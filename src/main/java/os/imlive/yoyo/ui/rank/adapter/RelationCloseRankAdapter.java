package os.imlive.yoyo.ui.rank.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import os.imlive.yoyo.ui.rank.fragment.RelationsRankFragment;

/**
 * Serves a fixed set of RelationsRankFragment pages to a ViewPager, one per tab title. The title
 * array and the fragment list are read in parallel by position.
 */
public class RelationCloseRankAdapter extends FragmentPagerAdapter {
    public String[] mTabTitles;
    public List<RelationsRankFragment> mList;

    public RelationCloseRankAdapter(FragmentManager fragmentManager, String[] titles, List<RelationsRankFragment> list) {
        super(fragmentManager);
        this.mTabTitles = titles;
        this.mList = list;

    }

    @Override
    public int getCount() {
        // The page count follows the titles, so mList needs at least as many entries, or getItem
        // throws.
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns the index of the page fragment in mList as the position, or POSITION_NONE if
     * it is no longer in the list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int tag = mList.indexOf(object);
        return tag >= 0 ? tag : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes mTabTitles with the same position used for mList.
        return mTabTitles[position];
    }
}
