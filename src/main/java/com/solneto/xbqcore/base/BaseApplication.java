/*
 * Keeps the application instance in a static field so that code without a Context can reach one.
 */
package com.solneto.xbqcore.base;

import android.app.Application;
import android.content.Context;

/**
 * The application context that the core utils use; the app's Application extends it.
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
