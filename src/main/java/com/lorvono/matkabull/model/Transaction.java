/*
 * Holds one transaction record from JSON. The note, amount and updated time are all kept as
 * strings, so callers parse any number or date themselves.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    public String getNote() {
        return note;
    }

    public String getAmount() {
        return amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
