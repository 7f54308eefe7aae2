/*
 * Shows the user's withdrawable total, today's withdrawable amount and formatted score, and routes
 * taps to the withdraw, record, exchange, explanation, phone-binding and ID-upload screens. Data
 * comes from WithdrawModel on every resume and is stored in withdrawCashInfo, which both
 * setContent and the click handler read. While that field is null, the tip and withdraw buttons
 * refetch with a loading dialog instead of navigating. Withdrawing is gated in order: bound phone
 * first, then authed identity.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.WithdrawCashInfo;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.setting.activity.AccountSafeActivity;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.WithdrawModel;

/**
 * 提现信息显示界面
 */
public class WithdrawCashMainActivity extends BaseActivity {

    @BindView(R.id.tip_tv)
    public TextView tipTv;
    @BindView(R.id.glamour_account_tv)
    public TextView glamourAccountTv;
    @BindView(R.id.can_withdraw_tv)
    public TextView canWithdrawTv;
    @BindView(R.id.can_withdraw_today_tv)
    public TextView canWithdrawTodayTv;

    /**
     * Created in initVariables and used only by getWithdrawData.
     */
    public WithdrawModel withdrawModel;

    /**
     * Null until the first successful fetch and replaced on each later success; a failed fetch
     * keeps the previous value.
     */
    public WithdrawCashInfo withdrawCashInfo;

    /**
     * Applied only to the two amount views; initViews depends on it already being set.
     */
    public Typeface mTypeface;

    /**
     * Created lazily and shared by the phone-binding and identity prompts; each showDialogComm
     * call supplies the texts and confirm action.
     */
    public CommDialog commDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdraw_main;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/DIN-BlackItalic.otf");
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);
    }

    @Override
    public void setStatusBar(int color, boolean isDark) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public void initViews() {
        // Fields must be bound before the typeface calls below, or they hit null views.
        ButterKnife.bind(this);
        canWithdrawTodayTv.setTypeface(mTypeface);
        canWithdrawTv.setTypeface(mTypeface);
        // Does nothing here unless data is already present, because setContent skips while
        // withdrawCashInfo is null.
        setContent();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches without a spinner on every resume, so returning from the account-safety or
        // ID-upload screens refreshes the phone and identity flags.
        getWithdrawData(false);
    }

    /**
     * showLoad is true only for user-triggered retries; cancelDialog runs on both outcomes even
     * when no dialog was shown, and on failure the server message is toasted while old data stays
     * on screen.
     */
    private void getWithdrawData(boolean showLoad) {
        if (showLoad) {
            showDialogWith(R.string.loading);
        }
        String accessToken = "";
        withdrawModel.fetchWithdrawCashInfo(accessToken).observe(this, res -> {
            cancelDialog();
            if (res.succeed()) {
                withdrawCashInfo = res.getData();
                setContent();
            } else {
                FloatingApplication.getInstance().showToast(res.getMsg());
            }
        });
    }

    /**
     * Amounts are shown with plain string concatenation; only the score goes through
     * NumberFormater and follows the glamour_account label.
     */
    private void setContent() {
        if (withdrawCashInfo != null) {
            canWithdrawTv.setText(withdrawCashInfo.getRemainTotalAmt() + "");
            canWithdrawTodayTv.setText(withdrawCashInfo.getRemainTodayAmt() + "");
            glamourAccountTv.setText(getResources().getString(R.string.glamour_account) +
                    NumberFormater.format(withdrawCashInfo.getRemainScore()));
            // Once identity is authed the tip is hidden, so its click case only runs for unauthed
            // users.
            tipTv.setVisibility(withdrawCashInfo.isAuthedIdentity() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * All six clickable ids in the binding class end up here.
     */
    @OnClick({R.id.tip_tv, R.id.back_img, R.id.detail_tv, R.id.withdraw_cash_tv, R.id.exchange_diamond_tv, R.id.withdraw_cash_dec_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_tv:
                // No data yet, or the last fetch failed: reload visibly, and the user must tap
                // again to proceed.
                if (withdrawCashInfo == null) {
                    getWithdrawData(true);
                    return;
                }
                // Phone binding is checked before the identity upload is offered.
                if (!withdrawCashInfo.isBoundPhone()) {
                    if (commDialog == null) {
                        commDialog = new CommDialog(this);
                    }
                    commDialog.showDialogComm(view1 -> {
                        commDialog.dismiss();
                        Intent intent = new Intent(this, AccountSafeActivity.class);
                        startActivity(intent);
                    }, R.string.withdraw_bind_tip, null, R.string.cancel, R.string.bind_now, R.string.remind);
                } else {
                    Intent intent = new Intent(this, UploadIDCardActivity.class);
                    intent.putExtra("realNameInfo", withdrawCashInfo.getRealNameInfo());
                    startActivity(intent);
                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.withdraw_cash_dec_tv:
                startActivity(WebViewActivity.newIntent(this, "https://m.app.example/withdrawExplain.html"));
                break;
            case R.id.detail_tv:
                Intent intent = new Intent(this, WithdrawCashRecordActivity.class);
                startActivity(intent);
                break;
            // Gate order, for example: phone bound but identity not authed shows the withdraw_tip1
            // prompt leading to ID upload; both true opens the web page.
            case R.id.withdraw_cash_tv:
                if (withdrawCashInfo == null) {
                    getWithdrawData(true);
                    return;
                }

                if (!withdrawCashInfo.isBoundPhone()) {
                    if (commDialog == null) {
                        commDialog = new CommDialog(this);
                    }
                    commDialog.showDialogComm(view1 -> {
                        commDialog.dismiss();
                        Intent i = new Intent(this, AccountSafeActivity.class);
                        startActivity(i);
                    }, R.string.withdraw_bind_tip, null, R.string.cancel, R.string.bind_now, R.string.remind);
                } else if (!withdrawCashInfo.isAuthedIdentity()) {
                    if (commDialog == null) {
                        commDialog = new CommDialog(this);
                    }
                    commDialog.showDialogComm(view1 -> {
                        commDialog.dismiss();
                        final Intent i = new Intent(this, UploadIDCardActivity.class);
                        i.putExtra("realNameInfo", withdrawCashInfo.getRealNameInfo());
                        startActivity(i);
                    }, R.string.withdraw_tip1, null, R.string.cancel, R.string.fill_now, R.string.remind);
                } else {
                    // Passes the page through a "url" extra rather than WebViewActivity.newIntent
                    // as the explanation case does.
                    final Intent i = new Intent(this, WebViewActivity.class);
                    i.putExtra("url", "https://m.app.example/follow.html");
                    startActivity(i);
                }
                break;
            case R.id.exchange_diamond_tv:
                Intent i = new Intent(this, ExchangeListActivity.class);
                startActivity(i);
                break;
            default:
                break;
        }
    }
}
