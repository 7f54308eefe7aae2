/*
 * Serves a list of BaseGiftScrollView pages with a title per page to a ViewPager. Each page view
 * is added on instantiateItem, serves as its own key, and is removed on destroyItem. The titles
 * array is indexed by the same position as the page list.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import os.imlive.yoyo.ui.live.widget.BaseGiftScrollView;

public class GiftTabAdapter extends PagerAdapter {

    public List<BaseGiftScrollView> list;
    /**
     * Needs at least as many titles as pages; a shorter array makes getPageTitle throw for the
     * later pages.
     */
    public String[] mTabTitles;

    public GiftTabAdapter(List<BaseGiftScrollView> list, String[] mTabTitles){
        this.mTabTitles = mTabTitles;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The default result keeps existing pages in place after notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(list.get(position));
        return list.get(position);
    }
}
