/*
 * Drives the login, forgotten-password and register activities by setting field text and clicking
 * buttons, with Standin started once per class to answer the app's requests from its in-memory
 * store. Each test seeds accounts straight into the store, then reads results two ways: the toast
 * a screen shows, awaited by expect, and the next activity the application was asked to start,
 * awaited by started. setUp pauses the choreographer with a 100 ms frame delay, resets the
 * process, marks the first run done, sets the channel and reruns the application's onCreate, so
 * every test begins signed out.
 */
package com.meldenix.cloud.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.Standin;
import standin.Store;

/**
 * The account screens as the login screen reaches them, against the server stand-in: log in (a
 * wrong password is refused with the app's own code), reset a forgotten password with the mailed
 * code, and the register screen's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startHosts() {
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    /** An account on the stand-in, as registering stores it (the password as the md5 the app sends). */
    private static void account(String email, String password) {
        // The password is stored as the md5 of the clear text, the same hash the app sends, so a
        // login with the clear text matches it.
        Standin.store.add("account", Store.item("email", email, "name", "Ann", "password", MD5Utils.md5(password)));
    }

    private static String code(String to) {
        // Reads the code record Standin kept for that address; this is how the test gets the
        // mailed code.
        return (String) Standin.store.find("code", "to", to).get("code");
    }

    private String started() {
        // Waits until a start request is queued, then takes it off the queue, so the next call
        // sees the request after it.
        assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        UserPreferences.getInstance(app).setChannel("US");
        // onCreate runs again after the preferences are set, so the application starts with them.
        app.onCreate();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and can be clicked.
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    private String expect(int res) {
        String want = app.getString(res);
        // The wait's result is ignored, so if the toast never appears the caller's assertEquals
        // fails and shows the toast that was actually there.
        Start.waitFor(() -> want.equals(Start.toast()));
        return want;
    }

    @Test
    public void loginRefusesAWrongPasswordThenSignsIn() {
        account("ann@example.com", "secret12");
        LoginActivity login = open(LoginActivity.class);
        EditText account = login.findViewById(R.id.login_user_name_edt);
        EditText password = login.findViewById(R.id.login_user_password_edt);

        // An account without an at-sign is refused with the format message.
        account.setText("ann.example.com");
        password.setText("secret12");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(expect(R.string.toast_format_wrong), Start.toast());

        account.setText("ann@example.com");
        password.setText("secret13");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password gets the generic error toast, no screen is started, and the login flag
        // stays off.
        assertEquals(expect(R.string.toast_error), Start.toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(UserPreferences.getInstance(app).isUserLogin());

        // The account field still holds the correct address; only the password is put back.
        password.setText("secret12");
        login.findViewById(R.id.login_btn).performClick();
        // A successful login opens the home screen and stores the user name and a token.
        assertEquals(IndexActivity.class.getName(), started());
        assertTrue(UserPreferences.getInstance(app).isUserLogin());
        assertEquals("Ann", UserPreferences.getInstance(app).getUserName());
        assertNotNull(UserPreferences.getInstance(app).getToken());
    }

    @Test
    public void loginLeadsToRegisterAndForgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        // These clicks start their screens directly, so the next started activity is read without
        // waiting.
        login.findViewById(R.id.login_new_user_register_btn).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.login_forget_password_btn).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() {
        account("bea@example.com", "secret12");
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        EditText account = forget.findViewById(R.id.forget_password_account_edt);
        // The checks come in order (empty account, bad format, unknown account, then the code is
        // sent), and each case ends with its own toast.
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.account_empty), Start.toast());

        account.setText("bea");
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.account_format_error), Start.toast());

        account.setText("nobody@example.com");
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.toast_user_no_exist), Start.toast());

        account.setText("bea@example.com");
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.toast_code_send), Start.toast());
        ((EditText) forget.findViewById(R.id.forget_password_code_edt)).setText(code("bea@example.com"));
        // The code read from the store is the one entered above.
        forget.findViewById(R.id.next_step_btn).performClick();
        assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The reset screen is built from the intent the previous screen sent, so it gets whatever
        // extras that screen passed.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.first_set_password_edt)).setText("newpass12");
        reset.findViewById(R.id.confirm_btn).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        // The store now holds the md5 of the new password, so the change reached the server side.
        assertEquals(MD5Utils.md5("newpass12"), Standin.store.find("account", "email", "bea@example.com").get("password"));
    }

    @Test
    public void registerChecksThePasswordRuleAndTheCode() {
        account("cid@example.com", "secret12");
        RegisterActivity register = open(RegisterActivity.class);
        EditText account = register.findViewById(R.id.register_account_edt);
        account.setText("dan@example.com");
        EditText password = register.findViewById(R.id.register_password_edt);
        ((EditText) register.findViewById(R.id.register_identifying_code_edt)).setText("1234");

        // An all-letter password is refused with the password-rule message even though it is eight
        // characters long.
        password.setText("abcdefgh");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals(expect(R.string.login_alert_pwd_length), Start.toast());

        // no code was sent to this address, so none passes
        password.setText("abcd1234");
        // With digits the password passes, and the check moves on to the code.
        register.findViewById(R.id.register_btn).performClick();
        assertEquals(expect(R.string.toast_code_error), Start.toast());

        account.setText("cid@example.com");
        // For an address that is already registered, the existing-user message is shown, even with
        // the same code.
        register.findViewById(R.id.register_btn).performClick();
        assertEquals(expect(R.string.toast_user_existing), Start.toast());
        // No case in this test leads to a started screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
