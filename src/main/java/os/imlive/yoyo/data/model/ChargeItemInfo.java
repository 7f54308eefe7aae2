/*
 * One recharge option: coin amount, bonus coins, the real price with its unit, and the payment
 * ways that can pay for it. Gson maps all of these from JSON.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 充值金币
 */
public class ChargeItemInfo {
    //虚拟币数目
    @SerializedName("amount")
    public int amount;
    //赠送虚拟币数目
    @SerializedName("awardAmount")
    public int awardAmount;
    //充值专用的子项
    @SerializedName("list")
    public List<ChargeWayInfo> list;
    //真实付款数额
    @SerializedName("price")
    public int price;
    //价格单位
    @SerializedName("priceUnit")
    public String priceUnit;

    public int getAmount() {
        return amount;
    }

    public int getAwardAmount() {
        return awardAmount;
    }

    /**
     * Returns null if the JSON has no list, because the field has no default value.
     */
    public List<ChargeWayInfo> getList() {
        return list;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public void setList(List<ChargeWayInfo> list) {
        this.list = list;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
