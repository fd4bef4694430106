/*
 * Runs the single-patti betting screen for one bazar passed in the intent. It fetches the rate for
 * the slug to extend the heading. AdapterBetSinglePatti pushes a total and a map of entries on
 * each edit, and the activity keeps a copy of that map and shows the total. The bet button checks
 * the total, and bet then checks each entry and posts the map through BetViewModel. A "success"
 * reply stores the points in preferences and finishes, while the rlLoader overlay covers each
 * pending request.
 */
package com.lorvono.matkabull.ui.bet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterBetSinglePatti;
import com.lorvono.matkabull.databinding.BetPattiActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.bet.model.BetResponse;
import com.lorvono.matkabull.ui.bet.model.SingleBetResponse;
import com.lorvono.matkabull.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class BetSinglePattiActivity extends Utility implements View.OnClickListener, AdapterBetSinglePatti.OnBetChange {
    BetPattiActivityBinding binding;
    BetViewModel viewModel;
    /**
     * The adapter is kept as a field here, and it reports edits back through onBetItemChange.
     */
    AdapterBetSinglePatti adapter;
    private String title, slug;
    private Bazar bazaar;
    /**
     * Holds the adapter's latest entries, replaced wholesale on each edit and sent as-is by bet.
     */
    Map<String, Integer> map;
    boolean isBettingAmountFine = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bet_patti);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        viewModel = new ViewModelProvider(this).get(BetViewModel.class);

        title = getIntent().getStringExtra("title");
        slug = getIntent().getStringExtra("slug");

        // There is no null check on this Bazar, so a missing "item" extra makes the setText calls
        // below throw.
        bazaar = (Bazar) getIntent().getSerializableExtra("item");

        map = new HashMap<>();

        binding.tvHeading.setText("Single Patti");
        binding.tvName.setText(title);
        binding.tvTitle.setText(bazaar.getBazar());
        binding.tvStatus.setText(bazaar.getType());

        listeners();
        getData(slug);

        adapter = new AdapterBetSinglePatti(this);
        binding.rc.setAdapter(adapter);
        adapter.setOnClick(this);
    }

    private void listeners() {
        binding.imgBack.setOnClickListener(this);
        binding.rlBet.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_bet:
                // parseInt throws NumberFormatException if the shown total is not a plain integer.
                int total = Integer.parseInt(binding.tvTotal.getText().toString());
                hideSoftKeyboard(this);
                // Traced examples: a total of 9 alerts "greater than 10", 0 alerts "Enter bet
                // amount", and 10 continues.
                if (total > 9) {
                    final String URL = "play/single-patti-bet/" + bazaar.getSlug() + "/" + bazaar.getType();

                    // When the map is empty, the tap does nothing further and shows no message.
                    if (map.size() > 0)
                        bet(URL);
                } else if (total <= 9 && total > 0) {
                    showAlert(this, "Bet amount should be greater than 10.");
                } else {
                    showAlert(this, "Enter bet amount");
                }
                break;
        }
    }

    private void getData(String slug) {
        binding.rlLoader.setVisibility(View.VISIBLE);
        viewModel.getDataResponseLiveData(slug).observe(this, new Observer<BetResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onChanged(BetResponse dataResponse) {
                if (dataResponse != null) {
                    if (dataResponse.getStatus() == 1) {
                        // Turns the title into "title (bet ka win)", for example "Name (10 ka
                        // 95)". Each emission appends to the already extended field.
                        title = title + " (" + dataResponse.getRate().getBet_amount() + " ka " + dataResponse.getRate().getWin_amount() + ")";
                        binding.tvName.setText(title);
                    } else {
                        showToast(BetSinglePattiActivity.this, "Processing Failed");
                    }

                } else {
                    showToast(BetSinglePattiActivity.this, "Processing Failed");
                }
                // The loader is hidden on every outcome of the rate request.
                binding.rlLoader.setVisibility(View.GONE);
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBetItemChange(int total, Map<String, Integer> map) {
        // Clearing before putAll replaces the stored entries instead of merging them with the old
        // ones.
        this.map.clear();
        this.map.putAll(map);
        binding.tvTotal.setText(String.valueOf(total));
        // Resetting the flag on each edit lets a rejected bet be retried.
        isBettingAmountFine = true;
    }

    private void bet(String URL) {
        String user_token = pref.getPrefString(this, "user_token");
        String userId = pref.getPrefString(this, "user_id");

        // The loop breaks at the first entry below 10, which covers 1 to 9 and also zero or
        // negative amounts. If all entries are 10 or more, the flag ends true.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String key = entry.getKey();
            int i = entry.getValue();

            if (i > 0 && i < 10) {
                isBettingAmountFine = false;
                showAlert(this, "Each Bet amount should be greater than 10.");
                break;
            } else if (i < 10) {
                isBettingAmountFine = false;
                showAlert(this, "Each Bet amount should be greater than 10.");
                break;
            } else {
                isBettingAmountFine = true;
            }
        }

        // When the map is empty the loop is skipped and the flag keeps its previous value; onClick
        // only calls bet with a non-empty map.
        if (isBettingAmountFine) {
            binding.rlLoader.setVisibility(View.VISIBLE);
            // Each call adds a new observer to the LiveData returned for this request.
            viewModel.getSingleDataResponseLiveData(URL, user_token, userId, map).observe(this, new Observer<SingleBetResponse>() {
                @Override
                public void onChanged(SingleBetResponse betResponse) {
                    Log.e("TAG", "res " + betResponse);
                    if (betResponse != null) {
                        // The whole status must be exactly "success", and a null status throws.
                        if (betResponse.getStatus().matches("success")) {
                            Log.e("TAG", "msg " + betResponse.getMsg());

                            // The new point and bonus balances are saved before the screen closes.
                            pref.setPrefInteger(BetSinglePattiActivity.this, "main_balance", betResponse.getUser().getPoint());
                            pref.setPrefInteger(BetSinglePattiActivity.this, "bonus_point", betResponse.getUser().getBonus_point());

                            finish();
                            showToastBlack(BetSinglePattiActivity.this, betResponse.getMsg());
                        } else if (betResponse.getStatus().matches("error")) {
                            showAlert(BetSinglePattiActivity.this, betResponse.getMsg());
                        } else {
                            showToast(BetSinglePattiActivity.this, "Processing Failed");
                        }
                    } else {
                        showToast(BetSinglePattiActivity.this, "Processing Failed");
                    }
                    // The loader is hidden whether the reply is null, an error or a success.
                    binding.rlLoader.setVisibility(View.GONE);
                }
            });
        }
    }
}
