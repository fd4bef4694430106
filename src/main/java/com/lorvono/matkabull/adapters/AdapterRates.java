/*
 * Lists each game with its rate, shown as the bet amount, " ka ", then the win amount, so bet 10
 * and win 95 reads "10 ka 95". The adapter keeps the list it is given and reads it at bind time,
 * so it shares that list with the caller. A click on a row passes the view and the position it was
 * bound at to the listener from setOnClick, which must be set before the first click.
 */
package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.model.Games;
import com.lorvono.matkabull.model.Rate;

import java.util.ArrayList;

public class AdapterRates extends RecyclerView.Adapter<AdapterRates.VersionViewHolder> {

    private ArrayList<Games> games;

    private OnRatesClick onClick;

    public AdapterRates(Context context, ArrayList<Games> games) {
        this.games = games;
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rates, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_game.setText(games.get(position).getGame());

        Rate rate = games.get(position).getRate();
        // String concatenation turns both amounts into text, whatever their numeric type.
        String tv_rate = rate.getBet_amount() + " ka " + rate.getWin_amount();
        holder.tv_rate.setText(tv_rate);
        // The position is captured when the row is bound, so the click reports the row as it was
        // at that bind.
        holder.itemView.setOnClickListener(view -> onClick.onRatesItemClick(view, position));
    }


    @Override
    public int getItemCount() {
        return games.size();
    }

    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_game, tv_rate;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_game = itemView.findViewById(R.id.tv_game);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    public interface OnRatesClick {
        void onRatesItemClick(View v, int position);
    }

    public void setOnClick(OnRatesClick onClick) {
        this.onClick = onClick;
    }
}
