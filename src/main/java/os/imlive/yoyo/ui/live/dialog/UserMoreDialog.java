/*
 * Shows a bottom dialog with two four-column grids of LiveResourceInfo items. The top grid holds
 * one locally built mount entry. The lower grid holds the children of the LiveResourceInfo passed
 * in the arguments under "data". Clicking an item of type 1 routes its url through PageRouter and
 * closes the dialog. Other items are dispatched by url to the OnUserMoreClickListener, which must
 * be set before clicks for the mount, share and task actions to take effect. Each click then
 * redraws its grid.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.adapter.LiveResourceChildAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

/**
 * 用户更多弹窗
 */
public class UserMoreDialog extends BaseDialog {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_more_list)
    public RecyclerView rvMoreList;

    public Unbinder mUnbinder;
    /**
     * Filled from the argument's children, or an empty list when there are no arguments or no
     * "data" entry.
     */
    public List<LiveResourceInfo> mMoreData;
    /**
     * Rebuilt on every onCreate with one entry, id 0 and url "mount". setMountClick looks for this
     * url.
     */
    public List<LiveResourceInfo> mData;
    public LiveResourceChildAdapter mAdapter;
    public LiveResourceChildAdapter mMoreAdapter;
    public OnUserMoreClickListener moreOnClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            LiveResourceInfo moreInfo = (LiveResourceInfo) args.getSerializable("data");
            if (moreInfo != null) {
                mMoreData = moreInfo.getChildren();
            } else {
                mMoreData = new ArrayList<>();
            }
        } else {
            mMoreData = new ArrayList<>();
        }
        // A fresh list per onCreate means the mount toggle state kept in this list starts over
        // each time the fragment is created.
        mData = new ArrayList<>();
        //座驾
        LiveResourceInfo liveResourceInfo = new LiveResourceInfo();
        liveResourceInfo.setId(0);
        liveResourceInfo.setUrl("mount");
        mData.add(liveResourceInfo);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_user_more, null);
        mUnbinder = ButterKnife.bind(this, view);
        //创建dialog
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        //获取dialog的Window
        Window mWindow = ParamUtils.initDialogWindow(dialog, view, true, true);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setDimAmount(0f);

        mAdapter = new LiveResourceChildAdapter(getActivity());
        mMoreAdapter = new LiveResourceChildAdapter(getActivity());
        // Both grids use four columns. For example, six extra items lay out as a row of four and a
        // row of two.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMoreList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvList.setAdapter(mAdapter);
        rvMoreList.setAdapter(mMoreAdapter);
        mAdapter.setNewData(mData);
        mMoreAdapter.setNewData(mMoreData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which relies on the adapter showing this
                // same list in the same order.
                LiveResourceInfo item = mData.get(position);
                if (item.getType() == 1) {
                    PageRouter.jump(getActivity(), item.getUrl());
                    dismiss();
                } else {
                    switch (item.getUrl()) {
                        case "mount":
                            if (moreOnClickListener != null) {
                                // Flips the status: 0 becomes 1, and any other value becomes 0.
                                // The new value is then copied to the mount entries' flip status
                                // before the listener is told. Nothing changes when no listener is
                                // set.
                                item.setMountStatus(item.getMountStatus() == 0 ? 1 : 0);
                                setMountClick(item.getMountStatus());
                                moreOnClickListener.mountClick();
                            }
                            break;
                    }
                }
                // Runs after every click, including routed ones, so the grid redraws with the
                // toggled state.
                mAdapter.notifyDataSetChanged();
            }
        });
        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveResourceInfo item = mMoreData.get(position);
                if (item.getType() == 1) {
                    PageRouter.jump(getActivity(), item.getUrl());
                    dismiss();
                } else {
                    switch (item.getUrl()) {
                        // Only these two urls trigger an action. Any other url of a non-type-1
                        // item does nothing but redraw.
                        case "live_share":
                            if (moreOnClickListener != null) {
                                moreOnClickListener.onShareClick();
                            }
                            break;
                        case "task":
                            if (moreOnClickListener != null) {
                                moreOnClickListener.onTaskClick();
                            }
                            break;
                        default:
                            break;
                    }
                }
                mMoreAdapter.notifyDataSetChanged();
            }
        });
        return dialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 设置座驾的开关
     */
    private void setMountClick(int mountStatus) {
        // Sets the flip status on every entry whose url is "mount". In mData, that is the single
        // entry added in onCreate.
        if (mData != null) {
            for (LiveResourceInfo info : mData) {
                if ("mount".equals(info.getUrl())) {
                    info.setFlipStatus(mountStatus);
                }
            }
        }
    }

    /**
     * Implemented by the host to receive the actions chosen in this dialog.
     */
    public interface OnUserMoreClickListener {
        void onTaskClick();

        void onShareClick();

        void mountClick();

        void onActivityClick(String url);
    }

    public void setOnUserMoreClickListener(OnUserMoreClickListener listener) {
        this.moreOnClickListener = listener;
    }

    private void pushRoomGoldenEggs() {
        HashMap<String, Object> params = ParamUtils.mapOf("room_golden_eggs", "点击砸蛋入口次数次数");
        MobclickAgent.onEventObject(getActivity(), "room_golden_eggs", params);
    }
}
