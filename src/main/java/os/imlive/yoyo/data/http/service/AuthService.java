/*
 * Declares the identity-verification POST calls: sending an SMS code, saving identity details and
 * fetching them back. Each takes a BaseParam JSON body and returns LiveData of a BaseResponse.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.AuthSaveParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.IdentityInfo;
import os.imlive.yoyo.data.model.SMSCode;

/**
 * saveIdentityInfo returns a raw BaseResponse, so any data arrives untyped and callers rely on its
 * code and message. fetchIdentityInfo sends a BaseParam with no typed payload.
 */
public interface AuthService {
    /**
     * 短信验证码
     *
     * @param baseParam tMobile：手机号  body
     */
    @POST("/auth/sendVerificationCode")
    LiveData<BaseResponse<SMSCode>> sms(@Body BaseParam<SMSParam> baseParam);

    /**
     * 保存认证信息
     *
     * @param baseParam idCardName 身份证name
     *                  idCardNumber 身份证号
     *                  idCardImgp 人像图路径
     *                  idCardImgf 国徽面路径
     *                  zmCerId 芝麻认证id
     *                  authType 认证类型：1芝麻信用  body
     */
    @POST("/auth/saveAuthInfos")
    LiveData<BaseResponse> saveIdentityInfo(@Body BaseParam<AuthSaveParam> baseParam);

    /**
     * 获取用户身份认证信息
     */
    @POST("/auth/getAuthInfos")
    LiveData<BaseResponse<IdentityInfo>> fetchIdentityInfo(@Body BaseParam baseParam);
}
