/*
 * Shows the official system messages as a scrolling list inside a dialog, and the subclasses
 * choose its layout. onCreate registers on the EventBus and observes ChatViewModel's system list.
 * onCreateView binds the views, then initView builds the adapter and asks for the first page. Each
 * page the view model emits is inserted at the front of yoyoChatMsgList. Messages pushed through
 * the EventBus while the dialog is open are added at the end. Link clicks either open the gift
 * panel in the current live room or load a red-envelope room and jump to its URL.
 */
package os.imlive.yoyo.ui.msg.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import f.d.a.a.ParamUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.event.ChatMessageEvent;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.msg.adapter.ChatSystemAdapter;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.vm.ChatViewModel;
import os.imlive.yoyo.vm.LiveViewModel;

public abstract class ChatSystemFragmentBase extends BaseDialog {

    /**
     * The host activity, captured in onCreate; the adapter, the layout manager and page jumps use
     * it, and the back button finishes it.
     */
    public FragmentActivity context;
    public ChatSystemAdapter chatSystemAdapter;
    /**
     * True when the last page held at least 20 messages; it also decides whether pull-to-refresh
     * stays enabled.
     */
    public boolean hasMore;
    /**
     * The list handed to the adapter, oldest first: older pages go to the front and live messages
     * go to the end, and every change is followed by notifyDataSetChanged.
     */
    public List<YoYoChatMsg> yoyoChatMsgList = new ArrayList<>();

    public ChatViewModel mChatViewModel;
    public LiveViewModel mLiveViewModel;
    public View view;
    /**
     * Read from the "fromLive" argument. It picks gift-panel or room-jump handling for links, and
     * dismiss or finish for the back button.
     */
    public boolean fromLive;
    public Unbinder mUnbinder;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.fresh_view)
    public SwipeRefreshLayout freshView;

    /**
     * The layout must contain rv, fresh_view and back_img, because the generated binding requires
     * all three.
     */
    public abstract int getLayoutID();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            fromLive = getArguments().getBoolean("fromLive");
        }
        context = getActivity();
        EventBus.getDefault().register(this);
        // Set while this screen exists and cleared again in onDestroyView.
        FloatingApplication.getInstance().isChatSystem = true;

        mChatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        mLiveViewModel = new ViewModelProvider(this).get(LiveViewModel.class);

        // Every emission after the page already held at observe time is treated as an older page
        // and prepended, never as a replacement for the list.
        final Object heldPage = mChatViewModel.getSystemLiveData().getValue();
        mChatViewModel.getSystemLiveData().observe(this, yoyoChatMsgList -> {
            if (yoyoChatMsgList != heldPage) {
                onChatInfoChanged(yoyoChatMsgList);
            }
        });
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), getLayoutID(), null);
        mUnbinder = ButterKnife.bind(this, view);
        // onDestroyView unregisters, so a view recreated for the same fragment has to register
        // again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FloatingApplication.getInstance().isChatSystem = false;
        // Posted before unregistering, with no message and the list-local type, so other
        // subscribers hear that this screen has closed.
        EventBus.getDefault().post(new ChatMessageEvent(null, ChatMessageEvent.EVENT_TYPE_LIST_LOCAL));
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initView() {
        chatSystemAdapter = new ChatSystemAdapter(context, yoyoChatMsgList);
        chatSystemAdapter.setOnSystemUrlClickListener(new ChatSystemAdapter.OnSystemUrlClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void iniTid(String urlId) {
                // An empty id only records the analytics click and returns without parsing.
                if(TextUtils.isEmpty(urlId)){
                    pushMessageSuperPacketNotice();
                    return;
                }
                // A non-numeric id makes parseLong throw before any navigation or analytics
                // happens.
                long urlIdLong = Long.parseLong(urlId);
                if(fromLive){
                    // The gift panel opens and the dialog closes only when anchorState accepts the
                    // id and the host is a LivePlayActivity; otherwise the click only records
                    // analytics.
                    if(EnterLiveUtils.anchorState(urlIdLong)){
                        if(getActivity() instanceof LivePlayActivity){
                            ((LivePlayActivity)getActivity()).getFragment().showGiftToAnchor();
                            dismiss();
                        }
                    }
                }else{
                    getRedEnvelopeLiveRoom(urlIdLong);
                }
                pushMessageSuperPacketNotice();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(chatSystemAdapter);


        // Pulling down loads the next older page instead of reloading from the start.
        freshView.setOnRefreshListener(() -> {
            getDataTask(1);
        });

        getDataTask(0);
    }

    public void getDataTask(int type) {
        // Type 0 starts at offset 0. Any other type uses the current list size as the offset, so
        // with 40 messages loaded the next request starts at 40.
        mChatViewModel.getSystemChatList(type == 0 ? 0 : yoyoChatMsgList.size());
    }

    private void onChatInfoChanged(List<YoYoChatMsg> yoyoGetChatListResponses) {
        freshView.setRefreshing(false);
        // A full page of 20 suggests more may exist; a page of 7 turns the refresh gesture off.
        hasMore = yoyoGetChatListResponses.size() >= 20;
        freshView.setEnabled(hasMore);
        yoyoChatMsgList.addAll(0, yoyoGetChatListResponses);
        chatSystemAdapter.notifyDataSetChanged();
        if (yoyoChatMsgList.size() != 0) {
            // The new page now fills indexes 0 to n-1, so with 20 prepended this scrolls to
            // position 19. The newest message of that page is shown, just above the messages that
            // were already loaded.
            rv.scrollToPosition(yoyoGetChatListResponses.size() - 1);
        }
    }

    private void getRedEnvelopeLiveRoom(long urlId){
        // Each click observes a new LiveData with this fragment as owner. On success it jumps to
        // the URL in the response data; otherwise it shows the response message as a toast.
        mLiveViewModel.getRedEnvelopeLiveRoom(urlId).observe(this, response -> {
            if(response.succeed()){
                ChatSayHelloText data = response.getData();
                PageRouter.jump(context, data.getUrl());
            }
            else{
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent event) {
        // Only received in-chat messages whose payload type is OFFICIAL are kept; they go to the
        // end, and the list scrolls to the bottom.
        if (event.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT) {
            YoYoChatMsg yoYoChatMsg = event.getYoYoChatMsg();
            String payLoadType = yoYoChatMsg.getPayLoadType();
            if (payLoadType.equals(PayloadType.OFFICIAL.name())) {
                yoyoChatMsgList.add(yoYoChatMsg);
                chatSystemAdapter.notifyDataSetChanged();
                rv.scrollToPosition(yoyoChatMsgList.size() - 1);
            }
        }
    }

    private void pushMessageSuperPacketNotice(){
        // Counts link clicks under one analytics event id, with a Chinese label as its single
        // parameter.
        HashMap params = ParamUtils.mapOf("message_super_packet_notice", "点击天降红包站内信次数");
        MobclickAgent.onEventObject(getActivity(), "message_super_packet_notice", params);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img) {
            // Inside a live room the screen is a dialog over the player, so only the dialog
            // closes; elsewhere the whole host activity finishes.
            if(fromLive){
                dismissAllowingStateLoss();
            }else{
                context.finish();
            }
        }
    }
}
