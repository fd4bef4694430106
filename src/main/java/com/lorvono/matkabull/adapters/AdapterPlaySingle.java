package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvono.matkabull.model.Bazar;

import java.util.ArrayList;

/**
 * The open markets of a game on the play screens: AdapterBoard's rows (market, open and close
 * time), each one clickable. AdapterPlaySinglePatti, AdapterPlayDoublePatti and AdapterPlayJodi
 * are this adapter under their own names.
 */
public class AdapterPlaySingle extends AdapterBoard {

    private OnPlayClick onClick;

    public AdapterPlaySingle(Context context, ArrayList<Bazar> bazars) {
        super(context, bazars);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Set again on each bind with the position bound at that time; onClick must be set before
        // the first tap.
        holder.itemView.setOnClickListener(view -> onClick.onPlayItemClick(view, position));
    }

    public interface OnPlayClick {
        void onPlayItemClick(View v, int position);
    }

    public void setOnClick(OnPlayClick onClick) {
        this.onClick = onClick;
    }
}
