/*
 * Previews one photo full screen. start passes the photo string as the PHOTO extra, and initViews
 * binds the views and makes a tap on the photo close the screen. loadData then loads that string
 * into the view, and the back button also closes the screen through onBack.
 */
package os.imlive.yoyo.ui.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;

import os.imlive.yoyo.util.StatusBarUtil;

import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;

public class PhotoPreviewActivity extends BaseActivity {
    public static final String PHOTO = "photo";


    @BindView(R.id.photo_preview_pv_photo)
    public PhotoView mPhotoPv;

    public String mPhoto;

    /**
     * The bitmap argument is stored as a string extra and later passed to ImageLoader unchanged.
     */
    public static void start(Context context, String bitmap) {
        context.startActivity(new Intent(context, PhotoPreviewActivity.class).putExtra(PHOTO, bitmap));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void setStatusBar(int colorId, boolean translucent) {
        StatusBarUtil.setImmersiveStatusBar(this, false);
    }

    @Override
    public void initVariables(@Nullable Bundle savedInstanceState) {
        mPhoto = getIntent().getStringExtra(PHOTO);
    }

    @Override
    public void initViews() {
        // Binding must happen before mPhotoPv is used here and in loadData; otherwise the field is
        // still null.
        ButterKnife.bind(this);
        mPhotoPv.setOnClickListener((v) -> this.finish());
    }

    @Override
    public void loadData() {
        ImageLoader.load(this, mPhoto, mPhotoPv);
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

}
