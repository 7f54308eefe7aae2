/*
 * Defers a subclass's one-time data load until its view exists and the user can see it, and adds a
 * shared loading dialog and a message handler that holds the fragment weakly. Three flags drive
 * the load. onCreateView sets mViewInited and reads the visibility hint, setUserVisibleHint and
 * onHiddenChanged update mVisibleToUser, and each of these paths calls loadData, which runs
 * lazyLoad only when lazyLoadValid allows it. Subclasses supply initVariables, which onCreate
 * calls, and getLayoutID and initViews, which onCreateView calls before the first load check. The
 * hidden state is saved in the bundle and applied again when the fragment is re-created.
 */
package os.imlive.yoyo.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import os.imlive.yoyo.R;
import os.imlive.yoyo.ui.widget.LoadingDialog;

public abstract class LazyFragment extends Fragment {

    public static final String TAG = "LazyFragment";
    public FragmentActivity mActivity;
    public Unbinder mUnbinder;
    /**
     * Created on the first showDialogWith call and reused after that, so every dialog helper
     * shares one instance.
     */
    public LoadingDialog mDialog;

    public boolean mVisibleToUser;
    /**
     * Set after the first lazyLoad, and nothing in this class clears it, so later loads depend on
     * forceLoad.
     */
    public boolean mDataLoaded;
    public boolean mViewInited;

    /**
     * All three must hold: view built, visible, and not yet loaded unless forced. Example: a
     * fragment that loaded once and becomes visible again with forceLoad false gives false, so
     * lazyLoad is skipped.
     */
    private boolean lazyLoadValid() {
        return mViewInited && mVisibleToUser && (!mDataLoaded || forceLoad());
    }

    /**
     * Override to return true to run lazyLoad on every time the fragment becomes visible, instead
     * of only the first time.
     */
    public boolean forceLoad() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; loadData then declines because mViewInited is
        // false, and onCreateView repeats the check later.
        if (getUserVisibleHint()) {
            mVisibleToUser = true;
            onVisiableToUser();
        } else {
            mVisibleToUser = false;
            onInvisiableToUser();
        }
    }

    public void loadData() {
        if (lazyLoadValid()) {
            // The flag is set only after lazyLoad returns, so if lazyLoad throws, the next
            // visibility change tries again.
            lazyLoad();
            mDataLoaded = true;
        }
    }

    public abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on re-creation: the hide or show state written by onSaveInstanceState is applied
        // again so the restored fragment keeps its visibility.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean("is_hidden");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
        mActivity = getActivity();
        initVariables(savedInstanceState);
    }

    /**
     * 初始化变量
     *
     * @param savedInstanceState
     */
    public abstract void initVariables(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Binding happens before initViews so that the subclass can use its bound fields there;
        // onDestroyView releases the binder.
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view);
        mViewInited = true;
        // The hint is read again here because setUserVisibleHint may have run before the view
        // existed, when it could not load.
        mVisibleToUser = getUserVisibleHint();
        loadData();
        return view;
    }

    public abstract void initViews(View view);

    public abstract int getLayoutID();

    public void onVisiableToUser() {
        loadData();
    }

    public void onInvisiableToUser() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Clearing the flag blocks loads until the next onCreateView; mDataLoaded stays true, so a
        // rebuilt view reloads only if forceLoad is true.
        mViewInited = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show or hide report visibility here rather than through
        // setUserVisibleHint.
        this.mVisibleToUser = !hidden;
        if (hidden) {
            // 不在最前端的时候
            onInvisiableToUser();
        } else {
            onVisiableToUser();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key must match the one that onCreate reads back.
        outState.putBoolean("is_hidden", isHidden());
        super.onSaveInstanceState(outState);
    }

    /**
     * Holds the fragment only weakly, so pending messages do not keep it alive. It forwards a
     * message to handleMessageInfo only while the fragment is still reachable and its activity is
     * attached and not finishing.
     */
    public static class MyHandler extends Handler {
        public WeakReference<LazyFragment> baseFragmentWeakReference;

        public MyHandler(LazyFragment baseFragment) {
            baseFragmentWeakReference = new WeakReference<LazyFragment>(baseFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LazyFragment activity = baseFragmentWeakReference.get();
            super.handleMessage(msg);
            if (activity != null && activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                activity.handleMessageInfo(msg);
            }

        }
    }

    /**
     * Hook for subclasses that use MyHandler; it does nothing by default.
     */
    public void handleMessageInfo(Message msg) {

    }

    public void cancelDialog() {
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }

    }

    /**
     * The dialog can be dismissed only when it exists, is not detached, and this fragment still
     * has a fragment manager.
     */
    private boolean checkNormally() {
        boolean booleanVor = false;
        if (mDialog != null && !mDialog.isDetached() && getFragmentManager() != null) {
            booleanVor = true;
        }
        return booleanVor;
    }

    public void showDialog() {
        showDialogWith(R.string.loading);
    }

    public void showDialogWith(int res) {
        showDialogWith(res, true);
    }

    public void showDialog(boolean cancleable) {
        showDialogWith(R.string.loading, cancleable);
    }

    public void showDialogWith(String msg) {
        showDialogWith(msg, true);
    }

    public void showDialogWith(int res, boolean cancleable) {
        showDialogWith(getString(res), cancleable);
    }

    /**
     * The cancelable flag applies only when the dialog is first built; later calls keep the first
     * value. The message is replaced on each show, and the isAdded check stops the dialog from
     * being shown twice.
     */
    public void showDialogWith(String msg, boolean cancleable) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(cancleable);
            mDialog.enableCancelable(cancleable);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(getChildFragmentManager(), TAG);
        }

    }

}
