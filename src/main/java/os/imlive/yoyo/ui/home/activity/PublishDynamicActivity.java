/*
 * Lets the user write a text post with at most one optional photo and publish it. A
 * camera-or-album dialog starts the picker, and onActivityResult turns the result into
 * uploadPhotoFile, shows it in the preview and sets publishType. Publishing first uploads the
 * photo through FileUploadViewModel, if there is one, and passes the upload response's data as the
 * photo URL to DynamicViewModel; without a photo it sends the text with an empty URL. A successful
 * publish sets RESULT_OK and closes the screen, and a TextWatcher keeps the character count label
 * up to date.
 */
package os.imlive.yoyo.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.content.CursorLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import os.imlive.yoyo.loader.ImageLoader;
import common.app.base.utils.PhotoPicker;

import os.imlive.yoyo.R;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.WonderfulDynamicModel;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.dialog.CommListDialog;
import os.imlive.yoyo.vm.DynamicViewModel;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.FloatingApplication;

public class PublishDynamicActivity extends BaseActivity implements TextWatcher {

    /**
     * Rebuilt every time the photo dialog opens; the order of its entries fixes the positions the
     * dialog callback handles.
     */
    public List<String> texts;
    /**
     * Null means no photo is attached; publishDynamic uses this to choose between uploading first
     * and publishing the text alone.
     */
    public File uploadPhotoFile = null;

    public CommListDialog photoDialog;


    /**
     * 动态内容图片
     */
    @BindView(R.id.iv_dynamic_photo)
    public AppCompatImageView mDynamicPhoto;

    /**
     * 输入内容提示
     */
    @BindView(R.id.et_content)
    public AppCompatEditText mContent;
    @BindView(R.id.tv_content_count)
    public AppCompatTextView mContentCount;


    public Bitmap bitmap;
    @BindView(R.id.iv_remove)
    public AppCompatImageView mRemove;

    public FileUploadViewModel mFileUploadViewModel;
    public DynamicViewModel mDynamicViewModel;

    /**
     * 0 while the post is text only and 1 once a photo is attached; the remove button sets it back
     * to 0.
     */
    public int publishType = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, PublishDynamicActivity.class);
        context.startActivity(starter);

    }

    /**
     * The caller receives RESULT_OK under request code 1000 after a successful publish, because
     * upload calls setResult before finish.
     */
    public static void startForResult(Activity activity) {
        Intent starter = new Intent(activity, PublishDynamicActivity.class);
        activity.startActivityForResult(starter, 1000);
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        // Both view models are scoped to this activity, so they survive configuration changes
        // along with their LiveData.
        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        mDynamicViewModel = new ViewModelProvider(this).get(DynamicViewModel.class);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        mContent.addTextChangedListener(this);
        // The placeholder stays in place until a photo is chosen, and removing a photo restores
        // it.
        ImageLoader.load(this, R.mipmap.add_photo_bg, mDynamicPhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    if (data != null) {
                        Uri uri = data.getData();
                        // resolve the picked content Uri to a file path
                        String path;
                        try {
                            // The MediaStore "_data" column holds a file path. loadInBackground is
                            // called directly, so the query runs on the calling thread.
                            String[] projection = {"_data"};
                            Cursor cursor = new CursorLoader(this, uri, projection, null, null, null).loadInBackground();
                            if (cursor != null && cursor.moveToNext()) {
                                int columnIndex = cursor.getColumnIndex("_data");
                                cursor.moveToFirst();
                                path = cursor.getString(columnIndex);
                            } else {
                                // When there is no row the path stays empty, and the file handling
                                // below is skipped.
                                path = "";
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while resolving the path leaves it empty, so no file is
                            // picked up.
                            path = "";
                        }
                        if (!TextUtils.isEmpty(path)) {
                            // Files with other extensions still become uploadPhotoFile, and the
                            // shared block below sets publishType to 1 for any file.
                            if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg")) {
                                publishType = 1;
                            }
                            uploadPhotoFile = new File(path);
                            try {
                                PhotoPicker.Holder.INSTANCE.processImage(this, uploadPhotoFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 1008:
                    // The file is built from the path the picker recorded for the camera shot.
                    uploadPhotoFile = new File(PhotoPicker.Holder.INSTANCE.cameraPath);
                    uploadPhotoFile.getPath();
                    break;
                default:
                    break;
            }
            // Request 1004 is handled outside the switch and processes the picker's camera Uri; it
            // does not assign uploadPhotoFile here.
            if (requestCode == 1004) {
                try {
                    PhotoPicker.Holder.INSTANCE.processImage(this, PhotoPicker.Holder.INSTANCE.cameraUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs for every successful result while a file is held. BitmapFactory.decodeFile
            // returns null for a file it cannot decode, which leaves the preview empty.
            if (uploadPhotoFile != null) {
                bitmap = BitmapFactory.decodeFile(uploadPhotoFile.getPath());
                mDynamicPhoto.setImageBitmap(bitmap);
                mRemove.setVisibility(View.VISIBLE);
                publishType = 1;
            }
        }
        // super runs last so that the base class and any fragments still get the result after the
        // local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_dynamic_photo, R.id.iv_close, R.id.iv_remove, R.id.bt_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_remove:
                // Clearing the file makes the next publish text only, and the placeholder image is
                // loaded again.
                mRemove.setVisibility(View.GONE);
                uploadPhotoFile = null;
                publishType = 0;
                ImageLoader.load(this, R.mipmap.add_photo_bg, mDynamicPhoto);
                break;
            case R.id.iv_dynamic_photo:
                initPhotoDialog();
                break;
            case R.id.bt_publish:
                publishDynamic();
                break;
            default:
                break;
        }
    }

    /**
     * Photo Dialog选择对话框
     */
    private void initPhotoDialog() {
        texts = new ArrayList<>();
        texts.add(getString(R.string.take_photo));
        texts.add(getString(R.string.choose_from_album));
        // The dialog and its callback are built once; later opens only pass in the freshly built
        // list.
        if (photoDialog == null) {
            photoDialog = new CommListDialog(this, (position, text) -> {
                photoDialog.dismiss();
                switch (position) {
                    case 0:
                        PhotoPicker.getInstance().takePhoto(PublishDynamicActivity.this);
                        break;
                    case 1:
                        PhotoPicker.getInstance().chooseFromAlbum(PublishDynamicActivity.this);
                        break;
                    default:
                        break;
                }
            });
        }
        photoDialog.showDialogList(texts);
    }

    /**
     * 发布动态
     */
    private void publishDynamic() {
        String dynamic = mContent.getText().toString().trim();
        // The text is trimmed first. Example: "   " becomes empty, so with no photo the user gets
        // a toast and nothing is sent; with a photo, publishing goes ahead with empty text.
        if (TextUtils.isEmpty(dynamic) && uploadPhotoFile == null) {
            FloatingApplication.getInstance().showToast(R.string.please_input_content);
            return;
        }
        showDialogWith(R.string.publishing);
        if (uploadPhotoFile != null) {
            uploadPhotoFile.getPath();
            // Old observers are removed so that repeated taps do not pile up callbacks that would
            // each publish.
            mFileUploadViewModel.getUploadState().removeObservers(this);
            // LiveData gives its current value to a new observer at once, so the value from before
            // this upload is noted and skipped when it arrives by reference; only a new response
            // leads to publish or failure.
            final Object previousState = mFileUploadViewModel.getUploadState().getValue();
            mFileUploadViewModel.upload(this, uploadPhotoFile, "dynamic");
            mFileUploadViewModel.getUploadState().observe(this, response -> {
                if (response == previousState) {
                    return;
                }
                if (response.succeed()) {
                    publish(dynamic, response.getData());
                } else {
                    cancelDialog();
                    FloatingApplication.getInstance().showToast(getString(R.string.publish_fail));
                }
            });
        } else {
            publish(dynamic, "");
        }
        // The analytics event is sent for every attempt that passes the empty check, before the
        // result is known.
        pushClickMomentsCreate();
    }

    private void publish(String dynamic, String photoUrl) {
        WonderfulDynamicModel wonderfulDynamicVo = new WonderfulDynamicModel();
        wonderfulDynamicVo.setPublishType(publishType);
        // A new LiveData is observed for each call, and upload handles its result while this
        // activity is alive.
        mDynamicViewModel.publishDynamic(dynamic, photoUrl).observe(this,this::upload);
    }


    /**
     * 发布完成的回调
     */
    private void upload(BaseResponse response) {
        // On success the dialog closes, the caller gets RESULT_OK, a toast is shown and the screen
        // finishes.
        if (response.succeed()) {
            cancelDialog();
            setResult(RESULT_OK);
            FloatingApplication.getInstance().showToast(getString(R.string.publish_success));
            finish();
        } else {
            FloatingApplication.getInstance().showToast(getString(R.string.publish_fail));
        }
    }


    /**
     * EditText监听器
     *
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The label is the current length followed by the text_count string; for example, 12 typed
        // characters show "12" and that suffix.
        mContentCount.setText(s.length() + getString(R.string.text_count));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_publish_dynamic;
    }


    /**
     * 发布动态点击事件
     */
    private void pushClickMomentsCreate() {
        // Sends the Umeng event "moments_create" with one attribute under the same key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("moments_create", "动态发布");
        MobclickAgent.onEventObject(this, "moments_create", map);
    }

}
