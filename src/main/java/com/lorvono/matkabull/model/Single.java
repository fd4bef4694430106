/*
 * Wraps a list of integers that Gson serializes under the key single. There is no getter, and the
 * constructor is the only way to set the list.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Single {

    @Expose
    @SerializedName("single")
    private ArrayList<Integer> single;

    public Single(ArrayList<Integer> single) {
        this.single = single;
    }

}
