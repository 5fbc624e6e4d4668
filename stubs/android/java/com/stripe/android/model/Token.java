/*
 * Stand-in for Stripe's Token model (com.stripe:stripe-android): billing can't be had here.
 */
package com.stripe.android.model;

/**
 * A single-use card token, passed to the app's server in place of the card.
 */
public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
