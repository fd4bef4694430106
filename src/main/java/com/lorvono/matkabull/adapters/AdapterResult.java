/*
 * Feeds a RecyclerView with one row_result row per Bazar, showing its name, open and close times,
 * and up to two results. onBindViewHolder runs each 24-hour time through parseDate and picks the
 * result layout by how many results the Bazar holds. showMessageDialog separately pops a modal OK
 * dialog on the constructor's context.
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
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdapterResult extends RecyclerView.Adapter<AdapterResult.VersionViewHolder> {

    private ArrayList<Bazar> bazars;
    private Context context;
    private OnResultClick onClick;
    private Utility utility;
    private SharedPref sharedPref;

    /**
     * The list is stored by reference, so later changes to it only reach the screen once the
     * adapter is notified.
     */
    public AdapterResult(Context context, ArrayList<Bazar> bazars) {
        this.context = context;
        utility = new Utility();
        sharedPref = new SharedPref();
        this.bazars = bazars;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_result, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        holder.tv_rates.setText(bazars.get(position).getBazar());
        holder.tv_time1.setText(parseDate(bazars.get(position).getOpen_time()));
        holder.tv_time2.setText(parseDate(bazars.get(position).getClose_time()));
        // Only result counts of 0, 1 and 2 are matched; with none, all three slots show star
        // placeholders.
        if(bazars.get(position).getResults().size() == 0){
            holder.tv1.setText("***");
            holder.tv2.setText("**");
            holder.tv3.setText("***");
        }
        // With one result, "128" as digit and "1" as result show as 128, 1* and ***.
        if(bazars.get(position).getResults().size() == 1){
            holder.tv1.setText(bazars.get(position).getResults().get(0).getDigit());
            String s = bazars.get(position).getResults().get(0).getResult() + "*";
            holder.tv2.setText(s);
            holder.tv3.setText("***");
        }

        // With two, tv2 joins both result strings and tv3 takes the second digit: digits "128" and
        // "239" with results "1" and "4" show 128, 14, 239.
        if(bazars.get(position).getResults().size() == 2){
            holder.tv1.setText(bazars.get(position).getResults().get(0).getDigit());
            String s = bazars.get(position).getResults().get(0).getResult() +
                    bazars.get(position).getResults().get(1).getResult();
            holder.tv2.setText(s);
            holder.tv3.setText(bazars.get(position).getResults().get(1).getDigit());
        }
    }

    @Override
    public int getItemCount() {
        return bazars.size();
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

    public void setOnClick(OnResultClick onClick) {
        this.onClick = onClick;
    }

    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rates, tv_time1, tv_time2, tv1, tv2, tv3;

        public VersionViewHolder(View itemView) {
            super(itemView);
            tv_rates = itemView.findViewById(R.id.tv_rates);
            tv_time1 = itemView.findViewById(R.id.tv_time1);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
        }
    }

    public interface OnResultClick {
        void onResultItemClick(View v, int position);
    }
    /**
     * Turns "HH:mm:ss" into "hh:mm a", so "15:30:00" becomes "03:30 PM" in an English locale; a
     * ParseException prints the stack trace and returns null.
     */
    private String parseDate(String time) {
        String inputPattern = "HH:mm:ss";
        String outputPattern = "hh:mm a";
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
