package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import o.s.e_2;
import o.s.q_2;

/**
 * Unlike the other services these calls return the raw body as a String and pass values as query
 * parameters, not a BaseParam body; the relative paths resolve against whatever base URL this
 * service is built with.
 */
public interface AuthGetService {
    @e_2("me")
    LiveData<String> getQqInfo(@q_2("access_token") String accessToken,
                               @q_2("unionid") String unionId);


    /**
     * Sends the app secret and the one-time authorization code together in the query string.
     */
    @e_2("sns/oauth2/access_token")
    LiveData<String> getWxInfo(@q_2("appid") String appId,
                               @q_2("secret") String secret,
                               @q_2("code") String code,
                               @q_2("grant_type") String grantType);

}
