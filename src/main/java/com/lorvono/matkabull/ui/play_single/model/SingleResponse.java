/*
 * Gson model of the Single response: a game name, the list of active bazars read from
 * "active_bazars", and a numeric status that the activity compares with 1.
 */
package com.lorvono.matkabull.ui.play_single.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Bazar;

import java.util.ArrayList;

public class SingleResponse {

    @SerializedName("game")
    @Expose
    private String game;

    @SerializedName("active_bazars")
    @Expose
    private ArrayList<Bazar> bazar = null;

    @SerializedName("status")
    @Expose
    private Integer status;

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public ArrayList<Bazar> getBazar() {
        return bazar;
    }

    public void setBazar(ArrayList<Bazar> bazar) {
        this.bazar = bazar;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
