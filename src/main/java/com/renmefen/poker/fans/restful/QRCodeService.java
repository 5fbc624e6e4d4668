/*
 * Retrofit declarations fetching QR codes for a coupon, the current user, a seat and a ticket as
 * raw response bodies, each at a requested size.
 */
package com.renmefen.poker.fans.restful;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Event QRCode releated RESTful interfaces.
 *************************************************************************************************/
public interface QRCodeService {

    /**
     * Returning ResponseBody skips conversion, so the caller must read and close the body itself.
     */
    @GET("qrcode/coupons/{id}")
    Call<ResponseBody> getCouponQRCode(@Path("id") Long couponId,
                                       @Query("size") int size);

    @GET("qrcode/me")
    Call<ResponseBody> getMyQRCode(@Query("size") int size);

    /**
     * Seat codes are keyed by player id rather than a seat id.
     */
    @GET("qrcode/players/{id}")
    Call<ResponseBody> getSeatQRCode(@Path("id") Long playerId,
                                     @Query("size") int size);

    @GET("qrcode/tickets/{id}")
    Call<ResponseBody> getTicketQRCode(@Path("id") Long ticketId,
                                       @Query("size") int size);
}
