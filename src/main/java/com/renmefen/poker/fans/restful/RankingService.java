/*
 * Retrofit declarations for rankings: paging public rankings by keyword, then, for one ranking id,
 * paging its point logs or its slots.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.CommonPoint;
import com.renmefen.poker.fans.domain.Ranking;
import com.renmefen.poker.fans.domain.RankingSlot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RankingService {

    @GET("rankings")
    Call<List<Ranking>> getPublicRankings(@Query("keyword") String keyword,
                                          @Query("page") int page,
                                          @Query("size") int size);

    /**
     * Logs reuse the CommonPoint type also returned by the user point log calls.
     */
    @GET("rankings/{id}/logs")
    Call<List<CommonPoint>> getRankingLogs(@Path("id") Long rankingId,
                                           @Query("page") int page,
                                           @Query("size") int size);

    /**
     * Combines the ranking id in the path with an optional keyword and paging values in the query.
     */
    @GET("rankings/{id}/slots")
    Call<List<RankingSlot>> getRankingSlots(@Path("id") Long rankingId,
                                            @Query("keyword") String keyword,
                                            @Query("page") int page,
                                            @Query("size") int size);
}
