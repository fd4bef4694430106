/*
 * Shows the active bazars for the Double Patti game and opens the bet screen for the one tapped.
 * onCreate reads the slug and title extras, then getData asks DoublePattiViewModel for the list
 * and shows a loader until the LiveData emits. It then binds the list to an
 * AdapterPlayDoublePatti, whose item taps come back to onPlayItemClick. bazaarArrayList is the
 * same list the adapter shows, so a tapped position indexes straight into it.
 */
package com.lorvono.matkabull.ui.play_double_patti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterPlayDoublePatti;
import com.lorvono.matkabull.databinding.PlayActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.bet.BetDoublePattiActivity;
import com.lorvono.matkabull.ui.play_double_patti.model.DoublePattiResponse;
import com.lorvono.matkabull.utils.SmoothScrollRecyclerView;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class DoublePattiActivity extends Utility implements View.OnClickListener, AdapterPlayDoublePatti.OnPlayClick {

    PlayActivityBinding binding;
    ArrayList<Bazar> bazaarArrayList;
    DoublePattiViewModel viewModel;

    private Context context = this;
    private String slug, title;
    /**
     * Stops quick repeated taps from starting several bet screens; set on the first tap, cleared
     * in onResume.
     */
    private boolean already_clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(DoublePattiViewModel.class);
        slug = getIntent().getStringExtra("slug");
        title = getIntent().getStringExtra("title");
        binding.tvHeading.setText("Double Patti");
        listeners();
        getData(slug);

    }

    private void listeners() {
        binding.imgBack.setOnClickListener(DoublePattiActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here because onResume runs when the user comes back from the bet screen, so a
        // tap works again.
        already_clicked = false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    private void getData(String slug) {
        binding.rlLoader.setVisibility(View.VISIBLE);
        // The observer is bound to this activity's lifecycle, and the loader is hidden after every
        // branch below.
        viewModel.getDataResponseLiveData(slug).observe(this, response -> {
            if(response != null){
                // Only a status of 1 counts as success; any other status, like a null response,
                // just shows the toast.
                if(response.getStatus() == 1){
                    bazaarArrayList = response.getBazar();
                    AdapterPlayDoublePatti adapterPlayDoublePatti = new AdapterPlayDoublePatti(context, bazaarArrayList);
                    binding.rc.setAdapter(adapterPlayDoublePatti);
                    adapterPlayDoublePatti.setOnClick(this);
                    new SmoothScrollRecyclerView(this, binding.rc).scrollRecyclerview(bazaarArrayList);
                }else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    @Override
    public void onPlayItemClick(View view, int position) {
        if (!already_clicked) {
            already_clicked = true;
            Intent intent = new Intent(DoublePattiActivity.this, BetDoublePattiActivity.class);
            // Joins this screen's slug with the item's slug and type; e.g. "main" with slug "b1"
            // and type "open" gives "main/b1/open".
            intent.putExtra("slug", slug+"/"+bazaarArrayList.get(position).getSlug()+"/"+bazaarArrayList.get(position).getType());
            intent.putExtra("title", title);
            // The whole Bazar is passed as an extra, which putExtra accepts only for a Parcelable
            // or Serializable value.
            intent.putExtra("item", bazaarArrayList.get(position));
            startActivity(intent);
        }
    }
}
