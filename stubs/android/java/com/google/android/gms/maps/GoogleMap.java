/*
 * Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps): the map
 * service and its rendering engine can't be had here. This map keeps its markers, camera,
 * settings and listeners, and works out what the view shows; it draws no tiles.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map shown by a {@link MapView}, handed out by {@link MapView#getMapAsync}.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    /**
     * Makes the view of a marker's info window: {@link #getInfoWindow} for the whole window, else
     * {@link #getInfoContents} for its contents; when both give null the default window (title
     * and snippet) is shown.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** Called when a shown info window is clicked. */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /** Called when the camera has stopped after a move. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    /**
     * Turns the my-location layer on or off. Turning it on needs a location permission, as on
     * the real map.
     *
     * @throws SecurityException when turning it on without ACCESS_FINE_LOCATION or
     *                           ACCESS_COARSE_LOCATION
     */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = mapView.getContext();
        if (enabled
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException(
                    "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        markers.add(marker);
        return marker;
    }

    /**
     * Moves the camera at once (zoom kept within the map's levels); the camera idle listener is
     * called afterwards on the main thread, as the real map does once the move has been drawn.
     */
    public void moveCamera(CameraUpdate update) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.position.zoom));
        cameraPosition = new CameraPosition(update.position.target, zoom);
        mapView.handler.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * A snapshot of the current camera and view size; it does not follow later moves.
     */
    public Projection getProjection() {
        float density = mapView.getResources().getDisplayMetrics().density;
        return new Projection(cameraPosition, mapView.getWidth() / density,
                mapView.getHeight() / density);
    }

    /** Sets the camera as saved by {@link MapView#onSaveInstanceState}, without idle event. */
    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }

    /**
     * Shows the info window of {@code marker} over the map view, made by the adapter or, if it
     * gives none, the default window; a marker with no title has no default window. A click on
     * the window calls the info window click listener.
     */
    private void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            if (marker.getTitle() == null) {
                return;
            }
            window = defaultInfoWindow(marker);
        }
        window.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        mapView.showInfoWindow(window);
    }

    /** A white box with the marker's title in bold and its snippet below. */
    private View defaultInfoWindow(Marker marker) {
        Context context = mapView.getContext();
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        LinearLayout window = new LinearLayout(context);
        window.setOrientation(LinearLayout.VERTICAL);
        window.setBackgroundColor(Color.WHITE);
        window.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setText(marker.getTitle());
        window.addView(title);
        if (marker.getSnippet() != null) {
            TextView snippet = new TextView(context);
            snippet.setTextColor(Color.DKGRAY);
            snippet.setText(marker.getSnippet());
            window.addView(snippet);
        }
        return window;
    }
}
