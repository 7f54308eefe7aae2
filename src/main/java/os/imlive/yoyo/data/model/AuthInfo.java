package os.imlive.yoyo.data.model;

/**
 * Result of a third-party sign-in; token is the access token handed to the server login.
 */
public class AuthInfo {
    public String token;

    public String getToken() {
        return token;
    }
}
