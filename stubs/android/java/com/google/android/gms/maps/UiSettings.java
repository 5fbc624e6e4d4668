/*
 * Stand-in for Google Maps' UiSettings (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here.
 */
package com.google.android.gms.maps;

/**
 * The map's on-screen controls. The stand-in keeps the settings; its placeholder draws no
 * controls.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
