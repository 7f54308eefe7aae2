/*
 * Pairs a user with a long contribution count in a PK, parsed by Gson from "count" and "user".
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class PKContribution {

    /**
     * A missing count reads 0.
     */
    @SerializedName("count")
    public long count;
    @SerializedName("user")
    public UserBase user;


    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }


}
