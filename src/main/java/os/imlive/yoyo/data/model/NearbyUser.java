/*
 * Holds two lists of NearbyUserList entries parsed by Gson: nearby users under "nearbyList" and
 * recommended users under "recommendList".
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyUser {
    @SerializedName("nearbyList")
    public List<NearbyUserList> nearbyList;
    /**
     * Both lists share one element type, so code handling an entry serves either list; each list
     * is null when its key is absent.
     */
    @SerializedName("recommendList")
    public List<NearbyUserList> recommendList;

    public List<NearbyUserList> getNearbyList() {
        return nearbyList;
    }

    public void setNearbyList(List<NearbyUserList> nearbyList) {
        this.nearbyList = nearbyList;
    }

    public List<NearbyUserList> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<NearbyUserList> recommendList) {
        this.recommendList = recommendList;
    }
}
