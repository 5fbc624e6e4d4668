/*
 * Retrofit declaration paging through smart timers, returned as PokerTimer items; page and size
 * are primitive ints and always appear in the query.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.PokerTimer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**************************************************************************************************
 * Smart Timer releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface SmartTimerService {

    @GET("timers")
    Call<List<PokerTimer>> getSmartTimers(@Query("page") int page,
                                         @Query("size") int size);

}
