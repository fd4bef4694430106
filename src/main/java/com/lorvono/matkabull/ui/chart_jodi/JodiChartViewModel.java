/*
 * Passes slug and paging values straight to JodiChartRepository and returns the LiveData it gets
 * back. Each call makes a new LiveData and a new network request, with no caching.
 */
package com.lorvono.matkabull.ui.chart_jodi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.chart_jodi.model.JodiChartRepository;
import com.lorvono.matkabull.ui.chart_jodi.model.JodiChartResponse;

public class JodiChartViewModel extends AndroidViewModel {

    private LiveData<JodiChartResponse> responseLiveData;
    private JodiChartRepository repository = new JodiChartRepository();

    public JodiChartViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<JodiChartResponse> getResponseLiveData(String slug, int limit, int offset) {
        // The field is overwritten on every call, so it keeps only the most recent page's
        // LiveData.
        responseLiveData = repository.getData(slug, limit, offset);
        return responseLiveData;
    }
}
