/*
 * Holds one Gson-decoded response with three lists: the live anchors under liveList, the banners
 * under bannerList and the recommended anchors under liveRecommendList. A key absent from the JSON
 * leaves its list null, so callers check for null before iterating.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveHotData {

    @SerializedName(value = "liveList")
    public List<Anchor> mAnchors;

    @SerializedName(value = "bannerList")
    public List<Banner> mBanners;

    @SerializedName(value = "liveRecommendList")
    public List<Anchor> liveRecommendList;

    public List<Anchor> getAnchors() {
        return mAnchors;
    }

    public void setAnchors(List<Anchor> anchors) {
        mAnchors = anchors;
    }

    public List<Banner> getBanners() {
        return mBanners;
    }

    public void setBanners(List<Banner> banners) {
        mBanners = banners;
    }

    public List<Anchor> getLiveRecommendList() {
        return liveRecommendList;
    }

    public void setLiveRecommendList(List<Anchor> liveRecommendList) {
        this.liveRecommendList = liveRecommendList;
    }
}
