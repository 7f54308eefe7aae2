package os.imlive.yoyo.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class PictureSaveUtils {

    /**
     * 保存图片到系统相册
     */
    public static boolean saveBitmap(Activity activity, Bitmap bitmap) {
        if (activity == null || bitmap == null) {
            return false;
        }
        try {
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share_" + System.currentTimeMillis(), null);
            return uri != null;
        } catch (Exception e) {
            return false;
        }
    }
}
