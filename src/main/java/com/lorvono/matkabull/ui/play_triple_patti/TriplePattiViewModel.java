/*
 * Connects the triple patti screen to its repository. Each call to getDataResponseLiveData starts
 * a new request and replaces the stored LiveData with that request's result.
 */
package com.lorvono.matkabull.ui.play_triple_patti;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play_triple_patti.model.TriplePattiRepository;
import com.lorvono.matkabull.ui.play_triple_patti.model.TriplePattiResponse;

public class TriplePattiViewModel extends AndroidViewModel {
    private TriplePattiRepository repository;
    private LiveData<TriplePattiResponse> responseLiveData;

    public TriplePattiViewModel(@NonNull Application application) {
        super(application);
        // One repository per view model, so it lives as long as the view model does and survives
        // configuration changes.
        repository = new TriplePattiRepository();
    }

    public LiveData<TriplePattiResponse> getDataResponseLiveData(String game) {
        responseLiveData = repository.getData(game);
        return responseLiveData;
    }
}
