/*
 * Fetches the user's bets asynchronously with Retrofit and exposes the result as LiveData. The
 * returned LiveData starts empty. It later holds the parsed BetsResponse, or null when the call
 * fails or the reply has no body.
 */
package com.lorvono.matkabull.ui.history_of_bets.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BetsRepository {

    private final static String TAG = BetsRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public BetsRepository() {
        Retrofit retrofit = RetrofitRequest.getRetrofitInstance();
        apiRequest = retrofit.create(ApiRequest.class);
    }

    public LiveData<BetsResponse> getData(String userToken, String userId) {
        final MutableLiveData<BetsResponse> data = new MutableLiveData<>();
        apiRequest.getBets(userToken, userId).enqueue(new Callback<BetsResponse>() {
            @Override
            public void onResponse(Call<BetsResponse> call, Response<BetsResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // Retrofit gives a null body for error status codes, so those replies also become
                // null.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<BetsResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // setValue needs the main thread, so this depends on the callback running there.
                data.setValue(null);
            }
        });
        return data;
    }
}
