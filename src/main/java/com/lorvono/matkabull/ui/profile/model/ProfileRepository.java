/*
 * Fetches the user's balance over Retrofit and hands the answer to the UI as LiveData. The
 * constructor builds one ApiRequest from the shared Retrofit instance. Each getUserBalance call
 * starts an asynchronous request whose callback later fills the LiveData that the call has already
 * returned.
 */
package com.lorvono.matkabull.ui.profile.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileRepository {
    private static final String TAG = ProfileRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public ProfileRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    /**
     * Returns at once with an empty LiveData. Its value arrives later: the parsed ProfileResponse,
     * or null when the body is empty or the call fails, so observers must handle null.
     */
    public LiveData<ProfileResponse> getUserBalance(String token, String userId) {
        MutableLiveData<ProfileResponse> data = new MutableLiveData<>();
        apiRequest.getUserBalance(token, userId).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull Response<ProfileResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // A non-2xx answer also reaches onResponse, with a null body, so server errors
                // show up as null just like network failures.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
