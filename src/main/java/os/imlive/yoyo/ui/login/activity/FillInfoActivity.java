/*
 * Runs the profile step after a third-party sign-in, where the user sets a nickname, gender,
 * birthday and avatar, then moves on. The activity is built from the launch intent, and the
 * ViewModel observers are set up in initVariables. The inputs are pre-filled from the sign-in info
 * and from random server suggestions. An invite code is read from preferences or from the install
 * referrer. On confirm, judgeStart either hands a RegisterParam to the invitation-code screen or
 * edits the existing profile through UserViewModel. After a successful edit, the result of a
 * recommended-anchor fetch decides between the recommend-follow screen and the main screen.
 */
package os.imlive.yoyo.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import installsdk.referrer.api.model.InstallReferrer;
import installsdk.referrer.api.model.InstallCallback;

import referrersdk.client.fetch.ReferrerFetcher;

import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.param.RegisterParam;
import os.imlive.yoyo.data.model.Anchor;
import os.imlive.yoyo.data.model.Gender;
import os.imlive.yoyo.data.model.IMSettings;
import os.imlive.yoyo.data.model.RegisterToken;
import os.imlive.yoyo.data.model.ThirdPartRegisterInfo;
import os.imlive.yoyo.data.model.UserFull;
import os.imlive.yoyo.data.model.UserInfoEdit;
import os.imlive.yoyo.data.model.UserSetInfo;
import os.imlive.yoyo.data.repository.AppConfigSharedPreferences;
import os.imlive.yoyo.data.repository.IMSettingsRepo;
import os.imlive.yoyo.data.repository.UserRepo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.MainActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.ChoosePhotoDialog;
import os.imlive.yoyo.ui.widget.MyEditText;
import os.imlive.yoyo.ui.widget.dialog.DatePickDialog;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.util.StatusBarUtil;
import os.imlive.yoyo.util.StringUtils;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.LoginViewModel;
import os.imlive.yoyo.vm.SearchViewModel;
import os.imlive.yoyo.vm.UserViewModel;

public class FillInfoActivity extends BaseActivity {

    @BindView(R.id.fill_profile_iv_avatar)
    public AppCompatImageView fillProfileIvAvatar;
    @BindView(R.id.add_photo_img)
    public AppCompatImageView addPhotoImg;
    @BindView(R.id.nick_et)
    public MyEditText nickEt;
    @BindView(R.id.birthday_tv)
    public AppCompatTextView birthdayTv;
    @BindView(R.id.female_tv)
    public AppCompatTextView femaleTv;
    @BindView(R.id.male_tv)
    public AppCompatTextView maleTv;
    /**
     * Third-party sign-in data from the "info" extra; its state decides which judgeStart path
     * runs, and its avatar, name and gender pre-fill the form.
     */
    public ThirdPartRegisterInfo info;
    public PhotoSelector mPhotoSelector;
    public FileUploadViewModel mFileUploadViewModel;
    /**
     * Avatar URL to submit; the latest of the sign-in avatar, a random suggestion picked by
     * setAvatar, or an uploaded photo wins.
     */
    public String head;

    /**
     * userFull, imSettings and token come only from the five-argument newIntent; all three must be
     * non-null for saveUser to run after a profile edit.
     */
    public UserFull userFull;
    public IMSettings imSettings;
    public String token;

    public static Intent newIntent(Context context, ThirdPartRegisterInfo info) {
        Intent intent = new Intent(context, FillInfoActivity.class);
        intent.putExtra("info", info);
        return intent;
    }

    /**
     * Puts imSettings and userFull in as extras, so both must be Serializable or Parcelable;
     * initVariables reads them back as Serializable and Parcelable respectively.
     */
    public static Intent newIntent(Context context, ThirdPartRegisterInfo info, IMSettings imSettings,
                                   UserFull userFull, String token) {
        Intent intent = new Intent(context, FillInfoActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("imSettings", imSettings);
        intent.putExtra("userFull", userFull);
        intent.putExtra("token", token);
        return intent;
    }

    public LoginViewModel mLoginViewModel;
    public UserViewModel userViewModel;
    public SearchViewModel mSearchViewModel;


    /**
     * A back-key ACTION_DOWN returns false without being dispatched, so the hardware back key does
     * not leave this screen; back_img is the way out. Any exception in dispatch falls back to the
     * default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            return super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return super.dispatchKeyEvent(event);
        }
    }
    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // info is cast straight from the extras, and the static RegisterToken.sToken is taken from
        // it; judgeStart later passes that static value into RegisterParam.
        info = (ThirdPartRegisterInfo) getIntent().getExtras().get("info");
        imSettings = (IMSettings) getIntent().getSerializableExtra("imSettings");
        userFull = getIntent().getParcelableExtra("userFull");
        token = getIntent().getStringExtra("token");
        RegisterToken.sToken = info.getRegisterToken();


        mPhotoSelector = new PhotoSelector(this);
        // Once a photo is picked or taken (results arrive through onActivityResult), the selector
        // calls uploadPhoto.
        mPhotoSelector.setListener(this::uploadPhoto);

        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        // Closes the progress dialog opened in uploadPhoto. On success, the returned URL replaces
        // head, so a later gender tap can still swap it for a cached random avatar.
        mFileUploadViewModel.getUploadState().observe(this, stringResponse -> {
            cancelDialog();
            if (stringResponse.succeed()) {
                head = stringResponse.getData();
                ImageLoader.loadCircle(this, head, fillProfileIvAvatar, R.drawable.comm_head_round);
            } else {
                FloatingApplication.getInstance().showToast(R.string.upload_failed);
            }
        });

        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        mSearchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // State 1 opens RecommendFollowActivity with NEW_TASK and CLEAR_TASK, so no earlier screen
        // stays on the back stack. State 2 only shows the server message.
        mLoginViewModel.getLoginState().observe(this, loginState -> {
            cancelDialog();
            switch (loginState.getState()) {
                case 1:
                    Intent intent = new Intent(this, RecommendFollowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    FloatingApplication.getInstance().showToast(loginState.getMsg());
                    break;
                default:
                    cancelDialog();
                    break;
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fill_info;
    }

    /**
     * Birthday string in the form "yyyy-M-d" (for example "2002-1-1"); it stays null until the
     * date dialog confirms.
     */
    public String mBirthday;

    @Override
    public void initViews() {
        nickEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lets the custom edit text refresh its drawable after every edit.
                nickEt.setEditTextDrawable();
            }
        });

        // The pre-fill is skipped for empty values, so an empty sign-in avatar leaves head null
        // until a random or uploaded image sets it.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            head = info.getAvatar();
            ImageLoader.loadCircle(this, head, fillProfileIvAvatar, R.drawable.comm_head_round);
        }
        if (!TextUtils.isEmpty(info.getUsername())) {
            nickEt.setText(info.getUsername());
        }
        // Matches the gender string against the enum names exactly. Any other value leaves gender
        // null, and both toggles are then shown unselected.
        if (!TextUtils.isEmpty(info.getGender())) {
            if (info.getGender().equals(Gender.female.name())) {
                gender = Gender.female;
            } else if (info.getGender().equals(Gender.male.name())) {
                gender = Gender.male;
            }
            showGenderView();
        }
    }

    @Override
    public void loadData() {
        // The red-packet code is read only while the IS_WEB_OPEN flag is set; otherwise it stays
        // null.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.IS_WEB_OPEN, false)) {
            inviteRedpackCode = AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_MSG, "");
        }

        // GET_DATA marks an invite code already cached, which skips the referrer lookup. Otherwise
        // the lookup runs asynchronously, so inviteCode stays null until onInstall delivers one.
        if (AppConfigSharedPreferences.getAppInfoBoolean(this, AppConfigSharedPreferences.GET_DATA, false)) {
            inviteCode = AppConfigSharedPreferences.getAppInfoString(this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, "");
        } else {
            ReferrerFetcher.fetchInstallReferrer(new InstallCallback() {
                @Override
                public void onInstall(InstallReferrer installReferrer) {
                    // The "inviteCode" parameter is parsed from the referrer params. Only a
                    // non-empty code is cached and marks GET_DATA, so an empty result is retried
                    // on the next load.
                    String referrerUrl = installReferrer.params;
                    inviteCode = StringUtils.getValue(referrerUrl, "inviteCode");
                    if (!TextUtils.isEmpty(inviteCode)) {
                        // 获取到InviteCode  状态改为true
                        AppConfigSharedPreferences.setAppInfoString(FillInfoActivity.this, AppConfigSharedPreferences.IS_WEB_OPEN_INVITE_CODE, inviteCode);
                        AppConfigSharedPreferences.setAppInfoBoolean(FillInfoActivity.this, AppConfigSharedPreferences.GET_DATA, true);
                    }

                }

                // Referrer errors are ignored, and inviteCode stays null.
                @Override
                public void onError(int i, String s) {

                }
            });
        }
        // Both random requests use the gender known at this moment; a null gender asks for male
        // suggestions.
        randomHead();
        randomNickName();
    }

    @OnClick({R.id.birthday_tv, R.id.female_tv, R.id.male_tv, R.id.back_img, R.id.add_photo_fl, R.id.start_app_tv,R.id.parent_ll,R.id.ll_random_nick_name, R.id.ll_random_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_tv:
                showSelectBirthday();
                break;
            case R.id.female_tv:
                gender = Gender.female;
                showGenderView();
                // Changing gender re-applies the cached random avatar for that gender without a
                // new request, and it overwrites an uploaded head whenever that URL is non-empty.
                setAvatar();
                break;
            case R.id.male_tv:
                gender = Gender.male;
                showGenderView();
                setAvatar();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.add_photo_fl:
                showChoosePhotoDialog();
                break;
            case R.id.start_app_tv:
                judgeStart();
                break;
            case R.id.parent_ll:
                SoftInputUtil.hide(this,nickEt);
                break;
            case R.id.ll_random_avatar:
                randomHead();
                break;
            case R.id.ll_random_nick_name:
                randomNickName();
                break;
            default:
                break;
        }
    }

    /**
     * Null until the user picks a gender or the sign-in info supplies one; judgeStart defaults it
     * to male before submitting.
     */
    public Gender gender;
    public DatePickDialog datePickDialog;

    /**
     * The request names one gender, but the response carries both a male and a female URL. Both
     * are cached, so later gender taps can switch avatars locally.
     */
    private void randomHead() {
        mLoginViewModel.randomHead(gender == null || gender == Gender.male ? "male" : "female").observe(this, response -> {
            if (response.succeed()) {
                UserSetInfo userSix = response.getData();
                if (userSix != null) {
                    maleHeadUrl = userSix.getMaleHeadUrl();
                    femaleHeadUrl = userSix.getFemaleHeadUrl();
                }
                // Runs on every successful response, even when the data is null; in that case the
                // previous URLs are re-applied.
                setAvatar();
            }
        });
    }

    public String maleHeadUrl;
    public String femaleHeadUrl;
    /**
     * Counts successful random-name responses; the automatic call from loadData counts too.
     */
    public int randomNickNameNum = 0;

    private void randomNickName() {
        // Only successes increment the counter, so 20 names are allowed: after the 20th success
        // the counter is 20, 20 > 19, and further taps only show the toast.
        if (randomNickNameNum > 19) {
            FloatingApplication.getInstance().showToast("随机次数已用完");
            return;
        }
        mLoginViewModel.randomNickName(gender == null || gender == Gender.male ? "male" : "female").observe(this, response -> {
            if (response.succeed()) {
                randomNickNameNum++;
                UserSetInfo userSix = response.getData();
                if (userSix != null && !TextUtils.isEmpty(userSix.getName())) {
                    nickEt.setText(userSix.getName());
                }
            }
        });
    }

    /**
     * A null gender uses the male URL, matching how the random requests treat null. An empty URL
     * leaves head and the image unchanged.
     */
    private void setAvatar() {
        if (gender == null) {
            if (!TextUtils.isEmpty(maleHeadUrl)) {
                head = maleHeadUrl;
                ImageLoader.loadCircle(this, maleHeadUrl, fillProfileIvAvatar,
                        R.drawable.comm_head_round);
            }
        } else if (gender == Gender.male) {
            //男的
            if (!TextUtils.isEmpty(maleHeadUrl)) {
                head = maleHeadUrl;
                ImageLoader.loadCircle(this, maleHeadUrl, fillProfileIvAvatar,
                        R.drawable.comm_head_round);
            }
        } else {
            if (!TextUtils.isEmpty(femaleHeadUrl)) {
                head = femaleHeadUrl;
                ImageLoader.loadCircle(this, femaleHeadUrl, fillProfileIvAvatar,
                        R.drawable.comm_head_round);
            }
        }

    }

    public String inviteRedpackCode;
    public String inviteCode;

    /**
     * Posting with a zero delay defers navigation until after the current observer callback
     * returns. If maleTv is already null, meaning the views were unbound, no navigation happens.
     */
    private void startActivity(final boolean isRecommend) {
        if (maleTv != null) {
            maleTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRecommend) {
                        Intent intent = new Intent(FillInfoActivity.this, RecommendFollowActivity.class);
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

    /**
     * Unlike the recommend path, this starts MainActivity without clearing the task, then finishes
     * this screen.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void fetchRecommendAnchorsRegister() {
        // Any non-empty anchor list leads to the recommend-follow screen, while an empty list, a
        // null list or a failed response goes straight to main.
        mSearchViewModel.fetchRecommendAnchorsRegister(0, 9).observe(this, response -> {
            if (response.succeed()) {
                List<Anchor> list = response.getData();
                if (list != null && list.size() > 0) {
                    startActivity(true);
                } else {
                    startActivity(false);
                }
            } else {
                startActivity(false);
            }
        });
    }

    /**
     * Validates and submits the form. Only the nickname is required and it is trimmed first, so "
     * " counts as empty.
     */
    private void judgeStart() {
        if (TextUtils.isEmpty(nickEt.getText().toString().trim())) {
            FloatingApplication.getInstance().showToast(R.string.please_fill_nick);
            return;
        }
        if (gender == null) {
            gender = Gender.male;
        }
        // A new registration, where info is null or the state is not "LACK_INFO", hands all fields
        // to InvitationCodeActivity. A "LACK_INFO" account instead has its existing profile
        // completed in place. A missing avatar is sent as an empty string; the picked birthday is sent
        // on both paths, and none while none was picked.
        long birthday = TextUtils.isEmpty(mBirthday) ? 0 : DateUtil.getTimeStamp(mBirthday, "yyyy-M-d");
        if (info == null || !"LACK_INFO".equals(info.getState())) {
            RegisterParam registerParam;

            registerParam = new RegisterParam(
                    TextUtils.isEmpty(head) ? "" : head,
                    gender,
                    birthday,
                    nickEt.getText().toString().trim(),
                    RegisterToken.sToken,
                    inviteCode,
                    inviteRedpackCode
            );
            // This path makes no network call here; registration continues on the invitation-code
            // screen, and this activity finishes.
            startActivity(InvitationCodeActivity.newIntent(this, registerParam));
            finish();
        } else {
            // The dialog is closed in the observer on both success and failure.
            showDialog();
            UserInfoEdit userInfoEdit = new UserInfoEdit();
            userInfoEdit.setmAvatar(TextUtils.isEmpty(head) ? "" : head);
            userInfoEdit.setmUsername(nickEt.getText().toString().trim());

            // gender was defaulted to male above, so this maps the chosen enum to "male" or
            // "female".
            userInfoEdit.setGender(gender == null || gender == Gender.male ? "male" : "female");
            if (birthday != 0) {
                userInfoEdit.setmBirthday(birthday);
            }
            // Token and uid are sent only when present, so an intent built with the two-argument
            // newIntent edits the profile without them.
            if (!TextUtils.isEmpty(token)) {
                userInfoEdit.setToken(token);
            }
            if (userFull != null && userFull.getUser() != null) {
                userInfoEdit.setUid(userFull.getUser().getUid());
            }
            userViewModel.modifyUserInfo(userInfoEdit).observe(this, response -> {
                if (response.succeed()) {
                    // The local session is saved only when all three extras from the five-argument
                    // newIntent arrived. The anchor fetch runs whether or not the session was
                    // saved.
                    if (userFull != null
                            && imSettings != null
                            && null != token) {
                        saveUser();
                    }
                    fetchRecommendAnchorsRegister();
                } else {
                    FloatingApplication.getInstance().showToast(response.getMsg());
                }
                cancelDialog();
            });
        }
    }

    private void showSelectBirthday() {
        // The dialog opens on 2002-1-1 until a birthday has been chosen, and on the stored value
        // after that.
        String defaultTime = TextUtils.isEmpty(mBirthday) ? "2002-1-1" : mBirthday;
        // The dialog is created once and reused; each show passes the current default again.
        if (datePickDialog == null) {
            datePickDialog = new DatePickDialog(this, defaultTime);
        }
        datePickDialog.showDateDialog(v -> {
            datePickDialog.dismiss();
            birthdayTv.setText(datePickDialog.getResult());
            // The visible text and the stored value come from different getters; mBirthday must
            // stay in "yyyy-M-d" form for judgeStart's parsing.
            mBirthday = datePickDialog.getBirthday();
        }, defaultTime);
    }

    /**
     * Persists the token with the user, and the IM settings, so the account is available locally
     * after the profile edit.
     */
    private void saveUser() {
        UserRepo userRepo = new UserRepo();
        userRepo.save(token, userFull);
        IMSettingsRepo imSettingsRepo = new IMSettingsRepo();
        imSettingsRepo.save(imSettings);
    }

    private void showGenderView() {
        if (gender == null) {
            maleTv.setSelected(false);
            femaleTv.setSelected(false);
        } else if (gender == Gender.male) {
            maleTv.setSelected(true);
            femaleTv.setSelected(false);
        } else {
            maleTv.setSelected(false);
            femaleTv.setSelected(true);
        }
    }

    private void showChoosePhotoDialog() {
        final ChoosePhotoDialog dialog = new ChoosePhotoDialog();
        dialog.setTakePhotoListener(v -> {
            dialog.dismissAllowingStateLoss();
            // The camera is refused while isLivePush is set and a toast is shown instead; the
            // gallery stays available.
            if (!FloatingApplication.getInstance().isLivePush) {
                mPhotoSelector.takePhoto(true);
            } else {
                FloatingApplication.getInstance().showToast(R.string.push_current_camera);
            }
        });
        dialog.setAlbumListener(v -> {
            dialog.dismissAllowingStateLoss();
            mPhotoSelector.openGallery(true);
        });
        dialog.setCancelListener(v -> dialog.dismissAllowingStateLoss());
        dialog.show(getSupportFragmentManager(), "choosePhotoDialog");
    }

    /**
     * Forwards camera and gallery results to the selector, which calls uploadPhoto through the
     * listener set in initVariables.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The progress dialog opened here is closed by the upload-state observer in initVariables, on
     * both success and failure.
     */
    private void uploadPhoto(final LocalMedia media) {
        showDialogWith(R.string.uploading);
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(media), "head");
    }

    /**
     * Both arguments are ignored; the status bar is always made immersive.
     */
    @Override
    public void setStatusBar(int color, boolean whiteText) {
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

}
