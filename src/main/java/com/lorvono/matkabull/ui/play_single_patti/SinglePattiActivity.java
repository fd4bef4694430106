/*
 * Shows the bazars available for the Single Patti game, fetched with the slug from the launching
 * intent, and opens the Single Patti bet screen for a tapped bazar. onCreate binds the shared play
 * layout, reads the "slug" and "title" extras and starts the fetch. The observed response fills
 * the adapter and registers this activity for taps. onPlayItemClick indexes into the list kept
 * from that response. A flag cleared in onResume lets a burst of taps launch only one bet screen.
 */
package com.lorvono.matkabull.ui.play_single_patti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterPlaySinglePatti;
import com.lorvono.matkabull.databinding.PlayActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.bet.BetSinglePattiActivity;
import com.lorvono.matkabull.utils.SmoothScrollRecyclerView;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class SinglePattiActivity extends Utility implements View.OnClickListener, AdapterPlaySinglePatti.OnPlayClick {
    PlayActivityBinding binding;
    SinglePattiViewModel viewModel;
    private Context context = this;
    private String title,slug;
    ArrayList<Bazar> bazaarArrayList;
    /**
     * Set by the first tap and cleared in onResume, so taps arriving before the bet screen opens
     * start no second activity.
     */
    private boolean already_clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        viewModel = new ViewModelProvider(this).get(SinglePattiViewModel.class);

        slug = getIntent().getStringExtra("slug");
        title = getIntent().getStringExtra("title");

        binding.tvHeading.setText("Single Patti");

        listeners();
        getData(slug);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the tap guard when the user returns from the bet screen.
        already_clicked = false;
    }

    //==============================================Listeners===========================================
    private void listeners() {
        binding.imgBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void getData(String slug) {
        binding.rlLoader.setVisibility(View.VISIBLE);

        // Status 1 is the only success case. Another status, or a null response from the
        // repository on an empty body or a failed call, gives the same toast. Either way the
        // loader is hidden afterwards.
        viewModel.getDataResponseLiveData(slug).observe(this, singlePattiResponse -> {
            if (singlePattiResponse != null) {
                if (singlePattiResponse.getStatus() == 1) {
                    // Stored so that onPlayItemClick can read the tapped bazar by the same
                    // position the adapter uses.
                    bazaarArrayList = singlePattiResponse.getBazar();
                    AdapterPlaySinglePatti adapter = new AdapterPlaySinglePatti(context, bazaarArrayList);
                    binding.rc.setAdapter(adapter);
                    adapter.setOnClick(this);
                    SmoothScrollRecyclerView s=new SmoothScrollRecyclerView(this,binding.rc);
                    // Receives the same list the adapter displays, so positions match the
                    // adapter's rows.
                    s.scrollRecyclerview(bazaarArrayList);
                } else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);
        });
    }

    @Override
    public void onPlayItemClick(View v, int pos) {
        if (!already_clicked) {
            already_clicked = true;

            Intent intent = new Intent(this, BetSinglePattiActivity.class);
            // Joins three parts with slashes: an intent slug "a", bazar slug "b" and type "c" give
            // "a/b/c". The Bazar object itself is also sent as the "item" extra.
            intent.putExtra("slug", slug+"/"+bazaarArrayList.get(pos).getSlug()+"/"+bazaarArrayList.get(pos).getType());
            intent.putExtra("title", title);
            intent.putExtra("item", bazaarArrayList.get(pos));
            startActivity(intent);
        }
    }

}
