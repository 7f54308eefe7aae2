/*
 * Declares the Retrofit POST calls for follow, block, relation lists and relation counts. Each
 * call wraps its request in BaseParam and is observed as LiveData of BaseResponse. The list calls
 * return List<LiveUser> pages driven by a page param.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.ContactPageParam;
import os.imlive.yoyo.data.http.param.LiveFollowParam;
import os.imlive.yoyo.data.http.param.MultiFollowParam;
import os.imlive.yoyo.data.http.param.OnoffParam;
import os.imlive.yoyo.data.http.param.PageParam;
import os.imlive.yoyo.data.http.param.UserInfoParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.LiveUser;
import os.imlive.yoyo.data.model.RelationCount;
import os.imlive.yoyo.data.model.UserChatInfo;

public interface RelationService {

    /**
     * followForLive posts to this same path with a LiveFollowParam body, so the server tells the
     * two apart only by the body contents.
     */
    @POST("/relation/follow")
    LiveData<BaseResponse> follow(@Body BaseParam<OnoffParam> baseParam);

    @POST("/relation/follow")
    LiveData<BaseResponse> followForLive(@Body BaseParam<LiveFollowParam> baseParam);

    @POST("/relation/follow/multi")
    LiveData<BaseResponse> multiFollow(@Body BaseParam<MultiFollowParam> baseParam);

    @POST("/relation/black")
    LiveData<BaseResponse> black(@Body BaseParam<OnoffParam> baseParam);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths here resolve from the host root. The two forms reach the same place
     * only when the base URL has no path. The same holds for the three calls that follow.
     */
    @POST("relation/list/fans")
    LiveData<BaseResponse<List<LiveUser>>> fetchFans(@Body BaseParam<ContactPageParam> baseParam);

    @POST("relation/list/black")
    LiveData<BaseResponse<List<LiveUser>>> fetchBlacklist(@Body BaseParam<PageParam> baseParam);

    @POST("relation/list/follow")
    LiveData<BaseResponse<List<LiveUser>>> fetchFollows(@Body BaseParam<ContactPageParam> baseParam);

    @POST("relation/get/user/in/chat")
    LiveData<BaseResponse<UserChatInfo>> fetchUserInChat(@Body BaseParam<UserInfoParam> baseParam);

    /**
     * Sends a raw BaseParam with no typed payload and reads the reply as RelationCount.
     */
    @POST("/relation/count")
    LiveData<BaseResponse<RelationCount>> count(@Body BaseParam baseParam);

    /**
     * This path lies outside the /relation prefix, and the reply is a generic CommonInfo.
     */
    @POST("/main/recommend/user/register/jump")
    LiveData<BaseResponse<CommonInfo>> registerJump(@Body BaseParam baseParam);
}
