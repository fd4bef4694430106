/*
 * Gives BetsActivity LiveData for the bet history by delegating to BetsRepository.
 */
package com.lorvono.matkabull.ui.history_of_bets;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.history_of_bets.model.BetsRepository;
import com.lorvono.matkabull.ui.history_of_bets.model.BetsResponse;

public class BetsViewModel  extends AndroidViewModel {

    private BetsRepository repository;
    private LiveData<BetsResponse> responseLiveData;

    public BetsViewModel(@NonNull Application application) {
        super(application);
        repository = new BetsRepository();
    }

    public LiveData<BetsResponse> getDataResponseLiveData(String userToken, String userId) {
        // Each call starts a new request and keeps only its LiveData; the arguments are passed
        // through unchanged.
        responseLiveData = repository.getData(userToken, userId);
        return responseLiveData;
    }

}
