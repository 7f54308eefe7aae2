/*
 * Declares the Retrofit POST calls for score and withdrawal information, identity saving, an SMS
 * code and a guild percentage. Each call wraps its request in BaseParam and returns LiveData of
 * BaseResponse.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.AuthSaveWithdrawParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.param.WithdrawInfoParam;
import os.imlive.yoyo.data.http.param.WithdrawRecordParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.FamilyPercentInfo;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.ScoreInfo;
import os.imlive.yoyo.data.model.WithdrawCashInfo;
import os.imlive.yoyo.data.model.WithdrawIncomeInfo;

public interface WithdrawService {

    @POST("/withdraw/getScoreInfos")
    LiveData<BaseResponse<ScoreInfo>> fetchScoreInfo(@Body BaseParam baseParam);

    /**
     * Shares the WithdrawRecordParam and WithdrawIncomeInfo types with fetchWithdrawRecordList,
     * and only the path differs.
     */
    @POST("/withdraw/income/list")
    LiveData<BaseResponse<WithdrawIncomeInfo>> fetchWithdrawIncomeList(@Body BaseParam<WithdrawRecordParam> baseParam);

    @POST("/withdraw/record/list")
    LiveData<BaseResponse<WithdrawIncomeInfo>> fetchWithdrawRecordList(@Body BaseParam<WithdrawRecordParam> baseParam);

    @POST("/withdraw/getWithdrawInfos")
    LiveData<BaseResponse<WithdrawCashInfo>> fetchWithdrawCashInfo(@Body BaseParam<WithdrawInfoParam> baseParam);

    /**
     * Reads only the raw response envelope, so success has to be judged from BaseResponse itself.
     */
    @POST("/withdraw/saveIdentityInfos")
    LiveData<BaseResponse> saveIdentityInfo(@Body BaseParam<AuthSaveWithdrawParam> baseParam);

    /**
     * Posts to /tour/sms, a different path from UserService.sms, although both reply with SMSCode.
     */
    @POST("/tour/sms")
    LiveData<BaseResponse<SMSCode>> sms(@Body BaseParam<SMSParam> baseParam);

    /**
     * Sits under /guild and sends a raw BaseParam with no typed payload.
     */
    @POST("/guild/percent")
    LiveData<BaseResponse<FamilyPercentInfo>> percent(@Body BaseParam baseParam);
}
