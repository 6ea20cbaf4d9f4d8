/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource): what feeds the map's
 * location dot. The map calls activate when its location layer is on, and deactivate when it
 * goes off or the view pauses.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
