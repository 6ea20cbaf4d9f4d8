/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): what a marker is made
 * from, kept as set.
 */
package com.amap.api.maps.model;

/**
 * Holds only position, anchor, zIndex, snippet and icon; AMap's MarkerOptions has more, such as
 * title.
 */
public final class MarkerOptions {
    private LatLng mPosition;
    private float mAnchorU = 0.5f;
    private float mAnchorV = 1f;
    private float mZIndex;
    private String mSnippet;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        mSnippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public float getAnchorU() {
        return mAnchorU;
    }

    public float getAnchorV() {
        return mAnchorV;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }
}
