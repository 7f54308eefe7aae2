/*
 * Lists the user's head props in a two-column grid, previews a selected one on the user's avatar,
 * and sends a status change for it. loadData shows the avatar and current headwear, then fetches
 * the list and auto-selects the item whose status is 1. Tapping an item sets selectPosition, id
 * and type and restyles the action button; tapping the button sends UpdateHeadProps(id, type).
 * After a successful update the list is fetched again and the item is reselected by the stored id,
 * and user info is refreshed so the preview and UserManager follow the server. selectPosition, id
 * and type are shared by the click listener, getSelectPosition and the button handler.
 */
package os.imlive.yoyo.ui.me.info.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.PropsListInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.info.adapter.PropsInfoAdapter;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.vm.UserViewModel;

public class MyPropsActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rly_empty)
    public RelativeLayout rlyempty;
    @BindView(R.id.civ_head_photo)
    public CircleImageView mHeadPhoto;
    @BindView(R.id.iv_headwear)
    public AppCompatImageView mHeawear;
    @BindView(R.id.lly_btn)
    public LinearLayout llyBtn;
    @BindView(R.id.tv_select)
    public TextView tvSelect;

    public PropsInfoAdapter mAdapter;
    public UserViewModel userViewModel;

    /**
     * Current list. It starts empty in loadData and is replaced by each successful fetch, so click
     * positions index into the last list shown.
     */
    public List<PropsListInfo> mData;
    /**
     * Adapter index of the highlighted item, or -1 when none.
     */
    public int selectPosition = -1;
    /**
     * Status to send for id: 0 when the selected item has status 1, 1 otherwise, and -1 when
     * nothing is selected, which makes the button do nothing.
     */
    public int type = -1;
    /**
     * Id of the selected item. It is kept across a fetch so getSelectPosition can find the same
     * item again, and it is only matched when above 0.
     */
    public long id;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    public void initViews() {
        // Cell width is the screen width minus 33dp, split between the two grid columns with
        // integer division. For example, if dp2px(33) returns 99, a 1080px screen gives (1080 -
        // 99) / 2 = 490.
        int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(33)) / 2;
        mAdapter = new PropsInfoAdapter(width);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // selectPosition is still -1 here, so the grid starts with no highlight.
        mAdapter.setSelectPosition(selectPosition);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the highlighted item again clears the selection, hides the button and
                // restores the preview to the user's stored headwear.
                if (selectPosition == position) {//revert to default
                    selectPosition = -1;
                    llyBtn.setVisibility(View.GONE);
                    lookHeadWear("");
                    type = -1;
                } else {
                    selectPosition = position;
                    // Items with status 1 get type 0 and a preview of the user's stored headwear
                    // rather than their own image. Other items get type 1 and preview their own
                    // url.
                    if (mData.get(position).getStatus() == 1) {
                        tvSelect.setBackgroundResource(R.drawable.bg_white_ff5ba3_25);
                        tvSelect.setText("取消佩戴");
                        tvSelect.setTextColor(getResources().getColor(R.color.text_pink));
                        lookHeadWear("");
                        id = mData.get(position).getId();
                        type = 0;
                    } else {
                        tvSelect.setBackgroundResource(R.drawable.bg_ef91e9_to_ff5ba3);
                        tvSelect.setText("佩戴");
                        tvSelect.setTextColor(getResources().getColor(R.color.white));
                        lookHeadWear(mData.get(position).getUrl());
                        id = mData.get(position).getId();
                        type = 1;
                    }
                    llyBtn.setVisibility(View.VISIBLE);
                }
                // Full refresh so both the previously and newly highlighted cells redraw.
                mAdapter.setSelectPosition(selectPosition);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadData() {
        titleTv.setText(R.string.my_props);
        // Starts with an empty list so mData is non-null until the fetch replaces it.
        mData = new ArrayList<>();
        mAdapter.addData(mData);
        mAdapter.notifyDataSetChanged();
        User user = UserManager.getInstance().getUser();
        // Without a signed-in user the avatar and headwear are left as they are.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHeadwearUrl())) {
                mHeawear.setVisibility(View.VISIBLE);
                ImageLoader.load(FloatingApplication.getInstance(), user.getHeadwearUrl(), mHeawear);
            } else {
                mHeawear.setVisibility(View.GONE);
            }
            ImageLoader.loadCircle(FloatingApplication.getInstance(), user.getAvatar(), mHeadPhoto);
        }
        // Passing true selects the first item with status 1 instead of matching a stored id.
        getPropsListData(true);
    }

    @Override
    public int getLayoutID() {
        return (R.layout.activity_my_props);
    }

    /**
     * A failed response is ignored, leaving the list and empty view as they were. isSelect picks
     * the selection rule used by getSelectPosition.
     */
    private void getPropsListData(boolean isSelect) {
        userViewModel.getPropsList().observe(this, response -> {
            if (response.succeed()) {
                List<PropsListInfo> data = response.getData();
                if (data != null) {
                    mData = data;
                    // The selection is computed before setNewData so the adapter draws the new
                    // list with the right highlight. getSelectPosition may also restyle the button
                    // and change id, type and selectPosition.
                    mAdapter.setSelectPosition(getSelectPosition(mData, isSelect));
                    mAdapter.setNewData(mData);
                    // Null data and an empty list both show the empty view in place of the grid.
                    if (mData.size() > 0) {
                        rlyempty.setVisibility(View.GONE);
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        rlyempty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                    }
                } else {
                    rlyempty.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns the index to highlight and, on a match, sets up the button as a click would. With
     * isSelect true, the first item with status 1 wins; with false, the item whose id equals the
     * stored id wins, whatever its status. With no match it returns -1 and leaves selectPosition,
     * type and the button untouched. Example: for ids [5, 8] with statuses [0, 1], true returns 1
     * with type 0, while false with id 5 returns 0 with type 1.
     */
    private int getSelectPosition(List<PropsListInfo> mData, boolean isSelect) {
        int position = -1;
        for (PropsListInfo item : mData) {
            if (!isSelect) {
                // Requires id above 0, so while id still holds its initial 0 this branch never
                // matches.
                if (id > 0 && item.getId() == id) {
                    if (item.getStatus() == 1) {
                        tvSelect.setBackgroundResource(R.drawable.bg_white_ff5ba3_25);
                        tvSelect.setText("取消佩戴");
                        tvSelect.setTextColor(getResources().getColor(R.color.text_pink));
                        lookHeadWear("");
                        id = item.getId();
                        type = 0;
                        llyBtn.setVisibility(View.VISIBLE);
                        selectPosition = mData.indexOf(item);
                        return mData.indexOf(item);
                    } else {
                        tvSelect.setBackgroundResource(R.drawable.bg_ef91e9_to_ff5ba3);
                        tvSelect.setText("佩戴");
                        tvSelect.setTextColor(getResources().getColor(R.color.white));
                        lookHeadWear(item.getUrl());
                        id = item.getId();
                        type = 1;
                        llyBtn.setVisibility(View.VISIBLE);
                        selectPosition = mData.indexOf(item);
                        return mData.indexOf(item);
                    }
                }
            } else {
                if (item.getStatus() == 1) {
                    tvSelect.setBackgroundResource(R.drawable.bg_white_ff5ba3_25);
                    tvSelect.setText("取消佩戴");
                    tvSelect.setTextColor(getResources().getColor(R.color.text_pink));
                    lookHeadWear("");
                    id = item.getId();
                    type = 0;
                    llyBtn.setVisibility(View.VISIBLE);
                    selectPosition = mData.indexOf(item);
                    return mData.indexOf(item);
                }
            }
        }
        return position;
    }

    /**
     * Reloads the signed-in user's profile after a status change and pushes it into the
     * application, preferences and UserManager. lookHeadWear("") then redraws the preview from
     * UserManager's user.
     */
    private void getUserInfo() {
        User user = UserManager.getInstance().getUser();
        if (null != user) {
            userViewModel.fetchUserInfo(user.getUid()).observe(this, response -> {
                if (response.succeed()) {
                    UserInfo data = response.getData();
                    FloatingApplication.getInstance().setUserInfo(data);
                    UserInfoSharedPreferences.setUserPrivacy(data.getUserPrivacy());
                    UserBase base = data.getUserBase();
                    if (base != null) {
                        UserManager.getInstance().updateAvatar(base.getAvatar());
                        UserManager.getInstance().updateHeadwear(base.getHeadwearUrl());
                        UserManager.getInstance().updateName(base.getName());
                        UserInfoSharedPreferences.setUserInfoMe(base);
                        lookHeadWear("");
                    }
                }
            });
        }
    }

    /**
     * Sends the new status for one prop, and the toast text depends on that status. On success the
     * list is fetched with isSelect false, so the same prop stays selected by id, and the user
     * profile is reloaded.
     */
    private void UpdateHeadPropsStatus(long id, int status) {
        userViewModel.UpdateHeadProps(id, status).observe(this, response -> {
            if (response.succeed()) {
                if (status == 1)
                    FloatingApplication.getInstance().showToast("佩戴成功");
                else
                    FloatingApplication.getInstance().showToast("取消佩戴成功");
                getPropsListData(false);
                // Restyles the button for the state just sent; after sending 1 it takes the
                // status-1 style. The list fetch started above may restyle it again when it
                // returns.
                if (type == 1) {
                    tvSelect.setBackgroundResource(R.drawable.bg_white_ff5ba3_25);
                    tvSelect.setText("取消佩戴");
                    tvSelect.setTextColor(getResources().getColor(R.color.color_FF5BA3));
                } else {
                    tvSelect.setBackgroundResource(R.drawable.bg_ef91e9_to_ff5ba3);
                    tvSelect.setText("佩戴");
                    tvSelect.setTextColor(getResources().getColor(R.color.white));
                }
                getUserInfo();
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    /**
     * A non-empty url previews that image. An empty or null url falls back to UserManager's user's
     * headwear, and the view is hidden when that is empty too. The fallback calls getUser()
     * without a null check, so callers rely on a signed-in user.
     */
    private void lookHeadWear(String url) {
        if (!TextUtils.isEmpty(url)) {
            mHeawear.setVisibility(View.VISIBLE);
            ImageLoader.load(FloatingApplication.getInstance(), url, mHeawear);
        } else {
            User user = UserManager.getInstance().getUser();
            if (!TextUtils.isEmpty(user.getHeadwearUrl())) {
                mHeawear.setVisibility(View.VISIBLE);
                ImageLoader.load(FloatingApplication.getInstance(), user.getHeadwearUrl(), mHeawear);
            } else {
                mHeawear.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back_img, R.id.tv_select})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_select:
                // type -1 means nothing is selected, so the button does nothing.
                if (type == -1) return;
                UpdateHeadPropsStatus(id, type);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
