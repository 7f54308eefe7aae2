/*
 * One user row in the nearby list, parsed by Gson: profile text, city, distance, the relation and
 * the base user record. toString prints every field.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class NearbyUserList {
    @SerializedName("about")
    public String about;
    @SerializedName("city")
    public String city;
    /**
     * Held as an int; a missing key yields 0, which cannot be told apart from a real distance of
     * zero.
     */
    @SerializedName("distance")
    public int distance;
    @SerializedName("relation")
    public Relation relation;
    @SerializedName("user")
    public UserBase user;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public Relation getRelation() {
        return relation;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public UserBase getUser() {
        return user;
    }

    public void setUser(UserBase user) {
        this.user = user;
    }

    /**
     * The nested relation and user are rendered through their own toString, and a null one prints
     * as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "NearbyUserList{" +
                "about='" + about + '\'' +
                ", city='" + city + '\'' +
                ", distance=" + distance +
                ", relation=" + relation +
                ", user=" + user +
                '}';
    }
}
