/*
 * Holds one bet record read from JSON: game, bazar, digit, bazar type, amount, open and close
 * times and creation time.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bets {
    @SerializedName("game")
    @Expose
    private String game;
    @SerializedName("bazar")
    @Expose
    private String bazar;
    @SerializedName("digit")
    @Expose
    private String digit;
    @SerializedName("bazar_type")
    @Expose
    private String bazar_type;
    /**
     * The amount and every time field arrive as strings. Any numeric or date parsing is left to
     * callers, which must handle text that does not parse.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("open_time")
    @Expose
    private String open_time;
    @SerializedName("close_time")
    @Expose
    private String close_time;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getGame() {
        return game;
    }

    public String getBazar() {
        return bazar;
    }

    public String getDigit() {
        return digit;
    }

    public String getBazar_type() {
        return bazar_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getCreated_at() {
        return created_at;
    }
}
