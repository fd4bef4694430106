/*
 * Sends the device's push-messaging token to the server's update-token endpoint and exposes the
 * outcome as LiveData. The constructor builds the ApiRequest proxy once from the shared Retrofit
 * instance. Each getFcmAuthentication call enqueues an asynchronous request and returns an empty
 * MutableLiveData at once. Retrofit's callback later fills it with the parsed response, or with
 * null.
 */
package com.lorvono.matkabull.fcm_update.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FcmRepository {
    private static final String TAG = FcmRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public FcmRepository() {
        this.apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<FcmResponse> getFcmAuthentication(String token, String device_type, String fcm_token) {
        // This object is returned before the request completes, so observers see nothing until one
        // of the callbacks calls setValue.
        MutableLiveData<FcmResponse> data = new MutableLiveData<>();
        apiRequest.updateFcm(token, device_type, fcm_token).enqueue(new Callback<FcmResponse>() {
            @Override
            public void onResponse(@NonNull Call<FcmResponse> call, @NonNull Response<FcmResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // Retrofit leaves body() null for non-2xx status codes. Those responses are
                // therefore delivered as null, exactly like a transport failure in onFailure, and
                // callers cannot tell the two apart.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                    Log.e(TAG, "message:: " + response.body().getMessage());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<FcmResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });

        return data;
    }

}
