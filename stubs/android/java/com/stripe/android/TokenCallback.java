/*
 * Stand-in for Stripe's TokenCallback (com.stripe:stripe-android): billing can't be had here.
 */
package com.stripe.android;

import com.stripe.android.model.Token;

/**
 * Receives the outcome of {@link Stripe#createToken}.
 */
public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
