/*
 * Part of the stand-in for the app's REST server: the card payment service behind it (Stripe),
 * which can't be had here. Card entries, Snowie payments and Stripe customer keys go through it.
 * The server starts with {@link Declining}, which answers unpaid; a test may hand the server a
 * paying implementation of its own.
 */
package stubserver;

import com.google.gson.JsonObject;

public interface Billing {

    /**
     * Charges a card token; returns the payment id, or throws a Refusal with the reason.
     */
    String charge(String customer, long amount, String token, String description);

    /**
     * Opens a payment to be confirmed by the app; returns its client secret, or throws a Refusal.
     */
    String createPayment(String customer, long amount, String description);

    /**
     * Makes a customer's ephemeral key (the JSON the payment SDK takes), or throws a Refusal.
     */
    JsonObject ephemeralKey(String customer, String apiVersion);

    /**
     * No card service: every payment is declined.
     */
    class Declining implements Billing {

        private static final String DECLINED = "Card payments are not available";

        @Override
        public String charge(String customer, long amount, String token, String description) {
            throw new Refusal(DECLINED);
        }

        @Override
        public String createPayment(String customer, long amount, String description) {
            throw new Refusal(DECLINED);
        }

        @Override
        public JsonObject ephemeralKey(String customer, String apiVersion) {
            throw new Refusal(DECLINED);
        }
    }
}
