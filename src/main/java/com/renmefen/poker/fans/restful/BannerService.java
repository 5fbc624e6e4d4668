/*
 * Retrofit GET for the popup banner bundle; a null showPromotion leaves the query parameter out
 * entirely.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.BannerBundle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerService {

    @GET("banners/popup")
    Call<BannerBundle> getPopupBanner(@Query("showPromotion") Boolean showPromotion);

}
