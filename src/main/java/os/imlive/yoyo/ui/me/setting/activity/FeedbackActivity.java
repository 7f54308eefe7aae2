/*
 * Lets the user write a feedback message, optionally attach one photo and a contact string, and
 * submit them. A tap on the photo slot opens a two-item CommListDialog, and moreOperation starts
 * the camera or gallery through PhotoSelector. The picked file comes back via onActivityResult and
 * the selector's listener, and uploadPhoto sends it to FileUploadViewModel. The upload-state
 * observer set up in initVariables stores the returned URL in imgUrl, which addFeedback sends with
 * the text and contact. The submit button is enabled only while the trimmed text is non-empty.
 */
package os.imlive.yoyo.ui.me.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.util.SoftInputUtil;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.MiscViewModel;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.content_et)
    public AppCompatEditText contentEt;
    @BindView(R.id.feedback_img)
    public AppCompatImageView feedbackImg;
    @BindView(R.id.contact_et)
    public AppCompatEditText contactEt;
    @BindView(R.id.delete_img)
    public AppCompatImageView deleteImg;
    @BindView(R.id.submit_btn)
    public TextView submitBtn;

    public PhotoSelector mPhotoSelector;
    public MiscViewModel miscViewModel;
    public FileUploadViewModel mFileUploadViewModel;
    public CommListDialog commListDialog;
    public List<String> operations;

    /**
     * Null until an upload succeeds, and an empty string after the delete icon is tapped; either
     * value is passed as-is to addFeedback.
     */
    public String imgUrl;

    @Override
    public void initVariables(@Nullable Bundle bundle) {
        mPhotoSelector = new PhotoSelector(this);
        mPhotoSelector.setListener(media -> uploadPhoto(media));

        miscViewModel = new ViewModelProvider(this).get(MiscViewModel.class);

        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        // Registered once for the activity's lifetime, so every upload result lands here. It
        // closes the progress dialog opened by uploadPhoto whether or not the upload worked.
        mFileUploadViewModel.getUploadState().observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                imgUrl = response.getData();
                ImageLoader.loadRect(FloatingApplication.getInstance(), imgUrl, feedbackImg, 8, R.drawable.comm_head);
                deleteImg.setVisibility(View.VISIBLE);
            } else {
                FloatingApplication.getInstance().showToast(R.string.upload_failed);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after each edit, so text made only of spaces keeps the button
                // disabled.
                submitBtn.setEnabled(!TextUtils.isEmpty(contentEt.getText().toString().trim()));
            }
        });
        SoftInputUtil.show(this, contentEt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks never reach PhotoSelector, so no upload starts for them.
        if (resultCode != Activity.RESULT_OK)
            return;
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPhotoSelector.release();
    }

    private void addFeedback() {
        // The message is sent untrimmed while the contact is trimmed. On success the server's
        // message is shown and the screen closes; on failure the screen stays open so the user can
        // submit again.
        String content = contentEt.getText().toString();
        showDialogWith(R.string.operation_ing);
        miscViewModel.addFeedback(content, imgUrl, contactEt.getText().toString().trim()).observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                FloatingApplication.getInstance().showToast(response.getMsg());
                finish();
            } else {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.back_img, R.id.content_ll, R.id.delete_img, R.id.feedback_img, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.content_ll:
                SoftInputUtil.hide(this, contentEt);
                break;
            case R.id.delete_img:
                imgUrl = "";
                feedbackImg.setImageResource(R.drawable.btn_add_photo_74);
                deleteImg.setVisibility(View.GONE);
                break;
            case R.id.feedback_img:
                // The dialog and its two labels are created on the first tap and reused
                // afterwards. The label order must match the positions handled in moreOperation.
                if (commListDialog == null) {
                    commListDialog = new CommListDialog(FeedbackActivity.this, (position, content) -> moreOperation(position));
                    operations = new ArrayList<>();
                    operations.add(getString(R.string.take_photo));
                    operations.add(getString(R.string.choose_from_album));
                }
                commListDialog.showDialogList(operations);
                break;
            case R.id.submit_btn:
                addFeedback();
                break;
            default:
                break;
        }
    }

    // 0: take a photo, 1: pick from the gallery
    private void moreOperation(int position) {
        commListDialog.dismiss();
        if (position == 0) {
            // While isLivePush is set on the application, the camera is not opened and a toast is
            // shown instead.
            if (!FloatingApplication.getInstance().isLivePush) {
                mPhotoSelector.takePhoto(false);
            } else {
                FloatingApplication.getInstance().showToast(R.string.push_current_camera);
            }
        } else if (position == 1) {
            mPhotoSelector.openGallery(false);
        }
    }

    private void uploadPhoto(LocalMedia media) {
        showDialogWith(R.string.uploading);
        // The result is not returned here; it is delivered to the upload-state observer registered
        // in initVariables.
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(media), "feedback");
    }
}
