/*
 * Stand-in for Google Maps' Projection (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of how the map's camera and view size turn the earth into the view, in the web
 * Mercator projection of the real map: at zoom z the world is 256 * 2^z dp wide.
 */
public final class Projection {
    private static final double TILE_SIZE_DP = 256;

    private final CameraPosition camera;
    private final double widthDp;
    private final double heightDp;

    Projection(CameraPosition camera, double widthDp, double heightDp) {
        this.camera = camera;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * The region the view shows around the camera target; the whole width of the world when the
     * view is wider than the world.
     */
    public VisibleRegion getVisibleRegion() {
        double worldSize = TILE_SIZE_DP * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        double north = latitudeAt(centerY - heightDp / 2, worldSize);
        double south = latitudeAt(centerY + heightDp / 2, worldSize);
        double west;
        double east;
        if (widthDp >= worldSize) {
            west = -180;
            east = Math.nextDown(180.0);
        } else {
            double halfSpan = widthDp / 2 / worldSize * 360;
            west = camera.target.longitude - halfSpan;
            east = camera.target.longitude + halfSpan;
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    /** The latitude at world y (dp from the top of the world), clamped to the world's edges. */
    private static double latitudeAt(double y, double worldSize) {
        double clamped = Math.max(0, Math.min(worldSize, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clamped / worldSize))));
    }
}
