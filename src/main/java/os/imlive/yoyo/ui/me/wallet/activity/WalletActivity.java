/*
 * Shows the coin balance and a grid of top-up packages, lets the user choose between two payment
 * ways, and opens a web payment page for the chosen package. Each onResume asks WalletViewModel
 * for the package list; handleChargeList swaps it into the adapter, picks a default package and
 * shows the balance. Tapping buy runs getOrderInfo, which finds the matching way on the selected
 * package and asks the view model to create an order; handleCharge then hands the returned URL to
 * PayWebUtils. The loading flag and a progress dialog keep one order request in flight at a time.
 */
package os.imlive.yoyo.ui.me.wallet.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.Account;
import os.imlive.yoyo.data.model.ChargeItemInfo;
import os.imlive.yoyo.data.model.ChargeList;
import os.imlive.yoyo.data.model.ChargeOrderInfo;
import os.imlive.yoyo.data.model.ChargeWayInfo;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.wallet.adapter.ChargeListAdapter;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.PayWebUtils;
import os.imlive.yoyo.vm.WalletViewModel;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.gold_tv)
    public AppCompatTextView goldTv;
    @BindView(R.id.recharge_rv)
    public RecyclerView rechargeRv;
    @BindView(R.id.btn_ali_pay)
    public LinearLayoutCompat btnAliPay;
    @BindView(R.id.btn_wx_pay)
    public LinearLayoutCompat btnWxPay;
    @BindView(R.id.buy_tv)
    public AppCompatTextView buyTv;
    @BindView(R.id.contact_tv)
    public AppCompatTextView contactTv;
    /**
     * Replaced rather than filled in place by handleChargeList; the adapter gets each new list
     * through setChargeItemInfoList.
     */
    public List<ChargeItemInfo> chargeItemInfoList = new ArrayList<>();

    /**
     * Starts at 2 to match btnAliPay being selected in initViews; getOrderInfo maps 1 to the
     * WEIXINH5 way and 2 to the ALIPAYH5 way.
     */
    public int payType = 2;//1微信，2支付宝
    public WalletViewModel walletViewModel;
    /**
     * Null until the first list arrives or the user taps a package; while null, buy taps do
     * nothing.
     */
    public ChargeItemInfo currentChargeItemInfo;

    public ChargeListAdapter chargeListAdapter;
    /**
     * True from sending an order request until handleCharge runs; buy taps in between return
     * early.
     */
    public boolean loading;
    public Typeface mTypeface;
    public PayWebUtils payWebUtils;
    /**
     * Way codes sent with the list request; getOrderInfo matches the package's ways against the
     * same two strings.
     */
    public String[] way = {"WEIXINH5", "ALIPAYH5"};
    public CommDialog commDialog;

    /**
     * Puts the text on the clipboard as a plain-text clip; any exception is caught, so the caller
     * goes on to launch the app either way.
     */
    public void copy(String data) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", data);
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // The view model, typeface and adapter are created here because initViews reads the
        // adapter and typeface.
        walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-AlternateBold.ttf");
        // The adapter's selection callback only records the chosen package; nothing is requested
        // until buy is tapped.
        chargeListAdapter = new ChargeListAdapter(chargeItemInfoList, this, mTypeface, (position, info) -> {
            currentChargeItemInfo = info;
        });
    }

    @Override
    public void initViews() {
        // Packages are laid out three per row.
        rechargeRv.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeRv.setAdapter(chargeListAdapter);
        btnAliPay.setSelected(true);
        goldTv.setTypeface(mTypeface);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The payment helper exists only after a first successful order, hence the null check.
        if (payWebUtils != null) {
            payWebUtils.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance when the user comes back from a payment
        // page; an existing selection is kept because handleChargeList only picks a default while
        // none is set.
        getChargeList();
    }

    private void getChargeList() {
        // Each call observes the LiveData returned by listCharge, tied to this activity's
        // lifecycle.
        walletViewModel.listCharge(way).observe(this, this::handleChargeList);
    }

    private void getOrderInfo(int type) {
        // Scans the selected package's ways for the two codes; if a code appears twice, the last
        // entry wins. Example: ways [WEIXINH5 a, ALIPAYH5 b] with type 2 gives ailWay b, and b's
        // catalog code is sent.
        List<ChargeWayInfo> chargeWayInfos = currentChargeItemInfo.getList();
        ChargeWayInfo wxWay = null;
        ChargeWayInfo ailWay = null;
        if (chargeWayInfos != null && chargeWayInfos.size() > 0) {
            for (ChargeWayInfo chargeWayInfo : chargeWayInfos) {
                if (chargeWayInfo.getWay().equals("WEIXINH5")) {
                    wxWay = chargeWayInfo;
                } else if (chargeWayInfo.getWay().equals("ALIPAYH5")) {
                    ailWay = chargeWayInfo;
                }
            }
        }


        // If the chosen type has no matching way, charge_no_way is shown and no request is sent;
        // loading stays unchanged.
        if (type == 1 && wxWay == null) {//微信支付
            FloatingApplication.getInstance().showToast(R.string.charge_no_way);
            return;
        }

        if (type == 2 && ailWay == null) {//支付宝支付
            FloatingApplication.getInstance().showToast(R.string.charge_no_way);
            return;
        }

        // The in-flight check comes after the way checks, so a tap during a pending request still
        // toasts for a missing way.
        if (loading) {
            return;
        }
        loading = true;
        showDialogWith(R.string.loading_pay_info);
        // The type is captured in the lambda so that handleCharge knows which kind of page to
        // open.
        walletViewModel.createCharge(type == 1 ? wxWay.getCatalogCode() : ailWay.getCatalogCode()).observe(this, (chargeOrderInfo) -> handleCharge(chargeOrderInfo, type));
    }

    private void handleChargeList(BaseResponse<ChargeList> chargeListBaseResponse) {
        if (chargeListBaseResponse.succeed()) {
            ChargeList chargeList = chargeListBaseResponse.getData();
            if (chargeList != null) {
                if (chargeList.getChargeItemInfoList() != null) {
                    chargeItemInfoList = chargeList.getChargeItemInfoList();
                } else {
                    chargeItemInfoList = new ArrayList<>();
                }
                // Default pick when none is set: with six packages index 2 (the third) is
                // selected, with two packages index 0, and with none the selection stays null.
                if (currentChargeItemInfo == null) {
                    if (chargeItemInfoList.size() > 2) {
                        currentChargeItemInfo = chargeItemInfoList.get(2);
                        chargeListAdapter.setSelectIndex(2);
                    } else if (chargeItemInfoList.size() > 0) {
                        currentChargeItemInfo = chargeItemInfoList.get(0);
                        chargeListAdapter.setSelectIndex(0);
                    }
                }
                chargeListAdapter.setChargeItemInfoList(chargeItemInfoList);
                Account account = chargeList.getAccount();
                if (account != null) {
                    // Concatenating with an empty string turns the jewel count into text.
                    goldTv.setText("" + account.getJewel());
                }
            }
        } else {
            FloatingApplication.getInstance().showToast(chargeListBaseResponse.getMsg());
        }
    }

    private void handleCharge(BaseResponse<ChargeOrderInfo> chargeOrderInfoBaseResponse, int type) {
        // The dialog and flag are cleared before the result is checked, so both success and
        // failure let the user tap buy again.
        cancelDialog();
        loading = false;
        if (chargeOrderInfoBaseResponse.succeed()) {
            ChargeOrderInfo orderInfo = chargeOrderInfoBaseResponse.getData();
            String url = orderInfo.getUrl();
            // Created lazily and reused for later orders; onDestroy releases it.
            if (payWebUtils == null) {
                payWebUtils = new PayWebUtils(this);
            }
            if (type == 1) {
                // Type 1 sets the order's referer URL before showing the page; type 2 opens the
                // URL directly.
                payWebUtils.setPayReferer(orderInfo.getRefererUrl());
                payWebUtils.showHtmlPayViewWX(url);
            } else {
                //支付宝支付
                payWebUtils.showHtmlPayView(url);
            }
        } else {
            FloatingApplication.getInstance().showToast(chargeOrderInfoBaseResponse.getMsg());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_recharge_main;
    }

    private void toToWx() {
        try {
            // An explicit main/launcher intent for one component, started in a new task; if that
            // app is not installed, startActivity throws ActivityNotFoundException and a toast is
            // shown instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FloatingApplication.getInstance().showToast(R.string.uninstall_wx_recharge);
        }

    }

    @OnClick({R.id.back_img, R.id.buy_tv, R.id.btn_ali_pay, R.id.btn_wx_pay, R.id.contact_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_ali_pay:
                // Exactly one of the two payment buttons stays selected, mirroring payType.
                btnWxPay.setSelected(false);
                btnAliPay.setSelected(true);
                payType = 2;
                break;
            case R.id.btn_wx_pay:
                btnWxPay.setSelected(true);
                btnAliPay.setSelected(false);
                payType = 1;
                break;
            case R.id.buy_tv:
                if (currentChargeItemInfo != null) {
                    getOrderInfo(payType);
                }
                break;
            case R.id.contact_tv:
                if (commDialog == null) {
                    commDialog = new CommDialog(this);
                }
                // The contact text is a format string whose placeholder takes the stored account
                // id, which may be empty.
                String strContent = getResources().getString(R.string.contact_service_content);
                String wxNumber = CustomerInfoSharedPreferences.getCustomerInfoWechat(this);
                strContent = String.format(strContent, wxNumber);

                // The dialog is created once and reused; on confirm it closes, copies the stored
                // id (or a fixed fallback id when that is empty), then launches the app.
                commDialog.showOneButtonDialog(strContent, R.string.copy_open_wx, R.string.contact_service, v -> {
                    commDialog.dismiss();
                    if (TextUtils.isEmpty(wxNumber)) {
                        copy("service_account_01");
                    } else {
                        copy(wxNumber);
                    }
                    toToWx();
                });
                break;

        }
    }

}
