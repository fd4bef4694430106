/*
 * Holds the ExpertRepository for the forum screen and turns its page load and comment submit into
 * LiveData for the activity; each call starts a new request.
 */
package com.lorvono.matkabull.ui.expert_forum;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.expert_forum.model.ExpertRepository;
import com.lorvono.matkabull.ui.expert_forum.model.ExpertResponse;

public class ExpertViewModel extends AndroidViewModel {

    private ExpertRepository repository;
    private LiveData<ExpertResponse> responseLiveData;


    public ExpertViewModel(@NonNull Application application) {
        super(application);
        repository = new ExpertRepository();
    }

    public LiveData<ExpertResponse> getDataResponseLiveData(int page) {
        responseLiveData = repository.getData(page);
        return responseLiveData;
    }

    public LiveData<ExpertResponse> getDataResponseLiveData(String token, String message) {
        // Shares responseLiveData with the page load, so a submit replaces the stored page result.
        responseLiveData = repository.setData(token, message);
        return responseLiveData;
    }

}
