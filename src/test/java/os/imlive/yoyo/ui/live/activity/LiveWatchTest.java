package os.imlive.yoyo.ui.live.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorbevia.im.api.IMService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.im.IMClient;
import os.imlive.yoyo.data.im.payload.PayloadWrapper;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.ui.live.EnterLiveUtils;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {
    User me;
    FragmentActivity main;

    @Before
    public void setUp() {
        TestSupport.servers();
        IMClient.quit();
        FloatingApplication.getInstance().init();
    }

    LivePlayActivity enter(String phone, long anchor) {
        me = SignIn.phone(phone);
        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IMClient.init(main);
        TestSupport.until(() -> IMService.getInstance().isServiceReady());
        EnterLiveUtils.enterLivePlay(main, main, anchor);
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup().get();
        TestSupport.until(() -> play.mLiveFragment.mLiveEntryData != null);
        return play;
    }

    static boolean shows(LiveFragment f, String text) {
        for (PayloadWrapper w : f.mPubAdapter.getDatas()) if (String.valueOf(w.getPayload()).contains(text)) return true;
        return false;
    }

    @Test
    public void enterRoomShowsAnchorAndPlaysStream() {
        LivePlayActivity play = enter("13900030001", 10001);
        LiveFragment f = play.mLiveFragment;
        assertEquals("Lily", f.liveNameTv.getText().toString());
        assertEquals("2", f.liveAudienceTv.getText().toString());
        assertTrue(play.mPreviewSv.isPlaying());
        ApiServer.say(10001, 10004, "hello room");
        TestSupport.until(() -> shows(f, "hello room"));
    }
}
