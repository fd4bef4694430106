/*
 * Gson model of one panel chart page reply: a status code, the page's PanelChart rows and a data
 * count. PanelChartActivity reads status and the row list, and treats status 1 as success.
 */
package com.lorvono.matkabull.ui.chart_panel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.PanelChart;

import java.util.ArrayList;

public class PanelChartResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("panel_chart_result")
    @Expose
    private ArrayList<PanelChart> panel_chart_result = null;
    @SerializedName("data_count")
    @Expose
    private Integer data_count;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<PanelChart> getPanel_chart_result() {
        return panel_chart_result;
    }

    public void setPanel_chart_result(ArrayList<PanelChart> panel_chart_result) {
        this.panel_chart_result = panel_chart_result;
    }

    public Integer getData_count() {
        return data_count;
    }

    public void setData_count(Integer data_count) {
        this.data_count = data_count;
    }
}
