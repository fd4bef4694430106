/*
 * Wraps one private SharedPreferences file, "matkabull_pref", with typed getters and setters keyed
 * by the public constants. Every call looks the file up again from the given Context. Every write
 * uses apply, so the in-memory value changes at once and the disk write happens asynchronously.
 */
package com.lorvono.matkabull.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String PREF_NAME = "matkabull_pref";

    /**
     * These strings are the keys; the tests read "admin_mobile", "login_status" and "locha" by the
     * same literal names.
     */
    public static final String user_token = "user_token";
    public static final String user_id = "user_id";
    public static final String user_name = "user_name";
    public static final String user_mobile = "user_mobile";
    public static final String admin_mobile = "admin_mobile";
    public static final String main_balance = "main_balance";
    public static final String bonus_point = "bonus_point";
    public static final String login_status = "login_status";
    public static final String locha = "locha";

    public SharedPref() {
    }

    private SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as null here, as false for booleans and as 0 for integers, so an absent
     * value cannot be told apart from a stored false or 0.
     */
    public String getPrefString(Context context, String key) {
        return getPref(context).getString(key, null);
    }

    public void setPrefString(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public boolean getPrefBoolean(Context context, String key) {
        return getPref(context).getBoolean(key, false);
    }

    public void setPrefBoolean(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public int getPrefInteger(Context context, String key) {
        return getPref(context).getInt(key, 0);
    }

    public void setPrefInteger(Context context, String key, Integer value) {
        // The value must be non-null, because it is unboxed for putInt.
        getPref(context).edit().putInt(key, value).apply();
    }

    /**
     * Removes every key in this file, the login state included.
     */
    public void clearAll(Context context) {
        getPref(context).edit().clear().apply();
    }
}
