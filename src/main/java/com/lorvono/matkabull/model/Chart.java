/*
 * Holds a chart entry from JSON: the bazar name and its slug. Either getter returns null if the
 * key was absent.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chart {
    @SerializedName("bazar")
    @Expose
    private String bazar;
    @SerializedName("slug")
    @Expose
    private String slug;

    public String getBazar() {
        return bazar;
    }

    public String getSlug() {
        return slug;
    }
}
