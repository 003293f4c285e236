/*
 * Keeps boolean flags in the app's private "location" preferences file.
 */
package com.brivinor.location.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solneto.xbqcore.base.BaseApplication;

public class SPUtils {

    private static SharedPreferences preferences() {
        return BaseApplication.getContext().getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        // Only Booleans are accepted, since any other type fails the cast with ClassCastException;
        // apply writes to disk in the background.
        preferences().edit().putBoolean(key, (Boolean) value).apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        return preferences().getBoolean(key, (Boolean) defaultValue);
    }
}
