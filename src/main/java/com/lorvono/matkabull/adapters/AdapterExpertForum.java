/*
 * Shows forum posts in a RecyclerView. Each row_expert row carries the post text, the author's
 * name from the nested user object, a formatted update date and an optional admin reply block. The
 * reply block is shown or hidden on every bind, because a recycled row would otherwise keep the
 * visibility of the previous post. Dates arrive as "yyyy-MM-dd'T'HH:mm:ss" strings and are reduced
 * to day, month and year with English month names regardless of device locale. The posts list is
 * held by reference, and the owner notifies the adapter after changes.
 */
package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.model.Posts;
import com.lorvono.matkabull.utils.SharedPref;
import com.lorvono.matkabull.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdapterExpertForum extends RecyclerView.Adapter<AdapterExpertForum.VersionViewHolder> {

    private Context context;
    private Utility utility;
    private ArrayList<Posts> posts;
    private SharedPref sharedPref;

    private OnExpertClick onClick;

    public AdapterExpertForum(Context context, ArrayList<Posts> posts) {
        this.context = context;
        utility = new Utility();
        this.posts = posts;
        sharedPref = new SharedPref();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_expert, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_comments.setText(posts.get(position).getForum_text());
        // getUser() must return non-null for every post, since the name is read through it without
        // a check.
        holder.tv_name.setText(posts.get(position).getUser().getName());
        holder.tv_date.setText(parseDate(posts.get(position).getUpdated_at()));

        // Both branches set visibility. A null reply hides the whole container, but an empty
        // string still shows it.
        if (posts.get(position).getForum_reply() != null) {
            holder.tv_admin_reply.setText(posts.get(position).getForum_reply());
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Caches the row views once per inflation. ll is the LinearLayout whose visibility is toggled
     * together with the admin reply.
     */
    static class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_comments, tv_name, tv_date, tv_admin_reply;
        LinearLayout ll;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_comments = itemView.findViewById(R.id.tv_comments);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_admin_reply = itemView.findViewById(R.id.tv_admin_reply);
            ll = itemView.findViewById(R.id.ll);

        }
    }

    /**
     * Builds a non-cancelable dialog on the stored context that only the OK button dismisses.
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

    public interface OnExpertClick {
        void onExpertItemClick(View view, int position);
    }

    public void setOnClick(OnExpertClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Locale.ENGLISH on both formats makes parsing independent of device language and prints
     * English month abbreviations, e.g. month 11 becomes "Nov". parse reads only the leading part
     * that matches the pattern, so trailing fraction or zone text is ignored. Returns null after
     * printing the trace when the start of the input does not match.
     */
    private String parseDate(String input) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        String goal = null;
        try {
            goal = outFormat.format(inFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return goal;
    }
}
