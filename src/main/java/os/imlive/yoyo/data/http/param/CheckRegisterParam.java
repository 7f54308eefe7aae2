/*
 * Gson request payload pairing a country code and a phone number, serialized under the keys
 * contryCode and phoneNumber.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class CheckRegisterParam {
    @SerializedName("contryCode")
    public String mCountryCode;
    @SerializedName("phoneNumber")
    public String mPhone;

    public CheckRegisterParam(String countryCode, String phone) {
        mCountryCode = countryCode;
        mPhone = phone;
    }

}
