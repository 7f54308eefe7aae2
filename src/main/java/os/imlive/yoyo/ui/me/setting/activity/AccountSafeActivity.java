/*
 * Shows whether a phone number is bound to the account and offers a button that opens
 * BindPhoneActivity. On each onResume it reads the bound flag and the phone number from
 * UserInfoSharedPreferences. setContent then switches the screen between the safe and unsafe
 * states. A successful bind in BindPhoneActivity writes those same keys, so the change shows on
 * return.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.safe_state_img)
    public AppCompatImageView safeStateImg;
    @BindView(R.id.safe_state_tv)
    public TextView safeStateTv;
    @BindView(R.id.unsafe_ext_tv)
    public TextView unsafeExtTv;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;

    @BindView(R.id.phone_ll)
    public LinearLayoutCompat phoneLl;
    @BindView(R.id.account_safe_btn)
    public AppCompatTextView accountSafeBtn;

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initViews() {
        // setContent dereferences every bound field, so the binding must exist before onResume
        // first runs.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is read on every resume rather than once in loadData, so changes written while
        // another screen was on top appear on return. If the keys were never written, the defaults
        // false and "" give the unsafe state.
        setContent(UserInfoSharedPreferences.getAppInfoBoolean(this,
                UserInfoSharedPreferences.BIND_PHONE, false), UserInfoSharedPreferences.getAppInfoString(this, UserInfoSharedPreferences.PHONE,
                ""));
    }

    /**
     * When safe is true, the screen shows the safe picture, green status text, the phone row with
     * the stored number and the change-phone label. When false, it shows the unsafe picture, red
     * text and the extra hint, and hides the phone row. phoneTv is not updated in that case
     * because its row is hidden.
     */
    private void setContent(boolean safe, String phone) {
        if (safe) {
            safeStateImg.setImageResource(R.drawable.pic_safe_150);
            safeStateTv.setText(R.string.is_safe);
            safeStateTv.setTextColor(getResources().getColor(R.color.account_safe_green));

            unsafeExtTv.setVisibility(View.GONE);
            phoneLl.setVisibility(View.VISIBLE);
            phoneTv.setText(phone);
            accountSafeBtn.setText(R.string.change_bind_phone);
        } else {
            safeStateImg.setImageResource(R.drawable.pic_nosafe_150);
            safeStateTv.setText(R.string.unsafe);
            safeStateTv.setTextColor(
                    getResources().getColor(R.color.app_warn_color_red));
            unsafeExtTv.setVisibility(View.VISIBLE);
            phoneLl.setVisibility(View.GONE);
            accountSafeBtn.setText(R.string.go_bind_phone);
        }
    }

    @OnClick({R.id.back_img, R.id.account_safe_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.account_safe_btn:
                // Both button labels lead to the same BindPhoneActivity; only the text differs.
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
        }
    }
}
