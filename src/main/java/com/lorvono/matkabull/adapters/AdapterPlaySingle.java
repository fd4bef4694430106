package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.model.Bazar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The open markets of a game, shown on the play screens. AdapterPlaySinglePatti,
 * AdapterPlayDoublePatti and AdapterPlayJodi are this adapter under their own names.
 * The play activities pass a context field they never assign, so the context given to the
 * constructor is not used: rows are inflated with the parent's context.
 */
public class AdapterPlaySingle extends RecyclerView.Adapter<AdapterPlaySingle.VersionViewHolder> {

    private ArrayList<Bazar> bazars;

    private OnPlayClick onClick;

    public AdapterPlaySingle(Context context, ArrayList<Bazar> bazars) {
        this.bazars = bazars;
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_play_bazar, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_market.setText(bazars.get(position).getBazar());
        holder.tv_open.setText(parseTime(bazars.get(position).getOpen_time()));
        holder.tv_closed.setText(parseTime(bazars.get(position).getClose_time()));
        holder.itemView.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onPlayItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return bazars == null ? 0 : bazars.size();
    }

    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_market, tv_open, tv_closed;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_market = itemView.findViewById(R.id.tv_market);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_closed = itemView.findViewById(R.id.tv_closed);
        }
    }

    public interface OnPlayClick {
        void onPlayItemClick(View v, int position);
    }

    public void setOnClick(OnPlayClick onClick) {
        this.onClick = onClick;
    }

    // "HH:mm:ss" -> "hh:mm a", like AdapterBoard
    private String parseTime(String input) {
        if (input == null) {
            return "";
        }
        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String goal = null;
        try {
            goal = outFormat.format(inFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }
}
