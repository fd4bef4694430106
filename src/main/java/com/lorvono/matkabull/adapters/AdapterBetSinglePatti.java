package com.lorvono.matkabull.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvono.matkabull.R;
import com.lorvono.matkabull.constants.SinglePattiValues;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AdapterBetSingle's amount rows over the pattis, grouped by digit in the order of the
 * constants' serial_no (the first patti of a digit carries the digit heading).
 * AdapterBetDoublePatti is the same adapter over DoublePattiValues. The adapter owns the
 * amounts: a map keyed "single[<patti>]" that holds only the entered amounts (a cleared field,
 * or one that is not above 0, has no entry). After each change it reports the sum and the map.
 */
public class AdapterBetSinglePatti extends AdapterBetSingle {

    private final String[] pattis;
    private final String[] headings;
    /**
     * Holds only amounts above 0; a cleared or zero field removes its key, so the total never
     * counts it.
     */
    private final Map<String, Integer> map = new HashMap<>();

    private OnBetChange onChange;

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

    // groups[i] holds the pattis of digit serialNo[i]
    protected AdapterBetSinglePatti(Context context, int[] serialNo, int[][] groups) {
        this(context, headingByPatti(serialNo, groups));
    }

    private AdapterBetSinglePatti(Context context, LinkedHashMap<String, String> headingByPatti) {
        // The labels and pattis come from the same key set in insertion order, so position p means
        // the same patti in both.
        super(context, headingByPatti.keySet().toArray(new String[0]));
        pattis = headingByPatti.keySet().toArray(new String[0]);
        headings = headingByPatti.values().toArray(new String[0]);
        // Takes over the base adapter's three-argument callback; callers register the two-argument
        // OnBetChange through the setOnClick below.
        super.setOnClick((s, et, position) -> onAmountChange(position, et));
    }

    // each patti once, with "Digit N" on a group's first patti
    private static LinkedHashMap<String, String> headingByPatti(int[] serialNo, int[][] groups) {
        LinkedHashMap<String, String> headingByPatti = new LinkedHashMap<>();
        for (int i = 0; i < groups.length; i++) {
            String heading = "Digit " + serialNo[i];
            for (int value : groups[i]) {
                // A patti already seen in an earlier group keeps that group's heading and
                // position.
                if (!headingByPatti.containsKey(String.valueOf(value))) {
                    headingByPatti.put(String.valueOf(value), heading);
                    // Only the first newly added patti of a group carries the heading; if every
                    // patti was seen before, the heading is dropped.
                    heading = null;
                }
            }
        }
        return headingByPatti;
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TextView tv_group = holder.itemView.findViewById(R.id.tv_group);
        tv_group.setText(headings[position]);
        // Set on every bind, because a recycled row may come from a group's first patti.
        tv_group.setVisibility(headings[position] == null ? View.GONE : View.VISIBLE);
    }

    private void onAmountChange(int position, String text) {
        String key = "single[" + pattis[position] + "]";
        // The text must parse as an int; Integer.parseInt throws NumberFormatException otherwise.
        if (text.isEmpty() || Integer.parseInt(text) <= 0) {
            map.remove(key);
        } else {
            map.put(key, Integer.parseInt(text));
        }

        // Summed again from the map on every change: 10 on one patti and 20 on another give 30.
        int total = 0;
        for (int value : map.values()) {
            total += value;
        }
        // Passes a new map, so the listener's copy stays the same after later edits; onChange must
        // be set before the first edit.
        onChange.onBetItemChange(total, new HashMap<>(map));
    }

    public interface OnBetChange {
        void onBetItemChange(int total, Map<String, Integer> map);
    }

    public void setOnClick(OnBetChange onChange) {
        this.onChange = onChange;
    }
}
