/*
 * Hands the home screen a LiveData of the home response. Every call to getDataResponseLiveData
 * asks the repository for a new request and replaces the stored field, so nothing is cached
 * between calls.
 */
package com.lorvono.matkabull.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.home.model.HomeRepository;
import com.lorvono.matkabull.ui.home.model.HomeResponse;

public class HomeViewModel extends AndroidViewModel {

    private LiveData<HomeResponse> responseLiveData;
    private HomeRepository repository = new HomeRepository();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<HomeResponse> getDataResponseLiveData() {
        responseLiveData = repository.getHomeData();
        return responseLiveData;
    }
}
