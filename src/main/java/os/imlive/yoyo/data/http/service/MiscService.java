package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import o.s.a_2;
import o.s.l_2;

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
    @l_2("/version")
    LiveData<BaseResponse<VersionInfo>> fetchVersionInfo(@a_2 BaseParam baseParam);

    /**
     * 退出登录
     */
    @l_2("/logout")
    LiveData<BaseResponse> logout(@a_2 BaseParam baseParam);

    /**
     * 意见反馈上传
     *
     * @param baseParam title:意见反馈标题  content:意见反馈官方回复内容(管理后台上传用)  isAnchor:0-用户问题反馈  form:feedback--ipa  type:3-公会申请直播平台   userStateContent: 直播平台的状况   requestContent: 代理要求   userMobile: 手机号   contact: 联系方式   pics: 图片   version: 当前客户端版本号   deviceInfo:  IP地址，设备，系统   source:"0:android,1:iOS"   fileIds:上传多张图片时放上去的id集合  body
     */
    @l_2("/feedback")
    LiveData<BaseResponse> addFeedback(@a_2 BaseParam<FeedbackParam> baseParam);

    /**
     * 获取用户动画信息
     * 接口-getResources
     */
    @l_2("/res/webp")
    LiveData<BaseResponse<List<String>>> fetchWebpRes(@a_2 BaseParam baseParam);

    /**
     * ip获取国家信息
     * 接口-getCountryByIp
     */
    @l_2("/country")
    LiveData<BaseResponse<IpToCountry>> ipToCountry(@a_2 BaseParam baseParam);

    /**
     * 游客身份 获取设备id
     * 接口 createDeviceCode
     */
    @l_2("/tour/random/createDeviceCode")
    LiveData<BaseResponse<String>> createDeviceCode(@a_2 BaseParam baseParam);

    /**
     * 获取分享信息
     * getShareInfo
     *
     * @param baseParam showId: 显示码
     */
    @l_2("/share/getInfo")
    LiveData<BaseResponse<InviteShareLinkInfo>> getShareInfo(@a_2 BaseParam<GetShareInfoParam> baseParam);

    // 召回数据收集
    @l_2("/recall/recallEventCollect")
    LiveData<BaseResponse> recallEventCollect(@a_2 BaseParam<RecallEventCollectParam> baseParam);

    /**
     * Raw BaseResponse; only the code and message report the outcome.
     */
    @l_2("/report")
    LiveData<BaseResponse> report(@a_2 BaseParam<ReportParam> baseParam);

    /**
     * Sets youth mode on the server; success or failure is read from the response code.
     */
    @l_2("/youthMode/setMode")
    LiveData<BaseResponse> setYouthMode(@a_2 BaseParam<YouthModeParam> baseParam);
}
