/*
 * Describes a gift sent in a live room, read from JSON by Gson. It holds gift id, name, unit,
 * count and icon; sender and receiver; webp animation size, URL and duration; loop id and count;
 * multiple, luck gold number and column type. HtmlContentUtils.getGiftHtml builds the gift line
 * from the sender, receiver, count, unit, name and icon URL. Because the class implements
 * Serializable, the LiveUser objects in user and receiveUser must also be serializable for a whole
 * instance to be written.
 */
package os.imlive.yoyo.data.im.payload.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveGift implements Serializable {

    @SerializedName("columnType")
    public int columnType;
    /**
     * 送礼数量
     */
    @SerializedName("count")
    public int giftCount;
    /**
     * 礼物名称
     */
    @SerializedName("name")
    public String giftName;
    /**
     * 礼物单位
     */
    @SerializedName("giftUnit")
    public String giftUnit;
    @SerializedName("luckGoldNum")
    public int luckGoldNum;
    /**
     * 礼物Id
     */
    @SerializedName("gid")
    public long mGid;

    @SerializedName("iconUrl")
    public String mIconUrl;

    /**
     * Only loopCount is used in a calculation in this class, in getGiftStartNum; loopId is just
     * stored.
     */
    @SerializedName("loopCount")
    public int mLoopCount;

    @SerializedName("loopId")
    public long mLoopId;

    @SerializedName("text")
    public String mText;

    @SerializedName("user")
    public LiveUser mUser;

    @SerializedName("webpWidth")
    public int mWebpWidth;

    @SerializedName("webpHeight")
    public int mWebpHeight;

    @SerializedName("webpUrl")
    public String mWebpUrl;

    @SerializedName("webpMillis")
    public int mWebpMillisecond;
    /**
     * The gift's receiver, read from the recvUser key. getGiftHtml prints this user's escaped
     * name.
     */
    @SerializedName("recvUser")
    public LiveUser receiveUser;
    /**
     * 礼物次数
     */
    @SerializedName("multiple")
    public int multiple;


    public int getColumnType() {
        return columnType;
    }

    public long getGid() {
        return mGid;
    }

    public int getGiftCount() {
        return giftCount;
    }

    /**
     * Returns "" when the name is missing, so getGiftHtml never prints null for it.
     */
    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    /**
     * Computed as loopCount minus giftCount: a loop count of 15 with a count of 5 gives 10.
     * Nothing clamps the result, so a count larger than the loop count gives a negative number.
     */
    public int getGiftStartNum() {
        return mLoopCount - giftCount;
    }

    /**
     * Returns "个" when the JSON has no giftUnit.
     */
    public String getGiftUnit() {
        return giftUnit == null ? "个" : giftUnit;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getLoopCount() {
        return mLoopCount;
    }

    public long getLoopId() {
        return mLoopId;
    }

    public int getLuckGoldNum() {
        return luckGoldNum;
    }

    public int getMultiple() {
        return multiple;
    }

    public LiveUser getReceiveUser() {
        return receiveUser;
    }

    public String getText() {
        return mText;
    }

    public LiveUser getUser() {
        return mUser;
    }

    public int getWebpHeight() {
        return mWebpHeight;
    }

    public int getWebpMillisecond() {
        return mWebpMillisecond;
    }

    public String getWebpUrl() {
        return mWebpUrl;
    }

    public int getWebpWidth() {
        return mWebpWidth;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public void setGid(long gid) {
        mGid = gid;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftUnit(String giftUnit) {
        this.giftUnit = giftUnit;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setLoopCount(int loopCount) {
        mLoopCount = loopCount;
    }

    public void setLoopId(long loopId) {
        mLoopId = loopId;
    }

    public void setLuckGoldNum(int luckGoldNum) {
        this.luckGoldNum = luckGoldNum;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReceiveUser(LiveUser receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUser(LiveUser user) {
        mUser = user;
    }

    public void setWebpHeight(int webpHeight) {
        mWebpHeight = webpHeight;
    }

    public void setWebpMillisecond(int webpMillisecond) {
        mWebpMillisecond = webpMillisecond;
    }

    public void setWebpUrl(String webpUrl) {
        mWebpUrl = webpUrl;
    }

    public void setWebpWidth(int webpWidth) {
        mWebpWidth = webpWidth;
    }
}
