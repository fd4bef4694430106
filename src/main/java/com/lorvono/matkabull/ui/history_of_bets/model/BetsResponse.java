/*
 * Gson model of the bets reply: a status code, the list of bets and a message.
 */
package com.lorvono.matkabull.ui.history_of_bets.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Bets;

import java.util.ArrayList;

public class BetsResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("bets")
    @Expose
    private ArrayList<Bets> bets;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<Bets> getBets() {
        return bets;
    }

    public void setBets(ArrayList<Bets> bets) {
        this.bets = bets;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
