/*
 * Fetches one page of panel chart rows for a slug through the Retrofit service and exposes it as
 * LiveData. getData enqueues the call and returns an empty MutableLiveData immediately. The
 * callback later posts the parsed body, or null when there is no body or the call fails.
 */
package com.lorvono.matkabull.ui.chart_panel.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanelChartRepository {

    private final ApiRequest apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);

    private static final String TAG = PanelChartRepository.class.getSimpleName();


    /**
     * The page window is set by the caller's limit and offset. The returned LiveData receives
     * exactly one value, because each enqueued call ends in either onResponse or onFailure.
     */
    public LiveData<PanelChartResponse> getData(String slug, int limit, int offset) {
        final MutableLiveData<PanelChartResponse> data = new MutableLiveData<>();

        apiRequest.getPanelChart(slug, limit, offset).enqueue(new Callback<PanelChartResponse>() {
            @Override
            public void onResponse(Call<PanelChartResponse> call, Response<PanelChartResponse> response) {
                Log.e(TAG, "onResponse response:: " + response);
                // Retrofit leaves the body null for non-2xx replies, so those also reach observers
                // as null.
                if (response.body() != null) {
                    data.setValue(response.body());
                    Log.e(TAG, "status :: " + response.body().getStatus());
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<PanelChartResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
                data.setValue(null);
            }
        });

        return data;
    }
}
