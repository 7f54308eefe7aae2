/*
 * Carries the setup data for going live: stream name, publish URL, cover URL, title, video size,
 * an Agora publish URL and an AgoraChannelToken. Gson fills it from JSON through the
 * @SerializedName keys. It can then be handed between Android components as a Parcelable, written
 * by writeToParcel and rebuilt by CREATOR through the Parcel constructor.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LivePrepare implements Parcelable {
    @SerializedName(value = "streamName")
    public String mStreamName;

    @SerializedName(value = "publishStreamUrl")
    public String mPublishStreamUrl;

    @SerializedName(value = "coverUrl")
    public String mCoverUrl;

    @SerializedName(value = "title")
    public String mTitle;

    /**
     * videoSize is a string rather than numbers and is returned exactly as received.
     */
    @SerializedName(value = "videoSize")
    public String mVideoSize;

    @SerializedName(value = "agoraPublishStreamUrl")
    public String agoraPublishStreamUrl;

    @SerializedName(value = "agoraChannelToken")
    public AgoraChannelToken agoraChannelToken;

    /**
     * Reads the six strings and then the token in the same order writeToParcel writes them. The
     * token is read with its own class loader so readParcelable can find its CREATOR, and a token
     * written as null comes back null.
     */
    public LivePrepare(Parcel in) {
        mStreamName = in.readString();
        mPublishStreamUrl = in.readString();
        mCoverUrl = in.readString();
        mTitle = in.readString();
        mVideoSize = in.readString();
        agoraPublishStreamUrl = in.readString();
        agoraChannelToken = in.readParcelable(AgoraChannelToken.class.getClassLoader());
    }

    public AgoraChannelToken getAgoraChannelToken() {
        return agoraChannelToken;
    }

    public String getAgoraPublishStreamUrl() {
        return agoraPublishStreamUrl;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getPublishStreamUrl() {
        return mPublishStreamUrl;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoSize() {
        return mVideoSize;
    }

    public void setAgoraChannelToken(AgoraChannelToken agoraChannelToken) {
        this.agoraChannelToken = agoraChannelToken;
    }

    public void setAgoraPublishStreamUrl(String agoraPublishStreamUrl) {
        this.agoraPublishStreamUrl = agoraPublishStreamUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStreamName);
        dest.writeString(mPublishStreamUrl);
        dest.writeString(mCoverUrl);
        dest.writeString(mTitle);
        dest.writeString(mVideoSize);
        dest.writeString(agoraPublishStreamUrl);
        // The token goes last, after the six strings, matching the read order in the Parcel
        // constructor.
        dest.writeParcelable(agoraChannelToken, flags);
    }

    public static final Parcelable.Creator<LivePrepare> CREATOR = new Parcelable.Creator<LivePrepare>() {
        @Override
        public LivePrepare createFromParcel(Parcel in) {
            return new LivePrepare(in);
        }

        @Override
        public LivePrepare[] newArray(int size) {
            return new LivePrepare[size];
        }
    };
}
