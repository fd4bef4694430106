/*
 * Wraps the single offer text read from the offer JSON key.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RunningOffer {
    @SerializedName("offer")
    @Expose
    private String offer;

    public String getOffer() {
        return offer;
    }
}
