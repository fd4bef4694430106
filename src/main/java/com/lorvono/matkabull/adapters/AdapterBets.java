/*
 * Shows placed bets in a RecyclerView, one row_bets row per Bets item. The list passed to the
 * constructor is kept by reference, so getItemCount and each bind read its current contents, and
 * the owner must call the adapter's notify methods after changing it. Each bind builds labelled
 * strings for the game, the bazar with its open and close window, the digit with its bazar type,
 * the amount after a rupee prefix, and the creation time. Raw time strings are converted by two
 * private formatters. A non-cancelable OK dialog helper is also exposed.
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
import com.lorvono.matkabull.model.Bets;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterBets extends RecyclerView.Adapter<AdapterBets.VersionViewHolder> {

    private Context context;
    private Utility utility;
    private ArrayList<Bets> arrayList;
    private SharedPref sharedPref;

    private OnPlayClick onClick;

    public AdapterBets(Context context, ArrayList<Bets> arrayList) {
        this.context = context;
        utility = new Utility();
        this.arrayList = arrayList;
        sharedPref = new SharedPref();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bets, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        String tv_game = "Game : " + arrayList.get(position).getGame();
        holder.tv_game.setText(tv_game);

        // The open and close times are shown as a bracketed window, e.g. "09:30:00" and "11:00:00"
        // become "(09:30 AM - 11:00 AM)" under an English default locale.
        String tv_bazar = "Bazar : " + arrayList.get(position).getBazar() + " (" + parseTime(arrayList.get(position).getOpen_time()) + " - " + parseTime(arrayList.get(position).getClose_time()) + ")";
        holder.tv_bazar.setText(tv_bazar);

        String tv_digit = "Digit : " + arrayList.get(position).getDigit() + " (" + arrayList.get(position).getBazar_type() + ")";
        holder.tv_digit.setText(tv_digit);

        // The amount is appended straight after the rupee string resource, with no space and no
        // number formatting.
        String tv_bet_price = context.getString(R.string.rupee) + arrayList.get(position).getAmount();
        holder.tv_bet_price.setText(tv_bet_price);

        // created_at must match "yyyy-MM-dd HH:mm:ss" for parseDate to produce text.
        holder.tv_time.setText(parseDate(arrayList.get(position).getCreated_at()));

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the five TextViews once per inflated row, so rebinding during scrolling reuses them
     * instead of repeating findViewById.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_game, tv_bazar, tv_digit, tv_bet_price, tv_time;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_game = itemView.findViewById(R.id.tv_game);
            tv_bazar = itemView.findViewById(R.id.tv_bazar);
            tv_digit = itemView.findViewById(R.id.tv_digit);
            tv_bet_price = itemView.findViewById(R.id.tv_bet_price);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss; only the OK button closes
     * it, by cancelling. The dialog is built on the context stored in the constructor.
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

    public interface OnPlayClick {
        void onPlayItemClick(View view, int position);
    }

    public void setOnClick(OnPlayClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Converts a 24-hour "HH:mm:ss" time to 12-hour "hh:mm a" in the device locale, e.g.
     * "18:05:00" becomes "06:05 PM". On a ParseException the stack trace is printed and null is
     * returned.
     */
    private String parseTime(String input) {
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

    /**
     * Does the same conversion for full "yyyy-MM-dd HH:mm:ss" timestamps, printing the day, full
     * month name, year and 12-hour time. For example, a time of day of 14:30:00 ends the text as
     * "02:30 PM". Fresh formatters are created on every call, so no SimpleDateFormat instance,
     * which is not thread-safe, is shared. Returns null when parsing fails.
     */
    private String parseDate(String input) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMMM, yyyy, hh:mm a", Locale.getDefault());
        String goal = null;
        try {
            goal = outFormat.format(inFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }
}
