/*
 * Retrofit declarations for three paged message feeds, system notices, club news and fans
 * messages, each narrowed by an optional keyword.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.ClubNews;
import com.renmefen.poker.fans.domain.FansMessage;
import com.renmefen.poker.fans.domain.SystemNotice;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageCenterService {

    /**
     * All three calls share this shape: a null keyword drops the filter from the query, while page
     * and size, being int, are always sent.
     */
    @GET("notices")
    Call<List<SystemNotice>> getSystemNotices(@Query("keyword") String keyword,
                                              @Query("page") int page,
                                              @Query("size") int size);

    @GET("news")
    Call<List<ClubNews>> getClubNewses(@Query("keyword") String keyword,
                                       @Query("page") int page,
                                       @Query("size") int size);

    @GET("messages")
    Call<List<FansMessage>> getFansMessages(@Query("keyword") String keyword,
                                            @Query("page") int page,
                                            @Query("size") int size);
}
