/*
 * Declares the Retrofit POST calls for live-room red packets, invite-share red packets and daily
 * sign-in. Each call wraps its request in BaseParam and returns a LiveData of BaseResponse. The
 * paths fall under three prefixes: /lucky/redpack, /redpack and /sign. The interface keeps no
 * state between calls.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.EntryLiveParam;
import os.imlive.yoyo.data.http.param.ExitLiveParam;
import os.imlive.yoyo.data.http.param.LiveRedPacketParam;
import os.imlive.yoyo.data.http.param.ShareRedPacketParam;
import os.imlive.yoyo.data.http.param.UserParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.LiveRedPacketInfo;
import os.imlive.yoyo.data.model.LiveRedPacketResultInfo;
import os.imlive.yoyo.data.model.LuckyRedpackShareInfo;
import os.imlive.yoyo.data.model.SignListInfo;
import os.imlive.yoyo.data.model.UserRedPacketInfo;

public interface RedPacketService {

    @POST("/lucky/redpack/get")
    LiveData<BaseResponse<LiveRedPacketInfo>> get(@Body BaseParam<LiveRedPacketParam> baseParam);

    /**
     * Sends the same LiveRedPacketParam as get, but the reply is a LiveRedPacketResultInfo rather
     * than the packet description.
     */
    @POST("/lucky/redpack/grab")
    LiveData<BaseResponse<LiveRedPacketResultInfo>> grab(@Body BaseParam<LiveRedPacketParam> baseParam);

    /**
     * Takes an ExitLiveParam, yet returns the same LiveRedPacketInfo model as get.
     */
    @POST("/lucky/redpack/live")
    LiveData<BaseResponse<LiveRedPacketInfo>> live(@Body BaseParam<ExitLiveParam> baseParam);

    @POST("/redpack/invite/infos")
    LiveData<BaseResponse<LuckyRedpackShareInfo>> infos(@Body BaseParam<ShareRedPacketParam> baseParam);

    @POST("/redpack/isReceive")
    LiveData<BaseResponse<UserRedPacketInfo>> isReceive(@Body BaseParam<UserParam> baseParam);

    /**
     * Sends a raw BaseParam with no typed payload.
     */
    @POST("/sign/list")
    LiveData<BaseResponse<SignListInfo>> getSignList(@Body BaseParam baseParam);

    /**
     * Sends an EntryLiveParam. The reply type is the SignResultInfo class nested in SignListInfo,
     * not the full list model.
     */
    @POST("/sign/do")
    LiveData<BaseResponse<SignListInfo.SignResultInfo>> doSign(@Body BaseParam<EntryLiveParam> baseParam);
}
