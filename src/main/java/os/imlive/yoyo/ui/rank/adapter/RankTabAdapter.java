package os.imlive.yoyo.ui.rank.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RankTabAdapter extends FragmentPagerAdapter {
    public String[] mTabTitles;
    public List<? extends Fragment> mFragments;

    public RankTabAdapter(FragmentManager fm, String[] mTabTitles, List<? extends Fragment> mFragments) {
        super(fm);
        this.mTabTitles = mTabTitles;
        this.mFragments = mFragments;
    }

    @Override
    public int getCount() {
        return mTabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }
}
