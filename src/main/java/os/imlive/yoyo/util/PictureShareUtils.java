package os.imlive.yoyo.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import os.imlive.yoyo.FloatingApplication;
import os.imlive.yoyo.loader.ResourceLoader;

public class PictureShareUtils {

    /**
     * Saves the poster as share/(qrCode + img).hashCode().png, reusing the file when it exists. With
     * share the listener gets the path and type on the main thread, else a toast tells where it is.
     */
    public static void saveImage(Bitmap bitmap, String qrCode, String img, boolean share, ImageSaveSuccessListener listener, int type) {
        if (!ResourceLoader.sdCardExist()) {
            FloatingApplication.getInstance().showToast("请先打开存储权限");
            return;
        }
        ResourceLoader.createResourceDir("share");
        File file = new File(ResourceLoader.getResourceDir("share"), (qrCode + img).hashCode() + ".png");
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable done = () -> {
            if (share) {
                listener.saveSuccess(file.getPath(), type);
            } else {
                FloatingApplication.getInstance().showToast("图片已保存到" + file.getParent());
            }
        };
        if (file.exists()) {
            done.run();
            return;
        }
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new Exception("compress failed");
                }
            } catch (Exception e) {
                file.delete();
                return;
            }
            handler.post(done);
        }).start();
    }

    public interface ImageSaveSuccessListener {
        void saveSuccess(String localImg, int type);
    }
}
