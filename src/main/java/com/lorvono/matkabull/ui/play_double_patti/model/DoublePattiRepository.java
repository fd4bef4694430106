/*
 * Loads the Double Patti bazar list for a given slug from the backend. getData passes the slug to
 * ApiRequest.getPlayDoublePatti, queues the call and returns an empty LiveData at once. The
 * callback then stores the parsed DoublePattiResponse, or null when there is no body or the
 * request fails, so observers get one value and cannot tell those two failures apart.
 */
package com.lorvono.matkabull.ui.play_double_patti.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoublePattiRepository {

    private static final String TAG = DoublePattiRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public DoublePattiRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<DoublePattiResponse> getData(String slug) {
        MutableLiveData<DoublePattiResponse> data = new MutableLiveData<>();
        apiRequest.getPlayDoublePatti(slug)
                .enqueue(new Callback<DoublePattiResponse>() {
                    @Override
                    public void onResponse(Call<DoublePattiResponse> call, Response<DoublePattiResponse> response) {
                        Log.e(TAG, "onResponse response:: " + response);
                        if (response.body() != null) {
                            // setValue, unlike postValue, must run on the main thread, so this
                            // relies on Retrofit delivering the callback there.
                            data.setValue(response.body());
                            Log.e(TAG, "status :: " + response.body().getStatus());
                        } else {
                            data.setValue(null);
                        }
                    }
                    @Override
                    public void onFailure(Call<DoublePattiResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        data.setValue(null);
                    }
                });
        return data;
    }

}
