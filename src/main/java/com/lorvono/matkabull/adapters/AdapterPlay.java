/*
 * Lists playable games as tappable rows of row_play, showing each Games item's game name. A tap
 * passes the row view and the position from that bind to the OnPlayClick listener registered with
 * setOnClick, which must be set before the first tap. The games list is held by reference, and
 * getItemCount reads its size directly. A non-cancelable OK dialog helper is also provided.
 */
package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.model.Games;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterPlay extends RecyclerView.Adapter<AdapterPlay.VersionViewHolder> {

    private Context context;
    private Utility utility;
    private ArrayList<Games> games;
    private SharedPref sharedPref;

    private OnPlayClick onClick;

    public AdapterPlay(Context context, ArrayList<Games> games) {
        this.context = context;
        utility = new Utility();
        this.games = games;
        sharedPref = new SharedPref();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_play, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_chart.setText(games.get(position).getGame());
        // The listener is reattached on each bind because holders are recycled. The lambda reads
        // onClick when tapped, not when bound, and passes the position captured here.
        holder.itemView.setOnClickListener(view -> onClick.onPlayItemClick(view, position));
    }


    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Holds the single game-name TextView, looked up once when the row is inflated.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {

        TextView tv_chart;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_chart = itemView.findViewById(R.id.tv_chart);
        }
    }

    /**
     * Builds an OK-only dialog on the stored context; back presses and outside taps do not dismiss
     * it.
     */
    public void showMessageDialog(String title, String message) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * The listener receives the tapped view and the position it was bound at, which indexes into
     * the games list given to the constructor.
     */
    public interface OnPlayClick {
        void onPlayItemClick(View view, int position);
    }

    public void setOnClick(OnPlayClick onClick) {
        this.onClick = onClick;
    }

    private String parseDate(String input) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM\nyyyy", Locale.getDefault());
        String goal = null;
        try {
            goal = outFormat.format(inFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }
}
