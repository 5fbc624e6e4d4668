/*
 * Sets up the libraries once per process before any activity starts: payment configuration,
 * Firebase, Joda time-zone data, the icon fonts and Facebook app events. Extending
 * MultiDexApplication lets the app load classes beyond a single dex file on older platforms.
 */
package com.renmefen.poker.fans;

import androidx.multidex.MultiDexApplication;

import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.mikepenz.iconics.Iconics;
import com.stripe.android.PaymentConfiguration;
import com.renmefen.poker.fans.util.RenmeFenPokerIcons;

import net.danlew.android.joda.JodaTimeAndroid;

public class PokerFansApp extends MultiDexApplication {
    private static final String TAG = "PokerFansApp";

    @Override
    public void onCreate() {
        super.onCreate();

        // stripe
        PaymentConfiguration.init(
                getApplicationContext(),
               "YOUR_STRIPE_PUBLISHABLE_KEY");

        // Firebase
        FirebaseApp.initializeApp(this);

        // Joda
        JodaTimeAndroid.init(this);

        // Iconics
        TypefaceProvider.registerDefaultIconSets();  // Bootstrap
        // Iconics is initialised before the custom font is registered, so the app's own icon set
        // joins the default ones.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new RenmeFenPokerIcons());  // Custom icon fonts

        // Facebook
        AppEventsLogger.activateApp(this);
    }
}
