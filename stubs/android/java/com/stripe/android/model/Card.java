/*
 * Stand-in for Stripe's Card model (com.stripe:stripe-android): billing can't be had here. It holds
 * the card data a token is made from.
 */
package com.stripe.android.model;

/**
 * A card as typed: number without separators, expiry month and year, and CVC.
 */
public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }
}
