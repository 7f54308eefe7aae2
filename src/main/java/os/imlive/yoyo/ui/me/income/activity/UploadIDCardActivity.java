/*
 * Collects front and back ID-card photos and, when no identity is on record, a typed name and ID
 * number, then submits them through WithdrawModel. A frame click sets isFront and opens the
 * gallery. PhotoSelector hands the chosen media to uploadPhoto, which uploads it through
 * FileUploadViewModel. The upload-state observer then stores the returned URL in urlFront or
 * urlBack according to isFront. judgeEnable reruns after each upload and each text edit to gate
 * the commit button. saveAuthInfo posts everything, and the success dialog's button closes the
 * screen.
 */
package os.imlive.yoyo.ui.me.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;


import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.param.AuthSaveWithdrawParam;
import os.imlive.yoyo.data.model.RealNameInfo;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.WebViewActivity;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.dialog.CommDialog;
import os.imlive.yoyo.util.DensityUtil;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.WithdrawModel;

public class UploadIDCardActivity extends BaseActivity {

    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.phone_ll)
    public LinearLayout phoneLl;

    @BindView(R.id.name_et)
    public EditText nameEt;
    @BindView(R.id.name_tv)
    public TextView nameTv;

    @BindView(R.id.user_id_et)
    public EditText userIdEt;
    @BindView(R.id.user_id_tv)
    public TextView userIdTv;

    @BindView(R.id.upload_front_img)
    public ImageView uploadFrontImg;
    @BindView(R.id.upload_back_img)
    public ImageView uploadBackImg;

    @BindView(R.id.commit_btn)
    public AppCompatTextView commitBtn;
    /**
     * Set by the front or back frame click just before the gallery opens, and read later by the
     * upload observer to pick the slot that receives the URL. It must not change between the pick
     * and the upload result.
     */
    public boolean isFront;
    /**
     * Stays empty until an upload for that side succeeds. judgeEnable keeps commit disabled while
     * either URL is empty.
     */
    public String urlFront;
    public String urlBack;
    public PhotoSelector mPhotoSelector;
    public FileUploadViewModel mFileUploadViewModel;

    @BindView(R.id.upload_front_fl)
    public FrameLayout uploadFrontFl;
    @BindView(R.id.re_upload_front_tv)
    public TextView reUploadFrontTv;
    @BindView(R.id.upload_back_fl)
    public FrameLayout uploadBackFl;
    @BindView(R.id.re_upload_back_tv)
    public TextView reUploadBackTv;

    public WithdrawModel withdrawModel;
    /**
     * Read from the launching intent's extras. When it carries both a card name and a card number,
     * the screen shows masked read-only values instead of input fields.
     */
    public RealNameInfo realNameInfo;
    /**
     * Shared by both edit fields, so any edit rechecks whether commit may be enabled.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            judgeEnable();
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_upload_card;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // initViews and saveAuthInfo both read realNameInfo, so this assignment must happen before
        // they run.
        realNameInfo = getIntent().getExtras().getParcelable("realNameInfo");
        withdrawModel = new ViewModelProvider(this).get(WithdrawModel.class);
        mPhotoSelector = new PhotoSelector(this);
        mPhotoSelector.setListener(media -> {
            uploadPhoto(media);
        });
        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        // Each upload result first dismisses the progress dialog opened by uploadPhoto. On success
        // the URL is loaded into the matching image and that side's re-upload label is shown.
        mFileUploadViewModel.getUploadState().observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                if (isFront) {
                    urlFront = response.getData();
                    ImageLoader.loadRect(FloatingApplication.getInstance(), urlFront, uploadFrontImg, 6);
                    reUploadFrontTv.setVisibility(View.VISIBLE);
                } else {
                    urlBack = response.getData();
                    ImageLoader.loadRect(FloatingApplication.getInstance(), urlBack, uploadBackImg, 6);
                    reUploadBackTv.setVisibility(View.VISIBLE);
                }
                judgeEnable();
            } else {
                // A failed upload leaves that side's previous URL unchanged, so an earlier
                // successful photo still counts toward enabling commit.
                FloatingApplication.getInstance().showToast(R.string.upload_failed);
            }
        });
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The two frames split the screen width minus 27dp, and height keeps a 174:110
        // width-to-height ratio. For example, on a 1080px screen where dp2px(27) gives 81, width
        // is (1080-81)/2 = 499 and height is 499*110/174 = 315 after integer division.
        int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(27)) / 2;
        int height = (width * 110) / 174;

        // The cast assumes both frames sit directly inside a LinearLayout; another parent type
        // would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) uploadFrontFl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        uploadFrontFl.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) uploadBackFl.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        uploadBackFl.setLayoutParams(layoutParams1);

        userIdEt.addTextChangedListener(textWatcher);
        nameEt.addTextChangedListener(textWatcher);

        // Uses the same both-non-empty test as saveAuthInfo, so the values displayed here are the
        // ones later submitted.
        if (!TextUtils.isEmpty(realNameInfo.getIdentityCardName())
                && !TextUtils.isEmpty(realNameInfo.getIdentityCardNum())) {
            phoneLl.setVisibility(View.VISIBLE);
            nameEt.setVisibility(View.GONE);
            nameTv.setVisibility(View.VISIBLE);
            userIdEt.setVisibility(View.GONE);
            userIdTv.setVisibility(View.VISIBLE);

            nameTv.setText(getExtContent(realNameInfo.getIdentityCardName(), 1));
            // The phone row appears only in this branch. The phone number and card number are
            // masked with type 0, and the name with type 1.
            phoneTv.setText(getExtContent(realNameInfo.getNumber(), 0));
            userIdTv.setText(getExtContent(realNameInfo.getIdentityCardNum(), 0));
        } else {
            phoneLl.setVisibility(View.GONE);
            nameEt.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.GONE);
            userIdEt.setVisibility(View.VISIBLE);
            userIdTv.setVisibility(View.GONE);
        }
    }

    // 处理脱敏字段
    // 0：手机号、证件号 1：姓名
    public static String getExtContent(String content, int type) {
        // Null or empty input yields an empty string. Type 0 keeps the first and last two
        // characters around ***, so "ABCDEFG" becomes "A***FG"; it reads the last two characters
        // and so expects at least two. Any other type keeps only the last character after one *,
        // so "Lee" becomes "*e".
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        int length = content.length();
        if (type == 0) {
            stringBuffer.append(content.charAt(0));
            stringBuffer.append("***");
            stringBuffer.append(content.charAt(length-2));
            stringBuffer.append(content.charAt(length-1));
        } else {
            stringBuffer.append("*");
            stringBuffer.append(content.charAt(length-1));
        }
        return stringBuffer.toString();
    }

    /**
     * Commit is enabled only when both photo URLs exist and, if the edit fields are visible, both
     * trimmed entries are non-empty. In the read-only identity mode the photos alone suffice.
     * Whitespace-only input counts as empty because of trim.
     */
    private void judgeEnable() {
        if (TextUtils.isEmpty(urlBack) || TextUtils.isEmpty(urlFront)) {
            commitBtn.setEnabled(false);
        } else {
            if (nameEt.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())
                        || TextUtils.isEmpty(userIdEt.getText().toString().trim())) {
                    commitBtn.setEnabled(false);
                }  else {
                    commitBtn.setEnabled(true);
                }
            } else {
                commitBtn.setEnabled(true);
            }


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks stop here, so PhotoSelector never sees them and no upload
        // starts.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadData() {

    }

    private void saveAuthInfo() {
        // The progress dialog stays up until the save response arrives and the observer cancels
        // it.
        showDialogWith(R.string.operation_ing);
        AuthSaveWithdrawParam param = new AuthSaveWithdrawParam();
        param.setBackUrl(urlBack);
        param.setFrontUrl(urlFront);
        // Identity comes from realNameInfo when it already has both name and number; otherwise it
        // comes from the trimmed edit fields.
        if (!TextUtils.isEmpty(realNameInfo.getIdentityCardName())
            && !TextUtils.isEmpty(realNameInfo.getIdentityCardNum())) {
            param.setCardName(realNameInfo.getIdentityCardName());
            param.setCardNum(realNameInfo.getIdentityCardNum());
        } else {
            param.setCardName(nameEt.getText().toString().trim());
            param.setCardNum(userIdEt.getText().toString().trim());
        }
        withdrawModel.saveIdentityInfo(param).observe(this, response -> {
            cancelDialog();
            // On success a fixed confirmation message is shown. On failure the server's message is
            // toasted and the screen stays open for another attempt.
            if (response.succeed()) {
                showCommitSuccessDialog("我们会在1-3个工作日内完成审核，并私信告知你审核结果，请注意查收");
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }


    private void showCommitSuccessDialog(String msg) {
        CommDialog msgDialog = new CommDialog(this);
        // Back and outside touches cannot close the dialog, so its button, which also finishes the
        // activity, is the only way out.
        msgDialog.setCancelable(false);
        msgDialog.setCanceledOnTouchOutside(false);
        msgDialog.showOneButtonDialog(msg, getString(R.string.know),
                getString(R.string.remind),
                view -> {
                    msgDialog.dismiss();
                    finish();
                });
    }

    private void uploadPhoto(LocalMedia media) {
        // The progress dialog stays until the upload-state observer in initVariables receives a
        // result. "idcard" is passed to the upload as given.
        showDialogWith(R.string.uploading);
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(media), "idcard");
    }

    /**
     * All of these views route here and are told apart by id.
     */
    @OnClick({R.id.back_img, R.id.commit_btn, R.id.upload_front_fl, R.id.upload_back_fl, R.id.tip_tv, R.id.content_ll, R.id.agreement_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.commit_btn:
                saveAuthInfo();
                break;
            case R.id.upload_front_fl:
                // isFront must be set before the gallery opens, because the later upload result is
                // routed by it.
                isFront = true;
                mPhotoSelector.openGallery(false);
                break;
            case R.id.upload_back_fl:
                isFront = false;
                mPhotoSelector.openGallery(false);
                break;
            case R.id.tip_tv:
                startActivity(new Intent(this, UploadIDCardExampleActivity.class));
                break;
            case R.id.content_ll:
                // Tapping the content area calls SoftInputUtil.hide with nameEt.
                SoftInputUtil.hide(this, nameEt);
                break;
            case R.id.agreement_tv:
                startActivity(WebViewActivity.newIntent(this, "https://m.host.example/clearing_agreement.html"));
                break;
        }
    }
}
