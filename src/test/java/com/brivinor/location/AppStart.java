/*
 * Walks the screens a user who taps nothing would see. Each screen is opened from the intent the
 * previous one started, until getNextStartedActivity gives null because no screen started another.
 */
package com.brivinor.location;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the backend stand-in (-Dsms=true asks for SMS codes), the launcher
 * intent, permissions granted; prints each screen that opens.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        server.stop();
        server = new BackendServer(Boolean.getBoolean("sms"));
        for (Activity screen = launch(true).get(); screen != null; ) {
            System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
            Intent next = shadowOf(app).getNextStartedActivity();
            screen = next == null ? null : open(next).get();
        }
    }
}
