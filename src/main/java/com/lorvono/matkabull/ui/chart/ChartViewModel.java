/*
 * Exposes the chart list request from ChartRepository as LiveData for FragmentChart.
 */
package com.lorvono.matkabull.ui.chart;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.chart.model.ChartRepository;
import com.lorvono.matkabull.ui.chart.model.ChartResponse;

public class ChartViewModel extends AndroidViewModel {

    private ChartRepository repository;

    // Declaring variable
    private LiveData<ChartResponse> responseLiveData;

    public ChartViewModel(@NonNull Application application) {
        super(application);
        repository = new ChartRepository();
    }

    public LiveData<ChartResponse> getDataResponseLiveData() {
        // Every call issues a new request; the field keeps only the latest LiveData.
        responseLiveData = repository.getChartData();
        return responseLiveData;
    }
}
