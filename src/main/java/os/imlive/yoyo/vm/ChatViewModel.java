/*
 * Backs the chat screens by running local message-store reads, deletes and state updates on a
 * shared pool of worker threads and publishing the results through LiveData. Two stores are
 * touched: RemoteMessageDao holds per-conversation summary rows and unread counts, and MessageDao
 * holds the individual messages. Deletes and state updates write to both, and several methods then
 * re-read the unread total and push it to the UnreadCountLiveData singleton. Results go out with
 * postValue, so observers receive them on the main thread. The LiveData holders are created lazily
 * by synchronized getters, and the pool is shut down when the ViewModel is cleared.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import os.imlive.yoyo.data.db.message.MessageDao;
import os.imlive.yoyo.data.db.message.RemoteMessageDao;
import os.imlive.yoyo.data.im.payload.PayloadType;
import os.imlive.yoyo.data.model.ChatRemoteList;
import os.imlive.yoyo.data.model.YoYoChatMsg;
import os.imlive.yoyo.data.model.manager.MsgStateLiveData;
import os.imlive.yoyo.data.model.manager.UnreadCountLiveData;

public class ChatViewModel extends ViewModel {

    /**
     * Page of messages for one conversation, filled by getPersonalChatList; the field stays null
     * until getChatInfos creates it, so read it only through that getter.
     */
    public MutableLiveData<List<YoYoChatMsg>> mChatInfos;

    public MutableLiveData<List<YoYoChatMsg>> systemLiveData;
    public MutableLiveData<List<YoYoChatMsg>> secretaryLiveData;
    public MutableLiveData<ChatRemoteList> chatRemoteListLiveData;

    public MutableLiveData<List<YoYoChatMsg>> unFollowLiveData;

    /**
     * Ten threads shared by every background task in this class, so two submitted calls may run at
     * once and finish in either order.
     */
    public ExecutorService mExecutorService = Executors.newFixedThreadPool(10);

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets queued tasks finish but refuses new ones, so calling any submitting method
        // after onCleared throws RejectedExecutionException.
        mExecutorService.shutdown();
    }

    /**
     * Removes the summary row keyed by the message's local id and every stored message for its
     * uid, then re-reads the unread total so badges drop this conversation's count.
     */
    public void deleteUserMessage(YoYoChatMsg msg){
           mExecutorService.submit(() -> {
               try {
                   RemoteMessageDao.DeleteMessageByLocalMsgId(msg.getLocalMsgId());
                   MessageDao.DeleteMessageByUid(msg.getUid());

                   int unreadCount = RemoteMessageDao.getUnreadCount();
                   UnreadCountLiveData.getInstance().setUnreadCount(unreadCount);
               } catch (Exception e) {
                     e.printStackTrace();
               }

           });
    }

    /**
     * Same order as deleteUserMessage, applied to the system conversation in both stores.
     */
    public void deleteSystemMessage(){
        mExecutorService.submit(() -> {
            try {
                RemoteMessageDao.DeleteSystemMessage();
                MessageDao.DeletefSystemMessage();
                int unreadCount = RemoteMessageDao.getUnreadCount();
                UnreadCountLiveData.getInstance().setUnreadCount(unreadCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Same pattern for the secretary conversation: both stores are cleared before the unread total
     * is re-read.
     */
    public void deletesSecretaryMessage(){
        mExecutorService.submit(() -> {
            try {
                RemoteMessageDao.DeleteSecretaryMessage();
                MessageDao.DeleteSecretaryMessage();
                int unreadCount = RemoteMessageDao.getUnreadCount();
                UnreadCountLiveData.getInstance().setUnreadCount(unreadCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * 获取个人未读消息，首页用
     */
    public void fetchUnreadCount() {
        mExecutorService.submit(() -> {
            // 个人未读消息
            int unreadCount = RemoteMessageDao.getUnreadCount();
            UnreadCountLiveData.getInstance().setUnreadCount(unreadCount);
        });
    }

    /**
     * Posts zero directly instead of re-reading the store after ignoreUnread.
     */
    public void ignoreUnreadCount() {
        mExecutorService.submit(() -> {
            // 忽略陌生人未读消息
            RemoteMessageDao.ignoreUnread();
            UnreadCountLiveData.getInstance().setUnreadCount(0);
        });
    }

    /**
     * 获取陌生人未读消息，首页用
     */
    public void fetchUnFollowList(){
        mExecutorService.submit(() -> {
            // 陌生人未读消息
            List<YoYoChatMsg> YoYoChatMsgs = RemoteMessageDao.getUnFollowMessages();
            getUnFollowLiveData().postValue(YoYoChatMsgs);
        });
    }

    /**
     * 获取秘书消息，首页用
     */
    public void fetchSecretaryList(){
        // Unlike the stranger list, this reads the individual-message store and not the summary
        // store.
        mExecutorService.submit(() -> {
            // 秘书消息
            List<YoYoChatMsg> unFollowMessages = MessageDao.getSecretaryMessage();
            getSecretaryLiveData().postValue(unFollowMessages);
        });
    }

    /**
     * Runs the DAO update on the caller's own thread, not on the pool.
     */
    public void UpdateMessageByUid(long uid){
        RemoteMessageDao.UpdateMessageByUid(uid);
    }

    /**
     * 首页用
     */
    public void fetchAllChatList() {
        // Splits summaries by the key of getMessages (1 for mutual follow, 0 for not). Key-0
        // entries whose payload type is USER_TEXT_LINK move to the friend list and the rest go to
        // the unfollowed list. For example, key 1 = [A] and key 0 = [B (USER_TEXT_LINK), C (text)]
        // gives friend [A, B] and unfollowed [C].
        mExecutorService.submit(() -> {
            HashMap<Integer, List<YoYoChatMsg>> messages = RemoteMessageDao.getMessages();
            int countFollowUnread = RemoteMessageDao.getUnreadCountFollowCount();
            int unreadCount = RemoteMessageDao.getUnreadCount();

            ChatRemoteList chatRemoteList = new ChatRemoteList();
            chatRemoteList.setCount_follow(countFollowUnread);
            chatRemoteList.setCount_total(unreadCount);
            List<YoYoChatMsg> messages_FriendlyList = null;
            List<YoYoChatMsg> messages_UnFollowList = new ArrayList<>();
            // 1: 互相关注, 0: 未互相关注
            messages_FriendlyList = messages.get(1);
            List<YoYoChatMsg> YoYoChatMsgs = messages.get(0);
            if (YoYoChatMsgs != null){
                if (messages_FriendlyList == null){
                    messages_FriendlyList = new ArrayList<>();
                }
                for (YoYoChatMsg YoYoChatMsg:YoYoChatMsgs) {
                    //直接添加到对方
                    PayloadType payloadType = PayloadType.USER_TEXT_LINK;
                    // The stored payload type is a string, so it is compared with the enum
                    // constant's name.
                    if (payloadType.name().equals(YoYoChatMsg.getPayLoadType())){
                        messages_FriendlyList.add(YoYoChatMsg);
                    }else {
                        //未互相关注
                        messages_UnFollowList.add(YoYoChatMsg);
                    }
                }
            }

            chatRemoteList.setMessages_friend(messages_FriendlyList);
            chatRemoteList.setMessages_unFollow(messages_UnFollowList);
            getChatRemoteListLiveData().postValue(chatRemoteList);
        });
    }

    /**
     * synchronized keeps a worker thread and the UI from creating two holders, which would leave
     * one side observing a LiveData that never receives posts.
     */
    public synchronized MutableLiveData<List<YoYoChatMsg>> getChatInfos() {
        if (null == mChatInfos) {
            mChatInfos = new MutableLiveData<>();
        }
        return mChatInfos;
    }

    public synchronized MutableLiveData<List<YoYoChatMsg>> getSystemLiveData() {
        if (null == systemLiveData) {
            systemLiveData = new MutableLiveData<>();
        }
        return systemLiveData;
    }

    public synchronized MutableLiveData<List<YoYoChatMsg>> getSecretaryLiveData() {
        if (null == secretaryLiveData) {
            secretaryLiveData = new MutableLiveData<>();
        }
        return secretaryLiveData;
    }

    public synchronized MutableLiveData<ChatRemoteList> getChatRemoteListLiveData() {
        if (null == chatRemoteListLiveData) {
            chatRemoteListLiveData = new MutableLiveData<>();
        }
        return chatRemoteListLiveData;
    }

    public synchronized MutableLiveData<List<YoYoChatMsg>> getUnFollowLiveData() {
        if (null == unFollowLiveData) {
            unFollowLiveData = new MutableLiveData<>();
        }
        return unFollowLiveData;
    }

    /**
     * On failure nothing is posted, so observers keep the previous page.
     */
    public void getPersonalChatList(long uid, int page) {
        mExecutorService.submit(() -> {
            try {
                List<YoYoChatMsg> messagePageByUid = MessageDao.getMessagePageByUid(uid, page);
                getChatInfos().postValue(messagePageByUid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public void getSystemChatList(int page) {
        mExecutorService.submit(() -> {
            try {
                List<YoYoChatMsg> systemChatList = MessageDao.getSystemMessagePageByUid(page);
                getSystemLiveData().postValue(systemChatList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The message is inserted before the conversation summary is updated from it. This method does
     * not refresh the unread count.
     */
    public void saveMsgTo(YoYoChatMsg YoYoChatMsg) {
        mExecutorService.submit(() -> {
            //1.保存到私聊表
            MessageDao.insertMessage(YoYoChatMsg);
            //2.更新一个跟对应用户一条新的消息
            RemoteMessageDao.checkChattingMessageByUid(YoYoChatMsg);
        });
    }

    /**
     * Writes the new state to both stores by local id and then publishes the same message object
     * to MsgStateLiveData; the object's own state field is not changed here.
     */
    public void updateMsgStateLocal(YoYoChatMsg YoYoChatMsg, int state) {
        mExecutorService.submit(() -> {
            MessageDao.UpdateMessageStateByLocalId(state, YoYoChatMsg.getLocalMsgId());
            RemoteMessageDao.UpdateMessageState(state, YoYoChatMsg.getLocalMsgId());
            MsgStateLiveData.getInstance().setMsgState(YoYoChatMsg);
        });
    }

    /**
     * fetchUnreadCount submits a second task from inside this one, so the count is read only after
     * the read flag has been written.
     */
    public void updateMsgRead(String localMsgId) {
        mExecutorService.submit(() -> {
            RemoteMessageDao.UpdateMessageState(localMsgId);
            fetchUnreadCount();
        });
    }

    /**
     * Same store writes as updateMsgStateLocal, but nothing is published to MsgStateLiveData.
     */
    public void updateMsgStateLocalList(YoYoChatMsg YoYoChatMsg, int state) {
        mExecutorService.submit(() -> {
            MessageDao.UpdateMessageStateByLocalId(state, YoYoChatMsg.getLocalMsgId());
            RemoteMessageDao.UpdateMessageState(state, YoYoChatMsg.getLocalMsgId());
        });
    }

}
