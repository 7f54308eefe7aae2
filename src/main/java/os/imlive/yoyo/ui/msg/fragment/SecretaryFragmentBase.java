/*
 * Shows the secretary message list inside a dialog fragment, with subclasses supplying only the
 * layout through getLayoutID. onCreate reads the fromLive argument, obtains a ChatViewModel and
 * observes its secretary list. onCreateView inflates the layout, binds the views and calls
 * initView, which builds the adapter and the list and then asks the view model to fetch. Each list
 * the LiveData delivers replaces the adapter data. Tapping a row opens the sender's user info
 * screen, and the back button either dismisses the dialog or finishes the host activity, depending
 * on fromLive.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.msg.adapter.SecretaryMsgAdapter;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.vm.ChatViewModel;

public abstract class SecretaryFragmentBase extends BaseDialog {

    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.rv)
    public RecyclerView rv;

    public View view;
    public Unbinder mUnbinder;

    public FragmentActivity context;
    public ChatViewModel chatViewModel;

    public SecretaryMsgAdapter secretaryMsgAdapter;

    /**
     * Read from the "fromLive" argument in onCreate and left false when no arguments exist;
     * onViewClicked uses it to choose between dismissing and finishing.
     */
    public boolean fromLive;

    /**
     * Runs from onCreateView after ButterKnife binding, so titleTv and rv are set here. The fetch
     * is issued last, once secretaryMsgAdapter exists, because the observer registered in onCreate
     * writes into that adapter.
     */
    private void initView() {
        titleTv.setText(R.string.secretary_msg);

        secretaryMsgAdapter = new SecretaryMsgAdapter();
        secretaryMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped message's uid is the only data passed on, under the "uid" extra.
            YoYoChatMsg item = secretaryMsgAdapter.getItem(position);
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("uid", item.getUid());
            context.startActivity(intent);
        });

        MyItemDecoration itemDecoration=new MyItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.decoration_76));
        rv.addItemDecoration(itemDecoration);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(secretaryMsgAdapter);

        chatViewModel.fetchSecretaryList();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromLive = bundle.getBoolean("fromLive");
        }
        context = getActivity();

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Bound to the fragment's lifecycle, so it delivers only while the fragment is at least
        // started, which comes after onCreateView has created secretaryMsgAdapter.
        chatViewModel.getSecretaryLiveData().observe(this, yoYoChatMsgs -> {
            secretaryMsgAdapter.setNewData(yoYoChatMsgs);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the subclass layout with no parent, so the root's own layout params are not
        // applied.
        view = View.inflate(getActivity(), getLayoutID(), null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The null check covers a view that was never bound; unbind clears the bound views and the
        // back button listener.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Back button handler: inside a live screen only this dialog closes; otherwise the whole host
     * activity ends.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        if (fromLive) {
            dismissAllowingStateLoss();
        } else {
            context.finish();
        }
    }

    public abstract int getLayoutID();
}
