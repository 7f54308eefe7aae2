package os.imlive.yoyo.ui.home.fragment;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.home.activity.PublishDynamicActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverDynamicTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        IMClient.quit();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dynamicsLoadAndPublishedOneShowsAfterPull() {
        SignIn.phone("13900000701");
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.mLive);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.mPagerVpr.getId() + ":1");
        TestSupport.until(() -> home.mDatas.size() >= 2);

        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        click(publish.findViewById(R.id.bt_publish));
        assertFalse(publish.isFinishing()); // empty text and no photo: nothing is sent
        publish.mContent.setText("Evening walk 701");
        click(publish.findViewById(R.id.bt_publish));
        TestSupport.until(publish::isFinishing);

        home.onRefresh();
        TestSupport.until(() -> "Evening walk 701".equals(home.mDatas.get(0).getContent()));
        assertTrue(home.mDatas.size() >= 3);
    }
}
