/*
 * Base dialog screen for a one-to-one chat with the peer passed in its arguments, from which
 * subclasses supply only the layout. It keeps one in-memory list of messages, oldest first, shared
 * with the list adapter. Pages loaded from the view model are put at its head, while sent,
 * received and gift messages go at its tail. Text and image sends first show the message, then
 * send it over IMClient and map the returned trace id to it, so later state updates arriving
 * through MsgStateLiveData can be matched back by local id. Photos go from PhotoSelector through
 * onActivityResult, uploadPhoto and the upload state observer to sendImgMsg. Delayed UI steps go
 * through MyHandler, whose pending messages are dropped in onDestroyView.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.db.message.RemoteMessageDao;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.chat.ChatSendBody;
import os.imlive.yoyo.data.im.topic.chat.ChatSendTopic;
import os.imlive.yoyo.data.model.ChatUser;
import os.imlive.yoyo.data.model.Gift;
import os.imlive.yoyo.data.model.MessageEvent;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserChatInfo;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.data.model.manager.MsgStateLiveData;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.dialog.SendGiftDialog;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.me.setting.activity.AccountSafeActivity;
import os.imlive.yoyo.ui.msg.adapter.ChatPersonalAdapter;
import os.imlive.yoyo.ui.msg.widget.ChatListView;
import os.imlive.yoyo.ui.msg.widget.ScrollFaceOperationChat;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.FaceUtil;
import os.imlive.yoyo.util.PermissionUtils;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.ChatViewModel;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.RelationViewModel;

public abstract class ChatFragmentBase extends BaseDialog {

    @BindView(R.id.chat_tv_username)
    public AppCompatTextView chatTvUsername;
    @BindView(R.id.chatting_lv)
    public ChatListView chattingLv;
    @BindView(R.id.message_et)
    public EditText messageEt;
    @BindView(R.id.face_btn)
    public ImageButton faceBtn;
    @BindView(R.id.btn_send_msg)
    public Button btnSendMsg;
    @BindView(R.id.scroll_face_operation)
    public ScrollFaceOperationChat scrollFaceOperation;

    /**
     * Backing list for the adapter, which gets this same instance, so every change here must be
     * followed by notifyDataSetChanged; positions in it are used directly for list selection and
     * resend.
     */
    public List<YoYoChatMsg> yoyoChatMsgList = new ArrayList<>();
    public FaceUtil faceUtil;
    public FragmentActivity context;
    public ChatPersonalAdapter chatPersonalAdapter;
    /**
     * Runs the delayed face-panel and gift-dialog steps; created in onCreate and cleared of
     * pending messages in onDestroyView.
     */
    public MyHandler commHandler;
    public LoadingDialog mDialog;
    public Unbinder mUnbinder;
    public View view;

    /**
     * Read from the arguments in onCreate; when absent, initView closes the page before any other
     * method uses it.
     */
    public ChatUser chatUser;
    public boolean fromLive;
    public boolean fromUser;
    public PhotoSelector mPhotoSelector;
    public ChatViewModel mChatViewModel;
    public FileUploadViewModel mFileUploadViewModel;
    public CommDialog commDialog;
    public RelationViewModel relationViewModel;
    /**
     * Stays null until the first successful fetch in getUserInfoInChat; the send, photo and gift
     * buttons refuse to act while it is null.
     */
    public UserChatInfo userChatInfo;
    public SendGiftDialog sendGiftDialog;
    /**
     * Set from the size of the last loaded page and read by the pull-to-refresh listener to decide
     * whether to request older messages.
     */
    public boolean hasMore;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results go to PhotoSelector, whose listener starts uploadPhoto.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // fromLive decides whether back and close dismiss this dialog or finish the host
            // activity; fromUser makes the more button finish the activity instead of opening the
            // profile.
            fromLive = bundle.getBoolean("fromLive");
            chatUser = bundle.getParcelable("chatUser");
            fromUser = bundle.getBoolean("fromUser", false);
        }

        commHandler = new MyHandler(this);
        context = getActivity();
        faceUtil = new FaceUtil(context);
        EventBus.getDefault().register(this);
        // Marks a chat as open and records the peer uid (0 without a peer) in the application
        // object; onDestroyView resets both.
        FloatingApplication.getInstance().isChat = true;
        FloatingApplication.getInstance().chatUid = chatUser != null ? chatUser.getId() : 0L;
        mPhotoSelector = new PhotoSelector(this);
        // The selected media goes straight to upload; the result comes back through the upload
        // state observer below.
        mPhotoSelector.setListener(media -> uploadPhoto(media));
        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        mFileUploadViewModel.getUploadState().observe(this, response -> {
            // The loading dialog opened by uploadPhoto is closed whether the upload succeeded or
            // not; only on success is the returned URL sent as an image message.
            cancelDialog();
            if (response.succeed()) {
                sendImgMsg(response.getData());
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });

        relationViewModel = new ViewModelProvider(this).get(RelationViewModel.class);
        mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // LiveData hands its current value to a new observer; capturing it here and skipping it by
        // identity keeps a page already held by a surviving view model from being put at the head
        // of the list again.
        final Object heldPage = mChatViewModel.getChatInfos().getValue();
        mChatViewModel.getChatInfos().observe(this, list -> {
            if (list != heldPage) {
                onChatInfoChanged(list);
            }
        });
        // Delivery state changes for sent messages are matched to list entries by local message
        // id.
        MsgStateLiveData.getInstance().observe(this, msg -> changeNotificationState(msg));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), getLayoutID(), null); // 初始化布局界面
        mUnbinder = ButterKnife.bind(this, view);
        // Registration already happens in onCreate; this check only registers again when the view
        // is recreated after onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatUser != null) {
            // Passes the peer's id to the view model's update call while the view is being torn
            // down.
            mChatViewModel.UpdateMessageByUid(chatUser.getId());
        }
        FloatingApplication.getInstance().isChat = false;
        FloatingApplication.getInstance().chatUid = 0L;

        // Posts a list-local event with no message to the other EventBus subscribers as the chat
        // closes.
        ChatMessageEvent chatMessageEvent = new ChatMessageEvent(null, ChatMessageEvent.EVENT_TYPE_LIST_LOCAL);
        EventBus.getDefault().post(chatMessageEvent);

        EventBus.getDefault().unregister(this);
        // Drops any pending delayed face-panel or gift-dialog messages so they cannot run against
        // the destroyed view.
        commHandler.removeCallbacksAndMessages(null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.chat_iv_back, R.id.chat_iv_more, R.id.btn_send_msg, R.id.face_btn, R.id.photo_btn, R.id.pic_btn, R.id.send_gift_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.pic_btn:
                // Without chat info the tap only starts a fetch with a loading dialog and does
                // nothing else; the user has to tap again once the info has arrived.
                if (userChatInfo == null) {
                    getUserInfoInChat(true);
                    return;
                }
                // Stops here when a bind-phone or send-limit dialog was shown instead.
                if (showBindPhoneDialog()) {
                    return;
                }
                openGallery();
                break;
            case R.id.photo_btn:
                if (userChatInfo == null) {
                    getUserInfoInChat(true);
                    return;
                }

                if (showBindPhoneDialog()) {
                    return;
                }

                // Taking a photo is refused while the app is pushing a live stream, and a toast
                // explains it.
                if (!FloatingApplication.getInstance().isLivePush) {
                    takePhoto();
                } else {
                    FloatingApplication.getInstance().showToast(R.string.push_current_camera);
                }
                break;
            case R.id.chat_iv_back:
                if (fromLive) {
                    dismissAllowingStateLoss();
                } else {
                    context.finish();
                }
                break;
            case R.id.chat_iv_more:
                // 用户信息
                if (fromLive) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("fromMessage", true);
                    intent.putExtra("uid", chatUser.getId());
                    context.startActivity(intent);
                    dismissAllowingStateLoss();
                } else {
                    toUserInfo();
                }
                break;

            case R.id.send_gift_img:
                if (userChatInfo == null) {
                    getUserInfoInChat(true);
                    return;
                }
                // The keyboard is hidden first and the gift dialog follows 300 ms later via
                // handler message 30, giving the keyboard time to close.
                SoftInputUtil.hide(context, messageEt);
                commHandler.sendEmptyMessageDelayed(30, 300);
                break;

            case R.id.btn_send_msg:
                if (userChatInfo == null) {
                    getUserInfoInChat(true);
                    return;
                }

                if (showBindPhoneDialog()) {
                    return;
                }
                sendTextMsg();
                break;

            case R.id.face_btn:

                //隐藏软键盘
                if (scrollFaceOperation.getVisibility() == View.GONE) {
                    faceBtn.setSelected(true);
                    SoftInputUtil.hide(context, messageEt);
                    commHandler.sendEmptyMessageDelayed(1, 100);
                } else {
                    faceBtn.setSelected(false);
                    scrollFaceOperation.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns true when it has shown a blocking dialog, so the caller stops. An unbound phone is
     * checked first, then a non-empty send-limit tip from the chat info. One CommDialog is created
     * lazily and reused by both cases.
     */
    private boolean showBindPhoneDialog() {
        boolean isBindPhone = UserInfoSharedPreferences.getAppInfoBoolean(FloatingApplication.getInstance(), UserInfoSharedPreferences.BIND_PHONE, false);
        if (!isBindPhone) {
            if (commDialog == null) {
                commDialog = new CommDialog(context);
            }
            commDialog.showDialogComm(
                    view -> {
                        commDialog.dismiss();
                        // The confirm button leads to the account-security screen to bind a phone.
                        startActivity(new Intent(context, AccountSafeActivity.class));
                    },
                    R.string.chat_bing_tip,
                    null,
                    R.string.cancel,
                    R.string.bind_now,
                    R.string.remind);
            return true;
        }

        // 有发送限制时提示
        if (userChatInfo != null && !TextUtils.isEmpty(userChatInfo.getLimitTip())) {
            if (commDialog == null) {
                commDialog = new CommDialog(context);
            }
            commDialog.showOneButtonDialog(userChatInfo.getLimitTip(), getString(R.string.know), getString(R.string.remind), null);
            return true;
        }

        return false;
    }


    /**
     * 初始化
     */
    private void initView() {
        // With no chat user the page closes at once and the rest of setup is skipped.
        if (chatUser == null) {
            if (fromLive) {
                dismissAllowingStateLoss();
            } else {
                context.finish();
            }
            return;
        }

        chatTvUsername.setText(chatUser.getName());
        // The adapter receives the shared message list and the peer's avatar and headwear URL,
        // fixed at this point.
        chatPersonalAdapter = new ChatPersonalAdapter(context, yoyoChatMsgList, chatUser.getAvatar(), chatUser.getHeadwearUrl(), new ChatPersonalAdapter.ChatOperationListener() {
            @Override
            public void initUrl(String title) {
                PageRouter.jump(getActivity(), title);
                // Each link opened from a message also logs an analytics event.
                pushMasaageCheck();
            }

            @Override
            public void onItemLongClick(int position, final YoYoChatMsg msg) {

            }

            @Override
            public void goToUserInfo(long uid) {
                Intent intent = new Intent(context, UserInfoActivity.class);
                // A uid of 0 means the message carries no uid of its own, so the peer's profile is
                // opened.
                intent.putExtra("uid", uid == 0 ? chatUser.getId() : uid);
                startActivity(intent);
            }

            @Override
            public void resendMessage(int index, YoYoChatMsg msg) {
                // The entry is put back to state 0 at once and in the local store, then the same
                // payload is sent again. The new trace id is mapped to the message so the next
                // state update can find it.
                yoyoChatMsgList.get(index).setState(0);
                chatPersonalAdapter.notifyDataSetChanged();
                mChatViewModel.updateMsgStateLocalList(msg, 0);

                if (msg.getPayLoadType().equals(PayloadType.USER_IMG.name())) {
                    String traceId = sendImgMsgIm(msg.getImage());
                    msg.setState(0);
                    FloatingApplication.getInstance().getMsgTraceIdMap().put(traceId, msg);

                } else if (msg.getPayLoadType().equals(PayloadType.USER_TEXT.name())) {
                    String traceId = sendTextMsg(msg.getContent());
                    FloatingApplication.getInstance().getMsgTraceIdMap().put(traceId, msg);
                }
            }
        });

        chattingLv.setAdapter(chatPersonalAdapter);

        messageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled only while the input holds something other than
                // whitespace; clearing the text after a send turns it off again.
                btnSendMsg.setEnabled(messageEt.getText().toString().trim().length() != 0);
            }
        });

        // Touching the message list closes both the keyboard and the face panel; returning false
        // lets the list still scroll and handle the touch.
        chattingLv.setOnTouchListener((view, motionEvent) -> {
            SoftInputUtil.hide(context, messageEt);
            scrollFaceOperation.setVisibility(View.GONE);
            faceBtn.setSelected(false);
            return false;
        });

        messageEt.setOnTouchListener((view, motionEvent) -> {

            // Only ACTION_DOWN hides the face panel, and returning false lets the EditText go on
            // to take focus and open the keyboard.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrollFaceOperation.setVisibility(View.GONE);
                faceBtn.setSelected(false);
            }

            return false;
        });

        chattingLv.setonRefreshListener(() -> {
            // When the last page was short, a pull only ends the refresh animation and requests
            // nothing.
            if (hasMore) {
                getDataTask(1);
            } else {
                chattingLv.onRefreshComplete();
            }
        });


        // The first info fetch shows no loading dialog, then the newest page is requested with
        // offset 0.
        getUserInfoInChat(false);
        getDataTask(0);
    }

    private void pushMasaageCheck() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("masaage_check", "查看打招呼次数");
        MobclickAgent.onEventObject(getActivity(), "masaage_check", map);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        switch (event.getMessageEventCode()) {
            case 4:
                try {
                    if (event.getMessageEventObject() != null) {
                        // Code 4 carries the uid as the event object and the follow state in the
                        // index, where 1 means followed and anything else means not followed. Any
                        // exception in this block, such as a failed cast, is ignored.
                        long userid = (long) event.getMessageEventObject();
                        if (userid == chatUser.getId()) {
                            if (event.getIndex() == 1) {
                                chatUser.setFollow(true);
                                RemoteMessageDao.updateMessageRelation(chatUser.getId(), chatUser.isFollow() ? 1 : 0);
                            } else {
                                chatUser.setFollow(false);
                                RemoteMessageDao.updateMessageRelation(chatUser.getId(), chatUser.isFollow() ? 1 : 0);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 接受消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent chatMessageEvent) {
        if (chatMessageEvent.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT) {
            YoYoChatMsg msg = chatMessageEvent.getYoYoChatMsg();
            if (msg.getUid() == chatUser.getId()) {
                yoyoChatMsgList.add(msg);
                chatPersonalAdapter.notifyDataSetChanged();
                chattingLv.setSelection(yoyoChatMsgList.size() - 1);
                RemoteMessageDao.UpdateMessageByUid(msg.getUid());
            }
        }
    }

    /**
     * 隐藏表情面板
     */
    private void hideEmojiView() {
        // Does nothing when the panel is already hidden, so the button's selected state is left
        // alone.
        if (scrollFaceOperation.getVisibility() == View.VISIBLE) {
            scrollFaceOperation.setVisibility(View.GONE);
            faceBtn.setSelected(false);
        }
    }

    private void toUserInfo() {
        // When the chat was opened from the profile, the more button returns to it by finishing
        // the activity rather than opening a second profile.
        if (fromUser) {
            context.finish();
            return;
        }
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("fromMessage", true);
        intent.putExtra("uid", chatUser.getId());
        context.startActivity(intent);
    }

    private void openGallery() {
        // Without permission the request is made and the gallery is not opened; the user has to
        // tap again after granting it.
        if (PermissionUtils.hasStoragePermission(context)) {
            hideEmojiView();
            SoftInputUtil.hide(context, messageEt);
            mPhotoSelector.openGallery(false);
        } else {
            PermissionUtils.checkStoragePermission(context);
        }
    }

    private void takePhoto() {
        if (PermissionUtils.hasStorageCameraPermission(context)) {
            hideEmojiView();
            SoftInputUtil.hide(context, messageEt);
            mPhotoSelector.takePhoto(false);
        } else {
            PermissionUtils.checkStorageCameraPermission(context);
        }
    }

    /**
     * Type 0 asks for the newest page at offset 0; any other type uses the current list size as
     * the offset. For example, with 25 messages loaded the next request starts at 25. The result
     * arrives through the getChatInfos observer.
     */
    public void getDataTask(int type) {
        mChatViewModel.getPersonalChatList(chatUser.getId(), type == 0 ? 0 : yoyoChatMsgList.size());
    }

    private void onChatInfoChanged(List<YoYoChatMsg> list) {
        // A page of 20 or more means older messages may remain: a page of 20 enables
        // pull-to-refresh, a page of 7 turns it off.
        hasMore = list.size() >= 20;
        chattingLv.onRefreshComplete();
        chattingLv.setRefreshable(hasMore);
        // Older pages go at the head of the list. Selecting index list.size() then keeps the
        // message that was at the top in view; after 20 new items it is at index 20.
        yoyoChatMsgList.addAll(0, list);
        chatPersonalAdapter.notifyDataSetChanged();
        if (list.size() != 0) {
            chattingLv.setSelection(list.size());
        }
    }

    /**
     * Sends only the IM payload to the current user and peer and returns the trace id; it neither
     * builds nor stores a list entry, which is why resend can use it.
     */
    private String sendTextMsg(String content) {
        ChatSendBody body = new ChatSendBody();
        body.setBody(content);
        User curUser = UserManager.getInstance().getUser();
        return IMClient.send(new ChatSendTopic(curUser.getUid(), chatUser.getId()), body.toString());
    }

    /**
     * The message is shown and stored before it is sent, so it appears at once with state 0; the
     * trace id mapping then lets the later state update mark it.
     */
    private void sendTextMsg() {
        String content = messageEt.getText().toString().trim();

        YoYoChatMsg msg = buildBaseChatMsg();
        msg.setPayLoadType(PayloadType.USER_TEXT.name());
        msg.setContent(content);
        msg.setRemoteContent(content);
        updateListView(msg);
        String traceId = sendTextMsg(content);
        FloatingApplication.getInstance().getMsgTraceIdMap().put(traceId, msg);

        // Clearing the input also fires the TextWatcher, which disables the send button.
        messageEt.setText("");
    }

    private void sendImgMsg(String url) {
        // The IM send happens first, and the list entry is built afterward with the uploaded URL
        // as its image and a fixed placeholder as its content and notice text.
        String traceId = sendImgMsgIm(url);
        YoYoChatMsg msg = buildBaseChatMsg();
        msg.setPayLoadType(PayloadType.USER_IMG.name());
        msg.setImage(url);
        msg.setRemoteContent("[图片]");
        msg.setNoticeShowContent(msg.getName() + ":[图片]");
        msg.setContent(msg.getRemoteContent());
        FloatingApplication.getInstance().getMsgTraceIdMap().put(traceId, msg);
        updateListView(msg);
    }

    private String sendImgMsgIm(String url) {
        ChatSendBody body = new ChatSendBody();
        body.setImageUrl(url);
        User curUser = UserManager.getInstance().getUser();
        return IMClient.send(new ChatSendTopic(curUser.getUid(), chatUser.getId()), body.toString());
    }

    /**
     * Shared by all outgoing entries: peer, direction 1, current time, state 0 and a new local id,
     * which changeNotificationState uses for matching.
     */
    private YoYoChatMsg buildBaseChatMsg() {
        YoYoChatMsg msg = new YoYoChatMsg();
        msg.setChatUser(chatUser);
        msg.setDirection(1);
        msg.setTime(System.currentTimeMillis());
        msg.setState(0);
        msg.setLocalMsgId();
        return msg;
    }

    /**
     * Appends at the tail, scrolls to it and hands the entry to the view model's save call.
     */
    private void updateListView(YoYoChatMsg msg) {
        yoyoChatMsgList.add(msg);
        chatPersonalAdapter.notifyDataSetChanged();
        chattingLv.setSelection(yoyoChatMsgList.size() - 1);
        mChatViewModel.saveMsgTo(msg);
    }

    private void uploadPhoto(LocalMedia media) {
        // The loading dialog stays up until the upload state observer in onCreate calls
        // cancelDialog.
        showDialogWith(R.string.uploading);
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(media), "chat");
    }

    /**
     * 以弱引用持有聊天页的 Handler
     */
    public static class MyHandler extends Handler {
        /**
         * A weak reference, so delayed messages still queued do not keep the fragment alive.
         */
        public WeakReference<ChatFragmentBase> baseChatFragmentWeakReference;

        private MyHandler(ChatFragmentBase fragment) {
            baseChatFragmentWeakReference = new WeakReference<ChatFragmentBase>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChatFragmentBase baseFragment = baseChatFragmentWeakReference.get();

            // Messages that arrive after the fragment has been collected or its activity is
            // finishing are dropped.
            if (baseFragment == null || baseFragment.context == null || baseFragment.context.isFinishing()) {
                return;
            }

            baseFragment.handleMessageInfo(msg);
        }
    }

    public void showDialogWith(int msgId) {
        showDialogWith(getString(msgId), true);
    }

    /**
     * The cancelable flag only takes effect on the first call, when the single LoadingDialog is
     * created; later calls reuse it. The isAdded check keeps it from being shown twice.
     */
    public void showDialogWith(String msg, boolean cancelable) {
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(cancelable);
            mDialog.enableCancelable(cancelable);
        }
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(msg));
            mDialog.show(getChildFragmentManager(), "loadingDialog");
        }
    }

    public void cancelDialog() {
        if (checkNormally()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    //得到fragment的状态，是否添加
    private boolean checkNormally() {
        // True only when the dialog exists, is not detached and the fragment still has a fragment
        // manager; otherwise cancelDialog does nothing.
        return mDialog != null && !mDialog.isDetached() && getFragmentManager() != null;
    }

    private void handleMessageInfo(Message msg) {
        // Checked again here because handleMessage only checks context before calling in.
        if (context == null || context.isFinishing()) return;
        switch (msg.what) {
            case 1://打开表情面板
                // The face panel is set up lazily on its first opening, wiring face taps to text
                // insertion and the delete button to a DEL key event on the input.
                if (!scrollFaceOperation.isInit()) {
                    scrollFaceOperation.init(new ScrollFaceOperationChat.FaceOperationListener() {
                        @Override
                        public void setFace(int group, int position) {
                            setFaceContent(faceUtil.getFaceText(group, position));
                        }

                        @Override
                        public void deleteFaceImage() {
                            //删除
                            messageEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                        }
                    });
                }

                scrollFaceOperation.setVisibility(View.VISIBLE);
                break;
            case 30:
                showGiftDialog();
                break;
        }
    }

    /**
     * Empty input is replaced by the face text with the caret at the end. A caret at the end or
     * invalid appends the face and moves the caret to the end. Otherwise the face is inserted at
     * the caret and the text rebuilt with smiley spans; with the caret at 1 and a face of length
     * 3, the caret ends at 4.
     */
    private void setFaceContent(String faceName) {
        String input = messageEt.getText().toString().trim();
        if (input.equals("")) {
            messageEt.setText(faceUtil.addSmileySpans(faceName));
            Editable editable = messageEt.getText();
            Selection.setSelection(editable, editable.length());
        } else {
            int index = messageEt.getSelectionStart();
            Editable editable = messageEt.getEditableText();
            if (index < 0 || index >= editable.length()) {
                messageEt.setText(faceUtil.addSmileySpans(messageEt.getText().toString() + faceName));
                Editable editable1 = messageEt.getText();
                Selection.setSelection(editable1, editable1.length());
            } else {
                editable.insert(index, faceName);
                messageEt.setText(faceUtil.addSmileySpans(messageEt.getText()));
                Selection.setSelection(messageEt.getText(), index + faceName.length());
            }
        }
    }

    /**
     * 获取布局id
     *
     * @return id
     */
    public abstract int getLayoutID();


    /**
     * A null value is ignored; otherwise only the first entry with the same local id takes the new
     * state.
     */
    private void changeNotificationState(YoYoChatMsg msg) {
        if (msg == null) {
            return;
        }
        for (int i = 0; i < yoyoChatMsgList.size(); i++) {
            if (yoyoChatMsgList.get(i).getLocalMsgId().equals(msg.getLocalMsgId())) {
                yoyoChatMsgList.get(i).setState(msg.getState());
                chatPersonalAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Each call observes a new LiveData from fetchUserInChat with the fragment as owner. The
     * loading dialog is shown and closed only when isShow is true.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private void getUserInfoInChat(boolean isShow) {
        if (isShow) {
            showDialogWith(R.string.loading);
        }

        relationViewModel.fetchUserInChat(chatUser.getId()).observe(this, response -> {
            if (isShow) {
                cancelDialog();
            }

            if (response.succeed()) {
                userChatInfo = response.getData();
                // The local relation record is written only when the server's follow state differs
                // from the one held in chatUser.
                if (chatUser.isFollow() != userChatInfo.isFollow()) {
                    chatUser.setFollow(userChatInfo.isFollow());
                    RemoteMessageDao.updateMessageRelation(chatUser.getId(), chatUser.isFollow() ? 1 : 0);
                }

                // Labels, VIP level, avatar and name from the server replace the values in
                // chatUser.
                chatUser.setLabels(userChatInfo.getLabelUrlList());
                chatUser.setVipLevel(userChatInfo.getVipLevel());
                chatUser.setAvatar(userChatInfo.getHead());
                chatUser.setName(userChatInfo.getName());

            }
        });
    }

    private void showGiftDialog() {
        // The gift dialog is built once and reused, with the current user's uid or 0 when no user
        // is present.
        if (sendGiftDialog == null) {
            User userInfo = UserManager.getInstance().getUser();
            sendGiftDialog = new SendGiftDialog(context, false, userInfo != null ? userInfo.getUid() : 0L, 0L, 0L, 2, true, false, false);
            sendGiftDialog.setSendGiftSuccessToListener((gift, totalExp) -> onSendGiftSucceed(gift, totalExp));
        }

        sendGiftDialog.judgeShow(chatUser.getId(), chatUser.getName());
    }

    /**
     * Builds a local-only gift record, not sent through IMClient and with no trace id entry. Its
     * state is 1 instead of the 0 from buildBaseChatMsg, and it is appended and saved through
     * updateListView.
     */
    private void onSendGiftSucceed(Gift gift, int totalExp) {
        YoYoChatMsg msg = buildBaseChatMsg();
        msg.setGiftTitle("你送出一个[" + gift.getName() + "]");
        msg.setGiftContent("经验+" + totalExp);
        msg.setRemoteContent("你送出一个[" + gift.getName() + "]");
        msg.setContent(msg.getRemoteContent());
        msg.setGiftIcon(gift.getIconUrl());
        msg.setState(1);
        msg.setPayLoadType(PayloadType.USER_GIFT.name());
        updateListView(msg);
    }


}
