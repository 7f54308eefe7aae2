// Stands in for outside helper code: picks a photo by camera (1004) or album (1005) and crops it (1008).
package common.app.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class PhotoPicker {
    public String cameraPath;
    public Uri cameraUri;

    public static PhotoPicker getInstance() {
        return Holder.INSTANCE;
    }

    public void takePhoto(Activity activity) {
        cameraUri = Uri.fromFile(newFile(activity));
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 1004);
    }

    public void chooseFromAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1005);
    }

    public void processImage(Activity activity, File file) {
        processImage(activity, Uri.fromFile(file));
    }

    /** Crops the image into a new file, whose path is kept in cameraPath. */
    public void processImage(Activity activity, Uri uri) {
        File out = newFile(activity);
        cameraPath = out.getPath();
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*")
                .putExtra("crop", "true").putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                .putExtra("outputFormat", "JPEG").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 1008);
    }

    private static File newFile(Activity activity) {
        return new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
    }

    public static class Holder {
        public static final PhotoPicker INSTANCE = new PhotoPicker();
    }
}
