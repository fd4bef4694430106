/*
 * Sends a registration request through Retrofit and exposes its outcome as LiveData. The
 * constructor creates the ApiRequest once from the shared Retrofit instance. Each getRegistration
 * call enqueues a new asynchronous request and returns its own MutableLiveData, which the callback
 * fills later.
 */
package com.lorvono.matkabull.ui.registration.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationRepository {
    private static final String TAG = RegistrationRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public RegistrationRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    /**
     * Returns before the network answers. Observers first see no value and then one: the parsed
     * RegistrationResponse, or null when the body is empty or the call fails.
     */
    public LiveData<RegistrationResponse> getRegistration(String name, String mobile, String password, String referrar_code) {
        MutableLiveData<RegistrationResponse> data = new MutableLiveData<>();
        apiRequest.getRegister(name, mobile, password, referrar_code).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // A non-2xx answer also lands here, with a null body, so server errors reach the
                // UI as null just like network failures.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                    Log.e(TAG, "message:: " + response.body().getMessage());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
