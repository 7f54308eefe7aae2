/*
 * Hosts the live pages in a swipeable pager, and callers can switch its scrolling off.
 * initVariables builds a page list holding one LiveFragment for the anchor argument, then builds
 * the adapter. initViews attaches them and listens to scroll offsets. During scrolling, a
 * LiveClearFragment page at the reported position shows its leave icon only when it rests exactly
 * in place.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.adapter.LiveTabAdapter;
import os.imlive.yoyo.ui.widget.ScrollableViewPager;

public class LiveContainerFragment extends BaseFragment {

    @BindView(R.id.live_container_vp_container)
    public ScrollableViewPager mContainerVp;
    @BindView(R.id.tv_test)
    public TextView mTextView;

    public Anchor mAnchor;
    public List<Fragment> mFragments;
    public LiveTabAdapter mAdapter;

    public static LiveContainerFragment newInstance(Anchor anchor) {
        Bundle args = new Bundle();
        args.putParcelable("anchor", anchor);
        LiveContainerFragment fragment = new LiveContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live_container;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the anchor stays null and is passed to the LiveFragment as null.
            mAnchor = arguments.getParcelable("anchor");
        }

        mFragments = new ArrayList<>();
        mFragments.add(LiveFragment.newInstance(mAnchor));

        mAdapter = new LiveTabAdapter(getChildFragmentManager(), mFragments);
    }

    @Override
    public void initViews(View view) {
        // Keeps every page alive, so no page is recreated when the user swipes away and back.
        mContainerVp.setOffscreenPageLimit(mFragments.size());
        mContainerVp.setAdapter(mAdapter);
        // Opens on the second page when there are two or more pages, otherwise on the first. With
        // the single page built above, this gives 0.
        mContainerVp.setCurrentItem(mFragments.size() <= 1 ? 0 : 1);
        mContainerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, and an offset of 0 pixels means it is
                // fully settled. Any drag away from rest therefore hides the leave icon, and
                // settling shows it again.
                Fragment fragment = mFragments.get(position);
                if (fragment instanceof LiveClearFragment) {
                    ((LiveClearFragment) fragment).setLeaveIvVisible(positionOffsetPixels == 0);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_test,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_test:
                break;
        }
    }

    public void setViewPagerScrollable(boolean scrollable) {
        mContainerVp.setScrollable(scrollable);
    }
}
