/*
 * Holds a user record from JSON: id, name, mobile, point and bonus_point.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * point and bonus_point are boxed Integers that stay null when the key is missing, so unboxing
     * them without a check throws NullPointerException.
     */
    @SerializedName("point")
    @Expose
    private Integer point;
    @SerializedName("bonus_point")
    @Expose
    private Integer bonus_point;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getBonus_point() {
        return bonus_point;
    }
}
