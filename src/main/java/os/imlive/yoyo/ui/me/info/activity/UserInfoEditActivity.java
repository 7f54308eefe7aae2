package os.imlive.yoyo.ui.me.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.data.model.UserBase;
import os.imlive.yoyo.data.model.UserDetail;
import os.imlive.yoyo.data.model.UserInfo;
import os.imlive.yoyo.data.model.UserInfoEdit;
import os.imlive.yoyo.data.model.UserPrivacy;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.ui.widget.ChoosePhotoDialog;
import os.imlive.yoyo.ui.widget.dialog.DatePickDialog;
import os.imlive.yoyo.util.DateUtil;
import os.imlive.yoyo.util.PhotoSelector;
import os.imlive.yoyo.vm.FileUploadViewModel;
import os.imlive.yoyo.vm.UserViewModel;

/**
 * 编辑资料: avatar, nickname, signature, birthday and album; each change is saved on the server at
 * once with the other current values.
 */
public class UserInfoEditActivity extends BaseActivity {
    public static final int REQUEST_EDIT = 3001;

    public ImageView headImg;
    public TextView nameTv;
    public TextView bioTv;
    public TextView birthdayTv;
    public TextView albumTv;

    public String avatar;
    public String name;
    public String bio;
    public String country;
    public List<String> covers = new ArrayList<>();
    /** The saved or picked birthday, "year-month-day"; null while none is set. */
    public String birthday;
    /** Upload type of the photo being picked: "head" for the avatar, "cover" for the album. */
    public String uploadType;

    public PhotoSelector mPhotoSelector;
    public FileUploadViewModel mFileUploadViewModel;
    public UserViewModel userViewModel;
    public DatePickDialog datePickDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        UserBase userBase = userInfo.getUserBase();
        avatar = userBase.getAvatar();
        name = userBase.getName();
        country = userBase.getCountry();
        UserDetail userDetail = userInfo.getUserDetail();
        if (userDetail != null) {
            bio = userDetail.getBio();
            if (userDetail.getCovers() != null) {
                covers.addAll(userDetail.getCovers());
            }
        }
        UserPrivacy userPrivacy = userInfo.getUserPrivacy();
        if (userPrivacy != null && userPrivacy.getBirthday() != 0) {
            birthday = DateUtil.getFormatDate(userPrivacy.getBirthday(), "yyyy-M-d");
        }
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mPhotoSelector = new PhotoSelector(this);
        mPhotoSelector.setListener(this::uploadPhoto);
        mFileUploadViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        mFileUploadViewModel.getUploadState().observe(this, response -> {
            cancelDialog();
            if (response.succeed()) {
                if ("head".equals(uploadType)) {
                    avatar = response.getData();
                } else {
                    covers.add(response.getData());
                }
                save();
            } else {
                FloatingApplication.getInstance().showToast(R.string.upload_failed);
            }
        });
    }

    @Override
    public void initViews() {
        headImg = findViewById(R.id.head_img);
        nameTv = findViewById(R.id.name_tv);
        bioTv = findViewById(R.id.bio_tv);
        birthdayTv = findViewById(R.id.birthday_tv);
        albumTv = findViewById(R.id.album_tv);
        for (int id : new int[]{R.id.back_img, R.id.head_ll, R.id.name_ll, R.id.bio_ll, R.id.birthday_ll, R.id.album_ll, R.id.add_photo_tv}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        showInfo();
    }

    @Override
    public void loadData() {
    }

    private void showInfo() {
        ImageLoader.loadCircle(this, avatar, headImg, R.drawable.comm_head_round);
        nameTv.setText(name);
        bioTv.setText(bio);
        if (birthday != null) {
            birthdayTv.setText(DateUtil.getFormatDate(DateUtil.getTimeStamp(birthday, "yyyy-M-d"), "yyyy-MM-dd"));
        }
        albumTv.setText(String.valueOf(covers.size()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.head_ll:
                choosePhoto("head");
                break;
            case R.id.add_photo_tv:
                choosePhoto("cover");
                break;
            case R.id.name_ll:
                startActivityForResult(new Intent(this, EditNameBioActivity.class).putExtra("type", 0).putExtra("content", name), REQUEST_EDIT);
                break;
            case R.id.bio_ll:
                startActivityForResult(new Intent(this, EditNameBioActivity.class).putExtra("type", 1).putExtra("content", bio), REQUEST_EDIT);
                break;
            case R.id.birthday_ll:
                String defaultTime = birthday == null ? "2002-1-1" : birthday;
                if (datePickDialog == null) {
                    datePickDialog = new DatePickDialog(this, defaultTime);
                }
                datePickDialog.showDateDialog(v -> {
                    datePickDialog.dismiss();
                    birthday = datePickDialog.getBirthday();
                    birthdayTv.setText(datePickDialog.getResult());
                    save();
                }, defaultTime);
                break;
            case R.id.album_ll:
                if (!covers.isEmpty()) {
                    startActivity(new Intent(this, AlbumListActivity.class).putExtra("list", (Serializable) covers).putExtra("name", name));
                }
                break;
        }
    }

    private void choosePhoto(String type) {
        uploadType = type;
        ChoosePhotoDialog dialog = new ChoosePhotoDialog();
        dialog.setTakePhotoListener(v -> {
            dialog.dismissAllowingStateLoss();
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

    private void uploadPhoto(LocalMedia media) {
        showDialogWith(R.string.uploading);
        mFileUploadViewModel.upload(this, mPhotoSelector.getFile(media), uploadType);
    }

    private void save() {
        UserInfoEdit edit = new UserInfoEdit();
        edit.setmAvatar(avatar);
        edit.setmUsername(name);
        edit.setmBio(bio);
        edit.setmCountry(country);
        edit.setmCovers(covers);
        if (birthday != null) {
            edit.setmBirthday(DateUtil.getTimeStamp(birthday, "yyyy-M-d"));
        }
        showDialog();
        userViewModel.modifyUserInfo(edit).observe(this, response -> {
            cancelDialog();
            if (!response.succeed()) {
                FloatingApplication.getInstance().showToast(response.getMsg());
            }
            showInfo();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getIntExtra("type", 0) == 0) {
                    name = data.getStringExtra("content").trim();
                } else {
                    bio = data.getStringExtra("content");
                }
                save();
            }
        } else {
            mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        }
    }
}
