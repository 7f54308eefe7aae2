/*
 * A PagerAdapter over a fixed list of ready-made views, where each page's key object is the view
 * itself. The view is added to the ViewPager when its page is instantiated and removed when the
 * page is destroyed.
 */
package os.imlive.yoyo.ui.rank.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CloseRankAdapter extends PagerAdapter {

    public List<View> list;

    public CloseRankAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The default PagerAdapter result is POSITION_UNCHANGED, so notifyDataSetChanged keeps the
        // existing pages in place.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // The list must be non-null; the page count is simply its size.
        return list.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This works as a plain identity check because instantiateItem returns the page view
        // itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(list.get(position));
        // Returns the same view, which becomes the key passed to isViewFromObject and destroyItem.
        return list.get(position);
    }
}
