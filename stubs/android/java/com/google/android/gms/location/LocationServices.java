/*
 * Stand-in for Play services' LocationServices (com.google.android.gms:play-services-location):
 * the fused location provider is a Google Play service that can't be had here, so locations are
 * handed on to Android's own LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Entry point to the location clients.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
