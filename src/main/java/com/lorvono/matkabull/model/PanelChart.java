/*
 * Gson model for one row of a panel chart: open digit, close digit, result and date. All four are
 * kept as strings exactly as the server sends them.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanelChart {

    @SerializedName("open_digit")
    @Expose
    private String open_digit = null;

    @SerializedName("close_digit")
    @Expose
    private String close_digit = null;
    /**
     * Kept as raw text with no numeric parsing, so leading zeros in the result survive.
     */
    @SerializedName("result")
    @Expose
    private String result = null;

    /**
     * No date parsing happens here; the string is passed through unchanged.
     */
    @SerializedName("special_date")
    @Expose
    private String special_date = null;


    public String getOpen_digit() {
        return open_digit;
    }

    public void setOpen_digit(String open_digit) {
        this.open_digit = open_digit;
    }

    public String getClose_digit() {
        return close_digit;
    }

    public void setClose_digit(String close_digit) {
        this.close_digit = close_digit;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSpecial_date() {
        return special_date;
    }

    public void setSpecial_date(String special_date) {
        this.special_date = special_date;
    }
}
