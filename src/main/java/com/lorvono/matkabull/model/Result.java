/*
 * Holds a digit and result pair from JSON. It implements Serializable so that Bazar, which keeps a
 * list of these, can be serialized.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {
    @SerializedName("digit")
    @Expose
    private String digit;
    @SerializedName("result")
    @Expose
    private String result;

    public String getDigit() {
        return digit;
    }

    public String getResult() {
        return result;
    }
}
