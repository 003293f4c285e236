/*
 * Shows a message as a short toast on the application context, so no activity is needed.
 */
package com.solneto.xbqcore.utils;

import android.widget.Toast;

import com.solneto.xbqcore.base.BaseApplication;

public class ToastUtils {

    public static void showToast(String message) {
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
