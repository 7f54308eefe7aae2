/*
 * Gathers withdrawal requests from WithdrawService: cash info, identity saving, record and income
 * lists, and score and percent lookups. An SMS code request goes to AuthService instead. Each
 * method wraps its param in a BaseParam and returns the service's LiveData; the class holds no
 * state.
 */
package os.imlive.yoyo.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AuthSaveWithdrawParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.SMSParam;
import os.imlive.yoyo.data.http.param.WithdrawInfoParam;
import os.imlive.yoyo.data.http.param.WithdrawRecordParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.service.AuthService;
import os.imlive.yoyo.data.http.service.WithdrawService;
import os.imlive.yoyo.data.model.FamilyPercentInfo;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.ScoreInfo;
import os.imlive.yoyo.data.model.WithdrawCashInfo;
import os.imlive.yoyo.data.model.WithdrawIncomeInfo;

public class WithdrawModel extends ViewModel {

    public LiveData<BaseResponse<WithdrawCashInfo>> fetchWithdrawCashInfo(String type) {
        WithdrawInfoParam pramInfo = new WithdrawInfoParam(type);
        return ServiceFactory.create(WithdrawService.class).fetchWithdrawCashInfo(new BaseParam<>(pramInfo));
    }

    /**
     * The caller builds the AuthSaveWithdrawParam in full; this method only wraps it.
     */
    public LiveData<BaseResponse> saveIdentityInfo(AuthSaveWithdrawParam param) {
        return ServiceFactory.create(WithdrawService.class).saveIdentityInfo(new BaseParam<>(param));
    }

    /**
     * The record and income lists build an identical WithdrawRecordParam from curPage, pageSize
     * and withdrawCashKey, in that order; only the service method differs.
     */
    public LiveData<BaseResponse<WithdrawIncomeInfo>> fetchWithdrawRecordList(int curPage, int pageSize, String withdrawCashKey) {
        WithdrawRecordParam withdrawRecordParam = new WithdrawRecordParam(curPage, pageSize, withdrawCashKey);
        return ServiceFactory.create(WithdrawService.class).fetchWithdrawRecordList(new BaseParam<>(withdrawRecordParam));
    }

    public LiveData<BaseResponse<WithdrawIncomeInfo>> fetchWithdrawIncomeList(int curPage, int pageSize, String withdrawCashKey) {
        WithdrawRecordParam withdrawRecordParam = new WithdrawRecordParam(curPage, pageSize, withdrawCashKey);
        return ServiceFactory.create(WithdrawService.class).fetchWithdrawIncomeList(new BaseParam<>(withdrawRecordParam));
    }

    /**
     * fetchScoreInfo and percent send a BaseParam with no payload.
     */
    public LiveData<BaseResponse<ScoreInfo>> fetchScoreInfo() {
        return ServiceFactory.create(WithdrawService.class).fetchScoreInfo(new BaseParam<>());
    }

    public LiveData<BaseResponse<FamilyPercentInfo>> percent() {
        return ServiceFactory.create(WithdrawService.class).percent(new BaseParam<>());
    }

    public LiveData<BaseResponse<SMSCode>> sms(String country_code, String mobile) {
        // No type is taken from the caller: an empty string is passed as the third SMSParam value.
        // The request uses AuthService rather than WithdrawService.
        SMSParam smsParam = new SMSParam(country_code, mobile, "");
        return ServiceFactory.create(AuthService.class).sms(new BaseParam<>(smsParam));
    }


}
