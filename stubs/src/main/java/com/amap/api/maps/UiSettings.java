/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.UiSettings): the map's own controls,
 * kept as set.
 */
package com.amap.api.maps;

/**
 * The setters here only record each flag for reading back, whereas the real map also shows or
 * hides that control on screen.
 */
public final class UiSettings {
    private boolean mMyLocationButtonEnabled;
    private boolean mZoomControlsEnabled = true;
    private boolean mScaleControlsEnabled;
    private boolean mCompassEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        mScaleControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }

    public boolean isScaleControlsEnabled() {
        return mScaleControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return mCompassEnabled;
    }
}
