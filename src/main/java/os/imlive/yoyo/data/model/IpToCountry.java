/*
 * Gson model that wraps a single "country" string, exposed through getCountry and setCountry.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class IpToCountry {

    @SerializedName(value = "country")
    public String mCountry;

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }
}
