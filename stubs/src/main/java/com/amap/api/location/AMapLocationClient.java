/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). Location is a
 * device: this client reports a position taken from settings instead. Each startLocation posts
 * one fix to the listener on the main thread (through the main Looper; under Robolectric it comes
 * when the main looper is idled), with errorCode 0 and
 *   latitude  = system property six.location.lat  (default 39.9087),
 *   longitude = system property six.location.lng  (default 116.3975),
 *   city      = system property six.location.city (default 北京市), also given as the address.
 * A second startLocation before that fix is delivered posts no other; stopLocation and onDestroy
 * drop an undelivered fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReport = this::report;
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void report() {
        if (mListener == null) {
            return;
        }
        String city = System.getProperty("six.location.city", "北京市");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(System.getProperty("six.location.lat", "39.9087")));
        location.setLongitude(Double.parseDouble(System.getProperty("six.location.lng", "116.3975")));
        location.setTime(System.currentTimeMillis());
        location.setCity(city);
        location.setAddress(city);
        location.setErrorCode(0);
        mListener.onLocationChanged(location);
    }
}
