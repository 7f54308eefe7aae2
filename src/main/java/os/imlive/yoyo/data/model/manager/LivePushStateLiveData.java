/*
 * One shared LiveData for push state; because setState() uses postValue, it can be called from any
 * thread, and observers receive the value on the main thread afterwards.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.lifecycle.LiveData;

import os.imlive.yoyo.data.model.LivePushState;

public class LivePushStateLiveData extends LiveData<LivePushState> {

    private LivePushStateLiveData() {
    }

    public static LivePushStateLiveData getInstance() {
        return LivePushStateLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static LivePushStateLiveData sInstance = new LivePushStateLiveData();
    }

    public void setState(LivePushState livePushState) {
        postValue(livePushState);
    }
}
