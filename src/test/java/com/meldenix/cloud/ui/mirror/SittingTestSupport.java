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
        // as the welcome screen does on a first start
        UserPreferences.getInstance(app).setIMEI("0123456789abcdef0123");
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

    /** The sitting device's advert id, and its serial number as the device stand-in reports it. */
    public static final String ID = "a1b2c3d4e5f6";
    public static final String SN = "SNA1B2C3D4E5F6";

    /**
     * Names the sitting device for the BLE stand-in, with an empty data folder for what it makes (returned).
     * A bound device is also the user's device on the server, with these settings.
     */
    public static java.io.File sittingDevice(boolean bound) throws java.io.IOException {
        java.io.File data = java.nio.file.Files.createTempDirectory("sitting").toFile();
        new java.io.File(data, "sitting").mkdirs();
        System.setProperty("standin.data", data.getPath());
        System.setProperty("standin.sitting.id", ID);
        System.setProperty("standin.sitting.bound", String.valueOf(bound));
        com.clj.fastble.BleManager.getInstance().reset();
        standin.Standin.store.clear();
        standin.Standin.files.clear();
        if (bound) {
            standin.Standin.store.add("mirror", standin.Store.item("bindUserId", "42", "equipmentUID", SN, "mac", ID, "alias", "Desk",
                    "sound", 3, "level", 2, "sedentaryTime", 30, "light", 3, "lightSwitch", 1, "postureMode", 1));
        }
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return data;
    }

    /** The sitting home, started as the home tile does, once its card shows the device online. */
    public static SmartSittingActivity onlineHome(Application app) {
        SmartSittingActivity home = start(SmartSittingActivity.class, new Intent(app, SmartSittingActivity.class));
        String status = app.getString(com.meldenix.cloud.R.string.sitting_main_status_OK);
        java.util.function.BooleanSupplier shown = () -> {
            android.view.View card = card(home);
            return card != null && status.equals(((android.widget.TextView) card.findViewById(com.meldenix.cloud.R.id.sitting_home_state_tv)).getText().toString());
        };
        // the first connection of a run also starts the TLS and HTTP clients
        boolean online = Start.waitFor(shown) || Start.waitFor(shown);
        org.junit.Assert.assertTrue("online; server saw " + standin.Standin.requests + ", device got " + com.clj.fastble.BleManager.getInstance().received(), online);
        return home;
    }

    /** The home's first card, laid out. */
    public static android.view.View card(Activity home) {
        androidx.recyclerview.widget.RecyclerView pager = home.findViewById(com.meldenix.cloud.R.id.recycler_view);
        pager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        return pager.getChildAt(0);
    }

    /** The device's frames of one type, their payloads in order. */
    public static java.util.List<String> received(String type) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String f : new java.util.ArrayList<>(com.clj.fastble.BleManager.getInstance().received())) {
            if (f.startsWith(type + " ")) {
                out.add(f.substring(type.length() + 1));
            }
        }
        return out;
    }

    /** The server's record of the sitting device. */
    public static java.util.Map<String, Object> serverDevice() {
        return standin.Standin.store.find("mirror", "equipmentUID", SN);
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
        // the device and the link are gone with the test
        com.clj.fastble.BleManager.getInstance().reset();
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setBleDevice(null);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setBluetoothGatt(null);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsChangeConnectActivity(false);
        for (String p : new String[]{"standin.data", "standin.sitting.id", "standin.sitting.bound"}) {
            System.clearProperty(p);
        }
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
