/*
 * Maps the jodi chart reply: an Integer status and a list of result strings. The list is null when
 * jodi_chart_result is missing.
 */
package com.lorvono.matkabull.ui.chart_jodi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JodiChartResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("jodi_chart_result")
    @Expose
    private ArrayList<String> jodi_chart_result;

    public Integer getStatus() {
        return status;
    }

    public ArrayList<String> getJodi_chart_result() {
        return jodi_chart_result;
    }
}
