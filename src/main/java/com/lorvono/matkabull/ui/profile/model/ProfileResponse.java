/*
 * Gson model of the balance answer: an integer status and a Balance object, mapped from the
 * "status" and "balance" keys and read only through getters.
 */
package com.lorvono.matkabull.ui.profile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Balance;

public class ProfileResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("balance")
    @Expose
    private Balance balance;

    public Integer getStatus() {
        return status;
    }

    public Balance getBalance() {
        return balance;
    }
}
