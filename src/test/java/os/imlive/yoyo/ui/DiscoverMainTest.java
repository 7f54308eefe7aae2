package os.imlive.yoyo.ui;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DiscoverMainTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @Test
    public void explore() {
        SignIn.phone("13900000101");
        os.imlive.yoyo.FloatingApplication.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> false);
    }
}
