/*
 * Holds a repository for play data and exposes its response as LiveData. Each call to
 * getDataResponseLiveData asks the repository again and replaces the stored reference, so each
 * caller gets a new LiveData per call.
 */
package com.lorvono.matkabull.ui.play;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play.model.PlayRepository;
import com.lorvono.matkabull.ui.play.model.PlayResponse;

public class PlayViewModel extends AndroidViewModel {
    private PlayRepository repository;
    private LiveData<PlayResponse> responseLiveData;

    public PlayViewModel(@NonNull Application application) {
        super(application);
        repository = new PlayRepository();
    }

    public LiveData<PlayResponse> getDataResponseLiveData() {
        responseLiveData = repository.getPlayData();
        return responseLiveData;
    }
}
