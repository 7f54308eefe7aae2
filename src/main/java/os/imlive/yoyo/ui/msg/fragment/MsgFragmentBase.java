/*
 * Shows the message inbox as a slidable list of conversations; subclasses supply only the layout
 * through getLayoutID, and the fromLive argument decides whether destinations open as child half
 * dialogs or as activities. Data flows from the ChatViewModel remote-list LiveData into
 * yoyoChatMsgList, which is rebuilt, sorted with MessageSort and handed to RemoteMsgAdapter.
 * EventBus chat events trigger a refetch, and slide events mark a row read or delete it. Row taps,
 * swipe actions and the clear-unread button change the message objects shown, refresh the adapter,
 * tell the view model and cancel any matching notification.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.IMState;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.data.model.event.MsgSlideEvent;
import os.imlive.yoyo.data.model.manager.IMStateLiveData;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.msg.activity.ChatNewActivity;
import os.imlive.yoyo.ui.msg.activity.ChatSystemActivity;
import os.imlive.yoyo.ui.msg.activity.SecretaryMessageActivity;
import os.imlive.yoyo.ui.msg.activity.UnFollowMessageActivity;
import os.imlive.yoyo.ui.msg.adapter.RemoteMsgAdapter;
import os.imlive.yoyo.ui.widget.EmptyView;
import os.imlive.yoyo.ui.widget.MyItemDecoration;
import os.imlive.yoyo.ui.widget.SlideRecyclerView;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.MessageSort;
import os.imlive.yoyo.util.NotificationUtils;
import os.imlive.yoyo.vm.ChatViewModel;

/**
 * Abstract because getLayoutID must be supplied; that layout must contain every id bound in
 * MsgFragmentBase_ViewBinding, or binding throws.
 */
public abstract class MsgFragmentBase extends BaseDialog {

    public Unbinder mUnbinder;
    public View view;
    @BindView(R.id.msg_rv_msg) public SlideRecyclerView mMsgRv;
    @BindView(R.id.msg_tv_reconnect) public AppCompatTextView mReconnectTv;
    @BindView(R.id.open_notification_ll) public LinearLayout openNotificationLl;

    public RemoteMsgAdapter remoteMsgAdapter;
    public EmptyView mEmptyView;
    public FragmentActivity mContext;
    public ChatViewModel mChatViewModel;
    /**
     * Read from the arguments in onCreate; when true, the IM connection state is not observed and
     * the notification banner is never toggled.
     */
    public boolean fromLive;

    public List<String> operations = new ArrayList<>();
    /**
     * Replaced by a new list on every remote-list update; clearUnread resets counts on these
     * objects and passes the list back to the adapter.
     */
    public List<YoYoChatMsg> yoyoChatMsgList = new ArrayList<>();
    public MessageSort messageSort;
    public CommDialog commDialog;
    public CommListDialog commListDialog;
    /**
     * Set once the user closes the notification banner; from then on onResume stops toggling the
     * banner for this instance.
     */
    public boolean hasNotification = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments fromLive keeps its default of false.
        if (bundle != null) {
            fromLive = bundle.getBoolean("fromLive");
        }
        // Runs before any view exists, so it must not touch bound views; the adapter and view
        // model it creates are used later by initViews.
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = View.inflate(getActivity(), getLayoutID(), null);

        // Binding must come before initViews, which uses mMsgRv.
        mUnbinder = ButterKnife.bind(this, view);
        // The check stops a second register from throwing, because initVariables already
        // registered this instance during onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in initVariables during onCreate, and again in onCreateView when
        // the view is recreated without a new onCreate. Unregistering happens here.
        EventBus.getDefault().unregister(this);
        // Guards against the case where onCreateView never bound the views.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
    }


    /**
     * Must return a layout holding the list, the reconnect text, the notification banner and the
     * three click targets.
     */
    public abstract int getLayoutID();


    /**
     * Sets up non-view state once per instance: the delete label, the adapter with its row tap
     * handler, the observer that rebuilds the list, and IM state observation outside live mode.
     */
    public void initVariables(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        operations.add(getString(R.string.delete));
        mContext = getActivity();
        messageSort = new MessageSort();
        remoteMsgAdapter = new RemoteMsgAdapter(mContext);
        // Row taps route by payload type. User messages open a chat, system and secretary rows
        // open their own screens, the invite row opens a web page and the stranger row opens the
        // unfollowed list. Only user, system and secretary rows are marked read first.
        remoteMsgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            YoYoChatMsg msg = remoteMsgAdapter.getItem(position);
            if (msg == null) {
                return;
            }
            String type = msg.getPayLoadType();
            switch (type) {
                case "USER_TEXT":
                case "USER_TEXT_LINK":
                case "USER_IMG":
                case "USER_GIFT":// 用户消息
                    updateMsgReadState(msg);
                    jumpToChatActivity(msg);
                    break;
                case "OFFICIAL":// 系统消息
                    updateMsgReadState(msg);
                    if (fromLive) {
                        ChatSystemFragmentHalf.newInstance(true).show(getChildFragmentManager(), "chatSystemFragmentHalf");
                    } else {
                        startActivity(new Intent(mContext, ChatSystemActivity.class));
                    }
                    break;
                case "SECRETARY":// 小秘书
                    updateMsgReadState(msg);
                    if (fromLive) {
                        SecretaryFragmentHalf.newInstance(true).show(getChildFragmentManager(), "secretaryFragmentHalf");
                    } else {
                        startActivity(new Intent(mContext, SecretaryMessageActivity.class));
                    }
                    break;
                case "MESSAGE_LOCAL_INVITE":// 邀请好友
                    startActivity(
                        WebViewActivity.newIntent(mContext, "https://app.example/invite/index.html"));
                    break;
                case "MESSAGE_UN_FOLLOW":// 未关注消息
                    if (fromLive) {
                        UnFollowFragmentHalf.newInstance(true).show(getChildFragmentManager(), "unFollowFragmentHalf");
                    } else {
                        startActivity(new Intent(mContext, UnFollowMessageActivity.class));
                    }
                    break;
            }

            // Each tap, including a type that matches no case, sends an analytics event. OFFICIAL
            // rows are labelled with the system-message string and all others with the
            // friends-message string.
            if ("OFFICIAL".equals(type)) {
                pushBrowseMessage(getString(R.string.system_message));
            } else {
                pushBrowseMessage(getString(R.string.frends_message));
            }
        });

        mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Each emission rebuilds the displayed list from scratch: the friend messages plus at most
        // one aggregate stranger row.
        mChatViewModel.getChatRemoteListLiveData().observe(this, remoteList -> {

            // 消息好友消息列表
            List<YoYoChatMsg> followerList = remoteList.getMessages_friend();
            // 陌生人消息列表
            List<YoYoChatMsg> unFollowList = remoteList.getMessages_unFollow();
            // 陌生人未读数
            int unfollowCount = remoteList.getCount_total() - remoteList.getCount_follow();
            // 邀请好友 固定消息
            YoYoChatMsg inviteMsg = new YoYoChatMsg();
            inviteMsg.setPayLoadType("MESSAGE_LOCAL_INVITE");
            inviteMsg.setUnreadCount(0);
            inviteMsg.setRemoteContent(getString(R.string.invite_friend_content));
            inviteMsg.setContent(getString(R.string.invite_friend_content));
            inviteMsg.setTime(System.currentTimeMillis());
            inviteMsg.setName(getString(R.string.invite_friend));
            inviteMsg.setSortIndex(4);
            // 陌生人消息
            if (unFollowList.size() > 0) {
                YoYoChatMsg unfollow = unFollowList.get(0);
                // The stranger row takes the first unfollowed message and relabels it. Its unread
                // count is the total minus the followed count; for example, 12 total and 7
                // followed gives 5.
                unfollow.setUnreadCount(unfollowCount);
                unfollow.setPayLoadType("MESSAGE_UN_FOLLOW");
                unfollow.setSortIndex(0);
                // 显示
                followerList.add(unfollow);
            }

            // A fresh list on each update, so sorting never reorders the list the adapter was
            // given before.
            yoyoChatMsgList = new ArrayList<>();
            yoyoChatMsgList.addAll(followerList);
            // Sorting happens before setNewData so the adapter receives the final order.
            sortMessage();
            remoteMsgAdapter.setNewData(yoyoChatMsgList);


        });

        // The reconnect indicator is only handled on the non-live page.
        if (!fromLive) {
            IMStateLiveData.getInstance().observe(this, this::onIMStateChanged);
        }

    }


    /**
     * Called from onCreateView after binding. It attaches the empty view, divider and layout
     * manager, then starts the first fetch, whose result arrives through the observer set up in
     * initVariables.
     */
    public void initViews(View view) {
        initEmptyView();
        remoteMsgAdapter.setEmptyView(mEmptyView);
        MyItemDecoration decoration = new MyItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.decoration_76));
        mMsgRv.addItemDecoration(decoration);
        mMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mMsgRv.setAdapter(remoteMsgAdapter);

        loadData();
    }


    private void initEmptyView() {
        mEmptyView = new EmptyView(mContext);
        ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mEmptyView.setLayoutParams(params);
        mEmptyView.setIcon(R.mipmap.msg_empty_view_icon);
        // The empty view sits lower on the non-live page: 140dp against 60dp in live mode.
        mEmptyView.setTopMartin(DensityUtil.dp2px(fromLive ? 60 : 140));
        mEmptyView.setRefreshVisible(false);
        mEmptyView.reSetBg();
        mEmptyView.setTips(R.string.msg_list_empty);
    }

    public void loadData() {
        // The result reaches the list only through the LiveData observer registered in
        // initVariables, not through a return value.
        mChatViewModel.fetchAllChatList();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The permission is checked again on every resume, so the banner hides after the user
        // comes back from the system settings. This is skipped in live mode or once the user has
        // closed the banner.
        if (!fromLive && !hasNotification) {
            if (NotificationUtils.isNotificationEnabled(mContext)) {
                openNotificationLl.setVisibility(View.GONE);
            } else {
                openNotificationLl.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({ R.id.clear_unread_tv, R.id.open_notification_btn, R.id.close_img }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_unread_tv:
                // The dialog is created once and reused on later clicks.
                if (commDialog == null) {
                    commDialog = new CommDialog(mContext);
                }
                // On confirm, the view model ignores the unread counts and the local rows are
                // zeroed at once, without waiting for a refetch.
                commDialog.showDialogComm(dialogView -> {
                    commDialog.dismiss();
                    // 这里设置设已忽略
                    mChatViewModel.ignoreUnreadCount();
                    clearUnread();
                }, R.string.clear_unread, null, R.string.cancel, R.string.sure, R.string.ignore_unread);
                break;
            case R.id.open_notification_btn:
                NotificationUtils.gotoNotificationSetting(mContext);
                break;
            case R.id.close_img:
                openNotificationLl.setVisibility(View.GONE);
                // Remembered so that onResume does not show the banner again.
                hasNotification = true;
                break;
            default:
                break;
        }
    }

    /**
     * Zeroes the unread count on every row in yoyoChatMsgList, including the stranger row, then
     * hands the list back to the adapter to redraw.
     */
    private void clearUnread() {
        // 清除未读
        int size = yoyoChatMsgList.size();
        for (int i = 0; i < size; i++) {
            YoYoChatMsg msgTemp = yoyoChatMsgList.get(i);
            msgTemp.setUnreadCount(0);
        }
        remoteMsgAdapter.setNewData(yoyoChatMsgList);
    }


    /**
     * The given value is used as the notification id; cancelling an id that is not showing has no
     * effect.
     */
    private void cancelNotification(int oppositeId) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(oppositeId);
    }


    /**
     * Copies the row's user fields into a ChatUser. In live mode the chat opens as a child half
     * dialog, otherwise as ChatNewActivity.
     */
    private void jumpToChatActivity(YoYoChatMsg msg) {
        ChatUser mChatUser = new ChatUser();
        mChatUser.setId(msg.getUid());
        mChatUser.setName(msg.getName());
        mChatUser.setAvatar(msg.getHead());
        mChatUser.setGender(msg.getGender());
        mChatUser.setVipLevel(msg.getVipLevel());
        mChatUser.setFollow(msg.isFollow());
        mChatUser.setLabels(msg.getLabelList());
        if (fromLive) {
            ChatFragmentHalf.newInstance(true, mChatUser).show(getChildFragmentManager(), "chatFragmentHalf");
        } else {
            startActivity(ChatNewActivity.newIntent(getActivity(), mChatUser, false));
        }
    }

    /**
     * type becomes the value of the browse_message attribute on the analytics event.
     */
    private void pushBrowseMessage(String type) {
        HashMap map = ParamUtils.mapOf("browse_message", type);
        MobclickAgent.onEventObject(getActivity(), "browse_message", map);
    }

    private void pushMasaageCheckReceive() {
        HashMap map = ParamUtils.mapOf("masaage_check_receive", "收到打招呼次数");
        MobclickAgent.onEventObject(getActivity(), "masaage_check_receive", map);
    }



    /**
     * Only local-list events and messages received outside a chat trigger a refetch; other event
     * types are ignored. A USER_TEXT_LINK message also records a greeting in analytics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveChatMessage(ChatMessageEvent event) {
        if (event.getType() == ChatMessageEvent.EVENT_TYPE_LIST_LOCAL
            || event.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT) {

            mChatViewModel.fetchAllChatList();
            // 收到文字消息，发送打招呼事件给友盟
            YoYoChatMsg yoyoChatMsg = event.getYoYoChatMsg();
            if ("USER_TEXT_LINK".equals(yoyoChatMsg.getPayLoadType())) {
                pushMasaageCheckReceive();
            }
        }
    }



    /**
     * Slide actions come from list rows: type 0 marks the row read and type 1 deletes it, while
     * other types do nothing. event.position indexes the adapter's current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveSlideAct(MsgSlideEvent event) {
        if (event == null) {
            return;
        }

        YoYoChatMsg msg = remoteMsgAdapter.getItem(event.position);
        if (msg == null) {
            return;
        }
        if (event.type == 0) {
            // 设置此消息已读
            updateMsgReadState(msg);
        } else if (event.type == 1) {
            int unreadCount = msg.getUnreadCount();
            String type = msg.getPayLoadType();
            // The unread count and type are read first, because the row leaves the adapter before
            // storage is deleted. Stranger and invite rows match no case, so they are only removed
            // from the adapter.
            remoteMsgAdapter.remove(event.position);
            switch (type) {
                case "USER_GIFT":
                case "USER_IMG":
                case "USER_TEXT":
                case "USER_TEXT_LINK":
                    mChatViewModel.deleteUserMessage(msg);
                    break;
                case "OFFICIAL":
                    mChatViewModel.deleteSystemMessage();
                    // The system notification is cancelled only when the deleted row still had
                    // unread messages.
                    if (unreadCount > 0) {
                        cancelNotification(5);
                    }
                    break;
                case "SECRETARY":
                    mChatViewModel.deletesSecretaryMessage();
                    if (unreadCount > 0) {
                        cancelNotification(2);
                    }
                    break;
            }
        }
    }

    /**
     * 置消息未读为0，更新容器
     */
    private void updateMsgReadState(YoYoChatMsg msg) {
        // A row already at zero causes no store update and no notification cancel, so repeated
        // taps do nothing further.
        if (msg.getUnreadCount() > 0) {
            msg.setUnreadCount(0);
            remoteMsgAdapter.notifyDataSetChanged();
            // 将消息设置为已读
            mChatViewModel.updateMsgRead(msg.getLocalMsgId());

            String type = msg.getPayLoadType();
            switch (type) {
                case "USER_GIFT":
                case "USER_IMG":
                case "USER_TEXT":
                case "USER_TEXT_LINK":
                    // User notifications are keyed by the sender uid narrowed to int. Official and
                    // secretary rows use the fixed ids 5 and 2, the same ids used on the delete
                    // paths.
                    cancelNotification((int) msg.getUid());
                    break;
                case "OFFICIAL":
                    cancelNotification(5);
                    break;
                case "SECRETARY":
                    cancelNotification(2);
                    break;
            }
        }
    }

    /**
     * Builds a list-dialog handler that deletes msg at position with the same steps as slide type
     * 1. It ignores the clicked index and text, so any item deletes. commListDialog must be
     * assigned before a click, because the handler dismisses it.
     */
    private CommListDialog.OnItemClickListener getOnItemClickListener(final YoYoChatMsg msg, final int position) {

        return (position1, string) -> {
            commListDialog.dismiss();
            int unreadCount = msg.getUnreadCount();
            String type = msg.getPayLoadType();
            remoteMsgAdapter.remove(position);
            switch (type) {
                case "USER_GIFT":
                case "USER_IMG":
                case "USER_TEXT":
                case "USER_TEXT_LINK":
                    mChatViewModel.deleteUserMessage(msg);
                    break;
                case "OFFICIAL":
                    mChatViewModel.deleteSystemMessage();
                    if (unreadCount > 0) {
                        cancelNotification(5);
                    }
                    break;
                case "SECRETARY":
                    mChatViewModel.deletesSecretaryMessage();
                    if (unreadCount > 0) {
                        cancelNotification(2);
                    }
                    break;
            }
        };
    }

    /**
     * 排序
     */
    private void sortMessage() {
        // MessageSort decides the order. A failing comparison is swallowed so that an update never
        // crashes, and the adapter still receives the list.
        try {
            Collections.sort(yoyoChatMsgList, messageSort);
        } catch (Exception e) {
            // 排序失败时保持原顺序
        }
    }


    /**
     * Only a successful connection changes the UI, by hiding the reconnect text; a failure leaves
     * the text as it is.
     */
    private void onIMStateChanged(IMState state) {

        switch (state) {
            case CONNECT_SUCCESS:
                mReconnectTv.setVisibility(View.GONE);
                break;
            case CONNECT_FAIL:
                break;
        }

    }
}
