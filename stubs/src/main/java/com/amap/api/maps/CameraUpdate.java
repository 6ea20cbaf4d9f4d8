/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a camera move, made by
 * CameraUpdateFactory and applied by AMap.moveCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    /** The new target, or null to keep the current one. */
    private final LatLng mTarget;
    /** The new zoom, or NaN to keep the current one. */
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(mTarget != null ? mTarget : position.target,
                Float.isNaN(mZoom) ? position.zoom : mZoom);
    }
}
