/*
 * Serves as the base for fragments, with the same template as BaseActivity: onCreate restores the
 * saved hidden state and calls initVariables, and onCreateView inflates the layout, binds views,
 * calls initViews, sets mViewInited and calls loadData. Both hide/show transactions and
 * setUserVisibleHint are funnelled into onVisiableToUser and onInvisiableToUser. One reusable
 * loading dialog lives in the child fragment manager. A weakly held handler forwards messages to
 * handleMessageInfo until onDestroy clears its queue.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.ui.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";
    public static final String IS_HIDDEN = "is_hidden";

    /**
     * Drops a message once the fragment is collected, or when its activity is gone or finishing.
     */
    public static class MyHandler extends Handler {

        public WeakReference<BaseFragment> baseFragmentWeakReference;

        public MyHandler(BaseFragment fragment) {
            this.baseFragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = baseFragmentWeakReference.get();
            super.handleMessage(msg);

            if (fragment != null) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                    return;
                fragment.handleMessageInfo(msg);
            }
        }
    }

    /**
     * Set only after initViews, so subclasses can check it in visibility callbacks such as
     * setUserVisibleHint, which can run before onCreateView.
     */
    public boolean mViewInited;

    public MyHandler commHandler;

    public abstract int getLayoutID();

    public abstract void initVariables(@Nullable Bundle savedInstanceState);

    public abstract void initViews(View view);

    public abstract void loadData();


    public void handleMessageInfo(Message msg) {
    }

    public Unbinder mUnbinder;
    public LoadingDialog mDialog;


    public void initHandler() {
        commHandler = new MyHandler(this);
    }

    public FragmentActivity getInstance() {
        return getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A bundle is present only when the fragment is recreated; the flag saved by
        // onSaveInstanceState is reapplied in a transaction, so a saved true leads to hide(this).
        if (bundle != null) {
            final boolean hidden = bundle.getBoolean(IS_HIDDEN);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (hidden) {
                fragmentTransaction.hide(this);
            } else {
                fragmentTransaction.show(this);
            }
            fragmentTransaction.commit();
        }
        initVariables(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        mViewInited = true;
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if(commHandler !=null){
            // The null token matches everything, so every pending message and callback is removed
            // and none runs after destruction.
            commHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(IS_HIDDEN, this.isHidden());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisiableToUser();
        } else {
            onVisiableToUser();
        }
    }

    public void onVisiableToUser() {

    }

    public void onInvisiableToUser() {

    }


    /**
     * Reports visibility through the same two hooks as onHiddenChanged, so a subclass may hear of
     * a change along either path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            onVisiableToUser();
        } else {
            onInvisiableToUser();
        }
    }

    public void showDialog() {
        showDialogWith(R.string.loading);
    }

    public void showDialogWith(int msgResId) {
        showDialogWith(msgResId, true);
    }

    public void showDialog(boolean isCanCancel) {
        showDialogWith(R.string.loading, isCanCancel);
    }

    public void showDialogWith(String msg) {
        showDialogWith(msg, true);
    }

    public void showDialogWith(int msgResId, boolean isCancel) {
        showDialogWith(getString(msgResId), isCancel);
    }

    /**
     * Works like BaseActivity's version, but shows in the child fragment manager; isCancel only
     * applies when the dialog is first created.
     */
    public void showDialogWith(String msg, boolean isCancel) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(isCancel);
            mDialog.enableCancelable(isCancel);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(getChildFragmentManager(), TAG);
        }
    }

    /**
     * Unlike BaseActivity, this checks isDetached and that a fragment manager exists, not whether
     * the dialog is added.
     */
    private boolean checkNormally() {
        return mDialog != null && !mDialog.isDetached()
                && getFragmentManager() != null;
    }

    public void cancelDialog() {
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Empty EventBus hook for subclasses to override; this class never registers with EventBus
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
    }

}
