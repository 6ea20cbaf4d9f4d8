/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): a marker or
 * location icon. The map is not drawn, so it keeps only the drawable resource id it came from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    /** Stand-in only: the drawable resource id given to BitmapDescriptorFactory.fromResource. */
    public int getResourceId() {
        return mResourceId;
    }
}
