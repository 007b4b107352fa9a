/*
 * Runs a two-step screen. The get-code button sends a code to the typed mobile number or e-mail,
 * and the next-step button asks the passport server to confirm that contact for the third-party
 * platform. The reply to confirm picks the path: success opens the register screen, two not-bound
 * codes call bind with the same account and code, and any other code shows a message. bind saves
 * the returned user and all third-party fields to UserPreferences, announces the login on EventBus
 * and restarts the app at IndexActivity.
 */
package com.meldenix.cloud.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.LoginEvent;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.util.EtUtils;
import com.meldenix.cloud.util.validator.StringUtilsKt;
import com.meldenix.cloud.util.validator.Validator;

import org.greenrobot.eventbus.EventBus;

/**
 * A third-party sign-in whose account is not active yet: the user proves a mobile number or e-mail
 * with a code. A contact that has an account without this platform is bound to it and signed in;
 * a new contact goes on to ThirdPartyRegisterActivity to set a password.
 */
public class ThirdPartyBindActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A fixed app key that both confirm and bind send to the passport server.
     */
    private static final String APP_KEY = "cloud_global_android";

    private NoHintEditText accountEdt;
    private NoHintEditText codeEdt;
    private ProgressButton nextStepBtn;
    private UserPreferences userPreferences;

    /**
     * Third-party session data taken from the starting intent; bind writes these values into
     * UserPreferences once the bind succeeds.
     */
    private String thirdPartyToken;
    private String thirdPartyOpenId;
    private String thirdPartyPlatName;
    private String thirdPartyRefreshToken;
    private String platName;
    /**
     * The account id from the starting intent, which bind sends together with the confirmed
     * contact and code.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_third_party);
        // The preferences supply the channel and IMEI for every passport call, and they receive
        // the user after a bind.
        userPreferences = UserPreferences.getInstance(this);
        // Each extra is null if the caller did not set it, and nothing here checks them before
        // use.
        thirdPartyToken = getIntent().getStringExtra("thirdPartyToken");
        thirdPartyOpenId = getIntent().getStringExtra("thirdPartyOpenId");
        thirdPartyPlatName = getIntent().getStringExtra("thirdPartyPlatName");
        thirdPartyRefreshToken = getIntent().getStringExtra("thirdPartyRefreshToken");
        platName = getIntent().getStringExtra("platName");
        userId = getIntent().getStringExtra("userId");
        accountEdt = findViewById(R.id.bind_third_party_account_edt);
        codeEdt = findViewById(R.id.bind_third_party_code_edt);
        TextView getCodeBtn = findViewById(R.id.get_code_btn);
        nextStepBtn = findViewById(R.id.next_step_btn);
        getCodeBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons run the same account checks first, so no code is sent for an empty or
        // malformed account.
        String account = accountEdt.getText().toString();
        if (Validator.isEmpty(account)) {
            showMessage(R.string.account_empty);
            return;
        }
        // The mobile format is tested first, and an account that matches neither the mobile
        // pattern nor the e-mail check is rejected.
        boolean isMobile = RegexUtils.isMobileExact(account);
        if (!isMobile && !StringUtilsKt.isValidEmail(account)) {
            showMessage(R.string.toast_format_wrong);
            return;
        }
        // After validation, the clicked view decides the action; any other view does nothing.
        if (v.getId() == R.id.get_code_btn) {
            sendCode(account, isMobile);
        } else if (v.getId() == R.id.next_step_btn) {
            String code = codeEdt.getText().toString();
            // An empty code stops the next step before any request is made.
            if (Validator.isEmpty(code)) {
                showMessage(R.string.toast_code_error);
                return;
            }
            confirm(account, code, isMobile);
        }
    }

    private void sendCode(String account, boolean isMobile) {
        // No progress dialog is shown here; each result only displays a message.
        MiaoHttpManager.Callback<String> callback = new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                showMessage(R.string.toast_code_send);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                showMessage(R.string.toast_internal_error);
            }

            @Override
            public void onError(Exception e) {
                showMessage(R.string.toast_internal_error);
            }
        };
        if (isMobile) {
            // The reply is parsed as a String, and this screen uses only whether it succeeded or
            // failed.
            HttpManager.getInstance().requestPassport().mobileCode(account, String.class, callback);
        } else {
            // The device locale, mapped by EtUtils.getLocale, is sent with the mail request.
            String locale = getResources().getConfiguration().locale.toString();
            HttpManager.getInstance().requestPassport().mailCode(account, EtUtils.getLocale(locale), String.class, callback);
        }
    }

    private void confirm(final String account, final String code, boolean isMobile) {
        MiaoHttpManager.Callback<String> callback = new MiaoHttpManager.Callback<String>() {
            @Override
            public void onStart() {
                // The dialog is shown from onStart, and every outcome below hides it.
                showProgressDialog();
            }

            @Override
            public void onResponse(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                Intent intent = new Intent(ThirdPartyBindActivity.this, ThirdPartyRegisterActivity.class);
                // This copies every extra of this screen, so the third-party token, open id,
                // platform names and user id reach the register screen along with the account and
                // code.
                intent.putExtras(getIntent());
                intent.putExtra("account", account);
                intent.putExtra("code", code);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onFailure(MiaoHttpEntity<String> entity) {
                hideProgressDialog();
                switch (entity.getCode()) {
                    case MiaoHttpManager.STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_MOBILE:
                    case MiaoHttpManager.STATUS_HAS_NOT_BINDED_THIRD_PARTY_BY_EMAIL:
                        // These two codes lead straight to bind with the same account and code;
                        // every other code ends here with a message.
                        bind(account, code);
                        break;
                    case MiaoHttpManager.STATUS_HAS_BINDED_THIRD_PARTY_BY_MOBILE:
                    case MiaoHttpManager.STATUS_HAS_BINDED_THIRD_PARTY_BY_EMAIL:
                        showMessage(R.string.toast_third_party_bound);
                        break;
                    case MiaoHttpManager.STATUS_INVALID_CODE:
                        showMessage(R.string.toast_code_error);
                        break;
                    default:
                        showMessage(R.string.toast_internal_error);
                        break;
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.toast_internal_error);
            }
        };
        if (isMobile) {
            HttpManager.getInstance().requestPassport().confirmThirdPartyByMobile(userPreferences.getChannel(),
                    userPreferences.getIMEI(), APP_KEY, account, thirdPartyPlatName, code, String.class, callback);
        } else {
            HttpManager.getInstance().requestPassport().confirmThirdPartyByEmail(userPreferences.getChannel(),
                    userPreferences.getIMEI(), APP_KEY, account, thirdPartyPlatName, code, String.class, callback);
        }
    }

    private void bind(String account, String code) {
        // Uses the userId from the intent with the confirmed contact and code; passing
        // RegisterModel.class makes the reply parse into the user that is stored.
        HttpManager.getInstance().requestPassport().thirdPartyBind(userPreferences.getChannel(),
                userPreferences.getIMEI(), APP_KEY, userId, account, code, RegisterModel.class,
                new MiaoHttpManager.Callback<RegisterModel>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<RegisterModel> entity) {
                        hideProgressDialog();
                        // The preferences are written before the event is posted and before the
                        // new screen starts, so anything reacting to THIRD_PARTY_LOGIN_IN reads
                        // the signed-in state.
                        userPreferences.setUser(entity.getBody());
                        userPreferences.setIsThirdParty(true);
                        userPreferences.setThirdPartyOpenid(thirdPartyOpenId);
                        userPreferences.setThirdPartyToken(thirdPartyToken);
                        userPreferences.setThirdPartyPlatName(thirdPartyPlatName);
                        userPreferences.setServicePlatName(platName);
                        userPreferences.setThirdPartyRefreshToken(thirdPartyRefreshToken);
                        // The country code is saved separately, taken from the returned user.
                        userPreferences.setCountryCode(entity.getBody().getCountryCode());
                        userPreferences.setIsUserLogin(true);
                        EventBus.getDefault().post(new LoginEvent(EventType.THIRD_PARTY_LOGIN_IN));
                        Intent intent = new Intent(ThirdPartyBindActivity.this, IndexActivity.class);
                        intent.putExtra("needSync", true);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // pressing Back on the home screen cannot return to the sign-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityUtils.startActivity(intent);
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<RegisterModel> entity) {
                        hideProgressDialog();
                        // Only the invalid-code status gets its own message; any other failure
                        // shows the generic error.
                        showMessage(entity.getCode() == MiaoHttpManager.STATUS_INVALID_CODE
                                ? R.string.toast_code_error : R.string.toast_internal_error);
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        showMessage(R.string.toast_internal_error);
                    }
                });
    }
}
