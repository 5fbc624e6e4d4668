/*
 * Stand-in for Stripe's PaymentConfiguration (com.stripe:stripe-android): billing can't be had
 * here. It only keeps the publishable key; nothing in these stand-ins takes a payment or reports
 * one as made.
 */
package com.stripe.android;

import android.content.Context;

/**
 * The app's Stripe publishable key.
 */
public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /**
     * The configuration made by {@link #init}.
     */
    public static synchronized PaymentConfiguration getInstance() {
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
