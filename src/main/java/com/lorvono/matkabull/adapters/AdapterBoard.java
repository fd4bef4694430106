/*
 * Lists markets in a RecyclerView using row_board, showing each Bazar's name with its opening and
 * closing times in 12-hour form. The Bazar list is kept by reference and sized by getItemCount, so
 * the owner must follow any change with a notify call. Times are converted by a private helper on
 * every bind, and a failed parse yields null for that field. The class also offers a
 * non-cancelable OK dialog helper and a listener setter.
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
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterBoard extends RecyclerView.Adapter<AdapterBoard.VersionViewHolder> {

    private Context context;
    private Utility utility;
    private ArrayList<Bazar> bazars;
    private SharedPref sharedPref;

    private OnBoardClick onClick;

    public AdapterBoard(Context context, ArrayList<Bazar> bazars) {
        this.context = context;
        utility = new Utility();
        sharedPref = new SharedPref();
        this.bazars = bazars;
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_board, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_market.setText(bazars.get(position).getBazar());
        // Open and close values are expected as "HH:mm:ss", e.g. "21:00:00" is shown as "09:00
        // PM".
        holder.tv_open.setText(parseDate(bazars.get(position).getOpen_time()));
        holder.tv_closed.setText(parseDate(bazars.get(position).getClose_time()));
    }


    @Override
    public int getItemCount() {
        return bazars.size();
    }

    /**
     * Holds the three row TextViews, looked up once when the row is inflated and reused on every
     * rebind.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_market, tv_open, tv_closed;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_market = itemView.findViewById(R.id.tv_market);
            tv_open = itemView.findViewById(R.id.tv_open);
            tv_closed = itemView.findViewById(R.id.tv_closed);
        }
    }

    /**
     * Shows a dialog, built on the adapter's stored context, that only its OK button can dismiss.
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

    public interface OnBoardClick {
        void onBoardItemClick(View view, int position);
    }

    public void setOnClick(OnBoardClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Despite its name, this converts a time of day: "HH:mm:ss" goes in and "hh:mm a" comes out.
     * Both formats use the default locale, so the AM/PM marker follows the device language. New
     * formatters are made per call to avoid sharing SimpleDateFormat state. If the input does not
     * match, the trace is printed and null is returned.
     */
    private String parseDate(String input) {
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
