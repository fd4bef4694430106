/*
 * Shows the bazars available for the Single game, fetched with the slug from the launching intent,
 * and opens the bet screen for the bazar the user taps. onCreate binds the layout, reads the
 * "slug" and "title" extras and starts the fetch. The view model's LiveData delivers the response,
 * which fills the RecyclerView adapter and registers this activity as its tap handler. The list
 * kept from that response is what onPlayItemClick indexes into. A flag reset in onResume lets a
 * burst of taps start only one bet screen.
 */
package com.lorvono.matkabull.ui.play_single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.adapters.AdapterPlaySingle;
import com.lorvono.matkabull.databinding.PlayActivityBinding;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.ui.bet.BetSingleActivity;
import com.lorvono.matkabull.utils.SmoothScrollRecyclerView;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class SingleActivity extends Utility implements View.OnClickListener, AdapterPlaySingle.OnPlayClick {
    PlayActivityBinding binding;
    SingleViewModel viewModel;
    private Context context = this;
    private String title,slug;
    ArrayList<Bazar> bazaarArrayList;
    /**
     * Set by the first tap and cleared in onResume, so extra taps before the bet screen appears
     * start no second activity.
     */
    private boolean already_clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        viewModel = new ViewModelProvider(this).get(SingleViewModel.class);

        slug = getIntent().getStringExtra("slug");
        title = getIntent().getStringExtra("title");

        binding.tvHeading.setText("Single");

        listeners();
        getData(slug);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the tap guard when the user comes back from the bet screen.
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

        // Only status 1 counts as success. Any other status, or a null response, shows the same
        // toast; the repository posts null for an empty body or a failed call. The loader is
        // hidden in every branch.
        viewModel.getDataResponseLiveData(slug).observe(this, singleResponse -> {
            if (singleResponse != null) {
                if (singleResponse.getStatus() == 1) {
                    // Kept in a field because onPlayItemClick reads the tapped item from this same
                    // list by position.
                    bazaarArrayList = singleResponse.getBazar();
                    AdapterPlaySingle adapter = new AdapterPlaySingle(context, bazaarArrayList);
                    binding.rc.setAdapter(adapter);
                    adapter.setOnClick(this);
                    SmoothScrollRecyclerView s=new SmoothScrollRecyclerView(this,binding.rc);
                    // Given the same list the adapter shows, so its positions line up with the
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

            Intent intent = new Intent(this, BetSingleActivity.class);
            // Joins three parts with slashes: an intent slug "a", bazar slug "b" and type "c" give
            // "a/b/c". The Bazar itself also travels as the "item" extra.
            intent.putExtra("slug", slug +"/"+bazaarArrayList.get(pos).getSlug()+"/"+bazaarArrayList.get(pos).getType());
            intent.putExtra("title", title);
            intent.putExtra("item", bazaarArrayList.get(pos));
            startActivity(intent);
        }
    }

}
