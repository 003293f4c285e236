/*
 * Reads the app's own manifest through the package manager of the application context: its label
 * becomes the app name, and its meta-data entries are read as strings.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.solneto.xbqcore.base.BaseApplication;

public class PublicUtils {

    public static String getAppName() {
        Context context = BaseApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The manifest's application meta-data value under key, or null. */
    public static String metadata(String key) {
        Context context = BaseApplication.getContext();
        try {
            // A key that is absent, or whose value is not a string, gives null from
            // Bundle.getString.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
