/*
 * Fragment that lists bazars for charts and opens either the jodi chart or the panel chart of the
 * one tapped. When the view is created it loads the list through ChartViewModel and fills the
 * RecyclerView. The two tabs only set chart_position and swap their highlight colours.
 * onChartItemClick reads chart_position to choose the target activity and builds the slug it
 * passes. The context saved in onAttach feeds the adapter, the toasts and the intents, and is
 * cleared in onDetach.
 */
package com.lorvono.matkabull.ui.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterChart;
import com.lorvono.matkabull.databinding.ChartFragmentBinding;
import com.lorvono.matkabull.model.Chart;
import com.lorvono.matkabull.ui.chart_jodi.JodiChartActivity;
import com.lorvono.matkabull.ui.chart_panel.PanelChartActivity;
import com.lorvono.matkabull.utils.UtilityFragment;

import java.util.ArrayList;

public class FragmentChart extends UtilityFragment implements View.OnClickListener, AdapterChart.OnChartClick {

    // View model
    ChartViewModel viewModel;
    // View binding
    ChartFragmentBinding binding;

    // Integer
    private int chart_position=0;

    // Context
    private Context context;

    /**
     * Filled from the response. onChartItemClick indexes it by adapter position, and items can
     * only be tapped once the adapter built from this list is set.
     */
    ArrayList<Chart> chart;

    // On fragment attach
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // context
        this.context = context;


    }

    // On fragment detach
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after it detaches.
        context = null;
    }

    // Hide keyboard when the view is created
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any open soft keyboard as soon as the view exists, using the window token of the
        // fragment's view.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart, container, false);

        // Initializing viewModel
        viewModel = new ViewModelProvider(this).get(ChartViewModel.class);

        // Click listeners
        listeners();

        // Chart api
        getData();

        // Return binding
        return binding.getRoot();
    }

    // Click listeners
    private void listeners() {
        binding.tvJodiChart.setOnClickListener(this);
        binding.tvPanelChart.setOnClickListener(this);
    }

    // Click listeners
    @Override
    public void onClick(View view) {
        // The tabs only change state and colours. Nothing reloads, because the same list serves
        // both chart types.
        switch (view.getId()) {
            case R.id.tv_panel_chart:
                chart_position=1;
                //Change background
                binding.tvPanelChart.setBackgroundResource(R.color.colorAccent);
                binding.tvJodiChart.setBackgroundResource(R.color.colorPrimary);
                break;
            case R.id.tv_jodi_chart:
                chart_position=0;
                //Change background
                binding.tvJodiChart.setBackgroundResource(R.color.colorAccent);
                binding.tvPanelChart.setBackgroundResource(R.color.colorPrimary);
                break;
        }
    }

    // Chart api
    private void getData(){

        // Show progress
        binding.rlLoader.setVisibility(View.VISIBLE);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and the loader is hidden in every branch.
        viewModel.getDataResponseLiveData().observe(getViewLifecycleOwner(), response ->{
            // got new data
            if (response != null) {
                // Check success or not
                if (response.getStatus() == 1) {
                    chart=response.getChart();

                    // Initializing adapter
                    AdapterChart adapter = new AdapterChart(context, chart);
                    binding.rc.setAdapter(adapter);
                    adapter.setOnClick(this);

                }
                else
                    showToast(context, "Processing Failed");
            } else {
                showToast(context, "Processing Failed");
            }
            // Hide progress
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    // Click listener
    @Override
    public void onChartItemClick(View v, int pos) {

        Intent intent;
        // For an item with slug "x", this opens JodiChartActivity with "jodi-chart/x" when
        // chart_position is 0, or PanelChartActivity with "panel-chart/x" otherwise.
        if (chart_position==0) {
            intent = new Intent(context, JodiChartActivity.class);
            intent.putExtra("slug","jodi-chart/"+chart.get(pos).getSlug());
        }
        else {
            intent = new Intent(context, PanelChartActivity.class);
            intent.putExtra("slug","panel-chart/"+chart.get(pos).getSlug());
        }
        startActivity(intent);
    }
}
