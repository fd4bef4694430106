/*
 * Runs the two bet network calls through Retrofit and turns their asynchronous results into
 * LiveData. Each method creates a fresh MutableLiveData, enqueues the call and returns the
 * LiveData at once. The callback later sets either the parsed body or null. A null value stands
 * for both a missing body and a transport failure, and the callers shown treat it as a failed
 * request.
 */
package com.lorvono.matkabull.ui.bet.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BetRepository {

    private static final String TAG = BetRepository.class.getSimpleName();

    // Api
    private final ApiRequest apiRequest;

    // Constructor
    public BetRepository() {
        // One ApiRequest proxy per repository, built from the shared Retrofit instance.
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<BetResponse> getData(String slug) {

        // Response data
        MutableLiveData<BetResponse> data = new MutableLiveData<>();

        // Initialize call
        Call<BetResponse> betCall = apiRequest.getBet(slug);

        // enqueue call
        betCall.enqueue(new Callback<BetResponse>() {

            // Response
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);

                // if response body is not null set it in data
                if (response.body() != null) {
                    // Retrofit on Android delivers these callbacks on the main thread, which
                    // setValue requires.
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    // Retrofit returns a null body for non-2xx responses, so these reach the
                    // observer as null.
                    data.setValue(null);
                }
            }

            // Failure
            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // setting the data value to 'null'
                data.setValue(null);
            }
        });

        // return data
        return data;
    }
    /**
     * The url is a relative path handed to betSingle together with the token, user id and bet map.
     * The result follows the same null-on-failure rule as getData.
     */
    public LiveData<SingleBetResponse> getSingleData(String url,String token, String user_id, Map<String, Integer> values) {
        Log.e(TAG, "url :: " + url);
        Log.e(TAG, "user id :: " + user_id);

        // Response data
        MutableLiveData<SingleBetResponse> data = new MutableLiveData<>();

        // Initialize call
        Call<SingleBetResponse> betCall = apiRequest.betSingle(url,token, user_id, values);

        // enqueue call
        betCall.enqueue(new Callback<SingleBetResponse>() {

            // Response
            @Override
            public void onResponse(Call<SingleBetResponse> call, Response<SingleBetResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                Log.e(TAG, "onResponse response:: " + response.code());

                // if response body is not null set it in data
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            // Failure
            @Override
            public void onFailure(Call<SingleBetResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
                Log.d(TAG, "onFailure: "+t.toString());
                // setting the data value to 'null'
                data.setValue(null);
            }
        });

        // return data
        return data;
    }

}
