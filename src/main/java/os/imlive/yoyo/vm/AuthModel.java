/*
 * Relays authentication calls to AuthService without holding any state: the arguments become a
 * parameter object inside a BaseParam, and the caller observes the returned LiveData.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AuthSaveParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.AuthService;
import os.imlive.yoyo.data.model.IdentityInfo;
import os.imlive.yoyo.data.model.SMSCode;

public class AuthModel extends ViewModel {


    public LiveData<BaseResponse<SMSCode>> sms(String phone, String type, String phoneCode) {
        SMSParam smsParam = new SMSParam(phone, type, phoneCode);
        return ServiceFactory.create(AuthService.class).sms(new BaseParam<>(smsParam));
    }

    /**
     * The response uses the raw BaseResponse type, so no typed body is read; the caller's
     * AuthSaveParam is wrapped as given.
     */
    public LiveData<BaseResponse> saveIdentityInfo(AuthSaveParam param) {
        return ServiceFactory.create(AuthService.class).saveIdentityInfo(new BaseParam<>(param));
    }

    /**
     * Sends an empty BaseParam, since this request carries no arguments of its own.
     */
    public LiveData<BaseResponse<IdentityInfo>> fetchIdentityInfo() {
        return ServiceFactory.create(AuthService.class).fetchIdentityInfo(new BaseParam<>());
    }

}
