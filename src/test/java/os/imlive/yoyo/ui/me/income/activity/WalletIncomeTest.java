package os.imlive.yoyo.ui.me.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.ui.PageRouter;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;
import static os.imlive.yoyo.Screens.signIn;
import static os.imlive.yoyo.Screens.open;
import static os.imlive.yoyo.Screens.toast;

@RunWith(RobolectricTestRunner.class)
public class WalletIncomeTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static MyGlamourActivity income() {
        MyGlamourActivity g = Robolectric.buildActivity(MyGlamourActivity.class,
                new Intent().putExtra("userInfo", (Parcelable) null)).setup().get();
        TestSupport.until(() -> !g.liveGlamourValueTv.getText().toString().isEmpty());
        return g;
    }

    static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
    }

    @Test
    public void incomeExchangesForCoinsOnTheServerShowsInRecordsAndTooLittleIsRefused() {
        signIn("13800000003");
        MyGlamourActivity g = income();
        String before = g.liveGlamourValueTv.getText().toString();
        click(g.findViewById(R.id.live_glamour_fl));
        MyGlamourTypeActivity type = open(MyGlamourTypeActivity.class, g);
        click(type.findViewById(R.id.exchange_gold_tv));
        ExchangeListActivity ex = open(ExchangeListActivity.class, type);
        ExchangeListView list = ex.exchangeListView;
        OkHttpClient http = (OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(ServiceFactory.class, "RETROFIT")).callFactory();
        TestSupport.until(() -> list.exchangeAdapter.getData().size() == 2 && http.dispatcher().runningCallsCount() == 0); // each of the three lists' answers sets every balance
        long score = Long.parseLong(list.glamourAccountTv.getText().toString().replace(",", ""));
        assertEquals(before, list.glamourAccountTv.getText().toString());
        layout(list.rv);
        click(list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.exchange_btn));
        assertTrue(ex.commDialog.content_text.getText().toString().startsWith("是否使用100"));
        click(ex.commDialog.sure_tv);
        TestSupport.until(() -> !list.glamourAccountTv.getText().toString().equals(before));
        assertEquals(NumberFormater.format(score - 100), list.glamourAccountTv.getText().toString());
        assertEquals(NumberFormater.format(score - 100), income().liveGlamourValueTv.getText().toString());

        click(ex.findViewById(R.id.exchange_record_tv));
        ExchangeRecordActivity rec = open(ExchangeRecordActivity.class, ex);
        TestSupport.until(() -> rec.exchangeRecordAdapter.getData().size() == 1);
        assertEquals("Exchanged 100 income for 10 diamonds", rec.exchangeRecordAdapter.getData().get(0).getRemark());

        if (score - 100 < 1000) {
            click(list.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.exchange_btn));
            click(ex.commDialog.sure_tv);
            TestSupport.until(() -> "Your income is not enough for this exchange".equals(toast()));
            assertEquals(NumberFormater.format(score - 100), list.glamourAccountTv.getText().toString());
        }
    }

    @Test
    public void withdrawIdentityIsSavedAndMissingFieldsAreRefused() throws Exception {
        signIn("13905000061");
        MyGlamourActivity g = income();
        click(g.findViewById(R.id.live_glamour_fl));
        MyGlamourTypeActivity type = open(MyGlamourTypeActivity.class, g);
        TestSupport.until(() -> type.withdrawCashInfo != null);
        click(type.withdrawBtn);
        click(type.commDialog.sure_tv);
        UploadIDCardActivity up = open(UploadIDCardActivity.class, type);
        assertFalse(up.commitBtn.isEnabled()); // an empty form is not sent
        File photo = new File(up.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int id : new int[]{R.id.upload_front_fl, R.id.upload_back_fl}) {
            click(up.findViewById(id));
            Intent pick = shadowOf(up).getNextStartedActivityForResult().intent;
            shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            TestSupport.until(() -> (id == R.id.upload_front_fl ? up.urlFront : up.urlBack) != null);
        }
        up.nameEt.setText("Zhang San");
        assertFalse(up.commitBtn.isEnabled());
        up.userIdEt.setText(" ");
        assertFalse(up.commitBtn.isEnabled());
        up.userIdEt.setText("110101199001011234");
        assertTrue(up.commitBtn.isEnabled());
        click(up.commitBtn);
        TestSupport.until(() -> ShadowDialog.getLatestDialog() instanceof CommDialog && ShadowDialog.getLatestDialog() != type.commDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((CommDialog) ShadowDialog.getLatestDialog()).sure_tv);
        assertTrue(up.isFinishing());

        MyGlamourTypeActivity again = Robolectric.buildActivity(MyGlamourTypeActivity.class, type.getIntent()).setup().get();
        TestSupport.until(() -> again.withdrawCashInfo != null);
        assertTrue(again.withdrawCashInfo.isAuthedIdentity());
        assertEquals("Zhang San", again.withdrawCashInfo.getRealNameInfo().getIdentityCardName());
    }

    @Test
    public void incomeAndWithdrawalRecordsAndInvitationsLoad() {
        signIn("13800000001");
        MyGlamourActivity g = income();
        click(g.findViewById(R.id.live_glamour_fl));
        MyGlamourTypeActivity type = open(MyGlamourTypeActivity.class, g);
        click(type.findViewById(R.id.glamour_detail_tv));
        WithdrawCashRecordActivity rec = open(WithdrawCashRecordActivity.class, type);
        TestSupport.until(() -> !rec.totalWithdrawTv.getText().toString().isEmpty() && !rec.totalIncomeTv.getText().toString().isEmpty());
        assertTrue(rec.totalWithdrawTv.getText().toString().contains("100"));

        click(type.findViewById(R.id.invite_detail_tv));
        InviteDetailActivity invite = open(InviteDetailActivity.class, type);
        TestSupport.until(() -> !invite.totalInviteTv.getText().toString().isEmpty());
        PageRouter.jump(invite, "popolive://invite");
        TestSupport.until(() -> invite.inviteShareDialog.inviteShareInfo != null);
        assertTrue(invite.inviteShareDialog.isShowing());
        assertTrue(invite.inviteShareDialog.inviteShareInfo.getShareLinkInfoList().get(0).getShareLink().endsWith("&uid=10001"));

        click(g.findViewById(R.id.family_glamour_fl)); // each screen answers for its own account
        MyGlamourFamilyActivity family = open(MyGlamourFamilyActivity.class, g);
        TestSupport.until(() -> family.withdrawCashInfo != null);
        assertEquals(g.familyGlamourValueTv.getText().toString(), family.glamourTypeRemainValueTv.getText().toString());
    }
}
