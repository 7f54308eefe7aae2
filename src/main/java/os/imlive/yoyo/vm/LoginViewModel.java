/*
 * Drives sign-in, registration and local sign-out. The login methods return nothing. Instead they
 * observe the service's LiveData with one of two observers. Each observer turns the server's code
 * into a LoginResponse and posts it to the single mLoginState stream that the UI reads through
 * getLoginState. On success, saveUser stores the token, the full user and the IM settings, and
 * that stored user is what isLogin later checks. The logout method here makes no network call: it
 * tears down local state, while the server-side logout is MiscViewModel.logout.
 */
package os.imlive.yoyo.vm;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.data.http.ServiceFactory;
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
import os.imlive.yoyo.data.http.response.LoginResponse;
import os.imlive.yoyo.data.http.service.LoginService;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.topic.TopicSubscriber;
import os.imlive.yoyo.data.model.CustomerInfo;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.IMSettings;
import os.imlive.yoyo.data.model.LoginData;
import os.imlive.yoyo.data.model.RegisterToken;
import os.imlive.yoyo.data.model.SMSCode;
import os.imlive.yoyo.data.model.ThirdPartRegisterInfo;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserFull;
import os.imlive.yoyo.data.model.UserSetInfo;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.repository.IMSettingsRepo;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.ui.base.BaseActivity;

public class LoginViewModel extends ViewModel {

    public BaseActivity mActivity;
    /**
     * One stream shared by every login path, so an observer sees the outcome of whichever request
     * finished last.
     */
    public MutableLiveData<LoginResponse> mLoginState = new MutableLiveData<>();


    // LoginResponse status: 1 success, 2 failure, 5 needs registration info, 6 one-click auth
    private Observer<BaseResponse<LoginData>> getLoginObserver() {
        // Used by quick, SMS, QQ and WeChat login and by the field-based register. Only this
        // observer handles the LACK_INFO state and the one-click-auth code.
        return response -> {
            String message = response.getMsg();
            switch (response.getCode()) {
                case S_OK: {
                    LoginData data = response.getData();
                    // A success response without data returns without posting anything, so
                    // observers of mLoginState get no update at all.
                    if (data == null) {
                        return;
                    }
                    // The request succeeded but the profile is incomplete. The registration info
                    // takes its token from getToken, not getRegisterToken as in the
                    // need-registration branch, and the raw data is passed along too.
                    if ("LACK_INFO".equals(data.getState())) {/*需要注册个人信息*/
                        ThirdPartRegisterInfo info = new ThirdPartRegisterInfo();
                        info.setRegisterToken(data.getToken());
                        info.setUsername(data.getUserName());
                        info.setAvatar(data.getAvatar());
                        info.setGender(data.getGender());
                        info.setState(data.getState());
                        mLoginState.postValue(new LoginResponse(5, info, data, message));
                    } else {
                        // The user is saved before status 1 is posted, so an observer that reads
                        // UserRepo on success finds the new user already stored.
                        saveUser(response);
                        mLoginState.postValue(new LoginResponse(1, message));
                    }
                    break;
                }
                case F_NEED_REG: {
                    //需要注册
                    LoginData data = response.getData();
                    ThirdPartRegisterInfo info = new ThirdPartRegisterInfo();
                    // This branch uses the separate registration token from the response, unlike
                    // the LACK_INFO path above.
                    info.setRegisterToken(data.getRegisterToken());
                    info.setUsername(data.getUserName());
                    info.setAvatar(data.getAvatar());
                    info.setGender(data.getGender());
                    mLoginState.postValue(new LoginResponse(5, info, message));
                    break;
                }
                case F_ONE_CLICK_AUTH: {
                    mLoginState.postValue(new LoginResponse(6, message));
                    break;
                }
                default: {
                    // Every other code, including any unlisted success variant, is reported as
                    // status 2 with the server's message.
                    mLoginState.postValue(new LoginResponse(2, message));
                    break;
                }
            }
        };
    }

    /**
     * Used only by register(owner, RegisterParam). It has no LACK_INFO or one-click branch, so
     * those codes fall into status 2. On S_OK with null data, saveUser stores nothing but status 1
     * is still posted.
     */
    private Observer<BaseResponse<LoginData>> getLoginObserverCode() {
        return response -> {
            String message = response.getMsg();
            switch (response.getCode()) {
                case S_OK: {
                    saveUser(response);
                    mLoginState.postValue(new LoginResponse(1, message));
                    break;
                }
                case F_NEED_REG: {
                    //需要注册
                    LoginData data = response.getData();
                    ThirdPartRegisterInfo info = new ThirdPartRegisterInfo();
                    info.setRegisterToken(data.getRegisterToken());
                    info.setUsername(data.getUserName());
                    info.setAvatar(data.getAvatar());
                    info.setGender(data.getGender());
                    mLoginState.postValue(new LoginResponse(5, info, message));
                    break;
                }
                default: {
                    mLoginState.postValue(new LoginResponse(2, message));
                    break;
                }
            }
        };
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Each call creates a new LiveData and attaches a new observer. The observer stays active
     * until the owner is destroyed, so results arrive only while the owner is at least started.
     */
    public void quickLogin(LifecycleOwner lifecycleOwner, String token, String appId, String securityPhone) {
        QuickLoginParam param = new QuickLoginParam(token, appId, securityPhone);
        BaseParam<QuickLoginParam> baseParam = new BaseParam<>(param);
        ServiceFactory.create(LoginService.class)
                .quickLogin(baseParam)
                .observe(lifecycleOwner, getLoginObserver());
    }

    /**
     * Unlike the login calls, this returns the LiveData for the caller to observe itself.
     */
    public LiveData<BaseResponse<CustomerInfo>> customer() {
        BaseParam<BaseParam.NoSignParam> param = new BaseParam<>();
        return ServiceFactory.create(LoginService.class).customer(param);
    }

    public LiveData<BaseResponse> checkLogin(String account) {
        BaseParam<CheckLoginParam> param = new BaseParam<>(new CheckLoginParam(account));
        return ServiceFactory.create(LoginService.class).checkLogin(param);
    }

    /**
     * The encrypt and countryCode values are passed through unchanged together with the code the
     * user typed.
     */
    public void smsLogin(LifecycleOwner lifecycleOwner, String account, String verifyCode, String encrypt, String countryCode) {
        SMSLoginParam param = new SMSLoginParam(account, verifyCode, encrypt, countryCode);
        ServiceFactory.create(LoginService.class)
                .smsLogin(new BaseParam<>(param))
                .observe(lifecycleOwner, getLoginObserver());
    }

    public void qqLogin(LifecycleOwner lifecycleOwner, String openId, String accessToken, String accountType) {
        QqLoginParam param = new QqLoginParam(openId, accessToken, accountType);
        BaseParam<QqLoginParam> baseParam = new BaseParam<>(param);
        ServiceFactory.create(LoginService.class)
                .qqLogin(baseParam)
                .observe(lifecycleOwner, getLoginObserver());
    }

    public void wxLogin(LifecycleOwner lifecycleOwner, String openId, String accountType, String code) {
        WxLoginParam param = new WxLoginParam(openId, accountType, code);
        BaseParam<WxLoginParam> baseParam = new BaseParam<>(param);
        ServiceFactory.create(LoginService.class)
                .wxLogin(baseParam)
                .observe(lifecycleOwner, getLoginObserver());
    }

    /**
     * The static RegisterToken.sToken is read at call time, so it must already be set before this
     * runs, or the request carries whatever value it currently holds.
     */
    public void register(LifecycleOwner lifecycleOwner, String registerToken, Gender gender, long birthday,
                         String accountType, String avatar, String encrypt) {
        RegisterParam param = new RegisterParam(registerToken, gender, birthday, accountType, RegisterToken.sToken, avatar, encrypt);
        ServiceFactory.create(LoginService.class)
                .register(new BaseParam<>(param))
                .observe(lifecycleOwner, getLoginObserver());
    }

    /**
     * Takes a prebuilt parameter and the simpler observer, so a success result is posted as status
     * 1 without a profile-completeness check.
     */
    public void register(LifecycleOwner lifecycleOwner, RegisterParam registerParam) {
        ServiceFactory.create(LoginService.class)
                .register(new BaseParam<>(registerParam))
                .observe(lifecycleOwner, getLoginObserverCode());
    }

    /**
     * The random nickname and random avatar calls share the same country-code parameter type.
     */
    public LiveData<BaseResponse<UserSetInfo>> randomNickName(String countryCode) {
        RandomNickNameParam param = new RandomNickNameParam(countryCode);
        BaseParam<RandomNickNameParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LoginService.class).randomNickName(baseParam);
    }

    public LiveData<BaseResponse<UserSetInfo>> randomHead(String countryCode) {
        RandomNickNameParam param = new RandomNickNameParam(countryCode);
        BaseParam<RandomNickNameParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LoginService.class).randomHead(baseParam);
    }

    /**
     * With a null payload nothing is stored and the method returns silently.
     */
    private void saveUser(BaseResponse<LoginData> response) {
        LoginData data = response.getData();
        if (data == null) {
            return;
        }
        String token = data.getToken();
        UserFull loginUser = data.getFullUser();
        IMSettings settings = data.getIMSettings();
        // New repository objects are created on each save; no instance is kept in this class.
        UserRepo userRepo = new UserRepo();
        IMSettingsRepo settingsRepo = new IMSettingsRepo();
        userRepo.save(token, loginUser);
        settingsRepo.save(settings);
    }

    /**
     * Login state is decided only by whether a stored user can be loaded, not by checking the
     * token with the server.
     */
    public boolean isLogin() {
        UserRepo userRepo = new UserRepo();
        User user = userRepo.load();
        return user != null;
    }

    public void logout() {
        // The database is closed first, then preferences are cleared and the topic subscriptions
        // are dropped before the IM client quits.
        FloatingApplication.getInstance().CloseDb();
        //清除sp中的所有信息
        UserInfoSharedPreferences.clear(FloatingApplication.getInstance());
        TopicSubscriber.unsubAppTopic();
        TopicSubscriber.unsubChatTopic();
        TopicSubscriber.unsubLiveTopic();
        IMClient.quit();
        // Clears the in-memory user manager before the stored user and IM settings rows are
        // deleted, so isLogin returns false afterwards.
        UserManager.getInstance().reset();
        UserRepo userRepo = new UserRepo();
        userRepo.deleteAll();
        IMSettingsRepo settingsRepo = new IMSettingsRepo();
        settingsRepo.deleteAll();
    }

    public MutableLiveData<LoginResponse> getLoginState() {
        return mLoginState;
    }

    /**
     * Returns the code-request LiveData directly. The recommender union id is forwarded as given.
     */
    public LiveData<BaseResponse<SMSCode>> sms(String account, String countryCode, String recommendUnionId) {
        SMSParam param = new SMSParam(account, countryCode, recommendUnionId);
        BaseParam<SMSParam> baseParam = new BaseParam<>(param);
        return ServiceFactory.create(LoginService.class).sms(baseParam);
    }


}
