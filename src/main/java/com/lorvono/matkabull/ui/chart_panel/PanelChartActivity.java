/*
 * Shows a panel chart list of PanelChart rows that loads in pages as the user scrolls. onCreate
 * reads the "slug" extra, creates a list shared with the adapter and asks for the first page at
 * offset 0. When the list can't scroll further, the listener asks for the next page at offset
 * previous_size. getData appends each non-empty page, reattaches the adapter and restores the
 * saved scroll position. The loader's visibility marks a request in flight, and the scroll
 * listener won't fire while it shows.
 */
package com.lorvono.matkabull.ui.chart_panel;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterPanelChartDetail;
import com.lorvono.matkabull.databinding.PanelChartActivityBinding;
import com.lorvono.matkabull.model.PanelChart;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class PanelChartActivity extends Utility implements View.OnClickListener, AdapterPanelChartDetail.OnChartClick {

    PanelChartActivityBinding binding;
    ArrayList<PanelChart> arrayList;
    AdapterPanelChartDetail adapter;
    /**
     * Scroll position saved before each next-page request and reapplied after the adapter is set
     * again. Without it, setAdapter would return the list to its first row.
     */
    private Parcelable listState;
    /**
     * Total rows held in arrayList, sent as the offset of the next request. For example, after
     * pages of 30 and 12 rows it is 42.
     */
    int previous_size;
    PanelChartViewModel viewModel;
    private String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_panelchart_details);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(PanelChartViewModel.class);
        slug = getIntent().getStringExtra("slug");
        binding.tvHeading.setText("Panel Chart");
        arrayList = new ArrayList<>();
        adapter = new AdapterPanelChartDetail(this, arrayList);
        listeners();
        getData(slug, 0);

        // Load the next page once the list can't scroll further down and no page is loading
        binding.rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // True at the bottom edge, or when all rows fit on screen. A visible loader means
                // a page is still on its way, so no request is sent.
                if (!recyclerView.canScrollVertically(1) && binding.rlLoader.getVisibility() != View.VISIBLE) {
                    listState = binding.rc.getLayoutManager().
                            onSaveInstanceState();
                    getData(slug, previous_size);
                }
            }
        });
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


    @Override
    public void onChartItemClick(View v, int position) {

    }

    private void getData(String slug, int offset) {
        Log.e("TAG", "new offset: " + offset);
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Pages are 30 rows each. An empty status-1 page changes nothing, so previous_size stays
        // put and the next bottom scroll repeats that offset.
        viewModel.getResponseLiveData(slug, 30, offset).observe(this, response -> {
            if (response != null) {
                if (response.getStatus() == 1) {
                    ArrayList<PanelChart> arrayList2 = response.getPanel_chart_result();
                    if (arrayList2.size() > 0) {
                        arrayList.addAll(arrayList2);
                        Log.e("TAG", "new array size: " + arrayList2.size());
                        // Reattaching the adapter rebinds the list to the appended rows, and the
                        // restore on the next line keeps the user's place.
                        binding.rc.setAdapter(adapter);
                        binding.rc.getLayoutManager().onRestoreInstanceState(listState);
                        previous_size = arrayList.size();
                        adapter.setOnClick(this);
                    }
                } else {
                    // Status values other than 1 show the same message as a missing response.
                    showToast(this, "Processing Failed");
                }
            } else {
                showToast(this, "Processing Failed");
            }
            // Hidden after every outcome, which lets the scroll listener start the next request.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }
}
