/*
 * Sends the login request through the Retrofit ApiRequest client and turns the asynchronous
 * callback into LiveData. The caller gets an empty MutableLiveData at once. That object later
 * receives the parsed LoginResponse, or null when the response has no body or the call fails, so
 * observers must handle null.
 */
package com.lorvono.matkabull.ui.login.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {
    private final ApiRequest apiRequest;
    public LoginRepository(){apiRequest= RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);}
    private static final String TAG = LoginRepository.class.getSimpleName();

    public LiveData<LoginResponse> getLoginAuthentication(String mobile, String password) {
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();
        // enqueue runs the call off the main thread. On Android, Retrofit delivers the callbacks
        // on the main thread, which setValue requires.
        apiRequest.getLogin(mobile, password).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // Retrofit leaves body null for non-2xx responses, and that case is reported as
                // null, the same as a network failure.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                    Log.e(TAG, "message:: " + response.body().getMessage());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        // Returned before the reply arrives; its value is set later in one of the callbacks.
        return data;
    }
}
