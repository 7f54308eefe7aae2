/*
 * Holds follow data. The uid and the head avatar come from JSON by SerializedName. mFollowed has
 * no SerializedName and is read through followed() rather than a get or is accessor.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

public class LiveFollow {

    public boolean mFollowed;

    @SerializedName("uid")
    public long mUid;

    @SerializedName("head")
    public String mAvatar;

    public boolean followed() {
        return mFollowed;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public long getUid() {
        return mUid;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setFollowed(boolean followed) {
        mFollowed = followed;
    }

    public void setUid(long uid) {
        mUid = uid;
    }
}
