/*
 * Lists the game types from the play view model and, when one is tapped, opens the activity that
 * handles that type. getData shows a loader and observes the response; on status 1 it keeps the
 * games list and hands it to the adapter. The same list is later indexed by tap position, so the
 * adapter's rows and games must stay in the same order. Any other status or a null response shows
 * a failure toast.
 */
package com.lorvono.matkabull.ui.play;

import android.content.Context;
import android.content.Intent;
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
import com.lorvono.matkabull.adapters.AdapterPlay;
import com.lorvono.matkabull.databinding.PlayFragmentBinding;
import com.lorvono.matkabull.model.Games;
import com.lorvono.matkabull.ui.play_double_patti.DoublePattiActivity;
import com.lorvono.matkabull.ui.play_jodi.JodiActivity;
import com.lorvono.matkabull.ui.play_single.SingleActivity;
import com.lorvono.matkabull.ui.play_single_patti.SinglePattiActivity;
import com.lorvono.matkabull.ui.play_triple_patti.TriplePattiActivity;
import com.lorvono.matkabull.utils.UtilityFragment;

import java.util.ArrayList;

public class FragmentPlay extends UtilityFragment implements AdapterPlay.OnPlayClick {
    PlayViewModel playViewModel;
    PlayFragmentBinding binding;
    /**
     * Filled only by a successful response. Rows can be tapped only after that, because the
     * adapter is created from this list at the same moment.
     */
    ArrayList<Games> games;
    /**
     * Set in onAttach and cleared in onDetach; used for intents, adapters and toasts.
     */
    private Context context;

    public FragmentPlay() {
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
        // Hides any soft keyboard still showing when this view appears.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play, container, false);
        playViewModel = new ViewModelProvider(this).get(PlayViewModel.class);
        // Must come after the binding is inflated and the view model is obtained, since it uses
        // both.
        getData();
        return binding.getRoot();
    }

    @Override
    public void onPlayItemClick(View v, int position) {
        // Picks the activity by slug; a slug not listed below matches no case and nothing opens.
        // Each launch passes the slug prefixed with play/ and the bare slug as the title, so jodi
        // gives slug play/jodi and title jodi.
        switch (games.get(position).getSlug()) {
            case "single": {
                Intent intent = new Intent(context, SingleActivity.class);
                intent.putExtra("slug", "play/" + games.get(position).getSlug());
                intent.putExtra("title", games.get(position).getSlug());
                startActivity(intent);
                // Logs the built slug and the bare slug at error level, for the single case only.
                Log.e("TAG", "play/" + games.get(position).getSlug());
                Log.e("TAG", "" + games.get(position).getSlug());
                break;
            }
            case "single-patti": {
                Intent intent = new Intent(context, SinglePattiActivity.class);
                intent.putExtra("slug", "play/" + games.get(position).getSlug());
                intent.putExtra("title", games.get(position).getSlug());
                startActivity(intent);
                break;
            }
            case "jodi": {
                Intent intent = new Intent(context, JodiActivity.class);
                intent.putExtra("slug", "play/" + games.get(position).getSlug());
                intent.putExtra("title", games.get(position).getSlug());
                startActivity(intent);
                break;
            }
            case "double-patti": {
                Intent intent = new Intent(context, DoublePattiActivity.class);
                intent.putExtra("slug", "play/" + games.get(position).getSlug());
                intent.putExtra("title", games.get(position).getSlug());
                startActivity(intent);
                break;
            }
            case "triple-patti": {
                Intent intent = new Intent(context, TriplePattiActivity.class);
                intent.putExtra("slug", "play/" + games.get(position).getSlug());
                intent.putExtra("title", games.get(position).getSlug());
                startActivity(intent);
                break;
            }
        }
    }

    private void getData() {
        binding.rlLoader.setVisibility(View.VISIBLE);
        // Observed with the view lifecycle owner, so the callback stops once the view is
        // destroyed; the loader is hidden whatever the outcome.
        playViewModel.getDataResponseLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response.getStatus() == 1) {
                    games = response.getGames();
                    // A new adapter is made on each successful response and replaces any earlier
                    // one.
                    AdapterPlay adapter = new AdapterPlay(context, games);
                    binding.rc.setAdapter(adapter);
                    adapter.setOnClick(this);
                } else {
                    showToast(context, "Processing Failed");
                }
            } else {
                showToast(context, "Processing Failed");
            }
            binding.rlLoader.setVisibility(View.GONE);

        });
    }

}
