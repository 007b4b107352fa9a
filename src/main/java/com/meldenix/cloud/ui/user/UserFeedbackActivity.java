/*
 * Shows a screen where the user types a question or a piece of advice, plus optional contact text,
 * and posts it as a form to a remote feedback endpoint. Intent extras set the heading, the hint,
 * which help lines are shown and the product label that is sent. A commit tap goes through
 * onClick, which requires non-empty text, and then through feedback, which checks the network and
 * emoji, disables the button and enqueues an OkHttp POST. The callbacks re-enable the button on
 * the UI thread, and the screen finishes after a successful response. When the flag extra is set,
 * the screen also listens on EventBus for device mode changes and shows a PC-mode popup; onDestroy
 * unregisters it and cancels that popup.
 */
package com.meldenix.cloud.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.AuraMatePCPopup;
import com.meldenix.cloud.ui.starry.utils.Tools;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户反馈页面
 */

public class UserFeedbackActivity extends BaseActivity implements View.OnClickListener {

    private HttpManager httpManager;
    private EditText userFeedbackEdt;
    private EditText userFeedbackPhoneEdt;
    private TextView commitBtn;
    private ImageView userBackBtn;
    private TextView userTitle;
    private TextView feedbackTv1;
    private TextView feedbackTv2;
    private TextView feedbackTv3;
    /**
     * Selects the productName label in chooseFunction: 0 to 6 map to string resources and any
     * other value sends "Vendor"; a missing extra gives 0.
     */
    private int type;
    /**
     * True picks the question title, hint, help lines and form type "4"; false picks the advice
     * variants and type "1".
     */
    private boolean isQuestion;
    private boolean isFromAuraMate;
    /**
     * Sent as the "sn" form field, or as an empty string when Validator reports it empty, which
     * includes a missing extra.
     */
    private String sn;
    /**
     * Set once the popup is shown, so repeated USB-PC events don't show it again; the popup's
     * cancel listener clears it.
     */
    protected boolean hasShowPcPopup;
    /**
     * Created lazily on the first USB-PC event and then reused for every later one.
     */
    private AuraMatePCPopup pcPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_feedback);
        // Must follow setContentView so findViewById finds the views, and must precede
        // registerEvent, which attaches listeners to those views.
        initComponent();
        registerEvent();
    }


    private void initComponent() {
        isFromAuraMate = getIntent().getBooleanExtra("isFromAuraMate", false);
        type = getIntent().getIntExtra("type", 0);
        isQuestion = getIntent().getBooleanExtra("isQuestion", false);
        sn = getIntent().getStringExtra("sn");

        httpManager = HttpManager.getInstance();

        feedbackTv1 = findViewById(R.id.feedback_tv1);
        feedbackTv2 = findViewById(R.id.feedback_tv2);
        feedbackTv3 = findViewById(R.id.feedback_tv3);

        commitBtn = findViewById(R.id.commit_btn);
        userFeedbackEdt = findViewById(R.id.user_feedback_edt);
        userFeedbackPhoneEdt = findViewById(R.id.user_feedback_phone_edt);
        userBackBtn = findViewById(R.id.user_back_btn);
        userTitle = findViewById(R.id.user_title);
        userTitle.setText(isQuestion ? R.string.question : R.string.advice);

        if (isQuestion) {
            userFeedbackEdt.setHint(R.string.input_feedback);
            String cyber = getString(R.string.feedback_text_3);
            String text = String.format(getString(R.string.feedback_text_2), cyber);
            SpannableString spannableString = new SpannableString(text);
            // The colour covers only the last cyber.length() characters, so it relies on the
            // formatted text ending with the inserted string: for a 20-character result and a
            // 5-character insert, it spans indices 15 to 20.
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.blue_29b0d7)), text.length() - cyber.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String tel = getString(R.string.feedback_text_4);
            String text3 = String.format(getString(R.string.feedback_text_22), tel);
            SpannableString spannableString3 = new SpannableString(text3);
            spannableString3.setSpan(new ForegroundColorSpan(getColor(R.color.blue_29b0d7)), text3.length() - tel.length(), text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            feedbackTv2.setMovementMethod(LinkMovementMethod.getInstance());
            feedbackTv2.setText(spannableString);

            feedbackTv3.setMovementMethod(LinkMovementMethod.getInstance());
            feedbackTv3.setText(spannableString3);
            // A tap anywhere on the view opens the dialer with the number filled in; ACTION_DIAL
            // does not place the call itself.
            feedbackTv3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
            });

            // Configured and then hidden at once, so the dial listener only matters while the view
            // is visible.
            feedbackTv3.setVisibility(View.GONE);
        } else {
            userFeedbackEdt.setHint(R.string.input_feedback1);
            feedbackTv1.setVisibility(View.GONE);
            feedbackTv2.setVisibility(View.GONE);
            feedbackTv3.setVisibility(View.GONE);
        }

        if (isFromAuraMate) {
            // The isRegistered check matters because EventBus throws when the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        }
    }


    private void registerEvent() {
        commitBtn.setOnClickListener(this);
        userBackBtn.setOnClickListener(this);
    }


    /**
     * Preconditions are a live connection and no emoji in either field; if either fails, a toast
     * is shown and the button stays enabled.
     */
    private void feedback() {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.starry_network_error_msg);
            return;
        }

        if (Tools.containsEmoji(userFeedbackEdt.getText().toString()) || Tools.containsEmoji(userFeedbackPhoneEdt.getText().toString())) {
            ToastUtils.showLong(getString(R.string.starry_add_contact_judge));
            return;
        }
        // Disabled before the request so repeated taps don't send duplicates; both callbacks turn
        // it back on.
        Tools.setViewButtonEnable(commitBtn, false);

        OkHttpClient okHttpClient = new OkHttpClient();
        Boolean domestic = false;
        // Contact text is optional and becomes an empty string when empty.
        String email = Validator.isEmpty(userFeedbackPhoneEdt.getText().toString()) ? "" : userFeedbackPhoneEdt.getText().toString();
        String content = userFeedbackEdt.getText().toString();
        // For example, advice with type 2 sends type=1, domestic=0 and the feedback_function_et
        // label; domestic is always "0" because the local is false.
        RequestBody formBody = new FormBody.Builder().add("os", "Android").add("domestic", domestic ? "1" : "0").add("type", isQuestion ? "4" : "1").add("email", email).add("productName", chooseFunction()).add("sn", Validator.isEmpty(sn) ? "" : sn).add("content", content).build();
        Request request = new Request.Builder().post(formBody).url("https://feedback.example/scanner/v1/uploadFailureFiles.do").build();
        CZURLogUtilsKt.logI("UserFeedbackActivity.formBody=" + new Gson().toJson(formBody));

        // enqueue runs the callbacks on an OkHttp background thread, so every view change is
        // posted through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CZURLogUtilsKt.logE("UserFeedbackActivity.feedback.onFailure.e=" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.setViewButtonEnable(commitBtn, true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body to a string also closes it; the content itself is not used.
                response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tools.setViewButtonEnable(commitBtn, true);
                    }
                });
                // A non-2xx status only logs the code, so the screen stays open with the button
                // enabled again.
                if (!response.isSuccessful()) {
                    CZURLogUtilsKt.logE("UserFeedbackActivity.feedback.onResponse.code=" + response.code());
                    return;
                }
                // The screen finishes only on a 2xx response; a network failure just re-enables
                // the button.
                showMessage(R.string.commit_success);
                ActivityUtils.finishActivity(UserFeedbackActivity.this);
            }
        });


    }

    private String chooseFunction() {
        if (type == 0) {
            return getString(R.string.feedback_function_book);
        } else if (type == 1) {
            return getString(R.string.feedback_function_aura);
        } else if (type == 2) {
            return getString(R.string.feedback_function_et);
        } else if (type == 3) {
            return getString(R.string.feedback_function_ets);
        } else if (type == 4) {
            return getString(R.string.feedback_function_aura_mate);
        } else if (type == 5) {
            return getString(R.string.feedback_function_sitting);
        } else if (type == 6) {
            return getString(R.string.feedback_function_starry);
        } else {
            return "Vendor";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                // Only the main text is required; the commit_empty message is shown instead of
                // calling feedback when it is empty.
                if (Validator.isNotEmpty(userFeedbackEdt.getText().toString())) {
                    feedback();
                } else {
                    showMessage(R.string.commit_empty);
                }
                break;
            case R.id.user_back_btn:
                ActivityUtils.finishActivity(this);
                break;

        }
    }


    /**
     * Delivered on the main thread, so the popup can be shown directly; event types other than
     * MODE_CHANGE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ATCheckDeviceIsOnlineEvent event) {
        switch (event.getEventType()) {
            case MODE_CHANGE:
                showPCModeDialog(event);
                break;
        }
    }

    protected void showPCModeDialog(ATCheckDeviceIsOnlineEvent event) {
        // Any mode other than "USB-PC" cancels an existing popup, which runs its cancel listener
        // and clears the flag. With events USB-PC, USB-PC, then another mode, the first shows the
        // popup, the second is skipped by the flag and the third cancels it.
        if (!event.getStatusBean().getDevice_mode().equals("USB-PC")) {
            if (pcPopup != null) {
                pcPopup.cancel();
            }
            return;
        }
        if (hasShowPcPopup){
            return;
        }
        if (pcPopup == null) {
            pcPopup = new AuraMatePCPopup.Builder(this).create();
            pcPopup.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    hasShowPcPopup = false;
                }
            });
        }
        // Skips showing a dialog on an activity that is already closing, so the flag stays false
        // in that case.
        if (!isFinishing()) {
            pcPopup.show();
            hasShowPcPopup = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because registration only happened when the flag extra was set.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (pcPopup != null) {
            // Cancelled so the popup window does not outlive the activity.
            pcPopup.cancel();
        }
    }
}
