package os.imlive.yoyo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.widget.dialog.CommToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen: click, read the app's message, open the screen started last. */
public final class Screens {
    private Screens() {
    }

    /** SignIn.phone, then drops the user that requests made during sign-in cached from an earlier test's database. */
    public static User signIn(String phone) {
        User user = SignIn.phone(phone);
        UserManager.getInstance().reset();
        return user;
    }

    /** ButterKnife's listener takes the next click only after the main looper has run. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        CommToast toast = FloatingApplication.getInstance().commToast;
        return toast == null || toast.textView == null ? "" : toast.textView.getText().toString();
    }

    public static <T extends Activity> T open(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }
}
