/*
 * Stand-in for Stripe's EphemeralKeyUpdateListener (com.stripe:stripe-android): billing can't be
 * had here.
 */
package com.stripe.android;

/**
 * Receives the outcome of {@link EphemeralKeyProvider#createEphemeralKey}.
 */
public interface EphemeralKeyUpdateListener {
    /** @param stripeResponseJson the key as the server's raw JSON */
    void onKeyUpdate(String stripeResponseJson);

    void onKeyUpdateFailure(int responseCode, String message);
}
