/*
 * Maps the chart list reply: an Integer status and the Chart entries. getChart returns null, not
 * an empty list, when the key is absent.
 */
package com.lorvono.matkabull.ui.chart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Chart;

import java.util.ArrayList;

public class ChartResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("chart")
    @Expose
    private ArrayList<Chart> chart;

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Chart> getChart() {
        return chart;
    }
}
