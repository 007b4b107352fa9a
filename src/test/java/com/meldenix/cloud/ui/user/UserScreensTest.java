package com.meldenix.cloud.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.market.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The Mine tab and the account screens it opens, for a signed-in user. The app's servers do not
 * resolve here, so each request ends in the screen's failure branch.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        user.setName("Ann");
        user.setEmail("ann@example.com");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        app.onCreate();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private void expectToast(int res) {
        String want = app.getString(res);
        Start.waitFor(() -> want.equals(Start.toast()));
        assertEquals(want, Start.toast());
    }

    @Test
    public void logoutIsConfirmedAndKeepsTheUserWhenTheServerCannotBeReached() {
        IndexActivity index = open(IndexActivity.class);
        index.findViewById(R.id.mine_tab_ll).performClick();
        Start.waitFor(() -> false);
        shadowOf(app).clearNextStartedActivities();

        index.findViewById(R.id.user_logout_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Start.texts(confirm.getWindow().getDecorView()).contains(app.getString(R.string.confirm_esc)));
        confirm.findViewById(R.id.positive_button).performClick();

        expectToast(R.string.starry_network_error_msg);
        assertTrue(UserPreferences.getInstance(app).isUserLogin());
        assertTrue(confirm.isShowing());
    }

    @Test
    public void aNewNameIsCheckedThenSent() {
        UserChangeUserNameActivity screen = open(UserChangeUserNameActivity.class);
        EditText name = screen.findViewById(R.id.user_change_user_name_edt);
        name.setText(" Ann ");
        screen.findViewById(R.id.user_change_user_name_btn).performClick();
        expectToast(R.string.nickname_toast_same);

        name.setText("Bea");
        screen.findViewById(R.id.user_change_user_name_btn).performClick();
        expectToast(R.string.request_failed_alert);
        assertEquals("Ann", UserPreferences.getInstance(app).getUserName());
    }

    @Test
    public void privacyOpensTheTermsAndLeadsToRemovingTheAccount() {
        UserPrivacyActivity privacy = open(UserPrivacyActivity.class);
        privacy.findViewById(R.id.user_menu_privacy_rl).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://privacy.vendor.example/terms_en", terms.getStringExtra("url"));

        privacy.findViewById(R.id.user_logout_btn).performClick();
        assertEquals(UserRemoveAccountActivity.class.getName(), started());
        open(UserRemoveAccountActivity.class).findViewById(R.id.next_setp_btn).performClick();
        assertEquals(UserRemoveAccountTwoActivity.class.getName(), started());
    }

    @Test
    public void removingTheAccountNeedsTheSignedInAccount() throws InterruptedException {
        UserRemoveAccountTwoActivity screen = open(UserRemoveAccountTwoActivity.class);
        EditText account = screen.findViewById(R.id.forget_password_account_edt);
        account.setText("bea@example.com");
        screen.findViewById(R.id.get_code_btn).performClick();
        expectToast(R.string.user_remove_account_not_login_no1);

        account.setText("ann@example.com");
        Thread.sleep(900); // the button takes one click per 800 ms of real time
        screen.findViewById(R.id.get_code_btn).performClick();
        expectToast(R.string.request_failed_alert);
        assertTrue(UserPreferences.getInstance(app).isUserLogin());
    }

    @Test
    public void feedbackNeedsAText() {
        UserFeedbackActivity screen = open(UserFeedbackActivity.class);
        screen.findViewById(R.id.commit_btn).performClick();
        expectToast(R.string.commit_empty);
    }

    @Test
    public void aboutHoldsTheUpdateWhileADownloadRuns() {
        AboutActivity about = open(AboutActivity.class);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsAPPUpdateOK(false);
        about.findViewById(R.id.user_about_rl).performClick();
        expectToast(R.string.no_wifi_download);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsAPPUpdateOK(true);
    }

    @Test
    public void passwordAndEmailChangesAreCheckedBeforeSending() {
        UserChangePasswordActivity password = open(UserChangePasswordActivity.class);
        ((EditText) password.findViewById(R.id.user_old_password_edt)).setText("abcd1234");
        EditText newPassword = password.findViewById(R.id.user_first_password_edt);
        newPassword.setText("abcdefgh");
        password.findViewById(R.id.user_change_password_btn).performClick();
        expectToast(R.string.toast_pwd_length);
        newPassword.setText("abcd1234");
        password.findViewById(R.id.user_change_password_btn).performClick();
        expectToast(R.string.toast_input_new_pwd);

        UserBindEmailActivity email = open(UserBindEmailActivity.class);
        ((EditText) email.findViewById(R.id.user_bind_email_edt)).setText("ann@example.com");
        ((EditText) email.findViewById(R.id.user_bind_email_code_edt)).setText("123456");
        email.findViewById(R.id.user_bind_email_btn).performClick();
        expectToast(R.string.mail_toast_put_new_mail);
    }
}
