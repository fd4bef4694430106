/*
 * Forwards slug, limit and offset to PanelChartRepository and returns the LiveData for that one
 * request. No result is cached, so each call fetches from the network again.
 */
package com.lorvono.matkabull.ui.chart_panel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.chart_panel.model.PanelChartRepository;
import com.lorvono.matkabull.ui.chart_panel.model.PanelChartResponse;

public class PanelChartViewModel extends AndroidViewModel {

    private LiveData<PanelChartResponse> responseLiveData;
    private PanelChartRepository repository = new PanelChartRepository();

    public PanelChartViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<PanelChartResponse> getResponseLiveData(String slug, int limit, int offset) {
        // Replaced on each call, so it only refers to the latest request's LiveData.
        responseLiveData = repository.getData(slug, limit, offset);
        return responseLiveData;
    }
}
