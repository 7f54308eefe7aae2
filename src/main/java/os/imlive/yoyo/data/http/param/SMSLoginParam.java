/*
 * SMS login body: the country code, phone, SMS code and inviteRedpackCode value are each written
 * under their annotated keys.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SMSLoginParam {
    @SerializedName("contryCode")
    public String mCountryCode;
    @SerializedName("phoneNumber")
    public String mPhone;
    @SerializedName("smsCode")
    public String mSMSCode;
    @SerializedName("inviteRedpackCode")
    public String mInviteRedpackCode;

    /**
     * The fourth argument, named code, fills mInviteRedpackCode; the SMS code is the third
     * argument.
     */
    public SMSLoginParam(String countryCode,String phone, String smsCode, String code) {
        mCountryCode = countryCode;
        mPhone = phone;
        mSMSCode = smsCode;
        mInviteRedpackCode = code;
    }
}
