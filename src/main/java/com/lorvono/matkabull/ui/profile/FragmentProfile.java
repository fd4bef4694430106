/*
 * Profile screen that shows the stored name, phone and balances straight away, then refreshes both
 * balances from the server on every resume. The token and user id are read from preferences and
 * sent through the view model. Row clicks log the user out, open the transaction history or open
 * the bet history.
 */
package com.lorvono.matkabull.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.databinding.FragmentProfileBinding;
import com.lorvono.matkabull.ui.history_of_bets.BetsActivity;
import com.lorvono.matkabull.ui.history_of_transactions.TransactionsActivity;
import com.lorvono.matkabull.ui.login.LoginActivity;
import com.lorvono.matkabull.utils.UtilityFragment;

public class FragmentProfile extends UtilityFragment implements View.OnClickListener {
    FragmentProfileBinding binding;
    ProfileViewModel viewModel;
    /**
     * Held from onAttach to onDetach. It is cleared on detach so the fragment does not keep a
     * reference to the activity.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides any open soft keyboard, using this fragment's window token, once the view exists.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
//Hide:
        if (imm != null)
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // Cached preference values are shown first, so the screen has content while the balance
        // request runs.
        binding.tvNameVal.setText(pref.getPrefString(context, "user_name"));
        binding.tvPhoneVal.setText(pref.getPrefString(context, "user_mobile"));
        // Before the refresh, the text has a space between the rupee sign and the amount, e.g. "₹
        // 150". The refreshed text has no space, e.g. "₹150".
        String mainBalanceFormatted = context.getString(R.string.rupee) + " " + pref.getPrefInteger(context, "main_balance");
        binding.tvMainBalanceVal.setText(mainBalanceFormatted);
        String bonusBalanceFormatted = context.getString(R.string.rupee) + " " + pref.getPrefInteger(context, "bonus_point");
        binding.tvBonusPointVal.setText(bonusBalanceFormatted);

        listener();

        return binding.getRoot();
    }

    private void listener() {
        binding.rlLogout.setOnClickListener(this);
        binding.rlTransaction.setOnClickListener(this);
        binding.rlViewBetHistory.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balances update when the user comes back from the
        // transaction or bet history screens.
        getTransaction();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_logout:
                // Clears every stored value, including the token and user id. It then opens the
                // login screen and finishes the host activity, so Back cannot return here.
                pref.clearAll(context);
                startActivity(new Intent(context, LoginActivity.class));
                ((Activity) context).finish();
                break;
            case R.id.rl_transaction:
                startActivity(new Intent(context, TransactionsActivity.class));
                break;
            case R.id.rl_view_bet_history:
                startActivity(new Intent(context, BetsActivity.class));
                break;
        }
    }

    private void getTransaction() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        String token = pref.getPrefString(getActivity(), "user_token");
        String user_id = pref.getPrefString(getActivity(), "user_id");
        // The observer is tied to the view lifecycle and is removed when the view is destroyed.
        // Each resume observes a new LiveData.
        viewModel.getDataResponseLiveData(token, user_id).observe(getViewLifecycleOwner(), res -> {
            Log.e("TAG", "res " + res);
            if (res != null) {
                if (res.getStatus() == 1) {
                    Log.e("TAG", "status " + res.getStatus());
                    // The server balances are only displayed here and are not written back to
                    // preferences.
                    String mainBalanceFormatted = getString(R.string.rupee) + res.getBalance().getBalance();
                    binding.tvMainBalanceVal.setText(mainBalanceFormatted);
                    String bonusBalanceFormatted = getString(R.string.rupee) + res.getBalance().getBonus_point();
                    binding.tvBonusPointVal.setText(bonusBalanceFormatted);
                } else {
                    showToast(getActivity(), "Processing Failed");
                }
            } else {
                showToast(getActivity(), "Processing Failed");
            }
            // Runs for success, a non-1 status and a null result alike.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

}
