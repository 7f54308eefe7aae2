/*
 * Pages through a fixed list of prebuilt views. Each page adds the view at its position to the
 * pager and uses that view itself as the page key. The view is removed again when the pager
 * destroys that page.
 */
package os.imlive.yoyo.ui.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ChargeGiftAdapter extends PagerAdapter {
    public List<View> list;

    public ChargeGiftAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Keeps the default answer, so existing pages are not re-created when the data set
        // changes.
        return super.getItemPosition(object);
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(list.get(position));
        return list.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views themselves, so an identity check matches a page to its view.
        return view == object;
    }
}
