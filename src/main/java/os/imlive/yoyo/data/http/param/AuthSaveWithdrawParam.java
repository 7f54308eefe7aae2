/*
 * Mutable Gson request payload pairing two image URL strings with a card name and a card number,
 * filled through setters; each field stays null until its setter runs.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class AuthSaveWithdrawParam {

    /**
     * backUrl : string
     * frontUrl : string
     * cardName : string
     * cardNum : string
     */

    @SerializedName("backUrl")
    public String backUrl;
    @SerializedName("frontUrl")
    public String frontUrl;
    @SerializedName("cardName")
    public String cardName;
    @SerializedName("cardNum")
    public String cardNum;

    /**
     * Setters assign as given, with no checks.
     */
    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
