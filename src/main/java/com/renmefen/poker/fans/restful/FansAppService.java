/*
 * Retrofit declaration fetching the remote app configuration, keyed by platform and version query
 * parameters.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.RemoteFansConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**************************************************************************************************
 * Retrofit of server-side RESTful service.
 *************************************************************************************************/
public interface FansAppService {

    /**
     * Both parameters are plain strings sent as given under the public path; a null one is omitted
     * from the query.
     */
    @GET("public/fans/config")
    Call<RemoteFansConfig> getRemoteConfig(@Query("platform") String platform,
                                                 @Query("version") String version);


}
