/*
 * Retrofit declarations for the lucky draw: loading the machine for a given SP amount and posting
 * one draw.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.LuckyMachine;
import com.renmefen.poker.fans.domain.LuckySlot;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**************************************************************************************************
 * Lucky prize draw related RESTful interfaces.
 *************************************************************************************************/
public interface LuckyService {

    /**
     * Form POST; the primitive prizeType, spAmount and points are always sent, while a null clubId
     * or couponId is dropped from the form.
     */
    @FormUrlEncoded
    @POST("lucky/draw")
    Call<LuckySlot> drawLuckySlot(@Field("prizeType") int prizeType,
                                  @Field("clubId") Long clubId,
                                  @Field("spAmount") long spAmount,
                                  @Field("couponId") Long couponId,
                                  @Field("points") long points);

    /**
     * The spAmount travels in the query string of this GET.
     */
    @GET("lucky/machine")
    Call<LuckyMachine> getLuckyMachine(@Query("spAmount") long spAmount);
}
