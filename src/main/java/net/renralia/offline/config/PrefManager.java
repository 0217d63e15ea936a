/*
 * Wraps a private SharedPreferences file holding one boolean. Before any write, reading the flag
 * gives true.
 */
package net.renralia.offline.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the first-launch flag: true until the intro has been seen.
 */
public class PrefManager {
    private static final String PREF_NAME = "intro_slider";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read already sees the new value.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
