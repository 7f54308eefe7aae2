/*
 * Pages a fixed list of prebuilt views in a ViewPager, where each page's object is the view
 * itself, and takes titles from a parallel array by position.
 */
package os.imlive.yoyo.ui.me.income.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ExchangeTabAdapter extends PagerAdapter {
    public List<View> list;
    public String[] mTabTitles;

    public ExchangeTabAdapter(List<View> recyclerViews, String[] titles) {
        this.list = recyclerViews;
        this.mTabTitles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(list.get(position));
    }

    @Override
    public int getCount() {
        // The page count comes from the view list, so mTabTitles needs at least as many entries or
        // getPageTitle goes out of bounds.
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returns the view's tag unboxed as the position, so every page view must carry an Integer
        // tag, as the record fragments do with their tab index.
        return (int) ((View) object).getTag();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ((ViewPager) container).addView(list.get(position));
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
