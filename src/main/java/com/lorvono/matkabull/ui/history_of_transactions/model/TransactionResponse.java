/*
 * Gson model of a transaction-history answer. The "status", "transactions" and "message" JSON keys
 * fill the three fields. The fields are only read back through getters, so instances come from
 * deserialization and are not built by hand.
 */
package com.lorvono.matkabull.ui.history_of_transactions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Transaction;

import java.util.ArrayList;

public class TransactionResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("transactions")
    @Expose
    private ArrayList<Transaction> transactions;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Transaction> getTransactions() {
        return transactions;
    }

    public String getMessage() {
        return message;
    }
}
