/*
 * Drives the app's start through the helpers in Start. Each test first calls Start.freshProcess,
 * then writes any stored preferences, and only then calls the Application's onCreate, so that
 * onCreate reads this test's values and not singletons left over from an earlier test.
 * Start.follow then launches the launcher activity and follows each activity that the app starts.
 * Class setup and teardown hand off to Start, which skips the whole class when the Application
 * class is missing from the build and starts and stops the local server. The registration test
 * gets its code from what that server prints to System.out.
 */
package com.meldenix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.RegisterActivity;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start through the program's own classes: a first run asks for the privacy consent and then
 * opens the login screen; a stored signed-in user goes to the home screen; a new account registered
 * there by e-mail, with the code from the server stand-in's log, is signed in on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Delegating to Start keeps the skip in one place: an Assume failure there marks every test of
     * this class as skipped rather than failed.
     */
    @org.junit.BeforeClass
    public static void startIsInTheBuild() {
        Start.startIsInTheBuild();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        Start.stopHosts();
    }

    @Test
    public void firstRunShowsTheConsentThenTheLoginScreen() {
        // Must come before onCreate, because onCreate would otherwise read the preference
        // singletons and services that an earlier test left behind.
        Start.freshProcess();
        RuntimeEnvironment.getApplication().onCreate();
        // With acceptConsent false, the consent dialog is left open, and the test expects the walk
        // to stop at the first screen because nothing else gets started.
        List<Activity> screens = Start.follow(false, s -> { });
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        assertEquals(1, screens.size());

        // A second launch with the consent accepted must end on the login screen, reached through
        // whatever activities the app starts after the consent.
        screens = Start.follow(true, s -> { });
        assertEquals("com.meldenix.cloud.ui.account.LoginActivity", screens.get(screens.size() - 1).getClass().getName());
    }

    @Test
    public void aSignedInUserOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        // Marking the app as entered before means the consent is not expected on this start.
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        // The stored user with an id and a token, together with the login flag, is the state the
        // start path reads as signed in.
        user.setId("42");
        user.setToken("t-1");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        // the login screen clears this once; a user who signed in with this version has it cleared
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        app.onCreate();

        List<Activity> screens = Start.follow(false, s -> { });
        assertEquals("com.meldenix.cloud.ui.home.IndexActivity", screens.get(screens.size() - 1).getClass().getName());
    }

    @Test
    public void aNewAccountRegistersByEmailAndOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        app.onCreate();
        // This launch ends on the login screen. Robolectric only records the intent that the
        // register button starts, so the next lines take that intent and build RegisterActivity by
        // hand.
        List<Activity> screens = Start.follow(true, s -> { });
        screens.get(screens.size() - 1).findViewById(R.id.login_new_user_register_btn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        TextView country = register.findViewById(R.id.chosen_country_tv);
        // The country label is filled in later on the main looper. waitFor makes up to 100 rounds,
        // each idling the looper for 50 ms and sleeping 50 ms, and returns whether the label is
        // filled.
        assertTrue(Start.waitFor(() -> country.getText().length() > 0));

        ((EditText) register.findViewById(R.id.register_account_edt)).setText("new@example.com");
        ((EditText) register.findViewById(R.id.register_password_edt)).setText("abcd1234");
        register.findViewById(R.id.user_privacy_img).performClick();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // An autoflushing PrintStream over a buffer captures what the server prints while the code
        // is requested. The finally block puts the real System.out back even if waitFor throws.
        System.setOut(new PrintStream(log, true));
        try {
            register.findViewById(R.id.get_code_btn).performClick();
            // The result is ignored here. The find on the regex below is what asserts that a code
            // was printed.
            Start.waitFor(() -> log.toString().contains("new@example.com: "));
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("new@example.com: (\\d+)").matcher(log.toString());
        assertTrue(code.find());
        ((EditText) register.findViewById(R.id.register_identifying_code_edt)).setText(code.group(1));
        register.findViewById(R.id.register_btn).performClick();

        // peek leaves the intent queued, so the next line can still take it and check which
        // activity it names.
        assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        UserPreferences user = UserPreferences.getInstance(app);
        assertTrue(user.isUserLogin());
        assertEquals("new@example.com", user.getUserEmail());
        assertNotNull(user.getToken());
    }
}
