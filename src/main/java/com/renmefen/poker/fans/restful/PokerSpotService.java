package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.PokerSpot;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PokerSpotService {

    /**
     * keyword is left out of the query when null; page and size are always sent.
     */
    @GET("spots")
    Call<List<PokerSpot>> getPublicSpots(@Query("keyword") String keyword,
                                         @Query("page") int page,
                                         @Query("size") int size);

}
