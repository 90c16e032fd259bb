/*
 * Holds a static SPUtil instance and a static SharedPreferences. setInstance and
 * setSharedPreferences must run before the other calls; otherwise getInstance returns null and any
 * call that touches preferences throws. putString saves with apply; get defaults to null and
 * getString to an empty string.
 */
package com.evrevan.common.util;

import android.content.SharedPreferences;

public class SPUtil {

    public static SPUtil instance;
    public static SharedPreferences preferences;

    public static SPUtil getInstance() {
        return instance;
    }

    public static void setInstance(SPUtil spUtil) {
        instance = spUtil;
    }

    /**
     * An instance method that writes the static field, so any SPUtil replaces the preferences for
     * all callers.
     */
    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public void putString(String name, String value) {
        preferences.edit().putString(name, value).apply();
    }

    /**
     * A missing key returns null.
     */
    public static String get(String name) {
        return preferences.getString(name, null);
    }

    public static String getString(String name) {
        return preferences.getString(name, "");
    }
}
