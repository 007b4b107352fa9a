/*
 * Checks the preference singletons that the start and the login read. After a process reset they
 * report a first run with no user. Saving a RegisterModel and the login flag makes the user valid
 * and signed in. VersionPreferences returns each value in the type it was saved with.
 */
package com.meldenix.cloud.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldenix.cloud.entity.VersionInfoEntity;
import com.meldenix.cloud.model.RegisterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stored session the start and the login route on: first run, the signed-in user, and values
 * read back in the type they were stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSessionPreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFreshInstallIsAFirstRunAndASavedLoginIsAValidSignedInUser() {
        // Resets process state before init, so the assertions below start from first-run values.
        com.meldenix.cloud.Start.freshProcess();
        UserPreferences.init(app);
        UserPreferences user = UserPreferences.getInstance();
        assertTrue(FirstPreferences.getInstance(app).isFirstEnterApp());
        assertNull(user.getUser());
        assertFalse(user.isValidUser());
        assertFalse(user.isUserLogin());

        RegisterModel model = new RegisterModel();
        model.setId("42");
        model.setToken("t-1");
        // Both steps are needed: isValidUser turns true once the saved model has an id and token,
        // and isUserLogin once the flag is set.
        user.setUser(model);
        user.setIsUserLogin(true);
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);

        assertTrue(user.isValidUser());
        assertTrue(user.isUserLogin());
        assertEquals("42", user.getUserId());
        assertEquals("t-1", user.getToken());
        assertFalse(FirstPreferences.getInstance(app).isFirstEnterApp());
    }

    @Test
    public void valuesComeBackInTheirStoredType() {
        VersionPreferences version = VersionPreferences.init(app);
        // The download id is a long, so 7L checks the long read path.
        version.saveDownloadInfo(7L, "app.apk", "app_2.apk");
        assertEquals(7L, version.getDownloadId());
        // the version code is read back with getInt, so it must be stored as an int
        version.saveRemoteVersionEntity(new VersionInfoEntity(12, "1.2", "https://example.invalid/a.apk", "notes"));
        assertEquals(12, version.getSavedRemoteVersionEntity().getVersionCode());
    }
}
