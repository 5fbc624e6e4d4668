/*
 * Stand-in for Google Maps' LatLngBounds (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

/**
 * A latitude/longitude rectangle. When the west edge lies east of the east edge the rectangle
 * crosses the 180th meridian.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) {
            return false;
        }
        if (southwest.longitude <= northeast.longitude) {
            return southwest.longitude <= point.longitude && point.longitude <= northeast.longitude;
        }
        return point.longitude >= southwest.longitude || point.longitude <= northeast.longitude;
    }
}
