/*
 * Declares the account POST calls. They cover SMS code requests, random avatar and nickname,
 * customer-service info, registration, and login by SMS, WeChat, QQ and one-click phone
 * verification. Registration and every login route return LoginData inside a BaseResponse, so a
 * caller can handle all of them with one success path and let the response code tell success from
 * each failure. Each call takes a BaseParam JSON body whose payload type matches the route, and
 * returns LiveData that the caller observes.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CheckLoginParam;
import os.imlive.yoyo.data.http.param.QqLoginParam;
import os.imlive.yoyo.data.http.param.QuickLoginParam;
import os.imlive.yoyo.data.http.param.RandomNickNameParam;
import os.imlive.yoyo.data.http.param.RegisterParam;
import os.imlive.yoyo.data.http.param.SMSLoginParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.param.WxLoginParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.CustomerInfo;
import os.imlive.yoyo.data.model.LoginData;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.UserSetInfo;

/**
 * randomHead and randomNickName share RandomNickNameParam and the UserSetInfo result, so one body
 * keyed on sex serves both lookups. checkLogin and customer differ in result: checkLogin returns a
 * raw BaseResponse, so only its code and message carry the answer. sms here posts to /tour/sms, a
 * different route from AuthService.sms at /auth/sendVerificationCode, though both take SMSParam
 * and return SMSCode. quickLogin is the one-click route and needs the token, userId, sign and
 * device fields its doc comment lists.
 */
public interface LoginService {
    /**
     * 返回看播接口
     * backToLive
     *
     * @param baseParam uid,
     */
    @POST("/tour/check")
    LiveData<BaseResponse> checkLogin(@Body BaseParam<CheckLoginParam> baseParam);

    /**
     * 发送短信
     * requestSMS
     *
     * @param baseParam tMobile（手机号）,type(1=注册，2=登录，3=找回密码),
     */
    @POST("/tour/sms")
    LiveData<BaseResponse<SMSCode>> sms(@Body BaseParam<SMSParam> baseParam);

    /**
     * 随机取头像
     * getRandHead
     *
     * @param baseParam sex（性别）,
     */
    @POST("/tour/random/head")
    LiveData<BaseResponse<UserSetInfo>> randomHead(@Body BaseParam<RandomNickNameParam> baseParam);

    /**
     * 客服信息
     */
    @POST("/misc/customer")
    LiveData<BaseResponse<CustomerInfo>> customer(@Body BaseParam baseParam);

    /**
     * 随机取昵称
     * getRandNickName
     *
     * @param baseParam sex（性别）,
     */
    @POST("/tour/random/nickName")
    LiveData<BaseResponse<UserSetInfo>> randomNickName(@Body BaseParam<RandomNickNameParam> baseParam);


    /**
     * 注册
     * ryegster
     *
     * @param baseParam tMobile（手机号）,sex（性别）,tNickName（昵称）,tHead（头像）,
     *                  code（验证码）,sharedPromoterId（推广用户id）,imei（设备号）,isEmulator（设备类型0=真机,邀请人id1=模拟器）,marketChannel（下载渠道）,inviteCode（邀请码）
     */
    @POST("/tour/register")
    LiveData<BaseResponse<LoginData>> register(@Body BaseParam<RegisterParam> baseParam);

    /**
     * 登录  短信
     * login
     *
     * @param baseParam tMobile（手机号）,code（短信验证码）,
     *                  imei（设备号）,marketChannel（下载渠道）,
     *                  isEmulator（是否为模拟器 0=真机, 1=模拟器）,psd（短信登录传空）
     */
    @POST("/tour/login/smscode")
    LiveData<BaseResponse<LoginData>> smsLogin(@Body BaseParam<SMSLoginParam> baseParam);

    /**
     * 微信登录
     * weChat
     *
     * @param baseParam wechatId（微信openid）,imei(设备id),sourceChannel(渠道),isEmulator(是否为模拟器0=真机,1=模拟器）,
     *                  tHead（头像）,tNickName（昵称）,unionId（微信用）,inviteCode（邀请码）
     */
    @POST("/tour/login/wx")
    LiveData<BaseResponse<LoginData>> wxLogin(@Body BaseParam<WxLoginParam> baseParam);

    /**
     * qq登录
     * qqLogin
     *
     * @param baseParam unionId(Q),qqOpenId(登录用),qqUserName(昵称),qqUserHead(头像),inviteCode（邀请码）
     */
    @POST("/tour/login/qq")
    LiveData<BaseResponse<LoginData>> qqLogin(@Body BaseParam<QqLoginParam> baseParam);

    /**
     * 一键登录
     * oneClickLogin
     *
     * @param baseParam cenmsisd(热点流量登录获取到的手机号),token,
     *                  userId 手机唯一标识
     *                  sign 手机唯一标识加密字符串
     *                  device 设备id
     */
    @POST("/tour/click/login")
    LiveData<BaseResponse<LoginData>> quickLogin(@Body BaseParam<QuickLoginParam> baseParam);
}
