/*
 * Supplies the main tab fragments to a pager, taking the page count from the length of the titles
 * array passed in by the caller.
 */
package os.imlive.yoyo.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import os.imlive.yoyo.ui.home.fragment.HomeFragment;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentFull;
import os.imlive.yoyo.ui.my.fragment.MyFragment;
import os.imlive.yoyo.ui.show.fragment.LiveListFragment;

public class MainTabAdapter extends FragmentPagerAdapter {

    public int[] mTabTitles;

    public MainTabAdapter(FragmentManager fm, int[] tabTitles) {
        super(fm);
        mTabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        // getItem maps only positions 0 to 3, so the titles array's length decides how many of
        // those pages appear.
        return mTabTitles.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Makes a new fragment on each call; the pager base class calls this only when no fragment
        // exists yet for that position.
        switch (position) {
            case 0:
                return LiveListFragment.newInstance();
            case 1:
                return HomeFragment.newInstance();
            case 2:
                return MsgFragmentFull.newInstance(false);
            case 3:
                return MyFragment.newInstance();
        }

        return null;
    }

}
