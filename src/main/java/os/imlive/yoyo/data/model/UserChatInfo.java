/*
 * Holds chat-related facts about another user, parsed by Gson from JSON: whether they are followed
 * or blocked, a tip text, label image URLs and basic profile fields. The class exposes only
 * getters, so values come from deserialization or direct field writes.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserChatInfo {
    @SerializedName("follow")
    public boolean follow;

    @SerializedName("black")
    public boolean black;

    /**
     * The JSON key content is read into limitTip.
     */
    @SerializedName("content")
    public String limitTip;

    @SerializedName("labelUrlList")
    public List<String> labelUrlList;

    @SerializedName("vipLevel")
    public String vipLevel;

    @SerializedName("gender")
    public String gender;

    @SerializedName("head")
    public String head;

    @SerializedName("name")
    public String name;

    public String getGender() {
        return gender;
    }

    public String getHead() {
        return head;
    }

    public List<String> getLabelUrlList() {
        return labelUrlList;
    }

    public String getLimitTip() {
        return limitTip;
    }

    public String getName() {
        return name;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isFollow() {
        return follow;
    }
}
