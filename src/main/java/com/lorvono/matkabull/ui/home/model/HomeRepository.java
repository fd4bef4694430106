/*
 * Loads the home screen data with one asynchronous Retrofit call and returns a LiveData that
 * starts empty. The callback sets the parsed body, or null when the response has no body (as
 * Retrofit gives for non-2xx replies) or the call fails outright, so null is the only failure
 * signal the caller sees.
 */
package com.lorvono.matkabull.ui.home.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    private static final String TAG = HomeRepository.class.getSimpleName();
    private final ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    public LiveData<HomeResponse> getHomeData() {
        final MutableLiveData data = new MutableLiveData();
        // Each call enqueues a separate request with its own holder, and earlier holders are never
        // updated.
        apiRequest.getHome().enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                Log.e(TAG, "onResponse response:: " +response);
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " +response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
