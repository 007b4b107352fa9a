package com.meldenix.cloud.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The account screens as the login screen reaches them. The passport host does not resolve here,
 * so a request ends in the screen's failure branch.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        UserPreferences.getInstance(app).setChannel("US");
        app.onCreate();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    private String expect(int res) {
        String want = app.getString(res);
        Start.waitFor(() -> want.equals(Start.toast()));
        return want;
    }

    @Test
    public void loginChecksTheAccountAndShowsAFailedRequest() {
        LoginActivity login = open(LoginActivity.class);
        EditText account = login.findViewById(R.id.login_user_name_edt);
        EditText password = login.findViewById(R.id.login_user_password_edt);

        account.setText("ann.example.com");
        password.setText("secret12");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(expect(R.string.toast_format_wrong), Start.toast());

        account.setText("ann@example.com");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(expect(R.string.request_failed_alert), Start.toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(!UserPreferences.getInstance(app).isUserLogin());
    }

    @Test
    public void loginLeadsToRegisterAndForgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.login_new_user_register_btn).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.login_forget_password_btn).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordChecksTheAccountBeforeSendingACode() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        EditText account = forget.findViewById(R.id.forget_password_account_edt);
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.account_empty), Start.toast());

        account.setText("ann");
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.account_format_error), Start.toast());

        account.setText("ann@example.com");
        forget.findViewById(R.id.get_code_btn).performClick();
        assertEquals(expect(R.string.request_failed_alert), Start.toast());
    }

    @Test
    public void registerChecksThePasswordRuleBeforeSending() {
        RegisterActivity register = open(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.register_account_edt)).setText("ann@example.com");
        EditText password = register.findViewById(R.id.register_password_edt);
        ((EditText) register.findViewById(R.id.register_identifying_code_edt)).setText("1234");

        password.setText("abcdefgh");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals(expect(R.string.login_alert_pwd_length), Start.toast());

        password.setText("abcd1234");
        register.findViewById(R.id.register_btn).performClick();
        assertEquals(expect(R.string.request_failed_alert), Start.toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
