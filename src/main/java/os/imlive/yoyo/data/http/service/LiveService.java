/*
 * Declares the live-room POST calls. They cover audience and admin lists, starting, checking and
 * ending a broadcast, entering and leaving rooms, daily tasks and rewards, sharing, room
 * resources, global banners and barrage, and charm and beauty lists. Each takes a BaseParam JSON
 * body and returns LiveData of a BaseResponse. Calls whose reply has no useful payload use the raw
 * BaseResponse, so only its code, message and info object matter. liveOn, liveOff and both entry
 * calls return LiveEntryData, so one model covers starting, ending and joining a room. Callers
 * observe the LiveData and test succeed() before reading data.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CommonUrlParam;
import os.imlive.yoyo.data.http.param.EntryBlackLiveParam;
import os.imlive.yoyo.data.http.param.EntryLiveParam;
import os.imlive.yoyo.data.http.param.ExitLiveParam;
import os.imlive.yoyo.data.http.param.FamilyMembersParam;
import os.imlive.yoyo.data.http.param.LiveOffParam;
import os.imlive.yoyo.data.http.param.LiveOnParam;
import os.imlive.yoyo.data.http.param.LivePageParam;
import os.imlive.yoyo.data.http.param.LiveResourceParam;
import os.imlive.yoyo.data.http.param.PlumFlowerRankParam;
import os.imlive.yoyo.data.http.param.SendBarrageParam;
import os.imlive.yoyo.data.http.param.ShareSuccessParam;
import os.imlive.yoyo.data.http.param.TaskParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.im.payload.chat.ChatSayHelloText;
import os.imlive.yoyo.data.model.BeautyListInfo;
import os.imlive.yoyo.data.model.CommonInfo;
import os.imlive.yoyo.data.model.DayTaskInfo;
import os.imlive.yoyo.data.model.FamilyMembersModel;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveAudienceUser;
import os.imlive.yoyo.data.model.LiveEntryData;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.LiveResourceInfo;
import os.imlive.yoyo.data.model.PlumFlowerRankModel;
import os.imlive.yoyo.data.model.UserRelation;

/**
 * entryBlackLive and entryLive share the /live/entry path and differ only in body type, so the
 * server tells the two room kinds apart by the fields sent. like and exitLive both take
 * ExitLiveParam, which per their doc comments carries only the room id. prepare, fetchTaskList,
 * liveAdvertisement and listBeauty send a BaseParam with no typed payload. fetchAudiences and
 * fetchAdmins both page through LivePageParam but return different models, LiveAudienceUser and
 * UserRelation. getTrueLoveUrl sends a CommonUrlParam whose seq, per its doc comment, picks which
 * content link comes back in CommonInfo.
 */
public interface LiveService {
    /**
     * 获取在线用户列表
     * 接口-getLiveUsers
     *
     * @param baseParam lId: 直播间id body
     */
    @POST("/live/audiences")
    LiveData<BaseResponse<List<LiveAudienceUser>>> fetchAudiences(@Body BaseParam<LivePageParam> baseParam);

    /**
     * 获取管理员列表
     * 接口-getLiveUserAdministers
     *
     * @param baseParam lId: 直播间id body
     */
    @POST("/live/administers")
    LiveData<BaseResponse<List<UserRelation>>> fetchAdmins(@Body BaseParam<LivePageParam> baseParam);

    /**
     * 开播
     * 接口 liveOn
     *
     * @param baseParam type: 房间模式 0-正常模式 1-贵族模式 4-幸运房 5-家族房 6-风尚房 9-小班模式 body
     *                  latitude: 地理位置纬度
     *                  longitude: 地理位置经度
     *                  city: 地理位置所在城市名称  body
     */
    @POST("/live/on")
    LiveData<BaseResponse<LiveEntryData>> liveOn(@Body BaseParam<LiveOnParam> baseParam);

    /**
     * 后台检查是否有未下播的直播间
     */
    @POST("/live/prepare")
    LiveData<BaseResponse<LivePrepare>> prepare(@Body BaseParam baseParam);

    /**
     * 下播
     * 接口 liveOff
     *
     * @param baseParam lId 直播间id body
     */
    @POST("/live/off")
    LiveData<BaseResponse<LiveEntryData>> liveOff(@Body BaseParam<LiveOffParam> baseParam);

    /**
     * 设置喜欢直播间
     *
     * @param baseParam lId：直播间id body
     */
    @POST("/live/like")
    LiveData<BaseResponse> like(@Body BaseParam<ExitLiveParam> baseParam);

    /**
     * 离开直播间
     * 接口 leave
     *
     * @param baseParam lId：直播间id body
     */
    @POST("/live/exit")
    LiveData<BaseResponse> exitLive(@Body BaseParam<ExitLiveParam> baseParam);

    /**
     * 获取公会主播
     *
     * @param baseParam gid: 公会id currAnchorId: 当前主播id body
     */
    @POST("/live/guild/livingAnchors")
    LiveData<BaseResponse<FamilyMembersModel>> getFamilyMembers
    (@Body BaseParam<FamilyMembersParam> baseParam);

    /**
     * 获取任务列表
     * 接口 getMissionList
     */
    @POST("/live/assignment")
    LiveData<BaseResponse<List<DayTaskInfo>>> fetchTaskList(@Body BaseParam baseParam);

    /**
     * 获取任务奖励
     * 接口 receiveMission
     */
    @POST("/live/assignment/reward")
    LiveData<BaseResponse> getTaskReward(@Body BaseParam<TaskParam> baseParam);


    /**
     * 获取红包直播间
     */
    @POST("/m/getRedEnvelopeLiveRoom ")
    LiveData<BaseResponse<ChatSayHelloText>> getRedEnvelopeLiveRoom(@Body BaseParam<AnchorParam> baseParam);

    /*
     * 分享成功
     * */
    @POST("/live/share")
    LiveData<BaseResponse> shareSuccess(@Body BaseParam<ShareSuccessParam> baseParam);

    /**
     * 获取窗口信息
     * 接口-getLiveWindow
     */
    @POST("/live/liveresource/list")
    LiveData<BaseResponse<List<LiveResourceInfo>>> getLiveResourceList(@Body BaseParam<LiveResourceParam> baseParam);

    /**
     * 获取内容
     * 接口-getContent
     *
     * @param baseParam seq 1-游戏玩法 2-活动规则 body
     */
    @POST("/live/get/h5/url")
    LiveData<BaseResponse<CommonInfo>> getTrueLoveUrl(@Body BaseParam<CommonUrlParam> baseParam);

    /**
     * Sends only an AnchorParam and returns a raw BaseResponse, so any data arrives untyped and
     * the caller reads the answer from the code, message or info object.
     */
    @POST("/live/isPk")
    LiveData<BaseResponse> isPk(@Body BaseParam<AnchorParam> baseParam);

    // 进房问候
    @POST("/live/liveGreet")
    LiveData<BaseResponse> liveGreet(@Body BaseParam<AnchorParam> baseParam);

    /**
     * 进入直播间 真爱播
     */
    @POST("/live/entry")
    LiveData<BaseResponse<LiveEntryData>> entryBlackLive(@Body BaseParam<EntryBlackLiveParam> baseParam);

    /**
     * 进入直播间 普通播
     */
    @POST("/live/entry")
    LiveData<BaseResponse<LiveEntryData>> entryLive(@Body BaseParam<EntryLiveParam> baseParam);

    /**
     * 获取全局广播
     */
    @POST("/live/liveAdvertisement")
    LiveData<BaseResponse<List<LiveAdvertisementInfo>>> liveAdvertisement(@Body BaseParam baseParam);

    /**
     * 发送全局弹幕
     */
    @POST("/live/chat/world")
    LiveData<BaseResponse> sendGlobalBarrage(@Body BaseParam<SendBarrageParam> baseParam);

    /**
     * 获取魅力榜
     * 接口-getBeauty
     */
    @POST("/beauty/getBeauty")
    LiveData<BaseResponse<PlumFlowerRankModel>> getPlumFlowerRank(@Body BaseParam<PlumFlowerRankParam> baseParam);

    // 美化列表
    @POST("/charge/activity/listBeauty")
    LiveData<BaseResponse<List<BeautyListInfo>>> listBeauty(@Body BaseParam baseParam);
}
