/*
 * Retrofit declaration for a single parameterless GET returning a MyPage object; the request
 * carries no query or body.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.MyPage;

import retrofit2.Call;
import retrofit2.http.GET;

/**************************************************************************************************
 * MyPage releated RESTful interfaces.
 *************************************************************************************************/
public interface MyPageService {

    @GET("mypage")
    Call<MyPage> getMyPage();

}
