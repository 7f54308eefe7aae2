/*
 * Gson-decoded profile of a user as seen in a live room. It holds nested UserBase, UserDetail,
 * UserPrivacy and Relation objects, the follow and fans counts, the gift sent and received counts,
 * and permission and restriction flags. Absent keys leave the objects null, the counts 0 and the
 * flags false.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

public class LiveUserInfo  {
    @SerializedName(value = "user")
    public UserBase mUserBase;

    @SerializedName(value = "detail")
    public UserDetail mUserDetail;

    @SerializedName(value = "privacy")
    public UserPrivacy mUserPrivacy;

    @SerializedName(value = "relation")
    public Relation mRelation;

    /**
     * The counts are longs, so values beyond the int range decode without overflow.
     */
    @SerializedName(value = "followCount")
    public long mFollowCount;

    @SerializedName(value = "fansCount")
    public long mFansCount;

    /**
     * Read by hasAdminPermission() and written by the overload hasAdminPermission(boolean), which
     * acts as the setter despite its getter-like name.
     */
    @SerializedName(value = "admin")
    public boolean mHasAdminPermission;

    @SerializedName(value = "kick")
    public boolean mHasKickPermission;

    /**
     * Two separate flags: the key forbid fills hasForbid, read through isHasForbid(), while the
     * key forbidden fills isForbid, read through isForbid() and written by setForbid(). Mixing
     * them up reads the wrong server value.
     */
    @SerializedName(value = "forbid")
    public boolean hasForbid;

    @SerializedName(value = "giftSendCount")
    public long mGiftSendCount;

    @SerializedName(value = "giftReceiveCount")
    public long mGiftReceiveCount;

    @SerializedName(value = "forbidden")
    public boolean isForbid;

    public long getFansCount() {
        return mFansCount;
    }

    public long getFollowCount() {
        return mFollowCount;
    }

    public long getGiftReceiveCount() {
        return mGiftReceiveCount;
    }

    public long getGiftSendCount() {
        return mGiftSendCount;
    }

    public Relation getRelation() {
        return mRelation;
    }

    public UserBase getUserBase() {
        return mUserBase;
    }

    public UserDetail getUserDetail() {
        return mUserDetail;
    }

    public UserPrivacy getUserPrivacy() {
        return mUserPrivacy;
    }

    public boolean hasAdminPermission() {
        return mHasAdminPermission;
    }

    public boolean hasKickPermission() {
        return mHasKickPermission;
    }

    public boolean isForbid() {
        return isForbid;
    }

    public boolean isHasForbid() {
        return hasForbid;
    }

    public void setFansCount(long fansCount) {
        mFansCount = fansCount;
    }

    public void setFollowCount(long followCount) {
        mFollowCount = followCount;
    }

    /**
     * Writes isForbid, the field for the forbidden key, not hasForbid.
     */
    public void setForbid(boolean forbid) {
        isForbid = forbid;
    }

    public void setGiftReceiveCount(long giftReceiveCount) {
        mGiftReceiveCount = giftReceiveCount;
    }

    public void setGiftSendCount(long giftSendCount) {
        mGiftSendCount = giftSendCount;
    }

    public void setKickPermission(boolean hasKickPermission) {
        mHasKickPermission = hasKickPermission;
    }

    public void setRelation(Relation relation) {
        mRelation = relation;
    }

    public void setUserBase(UserBase userBase) {
        mUserBase = userBase;
    }

    public void setUserDetail(UserDetail userDetail) {
        mUserDetail = userDetail;
    }

    public void setUserPrivacy(UserPrivacy userPrivacy) {
        mUserPrivacy = userPrivacy;
    }

    public void hasAdminPermission(boolean hasAdminPermission) {
        mHasAdminPermission = hasAdminPermission;
    }
}
