/*
 * Shows two privacy switches and keeps a label under each one in step with its state. The location
 * switch sends its new value through UserViewModel.updatePrivacy. Only when the reply succeeds
 * does that value reach locationState, the label and UserInfoSharedPreferences. The recommendation
 * switch stays on the device: it writes AppConfigSharedPreferences at once and posts a
 * PersonalNoticeEvent on EventBus so that other listeners learn the new value. The activity
 * registers with EventBus in initVariables and unregisters in onDestroy.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.param.UpdatePrivacyParam;
import os.imlive.yoyo.data.model.event.PersonalNoticeEvent;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.UserInfoSharedPreferences;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.SlideSwitch;
import os.imlive.yoyo.vm.UserViewModel;

public class PrivacyActivity extends BaseActivity{
    @BindView(R.id.location_tv)
    public TextView locationTv;
    @BindView(R.id.location_switch_btn)
    public SlideSwitch locationSwitchBtn;
    @BindView(R.id.recommend_tv)
    public TextView recommendTv;
    @BindView(R.id.personal_switch_btn)
    public SlideSwitch personalSwitchBtn;
    //记录初始状态
    public boolean locationState;
    /**
     * Mirrors the recommendation switch. Unlike locationState, it changes the moment the switch
     * moves, with no server round trip.
     */
    public boolean recommendState;
    /**
     * initVariables must run before any location switch callback, because locationOperation calls
     * updatePrivacy on this model.
     */
    public UserViewModel userViewModel;

    /**
     * 位置可见性
     */
    private void locationOperation(boolean state){
        // Only showLocation is set on the request, and the reply is observed against this
        // activity's lifecycle.
        UpdatePrivacyParam param = new UpdatePrivacyParam();
        param.setShowLocation(state);
        // Local state, label and preference change only after the server accepts, so the switch
        // can move while the label still shows the old state until the reply arrives; a refusal
        // puts the switch back.
        userViewModel.updatePrivacy(param).observe(this, updatePrivacyResponse -> {
            // On failure the switch is forced back to locationState, which still holds the old
            // value because it is only overwritten below.
            if (!updatePrivacyResponse.succeed()) {
                locationSwitchBtn.setState(locationState);
                return;
            }
            locationState = state;
            setLocationTv();
            UserInfoSharedPreferences.setAppInfoBoolean(this,UserInfoSharedPreferences.SHOW_LOCATION,state);
        });
    }

    private void setLocationTv(){
        // The label follows locationState, not the switch: true picks close_location_tip and false
        // picks open_location_tip.
        locationTv.setText(locationState?R.string.close_location_tip:R.string.open_location_tip);
    }

    private void setRecommendTv(){
        // Same rule as setLocationTv: true picks close_personal_recommend_tip and false picks
        // open_personal_recommend_tip.
        recommendTv.setText(recommendState?R.string.close_personal_recommend_tip:R.string.open_personal_recommend_tip);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Defaults to true when nothing is stored. setState runs before setSlideListener, so
        // restoring the saved value cannot reach the listener and sends no request.
        locationState = UserInfoSharedPreferences.getAppInfoBoolean(this,UserInfoSharedPreferences.SHOW_LOCATION,true);
        locationSwitchBtn.setState(locationState);
        locationSwitchBtn.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                locationOperation(true);
            }

            @Override
            public void close() {
                locationOperation(false);
            }
        });
        setLocationTv();
        // Defaults to false when unset, and it is read from AppConfigSharedPreferences, a
        // different store from the location flag.
        recommendState = AppConfigSharedPreferences.getAppInfoBoolean(this,AppConfigSharedPreferences.PERSONAL_NOTICE,false);
        personalSwitchBtn.setState(recommendState);
        setRecommendTv();
        personalSwitchBtn.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // State, stored flag, label and event are updated in this order. The event carries
                // the field just set, true here and false in close.
                recommendState = true;
                AppConfigSharedPreferences.setAppInfoBoolean(PrivacyActivity.this,
                        AppConfigSharedPreferences.PERSONAL_NOTICE,true);
                setRecommendTv();
                EventBus.getDefault().post(new PersonalNoticeEvent(recommendState));
            }

            @Override
            public void close() {
                recommendState = false;
                AppConfigSharedPreferences.setAppInfoBoolean(PrivacyActivity.this,
                        AppConfigSharedPreferences.PERSONAL_NOTICE,false);
                setRecommendTv();
                EventBus.getDefault().post(new PersonalNoticeEvent(recommendState));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initVariables so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick
    public void onViewClicked() {
        // Reached from the back_img click that PrivacyActivity_ViewBinding wires to this method.
        finish();
    }
}
