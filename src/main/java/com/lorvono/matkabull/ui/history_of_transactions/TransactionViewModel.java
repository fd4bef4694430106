/*
 * Gives TransactionsActivity LiveData for the transaction history by passing the user token and id
 * to TransactionRepository.
 */
package com.lorvono.matkabull.ui.history_of_transactions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lorvono.matkabull.ui.history_of_transactions.model.TransactionRepository;
import com.lorvono.matkabull.ui.history_of_transactions.model.TransactionResponse;

public class TransactionViewModel  extends AndroidViewModel {

    private TransactionRepository repository;
    /**
     * Holds only the LiveData of the latest request; each call overwrites it.
     */
    private LiveData<TransactionResponse> responseLiveData;

    public TransactionViewModel(@NonNull Application application) {
        super(application);
        repository = new TransactionRepository();
    }

    /**
     * Each call starts a new network request, so an activity that runs onCreate again fetches
     * again.
     */
    public LiveData<TransactionResponse> getDataResponseLiveData(String userToken, String userId) {
        responseLiveData = repository.getData(userToken, userId);
        return responseLiveData;
    }

}
