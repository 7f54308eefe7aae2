/*
 * Mutable Gson request payload of five string fields that are filled through setters and
 * serialized under the JSON keys named in each annotation; any field left unset stays null.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class AuthSaveParam {

    /**
     * contryCode : string
     * smsCode : string
     * phoneNum : string
     * cardName : string
     * cardNum : string
     */

    @SerializedName("contryCode")
    public String contryCode;
    @SerializedName("smsCode")
    public String smsCode;
    @SerializedName("phoneNum")
    public String phoneNum;
    @SerializedName("cardName")
    public String cardName;
    @SerializedName("cardNum")
    public String cardNum;

    /**
     * Setters only assign, with no checks or trimming, so empty or null values pass through as
     * given.
     */
    public void setContryCode(String contryCode) {
        this.contryCode = contryCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
