package os.imlive.yoyo.ui.me.info.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.model.User;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.ui.msg.activity.ChatNewActivity;
import os.imlive.yoyo.ui.rank.activity.CloseRankActivity;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;
import static os.imlive.yoyo.Screens.signIn;
import static os.imlive.yoyo.Screens.open;
import static os.imlive.yoyo.Screens.toast;

@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UserInfoActivity page(long uid) {
        UserInfoActivity u = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        TestSupport.until(() -> u.userInfo != null);
        return u;
    }

    /** Answers the request the screen made last with what the other screen (or the camera) gave back. */
    static void answer(Activity a, Intent data) {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
    }

    @Test
    public void userPageFollowReportBlacklistAndChatChangeWhatTheServerReturns() {
        signIn("13905000041");
        UserInfoActivity u = page(10002);
        assertEquals("Mia", u.nameTv.getText().toString());
        assertTrue(u.followFm.isShown());
        long fans = u.userInfo.getFansCount();
        click(u.followFm);
        TestSupport.until(() -> u.followFm.getVisibility() == View.GONE && "Followed Mia".equals(toast()));
        UserInfoActivity again = page(10002);
        assertTrue(again.userInfo.getRelation().follow());
        assertEquals(fans + 1, again.userInfo.getFansCount());

        click(again.moreImg);
        click(again.reportBlackDialog.findViewById(R.id.report_tv));
        CommListDialog reasons = again.commListDialog;
        reasons.rv.measure(0, 0);
        reasons.rv.layout(0, 0, 480, 800);
        click(reasons.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_tv));
        assertFalse(reasons.isShowing());
        TestSupport.until(() -> "Thanks, your report on Mia was sent".equals(toast()));

        click(again.moreImg);
        click(again.reportBlackDialog.black_tv);
        click(again.commDialog.sure_tv);
        TestSupport.until(() -> again.userInfo.getRelation().black());
        UserInfo after = page(10002).userInfo;
        assertTrue(after.getRelation().black());
        assertFalse(after.getRelation().follow());

        click(again.findViewById(R.id.chat_fm));
        assertEquals(ChatNewActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileEditsAreSavedOnTheServerAndShownAgain() {
        User me = signIn("13905000042");
        UserInfoActivity u = page(me.getUid());
        click(u.moreImg);
        UserInfoEditActivity e = open(UserInfoEditActivity.class, u);

        click(e.findViewById(R.id.name_ll));
        EditNameBioActivity name = Robolectric.buildActivity(EditNameBioActivity.class,
                shadowOf(e).peekNextStartedActivityForResult().intent).setup().get();
        name.contentEt.setText("  ");
        assertFalse(name.doneTv.isEnabled());
        name.contentEt.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals(16, name.contentEt.getText().length());
        name.contentEt.setText("Neo");
        click(name.doneTv);
        answer(e, shadowOf(name).getResultIntent());

        click(e.findViewById(R.id.bio_ll));
        EditNameBioActivity bio = Robolectric.buildActivity(EditNameBioActivity.class,
                shadowOf(e).peekNextStartedActivityForResult().intent).setup().get();
        bio.contentEt.setText("Hello there");
        click(bio.doneTv);
        answer(e, shadowOf(bio).getResultIntent());

        click(e.findViewById(R.id.birthday_ll));
        click(e.datePickDialog.sureTv);
        assertEquals("2002-1-1", e.birthday);

        click(e.findViewById(R.id.head_ll));
        Dialog choose = ShadowDialog.getLatestDialog();
        click(choose.findViewById(R.id.choose_photo_tv_take_photo));
        answer(e, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        TestSupport.until(() -> e.avatar != null && e.avatar.contains("/files/"));

        click(e.findViewById(R.id.add_photo_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_tv_take_photo));
        answer(e, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        TestSupport.until(() -> "1".equals(e.albumTv.getText().toString()));

        UserInfoActivity mine = page(me.getUid());
        assertEquals("Neo", mine.nameTv.getText().toString());
        assertEquals("Hello there", mine.userInfo.getUserDetail().getBio());
        assertEquals("签名：Hello there", mine.aboutTv.getText().toString());
        assertFalse(mine.followFm.isShown()); // no follow or chat with oneself
        assertEquals(e.avatar, mine.userInfo.getUserBase().getAvatar());
        assertEquals(1, mine.userInfo.getUserDetail().getCovers().size());
        assertTrue(mine.userInfo.getUserBase().getAge() > 0);
        click(mine.moreImg);
        assertEquals("2002-01-01", open(UserInfoEditActivity.class, mine).birthdayTv.getText().toString());

        click(e.findViewById(R.id.album_ll));
        AlbumListActivity album = open(AlbumListActivity.class, e);
        assertEquals(e.covers, album.getIntent().getSerializableExtra("list"));
    }

    @Test
    public void followsFansLevelPropsVipAndCloseRankLoadAndChangeOnTheServer() {
        User tom = signIn("13800000004");
        FanFollowListActivity follows = Robolectric.buildActivity(FanFollowListActivity.class, new Intent()
                .putExtra("uid", tom.getUid()).putExtra("position", 0).putExtra("isSelf", true)).setup().get();
        TestSupport.until(() -> !follows.contactInfoAdapter.getData().isEmpty());
        assertEquals("Lily", follows.contactInfoAdapter.getData().get(0).getUser().getName());
        FanFollowListActivity fans = Robolectric.buildActivity(FanFollowListActivity.class, new Intent()
                .putExtra("uid", 10001L).putExtra("position", 1)).setup().get();
        TestSupport.until(() -> !fans.contactInfoAdapter.getData().isEmpty());

        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        TestSupport.until(() -> level.richLevelDetailFragment.userLevelDetailInfo != null);
        assertTrue(level.richLevelDetailFragment.userLevelDetailInfo.getRichValue() >= 1200);

        MyPropsActivity props = Robolectric.buildActivity(MyPropsActivity.class).setup().get();
        TestSupport.until(() -> props.mData != null && props.mData.size() == 1);
        props.rvList.measure(0, 0);
        props.rvList.layout(0, 0, 480, 800);
        click(props.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("佩戴", props.tvSelect.getText().toString());
        click(props.tvSelect);
        TestSupport.until(() -> "佩戴成功".equals(toast()));
        assertTrue(page(tom.getUid()).userInfo.getUserBase().getHeadwearUrl().endsWith("wear/gold.png"));
        click(props.tvSelect);
        TestSupport.until(() -> "取消佩戴成功".equals(toast()));

        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        shadowOf(vip.webView).getWebViewClient().shouldOverrideUrlLoading(vip.webView,
                "popolive://chargevip?catalogCodeAli=C30-ALIPAYH5&catalogCodeWx=C30-WEIXINH5&price=30");
        assertEquals("￥30", vip.buyVipDialog.priceTv.getText().toString());
        click(vip.buyVipDialog.aliPayImg);
        TestSupport.until(() -> vip.payWebUtils != null && vip.payWebUtils.webView != null);
        assertTrue(shadowOf(vip.payWebUtils.webView).getLastLoadedUrl().matches(".*/pay/T\\d+"));
        assertEquals("vip1", page(tom.getUid()).userInfo.getUserBase().getVipLevel());

        CloseRankActivity close = Robolectric.buildActivity(CloseRankActivity.class, new Intent().putExtra("tid", 10001L)).setup().get();
        assertEquals(2, close.mFragments.size());
    }
}
