/*
 * Supplies the Single Patti screen with data by passing each request to a repository created once
 * per view model.
 */
package com.lorvono.matkabull.ui.play_single_patti;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play_single_patti.model.SinglePattiRepository;
import com.lorvono.matkabull.ui.play_single_patti.model.SinglePattiResponse;

public class SinglePattiViewModel extends AndroidViewModel {

    private LiveData<SinglePattiResponse> responseLiveData;
    private SinglePattiRepository repository;

    public SinglePattiViewModel(Application application) {
        super(application);
        repository = new SinglePattiRepository();
    }

    /**
     * Every call starts a new fetch and returns a new LiveData that replaces the stored field; the
     * activity observes the returned object.
     */
    public LiveData<SinglePattiResponse> getDataResponseLiveData(String slug) {
        responseLiveData = repository.getData(slug);
        return responseLiveData;
    }

}
