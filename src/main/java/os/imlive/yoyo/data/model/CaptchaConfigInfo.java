/*
 * Serializable pair of a captcha token and an authenticate string, so the pair can be put into an
 * Intent or Bundle as one object.
 */
package os.imlive.yoyo.data.model;

import java.io.Serializable;

public class CaptchaConfigInfo implements Serializable {

    public String token;
    public String authenticate;

    public String getAuthenticate() {
        return authenticate;
    }

    public String getToken() {
        return token;
    }

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
