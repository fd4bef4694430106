/*
 * Presents charts as tappable rows, one row_chart per Chart showing its bazar name. Tapping a row
 * forwards the row view and its bound position to the OnChartClick listener, so the owner
 * registers one through setOnClick before rows can be tapped. The list is held by reference, and
 * the owner updates it and then notifies the adapter. A non-cancelable OK dialog helper is also
 * offered.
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
import com.lorvono.matkabull.model.Chart;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterChart extends RecyclerView.Adapter<AdapterChart.VersionViewHolder> {

    private Context context;
    private Utility utility;
    /**
     * This field is package-private rather than private, so other classes in the adapters package
     * can reach the same list instance.
     */
    ArrayList<Chart> arr_chart;
    private SharedPref sharedPref;

    private OnChartClick onClick;


    public AdapterChart(Context context, ArrayList<Chart> arr_chart) {
        this.context = context;
        utility = new Utility();
        this.arr_chart = arr_chart;
        sharedPref = new SharedPref();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chart, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VersionViewHolder holder, final int position) {
        holder.tv_chart.setText(arr_chart.get(position).getBazar());
        // A new listener is attached on every bind because holders are recycled across positions.
        // The lambda captures the position from this bind and reads onClick at tap time, so a
        // listener set after binding still takes effect.
        holder.itemView.setOnClickListener(view -> onClick.onChartItemClick(view, position));

    }


    @Override
    public int getItemCount() {
        return arr_chart.size();
    }

    /**
     * Holds the single title TextView, found once at inflation.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {

        TextView tv_chart;

        public VersionViewHolder(final View itemView) {
            super(itemView);

            tv_chart = itemView.findViewById(R.id.tv_chart);
        }
    }

    /**
     * Builds an OK-only dialog on the stored context; back presses and outside taps do not close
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
     * The listener receives the tapped item view and the position it was bound at, which indexes
     * into the list given to the constructor.
     */
    public interface OnChartClick {
        void onChartItemClick(View view, int position);
    }

    public void setOnClick(OnChartClick onClick) {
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
