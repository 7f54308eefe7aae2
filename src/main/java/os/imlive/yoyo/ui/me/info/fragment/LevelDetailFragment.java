/*
 * Shows one level card for the signed-in user: name and avatar, level icon, a "current / next"
 * value line, a progress bar and a large card image. The tab argument picks the data. A value of 1
 * uses the glamour values and the bg_progress_level_pink bar. Any other value uses the rich values
 * and the bg_progress_level_orange bar. setDetail runs from both initViews and
 * setUserLevelDetailInfo and returns early until both the info and the bound views exist, so
 * whichever arrives last fills the page.
 */
package os.imlive.yoyo.ui.me.info.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserLevelDetailInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.util.DensityUtil;

public class LevelDetailFragment extends BaseFragment {

    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.level_img)
    public AppCompatImageView levelImg;

    @BindView(R.id.level_value_tv)
    public TextView levelValueTv;

    @BindView(R.id.progress_value_view)
    public View progressValueView;

    @BindView(R.id.progress_bg)
    public FrameLayout progressBg;

    @BindView(R.id.level_detail_img)
    public AppCompatImageView levelDetailImg;

    @BindView(R.id.head_img)
    public AppCompatImageView headImg;

    public Unbinder mUnbinder;

    public User user;

    public UserLevelDetailInfo userLevelDetailInfo;

    public int tab;

    public FragmentActivity fragmentActivity;

    /**
     * The tab is kept in the arguments Bundle, which survives fragment recreation, and is read
     * back in initVariables.
     */
    public static LevelDetailFragment newInstance(int tab) {
        LevelDetailFragment levelDetailFragment = new LevelDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        levelDetailFragment.setArguments(bundle);
        return levelDetailFragment;
    }

    //设置数据
    private void setDetail() {
        // progressValueView is null before binding and again after unbind, so this guard covers
        // both an early setter call and one after the view is destroyed.
        if (userLevelDetailInfo == null || progressValueView == null) return;
        if (tab == 1) {
            //魅力等级图标
            ImageLoader.load(FloatingApplication.getInstance(), userLevelDetailInfo.getGlamourLabel().getIconUrl(), levelImg);
            //等级值显示
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getString(R.string.exp_current))
                    .append(userLevelDetailInfo.getGlamourValue())
                    .append(getString(R.string.exp_next))
                    .append(userLevelDetailInfo.getNeedGlamourValue());
            levelValueTv.setText(stringBuffer.toString());

            long upNextValue = userLevelDetailInfo.getNeedGlamourValue();
            long currentValue = userLevelDetailInfo.getGlamourValue();

            // The bar shows current as a share of current plus needed, not of needed alone.
            long sum_current_next = upNextValue + currentValue;

            //进度条背景样式
            progressBg.setBackgroundResource(R.drawable.bg_progress_level_pink);

            //进度条显示宽度
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)  progressValueView.getLayoutParams();
            // When the sum is zero or below, the width is left as it was, which also avoids
            // dividing by zero.
            if (sum_current_next > 0) {
                // The cast to long keeps the multiplication from overflowing int. For example, if
                // dp2px(140) returns 420, current is 300 and needed is 700, then value =
                // 420*300/1000 = 126 px.
                int value = (int) ((long) DensityUtil.dp2px(140) * currentValue / sum_current_next);
                // A nonzero share narrower than 4dp is widened to 4dp so small progress stays
                // visible. A share of exactly zero keeps width 0.
                if (value > 0 && value < DensityUtil.dp2px(4)){
                    layoutParams.width = DensityUtil.dp2px(4);
                } else {
                    layoutParams.width = value;
                }
                progressValueView.setLayoutParams(layoutParams);
            }

            //魅力等级卡面
            setImageWithWithRadiusReSize(userLevelDetailInfo.getGlamourLevelImgUrl());
        } else {
            //富豪等级图标
            ImageLoader.load(FloatingApplication.getInstance(), userLevelDetailInfo.getRichLabel().getIconUrl(), levelImg);
            //等级值显示
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getString(R.string.exp_current))
                    .append(userLevelDetailInfo.getRichValue())
                    .append(getString(R.string.exp_next))
                    .append(userLevelDetailInfo.getNeedRichValue());
            levelValueTv.setText(stringBuffer.toString());

            long upNextValue = userLevelDetailInfo.getNeedRichValue();
            long currentValue = userLevelDetailInfo.getRichValue();

            long sum_current_next = upNextValue + currentValue;

            //进度条背景样式
            progressBg.setBackgroundResource(R.drawable.bg_progress_level_orange);

            //进度条显示宽度
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)  progressValueView.getLayoutParams();
            if (sum_current_next > 0) {
                // Same width rule as the tab 1 branch, applied to the rich values.
                int value = (int) ((long) DensityUtil.dp2px(140) * currentValue / sum_current_next);
                if (value > 0 && value < DensityUtil.dp2px(4)){
                    layoutParams.width = DensityUtil.dp2px(4);
                } else {
                    layoutParams.width = value;
                }
                progressValueView.setLayoutParams(layoutParams);
            }


            //富豪等级卡面
            setImageWithWithRadiusReSize(userLevelDetailInfo.getRichLevelImgUrl());
        }
    }

    /**
     * Glide is bound to the application context, so the callback can arrive after this fragment's
     * views are unbound; the levelDetailImg null check covers that.
     */
    private void setImageWithWithRadiusReSize(String url) {
        Glide.with(FloatingApplication.getInstance())
                .load(url)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (levelDetailImg != null) {
                            int curWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(24);
                            // Height keeps the image's aspect ratio. For example, a width of 1056
                            // px with a 660x330 image gives 1056*330/660 = 528 px; integer
                            // division truncates.
                            int curHeight = curWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            //显示图片
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) levelDetailImg.getLayoutParams();
                            layoutParams.width = curWidth;
                            layoutParams.height = curHeight;
                            levelDetailImg.setLayoutParams(layoutParams);
                            levelDetailImg.setImageDrawable(resource);
                        }
                    }
                });
    }


    @Override
    public int getLayoutID() {
        return R.layout.include_level_detail;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // The user is read once here, so later changes to the name or avatar are not shown until
        // the fragment is recreated.
        user = UserManager.getInstance().getUser();

        Bundle bundle = getArguments();
        if (bundle != null) {
            tab = bundle.getInt("tab");
        }

        fragmentActivity = getActivity();
    }

    @Override
    public void initViews(View layout) {
        mUnbinder = ButterKnife.bind(this, layout);
        layout.setTag(tab);
        //显示用户名称和头像信息
        if (user != null) {
            nameTv.setText(user.getName() == null ? "" : user.getName());
            ImageLoader.loadCircle(FloatingApplication.getInstance(), user.getAvatar(), headImg, R.drawable.comm_head_round);
        }
        //设置等级数据
        setDetail();
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is only set in initViews, so the check covers a view destroyed before binding
        // happened.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }


    //设置用户等级详细数据
    public void setUserLevelDetailInfo(UserLevelDetailInfo userLevelDetailInfo) {
        // The info is kept even when views are absent, so initViews can apply it later.
        this.userLevelDetailInfo = userLevelDetailInfo;
        setDetail();
    }
}
