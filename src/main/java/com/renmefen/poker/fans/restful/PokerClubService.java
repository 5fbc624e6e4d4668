/*
 * Retrofit declarations for clubs, spots, unions and their members: joining, accepting and reading
 * terms, refreshing balances, listing and ranking members, and moving points. Point transfers and
 * club point exchanges send an object body serialized by the Retrofit converter, the option update
 * uses a form PUT, and list calls page with page and size.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.ClubMember;
import com.renmefen.poker.fans.domain.ClubPointExchangeForm;
import com.renmefen.poker.fans.domain.ClubTerms;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.TransferPointInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Club releated RESTful interfaces.
 *************************************************************************************************/
public interface PokerClubService {

    /**
     * Form PUT changing one named boolean option; optionValue is primitive, so false is sent
     * explicitly rather than omitted.
     */
    @FormUrlEncoded
    @PUT("clubmembers/{id}/option")
    Call<ClubMember> updateClubMember(@Path("id") Long memberId,
                                      @Field("optionName") String optionName,
                                      @Field("optionValue") boolean optionValue);
    @GET("game/clubinfo/refresh")
    Call<ClubMember> refreshGameClubInfo();

    /**
     * PUT with no body; the club id in the path is the whole request.
     */
    @PUT("clubs/{clubId}/terms")
    Call<ClubMember> acceptClubTerms(@Path("clubId") Long clubId);

    @GET("clubs/{id}/balance")
    Call<ClubMember> refreshMemberBalance(@Path("id") Long clubId);

    @GET("clubs/{clubId}/terms")
    Call<ClubTerms> getClubTerms(@Path("clubId") Long clubId);

    /**
     * The form object is serialized into the request body by the converter of the Retrofit
     * instance that built this service.
     */
    @POST("game/point/exchange")
    Call<ClubMember> exchangeClubPoint(@Body ClubPointExchangeForm form);

    /**
     * transfer_to, transfer_self and their union counterparts all send the same TransferPointInfo
     * body; only the path tells them apart.
     */
    @POST("point/transfer_to")
    Call<ClubMember> transferPointToUser(@Body TransferPointInfo member);

    @GET("clubs")
    Call<List<PokerClub>> getPublicClubs(@Query("keyword") String keyword,
                                         @Query("page") int page,
                                         @Query("size") int size);

    /**
     * Spot and club registration are bodyless POSTs distinguished only by path; both return a
     * ClubMember.
     */
    @POST("spots/{id}/entry")
    Call<ClubMember> registerSpotMember(@Path("id") Long spotId);

    @POST("clubs/{id}/entry")
    Call<ClubMember> registerClubMember(@Path("id") Long clubId);

    /**
     * privacyDisabled is a boxed Boolean, so null leaves it out of the query, unlike the int
     * paging values.
     */
    @GET("clubmembers")
    Call<List<ClubMember>> getClubMembers(@Query("keyword") String keyword,
                                          @Query("privacyDisabled") Boolean privacyDisabled,
                                          @Query("page") int page,
                                          @Query("size") int size);

    @POST("point/transfer_self")
    Call<ClubMember> transferPointToSelf(@Body TransferPointInfo member);

    /**
     * rateType is a primitive int and is always sent along with the paging values.
     */
    @GET("club/winning/rates")
    Call<List<ClubMember>> getWinningRates(@Query("rateType") int rateType,
                                          @Query("page") int page,
                                          @Query("size") int size);

    @GET("union/members")
    Call<List<ClubMember>> getUnionClubMembers(@Query("page") int page,
                                               @Query("size") int size);

    @POST("union/point/transfer_to")
    Call<ClubMember> transferUnionPointToUser(@Body TransferPointInfo member);

    @POST("union/point/transfer_self")
    Call<ClubMember> transferUnionPointToSelf(@Body TransferPointInfo member);
}
