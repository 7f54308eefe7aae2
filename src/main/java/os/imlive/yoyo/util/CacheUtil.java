/*
 * Clears and measures the app's cache directories: the internal one always, the external one only
 * while external storage reports mounted. Sizes come from getFileSize walking each directory tree
 * and adding file lengths. getFormatSize then picks the largest unit for which the value is at
 * least one and rounds it to two decimals through format. Deletion walks the same trees depth
 * first.
 */
package os.imlive.yoyo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * 清除本应用内部及外部缓存
     */
    public static void clearCache(Context context) {
        clearInternalCache(context);
        clearExternalCache(context);
    }

    /**
     * 清除本应用外部缓存
     */
    public static void clearExternalCache(Context context) {
        // The external cache is only touched when the storage state is MEDIA_MOUNTED; otherwise
        // nothing is deleted.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            deleteFiles(context.getExternalCacheDir());
        }
    }

    /**
     * 清除本应用内部缓存
     */
    public static void clearInternalCache(Context context) {
        deleteFiles(context.getCacheDir());
    }

    /**
     * 删除文件
     */
    public static void deleteFiles(File file) {
        // Children are deleted before their parent, since File.delete fails on a non-empty
        // directory. The cache directory itself is removed last as well.
        if (file != null && file.exists() && file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    deleteFiles(new File(file, list[i]));
                }
            }
        }
        if (file != null) {
            // Delete results are ignored, so files that cannot be removed stay without notice.
            file.delete();
        }
    }


    /**
     * 计算缓存的大小
     */
    public static String getCacheSize(Context context) {
        long internalCacheSize = getInternalCacheSize(context);
        long externalCacheSize = getExternalCacheSize(context);
        // The internal and external totals are summed in bytes before formatting.
        long allCacheSize = internalCacheSize + externalCacheSize;
        return getFormatSize(allCacheSize);
    }

    /**
     * 计算缓存的大小
     */
    public static long getCacheSizeNum(Context context) {
        long internalCacheSize = getInternalCacheSize(context);
        long externalCacheSize = getExternalCacheSize(context);
        long allCacheSize = internalCacheSize + externalCacheSize;
        return allCacheSize;
    }


    /**
     * 获取内部缓存大小
     */
    public static long getInternalCacheSize(Context context) {
        return getFileSize(context.getCacheDir());
    }

    /**
     * 获取外部缓存大小
     */
    public static long getExternalCacheSize(Context context) {
        long size = 0L;
        boolean sdcardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());//判断SD卡是否存在
        if (sdcardExist) {
            size = getFileSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File file) {
        long size = 0L;
        try {
            // listFiles returns null for a plain file or an unreadable directory. The null access
            // then throws and is caught, and the size gathered so far is returned, so a plain file
            // passed in counts as 0.
            File[] list = file.listFiles();
            for (int i = 0; i < list.length; i++) {
                //如果下面还有文件
                if (list[i].isDirectory()) {
                    size = size + getFileSize(list[i]);
                } else {
                    size = size + list[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(long size) {
        // size / 1024d divides in floating point, so fractions under one unit are kept;
        // e.g. 1536 bytes gives 1.50K.
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "B";
        }
        // Each step divides by 1024. For example, 5,242,880 bytes is 5120 K, which is not below
        // 1024, so it reaches megaByte 5.0 and prints 5.00M.
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte, 2, "K");
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte, 2, "M");
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte, 2, "G");
        }
        return format(teraBytes, 2, "T");
    }

    /**
     * 四舍五入保留指定位数小数
     */
    public static String format(double value, int scale, String unit) {
        // Going through Double.toString keeps the short decimal form, so 1.005 rounds half up to
        // 1.01 instead of being pulled down by its binary expansion. toPlainString avoids exponent
        // notation.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        return bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
    }
}
