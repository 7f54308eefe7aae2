/*
 * Each field comes from the JSON key in its SerializedName, except isEmpty, which has no
 * annotation and is matched by its own name or set through setEmpty. writeToParcel and the Parcel
 * constructor handle twelve fields in one shared order: three longs and an int are spread among
 * the strings, so each position matters. isEmpty is not parceled, so a Gift rebuilt from a Parcel
 * always has isEmpty false, whatever the sender held.
 */
package os.imlive.yoyo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gift catalog entry, parsed from JSON and sent between screens as a Parcelable; Serializable too,
 * so a GiftTabInfo holding it can go into a Bundle.
 */
public class Gift implements Parcelable, Serializable {

    @SerializedName(value = "bid")
    public long mBid;  // 礼物id

    @SerializedName(value = "gid")
    public long mGid; // 礼物id

    @SerializedName(value = "name")
    public String mName; // 礼物名称

    @SerializedName(value = "description")
    public String mDescription; // 礼物描述

    @SerializedName(value = "iconUrl")
    public String mIconUrl; // 礼物图标

    @SerializedName(value = "price")
    public int mPrice; // 礼物钻石价格

    @SerializedName(value = "priceUnit")
    public String mPriceUnit; // 礼物价格单位

    @SerializedName(value = "count")
    public long mCount; // 礼物可发送数量，0是！无限数量

    @SerializedName(value = "bursts")
    public int bursts; // 爆灯
    @SerializedName(value = "label")
    public String label;//标签
    @SerializedName(value = "vipLabel")
    public String vipLabel;//限制贵族权限标签
    @SerializedName(value = "type")
    public int type;//1普通礼物 2vip礼物 3幸运礼物

    /**
     * Left out of the parcel. The field initializer runs before the Parcel constructor body, which
     * never assigns this field, so an unparceled Gift ends up with false here.
     */
    public boolean isEmpty = false;

    public Gift() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one side must be added at
     * the same position on the other, or every later value shifts into the wrong field.
     */
    public Gift(Parcel in) {
        mBid = in.readLong();
        mGid = in.readLong();
        mName = in.readString();
        mDescription = in.readString();
        mIconUrl = in.readString();
        mPrice = in.readInt();
        mPriceUnit = in.readString();
        mCount = in.readLong();
        bursts = in.readInt();
        label = in.readString();
        vipLabel = in.readString();
        type = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds a Gift from a Parcel, so
     * its name and type must stay as they are.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };

    public long getBid() {
        return mBid;
    }

    public int getBursts() {
        return bursts;
    }

    public long getCount() {
        return mCount;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getGid() {
        return mGid;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return mName;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getPriceUnit() {
        return mPriceUnit;
    }

    public int getType() {
        return type;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setBursts(int bursts) {
        this.bursts = bursts;
    }

    public void setCount(long count) {
        this.mCount = count;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPrice(int price) {
        this.mPrice = price;
    }

    public void setPriceUnit(String priceUnit) {
        this.mPriceUnit = priceUnit;
    }

    /**
     * Assigns mBid; no other setter writes that field.
     */
    public void setmid(long mid) {
        this.mBid = mid;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flag argument i is not read; all twelve fields are written every time, matching the read
     * order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(mBid);
        parcel.writeLong(mGid);
        parcel.writeString(mName);
        parcel.writeString(mDescription);
        parcel.writeString(mIconUrl);
        parcel.writeInt(mPrice);
        parcel.writeString(mPriceUnit);
        parcel.writeLong(mCount);
        parcel.writeInt(bursts);
        parcel.writeString(label);
        parcel.writeString(vipLabel);
        parcel.writeInt(type);
    }
}
