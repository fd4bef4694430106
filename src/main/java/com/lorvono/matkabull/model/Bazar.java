/*
 * Carries one bazar entry from JSON: its name, open and close times as strings, its results list,
 * slug and type.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Bazar implements Serializable {
    @SerializedName("bazar")
    @Expose
    private String bazar;
    @SerializedName("open_time")
    @Expose
    private String open_time;
    @SerializedName("close_time")
    @Expose
    private String close_time;
    /**
     * Serializing a Bazar also serializes this list, which is why Result implements Serializable
     * too. The list is null when the key is missing.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<Result> results;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("type")
    @Expose
    private String type;

    public String getBazar() {
        return bazar;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }
}
