/*
 * Stand-in for Stripe's Stripe client (com.stripe:stripe-android): billing can't be had here. It
 * makes a card token on the device, after the checks the card service makes on the card's fields
 * (number by its Luhn sum, expiry month and year not past, a 3 or 4 digit CVC). The token is only
 * a name for the card: nothing is sent anywhere and no payment is made.
 */
package com.stripe.android;

import android.content.Context;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Calendar;
import java.util.UUID;

/**
 * Turns card data into a single-use card token.
 */
public class Stripe {

    /**
     * The key names the merchant to the card service, which this stand-in does not reach.
     */
    public Stripe(Context context, String publishableKey) {
    }

    /**
     * Hands the callback a new token for the card, or the reason the card is refused.
     */
    public void createToken(Card card, TokenCallback callback) {
        String refusal = refusal(card);
        if (refusal != null) {
            callback.onError(new IllegalArgumentException(refusal));
            return;
        }
        callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", "")));
    }

    private static String refusal(Card card) {
        String number = card.getNumber() == null ? "" : card.getNumber();
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return "Your card number is incorrect.";
        }
        Integer month = card.getExpMonth();
        if (month == null || month < 1 || month > 12) {
            return "Your card's expiration month is invalid.";
        }
        Integer year = card.getExpYear();
        if (year == null) {
            return "Your card's expiration year is invalid.";
        }
        // A two-digit year is in this century, e.g. 27 is 2027.
        int fullYear = year < 100 ? 2000 + year : year;
        Calendar now = Calendar.getInstance();
        if (fullYear * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return "Your card has expired.";
        }
        if (card.getCVC() == null || !card.getCVC().matches("\\d{3,4}")) {
            return "Your card's security code is invalid.";
        }
        return null;
    }

    /**
     * The Luhn sum: every second digit from the right is doubled (less 9 when over 9), and the
     * total of all digits must be a multiple of 10.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
