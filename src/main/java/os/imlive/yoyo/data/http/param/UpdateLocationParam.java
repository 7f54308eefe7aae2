package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class UpdateLocationParam {
    @SerializedName("location")
    public String mLocation;
    @SerializedName("latitude")
    public Double mLatitude;
    @SerializedName("longitude")
    public Double mLongitude;

    public UpdateLocationParam(String location, Double latitude, Double longitude) {
        mLocation = location;
        mLatitude = latitude;
        mLongitude = longitude;
    }
}
