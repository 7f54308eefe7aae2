/*
 * Shows the same kind of income screen as MyGlamourFamilyActivity for the three glamourType
 * values, on its own layout. It has no family percent request and no guild rules link. Each
 * onResume refetches the withdraw info into withdrawCashInfo, and setContent draws it. The
 * withdraw button uses that cached info to choose between the withdrawal web page, an ID upload
 * prompt and a phone binding prompt.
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
public class MyGlamourTypeActivity extends BaseActivity {

    /**
     * Null until the first successful fetch. While it is null, the withdraw handler fetches
     * instead of acting.
     */
    public WithdrawCashInfo withdrawCashInfo;
    /**
     * Lazily created, then shared by both prompts in onViewClicked.
     */
    public CommDialog commDialog;
    public Typeface mTypeface;
    /**
     * Defaults to 0 when the extra is missing. It drives the header text, the button color, the
     * request type and which balance setContent shows.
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
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;

    public WithdrawModel withdrawModel;


    /**
     * The key must match the one read in initVariables.
     */
    public static Intent newIntent(Context context, int glamourType) {
        Intent intent = new Intent(context, MyGlamourTypeActivity.class);
        intent.putExtra("glamourType", glamourType);
        return intent;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Must be set before initViews and getWithdrawData run, since both branch on it.
        glamourType = getIntent().getIntExtra("glamourType", 0);
        mTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/DIN-BlackItalic.otf");
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);

    }

    @Override
    public void initViews() {
        canWithdrawTodayTv.setTypeface(mTypeface);
        canWithdrawTv.setTypeface(mTypeface);
        glamourTypeRemainValueTv.setTypeface(mTypeface);
        if (glamourType == 1) {
            glamourTypeTv.setText(R.string.invite_glamour);
            glamourTypeRemainTv.setText(R.string.invite_glamour_remain);
            withdrawBtn.setTextColor(getResources().getColor(R.color.app_warn_color_red));
            inviteDetailTv.setVisibility(View.VISIBLE);
            glamourTypeLl.setBackgroundResource(R.drawable.bg_my_glamour_invite);
        } else if (glamourType == 2) {
            glamourTypeTv.setText(R.string.family_glamour);
            glamourTypeRemainTv.setText(R.string.family_glamour_remain);
            // Type 2 gets a different button color here than in MyGlamourFamilyActivity.
            withdrawBtn.setTextColor(getResources().getColor(R.color.main_yellow_color_normal));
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
        super.onResume();
        // Refreshes without a loading dialog on each resume, so changes made in the binding or ID
        // screens are picked up. This screen makes no percent request.
        getWithdrawData(false);
    }


    @Override
    public void setStatusBar(int statusBarColor, boolean lightMode) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_glamour_type;
    }

    /**
     * Five ids route here and are dispatched by view id below. An id added to this list needs its
     * own case.
     */
    @OnClick({R.id.withdraw_btn, R.id.back_img, R.id.glamour_detail_tv, R.id.invite_detail_tv,R.id.exchange_gold_tv})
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
            case R.id.exchange_gold_tv://兑换
                Intent exchangeIntent = new Intent(this, ExchangeListActivity.class);
                exchangeIntent.putExtra("glamourType", glamourType);
                startActivity(exchangeIntent);
                break;
            case R.id.withdraw_btn:
                // A tap with no data yet only triggers a fetch with a loading dialog. The flow
                // below runs on a later tap.
                if (withdrawCashInfo == null) {
                    getWithdrawData(true);
                    return;
                }
                // Phone binding is checked before identity; only an account with both reaches the
                // web page.
                if (withdrawCashInfo.isBoundPhone()) {
                    if (withdrawCashInfo.isAuthedIdentity()) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", "https://m.app.example/follow.html");
                        startActivity(intent);
                    } else {
                        if (commDialog == null)
                            commDialog = new CommDialog(this);
                        commDialog.showDialogComm(view1 -> {
                            commDialog.dismiss();
                            Intent uploadIntent = new Intent(this, UploadIDCardActivity.class);
                            // withdrawCashInfo is read when confirm is pressed, so it passes
                            // whatever info is cached at that moment.
                            uploadIntent.putExtra("realNameInfo", withdrawCashInfo.getRealNameInfo());
                            startActivity(uploadIntent);
                        }, R.string.withdraw_tip1, null, R.string.cancel, R.string.fill_now, R.string.remind);
                    }
                } else {
                    if (commDialog == null)
                        commDialog = new CommDialog(this);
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
        }
    }

    private void getWithdrawData(boolean isLoading) {
        if (isLoading) showDialogWith(R.string.loading);
        // Maps 0 to SCORE, 1 to INVITESCORE and any other value to GUILDSCORE.
        String type = (glamourType == 0 ? "SCORE" : (glamourType == 1 ? "INVITESCORE" : "GUILDSCORE"));
        withdrawModel.fetchWithdrawCashInfo(type).observe(this, response -> {
            // Called in both outcomes, whether or not a loading dialog was shown.
            cancelDialog();
            if (response.succeed()) {
                withdrawCashInfo = response.getData();
                setContent();
            } else {
                // On failure the earlier withdrawCashInfo stays, and only a toast reports the
                // error.
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    private void setContent() {
        if (withdrawCashInfo != null) {
            canWithdrawTv.setText(withdrawCashInfo.getRemainTotalAmt() + "");
            canWithdrawTodayTv.setText(withdrawCashInfo.getRemainTodayAmt() + "");
            // Type 2 shows getGuildScore converted to plain text without NumberFormater, so 1234
            // appears as "1234". Other types show getRemainScore through NumberFormater.
            if (glamourType == 2)
                glamourTypeRemainValueTv.setText(withdrawCashInfo.getGuildScore() + "");
            else
                glamourTypeRemainValueTv.setText(NumberFormater.format(withdrawCashInfo.getRemainScore()));
        }
    }

}
