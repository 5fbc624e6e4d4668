/*
 * Stand-in for Google Maps' VisibleRegion (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

/**
 * What the map view shows. The stand-in's camera is never tilted or turned, so the bounds are
 * the whole region.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
