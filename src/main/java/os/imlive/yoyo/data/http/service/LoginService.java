package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import o.s.a_2;
import o.s.l_2;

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
 * Login and registration endpoints under /tour; the login calls return LoginData on success.
 */
public interface LoginService {
    /**
     * 返回看播接口
     * backToLive
     *
     * @param baseParam uid,
     */
    @l_2("/tour/check")
    LiveData<BaseResponse> checkLogin(@a_2 BaseParam<CheckLoginParam> baseParam);

    /**
     * 发送短信
     * requestSMS
     *
     * @param baseParam tMobile（手机号）,type(1=注册，2=登录，3=找回密码),
     */
    @l_2("/tour/sms")
    LiveData<BaseResponse<SMSCode>> sms(@a_2 BaseParam<SMSParam> baseParam);

    /**
     * 随机取头像
     * getRandHead
     *
     * @param baseParam sex（性别）,
     */
    @l_2("/tour/random/head")
    LiveData<BaseResponse<UserSetInfo>> randomHead(@a_2 BaseParam<RandomNickNameParam> baseParam);

    /**
     * 客服信息
     */
    @l_2("/misc/customer")
    LiveData<BaseResponse<CustomerInfo>> customer(@a_2 BaseParam baseParam);

    /**
     * 随机取昵称
     * getRandNickName
     *
     * @param baseParam sex（性别）,
     */
    @l_2("/tour/random/nickName")
    LiveData<BaseResponse<UserSetInfo>> randomNickName(@a_2 BaseParam<RandomNickNameParam> baseParam);


    /**
     * 注册
     * ryegster
     *
     * @param baseParam tMobile（手机号）,sex（性别）,tNickName（昵称）,tHead（头像）,
     *                  code（验证码）,sharedPromoterId（推广用户id）,imei（设备号）,isEmulator（设备类型0=真机,邀请人id1=模拟器）,marketChannel（下载渠道）,inviteCode（邀请码）
     */
    @l_2("/tour/register")
    LiveData<BaseResponse<LoginData>> register(@a_2 BaseParam<RegisterParam> baseParam);

    /**
     * 登录  短信
     * login
     *
     * @param baseParam tMobile（手机号）,code（短信验证码）,
     *                  imei（设备号）,marketChannel（下载渠道）,
     *                  isEmulator（是否为模拟器 0=真机, 1=模拟器）,psd（短信登录传空）
     */
    @l_2("/tour/login/smscode")
    LiveData<BaseResponse<LoginData>> smsLogin(@a_2 BaseParam<SMSLoginParam> baseParam);

    /**
     * 微信登录
     * weChat
     *
     * @param baseParam wechatId（微信openid）,imei(设备id),sourceChannel(渠道),isEmulator(是否为模拟器0=真机,1=模拟器）,
     *                  tHead（头像）,tNickName（昵称）,unionId（微信用）,inviteCode（邀请码）
     */
    @l_2("/tour/login/wx")
    LiveData<BaseResponse<LoginData>> wxLogin(@a_2 BaseParam<WxLoginParam> baseParam);

    /**
     * qq登录
     * qqLogin
     *
     * @param baseParam unionId(Q),qqOpenId(登录用),qqUserName(昵称),qqUserHead(头像),inviteCode（邀请码）
     */
    @l_2("/tour/login/qq")
    LiveData<BaseResponse<LoginData>> qqLogin(@a_2 BaseParam<QqLoginParam> baseParam);

    /**
     * 一键登录
     * oneClickLogin
     *
     * @param baseParam cenmsisd(热点流量登录获取到的手机号),token,
     *                  userId 手机唯一标识
     *                  sign 手机唯一标识加密字符串
     *                  device 设备id
     */
    @l_2("/tour/click/login")
    LiveData<BaseResponse<LoginData>> quickLogin(@a_2 BaseParam<QuickLoginParam> baseParam);
}
