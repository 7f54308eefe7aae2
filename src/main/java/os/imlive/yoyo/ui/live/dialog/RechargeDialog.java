/*
 * Bottom-anchored top-up dialog: it loads purchasable charge items and the user's balance, lets
 * the user pick an item and a payment channel, then requests an order and opens the returned
 * payment page. onCreate builds the view model, font and grid adapter; onCreateDialog inflates and
 * binds the layout; and every onResume re-fetches the list. Picking a grid item updates
 * currentChargeItemInfo through the adapter callback. Buying reads that selection and payType,
 * picks the matching channel entry and calls createCharge. handleCharge then hands the URL to a
 * lazily created PayWebUtils, while a LoadingDialog and the loading flag cover the wait.
 */
package os.imlive.yoyo.ui.live.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import os.imlive.yoyo.ui.me.wallet.adapter.ChargeListAdapter;
import os.imlive.yoyo.ui.widget.LoadingDialog;
import os.imlive.yoyo.ui.widget.dialog.BaseDialog;
import os.imlive.yoyo.util.PayWebUtils;
import os.imlive.yoyo.vm.WalletViewModel;

public class RechargeDialog extends BaseDialog {

    @BindView(R.id.recharge_rv)
    public RecyclerView rechargeRv;
    @BindView(R.id.btn_ali_pay)
    public LinearLayout btnAliPay;
    @BindView(R.id.btn_wx_pay)
    public LinearLayout btnWxPay;
    @BindView(R.id.gold_tv)
    public AppCompatTextView goldTv;
    public FragmentActivity context;
    public Unbinder mUnbinder;
    public LoadingDialog mDialog;
    public WalletViewModel walletViewModel;
    public ChargeListAdapter chargeListAdapter;
    public List<ChargeItemInfo> chargeItemInfoList = new ArrayList<>();
    public ChargeItemInfo currentChargeItemInfo;
    /**
     * Selected channel: 2 is Alipay, the default that matches btnAliPay being pre-selected in
     * initView, and 1 is WeChat. getOrderInfo maps it to the codes in way.
     */
    public int payType = 2;
    public PayWebUtils payWebUtils;
    /**
     * Channel codes sent to listCharge. getOrderInfo compares each item's entries against these
     * same strings.
     */
    public String [] way = new String[]{"WEIXINH5", "ALIPAYH5"};
    /**
     * True from the moment createCharge is sent until handleCharge runs, which blocks a second
     * order request in between.
     */
    public boolean loading;

    public Typeface mTypeface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached activity, used later by onCreateDialog, by the font asset load and for the
        // loading dialog's fragment manager. onCreateDialog relies on this having been set first.
        context = getActivity();

        walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-AlternateBold.ttf");
        // Tapping a grid item only records it as the current selection. Nothing is requested until
        // the buy button is pressed.
        chargeListAdapter = new ChargeListAdapter(chargeItemInfoList, context, mTypeface, (position, chargeItemInfo) -> this.currentChargeItemInfo = chargeItemInfo);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_live_recharge, null);
        mUnbinder = ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full-width, content-high window pinned to the bottom, with the background left undimmed.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0f);
        initView();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Clears the bindings and destroys the pay page helper. If the dialog is reused,
        // payWebUtils is created again on the next successful order.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if(payWebUtils != null) {
            payWebUtils.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume reloads the items and the balance shown each time the dialog
        // returns to the foreground.
        getChargeList();
    }

    private void getChargeList(){
        walletViewModel.listCharge(way)
            .observe(this, this::handleChargeList);
    }

    private void handleChargeList(BaseResponse<ChargeList> chargeListBaseResponse) {
        if (chargeListBaseResponse.succeed()) {
            ChargeList chargeList = chargeListBaseResponse.getData();
            if(chargeList != null){
                if(chargeList.getChargeItemInfoList() != null){
                    chargeItemInfoList = chargeList.getChargeItemInfoList();
                } else {
                    chargeItemInfoList = new ArrayList<>();
                }

                // The default selection is made only while nothing is selected. With five items
                // the third (index 2) is chosen, with one or two items the first, and with none
                // nothing. A later refresh keeps whatever item the user picked.
                if(currentChargeItemInfo == null){
                    if(chargeItemInfoList.size() > 2){
                        currentChargeItemInfo = chargeItemInfoList.get(2);
                        chargeListAdapter.setSelectIndex(2);
                    } else if(chargeItemInfoList.size() > 0) {
                        currentChargeItemInfo = chargeItemInfoList.get(0);
                        chargeListAdapter.setSelectIndex(0);
                    }
                }

                // The adapter gets the new list even when it is empty, which clears a previously
                // shown grid.
                chargeListAdapter.setChargeItemInfoList(chargeItemInfoList);
                Account account = chargeList.getAccount();
                if(account != null){
                    // The balance is the account's jewel value, shown as plain text.
                    goldTv.setText(account.getJewel()+"");
                }
            }
        } else {
            FloatingApplication.getInstance().showToast(chargeListBaseResponse.getMsg());
        }
    }

    private void initView() {
        rechargeRv.setLayoutManager(new GridLayoutManager(context, 3));
        rechargeRv.setAdapter(chargeListAdapter);
        btnAliPay.setSelected(true);
        goldTv.setTypeface(mTypeface);
    }

    @OnClick({R.id.btn_ali_pay, R.id.btn_wx_pay, R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ali_pay:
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
                // Without a selected item, the click is ignored with no message.
                if(currentChargeItemInfo == null)
                    return;
                getOrderInfo(payType);
                break;
        }
    }

    private void getOrderInfo(int payWay){
        ChargeWayInfo aliChargeWayInfo = null;
        ChargeWayInfo wxChargeWayInfo = null;
        // 1.微信，2.支付宝
        List<ChargeWayInfo> chargeWayInfoList = currentChargeItemInfo.getList();
        if(chargeWayInfoList != null && chargeWayInfoList.size() > 0){
            // If an item lists the same channel twice, the later entry wins. Entries with other
            // codes are skipped.
            for(ChargeWayInfo chargeWayInfo : chargeWayInfoList){
                if(chargeWayInfo.getWay().equals("WEIXINH5")){
                    wxChargeWayInfo = chargeWayInfo;
                } else if(chargeWayInfo.getWay().equals("ALIPAYH5")){
                    aliChargeWayInfo = chargeWayInfo;
                }
            }
        }

        // If the chosen item does not offer the selected channel, the purchase ends silently,
        // before the loading flag or dialog are touched.
        if(payWay == 1 && wxChargeWayInfo == null)
            return;

        if(payWay == 2 && aliChargeWayInfo == null)
            return;

        // Guards against a second tap while an order request is pending. loading is reset in
        // handleCharge.
        if (loading) return;
            loading = true;
        showDialogWith(getString(R.string.loading_pay_info));
            // payWay 1 sends the WeChat entry's catalog code; any other value sends the Alipay
            // entry's.
            walletViewModel.createCharge(payWay==1?wxChargeWayInfo.getCatalogCode():aliChargeWayInfo.getCatalogCode())
                    .observe(this, result -> handleCharge(result, payWay));
    }

    private void handleCharge(BaseResponse<ChargeOrderInfo> orderInfoBaseResponse,int payWay) {
        // Loading state is cleared before the result is checked, so a failed order still lets the
        // user try again.
        cancelDialog();
        loading = false;
        if (orderInfoBaseResponse.succeed()) {
            ChargeOrderInfo chargeOrderInfo = orderInfoBaseResponse.getData();
            String url = chargeOrderInfo.getUrl();
            if (payWebUtils == null) {
                payWebUtils = new PayWebUtils(context);
            }
            // WeChat pages get the order's referer URL set before being shown. Alipay pages are
            // shown directly.
            if (payWay == 1) {
                payWebUtils.setPayReferer(chargeOrderInfo.getRefererUrl());
                payWebUtils.showHtmlPayViewWX(url);
            } else {
                payWebUtils.showHtmlPayView(url);
            }

        }else {
            FloatingApplication.getInstance().showToast(orderInfoBaseResponse.getMsg());
        }
    }

    private boolean checkNormally() {
        // Dismissal is attempted only while the loading dialog is attached and the activity is not
        // finishing.
        return mDialog != null && mDialog.isAdded() && !context.isFinishing();
    }

    public void cancelDialog() {
        if (checkNormally()) {
            // dismissAllowingStateLoss avoids an exception when the response arrives after the
            // activity's state has been saved.
            mDialog.dismissAllowingStateLoss();
        }
    }

    public void showDialogWith(String text) {
        // One LoadingDialog is created lazily and reused for later purchases.
        if (mDialog == null) {
            mDialog = new LoadingDialog();
            mDialog.setCancelable(true);
            mDialog.enableCancelable(true);
        }

        // Showing is skipped while the dialog is already added, because adding the same fragment
        // twice would throw. New text therefore takes effect only when the dialog is shown afresh.
        if (!mDialog.isAdded()) {
            mDialog.setArguments(LoadingDialog.newArgs(text));
            mDialog.show(context.getSupportFragmentManager(), "RechargeDialog");
        }
    }

}
