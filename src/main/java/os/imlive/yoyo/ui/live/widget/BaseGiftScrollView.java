/*
 * Shows a paged grid of gifts: setGifts splits the list into pages of pageSize items, builds a
 * GiftAdapter and grid for each page, and hands the pages to the ViewPager. It adds a PageControl
 * indicator when there is more than one page. Selection state (current gift, page, position, count
 * index) starts from the arguments of setGifts and is then updated by giftSelect, which each
 * GiftAdapter calls back on a tap. On a tap that lands on a new page, giftSelect also clears the
 * highlight on every other page.
 */
package os.imlive.yoyo.ui.live.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.ui.live.adapter.GiftAdapter;
import os.imlive.yoyo.ui.live.adapter.GiftPageAdapter;
import os.imlive.yoyo.ui.widget.MyGridView;
import os.imlive.yoyo.ui.widget.banner.PageControl;

public class BaseGiftScrollView extends LinearLayout implements PageControl.OnPageControlListener, GiftAdapter.GiftSelectedListener {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /** 分页 */
    public PageControl pageControl;
    /** 分页view */
    @BindView(R.id.page_control_view)
    public LinearLayout pageControlView;
    /** 数据 */
    public List<Gift> giftList = new ArrayList<>();
    /** 每页数量 */
    public int pageSize = 8;

    /** 装载view数据 */
    public List<GiftAdapter> giftAdapters;
    public boolean fromLive;
    /** 当前的位置 哪一页 */
    public int page;
    /** 当前的数量问题 */
    public int giftNumIndex;
    /** 当前的gift item position */
    public int mPosition;
    /** 当前礼物 */
    public Gift currentGift;
    /** 当前选中的页 */
    public int currentSelectIndex;
    /** 当前选中礼物类型 */
    public int index;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    public FragmentActivity mHost;

    public SendConDisListener sendConDisListener;

    /**
     * Inflates gift_control_view into this layout and binds the annotated fields before initView,
     * which needs viewPager to be bound.
     */
    public BaseGiftScrollView(FragmentActivity activity, int selectIndex, boolean fromLive, SendConDisListener sendConDisListener) {
        super(activity);
        this.index = selectIndex;
        this.fromLive = fromLive;
        this.mHost = activity;
        this.sendConDisListener = sendConDisListener;
        View view = LayoutInflater.from(mHost).inflate(R.layout.gift_control_view, this);
        ButterKnife.bind(this, view);
        initView();
    }

    public void reset() {
    }

    private void initView() {
        // Keeps the dot indicator in step with swipes; pageControl stays null until a list with
        // more than one page is set, hence the check.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pageControl != null) {
                    pageControl.moveToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPageControl(Object index) {
    }

    /**
     * Rebuilds all pages and adapters from scratch on each call, replacing giftAdapters and the
     * indicator. With a type other than 3, mPosition 0 selects the first gift on page 0. mPosition
     * -1 clears the selection on the given page, and any other value selects that slot on the
     * given page.
     */
    public void setGifts(List<Gift> gifts, int giftNumIndex, int mPosition, int page) {
        if (tvEmpty != null && index == 3) {
            //只有类型3的列表为空时 才会显示暂无礼物
            if (gifts == null || gifts.size() == 0) {
                tvEmpty.setVisibility(VISIBLE);
            } else {
                tvEmpty.setVisibility(GONE);
            }
        }
        giftList = gifts;
        final List<View> views = new ArrayList<>();
        // Ceiling division: 17 gifts with pageSize 8 give 17 % 8 = 1, so 17 / 8 + 1 = 3 pages; 16
        // gifts give exactly 2.
        int pageNum = giftList.size() % pageSize == 0 ? giftList.size() / pageSize : giftList.size() / pageSize + 1;
        pageControlView.removeAllViews();
        giftAdapters = new ArrayList<>();
        if (pageNum > 1) {
            pageControl = new PageControl(mHost, pageNum, -1, 4);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
        }
        viewPager.setOffscreenPageLimit(pageNum);
        for (int i = 0; i < pageNum; i++) {
            List<Gift> gls = new ArrayList<>();
            int size;
            // The end index is clipped to the list size: with 17 gifts, page 2 would end at 24, so
            // it ends at 17 and takes only index 16.
            if ((pageSize * i) + pageSize > giftList.size())
                size = giftList.size();
            else size = pageSize + pageSize * i;
            for (int j = pageSize * i; j < size; j++) {
                gls.add(giftList.get(j));
            }
            int number = pageSize - gls.size();
            // Short pages are padded with empty placeholder gifts up to pageSize, except for type
            // 3, whose last page stays short; with 17 gifts, page 2 gets 7 placeholders.
            if (index != 3 && number > 0) {
                for (int k = 0; k < number; k++) {
                    Gift gift = new Gift();
                    gift.setEmpty(true);
                    gls.add(gift);
                }
            }
            View rl = LayoutInflater.from(mHost).inflate(R.layout.include_gift_recycler_view, null);
            GridView gridView = (MyGridView) rl.findViewById(R.id.grid_view);
            GiftAdapter adapter = new GiftAdapter(mHost, gls, i, index, fromLive, this);
            giftAdapters.add(adapter);
            gridView.setAdapter(adapter);
            // For types other than 3, mPosition 0 highlights page 0 whatever page says; for type 3
            // it highlights the given page.
            if (mPosition == 0) {
                if (index != 3) {
                    if (i == 0) {
                        adapter.setCurrent(mPosition);
                        adapter.setGiftNumIndex(giftNumIndex);
                        if (gls.size() > 0) {
                            currentGift = gls.get(0);
                        }
                        this.giftNumIndex = giftNumIndex;
                        this.mPosition = mPosition;
                    }
                } else {
                    if (page == i) {
                        adapter.setCurrent(mPosition);
                        adapter.setGiftNumIndex(giftNumIndex);
                        if (gls.size() > 0) {
                            currentGift = gls.get(0);
                        }
                        this.giftNumIndex = giftNumIndex;
                        this.mPosition = mPosition;
                    }
                }
            } else {
                if (page == i) {
                    // -1 marks no selection: the current gift is dropped and the count index on
                    // that adapter is reset to 0.
                    if (mPosition == -1) {
                        currentGift = null;
                        adapter.setCurrent(mPosition);
                        this.mPosition = mPosition;
                        adapter.setGiftNumIndex(0);
                    } else {
                        adapter.setCurrent(mPosition);
                        adapter.setGiftNumIndex(giftNumIndex);
                        // The bound check covers a position past the end of this page, in which
                        // case currentGift keeps its earlier value.
                        if (gls.size() > mPosition) {
                            currentGift = gls.get(mPosition);
                        }
                        this.giftNumIndex = giftNumIndex;
                        this.mPosition = mPosition;
                    }
                }
            }
            views.add(rl);
        }
        // Matches the page that received the selection above, so giftSelect can later tell whether
        // a tap moved to another page.
        currentSelectIndex = (mPosition == 0 && index != 3) ? 0 : page;
        GiftPageAdapter pagerAdapter = new GiftPageAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // When page is out of range, for example page 2 on a one-page list, the pager is not
        // moved.
        if (views.size() > page) {
            viewPager.setCurrentItem(page);
        }
    }

    /**
     * A tap on a gift with a different gid, or the first tap with nothing selected, triggers
     * animationEnd; re-tapping the same gift does not. onClickItem fires on every tap, and the
     * tapped gift, page and positions then become the current state.
     */
    @Override
    public void giftSelect(Gift gift, int page, int pos, int position) {
        //切换礼物时 通知动画结束
        if (currentGift == null || currentGift.getGid() != gift.getGid()) {
            if (sendConDisListener != null) {
                sendConDisListener.animationEnd();
            }
        }
        //点击列表时回调
        if (sendConDisListener != null) {
            sendConDisListener.onClickItem();
        }
        this.currentGift = gift;
        this.page = page;
        this.giftNumIndex = pos;
        this.mPosition = position;
        // Only a tap on a new page clears the highlight on the other pages' adapters; a tap within
        // the same page changes nothing here.
        if (currentSelectIndex != page) {
            currentSelectIndex = page;
            for (int i = 0; i < giftAdapters.size(); i++) {
                if (i != page) {
                    GiftAdapter adapter = giftAdapters.get(i);
                    adapter.setCurrent(-1);
                }
            }
        }
    }

    /**
     * Callbacks to the owner: onClickItem on every tap, and animationEnd when the selected gift
     * changes.
     */
    public interface SendConDisListener {
        void onClickItem();

        void animationEnd();
    }

}
