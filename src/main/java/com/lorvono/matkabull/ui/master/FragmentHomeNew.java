/*
 * Shows the home screen: two lists built from the same set of markets that the home view model
 * returns, a loading overlay while the data is awaited, and a refresh icon that requests the data
 * again. A successful response also saves the admin mobile number that the container activity's
 * chat icon reads. The context captured in onAttach is used for adapters, preferences and toasts.
 */
package com.lorvono.matkabull.ui.master;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterBoard;
import com.lorvono.matkabull.adapters.AdapterRates;
import com.lorvono.matkabull.adapters.AdapterResult;
import com.lorvono.matkabull.adapters.AdapterRunningOffer;
import com.lorvono.matkabull.databinding.HomeFragmentBindingNew;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.home.HomeViewModel;
import com.lorvono.matkabull.utils.UtilityFragment;

import java.util.ArrayList;

public class FragmentHomeNew extends UtilityFragment implements AdapterRates.OnRatesClick, AdapterResult.OnResultClick, AdapterBoard.OnBoardClick, AdapterRunningOffer.OnRunningOfferClick, View.OnClickListener {
    HomeViewModel homeViewModel;
    HomeFragmentBindingNew binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is valid only while the fragment is attached.
     */
    private Context context;

    public FragmentHomeNew() {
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
        // Hides any soft keyboard left open, using this fragment's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        // Scoped to this fragment, so the view model lasts as long as the fragment instance and
        // not just its view.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Both steps use binding, so they must come after the inflate above.
        listener();
        getData();
        return binding.getRoot();
    }

    private void listener() {
        binding.imgRefresh.setOnClickListener(this);
    }

    private void getData() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. Each
        // refresh calls this again and adds another observer to whatever LiveData the view model
        // returns.
        homeViewModel.getDataResponseLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                // Only status 1 counts as success. Any other status, or a null response, shows the
                // same failure toast, and the loader is hidden afterwards in every case.
                if (response.getStatus() == 1) {
                    Log.e("TAG", "res " + response.getStatus());
                    // Both adapters get the same list object, so the active list and the result
                    // list show the same entries.
                    populateActiveBazar(response.getBazar());
                    populateResult(response.getBazar());
                    pref.setPrefString(context, "admin_mobile", response.getMobilenummber());
                } else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);

        });
    }


    private void populateActiveBazar(ArrayList<Bazar> bazar) {
        AdapterBoard adapter = new AdapterBoard(context, bazar);
        binding.rcActiveBazar.setAdapter(adapter);
        adapter.setOnClick(this);
    }

    private void populateResult(ArrayList<Bazar> bazar) {
        AdapterResult adapter = new AdapterResult(context, bazar);
        binding.rcResult.setAdapter(adapter);
        adapter.setOnClick(this);
    }


    @Override
    public void onRunningOfferItemClick(View v, int position) {

    }

    @Override
    public void onRatesItemClick(View v, int position) {

    }

    @Override
    public void onResultItemClick(View v, int position) {

    }

    @Override
    public void onBoardItemClick(View v, int position) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_refresh) {
            getData();
        }
    }
}
