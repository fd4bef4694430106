/*
 * Gives JodiActivity the Jodi bazar list through JodiRepository. Each call to
 * getDataResponseLiveData starts a new request and replaces the stored LiveData. Nothing is
 * cached, so calling it again refetches.
 */
package com.lorvono.matkabull.ui.play_jodi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play_jodi.model.JodiRepository;
import com.lorvono.matkabull.ui.play_jodi.model.JodiResponse;

public class JodiViewModel extends AndroidViewModel {

    private LiveData<JodiResponse> responseLiveData;
    private JodiRepository repository;

    public JodiViewModel(@NonNull Application application) {
        super(application);
        repository = new JodiRepository();
    }

    public LiveData<JodiResponse> getDataResponseLiveData(String slug) {
        responseLiveData = repository.getData(slug);
        return responseLiveData;
    }
}
