/*
 * Base of the app tests. Each test gets a fresh BackendServer, RxJava io work run in line, and
 * helpers to launch, follow and click through screens. A test opens a screen with launch or open,
 * follows the activity the app started with next, and acts with click, reading the latest toast.
 * After each test the server stops and ARouter is torn down, so the next test starts anew.
 */
package com.brivinor.location;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.net.HttpClient;
import com.solneto.xbqcore.ui.login.LoginViewModel;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against the backend stand-in; server calls finish before the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    BackendServer server;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Replacing the io scheduler with trampoline makes work subscribed on io run in line on
        // the subscribing thread, which is why server calls have finished once the main looper
        // idles.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new BackendServer(false);
    }

    @After
    public void stopServer() {
        server.stop();
        // ARouter's destroy only takes effect in debug mode. Clearing its state lets the next
        // test's application initialise it again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Starts the app as the launcher does, with the permissions granted when granted is true. */
    ActivityController<? extends Activity> launch(boolean granted) throws Exception {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // The activity class is loaded by the intent's component name. setup() then takes the
        // activity through create, start and resume and makes it visible.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    /** Opens the screen that the app started last. */
    <T extends Activity> T next(Class<T> screen) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so each started screen is
        // followed only once.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return screen.cast(open(intent).get());
    }

    void registerAndLogIn(String userName) {
        // Registers through the api and blocks until the answer arrives, then logs in through
        // LoginViewModel. idle lets that login's main-thread work finish.
        HttpClient.api().register(userName, "abc123").blockingFirst();
        new LoginViewModel().login(userName, "abc123");
        idle();
    }

    /** Clicks view and returns the latest toast. */
    static String click(View view) {
        view.performClick();
        idle();
        // The latest toast is the latest of the whole test, so a click that shows no toast returns
        // an older one, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The view in view's tree whose text holds text, or null. */
    static View find(View view, String text) {
        // Searches depth first in child order, so the first match in layout order wins. Buttons
        // match too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
