/*
 * Holds a leave button over a live room and decides how leaving works. The anchor argument picks
 * the path. With no anchor, a LivePushActivity host shows its live-off confirmation. With an
 * anchor, a LivePlayActivity host runs its own exit; any other host tells LiveViewModel to exit
 * and is finished. The view model is scoped to the host activity, so entry data posted to that
 * shared instance keeps mLiveEntryData current for getLiveId.
 */
package os.imlive.yoyo.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Live;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LiveOnData;
import os.imlive.yoyo.ui.base.BaseFragment;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.live.activity.LivePushActivity;
import os.imlive.yoyo.vm.LiveViewModel;

public class LiveClearFragment extends BaseFragment {

    @BindView(R.id.live_clear_iv_leave)
    public AppCompatImageView mLeaveIv;

    public Anchor mAnchor;
    public Unbinder mUnbinder;
    public LiveViewModel mLiveViewModel;
    /**
     * Latest entry data from either observer below; whichever LiveData emits last wins.
     */
    public LiveEntryData mLiveEntryData;
    public FragmentActivity mHost;

    public static LiveClearFragment newInstance(Anchor anchor) {
        Bundle args = new Bundle();
        args.putParcelable("anchor", anchor);
        LiveClearFragment fragment = new LiveClearFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

        mHost = getActivity();
        // Requires an arguments bundle, which newInstance always sets. The anchor inside it may be
        // null.
        mAnchor = getArguments().getParcelable("anchor");

        // Scoped to the host activity rather than this fragment, so it is the same instance that
        // other fragments of that activity obtain.
        mLiveViewModel = new ViewModelProvider(mHost).get(LiveViewModel.class);
        mLiveViewModel.getLiveOnLiveData().observe(this, (LiveOnData data) -> {
            mLiveEntryData = data.getEntryData();
        });

        mLiveViewModel.getLiveEntryLiveData().observe(this, liveEntryData -> {
            mLiveEntryData = liveEntryData;
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_live_clear;
    }

    @Override
    public void initViews(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    @OnClick({R.id.live_clear_iv_leave,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_clear_iv_leave:
                // With no anchor, a tap only leads to the push activity's confirmation dialog; on
                // any other host it does nothing.
                if (mAnchor == null) {
                    if (getActivity() != null && getActivity() instanceof LivePushActivity) {
                        ((LivePushActivity) getActivity()).showLiveOffConfirmDialog(true, true);
                    }
                } else {
                    leaveLive();
                }
                break;
        }
    }

    private void leaveLive() {
        // A LivePlayActivity host handles the whole exit itself. Otherwise the exit is reported
        // for the current live id and the host activity is finished.
        if (getActivity() != null && getActivity() instanceof LivePlayActivity) {
            ((LivePlayActivity) getActivity()).exitLiveOperation();
        } else {
            mLiveViewModel.exitLive(getLiveId());
            getActivity().finish();
        }
    }

    private long getLiveId() {
        // The anchor's live takes priority; without an anchor it comes from the latest entry data.
        // Example: no anchor and no entry data yet gives live null, so the id is 0.
        Live live = mAnchor == null ? mLiveEntryData == null ? null : mLiveEntryData.getLiveFull().getLive() : mAnchor.getLive();
        return live != null ? live.getLiveId() : 0;
    }

    public void setLeaveIvVisible(boolean visible) {
        // mLeaveIv is null before binding and after unbind, so calls from the pager outside the
        // view's lifetime are ignored.
        if (mLeaveIv != null) {
            mLeaveIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


}
