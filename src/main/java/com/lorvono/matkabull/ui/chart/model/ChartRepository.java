/*
 * Fetches chart data through a Retrofit service and hands the result back as LiveData.
 * getChartData starts the request asynchronously and returns an empty MutableLiveData right away.
 * The callback later fills it with the response body, or with null when there is no body or the
 * call fails.
 */
package com.lorvono.matkabull.ui.chart.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartRepository {

    private final ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    private static final String TAG = ChartRepository.class.getSimpleName();

    /**
     * The returned LiveData holds no value until the callback runs, and it then gets a single
     * value. Observers can't tell a failed call from an empty reply, since both arrive as null.
     */
    public LiveData<ChartResponse> getChartData() {
        final MutableLiveData<ChartResponse> data = new MutableLiveData<>();

        apiRequest.getChart().enqueue(new Callback<ChartResponse>() {
            @Override
            public void onResponse(Call<ChartResponse> call, Response<ChartResponse> response) {
                Log.e(TAG, "onResponse response:: "+  response);
                // Retrofit gives a null body for a non-2xx HTTP reply, so server errors take the
                // else branch just like network failures.
                if ( response.body() !=null) {
                    data.setValue(response.body());
                    Log.e(TAG,"status :: "+response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ChartResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });

        return data;
    }
}
