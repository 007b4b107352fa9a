package com.meldenix.cloud.ui.auramate;

import android.app.Application;

import com.meldenix.cloud.Start;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;

import org.robolectric.RuntimeEnvironment;

/** Starts the app as a new process for a signed-in user who has an AuraMate (see StartTest). */
public final class AppStart {

    private AppStart() {
    }

    public static Application signedIn() {
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        // screens of earlier tests stay registered on the process-wide bus: start with a new one
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("1001");
        user.setToken("t-1");
        UserPreferences prefs = UserPreferences.getInstance(app);
        prefs.setUser(user);
        prefs.setIsUserLogin(true);
        // as the sign-in screen leaves it
        prefs.setFirstInVersion408(false);
        prefs.setHasAuraMate(true);
        prefs.setUdid("phone-udid");
        // as the welcome screen leaves it
        prefs.setIMEI(java.util.UUID.randomUUID().toString());
        app.onCreate();
        return app;
    }

    /**
     * Starts the stand-ins (servers, push, lamp) and lets the program's push service connect, as the
     * home screen starts it; returns once the push stand-in has the app online.
     */
    public static void online() {
        standin.Standin.start();
        UserPreferences.getInstance(RuntimeEnvironment.getApplication()).setRegid("regid-1");
        com.meldenix.cloud.netty.observer.NettyUtils.getInstance().setNettyState(0);
        com.meldenix.cloud.netty.observer.NettyUtils.getInstance().startNettyService();
        if (!Start.waitFor(() -> standin.Push.client("phone-udid") != null)) {
            throw new AssertionError("the app did not connect to the push stand-in");
        }
    }

    /** Closes the app's push socket, drops what it queued, and stops the stand-ins. */
    public static void offline() {
        settle();
        com.meldenix.cloud.netty.core.CZURTcpClient client = com.meldenix.cloud.netty.core.CZURTcpClient.getInstance();
        client.closeChannel();
        ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(client, "unSendMessageList")).clear();
        standin.Standin.stop();
    }

    /**
     * Lets the requests a test's screens started fail (the hosts do not resolve here) and their
     * callbacks run on the main looper while the screens are alive, so none runs in a later test.
     */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
