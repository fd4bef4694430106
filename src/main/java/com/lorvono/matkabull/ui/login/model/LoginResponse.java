/*
 * Gson model of a login answer: a top-level status and message, plus a nested "success" object
 * that carries the token and the User. The fields are set only by deserialization and are read
 * through getters.
 */
package com.lorvono.matkabull.ui.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.User;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("success")
    @Expose
    private Success success;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Success getSuccess() {
        return success;
    }

    /**
     * The nested "success" object is null whenever the JSON has no such key, so callers of
     * getSuccess must check it before reading the token or the user.
     */
    public static class Success {
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("user")
        @Expose
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }
}
