/*
 * Declares one Retrofit POST endpoint that sends a NearbyUserParam wrapped in BaseParam and
 * delivers the NearbyUser reply inside a BaseResponse through LiveData, so Retrofit must have a
 * LiveData call adapter registered.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.NearbyUserParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.NearbyUser;

public interface NearbyUserService {

    @POST("/pm/nearbyUser")
    LiveData<BaseResponse<NearbyUser>> fetchNearbyUser(@Body BaseParam<NearbyUserParam> baseParam);

}
