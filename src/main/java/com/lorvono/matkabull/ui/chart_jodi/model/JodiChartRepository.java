/*
 * Loads one page of jodi chart results for a slug from the Retrofit service and returns it as
 * LiveData. getData enqueues the call and returns an empty MutableLiveData at once. The callback
 * later stores the parsed body, or null when there is no body or the call fails.
 */
package com.lorvono.matkabull.ui.chart_jodi.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiChartRepository {

    private final ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    private static final String TAG = JodiChartRepository.class.getSimpleName();


    /**
     * limit and offset go to the service unchanged, so the caller decides the page size and start.
     * The LiveData gets one value per call, because Retrofit calls either onResponse or onFailure
     * once per enqueue.
     */
    public LiveData<JodiChartResponse> getData(String slug, int limit, int offset) {
        final MutableLiveData<JodiChartResponse> data = new MutableLiveData<>();

        apiRequest.getJodiChart(slug, limit, offset).enqueue(new Callback<JodiChartResponse>() {
            @Override
            public void onResponse(Call<JodiChartResponse> call, Response<JodiChartResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // A non-2xx reply has a null body in Retrofit, so it is reported as null, the same
                // as a network failure.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<JodiChartResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });

        return data;
    }
}
