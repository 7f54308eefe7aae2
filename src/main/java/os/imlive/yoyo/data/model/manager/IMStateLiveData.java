/*
 * One shared LiveData for an IMState; setState() goes through postValue, so quick successive calls
 * may collapse and only the last value reaches observers.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.lifecycle.LiveData;

import os.imlive.yoyo.data.model.IMState;

public class IMStateLiveData extends LiveData<IMState> {

    private IMStateLiveData() {
    }

    public static IMStateLiveData getInstance() {
        return IMStateLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static IMStateLiveData sInstance = new IMStateLiveData();
    }

    public void setState(IMState state) {
        postValue(state);
    }
}
