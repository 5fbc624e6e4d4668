/*
 * Stand-in for Stripe's EphemeralKeyProvider (com.stripe:stripe-android): billing can't be had
 * here. The app implements it; no stand-in calls it, so no payment is ever made.
 */
package com.stripe.android;

/**
 * Gets a customer's ephemeral key from the app's own server.
 */
public interface EphemeralKeyProvider {
    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
