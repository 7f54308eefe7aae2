/*
 * Full-screen pager that shows a caller-supplied list of strings, one per page, with a name label
 * and an "n/total" position indicator. initVariables reads the "list", "url" and "name" extras.
 * initViews then builds the adapter, opens the page whose entry equals "url" and keeps the
 * indicator in step with paging. The back image closes the screen.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.adapter.AlbumAdapter;
import os.imlive.yoyo.ui.widget.HackyViewPager;
import os.imlive.yoyo.util.XStatusBarHelper;

public class AlbumListActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    public HackyViewPager viewPager;
    @BindView(R.id.name_tv)
    public AppCompatTextView nameTv;
    public List<String> mList;
    public String url;
    @BindView(R.id.page_index_tv)
    public TextView pageIndexTv;
    public String name;
    public AlbumAdapter albumAdapter;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // The "list" extra must be present and hold strings, because initViews uses mList without
        // a null check.
        mList = (List<String>) getIntent().getExtras().get("list");
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initViews() {
        albumAdapter = new AlbumAdapter(mList);
        viewPager.setAdapter(albumAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 shows "3/5".
                pageIndexTv.setText(position + 1 + "/" + mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        nameTv.setText(name == null ? "" : name);
        for (int i = 0; i < mList.size(); i++) {
            // The indicator is set here directly so it shows on opening even if no page-change
            // callback fires. When no entry matches, the pager stays on page 0 and this text is
            // left unset.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mList.get(i)) && url.equals(mList.get(i))) {
                pageIndexTv.setText(i+ 1 + "/" + mList.size());
                viewPager.setCurrentItem(i);
                break;
            }
        }
    }

    @OnClick
    public void onViewClicked() {
        finish();
    }

    @Override
    public void resetStatusColor() {
        super.resetStatusColor();
        isWhite = true;
    }

    @Override
    public void setStatusBar(int statusColor, boolean isWhite) {
        // Ignores both arguments and always tints with main_black.
        XStatusBarHelper.tintStatusBar(this, getResources().getColor(R.color.main_black));
    }
    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_album_list;
    }
}
