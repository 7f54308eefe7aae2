/*
 * Password login body: the country code, phone number and password are stored in fields that Gson
 * writes under contryCode, phoneNumber and pwd.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class PwdLoginParam {
    @SerializedName("contryCode")
    public String mCountryCode;
    @SerializedName("phoneNumber")
    public String mPhone;
    @SerializedName("pwd")
    public String mPwd;

    public PwdLoginParam(String countryCode,String phone, String pwd) {
        mCountryCode = countryCode;
        mPhone = phone;
        mPwd = pwd;
    }
}
