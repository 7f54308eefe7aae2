/*
 * One shared LiveData for player state, created eagerly by the nested holder; setState() posts to
 * the main thread, so getValue() right after it may still return the older state.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.lifecycle.LiveData;

import os.imlive.yoyo.data.model.LivePlayerState;

public class LivePlayerStateLiveData extends LiveData<LivePlayerState> {

    private LivePlayerStateLiveData() {
    }

    public static LivePlayerStateLiveData getInstance() {
        return LivePlayerStateLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static LivePlayerStateLiveData sInstance = new LivePlayerStateLiveData();
    }

    public void setState(LivePlayerState livePlayerState) {
        postValue(livePlayerState);
    }
}
