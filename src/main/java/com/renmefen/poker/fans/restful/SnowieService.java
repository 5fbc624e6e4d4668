/*
 * Retrofit declarations for Snowie: listing item types, paying for an item by form POST, and
 * applying, renewing or upgrading with an apply form sent as the body.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.PokerItem;
import com.renmefen.poker.fans.domain.PokerSnowie;
import com.renmefen.poker.fans.form.SnowieApplyForm;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**************************************************************************************************
 * Snowie releated RESTful interfaces.
 *************************************************************************************************/
public interface SnowieService {

    @GET("snowie/types")
    Call<List<PokerItem>> getSnowieTypes();

    /**
     * Sends a payment token with the item, category and amount as form fields; any null boxed or
     * String value is omitted.
     */
    @FormUrlEncoded
    @POST("snowie/pay")
    Call<PokerSnowie> stripePay(@Field("itemId") Long itemId,
                                @Field("token") String token,
                                @Field("category") String category,
                                @Field("amount") Long amount);

    /**
     * Same fields as stripePay without the token.
     */
    @FormUrlEncoded
    @POST("snowie/payment")
    Call<PokerSnowie> stripePayment(@Field("itemId") Long itemId,
                                    @Field("category") String category,
                                    @Field("amount") Long amount);

    /**
     * Renew and upgrade put targetId in the query and the apply form in the body; a null targetId
     * drops the parameter.
     */
    @POST("snowie/renew")
    Call<PokerSnowie> renewSnowie(@Query("targetId") Long targetId,
                                  @Body SnowieApplyForm applyForm);

    @POST("snowie/upgrade")
    Call<PokerSnowie> upgradeSnowie(@Query("targetId") Long targetId,
                                    @Body SnowieApplyForm applyForm);

    /**
     * The initial application carries only the form body, with no target id.
     */
    @POST("snowie/entry")
    Call<PokerSnowie> applySnowie(@Body SnowieApplyForm applyForm);
}
