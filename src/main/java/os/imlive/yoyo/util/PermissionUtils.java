/*
 * Checks and requests Android runtime permissions for storage, camera, audio, location and phone
 * state. Each check method compares permissions with ContextCompat.checkSelfPermission and, when
 * some are missing, calls ActivityCompat.requestPermissions. Each uses its own request code from
 * 1300 to 1304, which the platform hands back in the activity's permission result, so callers can
 * tell the requests apart. verifyPermissions then judges the granted results. The has methods only
 * query, returning true when every permission they cover is granted.
 */
package os.imlive.yoyo.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static String[] PERMISSIONS_STORAGE_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Storage permissions are added only when missing, and any exception is swallowed.
     */
    public static void checkEnterAppPermission(Activity activity) {
        try {

            List<String> list = new ArrayList<>();
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            // READ_PHONE_STATE is added without checking whether it is already granted, so the
            // list is never empty at the size check. Every call that does not throw therefore
            // reaches requestPermissions with code 1304.
            list.add(Manifest.permission.READ_PHONE_STATE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionRead != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (list.size() > 0) {
                String[] datas = new String[list.size()];
                list.toArray(datas);
                ActivityCompat.requestPermissions(activity, datas, 1304);
            }

        } catch (Exception e) {
        }

    }


    /**
     * Requests only the permissions still missing among write storage, read storage, audio and
     * camera, under code 1303. Nothing is requested when all four are granted, and any exception
     * is swallowed.
     */
    public static void checkLivePermission(Activity activity) {
        try {
            List<String> list = new ArrayList<>();
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionAudio = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
            int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);


            if (permission != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionRead != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA);
            }
            if (list.size() > 0) {
                String[] datas = new String[list.size()];
                list.toArray(datas);
                ActivityCompat.requestPermissions(activity, datas, 1303);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Returns true only when at least one result exists and every result equals
     * PERMISSION_GRANTED. For example, GRANTED then DENIED gives false, and an empty array also
     * gives false.
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * If either location permission is missing, both are requested together under 1302, because
     * the whole PERMISSIONS_LOCATION array is passed. Unlike the two methods above, exceptions
     * propagate.
     */
    public static void checkLocationPermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED || permissionCoarse != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_LOCATION, 1302);
        }
    }


    public static void checkStorageCameraPermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        // A single missing permission out of the three leads to a request for all three in
        // PERMISSIONS_STORAGE_CAMERA, under code 1301.
        if (permission != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED || permissionCamera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE_CAMERA, 1301);
        }
    }

    public static void checkStoragePermission(Activity activity) {
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // As above, but for the two storage permissions only, under code 1300.
        if (permission != PackageManager.PERMISSION_GRANTED || permissionRead != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, 1300);
        }
    }

    /**
     * True only when write storage, read storage and camera are all granted.
     */
    public static boolean hasStorageCameraPermission(Context context) {
        boolean hasPermissionWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return hasPermissionWrite && hasPermissionRead && hasCamera;
    }

    public static boolean hasStoragePermission(Context context) {
        boolean hasPermissionWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return hasPermissionWrite && hasPermissionRead;
    }

    /**
     * Both fine and coarse location must be granted, so fine location alone returns false.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean hasLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarseLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return hasLocation && hasCoarseLoc;
    }

    /**
     * Covers the same four permissions that checkLivePermission requests.
     */
    public static boolean hasLivePermission(Context context) {
        boolean hasAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermissionRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasCamera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        return hasAudio && hasPermissionWrite && hasPermissionRead && hasCamera;
    }

    /**
     * 检查是否已拥有全部给定权限
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Checks the permissions in order and returns false at the first one not held. An empty
        // argument list returns true.
        int i = 0;
        while (true) {
            if (i >= permissions.length) {
                return true;
            }
            if (!hasSelfPermission(context, permissions[i])) {
                return false;
            }
            i += 1;
        }
    }

    /**
     * A RuntimeException from the check makes the result false instead of propagating.
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        boolean granted = true;
        try {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
            return granted;
        } catch (RuntimeException e) {
        }
        return false;
    }

    /**
     * Unlike hasSelfPermission, exceptions from the check are not caught here.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        boolean granted = true;
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }
        return granted;
    }
}
