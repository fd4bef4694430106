/*
 * Gives DoublePattiActivity the Double Patti bazar list through DoublePattiRepository.
 * getDataResponseLiveData starts a new request on each call and keeps only the latest LiveData.
 * Nothing is cached, so a recreated activity that calls it again fetches the list again.
 */
package com.lorvono.matkabull.ui.play_double_patti;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.play_double_patti.model.DoublePattiRepository;
import com.lorvono.matkabull.ui.play_double_patti.model.DoublePattiResponse;

public class DoublePattiViewModel extends AndroidViewModel {

    private LiveData<DoublePattiResponse> responseLiveData;
    private DoublePattiRepository repository;

    public DoublePattiViewModel(@NonNull Application application) {
        super(application);
        repository = new DoublePattiRepository();
    }

    public LiveData<DoublePattiResponse> getDataResponseLiveData(String slug) {
        responseLiveData = repository.getData(slug);
        return responseLiveData;
    }
}
