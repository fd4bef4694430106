/*
 * Connects the profile screen to its repository. Each call passes the token and user id to a new
 * balance request and keeps the returned LiveData.
 */
package com.lorvono.matkabull.ui.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.profile.model.ProfileRepository;
import com.lorvono.matkabull.ui.profile.model.ProfileResponse;

public class ProfileViewModel extends AndroidViewModel {
    private ProfileRepository repository;
    private LiveData<ProfileResponse> responseLiveData;

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        repository = new ProfileRepository();
    }

    public LiveData<ProfileResponse> getDataResponseLiveData(String token, String user_id) {
        // Replaces any earlier LiveData, so only the latest request's result is held here.
        responseLiveData = repository.getUserBalance(token, user_id);
        return responseLiveData;
    }
}
