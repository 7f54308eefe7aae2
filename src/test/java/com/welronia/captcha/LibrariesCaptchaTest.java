package com.welronia.captcha;

import android.app.Activity;

import com.welronia.captcha.ui.QPCaptchaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibrariesCaptchaTest {
    @Test
    public void verifyShowsThePageAndReportsResultsToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QPCaptcha.getInstance().init(activity, "app-1");
        List<String> got = new ArrayList<>();
        QPCaptchaConfig config = new QPCaptchaConfig.Builder(activity).setLang(QPCaptchaConfig.LANG_EN).setCallback(new QPCaptchaListener() {
            public void onSuccess(String token) { got.add("ok " + token); }
            public void onError(int code, String msg) { got.add("error " + code + " " + msg); }
            public void onClose() { got.add("close"); }
        }).build();
        QPCaptcha.getInstance().verify(config);
        QPCaptchaDialog dialog = (QPCaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String url = shadowOf(dialog.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("captcha.html?appId=app-1&lang=en&expired=30"));
        dialog.onSuccess("tok");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        QPCaptcha.getInstance().verify(config);
        ((QPCaptchaDialog) ShadowDialog.getLatestDialog()).onError(7, "too fast");
        QPCaptcha.getInstance().verify(config);
        ((QPCaptchaDialog) ShadowDialog.getLatestDialog()).onClose();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[ok tok, error 7 too fast, close]", got.toString());
    }

    @Test(expected = RuntimeException.class)
    public void initWithoutAppIdIsRefused() {
        QPCaptcha.getInstance().init(Robolectric.buildActivity(Activity.class).get(), "");
    }
}
