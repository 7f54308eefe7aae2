package os.imlive.yoyo.data.model;

/**
 * A first-charge gift pack; status 1 means bought, 0 not yet. activityPrice is in cents, and
 * wxCode / aliCode are the charge item codes for WeChat and Alipay.
 */
public class BeautyListInfo {
    public long id;
    public String title;
    public String content;
    public String url;
    public long activityPrice;
    public String wxCode;
    public String aliCode;
    public int status;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public long getActivityPrice() {
        return activityPrice;
    }

    public String getWxCode() {
        return wxCode;
    }

    public String getAliCode() {
        return aliCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
