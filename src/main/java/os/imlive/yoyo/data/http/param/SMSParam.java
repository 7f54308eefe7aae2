/*
 * Holds a country code, a phone number and an authenticate string, which Gson writes under
 * contryCode, phoneNumber and authenticate.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SMSParam {
    @SerializedName("contryCode")
    public String mCountryCode;
    @SerializedName("phoneNumber")
    public String mPhone;
    @SerializedName("authenticate")
    public String mAuthenticate;

    public SMSParam(String countryCode,String phone, String authenticate) {
        mCountryCode = countryCode;
        mPhone = phone;
        mAuthenticate = authenticate;
    }
}
