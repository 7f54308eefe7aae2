/*
 * One shared LiveData holding the latest remote chat list; setChatList() uses postValue, so it can
 * be called off the main thread, and observers get the value later on it.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.lifecycle.LiveData;

import os.imlive.yoyo.data.model.ChatRemoteList;

public class ChatListLiveData extends LiveData<ChatRemoteList> {

    private ChatListLiveData() {
    }

    public static ChatListLiveData getInstance() {
        return ChatListLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static ChatListLiveData sInstance = new ChatListLiveData();
    }

    public void setChatList(ChatRemoteList chatRemoteList) {
        postValue(chatRemoteList);
    }
}
