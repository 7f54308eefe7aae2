/*
 * Shows an auto-advancing, wrap-around banner pager. setImageList refills one shared banner list
 * and one shared view list, inflating an item_live_banner page for each entry. The ViewPager, a
 * repeating CountDownTimer and GuidePageChangeListener work together so pages advance once per
 * period and jump off the end copies without animation. Tapping a page routes to the banner's
 * mPoPoUrl through PageRouter when that URL is non-empty. Image loading and routing use the
 * activity stored by setFragmentActivity, so it should be set before setImageList.
 */
package os.imlive.yoyo.ui.widget.banner;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.ui.PageRouter;

public class LiveBanner extends RelativeLayout implements PageControl.OnPageControlListener {
    public LinearLayout pageControlView;
    /**
     * Kept as one instance for the life of the view; setImageList clears and refills it, and
     * onPageSelected reads its size to find the copy pages.
     */
    public List<Banner> list = new ArrayList<>();
    public Context context;
    public ViewPager imageScrollView;
    public int size;
    public AdvAdapter adapter;
    public boolean isScrolling;
    public FragmentActivity fragmentActivity;
    public RelativeLayout scroll_rl;

    public List<Banner> getList() {
        return list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }



    public LiveBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.live_banner, this);
        scroll_rl = findViewById(R.id.scroll_rl);
        imageScrollView = findViewById(R.id.myImageScrollView);
        pageControlView = findViewById(R.id.myPageControlView);
        imageScrollView.addOnPageChangeListener(new GuidePageChangeListener());
        // Keeps up to three pages on each side of the current one attached, so nearby banners are
        // not recreated while scrolling.
        imageScrollView.setOffscreenPageLimit(3);
    }


    public PageControl pageControl;

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public void setImageList(List<Banner> list) {
        if (list.size() == 0) {
            // For an empty list only the scroll_rl container is hidden; the view itself stays
            // visible.
            scroll_rl.setVisibility(View.GONE);
        } else {
            scroll_rl.setVisibility(View.VISIBLE);
        }

        pageControlView.removeAllViews();

        this.list.clear();
        this.list.removeAll(this.list);

        if (list.size() > 1) {
            // For A, B, C the list becomes C, A, B, C, A, and PageControl gets 3 dots in style 3
            // with the first dot focused.
            this.list.add(list.get(list.size() - 1));
            this.list.addAll(list);
            this.list.add(list.get(0));
            pageControl = new PageControl(context, list.size(), -1, 3);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
            pageControlView.setVisibility(VISIBLE);
        } else {
            this.list.addAll(list);
            pageControlView.setVisibility(GONE);
        }

        this.size = this.list.size();
        // advPics is the same list the adapter holds, so clearing and refilling it in place is
        // enough for notifyDataSetChanged to show the new pages.
        advPics.clear();
        advPics.removeAll(advPics);
        for (int i = 0; i < size; i++) {
            final Banner banner = this.list.get(i);
            View view = View.inflate(getContext(), R.layout.item_live_banner, null);
            AppCompatImageView iv_banner = view.findViewById(R.id.iv_img);
            // Loads the image with the stored fragmentActivity as context, not with this view's
            // context.
            ImageLoader.load(fragmentActivity, banner.getImgUrl(), iv_banner);

            iv_banner.setOnClickListener(view1 -> {
                // Captures this page's banner, so a copy page routes to the same URL as the real
                // page it mirrors.
                if (!TextUtils.isEmpty(banner.getmPoPoUrl()))
                    PageRouter.jump(fragmentActivity, banner.getmPoPoUrl());
            });

            advPics.add(view);
        }
        if (adapter == null) {
            adapter = new AdvAdapter(advPics);
            imageScrollView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (size > 1) {
            imageScrollView.setCurrentItem(1);
        }
    }

    public void start(int time) {
        // Cancels any earlier timer first, so repeated start calls leave a single running loop.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                isScrolling = true;
            }

            @Override
            public void onFinish() {
                if (imageScrollView == null) return;
                isScrolling = false;
                if (isContinue) {
                    // With a single banner size is 1, so the index goes from 0 to 1 and wraps back
                    // to 0, and the pager stays on its only page.
                    currentIndex.incrementAndGet();
                    if (currentIndex.get() > size - 1) {
                        currentIndex.getAndAdd(-size);
                    }
                    imageScrollView.setCurrentItem(currentIndex.get());
                }
                if (mTimer != null) {
                    mTimer.start();
                }
            }
        }.start();
    }

    /**
     * Set false while the user drags, so a period that ends mid-drag does not advance the page.
     */
    public boolean isContinue = true;
    /**
     * Holds the pager position within the wrapped list; when copies exist, the dot index is this
     * value minus one.
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);
    public CountDownTimer mTimer;


    public void stopCount() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
        }
    }

    public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        private GuidePageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    isContinue = true;
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isContinue = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    //判断是否在滚动状态
                    isContinue = true;
                    // Restarts the running period after a swipe settles, so the next automatic
                    // move comes a full period later.
                    if (isScrolling && mTimer != null) {
                        mTimer.cancel();
                        mTimer.start();
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {
            if (list.size() > 1) {
                // Position 0 is the copy of the last banner, so it jumps without animation to
                // size-2, and the last position jumps to 1; the second onPageSelected call caused
                // by that jump updates the index and the dots.
                if (pos < 1) {
                    pos = list.size() - 2;
                    imageScrollView.setCurrentItem(pos, false);
                } else if (pos > list.size() - 2) {
                    pos = 1;
                    imageScrollView.setCurrentItem(pos, false);
                } else {
                    currentIndex.getAndSet(pos);
                    pageControl.moveToPosition(pos - 1);
                }
            } else {
                currentIndex.getAndSet(pos);
                pageControl.moveToPosition(pos);
            }
        }
    }

    public List<View> advPics = new ArrayList<>();

    public class AdvAdapter extends PagerAdapter {
        public List<View> list;

        public AdvAdapter(List<View> list) {
            this.list = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(list.get(position));
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale, so notifyDataSetChanged rebuilds all of them from the
            // refilled list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onPageControl(Object tag) {

    }
}
