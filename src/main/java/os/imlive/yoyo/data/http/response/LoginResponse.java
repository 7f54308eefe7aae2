/*
 * Carries the outcome of one login attempt as an int state constant, plus an optional message,
 * third-party registration info and login data. Each constructor fills only the fields its outcome
 * needs and leaves the rest null. Callers branch on getState() and then read whichever of the
 * other fields that state implies.
 */
package os.imlive.yoyo.data.http.response;

import os.imlive.yoyo.data.model.LoginData;
import os.imlive.yoyo.data.model.ThirdPartRegisterInfo;

public class LoginResponse {

    /**
     * 认证已取消
     */
    public static final int AUTH_CANCEL = 4;

    /**
     * 认证失败
     */
    public static final int AUTH_FAILED = 3;

    /**
     * 登录失败
     */
    public static final int FAILED = 2;

    /**
     * 需要注册
     */
    public static final int NEED_REGISTER = 5;

    /**
     * 一键登录验证
     */
    public static final int ONE_CLICK_AUTH = 6;

    /**
     * 登录成功
     */
    public static final int SUCCEED = 1;

    public String mMsg;
    public ThirdPartRegisterInfo mRegisterInfo;
    /**
     * Holds one of the state constants above, 1 to 6. The constructors store whatever int they are
     * given, so the range is kept only by callers passing these constants.
     */
    public int mState;

    public LoginData loginData;

    /**
     * Sets only the state. The message, registration info and login data stay null until their
     * setters run.
     */
    public LoginResponse(int state) {
        mState = state;
    }

    public LoginResponse(int state, String msg) {
        mState = state;
        mMsg = msg;
    }

    public LoginResponse(int state, ThirdPartRegisterInfo registerInfo, String msg) {
        mState = state;
        mMsg = msg;
        mRegisterInfo = registerInfo;
    }
    /**
     * This is the only constructor that also sets loginData. The others leave it null until
     * setLoginData is called.
     */
    public LoginResponse(int state, ThirdPartRegisterInfo registerInfo, LoginData loginData, String msg) {
        mState = state;
        mMsg = msg;
        mRegisterInfo = registerInfo;
        this.loginData=loginData;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public String getMsg() {
        return mMsg;
    }

    public ThirdPartRegisterInfo getRegisterInfo() {
        return mRegisterInfo;
    }

    public int getState() {
        return mState;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setRegisterInfo(ThirdPartRegisterInfo registerInfo) {
        mRegisterInfo = registerInfo;
    }
}
