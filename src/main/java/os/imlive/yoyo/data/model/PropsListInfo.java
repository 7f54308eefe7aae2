package os.imlive.yoyo.data.model;

/**
 * A headwear the user owns; status 1 is worn, effective the expiry timestamp.
 */
public class PropsListInfo {
    public long id;
    public String wearName;
    public String url;
    public long effective;
    public int status;

    public long getId() {
        return id;
    }

    public String getWearName() {
        return wearName;
    }

    public String getUrl() {
        return url;
    }

    public long getEffective() {
        return effective;
    }

    public int getStatus() {
        return status;
    }
}
