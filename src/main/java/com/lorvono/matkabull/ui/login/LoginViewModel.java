/*
 * Passes login credentials to LoginRepository and keeps the LiveData it returns. Each call to
 * getLoginResponseLiveData starts a new request and replaces the stored LiveData, so a caller must
 * observe the object that call returns.
 */
package com.lorvono.matkabull.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.login.model.LoginRepository;
import com.lorvono.matkabull.ui.login.model.LoginResponse;

public class LoginViewModel extends AndroidViewModel {
    private LoginRepository loginRepository = new LoginRepository();
    private LiveData<LoginResponse> loginResponseLiveData;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
    public LiveData<LoginResponse> getLoginResponseLiveData(String mobile, String pass) {
        loginResponseLiveData = loginRepository.getLoginAuthentication(mobile, pass);
        return loginResponseLiveData;
    }
}
