/*
 * Gives the Single screen its data by passing each request to a repository it creates once per
 * view model.
 */
package com.lorvono.matkabull.ui.play_single;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play_single.model.SingleRepository;
import com.lorvono.matkabull.ui.play_single.model.SingleResponse;

public class SingleViewModel extends AndroidViewModel {

    private LiveData<SingleResponse> responseLiveData;
    private SingleRepository repository;

    public SingleViewModel(Application application) {
        super(application);
        repository = new SingleRepository();
    }

    /**
     * Each call starts a new fetch and returns a new LiveData, replacing the stored one; callers
     * observe the returned object.
     */
    public LiveData<SingleResponse> getDataResponseLiveData(String slug) {
        responseLiveData = repository.getData(slug);
        return responseLiveData;
    }

}
