// plain stand-in for AMap's location service
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The device's position is a setting: {@link #fix} set by a test, or else the system property
 * "xin.location" set by the start command, as "lat,lng,province,city[,address]".
 */
public class AMapLocationClient {
    public static volatile AMapLocation fix;

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static AMapLocation fixAt(double lat, double lng, String province, String city, String address) {
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setProvince(province);
        location.setCity(city);
        location.setAddress(address);
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void unRegisterLocationListener(AMapLocationListener listener) { if (this.listener == listener) this.listener = null; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    /**
     * Posts one fix per call even when not once-only, unlike AMap, which keeps reporting at the
     * option's interval until stopLocation.
     */
    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) return;
            AMapLocation location = locate();
            if (option.isOnceLocation()) started = false;
            listener.onLocationChanged(location);
        });
    }

    public void stopLocation() { started = false; }
    public boolean isStarted() { return started; }
    public void onDestroy() { started = false; listener = null; }

    private AMapLocation locate() {
        boolean granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) return failure(12, "缺少定位权限");
        AMapLocation set = fix != null ? fix : fromProperty(System.getProperty("xin.location"));
        if (set == null) return failure(13, "定位失败，没有可用的位置");
        AMapLocation location = fixAt(set.getLatitude(), set.getLongitude(), set.getProvince(), set.getCity(), set.getAddress());
        if (!option.isNeedAddress()) {
            location.setProvince("");
            location.setCity("");
            location.setAddress("");
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static AMapLocation fromProperty(String value) {
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",");
        if (parts.length < 4) return null;
        try {
            return fixAt(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), parts[2].trim(), parts[3].trim(),
                    parts.length > 4 ? parts[4].trim() : parts[2].trim() + parts[3].trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("amap");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
