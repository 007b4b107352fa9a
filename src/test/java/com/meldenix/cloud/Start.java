package com.meldenix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Standin;

/**
 * Starts the app as Android does: Robolectric creates the Application named in the manifest, the
 * launcher activity is found through the package manager and created with a MAIN/LAUNCHER intent,
 * and every activity the program itself starts is created in turn. Each screen is printed with its
 * class, its shown dialogs and its visible texts. On a first run it accepts the privacy consent.
 * The server stand-in (stubs/standin) starts before the Application and stops at the end, and each
 * service that the program starts is created and started, as Android would.
 * Run with: mvn -q -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String APPLICATION = "com.meldenix.cloud.ui.base.CzurCloudApplication";

    @BeforeClass
    public static void startIsInTheBuild() {
        try {
            Class.forName(APPLICATION, false, Start.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue("the start path is not in the build yet", false);
        }
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    private static final Map<String, ServiceController<?>> running = new HashMap<>();
    private static Application runningIn;
    private static int startId;

    /**
     * Does the host's part for services, which Robolectric only records: each service that the program
     * started is created once and given each start command; a stopped one is destroyed. The running ones
     * are listed by ActivityManager.getRunningServices, as on a phone.
     */
    public static void services() {
        Application app = RuntimeEnvironment.getApplication();
        if (runningIn != app) {
            stopServices();
            runningIn = app;
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<?> c = intent.getComponent() == null ? null : running.remove(intent.getComponent().getClassName());
            if (c != null) {
                c.destroy();
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            ServiceController<?> c = running.get(name);
            try {
                if (c == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(name);
                    c = Robolectric.buildService(cls, intent).create();
                    running.put(name, c);
                }
                c.withIntent(intent).startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        listRunning();
    }

    private static void listRunning() {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (String name : running.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            list.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(list);
    }

    /** Destroys the services that an earlier process (test) left running, so they leave the event bus. */
    private static void stopServices() {
        for (ServiceController<?> c : running.values()) {
            try {
                c.destroy();
            } catch (RuntimeException e) {
                System.out.println("a service of an earlier test failed to stop: " + e);
            }
        }
        running.clear();
        listRunning();
    }

    @Test
    public void run() {
        follow(true, System.out::println);
    }

    /**
     * Emulates a new process: the preference singletons that earlier tests of this JVM left behind
     * are dropped, so this test's stored values are read, and the services that earlier tests started are
     * destroyed (they would still listen on the event bus). Call the Application's onCreate after.
     */
    public static void freshProcess() {
        stopServices();
        for (String name : new String[]{"First", "User", "Starry", "MirrorOffline", "BelneNex", "TransmitFile"}) {
            try {
                java.lang.reflect.Field f = Class.forName("com.meldenix.cloud.preferences." + name + "Preferences").getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // the view-model factory singleton keeps the first test's Application, which AndroidViewModels would get
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // a new process has a new event bus (an earlier test's bus can be left waiting on a main-thread post the looper reset dropped)
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** Launches the app, prints each screen, accepts the consent if asked; returns the screens. */
    static List<Activity> follow(boolean acceptConsent, java.util.function.Consumer<String> out) {
        Application app = RuntimeEnvironment.getApplication();
        out.accept("Application: " + app.getClass().getName());
        // The login screen re-sets its layout params on every global layout, so each frame asks for
        // the next one: frames run only as the clock moves, 100 ms apart.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app.getPackageName(), launchers.get(0).activityInfo.name);

        List<Activity> screens = new ArrayList<>();
        Intent next = launch;
        for (int i = 0; next != null && i < 6; i++) {
            Activity activity = start(next);
            screens.add(activity);
            ShadowLooper.idleMainLooper();
            services();
            print(activity, out);
            Dialog consent = ShadowDialog.getLatestDialog();
            if (acceptConsent && consent != null && consent.isShowing()) {
                View accept = consent.findViewById(app.getResources().getIdentifier("positive_button", "id", app.getPackageName()));
                out.accept("  -> accept the privacy consent");
                accept.performClick();
            }
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            next = shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity, java.util.function.Consumer<String> out) {
        out.accept("Screen: " + activity.getClass().getName());
        out.accept("  texts: " + texts(activity.getWindow().getDecorView()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                out.accept("  dialog " + d.getClass().getSimpleName() + ": " + texts(d.getWindow().getDecorView()));
            }
        }
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    public static boolean waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            services();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** The texts of the latest toast (the toast helper shows its text in a view of its own). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? String.join(" ", texts(t.getView())) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View v, List<String> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                found.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), found);
            }
        }
    }
}
