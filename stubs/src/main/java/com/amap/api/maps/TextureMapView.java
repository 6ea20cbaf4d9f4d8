/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.TextureMapView). The real view renders the
 * map through native libraries built for devices; this one is an empty FrameLayout that owns an
 * AMap keeping the map's state (camera, markers, circles, location layer) for the app's code and
 * for tests. onPause and onResume switch the location layer's source off and on again, as the
 * map does with its view.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private AMap mMap;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap();
        }
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public void onResume() {
        getMap().onResume();
    }

    public void onPause() {
        getMap().onPause();
    }

    public void onDestroy() {
        getMap().onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
