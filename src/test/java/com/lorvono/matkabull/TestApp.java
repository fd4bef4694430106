package com.lorvono.matkabull;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * The host's part: Robolectric runs no manifest provider, so this initialises Firebase as
 * FirebaseInitProvider does on a device.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears apps left by an earlier test in the same process. A second initializeApp for the
        // default app would throw.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
    }
}
