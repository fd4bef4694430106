/*
 * Fetches the play data from the backend and hands it back through LiveData. getPlayData builds an
 * ApiRequest call, queues it asynchronously and returns a holder that is still empty. The Retrofit
 * callback later fills it with the parsed PlayResponse, or with null when the body is missing or
 * the request fails.
 */
package com.lorvono.matkabull.ui.play.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayRepository {

    private static final String TAG = PlayRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public PlayRepository() {
        // The Retrofit service proxy is built once per repository and reused by every getPlayData
        // call.
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<PlayResponse> getPlayData() {
        // A fresh holder per call, so each caller sees only the result of its own request.
        MutableLiveData<PlayResponse> data = new MutableLiveData<>();
        apiRequest.getPlay()
                .enqueue(new Callback<PlayResponse>() {
                    @Override
                    public void onResponse(Call<PlayResponse> call, Response<PlayResponse> response) {
                        Log.e(TAG, "onResponse response:: " + response);
                        if (response.body() != null) {
                            data.setValue(response.body());
                            Log.e(TAG, "status :: " + response.body().getStatus());
                        } else {
                            data.setValue(null);
                        }
                    }
                    @Override
                    public void onFailure(Call<PlayResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        data.setValue(null);
                    }
                });
        return data;
    }

}
