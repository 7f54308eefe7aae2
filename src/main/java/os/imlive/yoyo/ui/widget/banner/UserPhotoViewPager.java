/*
 * Shows an auto-advancing image banner that pages horizontally and loops without end. For two or
 * more URLs, setImageList pads the list with a copy of the last image in front and a copy of the
 * first at the end, builds one ImageView per entry and hands them to AdvAdapter. The page listener
 * then jumps off those padding pages to their real twin and keeps currentIndex and the dot
 * indicator in step. start runs a CountDownTimer that starts itself again after each advance until
 * stopCountDown clears it, and drag state pauses the advancing.
 */
package os.imlive.yoyo.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.loader.ImageLoader;

/**
 * <p>描述：自定义的广告ViewPager</p>
 */

public class UserPhotoViewPager extends ViewPager implements PageControl.OnPageControlListener {

    /**
     * Holds the URL list as passed in, without padding; list holds the padded copy that the pages
     * are built from.
     */
    public List<String> copyList;
    public List<View> advPics;
    public CountDownTimer mTimer;                                  //定时器
    /**
     * Holds the adapter position of the page on screen; the timer reads and advances it, and
     * onPageSelected sets it only on real pages.
     */
    public AtomicInteger currentIndex = new AtomicInteger(0);      //图片当前索引
    public PageControl pageControl;
    public LinearLayout pageControlView;
    /**
     * Cleared while the user drags, so the timer's onFinish skips its advance but still starts the
     * countdown again.
     */
    public boolean isContinue = true;                              //是否自动滚动
    public OnBannerListener onBannerListener;                      //点击接口回调
    public boolean isFromMe;
    public int time;
    public AdvAdapter adapter;
    public int size;
    public List<String> list;
    /**
     * Becomes true once the running countdown has ticked and false right after it finishes; a
     * settling swipe checks it to decide whether to start the countdown again.
     */
    public boolean isScrolling;

    public UserPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With padding, list holds the real count plus 2 entries; for example A,B,C
                // becomes C,A,B,C,A, so size is 5.
                if (list.size() > 1) {
                    if (position < 1) { //首位之前，跳转到末尾（N）

                        // Position 0 holds the copy of the last image, so in the 5-entry example
                        // this jumps without animation to position 3, the real C.
                        setCurrentItem(list.size() - 2, false);
                    } else if (position > list.size() - 2) { //末位之后，跳转到首位（1）

                        // Position 4, the copy of A, jumps to position 1; that jump fires
                        // onPageSelected again with a real position, which then updates the index
                        // and the dots.
                        setCurrentItem(1, false); //false:不显示跳转过程的动画

                    } else {
                        currentIndex.getAndSet(position);
                        // Dots count only real pages, so page position maps to dot position - 1.
                        pageControl.moveToPosition(position - 1);
                    }
                } else {
                    // With one image or none there is no padding, so the position is used as it
                    // is.
                    currentIndex.getAndSet(position);
                    pageControl.moveToPosition(position);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // Holds back the timer's next advance while a finger moves the pages.
                        isContinue = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isContinue = true;
                        // If the countdown was part way through when the swipe settles, starting
                        // it over gives the user a full interval before the next automatic
                        // advance.
                        if (isScrolling) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer.start();
                            }
                        }
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        isContinue = true;
                        break;
                }

            }
        });
    }


    public void setImageList(final List<String> imageList, LinearLayout pageControlView) {

        this.pageControlView = pageControlView;
        // Clears the previous indicator so that repeated calls don't stack dots.
        pageControlView.removeAllViews();

        //pageControl
        this.copyList = imageList;
        list = imageList;
        if (list.size() > 1) {

            // Builds a new list instead of changing the caller's, so copyList keeps the unpadded
            // original.
            list = new ArrayList<>();
            list.add(imageList.get(imageList.size() - 1));
            list.addAll(imageList);
            list.add(imageList.get(0));

            // The dot count is the real image count, not the padded size; a list of one image gets
            // no indicator.
            pageControl = new PageControl(getContext(), imageList.size(), Color.WHITE, 2);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
        }

        //PageViewer图片项
        size = list.size();
        advPics = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final String url = list.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each view captures its own URL, so a padding page reports the same URL as its real
            // twin.
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(url);
                }
            });
            advPics.add(imageView);
            ImageLoader.load(FloatingApplication.getInstance(), list.get(i), imageView);
        }

        //用自定义的AdvAdapter将view载入
        adapter = new AdvAdapter(advPics);
        setAdapter(adapter);

        // Starts on position 1, the first real image, not on the leading copy of the last one.
        if (size > 1) {
            setCurrentItem(1);
        }
    }


    @Override
    public void onPageControl(Object obj) {
        //广告小圆点的点击事件
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
    }


    public void start(int time) {
        this.time = time;

        // Counts down time milliseconds in one-second ticks; each finish advances one page and
        // starts the same timer again, so it loops until stopCountDown.
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                isScrolling = false;
                if (isContinue) {
                    currentIndex.incrementAndGet();
                    // currentIndex wraps back into 0..size-1; landing on a sentinel then triggers the jump
                    // in onPageSelected.
                    if (currentIndex.get() > size - 1) {
                        // For example, with size 5 an index of 5 becomes 0.
                        currentIndex.getAndAdd(-size);
                    }
                    setCurrentItem(currentIndex.get());
                }
                // stopCountDown sets mTimer to null, and that ends the loop here.
                if (mTimer != null) {
                    mTimer.start();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                isScrolling = true;
            }
        };
        mTimer.start();
    }


    public void stopCountDown() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                // Setting the field to null also keeps a pending onFinish from starting the timer
                // again.
                mTimer = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Serves the prebuilt views by position, adding and removing the same instances instead of
     * creating pages, so each padded entry has exactly one view.
     */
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
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            try {
                ((ViewPager) container).removeView(views.get(position));
            } catch (Exception ignored) {
            }
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public interface OnBannerListener {
        void OnBannerClick(Object obj);
    }
}
