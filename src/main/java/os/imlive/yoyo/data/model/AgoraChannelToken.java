/*
 * Holds the appid, channel, token and username used to join an Agora channel. Gson fills it from
 * JSON keys of the same names, and as a Parcelable it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the four strings in the same order.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AgoraChannelToken implements Parcelable {

    @SerializedName("appid")
    public String appid;

    @SerializedName("channel")
    public String channel;

    @SerializedName("token")
    public String token;

    @SerializedName("username")
    public String username;


    /**
     * Reads the four strings in the order writeToParcel writes them. A new field must be added at
     * the same position in both places, or every later value is read into the wrong field.
     */
    public AgoraChannelToken(Parcel in) {
        appid = in.readString();
        channel = in.readString();
        token = in.readString();
        username = in.readString();
    }

    /**
     * The Parcelable contract requires this field; Android uses it to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<AgoraChannelToken> CREATOR = new Creator<AgoraChannelToken>() {
        @Override
        public AgoraChannelToken createFromParcel(Parcel in) {
            return new AgoraChannelToken(in);
        }

        @Override
        public AgoraChannelToken[] newArray(int size) {
            return new AgoraChannelToken[size];
        }
    };

    public String getAppid() {
        return appid;
    }

    public String getChannel() {
        return channel;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "AgoraChannelToken{" +
                "appid='" + appid + '\'' +
                ", channel='" + channel + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(channel);
        dest.writeString(token);
        dest.writeString(username);
    }
}
