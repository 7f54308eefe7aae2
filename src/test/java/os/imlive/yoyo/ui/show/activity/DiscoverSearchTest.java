package os.imlive.yoyo.ui.show.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import os.imlive.yoyo.ui.me.info.activity.UserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchTest {
    SearchActivity search;

    @Before
    public void setUp() {
        TestSupport.servers();
        SignIn.phone("13900000301");
        UserManager.getInstance().reset(); // a new process holds no cached user
        FloatingApplication.getInstance().init();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void queryShowsMatchingUserAndTapOpensUser() {
        search.mKeywordEdt.setText("Mia");
        TestSupport.until(() -> found("Mia"));
        TestSupport.until(() -> search.mSearchRv.findViewHolderForAdapterPosition(0) != null);
        View row = search.mSearchRv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mia", ((TextView) row.findViewById(R.id.item_search_tv_username)).getText().toString());
        View tap = row.findViewById(R.id.content_ll); // all the screen listens on: the row a finger hits
        assertTrue(tap.isShown() && tap.getWidth() > 0 && tap.getHeight() > 0);
        click(tap);
        Intent user = shadowOf(search).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(10002L, user.getLongExtra("uid", 0));
    }

    @Test
    public void noResultShowsMessageAndEmptyQueryClears() {
        search.mKeywordEdt.setText("Mia");
        TestSupport.until(() -> found("Mia"));
        search.mKeywordEdt.setText("nobody-by-this-name");
        TestSupport.until(() -> search.empty_tv_tips.getVisibility() == View.VISIBLE && search.mSearchAdapter.getData().isEmpty());
        assertEquals("没有找到相关用户", search.empty_tv_tips.getText().toString());
        search.mKeywordEdt.setText(" ");
        assertEquals(View.GONE, search.empty_tv_tips.getVisibility());
        assertEquals(0, search.mSearchAdapter.getData().size());
    }

    /** The list holds the one user that the query named. */
    boolean found(String name) {
        return search.mSearchAdapter.getData().size() == 1 && name.equals(search.mSearchAdapter.getData().get(0).getUserBase().getName());
    }

    /** A click, then the main looper runs what it posted (ButterKnife's debounce re-enables clicks there). */
    static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
