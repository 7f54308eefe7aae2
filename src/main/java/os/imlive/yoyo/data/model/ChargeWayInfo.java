/*
 * Payment way for a recharge option, holding catalog code, way and sub-way strings from JSON. The
 * constants name the H5 and plain WeChat and Alipay ways.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 充值金币--支付项
 */
public class ChargeWayInfo {
    //H5 支付方式
    public static final String CHARE_WAY_WX = "WEIXINH5";
    public static final String CHARE_WAY_ALI = "ALIPAYH5";

    //支付方向
    public static final String CHARE_PAY_WX = "WEIXIN";
    public static final String CHARE_PAY_ALI = "ALIPAY";

    //编码
    @SerializedName("catalogCode")
    public String catalogCode;
    @SerializedName("subWay")
    public String subWay;
    @SerializedName("way")
    public String way;

    public String getCatalogCode() {
        return catalogCode;
    }

    public String getSubWay() {
        return subWay;
    }

    public String getWay() {
        return way;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public void setSubWay(String subWay) {
        this.subWay = subWay;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
