/*
 * Fetches the Single game's bazar list through Retrofit and returns it as LiveData. getData
 * enqueues an asynchronous call and returns an empty MutableLiveData at once; the callback later
 * sets either the parsed body or null. Observers see one value per call and treat null as failure.
 */
package com.lorvono.matkabull.ui.play_single.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleRepository {

    private static final String TAG = SingleRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public SingleRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<SingleResponse> getData(String slug) {

        // Starts with no value, so observers are not called until the callback sets one.
        final MutableLiveData<SingleResponse> singleResponse = new MutableLiveData<>();

        apiRequest.getPlaySingle(slug).enqueue(new Callback<SingleResponse>() {
            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);

                // Retrofit gives a null body for an unsuccessful HTTP response, so that case is
                // reported as null, like a network failure.
                if (response.body() != null) {
                    singleResponse.setValue(response.body());
                    Log.e(TAG, "status :: " +   response.body().getStatus());
                } else {
                    singleResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // Network and parsing errors also end as null, which the activity shows as its
                // failure toast.
                singleResponse.setValue(null);
            }
        });

        return singleResponse;
    }

}
