package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.constants.SinglePattiValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One amount field per patti, grouped by digit in the order of the constants' serial_no
 * (the first patti of a digit carries the digit heading). AdapterBetDoublePatti is the same
 * adapter over DoublePattiValues. The adapter owns the amounts: a map keyed "single[<patti>]"
 * that holds only the entered amounts (a cleared field, or one that is not above 0, has no
 * entry). After each change it reports the sum of the map and the map.
 */
public class AdapterBetSinglePatti extends RecyclerView.Adapter<AdapterBetSinglePatti.VersionViewHolder> {

    private final ArrayList<String> pattis = new ArrayList<>();
    private final ArrayList<Integer> digits = new ArrayList<>();
    private final ArrayList<Boolean> groupStarts = new ArrayList<>();
    private final String[] texts;
    private final Map<String, Integer> map = new HashMap<>();

    private OnBetChange onClick;

    public AdapterBetSinglePatti(Context context) {
        this(context, SinglePattiValues.serial_no, new int[][]{
                SinglePattiValues.first_arraylist,
                SinglePattiValues.second_arraylist,
                SinglePattiValues.third_arraylist,
                SinglePattiValues.fourth_arraylist,
                SinglePattiValues.fifth_arraylist,
                SinglePattiValues.sixth_arraylist,
                SinglePattiValues.seventh_arraylist,
                SinglePattiValues.eight_arraylist,
                SinglePattiValues.ninth_arraylist,
                SinglePattiValues.tenth_arraylist});
    }

    // groups[i] holds the pattis of digit serialNo[i]; a patti listed twice is shown once
    protected AdapterBetSinglePatti(Context context, int[] serialNo, int[][] groups) {
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; i < groups.length; i++) {
            boolean first = true;
            for (int value : groups[i]) {
                String patti = String.valueOf(value);
                if (seen.add(patti)) {
                    pattis.add(patti);
                    digits.add(serialNo[i]);
                    groupStarts.add(first);
                    first = false;
                }
            }
        }
        texts = new String[pattis.size()];
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bet, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        if (groupStarts.get(position)) {
            String tv_group = "Digit " + digits.get(position);
            holder.tv_group.setText(tv_group);
            holder.tv_group.setVisibility(View.VISIBLE);
        } else {
            holder.tv_group.setVisibility(View.GONE);
        }
        holder.tv_label.setText(pattis.get(position));

        // rebinding must not report the restored text as a change
        holder.edt_amount.removeTextChangedListener(holder.watcher);
        holder.edt_amount.setText(texts[position] == null ? "" : texts[position]);
        holder.watcher.position = position;
        holder.edt_amount.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        return pattis.size();
    }

    private void onAmountChange(int position, String text) {
        texts[position] = text;

        String key = "single[" + pattis.get(position) + "]";
        int amount = 0;
        try {
            amount = text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (amount > 0) {
            map.put(key, amount);
        } else {
            map.remove(key);
        }

        int total = 0;
        for (int value : map.values()) {
            total += value;
        }
        if (onClick != null) {
            onClick.onBetItemChange(total, new HashMap<>(map));
        }
    }

    class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_group, tv_label;
        EditText edt_amount;
        AmountWatcher watcher;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);
            tv_label = itemView.findViewById(R.id.tv_label);
            edt_amount = itemView.findViewById(R.id.edt_amount);
            watcher = new AmountWatcher();
        }
    }

    private class AmountWatcher implements TextWatcher {
        int position = RecyclerView.NO_POSITION;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (position != RecyclerView.NO_POSITION) {
                onAmountChange(position, s.toString());
            }
        }
    }

    public interface OnBetChange {
        void onBetItemChange(int total, Map<String, Integer> map);
    }

    public void setOnClick(OnBetChange onClick) {
        this.onClick = onClick;
    }
}
