/*
 * ViewModel for the bet screen that passes each request to the single BetRepository it creates in
 * its constructor and returns the LiveData the repository gives back.
 */
package com.lorvono.matkabull.ui.bet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.bet.model.BetRepository;
import com.lorvono.matkabull.ui.bet.model.BetResponse;
import com.lorvono.matkabull.ui.bet.model.SingleBetResponse;

import java.util.Map;

public class BetViewModel extends AndroidViewModel {

    // Declaring variable
    private LiveData<BetResponse> responseLiveData;
    private LiveData<SingleBetResponse> singleResponseLiveData;

    private BetRepository repository;

    // Constructor
    public BetViewModel(@NonNull Application application) {
        super(application);
        repository = new BetRepository();
    }


    // Get bets
    public LiveData<BetResponse> getDataResponseLiveData(String slug) {
        // Each call starts a new network request and returns a new LiveData; the field keeps only
        // the latest one.
        responseLiveData = repository.getData(slug);
        return responseLiveData;
    }
    // Place bets
    public LiveData<SingleBetResponse> getSingleDataResponseLiveData(String url, String token, String user_id, Map<String, Integer> values) {
        // values is the map of bet keys to amounts, passed on together with the url, token and
        // user id.
        singleResponseLiveData = repository.getSingleData(url,token, user_id, values);
        return singleResponseLiveData;
    }

}
