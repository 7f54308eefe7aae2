/*
 * Shows one of three income balances, chosen by the glamourType extra, and lets the user start a
 * withdrawal or open related screens. initVariables reads the type, the number font and the
 * WithdrawModel, and initViews styles the header from them. Each onResume refetches the withdraw
 * info and, for type 2, the family percent; setContent draws the cached withdrawCashInfo. The
 * withdraw button reads that cached info to choose between a web page, an ID upload prompt and a
 * phone binding prompt, and fetches it first if no response has arrived yet.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.FamilyPercentInfo;
import os.imlive.yoyo.data.model.WithdrawCashInfo;
import os.imlive.yoyo.data.repository.CustomerInfoSharedPreferences;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.me.setting.activity.AccountSafeActivity;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.WithdrawModel;

/**
 * 我的魅力和家族
 */
public class MyGlamourFamilyActivity extends BaseActivity {

    /**
     * Last successful response from getWithdrawData. It stays null until the first one arrives,
     * and the withdraw button checks it before using it.
     */
    public WithdrawCashInfo withdrawCashInfo;
    /**
     * Created on first use, then reused for both the ID upload prompt and the phone binding
     * prompt.
     */
    public CommDialog commDialog;
    public Typeface mTypeface;
    /**
     * Defaults to 0 when the extra is absent. The values 1 and 2 select the other two variants in
     * initViews, setContent, getWithdrawData and getPercentData.
     */
    public int glamourType;

    @BindView(R.id.glamour_type_tv)
    public AppCompatTextView glamourTypeTv;
    @BindView(R.id.glamour_type_remain_tv)
    public AppCompatTextView glamourTypeRemainTv;
    @BindView(R.id.glamour_type_remain_value_tv)
    public AppCompatTextView glamourTypeRemainValueTv;
    @BindView(R.id.withdraw_btn)
    public TextView withdrawBtn;
    @BindView(R.id.glamour_type_ll)
    public LinearLayout glamourTypeLl;
    @BindView(R.id.can_withdraw_tv)
    public TextView canWithdrawTv;
    @BindView(R.id.can_withdraw_today_tv)
    public TextView canWithdrawTodayTv;
    @BindView(R.id.invite_detail_tv)
    public TextView inviteDetailTv;
    @BindView(R.id.family_incomes_tv)
    public TextView familyIncomesTv;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;

    public WithdrawModel withdrawModel;


    /**
     * The int is read back in initVariables under the same "glamourType" key, so both keys must
     * stay in step.
     */
    public static Intent newIntent(Context context, int glamourType) {
        Intent intent = new Intent(context, MyGlamourFamilyActivity.class);
        intent.putExtra("glamourType", glamourType);
        return intent;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        glamourType = getIntent().getIntExtra("glamourType", 0);
        // Loaded from the app's assets folder. Typeface.createFromAsset throws if the file is
        // missing.
        mTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/DIN-BlackItalic.otf");
        // Scoped to this activity, so the same WithdrawModel instance is returned while the
        // activity lives, including across configuration changes.
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);

    }

    @Override
    public void initViews() {
        // Relies on initVariables having set mTypeface and glamourType, and on the views being
        // bound.
        canWithdrawTodayTv.setTypeface(mTypeface);
        canWithdrawTv.setTypeface(mTypeface);
        glamourTypeRemainValueTv.setTypeface(mTypeface);
        // Type 1 is the only branch that shows the invite detail link. Only types 1 and 2 replace
        // the header background; any other value keeps the layout's default.
        if (glamourType == 1) {
            glamourTypeTv.setText(R.string.invite_glamour);
            glamourTypeRemainTv.setText(R.string.invite_glamour_remain);
            withdrawBtn.setTextColor(getResources().getColor(R.color.app_warn_color_red));
            inviteDetailTv.setVisibility(View.VISIBLE);
            glamourTypeLl.setBackgroundResource(R.drawable.bg_my_glamour_invite);
        } else if (glamourType == 2) {
            glamourTypeTv.setText(R.string.family_glamour);
            glamourTypeRemainTv.setText(R.string.family_glamour_remain);
            withdrawBtn.setTextColor(getResources().getColor(R.color.white));
            inviteDetailTv.setVisibility(View.GONE);
            glamourTypeLl.setBackgroundResource(R.drawable.bg_my_glamour_family);
        } else {
            glamourTypeTv.setText(R.string.live_glamour);
            glamourTypeRemainTv.setText(R.string.live_glamour_remain);
            withdrawBtn.setTextColor(getResources().getColor(R.color.color_FF5BA3));
            inviteDetailTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

        // Fills the withdraw_wechat format string with the value returned by
        // CustomerInfoSharedPreferences.getCustomerInfoWechat.
        String messageTips = String.format(getResources().getString(R.string.withdraw_wechat), CustomerInfoSharedPreferences.getCustomerInfoWechat(this));
        tvWechat.setText(messageTips);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so coming back from phone binding or ID upload
        // replaces the cached withdrawCashInfo with fresh state. No loading dialog is shown on
        // this path.
        super.onResume();
        getWithdrawData(false);
        // Does work only for type 2; see getPercentData.
        getPercentData();
    }


    @Override
    public void setStatusBar(int statusBarColor, boolean lightMode) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_family_glamour_type;
    }

    /**
     * Six ids route to this one method, which dispatches on the clicked view's id.
     * MyGlamourFamilyActivity_ViewBinding attaches a listener for each of them.
     */
    @OnClick({R.id.withdraw_btn, R.id.back_img, R.id.glamour_detail_tv, R.id.invite_detail_tv, R.id.tv_incomes_guild, R.id.exchange_gold_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.glamour_detail_tv:
                Intent glamourIntent = new Intent(this, WithdrawCashRecordActivity.class);
                glamourIntent.putExtra("glamourType", glamourType);
                startActivity(glamourIntent);
                break;
            case R.id.withdraw_btn:
                // While no response has arrived, a tap only starts a fetch with a loading dialog
                // and then returns. The withdrawal flow below runs on a later tap.
                if (withdrawCashInfo == null) {
                    getWithdrawData(true);
                    return;
                }
                // Checks run in order: phone binding first, then identity. Only an account with
                // both opens the withdrawal web page.
                if (withdrawCashInfo.isBoundPhone()) {
                    if (withdrawCashInfo.isAuthedIdentity()) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", "https://m.app.example/follow.html");
                        startActivity(intent);
                    } else {
                        if (commDialog == null)
                            commDialog = new CommDialog(this);
                        // The confirm action closes the dialog and opens UploadIDCardActivity,
                        // passing the realNameInfo cached at the moment of the tap.
                        commDialog.showDialogComm(view1 -> {
                            commDialog.dismiss();
                            Intent uploadIntent = new Intent(this, UploadIDCardActivity.class);
                            uploadIntent.putExtra("realNameInfo", withdrawCashInfo.getRealNameInfo());
                            startActivity(uploadIntent);
                        }, R.string.withdraw_tip1, null, R.string.cancel, R.string.fill_now, R.string.remind);
                    }
                } else {
                    if (commDialog == null)
                        commDialog = new CommDialog(this);
                    // The confirm action closes the dialog and opens AccountSafeActivity. When the
                    // user comes back, onResume refetches the info so the new binding is seen.
                    commDialog.showDialogComm(view2 -> {
                        commDialog.dismiss();
                        //跳转到手机绑定
                        startActivity(new Intent(this, AccountSafeActivity.class));
                    }, R.string.withdraw_bind_tip, null, R.string.cancel, R.string.bind_now, R.string.remind);
                }
                break;
            case R.id.invite_detail_tv:
                startActivity(new Intent(this, InviteDetailActivity.class));
                break;
            case R.id.tv_incomes_guild://公会
                // Builds the intent through WebViewActivity.newIntent, whereas the withdraw branch
                // puts the "url" extra by hand.
                Intent guildIntent = WebViewActivity.newIntent(this, "https://m.app.example/pages/guildRule.html");
                startActivity(guildIntent);
                break;
            case R.id.exchange_gold_tv://兑换
                Intent exchangeIntent = new Intent(this, ExchangeListActivity.class);
                exchangeIntent.putExtra("glamourType", glamourType);
                startActivity(exchangeIntent);
                break;
        }
    }

    /**
     * isLoading is true only on the withdraw button path. It shows a loading dialog that the
     * observer closes on both success and failure.
     */
    private void getWithdrawData(boolean isLoading) {
        if (isLoading) showDialogWith(R.string.loading);
        // Maps 0 to SCORE, 1 to INVITESCORE and any other value to GUILDSCORE; for example,
        // glamourType 2 requests GUILDSCORE.
        String type = (glamourType == 0 ? "SCORE" : (glamourType == 1 ? "INVITESCORE" : "GUILDSCORE"));
        withdrawModel.fetchWithdrawCashInfo(type).observe(this, response -> {
            cancelDialog();
            // On failure the previous withdrawCashInfo is kept, and the server message is shown as
            // a toast.
            if (response.succeed()) {
                withdrawCashInfo = response.getData();
                setContent();
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    private void getPercentData() {
        // Other types make no request, which leaves familyIncomesTv with its layout text.
        if (glamourType == 2)
            withdrawModel.percent().observe(this, response -> {
                if (response.succeed()) {
                    FamilyPercentInfo percentInfo = response.getData();
                    // Appends a percent sign; for example, a percent of 30 is shown as "30%".
                    familyIncomesTv.setText(percentInfo.getPercent() + "%");
                }
            });
    }

    private void setContent() {
        // Guards against a successful response that carried null data.
        if (withdrawCashInfo != null) {
            // Concatenating an empty string turns the amount into its plain string form, with no
            // number formatting.
            canWithdrawTv.setText(withdrawCashInfo.getRemainTotalAmt() + "");
            canWithdrawTodayTv.setText(withdrawCashInfo.getRemainTodayAmt() + "");
            // The family balance is divided by 100 before formatting, so a remaining score of
            // 50000 is passed to NumberFormater as 500. Other types format the score unchanged.
            if (glamourType == 2) {
                glamourTypeRemainValueTv.setText(NumberFormater.format(withdrawCashInfo.getRemainScore() / 100L));
            } else {
                glamourTypeRemainValueTv.setText(NumberFormater.format(withdrawCashInfo.getRemainScore()));
            }
        }
    }

}
