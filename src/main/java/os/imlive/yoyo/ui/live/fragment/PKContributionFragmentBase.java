/*
 * A bottom dialog with two tabs and a swipeable pager. onCreate calls initVariables to build the
 * tab titles, the child fragments and the adapter. onCreateView then inflates the subclass layout,
 * binds its views, and calls initViews to attach the adapter and link the tab strip to the pager.
 * Subclasses supply only the layout id, and may override either init step. Tapping the close icon
 * dismisses the dialog, and onDestroyView releases the view bindings.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.live.adapter.HappyPKTabAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public abstract class PKContributionFragmentBase extends BaseDialog {

    @BindView(R.id.iv_close)
    public AppCompatImageView mCloseIv;
    @BindView(R.id.sl_tab)
    public SlidingScaleTabLayout mTabSl;
    @BindView(R.id.vp_live_list)
    public ViewPager mPagerVpr;
    public View view;
    public Unbinder mUnbinder;

    /**
     * mTabTitles and mPKFragments are parallel: the title at index i labels the page at index i,
     * and the adapter receives both.
     */
    public String[] mTabTitles;
    public List<Fragment> mPKFragments = new ArrayList<>();
    public HappyPKTabAdapter mAdapter;
    public int mSelectedTabIndex;//选择标签的索引

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs during onCreate, which comes before onCreateView, so mAdapter and mTabTitles
        // already exist when initViews uses them.
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), getLayoutID(), null);
        // The bound fields are null until this call, so initViews must run after it; the unbinder
        // is kept so onDestroyView can undo the binding.
        this.mUnbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding nulls the bound view fields and the close listener. The next onCreateView
            // binds them again.
            mUnbinder.unbind();
        }
    }

    /**
     * 布局文件ID
     */
    public abstract int getLayoutID();

    /**
     * 初始化变量
     */
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // There are two titles and two pages, and both pages are OnlineInviteFragment instances.
        mTabTitles = new String[]{getString(R.string.our_part), getString(R.string.counter_part)};
        mPKFragments.add(OnlineInviteFragment.newInstance());
        mPKFragments.add(OnlineInviteFragment.newInstance());
        mAdapter = new HappyPKTabAdapter(getChildFragmentManager(), mTabTitles, mPKFragments);
    }

    /**
     * 初始化页面
     */
    public void initViews(View view) {
        mPagerVpr.setAdapter(mAdapter);
        // The limit equals the tab count (2 here), so the page that is not showing is kept alive
        // rather than destroyed when the user swipes away.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page the user last landed on.
                mSelectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This is called after setAdapter so the tab strip can read the page titles from the
        // pager's adapter.
        mTabSl.setViewPager(mPagerVpr);
    }

    //点击事件
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            default:
                break;
        }
    }
}
