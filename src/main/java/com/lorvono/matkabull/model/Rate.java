/*
 * Gson model pairing a bet amount with the win amount paid for it. Both are boxed Integers, so a
 * key missing from the JSON leaves null rather than 0.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("bet_amount")
    @Expose
    private Integer bet_amount = null;

    @SerializedName("win_amount")
    @Expose
    private Integer win_amount = null;

    public Integer getBet_amount() {
        return bet_amount;
    }

    public void setBet_amount(Integer bet_amount) {
        this.bet_amount = bet_amount;
    }

    public Integer getWin_amount() {
        return win_amount;
    }

    public void setWin_amount(Integer win_amount) {
        this.win_amount = win_amount;
    }
}
