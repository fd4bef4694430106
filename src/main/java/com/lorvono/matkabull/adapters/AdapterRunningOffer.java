/*
 * Feeds a RecyclerView with one row_running_offer row per RunningOffer, showing only the offer
 * text. The list passed in is kept by reference and its size is the item count. showMessageDialog
 * pops a modal OK dialog on the constructor's context, and parseDate turns a "yyyy-MM-dd" string
 * into a two-line display date.
 */
package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.model.RunningOffer;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdapterRunningOffer extends RecyclerView.Adapter<AdapterRunningOffer.VersionViewHolder> {

    private ArrayList<RunningOffer> runningOffers;
    private Context context;
    private OnRunningOfferClick onClick;
    private Utility utility;
    private SharedPref sharedPref;

    public AdapterRunningOffer(Context context, ArrayList<RunningOffer> runningOffers) {
        this.context = context;
        utility = new Utility();
        this.runningOffers = runningOffers;
        sharedPref = new SharedPref();
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_running_offer, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        // Binding sets the row's only view, so each call fully refreshes a recycled row.
        holder.tv_rates.setText(runningOffers.get(position).getOffer());
    }

    @Override
    public int getItemCount() {
        return runningOffers.size();
    }

    /**
     * Not cancelable by back or outside taps, so OK, which cancels it, is the only way out; the
     * stored context must be able to host a dialog, such as an Activity.
     */
    public void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void setOnClick(OnRunningOfferClick onClick) {
        this.onClick = onClick;
    }

    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rates;

        public VersionViewHolder(View itemView) {
            super(itemView);
            tv_rates = itemView.findViewById(R.id.tv_rates);
        }
    }

    public interface OnRunningOfferClick {
        void onRunningOfferItemClick(View v, int position);
    }
    /**
     * Reads "yyyy-MM-dd" and writes "dd MMM\nyyyy", putting day and short month name on the first
     * line and the year on the second, with month names in the device locale. A ParseException
     * prints the stack trace and returns null.
     */
    private String parseDate(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM\nyyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
