/*
 * Holds one dynamic entry read from JSON, with its author's profile in YoyoUserBean and the gifts
 * sent to it as a list of RewardRecordListBean. The @SerializedName annotations tell Gson which
 * JSON key fills a field. Every other field takes the key spelled like the field itself. Nothing
 * here checks or computes values: each getter returns the stored field and each setter overwrites
 * it. A field whose key is absent from the JSON keeps its Java default, which is zero for numbers
 * and null for strings, lists and nested beans.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WonderfulDynamicModel {

    /**
     * The annotation names the same key as the field, so renaming this Java field leaves the JSON
     * key "uuid" unchanged.
     */
    @SerializedName("uuid")
    public long uuid;
    public long uid;
    /**
     * The JSON key "userInfo" fills this field, so the field may be renamed but the key must stay.
     * Without the annotation Gson would look for "yoyoUser" and leave the author null.
     */
    @SerializedName("userInfo")
    public YoyoUserBean yoyoUser;
    public String content;
    /**
     * As with uuid, the explicit key keeps "imgUrl" bound even if the field is renamed.
     */
    @SerializedName("imgUrl")
    public String imgUrl;
    public String url;
    /**
     * publishType and status are plain ints whose meanings no code here defines. An absent key
     * leaves them at 0, which cannot be told apart from a 0 that was sent.
     */
    public int publishType;
    public int status;
    public long id;
    /**
     * createTime and updateTime are stored as the raw longs from the JSON, with no unit conversion
     * here.
     */
    public long createTime;
    public long updateTime;
    /**
     * This is null, not empty, when the JSON has no list, so check for null before iterating.
     */
    public List<RewardRecordListBean> rewardRecordList;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPublishType() {
        return publishType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * model.
     */
    public List<RewardRecordListBean> getRewardRecordList() {
        return rewardRecordList;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public long getUuid() {
        return uuid;
    }

    public YoyoUserBean getYoyoUser() {
        return yoyoUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public void setRewardRecordList(List<RewardRecordListBean> rewardRecordList) {
        this.rewardRecordList = rewardRecordList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public void setYoyoUser(YoyoUserBean yoyoUser) {
        this.yoyoUser = yoyoUser;
    }

    /**
     * Author profile nested under "userInfo". It has no annotations, so each field binds to the
     * JSON key of the same name.
     */
    public static class YoyoUserBean {

        public long uid;
        public long shortId;
        public String name;
        public String head;
        public String gender;
        /**
         * Each of richLabel, glamourLabel and vipLabel stays null when its JSON object is missing,
         * so check it before reading the icon.
         */
        public RichLabelBean richLabel;
        public GlamourLabelBean glamourLabel;
        public VipLabelBean vipLabel;
        public int glamourLevel;
        public int richLevel;
        public String headwearUrl;
        /**
         * vipLevel is a String while glamourLevel and richLevel are ints, so compare it as text,
         * not as a number.
         */
        public String vipLevel;
        /**
         * Left null when the key is absent, like the other object fields.
         */
        public List<LabelInfo> listLabel;

        public String getGender() {
            return gender;
        }

        public GlamourLabelBean getGlamourLabel() {
            return glamourLabel;
        }

        public int getGlamourLevel() {
            return glamourLevel;
        }

        public String getHead() {
            return head;
        }

        public String getHeadwearUrl() {
            return headwearUrl;
        }

        public List<LabelInfo> getListLabel() {
            return listLabel;
        }

        public String getName() {
            return name;
        }

        public RichLabelBean getRichLabel() {
            return richLabel;
        }

        public int getRichLevel() {
            return richLevel;
        }

        public long getShortId() {
            return shortId;
        }

        public long getUid() {
            return uid;
        }

        public VipLabelBean getVipLabel() {
            return vipLabel;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGlamourLabel(GlamourLabelBean glamourLabel) {
            this.glamourLabel = glamourLabel;
        }

        public void setGlamourLevel(int glamourLevel) {
            this.glamourLevel = glamourLevel;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setHeadwearUrl(String headwearUrl) {
            this.headwearUrl = headwearUrl;
        }

        public void setListLabel(List<LabelInfo> listLabel) {
            this.listLabel = listLabel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRichLabel(RichLabelBean richLabel) {
            this.richLabel = richLabel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }

        public void setShortId(long shortId) {
            this.shortId = shortId;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setVipLabel(VipLabelBean vipLabel) {
            this.vipLabel = vipLabel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        /**
         * Icon data for a label: a URL plus integer width and height. GlamourLabelBean has the
         * same three fields with the same types.
         */
        public static class RichLabelBean {

            public int width;
            public int height;
            public String iconUrl;

            public int getHeight() {
                return height;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        public static class GlamourLabelBean {

            public int width;
            public int height;
            public String iconUrl;

            public int getHeight() {
                return height;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Uses the same three keys as the other label beans, but width and height are Strings
         * here. A caller that needs pixel sizes must parse them and handle a null or non-numeric
         * value.
         */
        public static class VipLabelBean {

            public String width;
            public String height;
            public String iconUrl;

            public String getHeight() {
                return height;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getWidth() {
                return width;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }
    }

    /**
     * One gift sent to the dynamic: sender ids and name, a gift code, a count, text, icon and
     * time. Each element of rewardRecordList is bound from one JSON object.
     */
    public static class RewardRecordListBean {

        public long sendUid;
        public long sendUuid;
        public String sendUserName;
        public long giftCode;
        /**
         * An int count that is 0 when the key is absent.
         */
        public int number;
        /**
         * The JSON key "text" fills this field, so a rename of textX must keep the annotation.
         */
        @SerializedName("text")
        public String textX;
        public long createTime;
        public String iconUrl;
        public long dynamicId;

        public long getCreateTime() {
            return createTime;
        }

        public long getDynamicId() {
            return dynamicId;
        }

        public long getGiftCode() {
            return giftCode;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getNumber() {
            return number;
        }

        public long getSendUid() {
            return sendUid;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public long getSendUuid() {
            return sendUuid;
        }

        public String getTextX() {
            return textX;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDynamicId(long dynamicId) {
            this.dynamicId = dynamicId;
        }

        public void setGiftCode(long giftCode) {
            this.giftCode = giftCode;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSendUid(long sendUid) {
            this.sendUid = sendUid;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public void setSendUuid(long sendUuid) {
            this.sendUuid = sendUuid;
        }

        public void setTextX(String textX) {
            this.textX = textX;
        }
    }
}
