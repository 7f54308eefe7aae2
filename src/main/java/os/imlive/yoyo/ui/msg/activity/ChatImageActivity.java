/*
 * Shows one chat image full screen from the url extra and closes when the user taps the photo. The
 * url is read in initVariables and used in initViews.
 */
package os.imlive.yoyo.ui.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.R;
import os.imlive.yoyo.loader.ImageLoader;
import os.imlive.yoyo.ui.base.BaseActivity;
import os.imlive.yoyo.util.XStatusBarHelper;

import uk.co.senab.photoview.PhotoView;

/**
 * @Purpose 图片消息预览
 */
public class ChatImageActivity extends BaseActivity {

    public PhotoView imageView;
    public String url;

    @Override
    public void initVariables(@Nullable final Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initViews() {
        imageView = findViewById(R.id.imageView);
        // An empty or missing url closes the screen instead of loading an image; the tap listener
        // below is still set.
        if (TextUtils.isEmpty(url)) finish();
        else ImageLoader.load(FloatingApplication.getInstance(), url, imageView);
        imageView.setOnPhotoTapListener((view, x, y) -> finish());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setStatusBar(final int color, final boolean orange) {
        // Both arguments are ignored; this screen always uses the immersive status bar.
        XStatusBarHelper.immersiveStatusBar(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat_image;
    }
}
