/*
 * Gson request payload for a paged ranking query by id and rank period.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

import os.imlive.yoyo.data.model.RankPeriod;

public class GiftRankParam {
    /**
     * Boxed Long, so a caller may pass null for the id.
     */
    @SerializedName("tid")
    public Long mTid;
    @SerializedName("period")
    public RankPeriod mPeriod;
    @SerializedName("limit")
    public int mLimit;
    @SerializedName("offset")
    public int mOffset;

    @SerializedName("type")
    public int mType;

    /**
     * Leaves type at its default of 0; use the five-argument constructor to set it.
     */
    public GiftRankParam(Long tid, RankPeriod period, int limit, int offset) {
        mTid = tid;
        mPeriod = period;
        mLimit = limit;
        mOffset = offset;
    }

    public GiftRankParam(Long tid, RankPeriod period, int limit, int offset, int type) {
        mTid = tid;
        mPeriod = period;
        mLimit = limit;
        mOffset = offset;
        mType = type;
    }
}
