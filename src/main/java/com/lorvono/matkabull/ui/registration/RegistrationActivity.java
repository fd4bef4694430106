/*
 * Registration screen. It checks the name, phone and password fields in order, and only when all
 * of them pass does it ask RegistrationViewModel to register, showing a loader until the outcome
 * arrives. The login link simply closes this screen. A successful registration also closes it
 * after a toast, while a refused one keeps the form open and shows the server's message in a
 * dialog.
 */
package com.lorvono.matkabull.ui.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.databinding.RegistrationActivityBinding;
import com.lorvono.matkabull.utils.Utility;

/**
 * Extends Utility to get the pref field and the showToast and showAlert helpers used below.
 */
public class RegistrationActivity extends Utility implements View.OnClickListener {

    RegistrationActivityBinding binding;
    RegistrationViewModel registrationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        registrationViewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);

        listener();
    }

    private void listener() {
        binding.rlRegister.setOnClickListener(this);
        binding.llLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                finish();
                break;
            case R.id.rl_register:
                validate();
                break;
        }
    }

    /**
     * Stops at the first failing check and marks only that field. For example, an empty name
     * together with an empty phone shows just the name error. A password such as "12345" passes
     * the empty check but fails the length check of six characters.
     */
    private void validate() {
        String name = binding.edtName.getText().toString();
        String mobileNo = binding.edtPhone.getText().toString();
        String mobilePass = binding.edtPassword.getText().toString();

        if (TextUtils.isEmpty(name)) {
            binding.edtName.setError("Enter your name");
            binding.edtName.requestFocus();
        } else if (TextUtils.isEmpty(mobileNo)) {
            binding.edtPhone.setError("Enter your phone number");
            binding.edtPhone.requestFocus();
        } else if (TextUtils.isEmpty(mobilePass)) {
            binding.edtPassword.setError("Enter a Password");
            binding.edtPassword.requestFocus();
        } else if (mobilePass.length() < 6) {
            binding.edtPassword.setError("Enter at least 6 Digit password");
            binding.edtPassword.requestFocus();
        } else {
            getRegistered();
        }
    }

    /**
     * Reads the fields again rather than reusing validate's values. The referral code is never
     * validated and may be empty. Each call observes a fresh LiveData from the repository, so
     * another tap sends a new request with its own observer.
     */
    private void getRegistered() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        String name = binding.edtName.getText().toString();
        String mobileNo = binding.edtPhone.getText().toString();
        String mobilePass = binding.edtPassword.getText().toString();
        String referralCode = binding.edtReferral.getText().toString();
        registrationViewModel.getRegistrationResponseLiveData(name, mobileNo, mobilePass, referralCode).observe(this, res -> {
            if (res != null) {
                Log.e("TAG", "res " + res);
                // Status 1 counts as success: toast the message and close. Any other status keeps
                // the form and shows the message in a dialog that must be acknowledged.
                if (res.getStatus() == 1) {
                    showToast(this, res.getMessage());
                    finish();
                } else {
                    showAlert(this, res.getMessage());
                }
            } else {
                Log.e("TAG", "registration failed");
                showToast(this, "Registration Failed");
            }
            // Runs for every outcome, including a null result, so the loader hides once an answer
            // or a failure has arrived.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }
}
