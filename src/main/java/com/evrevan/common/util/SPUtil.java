package com.evrevan.common.util;

import android.content.SharedPreferences;

public class SPUtil {

    public static SPUtil instance;
    public static SharedPreferences preferences;

    /**
     * preferences must be assigned before this is called. A missing key returns an empty string.
     */
    public static String getString(String name) {
        return preferences.getString(name, "");
    }
}
