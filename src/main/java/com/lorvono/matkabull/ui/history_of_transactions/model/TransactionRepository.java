/*
 * Fetches a user's transaction history over the Retrofit API and hands the outcome back as
 * LiveData. getData enqueues an asynchronous call keyed by user id and device id and returns the
 * holder at once, still empty. The callback later fills it with the parsed body, or with null when
 * the body is missing or the request fails, so observers must treat null as the single error
 * signal.
 */
package com.lorvono.matkabull.ui.history_of_transactions.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionRepository {
    private static final String TAG = TransactionRepository.class.getSimpleName();
    /**
     * Built once per repository from the shared Retrofit client, and reused by every getData call.
     */
    private final ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    public LiveData<TransactionResponse> getData(String user_id, String device_id) {
        final MutableLiveData data = new MutableLiveData();
        apiRequest.getTransaction(user_id, device_id).enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                Log.e(TAG, "onResponse response:: " +response);
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " +response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });
        return data;
    }
}
