/*
 * One shared LiveData holding an unread count, written through postValue.
 */
package os.imlive.yoyo.data.model.manager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class UnreadCountLiveData extends LiveData<Integer> {

    private UnreadCountLiveData() {
    }

    public static UnreadCountLiveData getInstance() {
        return UnreadCountLiveData.SingletonFactory.sInstance;
    }

    public static class SingletonFactory {
        public static UnreadCountLiveData sInstance = new UnreadCountLiveData();
    }

    public void setUnreadCount(int unreadCount) {
        postValue(unreadCount);
    }

    @Nullable
    @Override
    public Integer getValue() {
        // Maps "no value yet" to 0, so this never returns null despite the @Nullable mark, and
        // callers can unbox it directly.
        Integer value = super.getValue();
        return value == null ? 0 : value;
    }
}
