package com.welronia.captcha;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.welronia.captcha.ui.QPCaptchaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        File page = new File(android.net.Uri.parse(url).getPath());
        String html = read(page), hybrid = read(new File(page.getParentFile(), "hybrid.js"));
        assertTrue(html.contains("src=\"sdk.js\"") && html.contains("src=\"hybrid.js\"") && read(new File(page.getParentFile(), "sdk.js")).contains("Riddler"));
        for (Method m : QPCaptchaDialog.class.getDeclaredMethods()) // the page answers through each bridge call
            if (m.isAnnotationPresent(JavascriptInterface.class)) assertTrue(m.getName(), hybrid.contains("QPCaptcha." + m.getName() + "("));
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

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(file + " was not copied", e);
        }
    }

    @Test(expected = RuntimeException.class)
    public void initWithoutAppIdIsRefused() {
        QPCaptcha.getInstance().init(Robolectric.buildActivity(Activity.class).get(), "");
    }
}
