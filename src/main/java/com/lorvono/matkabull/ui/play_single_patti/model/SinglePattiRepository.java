/*
 * Fetches the Single Patti game's bazar list through Retrofit and exposes it as LiveData. getData
 * enqueues an asynchronous call and returns an empty MutableLiveData right away. The callback
 * later sets either the parsed body or null, so each call yields one value, and the activity reads
 * null as failure.
 */
package com.lorvono.matkabull.ui.play_single_patti.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SinglePattiRepository {

    private static final String TAG = SinglePattiRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public SinglePattiRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<SinglePattiResponse> getData(String slug) {

        // Starts with no value, so observers are not notified until the callback sets one.
        final MutableLiveData<SinglePattiResponse> singlePattiResponse = new MutableLiveData<>();

        apiRequest.getPlaySinglePatti(slug).enqueue(new Callback<SinglePattiResponse>() {
            @Override
            public void onResponse(Call<SinglePattiResponse> call, Response<SinglePattiResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);

                // Retrofit returns a null body for an unsuccessful HTTP status, so that case is
                // reported as null, the same as a network failure.
                if (response.body() != null) {
                    singlePattiResponse.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    singlePattiResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SinglePattiResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // Connection and parsing errors also end as null, which the activity turns into
                // its failure toast.
                singlePattiResponse.setValue(null);
            }
        });

        return singlePattiResponse;
    }

}
