/*
 * Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms:play-services-maps): the
 * map service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * An image for a marker, made by {@link BitmapDescriptorFactory}.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
