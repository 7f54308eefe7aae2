/*
 * Collects an optional invitation code during registration, submits the registration through
 * LoginViewModel, then routes the new user onward. The RegisterParam arrives as the "info" extra
 * built by newIntent. The done button stores the typed code on it, while skip stores an empty
 * code, and both then call register. The login-state observer handles the result: state 1 queries
 * recommended anchors through SearchViewModel. A non-empty list opens RecommendFollowActivity, and
 * an empty list or a failed request opens MainActivity.
 */
package os.imlive.yoyo.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.param.RegisterParam;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.util.StatusBarUtil;
import os.imlive.yoyo.vm.LoginViewModel;
import os.imlive.yoyo.vm.SearchViewModel;

/**
 * 填写邀请码
 */
public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.tv_invitation_code)
    public MyEditText tvInvitationCode;
    @BindView(R.id.tv_done)
    public AppCompatTextView tvDone;

    /**
     * Read from the intent extra; when it is null, both buttons do nothing, so registration can
     * never start from this screen.
     */
    public RegisterParam registerParam;
    public LoginViewModel mLoginViewModel;
    public SearchViewModel mSearchViewModel;

    public static Intent newIntent(Context context, RegisterParam info) {
        Intent intent = new Intent(context, InvitationCodeActivity.class);
        intent.putExtra("info", info);
        return intent;
    }

    private void fetchRecommendAnchorsRegister() {
        // Only a successful response with at least one anchor leads to the recommendation screen;
        // a failure, a null list or an empty list all go to the main screen.
        mSearchViewModel.fetchRecommendAnchorsRegister(0, 9)
            .observe(this, response -> {
                if (response.succeed()) {
                    List<Anchor> anchors = response.getData();
                    if (anchors != null && anchors.size() > 0) {
                        startActivity(true);
                    } else {
                        startActivity(false);
                    }
                } else {
                    startActivity(false);
                }
            });
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        registerParam = (RegisterParam) getIntent().getSerializableExtra("info");
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mSearchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        // Registration results arrive here rather than at the register call site. cancelDialog
        // runs first so any progress dialog closes whatever the state. State 2 shows the server
        // message as a toast and leaves the user on this page to retry.
        mLoginViewModel.getLoginState().observe(this, response -> {
            cancelDialog();
            switch (response.getState()) {
                case 1:
                    fetchRecommendAnchorsRegister();
                    break;
                case 2:
                    FloatingApplication.getInstance().showToast(response.getMsg());
                    break;
                default:
                    cancelDialog();
            }
        });
    }

    @Override
    public void initViews() {
        // Runs once before the watcher is attached, so the button starts disabled while the field
        // is empty.
        setDoneStatus();

        tvInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so pasting or deleting keeps the button state in
                // line with the trimmed text.
                setDoneStatus();
            }
        });
    }

    @Override
    public void setStatusBar(int type, boolean isTransparentStatusBar) {
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void loadData() {

    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_done:
                if (registerParam != null) {
                    // Trimmed, so a code made only of spaces counts as empty and shows the prompt
                    // toast instead of registering.
                    String code =
                        tvInvitationCode.getText() == null ? "" : tvInvitationCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        FloatingApplication.getInstance().showToast("请输入推荐人的暗号");
                    } else {
                        registerParam.setChannelInviteCode(code);
                        mLoginViewModel.register(this, registerParam);
                    }
                }
                break;
            case R.id.tv_skip:
                if (registerParam != null) {
                    // Skip clears any code stored by an earlier done attempt, because the same
                    // registerParam is reused across clicks.
                    registerParam.setChannelInviteCode("");
                    mLoginViewModel.register(this, registerParam);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the trimmed text. For example, "  " has length 0, so the button is disabled with
     * color_C5C5C6 text, while "ab " has length 2, so it is enabled with white text.
     */
    private void setDoneStatus() {
        String code = tvInvitationCode.getText() == null ? "" : tvInvitationCode.getText().toString().trim();
        if (code.length() > 0) {
            tvDone.setEnabled(true);
            tvDone.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvDone.setEnabled(false);
            tvDone.setTextColor(getResources().getColor(R.color.color_C5C5C6));
        }
    }

    /**
     * Navigation is posted on tvDone with zero delay, so it runs on a later main-thread pass
     * instead of inside the observer callback. If tvDone is already null after unbinding, nothing
     * is posted and the user stays here.
     */
    private void startActivity(boolean isRecommend) {
        if (tvDone != null) {
            tvDone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRecommend) {
                        Intent intent = new Intent(InvitationCodeActivity.this, RecommendFollowActivity.class);
                        // Clearing the task removes this and any earlier login screens, so
                        // pressing back on the recommendation page cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        toMain();
                    }
                }
            }, 0);
        }
    }

    private void toMain() {
        // Unlike the recommendation path, no task flags are set; only this activity is finished.
        startActivity(new Intent(InvitationCodeActivity.this, MainActivity.class));
        finish();
    }
}
