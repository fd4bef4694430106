/*
 * Shows one amount row per label in a RecyclerView and keeps the typed amounts in an array
 * parallel to the labels, so a recycled row shows its own text and not another row's. Each view
 * holder owns one AmountWatcher. onBindViewHolder detaches that watcher, restores the stored text,
 * points the watcher at the new position and attaches it again. The watcher writes every edit into
 * the array and then passes it to the listener from setOnClick, so that listener must be set
 * before the first edit.
 */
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

/**
 * One amount field per label; position p is the p-th label. The single screen shows the
 * digits 0..9; AdapterBetJodi (00..99) and AdapterBetTriplePatti (000, 111, ...) pass their
 * own labels. Each change of a field is reported with the field's text and its position.
 * The entered texts are kept here, so a recycled row shows its own amount.
 */
public class AdapterBetSingle extends RecyclerView.Adapter<AdapterBetSingle.VersionViewHolder> {

    /**
     * Row texts; the length of this array fixes both the item count and the size of amounts.
     */
    private final String[] labels;
    private final String[] amounts;

    private OnBetChange onClick;

    public AdapterBetSingle(Context context) {
        this(context, numberLabels(10, 1));
    }

    protected AdapterBetSingle(Context context, String[] labels) {
        this.labels = labels;
        // Same length as labels and all null at first, so every row starts empty until it is
        // edited.
        this.amounts = new String[labels.length];
    }

    // "0".."9" for (10, 1), "00".."99" for (100, 2)
    protected static String[] numberLabels(int count, int width) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            // Position i gets label i, so a label's position matches its number, e.g. jodi 42 is
            // at position 42.
            labels[i] = pad(i, width);
        }
        return labels;
    }

    /**
     * Adds zeros on the left up to width and never trims, e.g. pad(7, 3) gives "007", while
     * pad(42, 1) stays "42".
     */
    protected static String pad(int value, int width) {
        StringBuilder s = new StringBuilder(String.valueOf(value));
        while (s.length() < width) {
            s.insert(0, '0');
        }
        return s.toString();
    }

    @NonNull
    @Override
    public VersionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bet, parent, false);
        return new VersionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VersionViewHolder holder, final int position) {
        holder.tv_label.setText(labels[position]);

        // rebinding must not report the restored text as a change
        holder.edt_amount.removeTextChangedListener(holder.watcher);
        // A null entry means the row was never edited and is shown as an empty field.
        holder.edt_amount.setText(amounts[position] == null ? "" : amounts[position]);
        // The holder may last have served another row, and the watcher must write to the slot that
        // is now bound.
        holder.watcher.position = position;
        holder.edt_amount.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        return labels.length;
    }

    class VersionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label;
        EditText edt_amount;
        AmountWatcher watcher;

        public VersionViewHolder(final View itemView) {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
            edt_amount = itemView.findViewById(R.id.edt_amount);
            // One watcher per holder, created once, so attaching and detaching it in
            // onBindViewHolder never stacks listeners on the same field.
            watcher = new AmountWatcher(edt_amount);
        }
    }

    private class AmountWatcher implements TextWatcher {
        private final EditText editText;
        int position;

        AmountWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Takes the field's whole current text, so the stored and reported value is the full
            // amount and not only the changed range.
            String et = editText.getText().toString();
            amounts[position] = et;
            onClick.onBetItemChange(s, et, position);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    public interface OnBetChange {
        void onBetItemChange(CharSequence s, String et, int position);
    }

    public void setOnClick(OnBetChange onClick) {
        this.onClick = onClick;
    }
}
