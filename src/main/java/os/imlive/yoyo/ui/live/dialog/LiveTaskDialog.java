/*
 * Bottom sheet that lists daily tasks fetched through LiveViewModel into DayTaskAdapter; pulling
 * to refresh fetches the list again. Tapping a task in state 1 claims its reward and leaves the
 * sheet open. Any other tapped task has its url parsed into a route name, the sheet closes, and
 * the name selects the action: a recharge dialog, a host callback through TaskOperationListener,
 * or a PageRouter jump. The recharge, gift, share and dynamic routes log a Umeng room_task event,
 * and the last three only when a listener is set.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import f.d.a.a.ParamUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.DayTaskInfo;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.adapter.DayTaskAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.vm.LiveViewModel;

/**
 * 任务列表弹框
 */
public class LiveTaskDialog extends BaseDialog {


    public FragmentActivity context;
    @BindView(R.id.task_rv)
    public RecyclerView taskRv;
    //数据相关
    public LiveViewModel liveViewModel;
    public DayTaskAdapter dayTaskAdapter;
    public Unbinder mUnbinder;
    @BindView(R.id.fresh_view)
    public SwipeRefreshLayout freshView;
    /**
     * Set by the host; when it is null, the gift, share and dynamic routes just close the sheet.
     */
    public TaskOperationListener taskOperationListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Scoped to this dialog, so the view model and its requests last only as long as the
        // dialog does.
        liveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);
        dayTaskAdapter = new DayTaskAdapter(context);
        // Built in onCreate so the adapter and its click handling exist before onCreateDialog
        // attaches it to the list.
        dayTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DayTaskInfo item = dayTaskAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // State 1 means the reward can be claimed: the tap claims it and the sheet stays open.
            if (item.getState() == 1) {
                getReward(item);
                return;
            }
            // A null route name does nothing and keeps the sheet open. Any other name closes the
            // sheet first; for example, a url parsed to "share" closes it and then calls showShare
            // on the listener.
            String name = PageRouter.parseType(item.getUrl());
            if (name != null) {
                dismissAllowingStateLoss();
                switch (name) {
                    case "charge":
                        RechargeDialog rechargeDialog = new RechargeDialog();
                        rechargeDialog.show(context.getSupportFragmentManager(), "rechargeDialog");
                        dismissAllowingStateLoss();
                        pushRoomTask(context.getString(R.string.recharge_task));
                        break;
                    case "gift":
                        if (taskOperationListener != null) {
                            taskOperationListener.showGift();
                            pushRoomTask(context.getString(R.string.good_luck));
                        }
                        break;
                    case "share":
                        if (taskOperationListener != null) {
                            taskOperationListener.showShare();
                            pushRoomTask(context.getString(R.string.share_live_task));
                        }
                        break;
                    case "dynamic":
                        if (taskOperationListener != null) {
                            taskOperationListener.showDynamicPublish();
                            pushRoomTask(context.getString(R.string.publish_dynamic));
                        }
                        break;
                    default:
                        // Unrecognised names fall back to PageRouter.jump with the full url.
                        PageRouter.jump(context, item.getUrl());
                        break;
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_live_task, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        Window mWindow = ParamUtils.initDialogWindow(dialog, view, true, true);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setDimAmount(0f);
        initView();
        // The first load starts as soon as the views are bound; pulling freshView repeats it.
        getTaskList();
        return dialog;
    }

    private void initView() {
        taskRv.setLayoutManager(new LinearLayoutManager(context));
        taskRv.setAdapter(dayTaskAdapter);
        freshView.setOnRefreshListener(() -> {
            getTaskList();
        });
    }

    public void setTaskOperationListener(TaskOperationListener taskOperationListener) {
        this.taskOperationListener = taskOperationListener;
    }

    private void getTaskList() {
        liveViewModel.fetchTaskList().observe(this, response -> handleTaskList(response));
    }

    private void handleTaskList(BaseResponse<List<DayTaskInfo>> response) {
        // The spinner stops on both outcomes, so a failed refresh does not leave it spinning.
        freshView.setRefreshing(false);
        if (response.succeed()) {
            List<DayTaskInfo> dayTaskInfos = response.getData();
            // A null list is replaced by an empty one, so the adapter is cleared rather than
            // keeping old rows.
            if (dayTaskInfos == null) {
                dayTaskInfos = new ArrayList<>();
            }
            dayTaskAdapter.setNewData(dayTaskInfos);
        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }


    private void getReward(DayTaskInfo item) {
        // The server message is shown whatever the outcome. On success the item is set to state 2
        // locally and the list is redrawn, without fetching it again.
        liveViewModel.getTaskReward(item.getAssignmentId()).observe(this, response -> {
            FloatingApplication.getInstance().showToast(response.getMsg());
            if (response.succeed()) {
                item.setState(2);
                dayTaskAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface TaskOperationListener {
        void showGift();

        void showShare();

        void showDynamicPublish();
    }

    /**
     * Logs a Umeng room_task event whose value names the task the user opened.
     */
    private void pushRoomTask(String data) {
        HashMap map = ParamUtils.mapOf("room_task", data);
        MobclickAgent.onEventObject(getActivity(), "room_task", map);
    }
}
