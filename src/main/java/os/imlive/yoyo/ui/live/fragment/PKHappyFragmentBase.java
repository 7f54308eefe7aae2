/*
 * A bottom dialog for PK matches, with three tabs: online invite, system match and the user's PK
 * history. onCreate reads the live ids, both avatars and the matching flag from the arguments,
 * then builds the tab pages from them. onCreateView inflates the subclass layout, binds the views,
 * and wires the pager and tab strip; if a match is in progress it opens on the system-match tab.
 * The question icon opens the rules in a web-view dialog, and the close icon dismisses.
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
import os.imlive.yoyo.ui.live.dialog.WebViewCommonDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public abstract class PKHappyFragmentBase extends BaseDialog {

    @BindView(R.id.iv_question)
    public AppCompatImageView mQuestionIv;
    @BindView(R.id.iv_close)
    public AppCompatImageView mCloseIv;
    @BindView(R.id.sl_tab)
    public SlidingScaleTabLayout mTabSl;
    @BindView(R.id.vp_live_list)
    public ViewPager mPagerVpr;
    public View view;
    public Unbinder mUnbinder;

    public String[] mTabTitles;
    public List<Fragment> mPKFragments = new ArrayList<>();
    public HappyPKTabAdapter mAdapter;
    public int mSelectedTabIndex;//选择标签的索引

    /**
     * These fields are filled from the arguments in initVariables and passed on to the child
     * pages.
     */
    public long mLiveId;
    public long mBlackLiveId;
    public String mAvatarA;
    public String mAvatarB;
    public boolean mIsMatching;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), getLayoutID(), null);
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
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
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults (0, null and false), and those values
        // still reach the child pages below.
        if (args != null) {
            mLiveId = args.getLong("liveId");
            mBlackLiveId = args.getLong("blackLiveId");
            mAvatarA = args.getString("avatarA");
            mAvatarB = args.getString("avatarB");
            mIsMatching = args.getBoolean("isMatching");
        }
        // The order of these titles fixes the tab indices: 0 is online invite, 1 is system match,
        // 2 is PK history. The pages added below follow the same order.
        mTabTitles = new String[]{getString(R.string.online_invite)
                , getString(R.string.system_match)
                , getString(R.string.my_pk_history)};
        mPKFragments.add(OnlineInviteFragment.newInstance());
        // The system-match page gets both avatars and the matching flag, so it can open straight
        // into the matching state.
        mPKFragments.add(SystemMatchFragment.newInstance(mAvatarA, mAvatarB, mIsMatching));
        // The history page gets both live ids.
        mPKFragments.add(MyPKHistoryFragment.newInstance(mLiveId, mBlackLiveId));
        mAdapter = new HappyPKTabAdapter(getChildFragmentManager(), mTabTitles, mPKFragments);
    }

    /**
     * 初始化页面
     */
    public void initViews(View view) {
        mPagerVpr.setAdapter(mAdapter);
        // The limit is 3, the tab count, so all three pages stay alive and the system-match page's
        // event subscription is not torn down when the user swipes away.
        mPagerVpr.setOffscreenPageLimit(mTabTitles.length);
        mPagerVpr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectedTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabSl.setViewPager(mPagerVpr);
        //匹配中时切到系统匹配
        if (mIsMatching) {
            // Index 1 is the system-match page, as set by the title order in initVariables.
            mPagerVpr.setCurrentItem(1);
        }
    }

    //点击事件
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_question:
                // The question icon shows the PK rules.
                showPKRuleDiaolog();
                break;
            case R.id.iv_close://关闭
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * pk规则
     */
    public void showPKRuleDiaolog() {
        // The rules dialog is shown through this dialog's child fragment manager, so it is managed
        // as a child of this dialog.
        WebViewCommonDialog.newInstance("https://m.live.example/pkRule.html", "欢乐PK规则说明")
                .show(getChildFragmentManager(), "webViewCommonDialog");
    }
}
