/*
 * setUp resets Standin's account collection to a single account for Ann. It then stores a matching
 * signed-in user, with the store's id and the same email, before the application's onCreate runs.
 * Tests open one screen, fill its fields, click, and read the outcome from toasts, the
 * started-activity queue or Standin's store. login() asks the app's own passport client whether
 * the server now holds the change, which checks name, password, email and removal end to end.
 */
package com.meldenix.cloud.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.common.MD5Utils;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.account.LoginActivity;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.market.WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import standin.Standin;
import standin.Store;

/**
 * The Mine tab and the account screens it opens, for a signed-in user whose account is on the
 * server stand-in: logout, name and password changes (taken by the next login), binding an e-mail,
 * removing the account, feedback and the log upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startHosts() {
        // Standin runs for the whole class, so its store outlives each test; setUp clears the
        // account collection before adding Ann again.
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    @Before
    public void setUp() {
        Standin.store.delete("account");
        // The password is kept as an MD5 hash, the same hashing login() applies, so a login with
        // abcd1234 matches it.
        Map<String, Object> account = Standin.store.add("account",
                Store.item("email", "ann@example.com", "name", "Ann", "password", MD5Utils.md5("abcd1234")));
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        // The id comes from the record the store just added, so the app's user and the server
        // account are the same one.
        user.setId((String) account.get("id"));
        user.setToken("t-1");
        user.setName("Ann");
        user.setEmail("ann@example.com");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        // Runs last, so the application starts with this user already signed in.
        app.onCreate();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent()).setup().get();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Consumes the next queued start and returns its class name, or null when nothing was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String startedWithin() {
        // Used for starts that follow a network reply. The wait's result is not checked, so a
        // missing start shows up as a null that fails the caller's assertEquals.
        Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started();
    }

    /** The next login's reply, through the app's passport client. */
    private static com.meldenix.cloud.network.core.MiaoHttpEntity<RegisterModel> login(String email, String password) {
        // A blocking login with fixed client fields. The password is MD5-hashed as in setUp, and
        // the reply carries the status code and the user record.
        return HttpManager.getInstance().requestPassport().loginSync("cloud_global_android", "imei-1", "US", email,
                MD5Utils.md5(password), RegisterModel.class);
    }

    private static String code(String to) {
        // Returns the code record Standin kept for the address the app asked to send to; its code
        // field is what a user would type.
        return (String) Standin.store.find("code", "to", to).get("code");
    }

    private void expectToast(int res) {
        String want = app.getString(res);
        Start.waitFor(() -> want.equals(Start.toast()));
        // The assert after the wait reports the toast actually shown when the wait ran out.
        assertEquals(want, Start.toast());
    }

    @Test
    public void mineShowsTheAccountAndLogoutReturnsToTheLoginScreen() {
        IndexActivity index = open(IndexActivity.class);
        index.findViewById(R.id.mine_tab_ll).performClick();
        // The never-true condition makes this a pause for the Mine tab to load; its result is
        // ignored.
        Start.waitFor(() -> false);
        assertTrue(Start.texts(index.findViewById(R.id.user_email_tv)).contains("ann@example.com"));
        // Starts made while the home screen set up are dropped, so startedWithin sees only the
        // logout's start.
        shadowOf(app).clearNextStartedActivities();

        index.findViewById(R.id.user_logout_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The latest dialog must be the logout confirmation, recognised by its confirm_esc text.
        assertTrue(Start.texts(confirm.getWindow().getDecorView()).contains(app.getString(R.string.confirm_esc)));
        confirm.findViewById(R.id.positive_button).performClick();

        assertEquals(LoginActivity.class.getName(), startedWithin());
        assertFalse(UserPreferences.getInstance(app).isUserLogin());
    }

    @Test
    public void aNewNameIsCheckedThenComesBackOnTheNextLogin() {
        UserChangeUserNameActivity screen = open(UserChangeUserNameActivity.class);
        EditText name = screen.findViewById(R.id.user_change_user_name_edt);
        // With spaces around it, the current name still counts as unchanged and gets the same-name
        // toast.
        name.setText(" Ann ");
        screen.findViewById(R.id.user_change_user_name_btn).performClick();
        expectToast(R.string.nickname_toast_same);

        name.setText("Bea");
        screen.findViewById(R.id.user_change_user_name_btn).performClick();
        expectToast(R.string.nickname_toast_update_success);
        assertEquals("Bea", UserPreferences.getInstance(app).getUserName());
        // The server's login reply carries the new name, so the change reached the account record
        // and not only the local preferences.
        assertEquals("Bea", login("ann@example.com", "abcd1234").getBody().getName());
    }

    @Test
    public void aNameTypedOrPastedPastItsLimitStaysAtTheLimit() {
        UserChangeUserNameActivity screen = open(UserChangeUserNameActivity.class);
        EditText name = screen.findViewById(R.id.user_change_user_name_edt);
        // AnnabelWinters is 14 characters, the limit this test relies on.
        name.setText("AnnabelWinters");
        name.setSelection(14);
        name.getText().insert(14, "x"); // a 15th character, typed at the end
        assertEquals("AnnabelWinters", name.getText().toString());
        assertEquals(14, name.getSelectionStart());

        name.setText("AnnabelWinter");
        name.setSelection(13);
        name.getText().insert(13, "sxy"); // three characters pasted onto 13
        // Of the three pasted characters only the first fits, since 13 plus 1 makes 14, so sxy
        // becomes s.
        assertEquals("AnnabelWinters", name.getText().toString());
    }

    @Test
    public void privacyOpensTheTermsAndLeadsToRemovingTheAccount() {
        UserPrivacyActivity privacy = open(UserPrivacyActivity.class);
        privacy.findViewById(R.id.user_menu_privacy_rl).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The terms open in WebViewActivity, with the terms page passed as the url extra.
        assertEquals("https://privacy.vendor.example/terms_en", terms.getStringExtra("url"));

        privacy.findViewById(R.id.user_logout_btn).performClick();
        assertEquals(UserRemoveAccountActivity.class.getName(), started());
        open(UserRemoveAccountActivity.class).findViewById(R.id.next_setp_btn).performClick();
        assertEquals(UserRemoveAccountTwoActivity.class.getName(), started());
    }

    @Test
    public void removingTheAccountNeedsItsCodeAndLeadsToTheLoginScreen() throws InterruptedException {
        UserRemoveAccountTwoActivity screen = open(UserRemoveAccountTwoActivity.class);
        EditText account = screen.findViewById(R.id.forget_password_account_edt);
        // An address other than the signed-in one is refused with the not_login_no1 toast.
        account.setText("bea@example.com");
        screen.findViewById(R.id.get_code_btn).performClick();
        expectToast(R.string.user_remove_account_not_login_no1);

        account.setText("ann@example.com");
        Thread.sleep(900); // the button takes one click per 800 ms of real time
        screen.findViewById(R.id.get_code_btn).performClick();
        expectToast(R.string.toast_code_send);
        ((EditText) screen.findViewById(R.id.forget_password_code_edt)).setText(code("ann@example.com"));
        screen.findViewById(R.id.remove_account_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        assertEquals(LoginActivity.class.getName(), startedWithin());
        // Logging in with the old credentials now fails as an invalid user or password, so the
        // account is gone on the server.
        assertEquals(MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD, login("ann@example.com", "abcd1234").getCode());
    }

    @Test
    public void feedbackNeedsATextAndReachesTheServer() {
        UserFeedbackActivity screen = open(UserFeedbackActivity.class);
        screen.findViewById(R.id.commit_btn).performClick();
        expectToast(R.string.commit_empty);

        ((EditText) screen.findViewById(R.id.user_feedback_edt)).setText("The list is slow");
        ((EditText) screen.findViewById(R.id.user_feedback_phone_edt)).setText("ann@example.com");
        screen.findViewById(R.id.commit_btn).performClick();
        expectToast(R.string.commit_success);
        Map<String, Object> sent = Standin.store.find("feedback", "content", "The list is slow");
        // The text typed into the phone field is sent as the email field, and the OS is reported
        // as Android.
        assertEquals("ann@example.com", sent.get("email"));
        assertEquals("Android", sent.get("os"));
    }

    @Test
    public void threeTapsOnTheIconUploadTheLogs() throws Exception {
        File logs = new File(CZURConstants.MIRROR_PATH, "log");
        logs.mkdirs();
        Files.write(new File(logs, "app.log").toPath(), "started".getBytes(StandardCharsets.UTF_8));
        AboutActivity about = open(AboutActivity.class);
        for (int i = 0; i < 3; i++) {
            about.findViewById(R.id.czur_icon).performClick();
        }
        // The upload key is the storage host, /log/, the user id and log, followed by whatever the
        // app appends, so only the prefix is matched.
        String prefix = "changer-resource.oss-us-west-1.aliyuncs.com/log/" + UserPreferences.getInstance(app).getUserId() + "log";
        assertTrue(Start.waitFor(() -> Standin.files.keySet().stream().anyMatch(k -> k.startsWith(prefix))));
        byte[] zip = Standin.files.entrySet().stream().filter(e -> e.getKey().startsWith(prefix)).findFirst().get().getValue();
        // ISO-8859-1 maps each byte to one character, so the first two bytes compare as the
        // letters PK that open a ZIP archive.
        assertTrue(new String(zip, StandardCharsets.ISO_8859_1).startsWith("PK"));
        assertTrue(Start.waitFor(() -> "上传日志文件成功:)".equals(Start.toast())));
    }

    @Test
    public void aboutHoldsTheUpdateWhileADownloadRuns() {
        AboutActivity about = open(AboutActivity.class);
        // With the flag false, About acts as if a download were running.
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsAPPUpdateOK(false);
        about.findViewById(R.id.user_about_rl).performClick();
        expectToast(R.string.no_wifi_download);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsAPPUpdateOK(true);
    }

    @Test
    public void aNewPasswordIsCheckedThenTheNextLoginTakesIt() {
        UserChangePasswordActivity password = open(UserChangePasswordActivity.class);
        EditText oldPassword = password.findViewById(R.id.user_old_password_edt);
        oldPassword.setText("abcd1234");
        EditText newPassword = password.findViewById(R.id.user_first_password_edt);
        newPassword.setText("abcdefgh");
        password.findViewById(R.id.user_change_password_btn).performClick();
        // A new password of eight letters is refused with toast_pwd_length.
        expectToast(R.string.toast_pwd_length);
        newPassword.setText("abcd1234");
        password.findViewById(R.id.user_change_password_btn).performClick();
        // Reusing the current password as the new one is refused.
        expectToast(R.string.toast_input_new_pwd);

        oldPassword.setText("abcd9999");
        newPassword.setText("efgh5678");
        password.findViewById(R.id.user_change_password_btn).performClick();
        expectToast(R.string.toast_old_pwe_fail);

        oldPassword.setText("abcd1234");
        password.findViewById(R.id.user_change_password_btn).performClick();
        expectToast(R.string.toast_update_pwd_success);
        // The next logins show the server changed the password: the new one works and the old one
        // is rejected.
        assertEquals(MiaoHttpManager.STATUS_SUCCESS, login("ann@example.com", "efgh5678").getCode());
        assertEquals(MiaoHttpManager.STATUS_INVALID_USER_OR_PASSWORD, login("ann@example.com", "abcd1234").getCode());
    }

    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() {
        UserBindEmailActivity email = open(UserBindEmailActivity.class);
        EditText address = email.findViewById(R.id.user_bind_email_edt);
        address.setText("ann@example.com");
        ((EditText) email.findViewById(R.id.user_bind_email_code_edt)).setText("123456");
        email.findViewById(R.id.user_bind_email_btn).performClick();
        // The address already bound is refused even with a code entered.
        expectToast(R.string.mail_toast_put_new_mail);

        address.setText("ann@mail.example");
        email.findViewById(R.id.user_bind_email_send_code_tv).performClick();
        expectToast(R.string.toast_code_send);
        ((EditText) email.findViewById(R.id.user_bind_email_code_edt)).setText(code("ann@mail.example"));
        email.findViewById(R.id.user_bind_email_btn).performClick();
        expectToast(R.string.user_mail_bind_success);
        assertEquals("ann@mail.example", UserPreferences.getInstance(app).getUserEmail());
        // Logging in with the new address and the old password succeeds, so the server account's
        // email changed too.
        assertEquals(MiaoHttpManager.STATUS_SUCCESS, login("ann@mail.example", "abcd1234").getCode());
    }

    @Test
    public void aWrongEmailCodeIsToldAndCleared() {
        UserBindEmailActivity email = open(UserBindEmailActivity.class);
        ((EditText) email.findViewById(R.id.user_bind_email_edt)).setText("ann@mail.example");
        EditText code = email.findViewById(R.id.user_bind_email_code_edt);
        code.setText("000000");
        email.findViewById(R.id.user_bind_email_btn).performClick();
        // A code Standin never issued gets the generic request-failed toast.
        expectToast(R.string.request_failed_alert);
        // The code field is emptied for another try, and the stored email stays the old one.
        assertEquals("", code.getText().toString());
        assertEquals("ann@example.com", UserPreferences.getInstance(app).getUserEmail());
    }
}
