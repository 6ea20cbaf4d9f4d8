/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap): the map's state without drawing it.
 * It keeps the camera, the markers and circles added (until clear), the UI settings, the location
 * style and the location layer: with a LocationSource set and setMyLocationEnabled(true) it calls
 * the source's activate (once, until deactivated) and keeps the last Location the source reports
 * (getMyLocation). Nothing is drawn, so nobody taps a marker: performMarkerClick does what a tap
 * does.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private OnMarkerClickListener mOnMarkerClickListener;
    private MyLocationStyle mMyLocationStyle;
    private boolean mMyLocationEnabled;
    private LocationSource mLocationSource;
    private boolean mLocationActive;
    private Location mMyLocation;
    private final LocationSource.OnLocationChangedListener mLocationListener = location -> mMyLocation = location;

    AMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.applyTo(mCameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /** moveToCenter is not followed: the camera stays where it is. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> markers = new ArrayList<>();
        for (MarkerOptions option : options) {
            markers.add(addMarker(option));
        }
        return markers;
    }

    /** The markers on the map now. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        mCircles.add(circle);
        return circle;
    }

    /** Stand-in only: the circles on the map now. */
    public List<Circle> getCircles() {
        return new ArrayList<>(mCircles);
    }

    /** Takes the markers and circles off; the location layer stays. */
    public void clear() {
        mMarkers.clear();
        mCircles.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** Stand-in only: a tap on a marker, handed to the listener the app set. */
    public boolean performMarkerClick(Marker marker) {
        return mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    /** How the dot follows the position; nothing is drawn, so it changes nothing. */
    public void setMyLocationType(int type) {
    }

    public void setLocationSource(LocationSource source) {
        if (source == mLocationSource) {
            return;
        }
        stopLocationSource();
        mLocationSource = source;
        startLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (enabled) {
            startLocationSource();
        } else {
            stopLocationSource();
        }
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /** The last position the location source reported, or null. */
    public Location getMyLocation() {
        return mMyLocation;
    }

    void onResume() {
        startLocationSource();
    }

    void onPause() {
        stopLocationSource();
    }

    private void startLocationSource() {
        if (mMyLocationEnabled && mLocationSource != null && !mLocationActive) {
            mLocationActive = true;
            mLocationSource.activate(mLocationListener);
        }
    }

    private void stopLocationSource() {
        if (mLocationActive) {
            mLocationActive = false;
            mLocationSource.deactivate();
        }
    }
}
