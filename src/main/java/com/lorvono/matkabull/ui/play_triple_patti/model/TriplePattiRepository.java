/*
 * Fetches the active bazars for a game through Retrofit and exposes the result as LiveData. The
 * request runs asynchronously. The returned LiveData gets the response body on success, or null on
 * an empty body or a failure.
 */
package com.lorvono.matkabull.ui.play_triple_patti.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TriplePattiRepository {
    private static final String TAG = TriplePattiRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public TriplePattiRepository() {
        // The API interface is built once per repository and reused for every request.
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<TriplePattiResponse> getData(String game) {
        // A new holder is made for each call, so each caller sees only its own request's result.
        final MutableLiveData<TriplePattiResponse> data = new MutableLiveData<>();
        apiRequest.getPlayTriplePatti(game).enqueue(new Callback<TriplePattiResponse>() {
            @Override
            public void onResponse(Call<TriplePattiResponse> call, Response<TriplePattiResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                if (response.body() != null) {
                    // Retrofit on Android runs callbacks on the main thread, which is where
                    // setValue must be called.
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    // An empty body, as with a non-2xx response, is published as null so the
                    // observer can treat it as a failure.
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<TriplePattiResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                // Network or parsing failures are also reported as null.
                data.setValue(null);
            }
        });
        // This is returned before the response arrives, and it stays empty until a callback sets
        // it.
        return data;
    }
}
