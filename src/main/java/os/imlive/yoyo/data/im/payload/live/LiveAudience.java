/*
 * Holds an audience payload read by Gson: the reported count from audienceCount and the user list
 * from audienceList. getCount returns the stored count, not the size of the list.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveAudience {

    @SerializedName("audienceCount")
    public long mCount;

    @SerializedName("audienceList")
    public List<LiveUser> mAudiences;

    public List<LiveUser> getAudiences() {
        return mAudiences;
    }

    public long getCount() {
        return mCount;
    }

    public void setAudiences(List<LiveUser> audiences) {
        mAudiences = audiences;
    }

    public void setCount(long count) {
        mCount = count;
    }
}
