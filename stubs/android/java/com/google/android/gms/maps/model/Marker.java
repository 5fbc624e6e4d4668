/*
 * Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps): the map service
 * and its rendering engine can't be had here.
 */
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/**
 * A marker kept by a {@code GoogleMap}: its position, title, snippet, visibility, icon and the
 * caller's tag.
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Consumer<Marker> infoWindowShower;
    private boolean visible;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * @param infoWindowShower the map's way of showing this marker's info window
     */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindowShower) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.visible = options.visible;
        this.infoWindowShower = infoWindowShower;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Shows this marker's info window on its map, if the marker is visible.
     */
    public void showInfoWindow() {
        if (visible) {
            infoWindowShower.accept(this);
        }
    }
}
