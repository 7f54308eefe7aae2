/*
 * Declares GET calls that send only query parameters on relative paths, so the host comes from the
 * Retrofit base URL. Both return the raw body as a String LiveData for the caller to parse.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthGetService {
    @GET("me")
    LiveData<String> getQqInfo(@Query("access_token") String accessToken,
                               @Query("unionid") String unionId);


    @GET("sns/oauth2/access_token")
    LiveData<String> getWxInfo(@Query("appid") String appId,
                               @Query("secret") String secret,
                               @Query("code") String code,
                               @Query("grant_type") String grantType);

}
