/*
 * Loads the Jodi bazar list for a slug from the backend. getData hands the slug to
 * ApiRequest.getPlayJodi, queues the call and returns an empty LiveData straight away. The
 * callback later sets the parsed JodiResponse, or null for either a missing body or a failed
 * request, so the observer gets one value and cannot tell those two cases apart.
 */
package com.lorvono.matkabull.ui.play_jodi.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvono.matkabull.retrofit.ApiRequest;
import com.lorvono.matkabull.retrofit.RetrofitRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiRepository {

    private static final String TAG = JodiRepository.class.getSimpleName();
    private final ApiRequest apiRequest;

    public JodiRepository() {
        apiRequest = RetrofitRequest.getRetrofitInstance().create(ApiRequest.class);
    }

    public LiveData<JodiResponse> getData(String slug) {
        MutableLiveData<JodiResponse> data = new MutableLiveData<>();
        apiRequest.getPlayJodi(slug)
                .enqueue(new Callback<JodiResponse>() {
                    @Override
                    public void onResponse(Call<JodiResponse> call, Response<JodiResponse> response) {
                        Log.e(TAG, "onResponse response:: " + response);
                        if (response.body() != null) {
                            // setValue has to run on the main thread, so this relies on Retrofit
                            // delivering the callback there; postValue would not.
                            data.setValue(response.body());
                            Log.e(TAG, "status :: " + response.body().getStatus());
                        } else {
                            data.setValue(null);
                        }
                    }
                    @Override
                    public void onFailure(Call<JodiResponse> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t.getMessage());
                        data.setValue(null);
                    }
                });
        return data;
    }

}
