/*
 * Reads and writes boolean flags in the application's default shared preferences.
 */
package com.brirarix.detector.common.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brirarix.detector.HackerApplication;

/**
 * The app's default preferences.
 */
public class PreferenceUtils {
    private final SharedPreferences preferences;

    private PreferenceUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceUtils getInstance() {
        // Each call makes a new wrapper over the same preferences. HackerApplication.onCreate must
        // have run first, because its instance is the context used here.
        return new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(HackerApplication.getInstance()));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
