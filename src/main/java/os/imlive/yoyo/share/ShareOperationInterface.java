package os.imlive.yoyo.share;

import os.imlive.yoyo.data.model.AuthInfo;

/**
 * Results of a third-party share or sign-in; which is the share type (4 QQ, 5 Qzone).
 */
public interface ShareOperationInterface {
    void onShareSuccess(Object response, int which);

    void onShareError(Object errorMessage, int which);

    void onShareCancel(Object response, int which);

    void onAuthBackActivity(AuthInfo authInfo, int which);

    void onAuthError(String errorMessage, int which);
}
