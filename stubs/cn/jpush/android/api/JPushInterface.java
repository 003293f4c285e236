package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush Android SDK, a push service that can't be had here: the calls the app
 * makes. A message comes as the broadcast ACTION_MESSAGE_RECEIVED, which the host sends in a try.
 */
public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** Starts the push service; here there is none to start. */
    public static void init(Context context) {
    }
}
