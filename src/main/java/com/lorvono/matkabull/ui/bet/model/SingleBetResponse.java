/*
 * Maps a single-bet reply: status and msg as strings plus the updated User. Unlike the other
 * replies, status here is a String, so checks on it must compare text.
 */
package com.lorvono.matkabull.ui.bet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.User;

public class SingleBetResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("user")
    @Expose
    private User user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}
