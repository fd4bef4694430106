/*
 * Lists the active bazars for the triple patti game and opens the bet screen for the bazar the
 * user taps. The game slug and title come from the launching intent, and the slug is passed to the
 * view model, whose LiveData delivers the server response. On success the bazar list is kept and
 * handed to the adapter, so a tapped position can be mapped back to its bazar. A loader covers the
 * screen from the request until the response, or null, arrives.
 */
package com.lorvono.matkabull.ui.play_triple_patti;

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
import com.lorvono.matkabull.ui.bet.BetTriplePattiActivity;
import com.lorvono.matkabull.utils.SmoothScrollRecyclerView;
import com.lorvono.matkabull.utils.Utility;

import java.util.ArrayList;

public class TriplePattiActivity extends Utility implements View.OnClickListener, AdapterPlayDoublePatti.OnPlayClick {
    PlayActivityBinding binding;
    TriplePattiViewModel viewModel;
    private String title, slug;
    ArrayList<Bazar> bazaarArrayList;
    /**
     * The activity itself, used as the context for the adapter and for toasts.
     */
    private Context context = this;
    /**
     * Stops repeated taps from opening more than one bet screen. It is set on the first tap and
     * cleared in onResume, so taps work again once the user returns.
     */
    private boolean already_clicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TriplePattiActivity.this, R.layout.activity_play);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        viewModel = new ViewModelProvider(this).get(TriplePattiViewModel.class);
        // The slug is both the request argument and the first segment of the path sent to the bet
        // screen.
        slug = getIntent().getStringExtra("slug");
        title = getIntent().getStringExtra("title");
        binding.tvHeading.setText("Triple Patti");

        listeners();
        getData(slug);
    }
       private void listeners() {
        binding.imgBack.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        already_clicked = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void getData(String game) {
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Each call gets a fresh LiveData from the repository, observed for the lifetime of this
        // activity.
        viewModel.getDataResponseLiveData(game).observe(this, res -> {
            if (res != null) {
                if (res.getStatus() == 1) {
                    // Kept in a field so that onPlayItemClick can turn an adapter position into a
                    // bazar. It is the same list the adapter shows, so positions match.
                    bazaarArrayList = res.getBazar();
                    AdapterPlayDoublePatti adapterPlayDoublePatti = new AdapterPlayDoublePatti(context, res.getBazar());
                    binding.rc.setAdapter(adapterPlayDoublePatti);
                    adapterPlayDoublePatti.setOnClick(this);

                    SmoothScrollRecyclerView scrollRecyclerView = new SmoothScrollRecyclerView(TriplePattiActivity.this, binding.rc);
                    scrollRecyclerView.scrollRecyclerview(bazaarArrayList);

                } else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            // Runs in every branch, including a null result from a failed request, so the loader
            // never stays up.
            binding.rlLoader.setVisibility(View.GONE);
        });
    }


    @Override
    public void onPlayItemClick(View v, int pos) {
        if (!already_clicked) {
            already_clicked = true;
            Intent intent = new Intent(TriplePattiActivity.this, BetTriplePattiActivity.class);
            // The bet path joins three parts with slashes: game slug "s", bazar slug "b" and type
            // "t" become "s/b/t".
            intent.putExtra("slug", slug + "/" + bazaarArrayList.get(pos).getSlug() + "/" + bazaarArrayList.get(pos).getType());
            intent.putExtra("title", title);
            // The whole Bazar goes along as an extra, which requires it to be Parcelable or
            // Serializable for this putExtra overload.
            intent.putExtra("item", bazaarArrayList.get(pos));
            startActivity(intent);
        }
    }
}
