package com.lorvono.matkabull.ui.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.profile.model.ProfileRepository;
import com.lorvono.matkabull.ui.profile.model.ProfileResponse;

public class ProfileViewModel extends AndroidViewModel {
    private ProfileRepository loginRepository;
    private LiveData<ProfileResponse> loginResponseLiveData;

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        loginRepository = new ProfileRepository();
    }

    public LiveData<ProfileResponse> getDataResponseLiveData(String token, String user_id) {
        loginResponseLiveData = loginRepository.getAuthentication(token, user_id);
        return loginResponseLiveData;
    }
}
