/*
 * Holds an InviteRepository and exposes a LiveData of InviteResponse. The getter ignores its
 * message and title arguments, makes no request and returns the responseLiveData field as it
 * stands.
 */
package com.lorvono.matkabull.ui.invite;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.invite.model.InviteRepository;
import com.lorvono.matkabull.ui.invite.model.InviteResponse;

public class InviteViewModel extends AndroidViewModel {

    private InviteRepository repository = new InviteRepository();
    private LiveData<InviteResponse> responseLiveData;
    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<InviteResponse> getDataResponseLiveData(String message, String title) {
        return responseLiveData;
    }
}
