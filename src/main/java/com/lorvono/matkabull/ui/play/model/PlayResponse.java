/*
 * Gson model of the play-screen answer: an integer status and the list of Games under the "games"
 * key, both filled by deserialization and read through getters.
 */
package com.lorvono.matkabull.ui.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Games;

import java.util.ArrayList;

public class PlayResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("games")
    @Expose
    private ArrayList<Games> games;

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Games> getGames() {
        return games;
    }
}
