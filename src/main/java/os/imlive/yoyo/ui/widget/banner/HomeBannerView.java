/*
 * Builds an auto-scrolling banner. setImageList wraps the Banner list with a copy of the last item
 * in front and a copy of the first at the end, builds one image page per entry, and feeds the
 * pages to a ViewPager through AdvAdapter, with a PageControl dot row. start runs a repeating
 * CountDownTimer that advances currentIndex at the end of each period. GuidePageChangeListener
 * pauses advancing while the user drags, restarts the period after a swipe settles, and jumps off
 * the copies without animation so scrolling appears endless. Clicks are forwarded as the Banner to
 * OnBannerListener.
 */
package os.imlive.yoyo.ui.widget.banner;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Banner;
import os.imlive.yoyo.loader.ImageLoader;

public class HomeBannerView extends RelativeLayout implements PageControl.OnPageControlListener {
    public LinearLayout pageControlView;

    public List<Banner> list;
    public Context context;
    public ViewPager imageScrollView;


    public List<Banner> getList() {
        return list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }

    public int size;
    public AdvAdapter adapter;
    public boolean isScrolling;
    public List<View> advPics;

    public interface OnBannerListener {
        void OnBannerClick(Object object);
    }

    public OnBannerListener onBannerListener;

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
    }

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.include_home_banner, this);
        imageScrollView = findViewById(R.id.myImageScrollView);
        pageControlView = findViewById(R.id.myPageControlView);
        imageScrollView.addOnPageChangeListener(new GuidePageChangeListener());
    }

    /*
     * 动态设置ViewPager宽高
     */
    public void setSize(int width, int height) {
        // Casts to RelativeLayout.LayoutParams, so the ViewPager must sit directly inside a
        // RelativeLayout in include_home_banner.
        LayoutParams params = (LayoutParams) imageScrollView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageScrollView.setLayoutParams(params);
    }

    public PageControl pageControl;

    public void setImageList(List<Banner> banners) {
        // An empty list hides the whole view but still runs the rest, leaving an empty pager and
        // no dots.
        if (banners.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        pageControlView.removeAllViews();
        if (banners.size() > 1) {
            // For three banners A, B, C the list becomes C, A, B, C, A (size 5), while PageControl
            // gets 3 dots in style 1 with dot 0 focused.
            this.list = new ArrayList<>();
            this.list.add(banners.get(banners.size() - 1));
            this.list.addAll(banners);
            this.list.add(banners.get(0));
            pageControl = new PageControl(context, banners.size(), -1, 1);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
            pageControlView.setVisibility(VISIBLE);
        } else {
            // A single banner, or none, is used as is, with no wrap copies and the dot row hidden.
            this.list = banners;
            pageControlView.setVisibility(GONE);
        }

        this.size = this.list.size();
        advPics = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each page's click handler captures its own Banner, so a copy page reports the same
            // Banner as the real page it mirrors.
            final Banner banner = list.get(i);
            RelativeLayout layout = new RelativeLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(banner);
                }
            });
            layout.addView(imageView);
            advPics.add(layout);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageLoader.loadRect(FloatingApplication.getInstance(), banner.getImgUrl(), imageView,
                    10, R.mipmap.default_banner_bg);
        }
        // The adapter is reused on later calls; because getItemPosition returns POSITION_NONE,
        // notifyDataSetChanged makes the pager rebuild every page from the new views.
        if (adapter == null) {
            adapter = new AdvAdapter(advPics);
            imageScrollView.setAdapter(adapter);
        } else {
            adapter.setViews(advPics);
            adapter.notifyDataSetChanged();
        }
        if (size > 1) {
            // Item 1 is the first real banner; item 0 is the wrap copy of the last one.
            imageScrollView.setCurrentItem(1);
        }
    }

    public void start(int time) {
        // Each timer run lasts `time` ms. Ticks only set isScrolling, and onFinish advances one
        // page and restarts the same timer, giving one page per period until stopCountDown clears
        // mTimer.
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                isScrolling = true;
            }

            @Override
            public void onFinish() {
                if (imageScrollView == null) {
                    return;
                }
                isScrolling = false;
                // isContinue is false while the user drags, so a period that ends mid-drag
                // advances nothing but still restarts.
                if (isContinue) {
                    currentIndex.incrementAndGet();
                    // Wraps by subtracting size: with a single banner the index goes from 0 to 1
                    // and wraps back to 0, so the pager stays on its only page.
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
     * Cleared when a drag starts and set again when the pager settles or goes idle; read by the
     * timer's onFinish.
     */
    public boolean isContinue = true;
    /**
     * Pager position of the current page within the wrapped list, not the dot index; written by
     * onPageSelected and by the timer.
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);
    public CountDownTimer mTimer;


    public void stopCountDown() {
        // Cancelling and nulling mTimer also stops the restart in onFinish, which checks mTimer
        // before calling start.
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
                    // If a period is running when a swipe settles, it restarts at full length, so
                    // the next automatic move waits a whole period after the user's swipe.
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
            // Landing on a copy jumps without animation to the real page it duplicates. Position 0
            // goes to size-2 and the last position goes to 1. That jump calls this method again,
            // which then updates `currentIndex` and the dots.
            if (list.size() > 1) {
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

    public class AdvAdapter extends PagerAdapter {
        public List<View> views;

        public AdvAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged
            // destroys and re-instantiates all pages.
            return POSITION_NONE;
        }

        /**
         * Removes the page passed in, which may come from a views list that has since been replaced.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            super.restoreState(state, loader);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter keeps no state of its own across saves and
            // restores.
            return null;
        }

        /**
         * Only swaps the page list; the caller must follow with notifyDataSetChanged, as
         * setImageList does.
         */
        public void setViews(List<View> views) {
            this.views = views;
        }
    }

    @Override
    public void onPageControl(Object page) {

    }
}
