package os.imlive.yoyo.ui.rank.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.data.model.GiftRank;
import os.imlive.yoyo.ui.live.activity.LivePlayActivity;
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;
import os.imlive.yoyo.ui.rank.widget.RankTop3ItemView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverRankTest {
    RankActivity rank;

    @Before
    public void setUp() {
        TestSupport.servers();
        SignIn.phone("13900000401");
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        rank = Robolectric.buildActivity(RankActivity.class).setup().get();
    }

    RankTop3ItemView top1(int tab, int list) {
        View v = rank.mFragments.get(tab).getView().findViewById(list);
        return v == null ? null : v.findViewById(R.id.rank_top_item_view_1);
    }

    @Test
    public void dailyGlamourRankFillsHeaderAndTopOneOpensThatUser() {
        TestSupport.until(() -> top1(0, R.id.rank_list_view_day) != null && top1(0, R.id.rank_list_view_day).info != null);
        RankTop3ItemView first = top1(0, R.id.rank_list_view_day);
        GiftRank info = first.info;
        assertEquals(info.getUser().getName(), first.name_tv.getText().toString());
        click(first);
        Intent next = shadowOf(rank).getNextStartedActivity();
        if (info.getLive() != null) {
            assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        } else {
            assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(info.getUser().getUid(), next.getLongExtra("uid", 0));
        }
        TestSupport.until(TestSupport::allAnswered); // the other ranks the screen loads
    }

    @Test
    public void eachKindAndPeriodLoadsItsRanking() {
        rank.mPagerVpr.setCurrentItem(1);
        View sub = rank.mFragments.get(1).getView();
        assertTrue(((CompoundButton) sub.findViewById(R.id.sub_rank_rb_day)).isChecked());
        click(sub.findViewById(R.id.sub_rank_rb_week));
        TestSupport.until(() -> sub.findViewById(R.id.rank_list_view_week).getVisibility() == View.VISIBLE
                && top1(1, R.id.rank_list_view_week) != null && top1(1, R.id.rank_list_view_week).info != null);
        assertEquals(View.GONE, sub.findViewById(R.id.rank_list_view_day).getVisibility());
        assertNotNull(top1(1, R.id.rank_list_view_week).info.getUser());
        click(sub.findViewById(R.id.sub_rank_rb_day));
        assertFalse(((CompoundButton) sub.findViewById(R.id.sub_rank_rb_week)).isChecked());
        click(sub.findViewById(R.id.sub_rank_rb_week));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.rank_list_view_week).getVisibility());
    }

    /** A click, then the main looper runs what it posted (ButterKnife's debounce re-enables clicks there). */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
