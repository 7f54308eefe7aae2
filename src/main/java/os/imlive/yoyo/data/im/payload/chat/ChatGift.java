/*
 * Gift chat message body parsed by Gson. It carries the gift's name and icon, a count, the unit
 * price with its currency name and icon, an amount, a revenue amount, and the texts shown in chat
 * and in lists. Every member is a plain field with a getter and setter, and nothing is computed
 * here, so totals such as count times price are left to callers.
 */
package os.imlive.yoyo.data.im.payload.chat;

import com.google.gson.annotations.SerializedName;

public class ChatGift {

    /**
     * Kept exactly as received: nothing here relates it to count or price, and it stays 0 when the
     * key is absent.
     */
    @SerializedName("amount")
    public long mAmount;

    /**
     * 礼物数量
     */
    @SerializedName("count")
    public long mCount;

    @SerializedName("giftIconUrl")
    public String mGiftIconUrl;

    @SerializedName("giftName")
    public String mGiftName;

    /**
     * 单价，原始货币单位
     */
    @SerializedName("price")
    public long mPrice;

    /**
     * 价格货币单位图标地址
     */
    @SerializedName("priceUnitIconUrl")
    public String mPriceUnitIconUrl;

    /**
     * 价格货币单位名称，如“星星”“小心心”
     */
    @SerializedName("priceUnitName")
    public String mPriceUnitName;

    /**
     * 文本内容
     */
    @SerializedName("text")
    public String mText;

    /**
     * 聊天界面中的简要文本提示
     */
    @SerializedName("textInList")
    public String mTextInList;

    public long getAmount() {
        return mAmount;
    }

    public long getCount() {
        return mCount;
    }

    public String getGiftIconUrl() {
        return mGiftIconUrl;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public long getPrice() {
        return mPrice;
    }

    public String getPriceUnitIconUrl() {
        return mPriceUnitIconUrl;
    }

    public String getPriceUnitName() {
        return mPriceUnitName;
    }

    /**
     * Declared as int, unlike the long amounts around it, so a JSON value above 2147483647 does
     * not fit and Gson fails the whole parse.
     */
    @SerializedName("revenueAmount")
    public int revenueAmount;

    public int getRevenueAmount() {
        return revenueAmount;
    }

    public String getText() {
        return mText;
    }

    public String getTextInList() {
        return mTextInList;
    }

    public void setAmount(long amount) {
        mAmount = amount;
    }

    public void setCount(long count) {
        mCount = count;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        mGiftIconUrl = giftIconUrl;
    }

    public void setGiftName(String giftName) {
        mGiftName = giftName;
    }

    public void setPrice(long price) {
        mPrice = price;
    }

    public void setPriceUnitIconUrl(String priceUnitIconUrl) {
        mPriceUnitIconUrl = priceUnitIconUrl;
    }

    public void setPriceUnitName(String priceUnitName) {
        mPriceUnitName = priceUnitName;
    }

    public void setRevenueAmount(int revenueAmount) {
        this.revenueAmount = revenueAmount;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextInList(String textInList) {
        mTextInList = textInList;
    }
}
