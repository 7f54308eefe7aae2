/*
 * Pages through a list of image URLs in a ViewPager. Each page is a zoomable PhotoView on a black
 * background that fills the container; it is created when the pager asks for that position and
 * removed when the pager drops it.
 */
package os.imlive.yoyo.ui.me.info.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.loader.ImageLoader;

public class AlbumAdapter extends PagerAdapter {
    public List<String> mList = new ArrayList<>();

    public AlbumAdapter(List<String> list) {
        // The given list replaces the empty default and is kept by reference; it must not be null,
        // since getCount calls size on it.
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Built with the application context rather than the container's context.
        PhotoView imageView = new PhotoView(FloatingApplication.getInstance());
        imageView.setBackgroundColor(0xFF000000);
        ImageLoader.load(FloatingApplication.getInstance(), mList.get(position), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
