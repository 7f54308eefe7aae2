/*
 * Order returned for a recharge: a transaction id, a signature, a payment URL with its referer,
 * and WeChat pay parameters. Gson fills all of them.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 充值金币
 */
public class ChargeOrderInfo {
    @SerializedName("sign")
    public String sign;

    @SerializedName("transactionId")
    public String transactionId;

    @SerializedName("url")
    public String url;

    /**
     * The JSON key is referer while the field is refererUrl, and only a getter exists for it.
     */
    @SerializedName("referer")
    public String refererUrl;

    //微信
    @SerializedName("wxpayParam")
    public WeChatPayBean wxpayParam;

    public String getRefererUrl() {
        return refererUrl;
    }

    public String getSign() {
        return sign;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUrl() {
        return url;
    }

    public WeChatPayBean getWxpayParam() {
        return wxpayParam;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWxpayParam(WeChatPayBean wxpayParam) {
        this.wxpayParam = wxpayParam;
    }
}
