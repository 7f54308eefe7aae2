package os.imlive.yoyo.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import effect.ui.entity.FilterItem;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.SignIn;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.CameraVideoManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.VideoCapture;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.live.dialog.BeautySettingDialog;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.live.fragment.LiveSettingFragment;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.until(TestSupport::allAnswered); // what the room asked for on entering
    }

    static Anchor anchor(long uid) {
        Anchor[] got = {null};
        boolean[] done = {false};
        ServiceFactory.create(AnchorService.class).fetchAnchor(new BaseParam<>(new AnchorParam(uid))).observeForever(r -> {
            got[0] = r.getData();
            done[0] = true;
        });
        TestSupport.until(() -> done[0]);
        return got[0];
    }

    User me;

    LivePushActivity goLive(String title) {
        me = SignIn.phone("13800000003");
        UserManager.getInstance().reset();
        LiveWatchTest.connect();
        LivePushActivity push = goLiveScreen();
        LiveSettingFragment setting = (LiveSettingFragment) push.getSupportFragmentManager().findFragmentById(R.id.live_push_fl_container);
        TestSupport.until(() -> setting.identityInfo != null);
        setting.liveTitleEt.setText(title);
        setting.sharePyqImg.performClick();
        idle();
        assertEquals(setting.getString(R.string.start_live), setting.startLiveTv.getText().toString());
        setting.startLiveTv.performClick();
        TestSupport.until(() -> push.liveFragment != null && push.liveFragment.getView() != null);
        return push;
    }

    /** The go-live screen, opened from the main screen's live button with the permissions it asks for. */
    static LivePushActivity goLiveScreen() {
        shadowOf(FloatingApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_iv_live).performClick();
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null
                && LivePushActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(LivePushActivity.class, next[0]).setup().get();
    }

    @Test
    public void goLiveThenEndShowsFigures() {
        LivePushActivity push = goLive("Ava live");
        assertEquals("Ava live", anchor(me.getUid()).getLive().getTitle());

        LiveFragment room = push.liveFragment;
        ApiServer.as(10004, "/live/entry", "lid", anchor(me.getUid()).getLive().getLiveId());
        ApiServer.say(me.getUid(), 10004, "hi anchor");
        TestSupport.until(() -> LiveWatchTest.shows(room, "hi anchor"));

        room.getView().findViewById(R.id.live_leave_img).performClick();
        push.commDialog.findViewById(R.id.sure_tv).performClick();
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(push).getNextStartedActivity()) != null && next[0].getComponent() != null
                && LiveFinishActivity.class.getName().equals(next[0].getComponent().getClassName())); // the share picked before going live may be started first
        assertNull(anchor(me.getUid()).getLive());
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, next[0]).setup().get();
        assertEquals("1", finish.liveFinishAudienceTv.getText().toString());
        assertEquals("0", finish.liveFinishProfitTv.getText().toString());
        assertFalse(finish.followTv.isShown()); // the anchor's own screen: no viewer's follow button
    }

    @Test
    public void beautySettingsHighlightTheFilterTheyNameOnAFreshInstall() {
        SignIn.phone("13800000003");
        LivePushActivity push = goLiveScreen();
        LiveSettingFragment setting = (LiveSettingFragment) push.getSupportFragmentManager().findFragmentById(R.id.live_push_fl_container);
        setting.getView().findViewById(R.id.beauty_tv).performClick();
        idle();
        BeautySettingDialog beauty = (BeautySettingDialog) setting.getChildFragmentManager().findFragmentByTag("beautySettingDialog");
        TestSupport.until(() -> !beauty.mFilterAdapter.getData().isEmpty());
        List<FilterItem> filters = beauty.mFilterAdapter.getData();
        int highlighted = -1;
        for (int i = 0; i < filters.size(); i++) if (filters.get(i).selected) highlighted = i;
        assertEquals(beauty.mFilterViewModel.getSelectIndex(), highlighted); // the one applied and named
        assertEquals(beauty.getString(filters.get(highlighted).nameRes), beauty.mFilterTv.getText().toString());
    }

    @Test
    public void stopPushTearsDownTheV2PusherItStarted() {
        LivePushActivity push = goLive("Ava again");
        VideoCapture camera = ((CameraVideoManager) FloatingApplication.getInstance().videoManager()).videoCapture;
        assertTrue(camera.isCapturing());
        push.stopPush();
        assertTrue(push.isStop);
        assertFalse(camera.isCapturing());
    }
}
