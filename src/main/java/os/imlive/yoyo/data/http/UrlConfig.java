package os.imlive.yoyo.data.http;

/**
 * Server addresses. All of them derive from the system property "yoyo.server", which defaults to
 * the stand-in server on loopback.
 */
public class UrlConfig {
    public static final String BASE_URL = System.getProperty("yoyo.server", "http://127.0.0.1:8686/");
    public static final String PRIVACY_POLICY = BASE_URL + "privacy.html";
    public static final String USER_AGREEMENT = BASE_URL + "agreement.html";
}
