package os.imlive.yoyo.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

import os.imlive.yoyo.util.PermissionUtils;

/**
 * Gets the device's location once through LocationManager (last known fix, else one update) and
 * reports it with its address; without permission, provider or fix it reports Double.MIN_VALUE
 * for both coordinates.
 */
public class LocationUtils {
    public static LocationUtils instance;
    public Context context;
    public LocationManager locationManager;
    public AddressCallback addressCallback;
    public Handler handler = new Handler(Looper.getMainLooper());
    public LocationListener locationListener = this::report;

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    public static LocationUtils getInstance(Context context, AddressCallback addressCallback) {
        LocationUtils locationUtils = getInstance(context);
        locationUtils.addressCallback = addressCallback;
        locationUtils.getLocation();
        return locationUtils;
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        if (locationManager == null || !PermissionUtils.hasLocationPermission(context)) {
            report(null);
            return;
        }
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            report(null);
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            report(location);
        } else {
            locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
        }
    }

    private void report(Location location) {
        if (location == null) {
            if (addressCallback != null) {
                addressCallback.onGetAddress("", Double.MIN_VALUE, Double.MIN_VALUE);
            }
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        new Thread(() -> {
            String address = "";
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    address = list.get(0).getAddressLine(0);
                }
            } catch (Exception e) {
                // 地址解析失败时只上报经纬度
            }
            String result = address;
            handler.post(() -> {
                if (addressCallback != null) {
                    addressCallback.onGetAddress(result, latitude, longitude);
                }
            });
        }).start();
    }

    public void cleareAddressCallback() {
        addressCallback = null;
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public interface AddressCallback {
        void onGetAddress(String address, double latitude, double longitude);
    }
}
