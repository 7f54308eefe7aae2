/*
 * Shows the view model's unfollow message list inside a dialog fragment, with subclasses supplying
 * only the layout. The list is refetched on every onResume and on each received-outside-chat
 * ChatMessageEvent, and the observer drops USER_TEXT_LINK entries before replacing the adapter
 * data. Tapping a row marks it read and opens a chat, either as a ChatFragmentHalf over the
 * current screen or as ChatNewActivity. Slide actions arrive as MsgSlideEvent and either mark a
 * row read or remove and delete it. Read and delete changes both post an EVENT_TYPE_LIST_LOCAL
 * ChatMessageEvent, and the EventBus registration lasts from onCreateView to onDestroyView.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.data.model.event.MsgSlideEvent;
import os.imlive.yoyo.ui.msg.activity.ChatNewActivity;
import os.imlive.yoyo.ui.msg.adapter.RemoteMsgAdapter;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.ui.widget.SlideRecyclerView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.vm.ChatViewModel;

public abstract class UnFollowFragmentBase extends BaseDialog {

    @BindView(R.id.title_tv)
    public AppCompatTextView titleTv;
    @BindView(R.id.rv)
    public SlideRecyclerView rv;

    public View view;
    public Unbinder mUnbinder;

    public FragmentActivity context;
    public ChatViewModel chatViewModel;
    public CommListDialog commListDialog;

    public RemoteMsgAdapter remoteMsgAdapter;

    public boolean fromLive;
    /**
     * Replaced in onCreate by a list that holds only the delete label.
     */
    public List<String> operations = new ArrayList<>();

    /**
     * Builds a listener that captures one message and its adapter position. When fired, it closes
     * commListDialog and removes that row.
     */
    private CommListDialog.OnItemClickListener getOnItemClickListener(YoYoChatMsg msg, int position) {
        return (pos, str) -> {
            commListDialog.dismiss();
            String type = msg.getPayLoadType();
            // The row leaves the adapter whatever its type. Only the four user message types below
            // are also deleted through the view model and announced with a list event.
            remoteMsgAdapter.remove(position);

            PayloadType textLinkType = PayloadType.USER_TEXT_LINK;
            PayloadType textType = PayloadType.USER_TEXT;
            PayloadType imgType = PayloadType.USER_IMG;
            PayloadType giftType = PayloadType.USER_GIFT;
            if (type.equals("USER_TEXT_LINK") || type.equals("USER_TEXT")
                    || type.equals("USER_IMG") || type.equals("USER_GIFT")) {
                chatViewModel.deleteUserMessage(msg);
                ChatMessageEvent chatMessageEvent = new ChatMessageEvent(null, ChatMessageEvent.EVENT_TYPE_LIST_LOCAL);
                EventBus.getDefault().post(chatMessageEvent);
            } else {
                return;
            }
        };
    }

    private void initView() {
        titleTv.setText(R.string.unfollow);

        remoteMsgAdapter = new RemoteMsgAdapter(context);
        // A child-view click listener, so only the child views that the adapter registers react.
        // Only the four user message types open a chat; other types do nothing.
        remoteMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            YoYoChatMsg item = remoteMsgAdapter.getItem(position);
            String type = item.getPayLoadType();

            PayloadType textLinkType = PayloadType.USER_TEXT_LINK;
            PayloadType textType = PayloadType.USER_TEXT;
            PayloadType imgType = PayloadType.USER_IMG;
            PayloadType giftType = PayloadType.USER_GIFT;
            if (type.equals("USER_TEXT_LINK") || type.equals("USER_TEXT")
                    || type.equals("USER_IMG") || type.equals("USER_GIFT")) {
                // The read state is updated before navigating, so the row already shows no unread
                // count when the user returns.
                updateMsgReadState(item);
                jumpToChatActivity(item);
            } else {
                return;
            }
        });

        MyItemDecoration itemDecoration=new MyItemDecoration(context, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.decoration_76));
        rv.addItemDecoration(itemDecoration);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(remoteMsgAdapter);
    }


    /**
     * Copies the sender fields of the message into a new ChatUser. Inside a live screen the chat
     * opens as a nested dialog through the child fragment manager; otherwise ChatNewActivity is
     * started with false as its last argument.
     */
    private void jumpToChatActivity(YoYoChatMsg item) {
        ChatUser chatUser = new ChatUser();
        chatUser.setId(item.getUid());
        chatUser.setName(item.getName());
        chatUser.setAvatar(item.getHead());
        chatUser.setGender(item.getGender());
        chatUser.setVipLevel(item.getVipLevel());
        chatUser.setFollow(item.isFollow());
        chatUser.setLabels(item.getLabelList());
        if (fromLive) {
            ChatFragmentHalf fragmentHalf = ChatFragmentHalf.newInstance(true, chatUser);
            fragmentHalf.show(getChildFragmentManager(), "ChatFragmentHalf");
        } else {
            Intent chatIntent = ChatNewActivity.newIntent(getActivity(), chatUser, false);
            startActivity(chatIntent);
        }
    }

    /**
     * Does nothing when the unread count is already 0, so repeated taps post no extra events. For
     * example, an item with 3 unread is set to 0, the whole list redraws, its localMsgId is marked
     * read and one EVENT_TYPE_LIST_LOCAL event is posted.
     */
    private void updateMsgReadState(YoYoChatMsg item) {
        //更新会话未读数
        if (item.getUnreadCount() > 0) {
            //更新消息列表
            item.setUnreadCount(0);
            remoteMsgAdapter.notifyDataSetChanged();
            //标记消息已读
            String localMsgId = item.getLocalMsgId();
            chatViewModel.updateMsgRead(localMsgId);
            //更新未读数和消息列表
            ChatMessageEvent chatMessageEvent = new ChatMessageEvent(null, ChatMessageEvent.EVENT_TYPE_LIST_LOCAL);
            EventBus.getDefault().post(chatMessageEvent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromLive = bundle.getBoolean("fromLive");
        }
        // Rebuilt on every onCreate, so it holds exactly one entry, the delete label.
        operations = new ArrayList<>();
        operations.add(getString(R.string.delete));
        context = getActivity();

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // A null list gives an empty adapter. The equals call is made on the constant, so a
        // message with a null type is kept. For example, [USER_TEXT, USER_TEXT_LINK, USER_IMG]
        // becomes [USER_TEXT, USER_IMG].
        chatViewModel.getUnFollowLiveData().observe(this, yoYoChatMsgs -> {
            ArrayList<YoYoChatMsg> newList = new ArrayList<>();
            if (yoYoChatMsgs != null) {
                for (YoYoChatMsg msg : yoYoChatMsgs) {
                    String type = msg.getPayLoadType();
                    PayloadType promptType = PayloadType.USER_TEXT_LINK;
                    if (!"USER_TEXT_LINK".equals(type)) {
                        newList.add(msg);
                    }
                }
            }
            remoteMsgAdapter.setNewData(newList);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), getLayoutID(), null);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        // Registered after initView, so remoteMsgAdapter exists before any subscriber method can
        // use it; onDestroyView undoes this.
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * Delivered on the main thread. Only EVENT_TYPE_RECEIVE_MSG_OUT_CHAT triggers a refetch, and
     * other event types, including the LIST_LOCAL events this class posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent event) {
        if (event.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT) {
            if (chatViewModel != null) {
                chatViewModel.fetchUnFollowList();
            }
        }
    }

    /**
     * The event position indexes the current adapter data. Type 0 marks the row read, type 1
     * removes it, and any other type is ignored; a null item ends handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSlideAct(MsgSlideEvent event) {
        if (event != null) {
            YoYoChatMsg item = remoteMsgAdapter.getItem(event.position);
            if (item == null) return;
            if (event.type == 0) {
                updateMsgReadState(item);
            } else if (event.type == 1) {
                String type = item.getPayLoadType();
                // As in the dialog listener, the row is removed for every type, but only the four
                // user message types are deleted and announced.
                remoteMsgAdapter.remove(event.position);

                PayloadType textLinkType = PayloadType.USER_TEXT_LINK;
                PayloadType textType = PayloadType.USER_TEXT;
                PayloadType imgType = PayloadType.USER_IMG;
                PayloadType giftType = PayloadType.USER_GIFT;
                if (type.equals("USER_TEXT_LINK") || type.equals("USER_TEXT")
                        || type.equals("USER_IMG") || type.equals("USER_GIFT")) {
                    chatViewModel.deleteUserMessage(item);
                    ChatMessageEvent chatMessageEvent = new ChatMessageEvent(null, ChatMessageEvent.EVENT_TYPE_LIST_LOCAL);
                    EventBus.getDefault().post(chatMessageEvent);
                } else {
                    return;
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatViewModel != null) {
            chatViewModel.fetchUnFollowList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so events stop reaching this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Back button handler: inside a live screen only this dialog closes; otherwise the host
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
