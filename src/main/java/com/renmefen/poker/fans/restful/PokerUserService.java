/*
 * Retrofit declarations for the user account: registration, password and social authentication,
 * profile and avatar updates, password reset and change, account merge, and paged logs of several
 * point kinds. Request data goes three ways: converter-serialized objects via @Body, form fields
 * via @FormUrlEncoded, and the avatar as a multipart part.
 */
package com.renmefen.poker.fans.restful;

import com.renmefen.poker.fans.domain.CommonPoint;
import com.renmefen.poker.fans.domain.ErrorDetail;
import com.renmefen.poker.fans.domain.PokerClub;
import com.renmefen.poker.fans.domain.PokerSnowie;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.SocialAuthForm;
import com.renmefen.poker.fans.domain.UserAuthForm;
import com.renmefen.poker.fans.form.UserProfileForm;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**************************************************************************************************
 * User related RESTful interfaces.
 *************************************************************************************************/
public interface PokerUserService {

    /**
     * Sends the whole PokerUser as the request body and receives a PokerUser back.
     */
    @POST("public/register")
    Call<PokerUser> register(@Body PokerUser user);

    @POST("auth")
    Call<PokerUser> authWithUser(@Body UserAuthForm authForm);

    @POST("public/social/auth")
    Call<PokerUser> authWithPlatform(@Body SocialAuthForm authForm);

    /**
     * Multipart POST; the caller must build the MultipartBody.Part, including its part name and
     * media type, before calling.
     */
    @Multipart
    @POST("profile/avatar")
    Call<PokerUser> updateAvatar(@Part MultipartBody.Part avatar);

    @GET("snowie")
    Call<PokerSnowie> getMySnowie();

    /**
     * The success body is typed ErrorDetail rather than PokerUser, so callers read the outcome
     * from that type.
     */
    @FormUrlEncoded
    @POST("public/reset/password")
    Call<ErrorDetail> resetPassword(@Field("email") String email);

    /**
     * The five log calls differ only in path; each pages with page and size and returns
     * CommonPoint entries.
     */
    @GET("profile/point/logs")
    Call<List<CommonPoint>> getClubPointLogs(@Query("page") int page,
                                             @Query("size") int size);

    @GET("game/userinfo/refresh")
    Call<PokerUser> refreshGameUserInfo();

    @GET("profile/bp/logs")
    Call<List<CommonPoint>> getBonusPointLogs(@Query("page") int page,
                                             @Query("size") int size);

    @GET("profile/union/point/logs")
    Call<List<CommonPoint>> getUnionPointLogs(@Query("page") int page,
                                              @Query("size") int size);

    @GET("profile/sp/logs")
    Call<List<CommonPoint>> getRenmefenPointLogs(@Query("page") int page,
                                              @Query("size") int size);

    @GET("profile/chip/logs")
    Call<List<CommonPoint>> getClubChipLogs(@Query("page") int page,
                                             @Query("size") int size);

    @GET("profile/myclubs")
    Call<List<PokerClub>> getMyClubs();

    /**
     * Same shape as the club ranking call in PokerClubService but returns PokerUser rows; rateType
     * is always sent.
     */
    @GET("user/winning/rates")
    Call<List<PokerUser>> getWinningRates(@Query("rateType") int rateType,
                                          @Query("page") int page,
                                          @Query("size") int size);

    @POST("profile/update")
    Call<PokerUser> updateProfile(@Body UserProfileForm user);

    /**
     * Form POST carrying the username and password in the body rather than the query string.
     */
    @FormUrlEncoded
    @POST("profile/merge")
    Call<PokerUser> mergeAccount(@Field("username") String username,
                                 @Field("password") String password);

    /**
     * Only the new password is sent; the form carries no current password.
     */
    @FormUrlEncoded
    @PUT("profile/password")
    Call<PokerUser> changePassword(@Field("newPassword") String newPassword);

    /**
     * Form PUT of basic profile fields; a null myClubId or String field is dropped from the form,
     * while the primitive hideMyRate is always sent.
     */
    @FormUrlEncoded
    @PUT("profile/basic")
    Call<PokerUser> updateBasic(@Field("myClubId") Long myClubId,
                                @Field("nickname") String nickname,
                                @Field("country") String country,
                                @Field("gender") String gender,
                                @Field("email") String email,
                                @Field("mobile") String mobile,
                                @Field("region") String region,
                                @Field("hideMyRate") boolean hideMyRate);
}
