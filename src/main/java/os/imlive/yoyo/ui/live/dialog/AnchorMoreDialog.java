/*
 * Shows the anchor's bottom sheet of live-room tools as two four-column grids: a main grid built
 * from the setData argument and an optional extra grid built from data. onCreate reads the
 * arguments and presets the flash, flip and mirror states of the main items from the camera flags.
 * onCreateDialog then inflates and binds the layout, attaches both lists and routes taps. Type 1
 * items open a page by URL and log an analytics event. Other items toggle their own state by URL
 * key and report through MoreOnClickListener, so the listener should be set before taps arrive.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.adapter.LiveResourceChildAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;

public class AnchorMoreDialog extends BaseDialog {

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_more_list)
    public RecyclerView rvMoewList;
    @BindView(R.id.lly_more)
    public LinearLayout llyMore;
    public Unbinder mUnbinder;
    public LiveResourceChildAdapter mAdapter;
    public LiveResourceChildAdapter mMoreAdapter;
    /**
     * Items of the main grid. mAdapter shows these same objects, so state changed on them appears
     * after notifyDataSetChanged.
     */
    public List<LiveResourceInfo> mData;
    /**
     * Items of the extra grid; if this is empty, the extra section is hidden.
     */
    public List<LiveResourceInfo> mMoreData;
    /**
     * Flags copied from the arguments in onCreate; each defaults to false.
     */
    public boolean showNet;
    public boolean isFlash;
    public boolean isFront;
    public boolean isMirror;

    // 定义回调方法接口。
    public interface MoreOnClickListener {
        void beautyClick();

        void flashClick(boolean isSelected);

        void cameraClick();

        void netControlClick();

        void taskClick();

        void mirrorClick();

        void mountClick();

        void fontClick();

        void shareClick();

    }

    /**
     * Receives tool actions. While it is null, tool taps change no item state, but type 1 links
     * still open.
     */
    public MoreOnClickListener moreOnClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both grids start as empty lists, so the later size checks and get
        // calls have a list to work on.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showNet = bundle.getBoolean("showNet", false);
            isFlash = bundle.getBoolean("isFlash", false);
            isFront = bundle.getBoolean("isFront", false);
            isMirror = bundle.getBoolean("isMirror", false);
            LiveResourceInfo data = (LiveResourceInfo) bundle.getSerializable("data");
            LiveResourceInfo setData = (LiveResourceInfo) bundle.getSerializable("setData");
            // mData is assigned first because the camera presets below walk it.
            if (setData != null) {
                mData = setData.getChildren();
                // Back camera (isFront false): flash is enabled, flip status is 1 and mirror
                // status is isMirror. Front camera: flash is disabled, flip status is 0 and the
                // mirror flag is inverted, so isMirror true stores 0. setMirrorStatus must run
                // last, because setFlashClick also writes the mirror item's status and would
                // otherwise decide it.
                if (!isFront) {
                    setFlashClick(1);
                    setFlipClick(1);
                    setMirrorStatus(isMirror);
                } else {
                    setFlashClick(0);
                    setFlipClick(0);
                    setMirrorStatus(!isMirror);
                }
            }else {
                mData = new ArrayList<>();
            }
            if (data==null){
                mMoreData =new ArrayList<>();
            }else {
                mMoreData = data.getChildren();
            }

        } else {
            mData = new ArrayList<>();
            mMoreData =new ArrayList<>();
        }
    }

    /**
     * Makes the flash item clickable only when status is 1, and copies status into the mirror
     * item's mirror status. Callers pass a flip status, so flash is usable only while flip is 1.
     */
    private void setFlashClick(int status) {
        if (mData != null) {
            for (LiveResourceInfo liveResourceInfo : mData) {
                if ("flash".equals(liveResourceInfo.getUrl())) {
                    liveResourceInfo.setClick(status == 1);

                }
                if ("mirror".equals(liveResourceInfo.getUrl())) {
                    liveResourceInfo.setMirrorStatus(status);
                }
            }
        }
    }

    /**
     * Copies status into the flip status of every item whose URL is mount.
     */
    private void setMountClick(int status) {
        if (mData != null) {
            for (LiveResourceInfo liveResourceInfo : mData) {
                if ("mount".equals(liveResourceInfo.getUrl())) {
                    liveResourceInfo.setFlipStatus(status);
                }

            }
        }
    }

    /**
     * Copies status into the flip status of every item whose URL is flip.
     */
    private void setFlipClick(int status) {
        if (mData != null) {
            for (LiveResourceInfo liveResourceInfo : mData) {
                if ("flip".equals(liveResourceInfo.getUrl())) {
                    liveResourceInfo.setFlipStatus(status);
                }

            }
        }
    }

    /**
     * Stores the flag on the mirror item as 1 for true and 0 for false.
     */
    private void setMirrorStatus(boolean status) {
        if (mData != null) {
            for (LiveResourceInfo liveResourceInfo : mData) {
                if ("mirror".equals(liveResourceInfo.getUrl())) {
                    liveResourceInfo.setMirrorStatus(status ? 1 : 0);
                }
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_anchor_more, null);
        // The views are bound here, before llyMore, rvList or rvMoewList are touched below; the
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The extra section is shown only when it has items. A null or childless data argument
        // hides it.
        if (mMoreData != null && mMoreData.size() != 0) {
            llyMore.setVisibility(View.VISIBLE);
        } else {
            llyMore.setVisibility(View.GONE);
        }
        Window window = dialog.getWindow();
        // The sheet is full width and pinned to the bottom, and setDimAmount(0) leaves the room
        // behind it undimmed.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0);
        // Each grid gets its own adapter over its own list, laid out in four columns.
        mAdapter = new LiveResourceChildAdapter(getActivity());
        mMoreAdapter = new LiveResourceChildAdapter(getActivity());
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvMoewList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvList.setAdapter(mAdapter);
        rvMoewList.setAdapter(mMoreAdapter);
        mAdapter.setNewData(mData);
        mMoreAdapter.setNewData(mMoreData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, because mData is the list handed to mAdapter.
                LiveResourceInfo data = mData.get(position);

                // Type 1 items are links. The URL is passed to PageRouter as a route, and every
                // such tap also logs the room_golden_eggs event.
                if (data.getType() == 1) {
                    //跳走
                    PageRouter.jump(getActivity(), data.getUrl());
                    pushRoomGoldenEggs();
                } else {
                    // Other items are keyed by URL and unknown keys do nothing. A null URL throws
                    // here, because a switch on a null String raises NullPointerException.
                    switch (data.getUrl()) {
                        case "beauty":
                            //美颜
                            if (moreOnClickListener != null) {
                                moreOnClickListener.beautyClick();
                            }
                            break;
                        case "flash":
                            //闪光灯
                            if (moreOnClickListener != null) {
                                // Flash taps count only while setFlashClick has enabled the item.
                                // The listener gets the state from before the toggle, so status 0
                                // reports false and then becomes 1.
                                if (data.isClick()) {
                                    moreOnClickListener.flashClick(data.getFlashStatus() == 1);
                                    data.setFlashStatus(data.getFlashStatus() == 0 ? 1 : 0);
                                }

                            }
                            break;
                        case "flip":
                            //摄像头
                            if (moreOnClickListener != null) {
                                // Switching cameras toggles the flip status and then sets flash
                                // availability from the new value: 0 to 1 enables flash, 1 to 0
                                // disables it. The listener is called after the item state has
                                // changed.
                                data.setFlipStatus(data.getFlipStatus() == 0 ? 1 : 0);
                                setFlashClick(data.getFlipStatus());
                                moreOnClickListener.cameraClick();
                            }
                            break;
                        case "net":
                            //网络控制
                            if (moreOnClickListener != null) {
                                moreOnClickListener.netControlClick();
                            }
                            break;
                        case "task":
                            //任务
                            if (moreOnClickListener != null) {
                                moreOnClickListener.taskClick();
                            }
                            break;
                        case "mirror":
                            //镜像
                            if (moreOnClickListener != null) {
                                // Mirror toggles between 0 and 1; any non-zero value counts as on
                                // and becomes 0.
                                data.setMirrorStatus(data.getMirrorStatus() != 0 ? 0 : 1);
                                moreOnClickListener.mirrorClick();
                            }
                            break;
                        case "mount":
                            //坐骑
                            if (moreOnClickListener != null) {
                                // Mount toggles its own mount status, then setMountClick copies
                                // the new value into the flip status of the mount items in mData.
                                data.setMountStatus(data.getMountStatus()==0?1:0);
                                setMountClick(data.getMountStatus() );
                                moreOnClickListener.mountClick();
                            }
                            break;
                        case "font":
                            //字体样式
                            if (moreOnClickListener != null) {
                                moreOnClickListener.fontClick();
                                // In this grid, font also closes the dialog after notifying the
                                // listener.
                                dismiss();
                            }
                            break;
                        case "live_share":
                            //分享
                            if (moreOnClickListener != null) {
                                moreOnClickListener.shareClick();
                            }
                            break;
                    }
                }
                // Redraws after every tap, link or tool, so toggled states show.
                mAdapter.notifyDataSetChanged();
            }
        });

        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra grid handles taps on mMoreData the same way, except that font leaves
                // the dialog open. Its flip case still updates flash availability in mData, the
                // main grid's list.
                LiveResourceInfo data = mMoreData.get(position);
                if (data.getType() == 1) {
                    //跳走
                    PageRouter.jump(getActivity(), data.getUrl());
                    pushRoomGoldenEggs();
                } else {
                    switch (data.getUrl()) {
                        case "beauty":
                            //美颜
                            if (moreOnClickListener != null) {
                                moreOnClickListener.beautyClick();
                            }
                            break;
                        case "flash":
                            //闪光灯
                            if (moreOnClickListener != null) {
                                if (data.isClick()) {
                                    moreOnClickListener.flashClick(data.getFlashStatus() == 1);
                                    data.setFlashStatus(data.getFlashStatus() == 0 ? 1 : 0);
                             }
                            }
                            break;
                        case "flip":
                            //摄像头
                            if (moreOnClickListener != null) {
                                data.setFlipStatus(data.getFlipStatus() == 0 ? 1 : 0);
                                setFlashClick(data.getFlipStatus());
                                moreOnClickListener.cameraClick();
                            }
                            break;
                        case "net":
                            //网络控制
                            if (moreOnClickListener != null) {
                                moreOnClickListener.netControlClick();
                            }
                            break;
                        case "task":
                            //任务
                            if (moreOnClickListener != null) {
                                moreOnClickListener.taskClick();
                            }
                            break;
                        case "mirror":
                            //镜像
                            if (moreOnClickListener != null) {
                                data.setMirrorStatus(data.getMirrorStatus() != 0 ? 0 : 1);
                                moreOnClickListener.mirrorClick();
                            }
                            break;
                        case "mount":
                            //坐骑
                            if (moreOnClickListener != null) {
                                data.setMountStatus(data.getMountStatus()==0?1:0);
                                setMountClick(data.getMountStatus() );
                                moreOnClickListener.mountClick();
                            }
                            break;
                        case "font":
                            //字体样式
                            if (moreOnClickListener != null) {
                                moreOnClickListener.fontClick();
                            }
                            break;
                        case "live_share":
                            //分享
                            if (moreOnClickListener != null) {
                                moreOnClickListener.shareClick();
                            }
                            break;
                    }
            }
                // Redraws only the extra grid.
                mMoreAdapter.notifyDataSetChanged();
            }
        });
        netWorkClick();

        return dialog;
    }

    /**
     * Sends the room_golden_eggs event through the Umeng analytics client, with one parameter
     * under the same key.
     */
    private void pushRoomGoldenEggs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_golden_eggs", "点击砸蛋入口次数次数");
        MobclickAgent.onEventObject(getActivity(), "room_golden_eggs", params);
    }


    @Override
    public void onDestroyView() {
        // Releases the bound views. mUnbinder is null only if onCreateDialog never ran, and a
        // second unbind would throw.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    /**
     * Replaces any earlier listener; passing null stops all tool actions.
     */
    public void setMoreOnClickListener(MoreOnClickListener moreOnClickListener) {
        this.moreOnClickListener = moreOnClickListener;

    }

    public void netWorkClick() {
    }
}
