/*
 * Thin ViewModel between RegistrationActivity and RegistrationRepository: each request delegates
 * to the repository and keeps the latest LiveData in a field.
 */
package com.lorvono.matkabull.ui.registration;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.registration.model.RegistrationRepository;
import com.lorvono.matkabull.ui.registration.model.RegistrationResponse;

public class RegistrationViewModel extends AndroidViewModel {
    private RegistrationRepository registrationRepository = new RegistrationRepository();
    private LiveData<RegistrationResponse> registrationResponseLiveData;

    public RegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces the stored LiveData on every call, so the field holds only the most recent
     * request's result. Earlier LiveData objects still reach any observer already attached to
     * them.
     */
    public LiveData<RegistrationResponse> getRegistrationResponseLiveData(String name, String mobile, String password, String referrarCode) {
        registrationResponseLiveData = registrationRepository.getRegistration(name, mobile, password, referrarCode);
        return registrationResponseLiveData;
    }
}
