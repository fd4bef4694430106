/*
 * Runs the jodi betting screen for one bazar passed in the intent. It fetches the rate for the
 * slug and appends it to the heading. AdapterBetJodi reports each edited field with its position,
 * and the activity keeps the amounts in a 100-slot array and shows their sum. Tapping the bet
 * button checks that sum, then bet builds a map of "single[i]" keys from the non-zero slots and
 * posts it through BetViewModel. A "success" reply stores the balances in preferences and closes
 * the screen.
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
import com.lorvono.matkabull.adapters.AdapterBetJodi;
import com.lorvono.matkabull.databinding.BetActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.bet.model.BetResponse;
import com.lorvono.matkabull.ui.bet.model.SingleBetResponse;
import com.lorvono.matkabull.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class BetJodiActivity extends Utility implements View.OnClickListener, AdapterBetJodi.OnBetChange {
    BetActivityBinding binding;
    BetViewModel viewModel;

    private String title, slug;

    private Bazar bazaar;
    Map<String, Integer> map;

    /**
     * Holds one amount per adapter position from 0 to 99. The index the adapter passes must stay
     * below 100, or onBetItemChange throws ArrayIndexOutOfBoundsException.
     */
    int[] values;
    boolean isBettingAmountFine = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bet);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        viewModel = new ViewModelProvider(this).get(BetViewModel.class);

        title = getIntent().getStringExtra("title");
        slug = getIntent().getStringExtra("slug");

        // There is no null check here, so the intent must carry a Bazar under "item" or the next
        // setText calls throw.
        bazaar = (Bazar) getIntent().getSerializableExtra("item");

        values = new int[100];
        map = new HashMap<>();

        binding.tvHeading.setText("Jodi");
        binding.tvName.setText(title);
        binding.tvTitle.setText(bazaar.getBazar());

        listeners();
        getData(slug);

        AdapterBetJodi adapter = new AdapterBetJodi(this);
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
                if (total > 9) {
                    // Unlike the other bet URLs, this path has the bazar slug but no type segment.
                    final String URL = "play/jodi-bet/" + bazaar.getSlug();

                    // There is no map-size check here; bet itself filters the slots and may still
                    // reject the amounts.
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
                        // Formats the heading as "title (bet ka win)", for example "Name (10 ka
                        // 90)". Each emission appends again to the title field.
                        title = title + " (" + dataResponse.getRate().getBet_amount() + " ka " + dataResponse.getRate().getWin_amount() + ")";
                        binding.tvName.setText(title);
                    } else {
                        showToast(BetJodiActivity.this, "Processing Failed");
                    }
                } else {
                    showToast(BetJodiActivity.this, "Processing Failed");
                }
                binding.rlLoader.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBetItemChange(CharSequence s, String et, int i) {
        // Empty text counts as 0, while other non-numeric text such as "-" makes parseInt throw
        // NumberFormatException.
        if (!et.isEmpty())
            values[i] = Integer.parseInt(et);
        else
            values[i] = 0;

        // The sum is recomputed over all 100 slots on each edit instead of being adjusted by the
        // difference.
        int amount = 0;
        for (int j = 0; j < 100; j++) {
            amount += values[j];
        }
        binding.tvTotal.setText(String.valueOf(amount));
        // Resetting the flag on every edit lets a bet that was rejected earlier be tried again.
        isBettingAmountFine = true;
    }

    private void bet(String URL) {
        String user_token = pref.getPrefString(this, "user_token");
        String userId = pref.getPrefString(this, "user_id");

        // The map is rebuilt from values on each attempt, and clearing it first drops keys left
        // over from a previous attempt.
        map.clear();
        // Traced example: values[7]=5 and values[12]=5 give a total of 10, which passes onClick,
        // but slot 7 falls in 1 to 9, so the alert shows and nothing is sent. Zero slots are
        // skipped. values[45]=20 becomes "single[45]" mapped to 20.
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0 && values[i] < 10) {
                isBettingAmountFine = false;
                showAlert(this, "Each Bet amount should be greater than 10.");
                break;
            } else if (values[i] >= 10)
                map.put("single[" + i + "]", values[i]);
        }

        // A false set above stays false until the next onBetItemChange, so tapping again without
        // editing keeps failing silently.
        if (isBettingAmountFine) {
            binding.rlLoader.setVisibility(View.VISIBLE);
            viewModel.getSingleDataResponseLiveData(URL, user_token, userId, map).observe(this, new Observer<SingleBetResponse>() {
                @Override
                public void onChanged(SingleBetResponse betResponse) {
                    Log.e("TAG", "res " + betResponse);
                    if (betResponse != null) {
                        // The whole status string must match "success", and a null status throws.
                        if (betResponse.getStatus().matches("success")) {
                            Log.e("TAG", "msg " + betResponse.getMsg());
                            showToastBlack(BetJodiActivity.this, betResponse.getMsg());

                            // The updated balances are written before finish so that screens
                            // reading these preferences see the new points.
                            pref.setPrefInteger(BetJodiActivity.this, "main_balance", betResponse.getUser().getPoint());
                            pref.setPrefInteger(BetJodiActivity.this, "bonus_point", betResponse.getUser().getBonus_point());

                            finish();
                        } else if (betResponse.getStatus().matches("error")) {
                            showAlert(BetJodiActivity.this, betResponse.getMsg());
                        } else {
                            showToast(BetJodiActivity.this, "Processing Failed");
                        }
                    } else {
                        showToast(BetJodiActivity.this, "Processing Failed");
                    }
                    // The loader is hidden on every outcome of the bet request.
                    binding.rlLoader.setVisibility(View.GONE);
                }
            });
        }
    }
}
