/*
 * Password-setting body: the phone fields of SMSLoginParam plus a pwd string, taken in the order
 * country code, phone, SMS code, password.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class SetPwdParam {
    @SerializedName("contryCode")
    public String mCountryCode;
    @SerializedName("phoneNumber")
    public String mPhone;
    @SerializedName("smsCode")
    public String mSMSCode;
    @SerializedName("pwd")
    public String mPwd;

    /**
     * All four arguments are Strings, so swapping the SMS code and the password still compiles.
     */
    public SetPwdParam(String countryCode,String phone, String smsCode, String pwd) {
        mCountryCode = countryCode;
        mPhone = phone;
        mSMSCode = smsCode;
        mPwd = pwd;
    }
}
