/*
 * Retrofit declaration fetching a customer ephemeral key for a given Stripe API version, returned
 * as an untyped Gson JsonObject that the caller reads by field name.
 */
package com.renmefen.poker.fans.restful;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**************************************************************************************************
 * Strip releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface StripeService {

    @GET("stripe/ephemeral_keys")
    Call<JsonObject> getCustomerEphemeralKey(@Query("apiVersion") String apiVersion);
}
