/*
 * Feeds a RecyclerView with one row_transaction row per Transaction, showing a note-and-amount
 * line and a formatted update time. onBindViewHolder builds the line from the note, the rupee
 * string resource and the amount, then runs updated_at through parseDate. showMessageDialog pops a
 * modal OK dialog on the same context used here for the string resource.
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
import com.lorvono.matkabull.model.Transaction;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.VersionViewHolder> {

    private ArrayList<Transaction> arrayList;
    private Context context;
    private OnPlayClick onClick;
    private Utility utility;
    private SharedPref sharedPref;

    public AdapterTransaction(Context context, ArrayList<Transaction> arrayList) {
        this.context = context;
        utility = new Utility();
        this.arrayList = arrayList;
        sharedPref = new SharedPref();
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        // Joins note, " - ", the rupee resource, a space and the amount, so note "Deposit" and
        // amount "500" give "Deposit - ", the rupee text, then " 500".
        String s = arrayList.get(position).getNote() + " - "
                + context.getString(R.string.rupee) + " "
                + arrayList.get(position).getAmount();
        holder.tv_transaction.setText(s);
        holder.tv_time.setText(parseDate(arrayList.get(position).getUpdated_at()));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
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

    public void setOnClick(OnPlayClick onClick) {
        this.onClick = onClick;
    }

    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_transaction, tv_time;

        public VersionViewHolder(View itemView) {
            super(itemView);
            tv_transaction = itemView.findViewById(R.id.tv_transaction);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnPlayClick {
        void onPlayItemClick(View v, int position);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and writes "dd MMMM, yyyy, hh:mm a", with the full month name
     * and a 12-hour clock, so a time of 15:30:00 shows as 03:30 PM in an English locale. A
     * ParseException prints the stack trace and yields null.
     */
    private String parseDate(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMMM, yyyy, hh:mm a";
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
