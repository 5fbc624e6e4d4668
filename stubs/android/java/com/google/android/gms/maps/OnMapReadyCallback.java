/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms:play-services-maps): the
 * map service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps;

/**
 * Called by {@link MapView#getMapAsync} once the map is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
