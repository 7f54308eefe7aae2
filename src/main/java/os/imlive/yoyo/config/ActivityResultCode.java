package os.imlive.yoyo.config;

/**
 * Request codes for startActivityForResult.
 */
public class ActivityResultCode {
    public static final int SELECT_COUNTRY_REQUEST = 1001;
}
