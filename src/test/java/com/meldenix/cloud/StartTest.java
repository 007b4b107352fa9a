package com.meldenix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start through the program's own classes: a first run asks for the privacy consent and then
 * opens the login screen; a stored signed-in user goes to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @org.junit.BeforeClass
    public static void startIsInTheBuild() {
        Start.startIsInTheBuild();
    }

    @Test
    public void firstRunShowsTheConsentThenTheLoginScreen() {
        Start.freshProcess();
        RuntimeEnvironment.getApplication().onCreate();
        List<Activity> screens = Start.follow(false, s -> { });
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        assertEquals(1, screens.size());

        screens = Start.follow(true, s -> { });
        assertEquals("com.meldenix.cloud.ui.account.LoginActivity", screens.get(screens.size() - 1).getClass().getName());
    }

    @Test
    public void aSignedInUserOpensTheHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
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
}
