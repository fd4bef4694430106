/*
 * Shows the user's bet history. onCreate adds dividers to the list, wires the back button and
 * requests the bets through BetsViewModel, using the stored token and user id. The reply decides
 * what is shown. Status 1 binds the bets to a new adapter, and status 2 shows the server's message
 * in an alert. Any other status, or a null reply, shows a failure toast.
 */
package com.lorvono.matkabull.ui.history_of_bets;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterBets;
import com.lorvono.matkabull.databinding.BetsBinding;
import com.lorvono.matkabull.model.Bets;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class BetsActivity extends Utility implements View.OnClickListener {
    BetsBinding binding;
    BetsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bets_history);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(BetsViewModel.class);
        binding.rc.addItemDecoration(new DividerItemDecoration(binding.rc.getContext(), DividerItemDecoration.VERTICAL));
        listeners();
        getBets();

    }

    private void listeners() {
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void getBets() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Both values come from stored preferences under pref.user_token and pref.user_id and are
        // passed to the request unchanged.
        String token = pref.getPrefString(this, pref.user_token);
        String userId = pref.getPrefString(this, pref.user_id);
        viewModel.getDataResponseLiveData(token, userId).observe(this, response -> {
            Log.e("TAG", "res " + response);
            // The repository gives null when the call failed or the reply had no body.
            if (response != null) {
                if (response.getStatus() == 1) {
                    Log.e("TAG", "status " + response.getStatus());

                    ArrayList<Bets> bets = response.getBets();

                    AdapterBets adapter = new AdapterBets(BetsActivity.this, bets);
                    binding.rc.setAdapter(adapter);
                } else if (response.getStatus() == 2) {
                    showAlert(this, response.getMessage());
                } else {
                    showToast(this, "Processing Failed");
                }
            } else {
                showToast(this, "Processing Failed");
            }
            // The loader is hidden on every branch once a reply arrives.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }
}
