package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.KickParam;
import os.imlive.yoyo.data.http.param.LiveUserInfoParam;
import os.imlive.yoyo.data.http.param.SetAdminParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveUserInfo;

/**
 * Room moderation; kick and setAdmin are room-manager actions, and the server decides if the
 * caller may do them.
 */
public interface LiveUserService {

    /**
     * 获取直播间用户信息
     * 接口-getUser
     *
     * @param baseParam uid：用户id
     *                  tuid：对方id
     *                  lid：直播间id  body
     */
    @POST("/live/user/get")
    LiveData<BaseResponse<LiveUserInfo>> fetchUserInfo(@Body BaseParam<LiveUserInfoParam> baseParam);

    /**
     * 踢出直播间（房管操作）
     * 接口-kickUser
     *
     * @param baseParam lId：直播间id
     *                  targetId：用户id  body
     */
    @POST("/live/user/kick")
    LiveData<BaseResponse> kick(@Body BaseParam<KickParam> baseParam);

    /**
     * 设置禁言
     * 接口-forbidLiveUser
     *
     * @param baseParam lId：直播间id
     *                  uid：用户id  body
     */
    @POST("/live/user/forbid")
    LiveData<BaseResponse> setForbid(@Body BaseParam<SetAdminParam> baseParam);

    /**
     * 设置/取消房间管理员（房管操作）
     * 接口-setAdmin
     *
     * @param baseParam lId：直播间id
     *                  targetId：用户id
     *                  toAdmin：true-设置管理员  false-取消管理员  body
     */
    @POST("/live/user/setadmin")
    LiveData<BaseResponse> setAdmin(@Body BaseParam<SetAdminParam> baseParam);

}
