package os.imlive.yoyo.data.model;

/**
 * A reply that carries only a page URL.
 */
public class CommonInfo {
    public String url;

    public String getUrl() {
        return url;
    }
}
