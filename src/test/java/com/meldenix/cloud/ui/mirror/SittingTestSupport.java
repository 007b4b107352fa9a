package com.meldenix.cloud.ui.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.meldenix.cloud.Start;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Starts the app as a signed-in user (offline unless asked) and the mirror screens as their callers do. */
public final class SittingTestSupport {

    private SittingTestSupport() {
    }

    public static Application signedIn(boolean online) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            offline = cm;
            network = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        app.onCreate();
        return app;
    }

    /** A bound device as the server's device list gives it. */
    public static SittingDeviceModel device(String alias) {
        SittingDeviceModel m = new SittingDeviceModel();
        m.initDeviceModel();
        m.setId(7);
        m.setAlias(alias);
        m.setDeviceName(alias);
        m.setMac("A1B2C3D4E5F6");
        m.setEquipmentUID("SN-0001");
        m.setBindUserId(42);
        return m;
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> STARTED = new java.util.ArrayList<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static ConnectivityManager offline;
    private static android.net.NetworkInfo network;

    /** Closes the screens a test started, so their event subscribers leave with them; the network comes back. */
    public static void closeAll() {
        if (offline != null) {
            shadowOf(offline).setActiveNetworkInfo(network);
            offline = null;
        }
        for (org.robolectric.android.controller.ActivityController<?> c : STARTED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
        STARTED.clear();
        // a toast left up keeps hold of this test's screen for the next test
        com.blankj.utilcode.util.ToastUtils.cancel();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast (the app's toasts show their text in their own view). */
    public static String toast() {
        // a relayout waits for the next frame and holds back what was posted after it
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        return t.getView() == null ? null : firstText(t.getView());
    }

    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                String t = firstText(g.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
