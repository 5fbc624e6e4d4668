/*
 * Retrofit declarations for tournaments: preparing and making paid or free entries, listing
 * public, staged, closed, member and personal events, a detailed search, the players of one event,
 * winning records by user, and day-one finals. List calls page with page and size, and date ranges
 * and search criteria travel as strings.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.Tournament;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Tournament releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface TournamentService {

    /**
     * GET keyed only by the event id in the path.
     */
    @GET("tours/events/{id}/prepare")
    Call<Tournament> prepareEntry(@Path("id") Long eventId);

    /**
     * Form POST; a null couponId or token is left out of the form, while the primitive amount is
     * always sent, even as zero.
     */
    @FormUrlEncoded
    @POST("tours/events/{id}/entry")
    Call<Tournament> entry(@Path("id") Long eventId,
                           @Field("couponId") Long couponId,
                           @Field("token") String token,
                           @Field("amount") long amount);

    /**
     * Unlike entry, sends only an optional couponId, with no token or amount.
     */
    @FormUrlEncoded
    @POST("tours/events/{id}/free_entry")
    Call<Tournament> freeEntry(@Path("id") Long eventId,
                               @Field("couponId") Long couponId);

    @GET("tours/events")
    Call<List<Tournament>> getPublicEvents(@Query("keyword") String keyword,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /**
     * Every filter except liveOnly is a String and is dropped when null; liveOnly, page and size
     * are primitives, so they are always in the query.
     */
    @GET("tours/events/search")
    Call<List<Tournament>> searchPublicEvents(@Query("searchType") String searchType,
                                              @Query("start") String start,
                                              @Query("end") String end,
                                              @Query("prize") String prize,
                                              @Query("location") String location,
                                              @Query("liveOnly") boolean liveOnly,
                                              @Query("applyEndTime") String applyEndTime,
                                              @Query("gameType") String gameType,
                                              @Query("betLimit") String betLimit,
                                              @Query("page") int page,
                                              @Query("size") int size);

    /**
     * Staged and closed listings take the same keyword and paging parameters as the public list.
     */
    @GET("tours/events/staged")
    Call<List<Tournament>> getStagedEvents(@Query("keyword") String keyword,
                                           @Query("page") int page,
                                           @Query("size") int size);

    @GET("tours/events/closed")
    Call<List<Tournament>> getClosedEvents(@Query("keyword") String keyword,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /**
     * Member and personal listings take only a start and end string, with no paging.
     */
    @GET("tours/events/member")
    Call<List<Tournament>> getMemberEvents(@Query("start") String start,
                                            @Query("end") String end);

    @GET("tours/events/personal")
    Call<List<Tournament>> getPersonalEvents(@Query("start") String start,
                                             @Query("end") String end);

    /**
     * Players of one event, paged and narrowed by an optional keyword.
     */
    @GET("tours/events/{id}/players")
    Call<List<EventPlayer>> getEventPlayers(@Path("id") Long eventId,
                                            @Query("keyword") String keyword,
                                            @Query("page") int page,
                                            @Query("size") int size);

    /**
     * Both winning calls take a userId and return EventPlayer rows; they differ only in path, club
     * versus user.
     */
    @GET("tours/events/club/winning")
    Call<List<EventPlayer>> getClubWinningEvents(
                                         @Query("userId") Long userId,
                                         @Query("page") int page,
                                         @Query("size") int size);

    @GET("tours/events/user/winning")
    Call<List<EventPlayer>> getUserWinningEvents(
                                         @Query("userId") Long userId,
                                         @Query("page") int page,
                                         @Query("size") int size);

    /**
     * Day-one finals are looked up by specialId, a boxed Long that is omitted from the query when
     * null.
     */
    @GET("tours/day1Finals")
    Call<List<Tournament>> getDay1Finals(
                                         @Query("specialId") Long specialId,
                                         @Query("page") int page,
                                         @Query("size") int size);
}
