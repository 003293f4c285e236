/*
 * Starts the push SDK and turns each incoming custom message into an EventBus event. onReceive
 * parses the message extra into a JPushBean with Gson, then posts it on the default bus, where
 * subscribers pick it up by event type.
 */
package com.brivinor.location.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.solneto.xbqcore.bean.FriendAddEvent;
import com.solneto.xbqcore.bean.FriendRequestStatusEnum;
import com.solneto.xbqcore.bean.FriendReturnEvent;
import com.solneto.xbqcore.bean.JPushBean;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts push and receives its messages (registered once, in the manifest): friend requests as
 * JSON, posted as FriendAddEvent while pending, else as FriendReturnEvent.
 */
public class MyJpushManager extends BroadcastReceiver {

    public static void registerJpushManager(Context context) {
        JPushInterface.init(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast this receiver gets must carry JSON in the message extra; with no extra,
        // Gson yields null.
        JPushBean jPushBean = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), JPushBean.class);
        // Any status other than PENDING, including one absent from the JSON, is posted as a
        // FriendReturnEvent.
        if (jPushBean.getRequestStatus() == FriendRequestStatusEnum.PENDING) {
            EventBus.getDefault().post(new FriendAddEvent(jPushBean));
        } else {
            EventBus.getDefault().post(new FriendReturnEvent(jPushBean));
        }
    }
}
