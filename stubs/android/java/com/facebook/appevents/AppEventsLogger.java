/*
 * Stand-in for Facebook's AppEventsLogger (com.facebook.android:facebook-core): Facebook app
 * analytics can't be had here. It records that the app was activated and sends nothing.
 */
package com.facebook.appevents;

import android.app.Application;

/**
 * App event logging.
 */
public class AppEventsLogger {
    private static Application activatedApplication;

    private AppEventsLogger() {
    }

    /** Records that {@code application} was activated. */
    public static synchronized void activateApp(Application application) {
        activatedApplication = application;
    }
}
