/*
 * Sends a device push token to the server. It reads the stored user token from SharedPref, asks
 * FcmRepository for a LiveData result, and logs the response status or a failure message.
 */
package com.lorvono.matkabull.fcm_update;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lorvono.matkabull.fcm_update.model.FcmRepository;
import com.lorvono.matkabull.fcm_update.model.FcmResponse;
import com.lorvono.matkabull.utils.SharedPref;

public class UpdateFcmToken {
    private static final String TAG = UpdateFcmToken.class.getSimpleName();

    public UpdateFcmToken() {
    }

    public void updateFCM(String fcmToken, Context ctx) {
        String token = new SharedPref().getPrefString(ctx, SharedPref.user_token);
        LiveData<FcmResponse> liveData = new FcmRepository().getFcmAuthentication(token, "android", fcmToken);
        // observeForever has no lifecycle owner, so the observer removes itself after the first
        // value. Later emissions are then ignored. LiveData requires this call on the main thread.
        liveData.observeForever(new Observer<FcmResponse>() {
            @Override
            public void onChanged(FcmResponse response) {
                if (response != null) {
                    Log.e(TAG, "status :: " + response.getStatus());
                } else {
                    Log.e(TAG, "update fcm token failed");
                }
                liveData.removeObserver(this);
            }
        });
    }
}
