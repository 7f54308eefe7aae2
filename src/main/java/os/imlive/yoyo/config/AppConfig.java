package os.imlive.yoyo.config;

/**
 * SDK keys and ids (placeholders), the manifest meta-data key of the channel and the folder name
 * for saved files.
 */
public class AppConfig {
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    public static final String FILE_PATH_PRE = "yoyo";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String UM_MESSAGE_SECRET = "YOUR_UM_MESSAGE_SECRET";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    public static final String YI_DUN_APP_ID = "YOUR_YI_DUN_APP_ID";
    public static final String YI_DUN_LOGIN_APP_ID = "YOUR_YI_DUN_LOGIN_APP_ID";
}
