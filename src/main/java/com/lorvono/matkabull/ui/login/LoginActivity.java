/*
 * Signs the user in. A tap checks the phone and password fields, asks LoginViewModel for a
 * LiveData of the server reply and, on a recognised status, stores the token, profile and balances
 * in preferences before opening a container screen and finishing. Meanwhile onCreate fetches the
 * Firebase messaging token, which is passed to UpdateFcmToken after a successful login. The eye
 * icon toggles password masking, and the registration row opens RegistrationActivity.
 */
package com.lorvono.matkabull.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvono.matkabull.R;
import com.lorvono.matkabull.databinding.LoginActivityBinding;
import com.lorvono.matkabull.fcm_update.UpdateFcmToken;
import com.lorvono.matkabull.model.User;
import com.lorvono.matkabull.ui.ContainerActivity;
import com.lorvono.matkabull.ui.master.ContainerActivityNew;
import com.lorvono.matkabull.ui.registration.RegistrationActivity;
import com.lorvono.matkabull.utils.Utility;

public class LoginActivity extends Utility implements View.OnClickListener {

    LoginActivityBinding binding;
    LoginViewModel loginViewModel;
    /**
     * Replaced only when the Firebase token fetch succeeds. If login completes first, or the fetch
     * fails, updateFCM receives this initial value.
     */
    private String fcm_token = "abc123";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // The fetch is asynchronous, so onCreate returns before fcm_token is set.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.e("TAG", "Fetching FCM registration token failed", task.getException());
                        return;
                    }
                    fcm_token = task.getResult();
                });

        listener();
    }

    private void listener() {
        binding.rlLogin.setOnClickListener(this);
        binding.llReg1.setOnClickListener(this);
        binding.imgEye.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reg1:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            case R.id.rl_login:
                validate();
                break;
            case R.id.img_eye:
                // A non-null transformation means the text is masked. Setting null shows plain
                // text and switches the icon to the hide image, so each tap flips both the masking
                // and the icon.
                if(binding.edtPassword.getTransformationMethod()!=null){
                    binding.edtPassword.setTransformationMethod(null);
                    binding.imgEye.setImageResource(R.drawable.ic_hide_password);
                } else{
                    binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    binding.imgEye.setImageResource(R.drawable.ic_show_password);
                }
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure, putting the error and focus on that field:
     * empty phone, then empty password, then a password shorter than six characters. For example,
     * 12345 fails and 123456 proceeds. The phone number's format and length are not checked.
     */
    private void validate() {
        String mobileNo = binding.edtPhone.getText().toString();
        String mobilePass = binding.edtPassword.getText().toString();

        if (TextUtils.isEmpty(mobileNo)) {
            binding.edtPhone.setError("Enter your phone number");
            binding.edtPhone.requestFocus();
        } else if (TextUtils.isEmpty(mobilePass)) {
            binding.edtPassword.setError("Enter a Password");
            binding.edtPassword.requestFocus();
        } else if (mobilePass.length() < 6) {
            binding.edtPassword.setError("Enter at least 6 Digit password");
            binding.edtPassword.requestFocus();
        } else {
            getLoggedIn();
        }
    }

    /**
     * Shows the loader, then observes the LiveData for this request; the loader is hidden again
     * after any reply.
     */
    private void getLoggedIn() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        String mobileNo = binding.edtPhone.getText().toString();
        String mobilePass = binding.edtPassword.getText().toString();
            // Each call creates a new LiveData and a new observer, both tied to this activity's
            // lifecycle.
            loginViewModel.getLoginResponseLiveData(mobileNo, mobilePass).observe(this, res -> {
                // The repository emits null when the response had no body or the call failed.
                if (res != null) {
                    Log.e("TAG", "res "+res);
                    if (res.getStatus() == 1) {

                        User user = res.getSuccess().getUser();
                        // The token is stored with the Bearer scheme prefix already attached.
                        pref.setPrefString(this, "user_token", "Bearer " + res.getSuccess().getToken());
                        pref.setPrefString(this, "user_name", user.getName());
                        pref.setPrefString(this, "user_mobile"  , user.getMobile());
                        pref.setPrefString(this, "user_id"  , user.getId());
                        pref.setPrefBoolean(this, "login_status", true);
                        pref.setPrefInteger(this, "main_balance", user.getPoint());
                        pref.setPrefInteger(this, "bonus_point", user.getBonus_point());

                        // Status 1 opens ContainerActivity. finish removes the login screen from
                        // the back stack, and the token update is then started with this activity
                        // as context.
                        startActivity(new Intent(this, ContainerActivity.class));
                        finish();
                        new UpdateFcmToken().updateFCM(fcm_token, this);
                    } else if (res.getStatus() == 99) {
                        User user = res.getSuccess().getUser();
                        pref.setPrefString(this, "user_token", "Bearer " + res.getSuccess().getToken());
                        pref.setPrefString(this, "user_name", user.getName());
                        pref.setPrefString(this, "user_mobile"  , user.getMobile());
                        pref.setPrefString(this, "user_id"  , user.getId());
                        pref.setPrefBoolean(this, "login_status", true);
                        pref.setPrefInteger(this, "main_balance", user.getPoint());
                        pref.setPrefInteger(this, "bonus_point", user.getBonus_point());
                        pref.setPrefString(this, "locha", "yes");

                        startActivity(new Intent(this, ContainerActivityNew.class));
                        finish();
                        new UpdateFcmToken().updateFCM(fcm_token, this);
                    }
                    else {
                        // Any other status, e.g. 0, shows a failure toast and leaves the user on
                        // the form.
                        showToast(this, "Login Failed");
                    }

                } else {
                    Log.e("TAG", "assa; ");
                    showToast(this, "Login Failed");
                }
                // Runs for every outcome, so the loader never stays visible after a reply.
                binding.rlLoader.setVisibility(View.GONE);
            });
        }


}
