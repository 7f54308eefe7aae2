/*
 * Shows the current user's level details in two swipeable pages, one per level kind, under a
 * header image that follows the selected page. start puts the requested page index into the
 * launching intent, and initViews reads it back. initViews then builds two LevelDetailFragment
 * instances (kinds 0 and 1) in a pager joined to the tab strip and requests level info once. The
 * single response is handed to both fragments, so both pages are fed from one request; a failed
 * response only shows its message as a toast.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.UserLevelDetailInfo;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.adapter.LevelTabAdapter;
import os.imlive.yoyo.ui.me.info.fragment.LevelDetailFragment;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.UserViewModel;

public class MyLevelActivity extends BaseActivity {

    @BindView(R.id.level_type_img)
    public AppCompatImageView levelTypeImg;
    @BindView(R.id.level_sl_tab)
    public SlidingScaleTabLayout levelSlTab;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Created in initViews with kinds 0 and 1. The level-info callback writes into both, so they
     * must exist before getLevelInfo is called.
     */
    public LevelDetailFragment richLevelDetailFragment, glamourLevelDetailFragment;
    /**
     * Tab titles in pager order, index 0 then index 1. Its length also sets the offscreen page
     * limit.
     */
    public String[] mTabTitles;

    public UserViewModel userViewModel;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mTabTitles = new String[]{getString(R.string.rich_level), getString(R.string.glamour_level)};
    }

    @Override
    public void initViews() {
        // Initial page index passed by start under the "tab" key; defaults to 0 when the extra is
        // absent.
        int type = getIntent().getIntExtra("tab",0);

        richLevelDetailFragment = LevelDetailFragment.newInstance(0);
        glamourLevelDetailFragment = LevelDetailFragment.newInstance(1);

        ArrayList<LevelDetailFragment> fragmentList = new ArrayList<>();
        fragmentList.add(richLevelDetailFragment);
        fragmentList.add(glamourLevelDetailFragment);
        LevelTabAdapter adapter = new LevelTabAdapter(getSupportFragmentManager(), mTabTitles, fragmentList);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so with two pages neither fragment is dropped while the
        // other is shown.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        // Only 0 and 1 are handled. Any other value leaves the pager on its first page and the
        // header image unset by this code.
        switch (type) {
            case 0:
                viewPager.setCurrentItem(0);
                levelTypeImg.setImageResource(R.mipmap.riches_level_head_bg);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                levelTypeImg.setImageResource(R.mipmap.glamour_level_head_bg);
                break;
        }
        // Keeps the header image in step with later page changes. The listener is added after
        // setCurrentItem, so the switch above must set the image for the starting page itself.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    levelTypeImg.setImageResource(R.mipmap.riches_level_head_bg);
                } else if (position == 1) {
                    levelTypeImg.setImageResource(R.mipmap.glamour_level_head_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        levelSlTab.setViewPager(viewPager);
        // Runs after both fragments exist, since the response callback writes into both fields.
        getLevelInfo();
    }

    /**
     * Empty because the only request is issued from initViews.
     */
    @Override
    public void loadData() {

    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Ignores both arguments and always applies the immersive status bar.
     */
    @Override
    public void setStatusBar(int statusBar, boolean isColorBlack) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public int getLayoutID() {
        return (R.layout.activity_my_level);
    }

    private void getLevelInfo() {
        // The observer is tied to this activity's lifecycle. On success the same
        // UserLevelDetailInfo object goes to both fragments.
        userViewModel.fetchLevelInfo().observe(this, response -> {
            if (response.succeed()) {
                UserLevelDetailInfo levelDetailInfo = response.getData();
                glamourLevelDetailFragment.setUserLevelDetailInfo(levelDetailInfo);
                richLevelDetailFragment.setUserLevelDetailInfo(levelDetailInfo);
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * Launch helper; type is the page to open first (0 or 1) and is read back in initViews.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyLevelActivity.class);
        intent.putExtra("tab", type);
        context.startActivity(intent);
    }
}
