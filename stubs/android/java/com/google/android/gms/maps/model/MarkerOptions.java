/*
 * Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

/**
 * What a marker is made with; each setter returns this options object for chaining.
 */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    float zIndex;
    boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
