/*
 * Gson target for one ranking row: a long count with the UserBase, Live and Relation objects
 * nested under user, live and relation. A nested object missing from the JSON stays null, and
 * mLive has no setter.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftRank {

    @SerializedName(value = "count")
    public long mCount;

    @SerializedName(value = "user")
    public UserBase mUser;

    @SerializedName(value = "live")
    public Live mLive;

    @SerializedName(value = "relation")
    public Relation mRelation;

    public long getCount() {
        return mCount;
    }

    public Live getLive() {
        return mLive;
    }

    public Relation getRelation() {
        return mRelation;
    }

    public UserBase getUser() {
        return mUser;
    }

    public void setCount(long count) {
        this.mCount = count;
    }

    public void setRelation(Relation relation) {
        this.mRelation = relation;
    }

    public void setUser(UserBase user) {
        this.mUser = user;
    }
}
