/*
 * Gson model of the home endpoint's JSON. Each field maps to the key in its SerializedName, which
 * can differ from the field name, and the getters and setters only read and write that field.
 */
package com.lorvono.matkabull.ui.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Bazar;
import com.lorvono.matkabull.model.Games;
import com.lorvono.matkabull.model.RunningOffer;

import java.util.ArrayList;

public class HomeResponse {
    /**
     * Boxed, so an absent key stays null; the home fragment treats 1 as success.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Comes from the key "bazars_result"; the fragment uses this one list for both the active
     * board and the results list.
     */
    @SerializedName("bazars_result")
    @Expose
    private ArrayList<Bazar> bazar = null;
    /**
     * The lists default to null, so a response missing the key yields null rather than an empty
     * list.
     */
    @SerializedName("games")
    @Expose
    private ArrayList<Games> games = null;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Kept as a string and shown as-is after "Won ", with no numeric formatting here.
     */
    @SerializedName("winamount")
    @Expose
    private String winamount;
    /**
     * The key is spelled "mobilenummber" to match the JSON; the fragment shows this value, dials
     * it and saves it to preferences.
     */
    @SerializedName("mobilenummber")
    @Expose
    private String mobilenummber;
    /**
     * HTML that the fragment loads directly into its web view.
     */
    @SerializedName("boardcontent")
    @Expose
    private String boardcontent;

    @SerializedName("runningoffer")
    @Expose
    private ArrayList<RunningOffer> runningoffer = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<Bazar> getBazar() {
        return bazar;
    }

    public void setBazar(ArrayList<Bazar> bazar) {
        this.bazar = bazar;
    }

    public ArrayList<Games> getGames() {
        return games;
    }

    public void setGames(ArrayList<Games> games) {
        this.games = games;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWinamount() {
        return winamount;
    }

    public void setWinamount(String winamount) {
        this.winamount = winamount;
    }

    public String getMobilenummber() {
        return mobilenummber;
    }

    public void setMobilenummber(String mobilenummber) {
        this.mobilenummber = mobilenummber;
    }

    public String getBoardcontent() {
        return boardcontent;
    }

    public void setBoardcontent(String boardcontent) {
        this.boardcontent = boardcontent;
    }

    public ArrayList<RunningOffer> getRunningoffer() {
        return runningoffer;
    }

    public void setRunningoffer(ArrayList<RunningOffer> runningoffer) {
        this.runningoffer = runningoffer;
    }
}
