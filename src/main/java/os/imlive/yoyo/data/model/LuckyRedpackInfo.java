/*
 * Carries a lucky red-packet payload parsed by Gson: the packet under "luckyRedpack" and an
 * accompanying text string.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LuckyRedpackInfo {
    /**
     * The annotation, not the m-prefixed field name, fixes the JSON key.
     */
    @SerializedName("luckyRedpack")
    public LiveRedPacketInfo mLuckyRedpack;
    @SerializedName("text")
    public String text;

    public LiveRedPacketInfo getLuckyRedpack() {
        return mLuckyRedpack;
    }

    public void setLuckyRedpack(LiveRedPacketInfo luckyRedpack) {
        this.mLuckyRedpack = luckyRedpack;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
