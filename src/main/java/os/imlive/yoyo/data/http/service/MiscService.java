package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.FeedbackParam;
import os.imlive.yoyo.data.http.param.GetShareInfoParam;
import os.imlive.yoyo.data.http.param.RecallEventCollectParam;
import os.imlive.yoyo.data.http.param.ReportParam;
import os.imlive.yoyo.data.http.param.YouthModeParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.InviteShareLinkInfo;
import os.imlive.yoyo.data.model.IpToCountry;
import os.imlive.yoyo.data.model.VersionInfo;

/**
 * Version, logout, feedback and other general calls; most need only the common BaseParam.
 */
public interface MiscService {

    /**
     * 获取手机版本信息
     *
     * @param baseParam os: 操作系统 1-ios  2-Android   type: 安装包类型 1-正式版  2-内测版  3-企业版  version: 版本号
     */
    @POST("/version")
    LiveData<BaseResponse<VersionInfo>> fetchVersionInfo(@Body BaseParam baseParam);

    /**
     * 退出登录
     */
    @POST("/logout")
    LiveData<BaseResponse> logout(@Body BaseParam baseParam);

    /**
     * 意见反馈上传
     *
     * @param baseParam title:意见反馈标题  content:意见反馈官方回复内容(管理后台上传用)  isAnchor:0-用户问题反馈  form:feedback--ipa  type:3-公会申请直播平台   userStateContent: 直播平台的状况   requestContent: 代理要求   userMobile: 手机号   contact: 联系方式   pics: 图片   version: 当前客户端版本号   deviceInfo:  IP地址，设备，系统   source:"0:android,1:iOS"   fileIds:上传多张图片时放上去的id集合  body
     */
    @POST("/feedback")
    LiveData<BaseResponse> addFeedback(@Body BaseParam<FeedbackParam> baseParam);

    /**
     * 获取用户动画信息
     * 接口-getResources
     */
    @POST("/res/webp")
    LiveData<BaseResponse<List<String>>> fetchWebpRes(@Body BaseParam baseParam);

    /**
     * ip获取国家信息
     * 接口-getCountryByIp
     */
    @POST("/country")
    LiveData<BaseResponse<IpToCountry>> ipToCountry(@Body BaseParam baseParam);

    /**
     * 游客身份 获取设备id
     * 接口 createDeviceCode
     */
    @POST("/tour/random/createDeviceCode")
    LiveData<BaseResponse<String>> createDeviceCode(@Body BaseParam baseParam);

    /**
     * 获取分享信息
     * getShareInfo
     *
     * @param baseParam showId: 显示码
     */
    @POST("/share/getInfo")
    LiveData<BaseResponse<InviteShareLinkInfo>> getShareInfo(@Body BaseParam<GetShareInfoParam> baseParam);

    // 召回数据收集
    @POST("/recall/recallEventCollect")
    LiveData<BaseResponse> recallEventCollect(@Body BaseParam<RecallEventCollectParam> baseParam);

    /**
     * Raw BaseResponse; only the code and message report the outcome.
     */
    @POST("/report")
    LiveData<BaseResponse> report(@Body BaseParam<ReportParam> baseParam);

    /**
     * Sets youth mode on the server; success or failure is read from the response code.
     */
    @POST("/youthMode/setMode")
    LiveData<BaseResponse> setYouthMode(@Body BaseParam<YouthModeParam> baseParam);
}
