package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs a user with a relation object under the JSON keys "user" and "relation"; either can be
 * null when its key is absent.
 */
public class UserRelation {

    @SerializedName("relation")
    public Relation mRelation ;

    @SerializedName("user")
    public UserBase mUser ;

    public Relation getRelation() {
        return mRelation ;
    }

    public void setRelation(Relation relation) {
        mRelation = relation ;
    }

    public UserBase getUser() {
        return mUser ;
    }

    public void setUser(UserBase user) {
        mUser = user ;
    }
}
