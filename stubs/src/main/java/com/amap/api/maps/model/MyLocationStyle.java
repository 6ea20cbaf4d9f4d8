/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the
 * location dot would be drawn, kept as set.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor mIcon;
    private int mRadiusFillColor;
    private int mStrokeColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mIcon;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }
}
