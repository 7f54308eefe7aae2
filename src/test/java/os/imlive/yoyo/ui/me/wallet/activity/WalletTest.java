package os.imlive.yoyo.ui.me.wallet.activity;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.TestSupport;
import os.imlive.yoyo.ui.me.wallet.adapter.ChargeListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static os.imlive.yoyo.Screens.click;
import static os.imlive.yoyo.Screens.signIn;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Before
    public void setUp() {
        TestSupport.servers();
        FloatingApplication.getInstance().init();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chargeCreatesTheOrderForThePayPageWhichLeavesItUnpaidAndTheBalanceStays() {
        signIn("13905000051");
        ActivityController<WalletActivity> c = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity w = c.get();
        TestSupport.until(() -> w.chargeListAdapter.getItemCount() == 3);
        String balance = w.goldTv.getText().toString();
        assertNotEquals("", balance);
        w.rechargeRv.measure(0, 0);
        w.rechargeRv.layout(0, 0, 480, 800);
        ChargeListAdapter.ChargeViewHolder first = (ChargeListAdapter.ChargeViewHolder) w.rechargeRv.findViewHolderForAdapterPosition(0);
        click(first.bodyRl);
        assertEquals(6, w.currentChargeItemInfo.getPrice());

        click(w.btnAliPay);
        click(w.buyTv);
        TestSupport.until(() -> w.payWebUtils != null && w.payWebUtils.webView != null);
        String ali = shadowOf(w.payWebUtils.webView).getLastLoadedUrl();
        assertTrue(ali, ali.matches(".*/pay/T\\d+"));

        click(w.btnWxPay);
        click(w.buyTv);
        TestSupport.until(() -> w.payWebUtils.webView_WX != null);
        String wx = shadowOf(w.payWebUtils.webView_WX).getLastLoadedUrl();
        assertTrue(wx, wx.matches(".*/pay/T\\d+") && !wx.equals(ali));

        w.goldTv.setText("");
        c.pause().resume();
        TestSupport.until(() -> !w.goldTv.getText().toString().isEmpty());
        assertEquals(balance, w.goldTv.getText().toString());
    }
}
