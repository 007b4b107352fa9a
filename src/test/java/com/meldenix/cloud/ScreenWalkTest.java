package com.meldenix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.ForgetPasswordActivity;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.account.RegisterActivity;
import com.meldenix.cloud.ui.home.AddEquipmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ways in from the start on a phone of 360 by 740 dp, followed by touch: the consent, the login
 * screen and the sign-up and password screens it opens, then for a signed-in user the home screen's
 * dialogs, its three tabs and the add-device screen. On each screen every shown control and text
 * has a size, lies on the screen, and a touch at a control's middle reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @org.junit.BeforeClass
    public static void startIsInTheBuild() {
        Start.startIsInTheBuild();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        Start.stopHosts();
    }

    @Test
    public void eachWayInFromTheStartIsShownAndTakesATouch() {
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        app.onCreate();
        Start.follow(false, s -> { });
        Dialog consent = ShadowDialog.getLatestDialog();
        touch(consent.getWindow().getDecorView(), R.id.positive_button);
        Activity login = next(app, LoginActivity.class);
        touch(login.getWindow().getDecorView(), R.id.login_new_user_register_btn);
        Activity register = next(app, RegisterActivity.class);
        touch(register.getWindow().getDecorView(), R.id.account_back_btn);
        assertTrue(register.isFinishing());
        touch(login.getWindow().getDecorView(), R.id.login_forget_password_btn);
        next(app, ForgetPasswordActivity.class);

        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        // a user who signed in has chosen a country (else the home screen asks for it)
        UserPreferences.getInstance(app).setCountryCode("USA");
        app.onCreate();
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        List<Activity> screens = Start.follow(false, s -> { });
        View index = screens.get(screens.size() - 1).getWindow().getDecorView();
        settle();
        // the dialogs the home screen opens lie over it: the newest is answered first
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        shown.removeAll(before);
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing()) {
                View button = d.findViewById(R.id.positive_button) != null ? d.findViewById(R.id.positive_button) : d.findViewById(android.R.id.button1);
                touch(d.getWindow().getDecorView(), button.getId());
                assertTrue(d.getClass().getSimpleName() + " stays", Start.waitFor(() -> !d.isShowing()));
            }
        }
        usable(index);
        for (int tab : new int[]{R.id.mall_tab_ll, R.id.mine_tab_ll, R.id.home_tab_ll}) {
            touch(index, tab);
            settle();
            usable(index);
        }
        touch(index, R.id.no_equipment_add_btn);
        next(app, AddEquipmentActivity.class);
    }

    /** Lets the screen's work on other threads (the server stand-in's answers) post back for a second. */
    private static void settle() {
        int[] steps = {0};
        Start.waitFor(() -> ++steps[0] > 10);
    }

    /** Opens the screen that the program started, as Android does, and checks it. */
    private static Activity next(Application app, Class<? extends Activity> expected) {
        Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(expected, intent).setup().get();
        // frames run only as the clock moves (Start.follow pauses them)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        usable(a.getWindow().getDecorView());
        return a;
    }

    /** A finger's tap at the middle of the view, given to its window's root as a phone does. */
    private static void touch(View root, int id) {
        usable(root);
        View v = root.findViewById(id);
        int[] p = new int[2];
        v.getLocationInWindow(p);
        int x = p[0] + v.getWidth() / 2, y = p[1] + v.getHeight() / 2;
        assertTrue(name(v) + " is not reached by a touch", reaches(root, v, x, y));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the click waits behind the frame that the press asked for
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    private static void usable(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), faults);
        assertEquals("[]", faults.toString());
    }

    /** Shown controls (clickable views, fields, check boxes) and texts that are 0 px, off the screen or covered. */
    private static void collect(View root, View v, Rect screen, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = v.isClickable() || v instanceof EditText || v instanceof CompoundButton;
        if (control || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            int[] p = new int[2];
            v.getLocationInWindow(p);
            int x = p[0] + v.getWidth() / 2, y = p[1] + v.getHeight() / 2;
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px");
            } else if (!screen.contains(x, y) || !insideParents(v, x, y)) {
                faults.add(name(v) + " is off the screen at " + x + "," + y);
            } else if (v.isClickable() && !reaches(root, v, x, y)) {
                faults.add(name(v) + " is covered at " + x + "," + y);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(root, ((ViewGroup) v).getChildAt(i), screen, faults);
            }
        }
    }

    /** A parent clips what lies outside it (scrolled away, or pushed out by its siblings). */
    private static boolean insideParents(View v, int x, int y) {
        for (Object q = v.getParent(); q instanceof ViewGroup; q = ((ViewGroup) q).getParent()) {
            ViewGroup g = (ViewGroup) q;
            int[] p = new int[2];
            g.getLocationInWindow(p);
            if (x < p[0] || y < p[1] || x >= p[0] + g.getWidth() || y >= p[1] + g.getHeight()) {
                return false;
            }
        }
        return true;
    }

    /** Whether a touch at (x, y) goes to the view or one inside it: each group hands it to its topmost child that takes it. */
    private static boolean reaches(View root, View target, int x, int y) {
        for (View w = receiver(root, x, y); w != null; w = w.getParent() instanceof View ? (View) w.getParent() : null) {
            if (w == target) {
                return true;
            }
        }
        return false;
    }

    private static View receiver(View v, int x, int y) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        if (v.getVisibility() != View.VISIBLE || x < p[0] || y < p[1] || x >= p[0] + v.getWidth() || y >= p[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                children.add(((ViewGroup) v).getChildAt(i));
            }
            // the higher z on top; among equal z the later child (the sort keeps their order)
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View r = receiver(children.get(i), x, y);
                if (r != null) {
                    return r;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String name(View v) {
        try {
            return v.getClass().getSimpleName() + (v.getId() == View.NO_ID ? "" : " " + v.getResources().getResourceEntryName(v.getId()));
        } catch (android.content.res.Resources.NotFoundException e) {
            return v.getClass().getSimpleName() + " #" + v.getId();
        }
    }
}
