/*
 * Renders a panel chart as rows of row_panel_chart_detail, each showing a PanelChart's date, open
 * digit, result and close digit. Only the date is transformed, from "yyyy-MM-dd" into day,
 * abbreviated month and year. The three digit fields are shown exactly as supplied. The list is
 * kept by reference and sized directly, so the owner must notify the adapter after edits. Binding
 * attaches no click handler; a non-cancelable OK dialog helper is also present.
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
import com.lorvono.matkabull.model.PanelChart;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterPanelChartDetail extends RecyclerView.Adapter<AdapterPanelChartDetail.VersionViewHolder> {

    private Context context;
    private Utility utility;
    private ArrayList<PanelChart> arrayList;
    private SharedPref sharedPref;

    private OnChartClick onClick;

    public AdapterPanelChartDetail(Context context, ArrayList<PanelChart> arrayList) {
        this.context = context;
        utility = new Utility();
        this.arrayList = arrayList;
        sharedPref = new SharedPref();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_panel_chart_detail, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        // special_date must be "yyyy-MM-dd"; an unparseable value makes parseDate return null for
        // this cell.
        holder.tv_date.setText(parseDate(arrayList.get(position).getSpecial_date()));
        holder.tv_open.setText(arrayList.get(position).getOpen_digit());
        holder.tv_result.setText(arrayList.get(position).getResult());
        holder.tv_closed.setText(arrayList.get(position).getClose_digit());
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the four row TextViews once per inflation for reuse on every rebind.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_open, tv_result, tv_closed;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_result = itemView.findViewById(R.id.tv_result);
            tv_closed = itemView.findViewById(R.id.tv_closed);
        }
    }

    /**
     * Builds a dialog on the stored context that only its OK button can close.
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

    public interface OnChartClick {
        void onChartItemClick(View view, int position);
    }

    public void setOnClick(OnChartClick onClick) {
        this.onClick = onClick;
    }


    /**
     * The month abbreviation follows the device locale, e.g. month 03 prints as "Mar" in English.
     * New formatters are made per call so no SimpleDateFormat state is shared. On a ParseException
     * the trace is printed and null is returned.
     */
    private String parseDate(String input) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        String goal = null;
        try {
            goal = outFormat.format(inFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }
}
