package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable Gson request payload of a cover URL, a stream name and a title, filled through setters;
 * with no constructor declared, each field stays null until it is set.
 */
public class LiveOnParam {
    @SerializedName("coverUrl")
    public String mCoverUrl;
    @SerializedName("streamName")
    public String mStreamName;
    @SerializedName("title")
    public String mTitle;
    
    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Setters assign as given, without checks.
     */
    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setStreamName(String streamName) {
        mStreamName = streamName;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
