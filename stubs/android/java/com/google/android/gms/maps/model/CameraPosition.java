/*
 * Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: the point at the centre of the view and the zoom level (0 shows the
 * world in one 256 dp tile; each level doubles the scale).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
