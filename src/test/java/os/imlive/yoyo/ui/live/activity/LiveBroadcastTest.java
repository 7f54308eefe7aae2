package os.imlive.yoyo.ui.live.activity;

import android.content.Intent;
import android.os.Looper;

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
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.AnchorParam;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.service.AnchorService;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.LivePrepare;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.manager.UserManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.CameraVideoManager;
import os.imlive.yoyo.pusher.agora.capture.video.camera.VideoCapture;
import os.imlive.yoyo.ui.live.fragment.LiveFragment;
import os.imlive.yoyo.ui.live.fragment.LiveSettingFragment;
import os.imlive.yoyo.vm.LiveViewModel;
import yoyo.standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        LivePrepare[] prepare = {null};
        new LiveViewModel().prepare().observeForever(r -> prepare[0] = r.getData());
        TestSupport.until(() -> prepare[0] != null);
        LivePushActivity push = Robolectric.buildActivity(LivePushActivity.class,
                new Intent(FloatingApplication.getInstance(), LivePushActivity.class).putExtra("livePrepare", prepare[0])).setup().get();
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

    @Test
    public void goLiveThenEndShowsFigures() {
        LivePushActivity push = goLive("Ava live");
        assertEquals("Ava live", anchor(me.getUid()).getLive().getTitle());

        LiveFragment room = push.liveFragment;
        ApiServer.say(me.getUid(), 10004, "hi anchor");
        TestSupport.until(() -> LiveWatchTest.shows(room, "hi anchor"));

        room.getView().findViewById(R.id.live_leave_img).performClick();
        push.commDialog.findViewById(R.id.sure_tv).performClick();
        Intent[] next = {null};
        TestSupport.until(() -> (next[0] = shadowOf(push).getNextStartedActivity()) != null);
        assertEquals(LiveFinishActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(anchor(me.getUid()).getLive());
        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, next[0]).setup().get();
        assertNotNull(finish.liveFinishAudienceTv.getText().toString());
        assertEquals("0", finish.liveFinishProfitTv.getText().toString());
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
