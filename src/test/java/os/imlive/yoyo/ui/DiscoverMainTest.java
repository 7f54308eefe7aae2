package os.imlive.yoyo.ui;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.location.LocationUtils;
import os.imlive.yoyo.ui.home.fragment.HomeFragment;
import os.imlive.yoyo.ui.msg.fragment.MsgFragmentFull;
import os.imlive.yoyo.ui.my.fragment.MyFragment;
import os.imlive.yoyo.ui.show.fragment.LiveListFragment;
import os.imlive.yoyo.ui.widget.SignInDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverMainTest {
    @Before
    public void setUp() {
        TestSupport.servers();
    }

    @After
    public void tearDown() {
        IMClient.quit();
    }

    static MainActivity start(String phone) {
        SignIn.phone(phone);
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.mPagerVpr.getId() + ":" + index);
    }

    @Test
    public void tabsSwitchAndDailySignInRunsAgainstServer() {
        MainActivity main = start("13900000101");
        assertTrue(tab(main, 0) instanceof LiveListFragment);
        click(main.mLive);
        assertEquals(1, main.mPagerVpr.getCurrentItem());
        assertTrue(tab(main, 1) instanceof HomeFragment && tab(main, 1).isVisible());
        click(main.mMsg);
        assertEquals(2, main.mPagerVpr.getCurrentItem());
        assertTrue(tab(main, 2) instanceof MsgFragmentFull);
        click(main.mMy);
        assertEquals(3, main.mPagerVpr.getCurrentItem());
        assertTrue(tab(main, 3) instanceof MyFragment && main.mMy.isChecked() && !main.mHome.isChecked());
        click(main.mHome);
        assertEquals(0, main.mPagerVpr.getCurrentItem());

        // index advertisement of type 1 shows the red-packet icon; the sign-in list opens the sign-in dialog
        TestSupport.until(() -> "popolive://rank".equals(main.url) && main.mSignInDialog != null && main.mSignInDialog.isAdded());
        SignInDialog sign = main.mSignInDialog;
        assertEquals("Lily", ((TextView) sign.getDialog().findViewById(R.id.tv_name)).getText().toString());
        click(sign.getDialog().findViewById(R.id.tv_signup));
        TestSupport.until(() -> main.mSignInResultDialog != null && main.mSignInResultDialog.isAdded());
        assertFalse(sign.isAdded());
        assertEquals("5 diamonds", ((TextView) main.mSignInResultDialog.getDialog().findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void locationReportedAtStartOrdersNearbyRooms() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        LocationUtils.instance = null;
        MainActivity main = start("13900000103");
        LiveListFragment list = (LiveListFragment) tab(main, 0);
        list.mPagerVpr.setCurrentItem(2);
        RecyclerView rv = list.mLiveFragments.get(2).mAnchorRv;
        // the report reaches the server before the list is pulled again
        TestSupport.until(() -> {
            list.mLiveFragments.get(2).autoRefresh();
            return rv.getAdapter().getItemCount() > 2 && "Mia".equals(name(rv, 0));
        });
        assertEquals("Lily", name(rv, 1));
        TestSupport.until(TestSupport::allAnswered); // the pulls the loop sent after the one it read
    }

    static String name(RecyclerView rv, int pos) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.item_live_tv_name)).getText().toString();
    }

    /** A click, then the main looper runs what it posted (ButterKnife's debounce re-enables clicks there). */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
