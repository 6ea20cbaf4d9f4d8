/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Marker): a marker on the map, made
 * from its MarkerOptions.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public String getSnippet() {
        return mOptions.getSnippet();
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }
}
