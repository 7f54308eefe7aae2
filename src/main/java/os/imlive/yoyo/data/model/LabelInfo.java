/*
 * Describes a label icon by its URL plus a width and a height, parsed by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order (iconUrl, height, width), or values would land in the wrong fields.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LabelInfo implements Parcelable {

    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * Reads in the order writeToParcel wrote: the string first, then height, then width. The field
     * declaration order (width before height) plays no part here.
     */
    public LabelInfo(Parcel in) {
        iconUrl = in.readString();
        height = in.readInt();
        width = in.readInt();
    }

    public static final Creator<LabelInfo> CREATOR = new Creator<LabelInfo>() {
        @Override
        public LabelInfo createFromParcel(Parcel in) {
            return new LabelInfo(in);
        }

        @Override
        public LabelInfo[] newArray(int size) {
            return new LabelInfo[size];
        }
    };

    /**
     * Takes height before width, the reverse of the field declarations. Swapping the two ints at a
     * call site still compiles, so the order has to be checked by hand.
     */
    public LabelInfo(String iconUrl, int height, int width) {
        this.iconUrl = iconUrl;
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "LabelInfo{" +
                "iconUrl='" + iconUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
        dest.writeInt(height);
        dest.writeInt(width);
    }
}
