/*
 * Maps the expert reply: an Integer status and one Expert object. The experts key holds a single
 * object here, not a list.
 */
package com.lorvono.matkabull.ui.expert_forum.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvono.matkabull.model.Expert;

public class ExpertResponse {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("experts")
    @Expose
    private Expert experts;

    public Integer getStatus() {
        return status;
    }

    public Expert getExperts() {
        return experts;
    }
}
