/*
 * Screen for placing triple patti bets on one bazar. It shows ten rows, one for each number 0, 111
 * through 999, collects an amount for each row, keeps a running total and sends the non-zero
 * amounts in one request. onCreate reads the title, slug and Bazar from the intent, starts the
 * rate lookup through BetViewModel and wires the adapter, whose edits arrive in onBetItemChange.
 * Tapping the bet button checks the total, and then bet() checks each row and posts the amounts.
 * On success the returned balances are saved to preferences and the screen closes.
 */
package com.lorvono.matkabull.ui.bet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterBetTriplePatti;
import com.lorvono.matkabull.databinding.BetActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class BetTriplePattiActivity extends Utility implements View.OnClickListener, AdapterBetTriplePatti.OnBetChange {
    // View model
    BetViewModel viewModel;
    // View binding
    BetActivityBinding binding;

    // Strings
    private String title;
    private String slug;

    // Custom object
    private Bazar bazaar;
    /**
     * values[i] is the amount typed in row i and triple_values[i] is the number that row bets on,
     * so both arrays share indices and each has ten entries.
     */
    int[] values,triple_values;
    /**
     * bet() sets this to false when a row holds 1 to 9. Only the next edit in onBetItemChange sets
     * it back to true, so until then further taps send nothing.
     */
    boolean isBettingAmountFine = true;
    /**
     * Request body built by bet(), keyed by bet number with the amount as value.
     */
    Map<String,Integer> map;

    // On activity create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bet);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // Initializing view model
        viewModel = new ViewModelProvider(this).get(BetViewModel.class);
        // Initialize item selected from user
        title = getIntent().getStringExtra("title");
        slug = getIntent().getStringExtra("slug");
        // The Bazar supplies the heading texts and both parts of the bet URL built in onClick.
        bazaar =(Bazar) getIntent().getSerializableExtra("item");

        // Show values
        values = new int[10];
        // Row order shown by the adapter; the pos given to onBetItemChange indexes both this array
        // and values.
        triple_values= new int[]{0,111,222,333,444,555,666,777,888,999};
        map = new HashMap<>();
        binding.tvHeading.setText("Triple Patti");
        binding.tvName.setText(title);
        binding.tvTitle.setText(bazaar.getBazar());
        binding.tvStatus.setText(bazaar.getType());
        // Click listeners
        listeners();

        // Bet type api
        getData(slug);
        // Initializing adapterBet
        AdapterBetTriplePatti adapter = new AdapterBetTriplePatti(this, triple_values);
        binding.rc.setAdapter(adapter);
        adapter.setOnClick(this);
    }

    // Click listeners
    private void listeners() {
        binding.imgBack.setOnClickListener(this);
        binding.rlBet.setOnClickListener(this);
    }

    // Click listeners
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_bet:
                // Reads back the sum that onBetItemChange writes into tvTotal.
                int amount=Integer.parseInt(binding.tvTotal.getText().toString());
                hideSoftKeyboard(this);
                // Totals of 10 or more go on to the per-row checks in bet(), and anything lower
                // only shows an alert. For example, a total of 5 gives the "greater than 10"
                // message and a total of 0 asks for an amount.
                if(amount>9)
                    bet("play/triple-patti-bet/"+bazaar.getSlug()+"/"+bazaar.getType());
                else  if(amount>0)  {
                    showAlert(this,"Bet amount should be greater than 10.");
                }else {
                    showAlert(this,"Enter bet amount");
                }
                break;
        }
    }

    // Bet type api
    private void getData(String slug){
        // Show progress
        binding.rlLoader.setVisibility(View.VISIBLE);

        // The observer is tied to this activity's lifecycle, and the loader is hidden whichever
        // branch runs.
        viewModel.getDataResponseLiveData(slug).observe(this, response ->{
            // got new data
            if (response != null){


                // Check success or not
                if (response.getStatus() == 1) {

                    // Appends the rate to the heading, so title "A" with bet amount 10 and win
                    // amount 95 becomes "A (10 ka 95)".
                    title+=" ("+response.getRate().getBet_amount()+" ka "+response.getRate().getWin_amount()+")";
                    binding.tvName.setText(title);
                }
                else
                    showToast(this, "Processing Failed");
            } else {
                showToast(this, "Processing Failed");
            }
            // Hide progress
            binding.rlLoader.setVisibility(View.GONE);
        });

    }

    @Override
    public void onBetItemChange(CharSequence s, String editable, int pos) {
        // An empty field counts as 0. The total is recomputed from all ten slots on every edit
        // instead of being adjusted, so clearing or retyping a row keeps it consistent. Every edit
        // also re-arms isBettingAmountFine.
        if(!editable.isEmpty())
            values[pos]=Integer.parseInt(editable);
        else
            values[pos]=0;

        // Total bet amount
        int total=0;
        for(int a=0;a<10;a++)
            total+=values[a];
        binding.tvTotal.setText(String.valueOf(total));

        //Reset value for bet
        isBettingAmountFine = true;
    }

    // Bet api
    private void bet(String url){

        // user token
        String user_token=pref.getPrefString(this, pref.user_token);

        // user id
        String user_id=pref.getPrefString(this,pref.user_id);

        // Drop entries left over from a previous attempt
        map.clear();
        // Any row holding 1 to 9 stops the loop and blocks the request. Rows at 0 are left out,
        // and rows of 10 or more are added to the map.
        for(int a=0;a<values.length;a++) {
            if(values[a] > 0 && values[a] < 10){
                isBettingAmountFine = false;
                showAlert(this ,"Each Bet amount should be greater than 10."); break;
            }
            else if(values[a]>=10) {
                // Row 3 with 50 entered becomes the key "single[333]" with value 50.
                map.put("single["+triple_values[a]+"]", values[a]);

            }
        }

        // Check if passing values are correct or not
        if (isBettingAmountFine){
            // Show progress
            binding.rlLoader.setVisibility(View.VISIBLE);
            // The url is "play/triple-patti-bet/<bazar slug>/<bazar type>", passed in from
            // onClick, and the token and user id come from preferences.
            viewModel.getSingleDataResponseLiveData(url,user_token, user_id, map).observe(this, response -> {
                Log.e("TAG", "res " + response);
                // got new data
                if (response != null) {

                    // Check success or not
                    if (response.getStatus().matches("success")) {
                        Log.e("TAG", "msg " + response.getMsg());
                        showToastBlack(this,response.getMsg());
                        // The returned point and bonus point replace the stored balances before
                        // the screen closes.
                        pref.setPrefInteger(this,pref.main_balance,response.getUser().getPoint());
                        pref.setPrefInteger(this,pref.bonus_point,response.getUser().getBonus_point());
                        finish();
                    } else if (response.getStatus().matches("error"))
                        showAlert(this,response.getMsg());
                    else
                        showToast(this, "Processing Failed");
                } else {
                    showToast(this, "Processing Failed");
                }
                // Hide progress
                binding.rlLoader.setVisibility(View.GONE);
            });
        }
    }
}
