/*
 * Retrofit declarations for event coupons: listing bulks that can be exchanged, exchanging one
 * bulk, and paging either the user's coupons or those tied to a given acceptor.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.CouponBulk;
import com.renmefen.poker.fans.domain.EventCoupon;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Event Coupon releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface EventCouponService {

    /**
     * POST with no body; the bulk id in the path is the only input, and the reply is a single
     * EventCoupon.
     */
    @POST("coupons/bulks/{id}/exchange")
    Call<EventCoupon> exchangeCoupon(@Path("id") Long bulkId);

    /**
     * Pages through exchangeable bulks; a null clubId drops that filter from the query, while page
     * and size, being int, are always sent.
     */
    @GET("coupons/bulks/exchangeable")
    Call<List<CouponBulk>> getExchangeableCoupons(@Query("clubId") Long clubId,
                                                  @Query("page") int page,
                                                  @Query("size") int size);

    @GET("coupons/all")
    Call<List<EventCoupon>> getMyCoupons(@Query("page") int page,
                                         @Query("size") int size);

    /**
     * The acceptorId is boxed, so a null value leaves it out of the query instead of sending an
     * empty filter.
     */
    @GET("coupons/acceptor")
    Call<List<EventCoupon>> getAvailableCoupons(@Query("acceptorId") Long acceptorId,
                                                @Query("page") int page,
                                                @Query("size") int size);
}
