package os.imlive.yoyo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks a photo from the gallery or the camera through the system apps, copies it into the cache
 * and, when asked, crops it to the given aspect (square by default) before handing it on.
 */
public class PhotoSelector {
    public static final int REQUEST_GALLERY = 2001;
    public static final int REQUEST_CAMERA = 2002;
    public FragmentActivity activity;
    public Fragment fragment;
    public OnPhotoSelectListener listener;
    public boolean crop;
    public int aspectX = 1;
    public int aspectY = 1;

    public PhotoSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    public PhotoSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnPhotoSelectListener listener) {
        this.listener = listener;
    }

    public void openGallery(boolean crop) {
        openGallery(crop, 1, 1);
    }

    public void openGallery(boolean crop, int aspectX, int aspectY) {
        this.crop = crop;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void takePhoto(boolean crop) {
        this.crop = crop;
        aspectX = aspectY = 1;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context getContext() {
        return fragment != null ? fragment.getContext() : activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || listener == null || getContext() == null
                || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_GALLERY) {
                Uri uri = data.getData();
                if (uri == null) return;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = (Bitmap) data.getParcelableExtra("data");
            }
            if (bitmap == null) return;
            LocalMedia media = new LocalMedia();
            media.setPath(save(bitmap, "photo_"));
            if (crop) {
                int width = bitmap.getWidth();
                int height = width * aspectY / aspectX;
                if (height > bitmap.getHeight()) {
                    height = bitmap.getHeight();
                    width = height * aspectX / aspectY;
                }
                Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
                media.setCut(true);
                media.setCutPath(save(cut, "crop_"));
            }
            listener.onPhotoSelect(media);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String save(Bitmap bitmap, String prefix) throws Exception {
        File file = new File(getContext().getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    public File getFile(LocalMedia media) {
        return new File(media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getPath());
    }

    public void release() {
        listener = null;
        activity = null;
        fragment = null;
    }

    public interface OnPhotoSelectListener {
        void onPhotoSelect(LocalMedia media);
    }
}
