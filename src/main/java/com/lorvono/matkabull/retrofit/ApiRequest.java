/*
 * Declares the Retrofit endpoints the app calls. Retrofit turns each method into an HTTP request
 * against the base URL of the instance that creates it, and returns a Call that callers enqueue or
 * execute. Register and login send form fields in the request body. The authorized POST endpoints
 * instead put the token in the Authorization header and their other arguments in the query string.
 * Methods with a bare @GET or @POST take their path from the @Url argument, so one method can
 * serve several game or chart paths.
 */
package com.lorvono.matkabull.retrofit;

import com.lorvono.matkabull.fcm_update.model.FcmResponse;
import com.lorvono.matkabull.ui.bet.model.BetResponse;
import com.lorvono.matkabull.ui.bet.model.SingleBetResponse;
import com.lorvono.matkabull.ui.chart.model.ChartResponse;
import com.lorvono.matkabull.ui.chart_jodi.model.JodiChartResponse;
import com.lorvono.matkabull.ui.chart_panel.model.PanelChartResponse;
import com.lorvono.matkabull.ui.expert_forum.model.ExpertResponse;
import com.lorvono.matkabull.ui.history_of_bets.model.BetsResponse;
import com.lorvono.matkabull.ui.history_of_transactions.model.TransactionResponse;
import com.lorvono.matkabull.ui.home.model.HomeResponse;
import com.lorvono.matkabull.ui.login.model.LoginResponse;
import com.lorvono.matkabull.ui.play.model.PlayResponse;
import com.lorvono.matkabull.ui.play_double_patti.model.DoublePattiResponse;
import com.lorvono.matkabull.ui.play_jodi.model.JodiResponse;
import com.lorvono.matkabull.ui.play_single.model.SingleResponse;
import com.lorvono.matkabull.ui.play_single_patti.model.SinglePattiResponse;
import com.lorvono.matkabull.ui.play_triple_patti.model.TriplePattiResponse;
import com.lorvono.matkabull.ui.profile.model.ProfileResponse;
import com.lorvono.matkabull.ui.registration.model.RegistrationResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiRequest {

    //Registration Page
    @FormUrlEncoded
    @POST("register")
    Call<RegistrationResponse> getRegister(
            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("referrar_code") String referrar_code);

    //Login Page
    @FormUrlEncoded
    @POST("login")
    Call<LoginResponse> getLogin(@Field("mobile") String mobile, @Field("password") String password);

    //Home Page
    @GET("home")
    Call<HomeResponse> getHome();

    //Bet Page
    @GET
    Call<BetResponse> getBet(@Url String url);

    //Play Page
    @GET("play")
    Call<PlayResponse> getPlay();

    //Play Single Page
    @GET
    Call<SingleResponse> getPlaySingle(@Url String url);

    //Play Double patti Page
    @GET
    Call<DoublePattiResponse> getPlayDoublePatti(@Url String url);

    //Play Single Patti Page
    @GET
    Call<SinglePattiResponse> getPlaySinglePatti(@Url String url);

    //Play Triple Patti Page
    @GET
    Call<TriplePattiResponse> getPlayTriplePatti(@Url String url);

    //Play Jodi Page
    @GET
    Call<JodiResponse> getPlayJodi(@Url String url);

    //Chart Page
    @GET("chart")
    Call<ChartResponse> getChart();

    //Chart Jodi Page
    @POST
    Call<JodiChartResponse> getJodiChart(@Url String url, @Query("limit") int limit, @Query("offset") int offset);

    //chart Panel
    @POST
    Call<PanelChartResponse> getPanelChart(@Url String url, @Query("limit") int limit, @Query("offset") int offset);

    //Expert Page Forum
    @GET("post-lists")
    Call<ExpertResponse> getPost(@Query("page") int page);

    //send Forum
    @POST("post_comment")
    Call<ExpertResponse> sendPost(@Header("Authorization") String authToken, @Query("forum_text") String forumText);

    //Transaction Page
    @POST("transactions")
    Call<TransactionResponse> getTransaction(@Header("Authorization") String authToken, @Query("user_id") String userId);

    //Bets Page
    @POST("bets")
    Call<BetsResponse> getBets(@Header("Authorization") String authToken, @Query("user_id") String userId);

    //UserBalance
    @POST("user-balance")
    Call<ProfileResponse> getUserBalance(@Header("Authorization") String authorization, @Query("user_id") String user_id);

    //BetSingle
    @POST
    Call<SingleBetResponse> betSingle(@Url String url, @Header("Authorization") String authToken, @Query("user_id") String userId, @QueryMap Map<String, Integer> userData);

    /**
     * Used by FcmRepository to register the messaging token with a device type string. The header
     * value is sent exactly as given, so any scheme prefix must already be part of authToken.
     */
    @POST("update-token")
    Call<FcmResponse> updateFcm(@Header("Authorization") String authToken, @Query("device_type") String deviceType, @Query("fcm_token") String fcmToken);


}
