/*
 * Groups what Gson decodes for one user in a live context: the UserBase under user, the Live under
 * live, a bio string and the Relation under relation. Each nested object is null when its key is
 * absent.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveUser {
    @SerializedName(value = "user")
    public UserBase mUser;

    @SerializedName(value = "live")
    public Live mLive;

    @SerializedName("bio")
    public String bio;

    @SerializedName(value = "relation")
    public Relation mRelation;

    public String getBio() {
        return bio;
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

    public void setLive(Live live) {
        mLive = live;
    }

    public void setRelation(Relation relation) {
        mRelation = relation;
    }

    public void setUser(UserBase user) {
        mUser = user;
    }
}
