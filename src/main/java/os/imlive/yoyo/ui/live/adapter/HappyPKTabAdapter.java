/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter, titling each tab
 * from a parallel array. The page count comes from the titles array, so mFragments needs at least
 * that many entries.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HappyPKTabAdapter extends FragmentPagerAdapter {

    public String[] mTabTitles;
    public List<Fragment> mFragments;

    public HappyPKTabAdapter(FragmentManager fm, String[] mTab, List<Fragment> mFragments) {
        super(fm);
        this.mTabTitles = mTab;
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        // If there are more titles than fragments, getItem throws for the extra positions.
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Page objects are the Fragments in mFragments; any other object is reported as gone.
        int index = mFragments.indexOf(object);
        // A fragment taken out of the list reports POSITION_NONE, so notifyDataSetChanged removes
        // its page.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
