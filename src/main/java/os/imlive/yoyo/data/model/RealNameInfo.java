package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The real-name details a user submitted: ID card name and number, and phone number.
 */
public class RealNameInfo implements Parcelable {
    public String identityCardName;
    public String identityCardNum;
    public String number;

    public RealNameInfo(Parcel in) {
        identityCardName = in.readString();
        identityCardNum = in.readString();
        number = in.readString();
    }

    public String getIdentityCardName() {
        return identityCardName;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityCardName);
        dest.writeString(identityCardNum);
        dest.writeString(number);
    }

    public static final Parcelable.Creator<RealNameInfo> CREATOR = new Parcelable.Creator<RealNameInfo>() {
        @Override
        public RealNameInfo createFromParcel(Parcel source) {
            return new RealNameInfo(source);
        }

        @Override
        public RealNameInfo[] newArray(int size) {
            return new RealNameInfo[size];
        }
    };
}
