/*
 * Retrofit declarations for event tickets and seats: paging the user's tickets and seats, and
 * moving a ticket into a special final or a day-one final by form-encoded PUT.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.EventPlayer;
import com.renmefen.poker.fans.domain.EventTicket;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Event Ticket releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface EventTicketService {

    /**
     * Form PUT: the ticket id goes in the path and finalId in the body; a null finalId is left out
     * of the form, so the server receives no final at all.
     */
    @FormUrlEncoded
    @PUT("tickets/{id}/final")
    Call<EventTicket> entrySpecialFinal(@Path("id") Long ticketId,
                                        @Field("finalId") Long finalId);

    @GET("tickets/all")
    Call<List<EventTicket>> getMyTickets(@Query("page") int page,
                                         @Query("size") int size);

    /**
     * Seats come back as EventPlayer records rather than tickets, from their own path.
     */
    @GET("seats/all")
    Call<List<EventPlayer>> getMySeats(@Query("page") int page,
                                         @Query("size") int size);

    @FormUrlEncoded
    @PUT("tickets/{id}/day1Final")
    Call<EventTicket> switchDay1Final(@Path("id") Long ticketId,
                                      @Field("finalId") Long finalId);

}
