/*
 * Gson model for one forum post: its text, an optional reply, and their timestamps. The author
 * appears twice, as the numeric user_id and as a nested User object parsed from the user key.
 */
package com.lorvono.matkabull.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Posts {

    /**
     * Boxed Integer, so an id missing from the JSON stays null rather than becoming 0; user_id
     * follows the same rule.
     */
    @SerializedName("id")
    @Expose
    private Integer id = null;

    @SerializedName("user_id")
    @Expose
    private Integer user_id = null;

    @SerializedName("forum_text")
    @Expose
    private String forum_text = null;

    /**
     * Timestamps are kept as server strings; any formatting for display happens elsewhere.
     */
    @SerializedName("updated_at")
    @Expose
    private String updated_at = null;

    @SerializedName("forum_reply")
    @Expose
    private String forum_reply = null;

    @SerializedName("reply_date")
    @Expose
    private String reply_date = null;

    /**
     * Nested object. It is null whenever the response omits the user key, even if user_id is set,
     * so readers need their own null check.
     */
    @SerializedName("user")
    @Expose
    private User user = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getForum_text() {
        return forum_text;
    }

    public void setForum_text(String forum_text) {
        this.forum_text = forum_text;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getForum_reply() {
        return forum_reply;
    }

    public void setForum_reply(String forum_reply) {
        this.forum_reply = forum_reply;
    }

    public String getReply_date() {
        return reply_date;
    }

    public void setReply_date(String reply_date) {
        this.reply_date = reply_date;
    }
}
