/*
 * Defines a row of the Room table user, one row per account keyed by uid, holding profile text,
 * numbers, a token and a list of cover URLs. The List<String> column is stored through
 * ListConverter, declared at class level. Each column name is fixed by its ColumnInfo annotation,
 * so renaming a field leaves the table unchanged, while changing a column name changes the schema
 * Room expects.
 */
package os.imlive.yoyo.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

import os.imlive.yoyo.data.db.converter.ListConverter;

@Entity(tableName = "user")
@TypeConverters(ListConverter.class)
public class User {
    /**
     * uid alone is the primary key, so no two rows can share a uid; a User whose uid was never set
     * has 0 here.
     */
    @PrimaryKey
    @ColumnInfo(name = "uid")
    public long mUid;
    @ColumnInfo(name = "short_id")
    public long mShortId;
    @ColumnInfo(name = "avatar")
    public String mAvatar;
    @ColumnInfo(name = "headwearUrl")
    public String headwearUrl;
    @ColumnInfo(name = "name")
    public String mName;
    @ColumnInfo(name = "level_icon")
    public String mLevelIcon;

    /**
     * Kept as an int, while UserBase holds age as a long, so copying from UserBase into this field
     * needs a narrowing cast.
     */
    @ColumnInfo(name = "age")
    public int mAge;
    @ColumnInfo(name = "gender")
    public String mGender;
    @ColumnInfo(name = "bio")
    public String mBio;
    @ColumnInfo(name = "country")
    public String mCountry;
    @ColumnInfo(name = "token")
    public String mToken;
    /**
     * Room can't store a List directly; the class-level TypeConverters entry routes this column
     * through ListConverter.
     */
    @ColumnInfo(name = "covers")
    public List<String> mCovers;
    @ColumnInfo(name = "birthday")
    public long mBirthday;
    /**
     * Field name and column name differ: the column auspiciousNum is loaded into mLiangNum, the
     * same key UserBase reads from JSON into liangNum.
     */
    @ColumnInfo(name = "auspiciousNum")
    public long mLiangNum;

    public int getAge() {
        return mAge;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getBio() {
        return mBio;
    }

    public long getBirthday() {
        return mBirthday;
    }

    public String getCountry() {
        return mCountry;
    }

    public List<String> getCovers() {
        return mCovers;
    }

    public String getGender() {
        return mGender;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public String getLevelIcon() {
        return mLevelIcon;
    }

    public long getLiangNum() {
        return mLiangNum;
    }

    public String getName() {
        return mName;
    }

    public long getShortId() {
        return mShortId;
    }

    public String getToken() {
        return mToken;
    }

    public long getUid() {
        return mUid;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setBio(String bio) {
        mBio = bio;
    }

    public void setBirthday(long birthday) {
        mBirthday = birthday;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setCovers(List<String> covers) {
        mCovers = covers;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setLevelIcon(String levelIcon) {
        mLevelIcon = levelIcon;
    }

    public void setLiangNum(long liangNum) {
        mLiangNum = liangNum;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setShortId(long shortId) {
        mShortId = shortId;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public void setUid(long uid) {
        mUid = uid;
    }
}
