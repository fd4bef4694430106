/*
 * Runs the forum's two network calls through Retrofit: fetching a page of posts, and sending a
 * comment with the user token. Each method creates its own MutableLiveData, enqueues the call and
 * returns the LiveData at once. The callback later sets either the parsed ExpertResponse or null.
 */
package com.lorvono.matkabull.ui.expert_forum.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ExpertRepository {
    private final static String TAG = ExpertRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public ExpertRepository() {
        Retrofit retrofit = RetrofitRequest.getRetrofitInstance();
        // Retrofit generates the ApiRequest implementation from the interface; each repository
        // builds its own.
        apiRequest = retrofit.create(ApiRequest.class);
    }

    public LiveData<ExpertResponse> getData(int page) {
        // The LiveData has no value until a callback runs, so observers are not notified before
        // the reply arrives.
        final MutableLiveData<ExpertResponse> data = new MutableLiveData<>();
        apiRequest.getPost(page).enqueue(new Callback<ExpertResponse>() {
            @Override
            public void onResponse(Call<ExpertResponse> call, Response<ExpertResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // Retrofit gives a null body for error status codes, so those replies become null
                // just like a failure.
                if (response.body() != null) {
                    // setValue must run on the main thread, so this code depends on the callback
                    // being delivered there.
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ExpertResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // Network and parsing errors also end in null, so callers get a single failure
                // signal.
                data.setValue(null);
            }
        });
        return data;
    }

    public LiveData<ExpertResponse> setData(String token, String comments) {
        final MutableLiveData<ExpertResponse> data = new MutableLiveData<>();
        // Same flow as getData, with the token and comment as the request arguments.
        apiRequest.sendPost(token, comments).enqueue(new Callback<ExpertResponse>() {
            @Override
            public void onResponse(Call<ExpertResponse> call, Response<ExpertResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ExpertResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }

}
