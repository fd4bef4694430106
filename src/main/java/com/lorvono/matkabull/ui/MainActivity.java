/*
 * Splash screen: it forces the light theme, tints the navigation bar, shows the app version and,
 * after a half-second delay, routes to the next screen. A logged-in user goes to
 * ContainerActivityNew when the stored locha value is yes, and to ContainerActivity otherwise;
 * anyone else goes to LoginActivity. The delayed task is posted in onResume and cleared in
 * onPause. Leaving the screen early therefore cancels the jump, and returning restarts the 500 ms
 * wait.
 */
package com.lorvono.matkabull.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.databinding.MainActivityBinding;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.ui.master.ContainerActivityNew;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

public class MainActivity extends Utility {
    /**
     * This field hides the pref inherited from Utility. It is assigned in onCreate and read by the
     * delayed task in onResume.
     */
    SharedPref pref;
    MainActivityBinding binding;
    /**
     * Created during construction on the main thread, so the posted navigation runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        pref = new SharedPref();
        setVersion();
    }


    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(() -> {
            String locha = pref.getPrefString(MainActivity.this, pref.locha);
            Intent intent;
            if (pref.getPrefBoolean(MainActivity.this, pref.login_status)) {
                // matches treats yes as a regular expression, which for this literal means an
                // exact whole-string match. Values such as Yes or yes! fall through to
                // ContainerActivity.
                if (locha != null && locha.matches("yes")){
                    intent = new Intent(MainActivity.this, ContainerActivityNew.class);
                }else {
                    intent = new Intent(MainActivity.this, ContainerActivity.class);
                }
            } else {
                intent = new Intent(MainActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            // Finishing the splash means Back from the next screen does not return here.
            finish();
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        handler.removeCallbacksAndMessages(null);
    }

    private void setVersion() {
        // Joins the version label resource and getVersionName's result with one space, so Version
        // and 2.0 give Version 2.0.
        String v = getString(R.string.version) + " " + getVersionName(this);
        binding.tvVersion.setText(v);
    }
}
