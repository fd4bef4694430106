/*
 * Shows the home screen, filled from one home response: a web board, the admin's phone number, the
 * latest winner, and lists of active bazaars, game rates, results and running offers. onCreateView
 * inflates the binding, gets the view model, wires the click listeners and starts a load. Each
 * load shows a loader, observes the LiveData the view model returns and hides the loader once a
 * value arrives. The admin number from that response is kept in a field, saved to preferences and
 * used by the call-permission launcher when either phone label is tapped.
 */
package com.lorvono.matkabull.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterBoard;
import com.lorvono.matkabull.adapters.AdapterRates;
import com.lorvono.matkabull.adapters.AdapterResult;
import com.lorvono.matkabull.adapters.AdapterRunningOffer;
import com.lorvono.matkabull.databinding.HomeFragmentBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.model.Games;
import com.lorvono.matkabull.model.RunningOffer;
import com.lorvono.matkabull.ui.expert_forum.ExpertForumActivity;
import com.lorvono.matkabull.utils.UtilityFragment;

import java.util.ArrayList;

public class FragmentHome extends UtilityFragment implements AdapterRates.OnRatesClick, AdapterResult.OnResultClick, AdapterBoard.OnBoardClick, AdapterRunningOffer.OnRunningOfferClick, View.OnClickListener {

    HomeFragmentBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; adapters, toasts, the call intent and the
     * permission dialog all read it, so they rely on the fragment being attached.
     */
    private Context context;
    HomeViewModel homeViewModel;
    /**
     * Admin phone number from the last load with status 1; the permission callback builds the tel:
     * URI from it.
     */
    private String admin_mobile;

    public FragmentHome() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hide the soft keyboard when the home screen is shown
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment itself.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        listener();
        getData();
        return binding.getRoot();
    }

    private void listener() {
        binding.tvPhn1.setOnClickListener(this);
        binding.tvPhn2.setOnClickListener(this);
        binding.imgExpert.setOnClickListener(this);
        binding.imgRefresh.setOnClickListener(this);
    }

    private void getData() {
        // Stays visible until the observer below receives a value, whether success or failure.
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Each call gets a new LiveData from the view model, which issues a new request, and
        // attaches a new observer bound to the view lifecycle, so delivery stops once the view is
        // destroyed.
        homeViewModel.getDataResponseLiveData().observe(getViewLifecycleOwner(), data -> {
            // Null means the request failed or returned no body; status 1 is the only success
            // value, and every other case shows the same toast.
            if (data != null) {
                if (data.getStatus() == 1) {
                    Log.e("TAG", "res " + data.getStatus());
                    // The board arrives as an HTML string and is rendered inline with an empty
                    // base URL.
                    binding.webvw.loadDataWithBaseURL("", data.getBoardcontent(), "text/html", "UTF-8", "");
                    admin_mobile = data.getMobilenummber();
                    String callUs = "Call Us : \n" + data.getMobilenummber();
                    binding.tvPhn1.setText(callUs);
                    binding.tvPhn2.setText(callUs);
                    binding.tvWinner.setText(data.getUsername());
                    String won = "Won " + data.getWinamount();
                    binding.tvWinningAmount.setText(won);
                    // A TextView marquee only scrolls while the view is selected.
                    binding.tvMarque.setSelected(true);
                    String marqueeText = "Online Matka PLay | Call Us To Play Online Matka : " + admin_mobile;
                    binding.tvMarque.setText(marqueeText);
                    // The same bazaar list feeds both the active board and the results list, each
                    // through its own adapter.
                    populateActiveBazar(data.getBazar());
                    populateRates(data.getGames());
                    populateResult(data.getBazar());
                    // An empty offer list hides the offers section (ll4) instead of binding an
                    // empty adapter.
                    if (data.getRunningoffer().size() > 0) {
                        populateRunningOffer(data.getRunningoffer());
                    } else {
                        binding.ll4.setVisibility(View.GONE);
                    }
                    // Persists the number under the key "admin_mobile" through the inherited pref
                    // helper.
                    pref.setPrefString(context, "admin_mobile", data.getMobilenummber());
                } else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            // Runs for every outcome, so the loader comes down as soon as any value arrives.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    /**
     * Each load builds a fresh adapter and registers this fragment as its click handler; the three
     * methods below follow the same pattern.
     */
    private void populateActiveBazar(ArrayList<Bazar> bazar) {
        AdapterBoard adapterBoard = new AdapterBoard(context, bazar);
        binding.rcActiveBazar.setAdapter(adapterBoard);
        adapterBoard.setOnClick(this);
    }

    private void populateRates(ArrayList<Games> games) {
        AdapterRates adapterRates = new AdapterRates(context, games);
        binding.rcRates.setAdapter(adapterRates);
        adapterRates.setOnClick(this);
    }

    private void populateResult(ArrayList<Bazar> bazar) {
        AdapterResult adapterResult = new AdapterResult(context, bazar);
        binding.rcResult.setAdapter(adapterResult);
        adapterResult.setOnClick(this);
    }

    private void populateRunningOffer(ArrayList<RunningOffer> runningOffer) {
        AdapterRunningOffer adapterRunningOffer = new AdapterRunningOffer(context, runningOffer);
        binding.rcRunningOffer.setAdapter(adapterRunningOffer);
        adapterRunningOffer.setOnClick(this);
    }

    @Override
    public void onClick(View view) {
        // Both phone labels go through the runtime CALL_PHONE request, and the call itself is
        // placed in the launcher callback; refresh simply reruns getData.
        switch (view.getId()) {
            case R.id.tv_phn1:
            case R.id.tv_phn2:
                permissionToCall.launch(Manifest.permission.CALL_PHONE);
                break;
            case R.id.img_expert:
                startActivity(new Intent(getActivity(), ExpertForumActivity.class));
                break;
            case R.id.img_refresh:
                getData();
                break;
        }
    }

    @Override
    public void onBoardItemClick(View view, int position) {

    }

    @Override
    public void onRatesItemClick(View view, int position) {

    }

    @Override
    public void onResultItemClick(View view, int position) {

    }

    @Override
    public void onRunningOfferItemClick(View view, int position) {

    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created; the callback then either dials or explains how to grant the
     * permission.
     */
    private final ActivityResultLauncher<String> permissionToCall = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean isGranted) {
            if (isGranted) {
                // ACTION_CALL dials directly without the dialer's confirmation, which is why
                // CALL_PHONE must be granted first.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + admin_mobile));
                context.startActivity(callIntent);
            } else {
                // On denial, a non-cancelable dialog offers either a jump to this app's system
                // settings page, where the permission can be enabled, or Cancel.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("To give permission to the App, go to Settings and enable the permission.")
                        .setCancelable(false)
                        .setPositiveButton("Settings", (dialog, id) -> {
                            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.lorvono.matkabull"));
                            startActivity(settings);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    });
}
