/*
 * Describes one resource node decoded by Gson, with an id, name, type, url, image url, several int
 * status codes, a sequence, a user type, an unread count and a click flag. Nodes nest: children
 * holds further LiveResourceInfo items, which Gson decodes recursively from the same shape. The
 * class is Serializable, so a whole tree can go through Java serialization, and every accessor
 * simply reads or writes one public field.
 */
package os.imlive.yoyo.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or changing
 * fields makes copies serialized earlier fail to read back.
 */
public class LiveResourceInfo implements Serializable {
    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "type")
    public int type;

    @SerializedName(value = "url")
    public String url;

    /**
     * status, flashStatus, mountStatus, flipStatus and mirrorStatus are raw int codes. An absent
     * key leaves 0, which cannot be told apart from a 0 the server sent.
     */
    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "createTime")
    public String createTime;

    /**
     * sequence is stored as sent; children keeps the JSON array order, and nothing here sorts by
     * this value.
     */
    @SerializedName(value = "sequence")
    public int sequence;

    @SerializedName(value = "flashStatus")
    public int flashStatus;

    @SerializedName(value = "mountStatus")
    public int mountStatus;

    @SerializedName(value = "flipStatus")
    public int flipStatus;

    @SerializedName(value = "mirrorStatus")
    public int mirrorStatus;

    @SerializedName(value = "parentId")
    public long parentId;

    @SerializedName(value = "imgUrl")
    public String imgUrl;

    @SerializedName(value = "userType")
    public int userType;

    @SerializedName(value = "unreadCount")
    public int unreadCount;

    /**
     * An absent click key decodes as false.
     */
    @SerializedName(value = "click")
    public boolean click;

    /**
     * Null when the JSON has no children key, so leaf handling must check for null as well as for
     * an empty list. Java serialization reaches every child too, and each one is this same
     * Serializable class.
     */
    @SerializedName(value = "children")
    public List<LiveResourceInfo> children;

    public List<LiveResourceInfo> getChildren() {
        return children;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlashStatus() {
        return flashStatus;
    }

    public int getFlipStatus() {
        return flipStatus;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMirrorStatus() {
        return mirrorStatus;
    }

    public int getMountStatus() {
        return mountStatus;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public int getSequence() {
        return sequence;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUrl() {
        return url;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isClick() {
        return click;
    }

    public void setChildren(List<LiveResourceInfo> children) {
        this.children = children;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlashStatus(int flashStatus) {
        this.flashStatus = flashStatus;
    }

    public void setFlipStatus(int flipStatus) {
        this.flipStatus = flipStatus;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMirrorStatus(int mirrorStatus) {
        this.mirrorStatus = mirrorStatus;
    }

    public void setMountStatus(int mountStatus) {
        this.mountStatus = mountStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
