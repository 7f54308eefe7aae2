package com.welronia.captcha;

/**
 * Result of one captcha check, as the captcha page reports it.
 */
public interface QPCaptchaListener {
    void onSuccess(String token);

    void onError(int code, String msg);

    void onClose();
}
