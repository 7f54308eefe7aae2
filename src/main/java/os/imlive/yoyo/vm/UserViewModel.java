/*
 * Bundles the profile, account, exchange, props, location and phone-number requests of UserService
 * behind methods that return LiveData. Most methods build one param object, wrap it in a BaseParam
 * and return the service's LiveData without observing it; the class has no fields. modifyUserInfo
 * is the exception: it copies fields from a UserInfoEdit into a ModifyUserInfoParam and sets uid
 * and token on the BaseParam itself. It takes them from the UserRepo's stored user when the edit
 * lacks them.
 */
package os.imlive.yoyo.vm;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import os.imlive.yoyo.data.http.ServiceFactory;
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
import os.imlive.yoyo.data.http.service.UserService;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.ExchangeInfo;
import os.imlive.yoyo.data.model.ExchangeRecordInfo;
import os.imlive.yoyo.data.model.LiveAdvertisementInfo;
import os.imlive.yoyo.data.model.LiveIncome;
import os.imlive.yoyo.data.model.LiveTime;
import os.imlive.yoyo.data.model.PropsListInfo;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserInfoEdit;
import os.imlive.yoyo.data.model.UserLevelDetailInfo;
import os.imlive.yoyo.data.repository.UserRepo;

public class UserViewModel extends ViewModel {

    public LiveData<BaseResponse<UserInfo>> fetchUserInfo(long uid) {
        UserInfoParam userInfoParam = new UserInfoParam(uid);
        return ServiceFactory.create(UserService.class).fetchUserInfo(new BaseParam<>(userInfoParam));
    }

    /**
     * The editable fields are mapped one by one, so a field added to UserInfoEdit reaches the
     * request only if a matching setter call is added here.
     */
    public LiveData<BaseResponse<UserInfo>> modifyUserInfo(UserInfoEdit param) {
        ModifyUserInfoParam infoParam = new ModifyUserInfoParam();
        infoParam.setAvatar(param.getmAvatar());
        infoParam.setBio(param.getmBio());
        // path is fixed to "head" for every edit, whichever fields changed.
        infoParam.setPath("head");
        // A null birthday is skipped rather than copied, so the param keeps whatever birthday
        // ModifyUserInfoParam starts with.
        if(param.getmBirthday()!=null){
            infoParam.setBirthday(param.getmBirthday());
        }
        infoParam.setCountry(param.getmCountry());
        infoParam.setCovers(param.getmCovers());
        infoParam.setUsername(param.getmUsername());
        BaseParam<ModifyUserInfoParam> baseParam = new BaseParam<>(infoParam);

        UserRepo userRepo = new UserRepo();
        // The stored user is loaded on every call, but it is dereferenced only in the two else
        // branches below.
        User user = userRepo.load();

        // Fall back to the stored user's uid and token when the edit has none
        if (param.getUid() > 0) {
            // Example: an edit with uid 42 and a null token sends uid 42 with the stored user's
            // token. An edit with uid 0 and an empty token takes both values from the stored user,
            // since only uids above zero and non-empty tokens count.
            baseParam.setUid(param.getUid());
        } else {
            baseParam.setUid(user.getUid());
        }

        if (!TextUtils.isEmpty(param.getToken())) {
            baseParam.setToken(param.getToken());
        } else {
            baseParam.setToken(user.getToken());
        }
        return ServiceFactory.create(UserService.class).modifyUserInfo(baseParam);
    }

    /**
     * getPropsList
     *
     * @return type PropsListInfo
     */
    public LiveData<BaseResponse<List<PropsListInfo>>> getPropsList() {
        return ServiceFactory.create(UserService.class).getPropsList(new BaseParam<>());
    }

    /**
     * fetchLiveIncomeRecord
     *
     * @return type LiveIncome
     */
    public LiveData<BaseResponse<LiveIncome>> fetchLiveIncomeRecord(boolean isLoadMore) {
        // Only isLoadMore goes into LiveTimeIncomeParam, and no page number or cursor is passed
        // from here. fetchLiveTimeRecord builds the same param for its own endpoint.
        LiveTimeIncomeParam incomeParam = new LiveTimeIncomeParam(isLoadMore);
        return ServiceFactory.create(UserService.class).fetchLiveIncomeRecord(new BaseParam<>(incomeParam));
    }

    /**
     * fetchLiveTimeRecord
     *
     * @return type LiveTime
     */
    public LiveData<BaseResponse<LiveTime>> fetchLiveTimeRecord(boolean isLoadMore) {
        LiveTimeIncomeParam incomeParam = new LiveTimeIncomeParam(isLoadMore);
        return ServiceFactory.create(UserService.class).fetchLiveTimeRecord(new BaseParam<>(incomeParam));
    }

    /**
     * currency is the only value sent for the exchange list.
     */
    public LiveData<BaseResponse<ExchangeInfo>> fetchExchangeList(String currency) {
        ExchangeListParam exchangeListParam = new ExchangeListParam(currency);
        return ServiceFactory.create(UserService.class).fetchExchangeList(new BaseParam<>(exchangeListParam));
    }

    /**
     * 兑换
     *
     * @param pyl pyl
     * @return type
     */
    public LiveData<BaseResponse<Account>> exchange(String pyl) {
        ExchangeParam exchangeParam = new ExchangeParam(pyl);
        return ServiceFactory.create(UserService.class).exchange(new BaseParam<>(exchangeParam));
    }

    /**
     * fetchExchangeRecordList
     *
     * @param curPage type curPage
     * @param pageSize type pageSize
     * @param currency type
     * @return type ExchangeRecordInfo
     */
    public LiveData<BaseResponse<ExchangeRecordInfo>> fetchExchangeRecordList(int curPage, int pageSize, String currency) {
        // ExchangeRecordParam receives pageSize before curPage, the reverse of this method's
        // parameters; keep that order if either signature changes.
        ExchangeRecordParam exchangeRecordParam = new ExchangeRecordParam(pageSize, curPage, currency);
        return ServiceFactory.create(UserService.class).fetchExchangeRecordList(new BaseParam<>(exchangeRecordParam));
    }

    public LiveData<BaseResponse<Account>> fetchUserAccount() {
        return ServiceFactory.create(UserService.class).getUserAccount(new BaseParam<>());
    }

    public LiveData<BaseResponse<UserLevelDetailInfo>> fetchLevelInfo() {
        return ServiceFactory.create(UserService.class).fetchLevelInfo(new BaseParam<>());
    }

    /**
     * id and type go into UpdateMyPropsParam in that order, and the raw BaseResponse carries no
     * typed payload.
     */
    public LiveData<BaseResponse> UpdateHeadProps(long id, int type) {
        UpdateMyPropsParam exchangeRecordParam = new UpdateMyPropsParam(id, type);
        return ServiceFactory.create(UserService.class).UpdateHeadProps(new BaseParam<>(exchangeRecordParam));
    }

    public LiveData<BaseResponse<List<LiveAdvertisementInfo>>> indexAdvertisement() {
        return ServiceFactory.create(UserService.class).indexAdvertisement(new BaseParam<>());
    }

    /**
     * Latitude and longitude are boxed Doubles, so a caller can pass null through to
     * UpdateLocationParam.
     */
    public LiveData<BaseResponse> updateLocation(String location, Double latitude, Double longitude) {
        UpdateLocationParam locationParam = new UpdateLocationParam(location, latitude, longitude);
        return ServiceFactory.create(UserService.class).updateLocation(new BaseParam<>(locationParam));
    }

    /**
     * updateNumber and sms both take the caller's type string and go through UserService, while
     * WithdrawModel.sms uses AuthService.
     */
    public LiveData<BaseResponse> updateNumber(String code, String mobile, String type) {
        CheckSMSParam param = new CheckSMSParam(code, mobile, type);
        return ServiceFactory.create(UserService.class).updateNumber(new BaseParam<>(param));
    }

    public LiveData<BaseResponse<SMSCode>> sms(String country_code, String mobile, String type) {
        SMSParam smsParam = new SMSParam(country_code, mobile, type);
        return ServiceFactory.create(UserService.class).sms(new BaseParam<>(smsParam));
    }

    /**
     * The caller builds the UpdatePrivacyParam itself, and it is wrapped as is.
     */
    public LiveData<BaseResponse> updatePrivacy(UpdatePrivacyParam param) {
        return ServiceFactory.create(UserService.class).updatePrivacy(new BaseParam<>(param));
    }
}
