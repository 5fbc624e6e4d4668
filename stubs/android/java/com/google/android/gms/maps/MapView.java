/*
 * Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps): the map service
 * and its rendering engine can't be had here. The view is a plain placeholder (a solid
 * background, no tiles) holding a GoogleMap that keeps markers, camera and listeners.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A map view. The host forwards its lifecycle to it ({@link #onCreate} first) and gets the map
 * with {@link #getMapAsync}.
 */
public class MapView extends FrameLayout {
    /** The land colour of a map with nothing drawn on it. */
    private static final int PLACEHOLDER_COLOR = 0xFFE8E4DC;
    private static final String CAMERA_KEY = "com.google.android.gms.maps.camera";

    /** Main-thread handler for the map's callbacks; emptied by {@link #onDestroy}. */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final GoogleMap map;
    private View infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PLACEHOLDER_COLOR);
        map = new GoogleMap(this);
    }

    /**
     * Hands the map to {@code callback} on the main thread, after the current message, as the
     * real view does once its map is ready.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    /**
     * Restores the camera saved by {@link #onSaveInstanceState}, if any.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        double[] camera = savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            map.restoreCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    /**
     * Saves the camera into {@code outState}.
     */
    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY,
                new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /** Nothing to start: the stand-in loads no tiles and follows no location. */
    public void onStart() {
    }

    /** Nothing to resume: the stand-in loads no tiles and follows no location. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in loads no tiles and follows no location. */
    public void onPause() {
    }

    /** Nothing to stop: the stand-in loads no tiles and follows no location. */
    public void onStop() {
    }

    /**
     * Drops the map's pending callbacks (map ready, camera idle), so none reaches a host that
     * is gone.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Nothing to release: the stand-in holds no tile cache. */
    public void onLowMemory() {
    }

    /**
     * Shows {@code window} over the map in place of the previous info window. There is no drawn
     * marker to anchor it to, so it sits at the centre of the view.
     */
    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
