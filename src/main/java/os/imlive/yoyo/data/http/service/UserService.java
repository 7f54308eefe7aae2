/*
 * Declares the Retrofit POST calls for profile, phone number, location, privacy, live statistics,
 * level, account, exchange, headwear props and home advertisements. Each call wraps its request in
 * BaseParam and delivers a BaseResponse through LiveData. Methods that return a raw BaseResponse
 * give callers only the envelope, with no typed data. Nothing here holds state or enforces call
 * order.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.CheckSMSParam;
import os.imlive.yoyo.data.http.param.ExchangeListParam;
import os.imlive.yoyo.data.http.param.ExchangeParam;
import os.imlive.yoyo.data.http.param.ExchangeRecordParam;
import os.imlive.yoyo.data.http.param.LiveTimeIncomeParam;
import os.imlive.yoyo.data.http.param.ModifyUserInfoParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.param.UpdateLocationParam;
import os.imlive.yoyo.data.http.param.UpdateMyPropsParam;
import os.imlive.yoyo.data.http.param.UpdatePrivacyParam;
import os.imlive.yoyo.data.http.param.UserInfoParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.ExchangeInfo;
import os.imlive.yoyo.data.model.ExchangeRecordInfo;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveIncome;
import os.imlive.yoyo.data.model.LiveTime;
import os.imlive.yoyo.data.model.PropsListInfo;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserLevelDetailInfo;

public interface UserService {

    @POST("/user/get")
    LiveData<BaseResponse<UserInfo>> fetchUserInfo(@Body BaseParam<UserInfoParam> baseParam);

    /**
     * Returns the same UserInfo model as fetchUserInfo, so the reply to a change has the same
     * shape as a fetch.
     */
    @POST("/user/set")
    LiveData<BaseResponse<UserInfo>> modifyUserInfo(@Body BaseParam<ModifyUserInfoParam> baseParam);

    /**
     * Replies with an SMSCode. The path sits under /user/updateNumber, the prefix that
     * updateNumber posts to with a CheckSMSParam.
     */
    @POST("/user/updateNumber/sendSms")
    LiveData<BaseResponse<SMSCode>> sms(@Body BaseParam<SMSParam> baseParam);

    @POST("/user/updateNumber")
    LiveData<BaseResponse> updateNumber(@Body BaseParam<CheckSMSParam> baseParam);

    @POST("/user/set/location")
    LiveData<BaseResponse> updateLocation(@Body BaseParam<UpdateLocationParam> baseParam);

    @POST("/user/set/privacy")
    LiveData<BaseResponse> updatePrivacy(@Body BaseParam<UpdatePrivacyParam> baseParam);

    /**
     * Uses the same LiveTimeIncomeParam as fetchLiveTimeRecord, and only the path and the reply
     * model differ.
     */
    @POST("/user/live/income")
    LiveData<BaseResponse<LiveIncome>> fetchLiveIncomeRecord(@Body BaseParam<LiveTimeIncomeParam> baseParam);

    @POST("/user/live/time")
    LiveData<BaseResponse<LiveTime>> fetchLiveTimeRecord(@Body BaseParam<LiveTimeIncomeParam> baseParam);

    @POST("/user/level/list")
    LiveData<BaseResponse<UserLevelDetailInfo>> fetchLevelInfo(@Body BaseParam baseParam);

    /**
     * Sends a raw BaseParam with no typed payload and reads the reply as Account.
     */
    @POST("/user/account")
    LiveData<BaseResponse<Account>> getUserAccount(@Body BaseParam param);

    @POST("/user/exchange/list")
    LiveData<BaseResponse<ExchangeInfo>> fetchExchangeList(@Body BaseParam<ExchangeListParam> baseParam);

    /**
     * Returns an Account, the same model as getUserAccount, rather than an exchange-specific
     * result.
     */
    @POST("/user/exchange")
    LiveData<BaseResponse<Account>> exchange(@Body BaseParam<ExchangeParam> baseParam);

    @POST("/user/exchange/record/list")
    LiveData<BaseResponse<ExchangeRecordInfo>> fetchExchangeRecordList(@Body BaseParam<ExchangeRecordParam> baseParam);

    /**
     * Posts under the /headwearRecord prefix, which getPropsList shares, and reads only the raw
     * response envelope.
     */
    @POST("/headwearRecord/update")
    LiveData<BaseResponse> UpdateHeadProps(@Body BaseParam<UpdateMyPropsParam> baseParam);

    @POST("/headwearRecord/list")
    LiveData<BaseResponse<List<PropsListInfo>>> getPropsList(@Body BaseParam param);

    /**
     * Shares the /pm prefix used by NearbyUserService and reads the reply as a List of
     * LiveAdvertisementInfo.
     */
    @POST("/pm/indexAdvertisement")
    LiveData<BaseResponse<List<LiveAdvertisementInfo>>> indexAdvertisement(@Body BaseParam param);
}
