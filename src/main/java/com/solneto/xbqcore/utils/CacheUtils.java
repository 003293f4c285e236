/*
 * Keeps the last login in the app's private "cache" preferences. The user name and password are
 * stored as Gson JSON under one key and the token as a plain string. Both read back as null until
 * they are first written, since Gson turns a null string into a null object.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solneto.xbqcore.base.BaseApplication;
import com.solneto.xbqcore.net.common.vo.UserPassword;

/**
 * What a successful login leaves for the next start: the user name and password, and the token.
 */
public class CacheUtils {

    private static SharedPreferences cache() {
        return BaseApplication.getContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static UserPassword getUserPassword() {
        return new Gson().fromJson(cache().getString("user_password", null), UserPassword.class);
    }

    public static void setUserPassword(UserPassword userPassword) {
        // apply() commits to memory at once and writes to disk in the background, so a read right
        // after this call already sees the new value.
        cache().edit().putString("user_password", new Gson().toJson(userPassword)).apply();
    }

    public static String getToken() {
        return cache().getString("token", null);
    }

    public static void setToken(String token) {
        cache().edit().putString("token", token).apply();
    }
}
