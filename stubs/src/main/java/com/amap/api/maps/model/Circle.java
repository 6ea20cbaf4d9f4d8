/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.Circle): a circle on the map, made
 * from its CircleOptions.
 */
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions mOptions;

    public Circle(CircleOptions options) {
        mOptions = options;
    }

    public LatLng getCenter() {
        return mOptions.getCenter();
    }

    public double getRadius() {
        return mOptions.getRadius();
    }
}
