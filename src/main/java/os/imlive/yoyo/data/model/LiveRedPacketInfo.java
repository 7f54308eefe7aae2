/*
 * State of one red packet as decoded by Gson: its id, count, text, status, expiry, progress and
 * countdown, plus the grabbed amount as a number and as a string. The getters and setters only
 * read and write the public fields without checks, so values such as progress are kept however the
 * server sends them.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveRedPacketInfo {
    @SerializedName(value = "liveRedpackId")
    public long liveRedpackId;

    @SerializedName(value = "count")
    public int count;

    @SerializedName(value = "text")
    public String text;

    @SerializedName(value = "status")
    public int status;

    /**
     * expireTime and countDown are longs kept as received; no unit conversion or clock comparison
     * happens here.
     */
    @SerializedName(value = "expireTime")
    public long expireTime;

    /**
     * The JSON key is grabAmount while the field is amount, and likewise grabAmountStr for
     * amountStr. Renaming the fields leaves decoding intact, but changing the annotation values
     * breaks it.
     */
    @SerializedName(value = "grabAmount")
    public long amount;

    @SerializedName(value = "grabAmountStr")
    public String amountStr;

    @SerializedName(value = "progress")
    public int progress;

    @SerializedName(value = "countDown")
    public long countDown;

    public long getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public int getCount() {
        return count;
    }

    public long getCountDown() {
        return countDown;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getLiveRedpackId() {
        return liveRedpackId;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLiveRedpackId(long liveRedpackId) {
        this.liveRedpackId = liveRedpackId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
