package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import o.s.a_2;
import o.s.l_2;

import os.imlive.yoyo.data.http.param.AuthSaveParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.IdentityInfo;
import os.imlive.yoyo.data.model.SMSCode;

/**
 * The verification-code call here posts to /auth, apart from LoginService.sms, which posts to
 * /tour.
 */
public interface AuthService {
    /**
     * 短信验证码
     *
     * @param baseParam tMobile：手机号  body
     */
    @l_2("/auth/sendVerificationCode")
    LiveData<BaseResponse<SMSCode>> sms(@a_2 BaseParam<SMSParam> baseParam);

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
    @l_2("/auth/saveAuthInfos")
    LiveData<BaseResponse> saveIdentityInfo(@a_2 BaseParam<AuthSaveParam> baseParam);

    /**
     * 获取用户身份认证信息
     */
    @l_2("/auth/getAuthInfos")
    LiveData<BaseResponse<IdentityInfo>> fetchIdentityInfo(@a_2 BaseParam baseParam);
}
