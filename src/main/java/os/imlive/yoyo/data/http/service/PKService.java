/*
 * Maps the PK server calls to Retrofit POST methods: each sends a BaseParam envelope, serialized
 * by the converter Retrofit is built with, and gets back a BaseResponse. All methods except
 * pkTouch return LiveData and need a LiveData call adapter. pkTouch returns an RxJava Observable
 * and needs an RxJava call adapter too. The interface holds no state and enforces no order between
 * calls.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.PKContributionListParam;
import os.imlive.yoyo.data.http.param.PKHistroyListParam;
import os.imlive.yoyo.data.http.param.PKIdParam;
import os.imlive.yoyo.data.http.param.PKInviteInfoParam;
import os.imlive.yoyo.data.http.param.PKInviteListParam;
import os.imlive.yoyo.data.http.param.PKInviteParam;
import os.imlive.yoyo.data.http.param.PKLidParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.PKAgoraInfo;
import os.imlive.yoyo.data.model.PKAnchorsInfo;
import os.imlive.yoyo.data.model.PKContributionList;
import os.imlive.yoyo.data.model.PKHistroyList;
import os.imlive.yoyo.data.model.PKInvite;
import os.imlive.yoyo.data.model.PKInviteInfo;
import os.imlive.yoyo.data.model.PKInviteList;
import os.imlive.yoyo.data.model.PKSystemMatchInfo;

public interface PKService {
    /**
     * The reply is a raw BaseResponse, so callers get only the response envelope with no typed
     * payload.
     */
    @POST("/live/pk/agoraCdn/add")
    LiveData<BaseResponse> agoraCDNAdd(@Body BaseParam<PKIdParam> baseParam);

    /**
     * The body is a raw BaseParam, so unlike agoraCDNAdd no payload type is declared for this
     * request.
     */
    @POST("/live/pk/agoraCdn/delete")
    LiveData<BaseResponse> agoraCDNDelete(@Body BaseParam baseParam);

    @POST("/live/pk/get")
    LiveData<BaseResponse<PKAnchorsInfo>> fetchPKAnchorsInfo(@Body BaseParam<PKInviteParam> baseParam);

    @POST("/live/pk/list/contribution/rank")
    LiveData<BaseResponse<PKContributionList>> fetchPKContributionList(@Body BaseParam<PKContributionListParam> baseParam);

    @POST("/live/pk/list/record")
    LiveData<BaseResponse<PKHistroyList>> fetchPKHistroyList(@Body BaseParam<PKHistroyListParam> baseParam);

    /**
     * The data type is a List, so the reply is read as a sequence of PKInviteList entries rather
     * than one object.
     */
    @POST("/live/pk/invite/list")
    LiveData<BaseResponse<List<PKInviteList>>> fetchPKInviteList(@Body BaseParam<PKInviteListParam> baseParam);

    @POST("/live/pk/invite/get")
    LiveData<BaseResponse<PKInviteInfo>> getPKUserInfo(@Body BaseParam<PKInviteInfoParam> baseParam);

    /**
     * Accepting returns PKAgoraInfo, the same model that fetchAgoraInfo returns at the end of this
     * interface.
     */
    @POST("/live/pk/invite/accept")
    LiveData<BaseResponse<PKAgoraInfo>> pkAccept(@Body BaseParam<PKInviteParam> baseParam);

    /**
     * Takes the same PKLidParam as pkQuit and pkTouch and also answers with a String payload.
     */
    @POST("/live/pk/giveup")
    LiveData<BaseResponse<String>> pkGiveup(@Body BaseParam<PKLidParam> baseParam);

    @POST("/live/pk/invite")
    LiveData<BaseResponse<PKInvite>> pkInvite(@Body BaseParam<PKInviteParam> baseParam);

    /**
     * The request payload is a bare String, not a param object, and the match result comes back as
     * PKSystemMatchInfo.
     */
    @POST("/live/pk/match")
    LiveData<BaseResponse<PKSystemMatchInfo>> pkMatch(@Body BaseParam<String> baseParam);

    /**
     * Mirrors pkMatch with a String payload, but the reply carries only a String.
     */
    @POST("/live/pk/match/cancel")
    LiveData<BaseResponse<String>> pkMatchCancel(@Body BaseParam<String> baseParam);

    @POST("/live/pk/quit")
    LiveData<BaseResponse<String>> pkQuit(@Body BaseParam<PKLidParam> baseParam);

    /**
     * Posts the same PKInviteParam as pkAccept, but the raw BaseResponse has no typed data.
     */
    @POST("/live/pk/invite/reject")
    LiveData<BaseResponse> pkReject(@Body BaseParam<PKInviteParam> baseParam);

    /**
     * Shares its path with pkTouchCheck; this variant returns Observable instead of LiveData,
     * so the two differ only in how the caller consumes the reply.
     */
    @POST("/live/pk/touch")
    Observable<BaseResponse<String>> pkTouch(@Body BaseParam<PKLidParam> baseParam);

    @POST("/live/pk/touch")
    LiveData<BaseResponse<String>> pkTouchCheck(@Body BaseParam<PKLidParam> baseParam);

    // PK连麦主播获取声网的频道
    @POST("/live/pk/get/agoraChannelToken")
    LiveData<BaseResponse<PKAgoraInfo>> fetchAgoraInfo(@Body BaseParam<PKInviteInfoParam> baseParam);
}
