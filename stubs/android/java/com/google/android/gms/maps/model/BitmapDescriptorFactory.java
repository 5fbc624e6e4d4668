/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (com.google.android.gms:play-services-maps):
 * the map service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker images.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
