package com.welronia.captcha;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.FloatRange;
import androidx.annotation.StringDef;

import com.welronia.captcha.utils.QPUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class QPCaptchaConfig {
    public final static String LANG_EN = "en";
    public final static String LANG_ZH = "zh-cn";

    @StringDef({LANG_ZH, LANG_EN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LANG{}

    public Activity context;
    /**
     * 外部设置宽度
     */
    public int width;

    public float alpha;

    public boolean isShowLoadingView;

    public int expired;

    @LANG
    public String lang;

    public QPCaptchaListener callback;
    public JSONObject langPackModel;
    private QPCaptchaConfig(Context context) {
        //设置默认宽度
        setWidth(QPUtils.getScreenWidth(context) - QPUtils.dip2px(context, 32.0F));
        setAlpha(0.7f);
        showLoadingView(true);
        setExpired(30);
        setLang(LANG_ZH);
    }

    public float getAlpha() {
        return alpha;
    }

    public QPCaptchaListener getCallback() {
        return callback;
    }

    public Activity getContext() {
        return context;
    }

    public int getExpired() {
        return expired;
    }

    public String getLang() {
        return lang;
    }

    public JSONObject getLangPackModel() {
        return langPackModel;
    }

    public int getWidth() {
        return width;
    }

    public boolean isShowLoadingView() {
        return isShowLoadingView;
    }

    public void setShowLoadingView(boolean showLoadingView) {
        isShowLoadingView = showLoadingView;
    }

    private void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    private void setCallback(QPCaptchaListener callback) {
        this.callback = callback;
    }

    private void setContext(Activity context) {
        this.context = context;
    }

    private void setExpired(int expired) {
        this.expired = expired;
    }

    private void setLang(@LANG String lang) {
        this.lang = lang;
    }

    private void setLangPackModel(JSONObject langPackModel) {
        this.langPackModel = langPackModel;
    }

    private void setWidth(int width) {
        this.width = width;
    }

    private void showLoadingView(boolean isShow) {
        isShowLoadingView = isShow;
    }
    public final static class Builder {
        public QPCaptchaConfig config;
        public Builder(Activity context) {
            config = new QPCaptchaConfig(context);
            config.setContext(context);
        }

        public final Builder setAlpha(@FloatRange(from = 0.0, to = 1.0)float alpha) {
            config.setAlpha(alpha);
            return this;
        }

        public final Builder setCallback(QPCaptchaListener callback) {
            config.setCallback(callback);
            return this;
        }

        public final Builder setExpired(int expired) {
            config.setExpired(expired);
            return this;
        }

        public final Builder setLang(@LANG String lang) {
            config.setLang(lang);
            return this;
        }

        public final Builder setLangPackModel(JSONObject langPackModel) {
            config.setLangPackModel(langPackModel);
            return this;
        }

        public final Builder setWidth(int width) {
            config.setWidth(width);
            return this;
        }

        public final Builder showLoadingView(boolean isShow) {
            config.showLoadingView(isShow);
            return this;
        }

        public final QPCaptchaConfig build() {
            return config;
        }

    }
}
