/*
 * Keeps the app's string settings in one private SharedPreferences file. Each instance call builds
 * a new wrapper, but all wrappers share that file, so a value set through one is seen by all.
 */
package com.velnolia.gogiagroceryking.controller.appdb;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;

/**
 * Stored key/value strings of the app, kept in the SharedPreferences named AppConstants.AppPrefRence.
 */
public class AppPref {
    /**
     * Shares the file with every other key, so clearAllPreference erases it too.
     */
    private static final String FLAG = "flag";
    private final SharedPreferences preferences;

    private AppPref(Context context) {
        preferences = context.getSharedPreferences(AppConstants.AppPrefRence, Context.MODE_PRIVATE);
    }

    public static AppPref instance(Context context) {
        return new AppPref(context);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void setValue(String key, String value) {
        // apply changes memory at once and writes to disk later, so getValue sees the new value
        // immediately.
        preferences.edit().putString(key, value).apply();
    }

    public void clearAllPreference() {
        preferences.edit().clear().apply();
    }

    public void setFlagValue(String flag) {
        setValue(FLAG, flag);
    }

    public String getFlagValue() {
        return getValue(FLAG);
    }
}
