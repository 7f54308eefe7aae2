/*
 * Bottom dialog that lists a live room's audience in pages fetched through LiveViewModel.
 * judgeShow stores the room and blacklist ids, lays out and shows the window, then loads page 0,
 * and pull-to-refresh reloads page 0. fetchAudienceData runs one request at a time, and
 * handleResponse either replaces the rows or appends to them. Tapping a row child closes the
 * dialog and passes the user's uid to the OnUserClickListener.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveAudienceUser;
import os.imlive.yoyo.ui.live.adapter.AudienceAdapter;
import os.imlive.yoyo.ui.live.adapter.OnUserClickListener;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.vm.LiveViewModel;

public class AudienceDialog extends Dialog {
    @BindView(R.id.onlineAudienceCount)
    public TextView onlineAudienceCount;
    @BindView(R.id.audienceSlRefresh)
    public SwipeRefreshLayout audienceSlRefresh;
    @BindView(R.id.audienceRvAudience)
    public RecyclerView audienceRvAudience;
    public FragmentActivity mHost;
    public View view;
    public LiveViewModel mLiveViewModel;
    public AudienceAdapter mAdapter;
    public long mLiveId;

    //黑名单用户
    public long mBlackLiveUid;
    public OnUserClickListener onUserClickListener;

    /**
     * Last page whose response arrived; it is set in handleResponse, not when the request is sent.
     */
    public int mPage;
    /**
     * Page size. The request offset is page times this, so page 2 starts at 60.
     */
    public int mLimit = 30;
    /**
     * True while a request is in flight; any fetch made meanwhile is dropped until handleResponse
     * clears it.
     */
    public boolean loading;
    /**
     * Set when more than 15 rows came back in the last response.
     */
    public boolean hasMore;

    public AudienceDialog(@NonNull FragmentActivity context,OnUserClickListener onUserClickListener) {
        super(context, R.style.TranDialogStyle);
        // The layout is inflated and bound here but only attached to the window in judgeShow, so
        // the fields can be used before the dialog is shown.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_audience, null);
        mHost = context;
        ButterKnife.bind(this, view);
        this.onUserClickListener = onUserClickListener;
        mAdapter = new AudienceAdapter();
        // The dialog closes before the callback runs, and a null item is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LiveAudienceUser item = mAdapter.getItem(position);
            if (item != null) {
                dismiss();
                this.onUserClickListener.onUserClick(item.getUid());
            }
        });
        // The ViewModel is scoped to the host activity, so other users of ViewModelProvider on
        // that activity share the same instance.
        mLiveViewModel = new ViewModelProvider(mHost).get(LiveViewModel.class);
        audienceRvAudience.setLayoutManager(new LinearLayoutManager(mHost));
        MyItemDecoration itemDecoration = new MyItemDecoration(mHost, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mHost, R.drawable.decoration_67));
        audienceRvAudience.addItemDecoration(itemDecoration);//设置分割线
        audienceRvAudience.setAdapter(mAdapter);
        // A refresh always reloads page 0, which replaces the whole list.
        audienceSlRefresh.setOnRefreshListener(() -> {
            fetchAudienceData(0);
        });

        audienceRvAudience.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void fetchAudienceData(int page) {
        if (loading) return;
        loading = true;
        // Each call observes a new LiveData with mHost as owner; the observer removes itself after
        // the first response.
        final LiveData<BaseResponse<List<LiveAudienceUser>>> liveData =
                mLiveViewModel.fetchAudiences(mBlackLiveUid, mLiveId, page * mLimit, mLimit);
        liveData.observe(mHost, new Observer<BaseResponse<List<LiveAudienceUser>>>() {
            @Override
            public void onChanged(BaseResponse<List<LiveAudienceUser>> response) {
                liveData.removeObserver(this);
                handleResponse(page, response);
            }
        });
    }

    private void handleResponse(int page, BaseResponse<List<LiveAudienceUser>> response) {
        // The spinner and the loading flag are reset before the success check, so a failed request
        // still allows a retry.
        audienceSlRefresh.setRefreshing(false);
        mPage = page;
        loading = false;
        if (response.succeed()) {
            List<LiveAudienceUser> data = response.getData();
            // A successful response with null data is treated as zero rows, so page 0 clears the
            // list.
            if (data == null) {
                data = new ArrayList<>();
            }
            hasMore = data.size() > 15;
            if (page == 0) { //首次加载或者刷新
                mAdapter.setNewData(data);
            } else { //分页加载更多
                // An empty later page leaves the list unchanged.
                if (!data.isEmpty()) {
                    mAdapter.addData(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else {
            FloatingApplication.getInstance().showToast(response.getMsg());
        }
    }

    private boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            int offset = recyclerView.computeVerticalScrollOffset() + recyclerView.computeVerticalScrollExtent();
            return offset >= recyclerView.computeVerticalScrollRange();
        } else {
            return false;
        }
    }

    /**
     * The ids are stored first because fetchAudienceData reads them. Without a window, nothing is
     * shown or loaded.
     */
    public void judgeShow(long totalCount, long liveId, long blackLiveUid) {
        mLiveId = liveId;
        mBlackLiveUid = blackLiveUid;
        Window window = getWindow();
        if (window != null) {
            window.setContentView(view);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BottomAnim;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
            // This writes the bare number; setAudienceCount appends the localized people text.
            onlineAudienceCount.setText("" + totalCount);
            fetchAudienceData(0);
        }
    }

    public void setAudienceCount(long count) {
        onlineAudienceCount.setText(count + mHost.getString(R.string.people));
    }
}
