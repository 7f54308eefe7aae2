package os.imlive.yoyo.loader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

import os.imlive.yoyo.config.AppConfig;

/**
 * Local files of downloaded resources: external storage/{@link AppConfig#FILE_PATH_PRE}/{dir}, one
 * file per url named by the url's hash.
 */
public class ResourceLoader {

    public static boolean sdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getResourceDir(String dir) {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + AppConfig.FILE_PATH_PRE + File.separator + dir;
    }

    public static void createResourceDir(String dir) {
        File file = new File(getResourceDir(dir));
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private static String getPath(String dir, String url, String suffix) {
        if (TextUtils.isEmpty(url) || !sdCardExist()) {
            return "";
        }
        return getResourceDir(dir) + File.separator + url.hashCode() + suffix;
    }

    public static String getFilePath(String url) {
        return getPath("webp", url, ".webp");
    }

    public static String getTempFilePath(String url) {
        return getPath("webp", url, ".temp");
    }

    public static String getVideoFilePath(String url) {
        return getPath("video", url, ".mp4");
    }

    public static String getTempVideoFilePath(String url) {
        return getPath("video", url, ".temp");
    }

    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    public static void deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }

    public static Intent openFileIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * Saves the bitmap as a JPEG in the share folder; null if storage is missing or writing fails.
     */
    public static File saveBitmapToSdCard(Bitmap bitmap) {
        if (bitmap == null || !sdCardExist()) {
            return null;
        }
        createResourceDir("share");
        File file = new File(getResourceDir("share"), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
