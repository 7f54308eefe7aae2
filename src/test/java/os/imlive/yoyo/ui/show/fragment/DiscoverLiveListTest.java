package os.imlive.yoyo.ui.show.fragment;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.SystemRecommendAnchor;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.wallet.activity.WalletActivity;
import os.imlive.yoyo.vm.RelationViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverLiveListTest {
    MainActivity main;
    LiveListFragment list;

    @Before
    public void setUp() {
        TestSupport.servers();
    }

    void start(String phone) {
        SignIn.phone(phone);
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (LiveListFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.mPagerVpr.getId() + ":0");
    }

    static void pull(BaseLiveFragment f) throws Exception {
        Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(f.mRefreshSl)).onRefresh();
    }

    @Test
    public void hotListShowsRoomsBannerAndRecommendAndTapEntersRoom() {
        start("13900000201");
        BaseLiveFragment hot = list.mLiveFragments.get(0);
        TestSupport.until(() -> !hot.mData.isEmpty());
        assertEquals("popolive://rank", hot.mBanners.get(0).getmPoPoUrl());
        assertEquals("Lily", ((Anchor) hot.mData.get(0)).getUserBase().getName());
        assertTrue(hot.mData.get(hot.mData.size() - 1) instanceof SystemRecommendAnchor);
        TestSupport.until(() -> {
            hot.mAnchorRv.scrollToPosition(2); // below the header on a short screen
            return hot.mAnchorRv.findViewHolderForAdapterPosition(2) != null;
        });
        TextView name = hot.mAnchorRv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_live_tv_name);
        assertEquals("Mia", name.getText().toString());
        click(hot.mAnchorRv.findViewHolderForAdapterPosition(2).itemView);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void hotBannerShowsTheNewListAfterPull() throws Exception {
        JsonObject seed = ReflectionHelpers.getStaticField(Class.forName("yoyo.standin.Store"), "SEED");
        JsonObject rank = seed.getAsJsonArray("banners").get(0).getAsJsonObject(), second = rank.deepCopy(), charge = rank.deepCopy();
        second.addProperty("imgUrl", rank.get("imgUrl").getAsString().replace("1.png", "2.png"));
        seed.getAsJsonArray("banners").add(second);
        start("13900000203");
        BaseLiveFragment hot = list.mLiveFragments.get(0);
        TestSupport.until(() -> hot.mBanners.size() == 2);

        charge.addProperty("imgUrl", rank.get("imgUrl").getAsString().replace("1.png", "3.png"));
        charge.addProperty("url", "popolive://charge");
        JsonArray one = new JsonArray();
        one.add(charge);
        seed.add("banners", one); // the server now has a shorter list: one other banner
        pull(hot);
        TestSupport.until(() -> hot.mBanners.size() == 1);
        ViewPager pages = hot.mBanner.imageScrollView;
        assertEquals(1, pages.getChildCount());
        click(((ViewGroup) pages.getChildAt(0)).getChildAt(0));
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followListEmptyThenShowsFollowedRoomOnPull() throws Exception {
        start("13900000202");
        BaseLiveFragment follow = list.mLiveFragments.get(1);
        list.mPagerVpr.setCurrentItem(1);
        TestSupport.until(() -> follow.mEmptyView.getParent() != null);
        assertEquals(main.getString(R.string.home_follow_empty_tip), follow.mEmptyView.mTipsTv.getText().toString());
        click(follow.mEmptyView.mRefreshTv);
        assertEquals(0, list.mPagerVpr.getCurrentItem());

        boolean[] done = {false};
        new ViewModelProvider(main).get(RelationViewModel.class).follow(true, 10002L).observe(main, r -> done[0] = r.succeed());
        TestSupport.until(() -> done[0]);
        pull(follow);
        TestSupport.until(() -> follow.mAnchorData.size() == 1);
        assertEquals(10002L, follow.mAnchorData.get(0).getUserBase().getUid());
        assertNotNull(follow.mAnchorRv);
    }

    /** A click, then the main looper runs what it posted (ButterKnife's debounce re-enables clicks there). */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
