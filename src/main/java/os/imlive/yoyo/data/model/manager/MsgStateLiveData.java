/*
 * One shared LiveData carrying the most recent chat message state; setMsgState() posts, so if
 * several messages are posted before the main thread runs, observers see only the last.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.lifecycle.LiveData;

import os.imlive.yoyo.data.model.YoYoChatMsg;

public class MsgStateLiveData extends LiveData<YoYoChatMsg> {

    private MsgStateLiveData() {
    }

    public static MsgStateLiveData getInstance() {
        return MsgStateLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static MsgStateLiveData sInstance = new MsgStateLiveData();
    }

    public void setMsgState(YoYoChatMsg yoyoChatMsg) {
        postValue(yoyoChatMsg);
    }
}
