/*
 * Shows the user's live, invite and family score values and links each one to its detail screen.
 * The intent's "userInfo" extra decides in initVariables whether the family row is shown at all.
 * Scores are fetched again through WithdrawModel on every onResume, so coming back from a detail
 * screen refreshes them. One click handler maps each bound view id to finish, a detail activity or
 * a web page.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.ScoreInfo;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.util.NumberFormater;
import os.imlive.yoyo.util.XStatusBarHelper;
import os.imlive.yoyo.vm.WithdrawModel;

/**
 * 魅力值
 */
public class MyGlamourActivity extends BaseActivity {

    @BindView(R.id.live_glamour_value_tv)
    public AppCompatTextView liveGlamourValueTv;
    @BindView(R.id.invite_glamour_value_tv)
    public AppCompatTextView inviteGlamourValueTv;
    @BindView(R.id.family_glamour_value_tv)
    public AppCompatTextView familyGlamourValueTv;
    @BindView(R.id.family_glamour_fl)
    public FrameLayout familyGlamourFl;

    public WithdrawModel withdrawModel;
    /**
     * Read from the intent extras; only its privacy setting is used on this screen.
     */
    public UserInfo userInfo;

    /**
     * Stays false when userInfo or its privacy object is missing, and then the family row is
     * hidden.
     */
    public boolean isShowGuild;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_glamour;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);
        // The value under "userInfo" must be a UserInfo, or the cast throws ClassCastException.
        userInfo = (UserInfo) getIntent().getExtras().get("userInfo");
        if (userInfo != null && userInfo.getUserPrivacy() != null) {
            isShowGuild = userInfo.getUserPrivacy().isShowGuild();
        }
    }

    @Override
    public void initViews() {
        // Set once from the flag computed in initVariables; onResume does not recompute it.
        familyGlamourFl.setVisibility(isShowGuild ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setStatusBar(int color, boolean darkText) {
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows creation, so this covers the first load as well, and loadData is
        // left empty.
        getScoreData();
    }

    @OnClick({R.id.back_img, R.id.live_glamour_fl, R.id.invite_glamour_fl, R.id.family_glamour_fl, R.id.withdraw_cash_dec_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.live_glamour_fl:
                // The live and invite rows open the same type screen and are told apart by 0 and
                // 1. The family row opens its own screen with 2.
                startActivity(MyGlamourTypeActivity.newIntent(this, 0));
                break;
            case R.id.invite_glamour_fl:
                startActivity(MyGlamourTypeActivity.newIntent(this, 1));
                break;
            case R.id.family_glamour_fl:
                startActivity(MyGlamourFamilyActivity.newIntent(this, 2));
                break;
            case R.id.withdraw_cash_dec_tv:
                // Opens the explanation page in the in-app web view.
                startActivity(WebViewActivity.newIntent(this, "https://m.app-host.example/withdrawExplain.html"));
                break;
            default:
                break;
        }
    }

    private void getScoreData() {
        // Each call observes a new LiveData with this activity as its owner. On success all three
        // labels are formatted with NumberFormater, and on failure the server message is shown as
        // a toast and the old values remain.
        withdrawModel.fetchScoreInfo().observe(this, baseResponse -> {
            // The dialog is dismissed before the success check, so it closes on both outcomes.
            cancelDialog();
            if (baseResponse.succeed()) {
                ScoreInfo scoreInfo = baseResponse.getData();
                liveGlamourValueTv.setText(NumberFormater.format(scoreInfo.getScore()));
                inviteGlamourValueTv.setText(NumberFormater.format(scoreInfo.getInviteScore()));
                familyGlamourValueTv.setText(NumberFormater.format(scoreInfo.getGuildScore()));
            } else {
                FloatingApplication.getInstance().showToast(baseResponse.getMsg());
            }
        });
    }
}
