/*
 * Gson model for one page of forum posts: the data array becomes a list of Posts, alongside the
 * current page number and the URL of the next page.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Expert {

    /**
     * Unlike the other fields it has no initializer, but an absent data key likewise leaves it
     * null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Posts> arrayList;

    @SerializedName("current_page")
    @Expose
    private Integer current_page = null;

    /**
     * Stays null when the key is absent or is sent as JSON null.
     */
    @SerializedName("next_page_url")
    @Expose
    private String next_page_url = null;


    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public ArrayList<Posts> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Posts> arrayList) {
        this.arrayList = arrayList;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }
}
