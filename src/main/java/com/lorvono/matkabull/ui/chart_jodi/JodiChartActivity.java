/*
 * Shows a jodi chart list that loads in pages and grows as the user scrolls. onCreate reads the
 * "slug" extra, builds an empty list that it shares with the adapter, and asks for the first page
 * at offset 0. A scroll listener asks for later pages at offset previous_size once the list
 * reaches its bottom. getData observes each page's LiveData, appends the strings to the shared
 * list, reattaches the adapter and restores the scroll position saved before the request. The
 * loader view's visibility serves as the in-flight flag, so scrolling can't start a second request
 * while one runs.
 */
package com.lorvono.matkabull.ui.chart_jodi;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterJodiChartDetail;
import com.lorvono.matkabull.databinding.JodiChartActivityBinding;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class JodiChartActivity extends Utility implements View.OnClickListener, AdapterJodiChartDetail.OnChartClick {

    JodiChartActivityBinding binding;
    ArrayList<String> arrayList;
    AdapterJodiChartDetail adapter;
    private Context context;
    /**
     * Layout-manager scroll state captured just before a next-page request. It is restored after
     * the adapter is set again, so the list doesn't jump back to the top.
     */
    private Parcelable listState;
    /**
     * Count of items loaded so far, used as the next page's offset. For example, after two full
     * pages of 30 it is 60.
     */
    int previous_size;
    JodiChartViewModel viewModel;
    private String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jodichart_details);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(JodiChartViewModel.class);
        slug = getIntent().getStringExtra("slug");
        binding.tvHeading.setText("Jodi Chart");
        arrayList = new ArrayList<>();
        adapter = new AdapterJodiChartDetail(context, arrayList);
        listeners();
        getData(slug, 0);

        // Load the next page once the list can't scroll further down and no page is loading
        binding.rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once nothing is left below, including when the
                // list is shorter than the screen. The loader check stops repeated scroll events
                // from sending duplicate requests for the same offset.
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
        // Asks for 30 items per page. A status-1 page with no items leaves previous_size
        // unchanged, so the next scroll at the bottom asks for the same offset again.
        viewModel.getResponseLiveData(slug, 30, offset).observe(this, response -> {
            if (response != null) {
                if (response.getStatus() == 1) {
                    ArrayList<String> arrayList2 = response.getJodi_chart_result();
                    if (arrayList2.size() > 0) {
                        arrayList.addAll(arrayList2);
                        Log.e("TAG", "new array size: " + arrayList2.size());
                        // Setting the adapter again makes the list rebind to the grown contents.
                        // The saved state restored next puts the scroll position back where it
                        // was.
                        binding.rc.setAdapter(adapter);
                        binding.rc.getLayoutManager().onRestoreInstanceState(listState);
                        previous_size = arrayList.size();
                        adapter.setOnClick(this);
                    }
                } else {
                    // A status other than 1 is treated the same as no response at all.
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            // Runs for every outcome, errors included, so the scroll listener can ask again
            // afterwards.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }
}
