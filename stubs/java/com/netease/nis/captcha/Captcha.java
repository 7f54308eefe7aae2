// Stand-in for the NetEase captcha (captcha service absent): validation reports an error.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

public class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration configuration;

    public enum CloseType {USER_CLOSE}

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void destroy() {
        configuration = null;
    }

    public void validate() {
        CaptchaListener listener = configuration.listener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "captcha service unavailable"));
    }
}
