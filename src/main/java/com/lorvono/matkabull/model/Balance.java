/*
 * Gson model holding a user's balance and bonus points. The bonus key in the JSON is hyphenated,
 * so @SerializedName maps it onto an underscore field name; a missing key leaves either field
 * null.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

   @SerializedName("balance")
   @Expose
   private Integer balance = null;

    @SerializedName("bonus-point")
    @Expose
    private Integer bonus_point = null;

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getBonus_point() {
        return bonus_point;
    }

    public void setBonus_point(Integer bonus_point) {
        this.bonus_point = bonus_point;
    }
}
