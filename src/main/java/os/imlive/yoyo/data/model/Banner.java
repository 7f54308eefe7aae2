/*
 * Banner item with an image URL, a link URL, a mini-view URL and a flag for whether to show a mini
 * window. Gson fills it from JSON, and it is passed between components as a Parcelable.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * BANNER 信息
 */
public class Banner implements Parcelable {
    @SerializedName("imgUrl")
    public String mImgUrl;

    @SerializedName("url")
    public String mPoPoUrl;

    //链接
    @SerializedName("miniviewUrl")
    public String miniViewUrl;
    //是否创建小窗
    @SerializedName("showMiniview")
    public boolean showMiniView;

    /**
     * Reads the three strings and then the flag, in the order writeToParcel writes them. Any
     * non-zero byte is read back as true.
     */
    public Banner(Parcel in) {
        this.mImgUrl = in.readString();
        this.mPoPoUrl = in.readString();
        this.miniViewUrl = in.readString();
        boolean flag = in.readByte() != 0;
        this.showMiniView = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mImgUrl);
        parcel.writeString(this.mPoPoUrl);
        parcel.writeString(this.miniViewUrl);
        // The flag is stored as a single byte, 1 for true and 0 for false, which matches the read
        // in the constructor.
        parcel.writeByte((byte) (this.showMiniView ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable factory that rebuilds a Banner through the Parcel constructor or makes an empty
     * array of the given size.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        public Banner createFromParcel(Parcel parcel) {
            return new Banner(parcel);
        }

        public Banner[] newArray(int i) {
            return new Banner[i];
        }
    };

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getMiniViewUrl() {
        return miniViewUrl;
    }

    public String getmPoPoUrl() {
        return mPoPoUrl;
    }

    public boolean isShowMiniView() {
        return showMiniView;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public void setMiniViewUrl(String miniViewUrl) {
        this.miniViewUrl = miniViewUrl;
    }

    public void setShowMiniView(boolean showMiniView) {
        this.showMiniView = showMiniView;
    }

    public void setmPoPoUrl(String mPoPoUrl) {
        this.mPoPoUrl = mPoPoUrl;
    }
}
