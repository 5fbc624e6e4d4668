/*
 * Retrofit declarations for stamps: paging available stamp metas and the user's seals, and buying
 * a seal for a meta id.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.StampMeta;
import com.renmefen.poker.fans.domain.StampSeal;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**************************************************************************************************
 * Stamp releated RESTful interfaces.
 *
 *************************************************************************************************/
public interface StampService {

    /**
     * POST with no body; the meta id in the path is the only input, and the reply is a StampSeal.
     */
    @POST("stamp/metas/{id}/buy")
    Call<StampSeal> buyStampSeal(@Path("id") Long metaId);

    /**
     * Available cards are returned as StampMeta entries, paged by page and size.
     */
    @GET("stamp/metas")
    Call<List<StampMeta>> getAvailableCards(@Query("page") int page,
                                            @Query("size") int size);

    @GET("stamp/seals")
    Call<List<StampSeal>> getMySeals(@Query("page") int page,
                                     @Query("size") int size);
}
