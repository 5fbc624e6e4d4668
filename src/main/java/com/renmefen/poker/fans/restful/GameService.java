/*
 * Retrofit declarations tying a poker user to an external game: entering a game event with an
 * amount, requesting a verify code, and checking a user binding by verify code.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.PokerUser;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameService {

    /**
     * The amount is a primitive long, so it is always sent in the form, even as zero.
     */
    @FormUrlEncoded
    @POST("game/events/{id}/entry")
    Call<EventPlayer> entry(@Path("id") Long eventId,
                            @Field("amount") long amount);

    @GET("game/auth/code")
    Call<PokerUser> getVerifyCode(@Query("gameId") Long gameId,
                                  @Query("platform") String platform,
                                  @Query("platformId") String platformId,
                                  @Query("authInfo") String authInfo);

    /**
     * Uses the same gameId, platform and platformId as getVerifyCode, with verifyCode in place of
     * authInfo.
     */
    @GET("game/user/bind")
    Call<PokerUser> checkUserBind(@Query("gameId") Long gameId,
                                  @Query("platform") String platform,
                                  @Query("platformId") String platformId,
                                  @Query("verifyCode") String verifyCode);
}
