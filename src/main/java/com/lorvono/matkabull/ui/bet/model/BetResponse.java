/*
 * Maps a bet reply: an Integer status and a nested Rate. Either stays null when its key is
 * missing.
 */
package com.lorvono.matkabull.ui.bet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Rate;

public class BetResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("rate")
    @Expose
    private Rate rate;

    public Integer getStatus() {
        return status;
    }

    public Rate getRate() {
        return rate;
    }
}
