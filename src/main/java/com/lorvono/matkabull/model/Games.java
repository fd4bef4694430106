/*
 * Holds one game from JSON with its name, slug and nested Rate object. Gson fills rate from the
 * rate key, leaving it null when the key is missing.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Games {
    @SerializedName("game")
    @Expose
    private String game;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("rate")
    @Expose
    private Rate rate;

    public String getGame() {
        return game;
    }

    public String getSlug() {
        return slug;
    }

    public Rate getRate() {
        return rate;
    }
}
