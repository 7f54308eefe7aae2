/*
 * Carries the single "type" value from a page's JSON message so it can travel inside an Intent as
 * a Parcelable.
 */
package os.imlive.yoyo.ui.js;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JsResponse implements Parcelable {

    /**
     * Rebuilds instances when the result Intent is read back; Android looks up this static field
     * on every Parcelable type.
     */
    public static final Creator<JsResponse> CREATOR = new Creator<JsResponse>() {
        @Override
        public JsResponse createFromParcel(Parcel in) {
            return new JsResponse(in);
        }

        @Override
        public JsResponse[] newArray(int size) {
            return new JsResponse[size];
        }
    };

    @SerializedName("type")
    public String mType;

    public JsResponse(Parcel in) {
        // Reads fields in the same order writeToParcel writes them, so adding a field means
        // changing both places together.
        mType = in.readString();
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
