/*
 * Animates a RecyclerView to its last row with a LinearSmoothScroller, taking the row count from
 * the Bazar list that backs it.
 */
package com.lorvono.matkabull.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.matkabull.model.Bazar;

import java.util.ArrayList;

public class SmoothScrollRecyclerView {
    private final Context context;
    private final RecyclerView recyclerView;

    public SmoothScrollRecyclerView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void scrollRecyclerview(ArrayList<Bazar> list) {
        if (!list.isEmpty()) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context);
            // Targets index size minus 1: the fifth row, index 4, for a list of 5. An empty list
            // is skipped, since -1 is no valid position. The RecyclerView needs a layout manager
            // before this call.
            smoothScroller.setTargetPosition(list.size() - 1);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }
}
