/*
 * Shows the user's remaining handwriting count, fetched from the server, and lets the user redeem
 * a code to add more. onCreate builds the views, wires listeners and calls loadCount. Typing in
 * the code field enables the confirm button. Confirming calls submitCode, whose result is shown
 * through a delayed helper; on success that helper posts HANDWRITING_COUNT_ADD, which this
 * activity receives in onEvent and answers with a fresh loadCount. Keyboard height changes swap
 * the screen between two layouts through KeyboardLayoutRunnable. The EventBus registration and the
 * keyboard listener are both released in onDestroy.
 */
package com.meldenix.global.cloud.ui.books;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.c;
import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.l;
import com.blankj.utilcode.util.o;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.config.ApiConfig;
import com.meldenix.global.cloud.event.EventMessage;
import com.meldenix.global.cloud.event.EventType;
import com.meldenix.global.cloud.prefs.SessionManager;
import com.meldenix.global.cloud.util.KeyboardHeightHelper;
import com.meldenix.global.cloud.model.HandwritingCountModel;
import com.meldenix.global.cloud.network.ApiClient;
import com.meldenix.global.cloud.network.core.HttpClientHolder;
import com.meldenix.global.cloud.network.core.MiaoHttpEntity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.ProgressButton;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandwritingCountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Supplies the user id for both requests and caches the last known count for offline display.
     */
    private SessionManager userInfo;
    private ApiClient networkManager;
    private com.badoo.mobile.util.a_2 uiHandler;

    private ImageView unusedIcon;
    private RelativeLayout countCircleLayout;

    private ImageView hideKeyboardBackButton;
    private RelativeLayout showKeyboardTopBar;
    private ImageView showKeyboardBackButton;
    private TextView showKeyboardTitle;
    private RelativeLayout hideKeyboardTopBar;
    private TextView hideKeyboardTitle;

    private LinearLayout keyboardLayout;
    private NoHintEditText codeEdit;
    private ProgressButton confirmButton;
    private TextView addButton;
    private TextView countText;

    /**
     * Written on the UI thread by submitCode and read by the background threads in
     * showErrorDelayed and showSuccessDelayed to work out how long to wait.
     */
    private long requestStartTime;
    /**
     * Mirrors whether the code field holds any text; the text watcher sets it and
     * updateConfirmButton reads it.
     */
    private boolean hasInput = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.blue_29b0d7);
        c.a(this, false);
        setContentView(R.layout.activity_get_handwriting_count);
        // initViews must run first because bindListeners and loadCount use the views,
        // networkManager and userInfo assigned there.
        initViews();
        bindListeners();
        loadCount();
    }

    private void initViews() {
        // Registering here lets onEvent receive count events, including the one this activity
        // posts itself after a successful redemption.
        EventBus.getDefault().register(this);
        uiHandler = new com.badoo.mobile.util.a_2();
        networkManager = ApiClient.getInstance();
        userInfo = SessionManager.getInstance(this);

        unusedIcon = findViewById(R.id.handwriting_unused_icon);
        countCircleLayout = findViewById(R.id.handwriting_count_circle_rl);

        hideKeyboardBackButton = findViewById(R.id.hide_keyboard_handwriting_back_btn);
        showKeyboardTopBar = findViewById(R.id.show_keyboard_handwriting_top_bar);
        showKeyboardBackButton = findViewById(R.id.show_keyboard_handwriting_back_btn);
        showKeyboardTitle = findViewById(R.id.show_keyboard_handwriting_title);
        hideKeyboardTopBar = findViewById(R.id.hide_keyboard_handwriting_top_bar);
        hideKeyboardTitle = findViewById(R.id.hide_keyboard_handwriting_title);

        keyboardLayout = findViewById(R.id.handwriting_keyboard_ll);
        codeEdit = findViewById(R.id.handwriting_code_edt);
        confirmButton = findViewById(R.id.handwriting_confirm_btn);
        addButton = findViewById(R.id.handwriting_add_btn);
        countText = findViewById(R.id.handwriting_count_tv);

        showKeyboardTitle.setText(R.string.handwriting);
        hideKeyboardTitle.setText(R.string.handwriting);
    }

    private void bindListeners() {
        showKeyboardBackButton.setOnClickListener(this);
        hideKeyboardBackButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // The button starts inactive because the code field starts empty; updateConfirmButton
        // enables it once text is typed.
        confirmButton.setSelected(false);
        confirmButton.setClickable(false);
        codeEdit.addTextChangedListener(textWatcher);

        setupKeyboardListener();
    }

    private void setupKeyboardListener() {
        KeyboardHeightHelper.addListener(this, new KeyboardHeightHelper.KeyboardHeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // The keyboard counts as shown once it covers at least a quarter of the screen
                boolean isShowKeyboard = height >= l.b() / 4;
                // For example, if l.b() gives 2000 and the height is 800, then 800 >= 500 counts
                // as shown and remainHeight is 1200; a height of 300 falls below 500 and takes the
                // hidden branch.
                if (isShowKeyboard) {
                    int remainHeight = l.b() - height;
                    i.b("remainHeight///" + remainHeight);
                    i.b("show height///" + height);
                    // View.GONE hides the count area while the keyboard is up, and the heights are
                    // passed along for the margin calculation in KeyboardLayoutRunnable.
                    uiHandler.a(new KeyboardLayoutRunnable(View.GONE, height, remainHeight));
                } else {
                    i.b("hide Height///" + height);
                    uiHandler.a(new KeyboardLayoutRunnable(View.VISIBLE, 0, 0));
                }
            }
        });
    }

    /**
     * Requests the count for the current user. onStart shows the progress dialog, and every other
     * callback hides it.
     */
    private void loadCount() {
        networkManager.getHttpClient().getHandwritingCount(userInfo.getUserId(), HandwritingCountModel.class, new HttpClientHolder.DataCallback<HandwritingCountModel>() {
            @Override
            public void onNoNetwork() {
                hideProgressDialog();
                // With no network, this falls back to the count that onSuccess last cached in
                // userInfo.
                countText.setText(userInfo.getOcrNum());
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(MiaoHttpEntity<HandwritingCountModel> entity) {
                hideProgressDialog();
                i.b(new Gson().toJson(entity));
                countText.setText(entity.getBody().getOcrNum());
                // Caching the fresh value lets the offline branch show it later.
                userInfo.setOcrNum(entity.getBody().getOcrNum());
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                hideProgressDialog();
                i.c(new Gson().toJson(entity));
                // Only code 1001 gets its own message; any other failure code shows the generic
                // request-failed alert.
                if (entity.getCode() == 1001) {
                    showMessage(R.string.toast_internal_error);
                } else {
                    showMessage(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                hideProgressDialog();
                showMessage(R.string.request_failed_alert);
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loadCount can touch the views. A
     * reduce or an add event both trigger a full reload rather than an in-place change to the
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getType()) {
            case HANDWRITING_COUNT_REDUCE:
            case HANDWRITING_COUNT_ADD:
                loadCount();
                break;
            default:
                break;
        }
    }

    /**
     * The start time is recorded before the request so the delayed helpers can measure elapsed
     * time. Every outcome goes through showSuccessDelayed or showErrorDelayed, and each of these
     * stops the button's loading state.
     */
    private void submitCode() {
        requestStartTime = System.currentTimeMillis();
        h.a(this);
        networkManager.getHttpClient().redeemHandwritingCode(userInfo.getUserId(), codeEdit.getText().toString(), HandwritingCountModel.class, new HttpClientHolder.RequestCallback<HandwritingCountModel>() {
            @Override
            public void onStart() {
                confirmButton.startLoadingAfterDelay(HandwritingCountActivity.this);
            }

            @Override
            public void onSuccess(MiaoHttpEntity<HandwritingCountModel> entity) {
                applyConfig(HandwritingCountActivity.this, ApiConfig.getInstance());
                showSuccessDelayed();
            }

            @Override
            public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                // Codes 1070, 1057, 1053 and 1001 each map to the message resource named for that
                // case; any other code shows the generic alert.
                if (entity.getCode() == 1070) {
                    showErrorDelayed(R.string.handwriting_error_three_times);
                } else if (entity.getCode() == 1001) {
                    showErrorDelayed(R.string.toast_internal_error);
                } else if (entity.getCode() == 1057) {
                    showErrorDelayed(R.string.handwriting_code_has_been_used);
                } else if (entity.getCode() == 1053) {
                    showErrorDelayed(R.string.invalid_handwriting_code);
                } else {
                    showErrorDelayed(R.string.request_failed_alert);
                }
            }

            @Override
            public void onError(Exception e) {
                showErrorDelayed(R.string.request_failed_alert);
            }
        });
    }

    /**
     * Sleeps on a new thread so the UI thread is not blocked, then switches to the UI thread to
     * show the message and stop the button progress. If the request took 300 ms, the sleep is 700
     * ms; if it took 1500 ms, the sleep is 1 ms. Math.max keeps the sleep at 1 or more, because
     * the clock is read twice and the second reading can pass 1000 ms, and Thread.sleep throws on
     * a negative value.
     */
    private void showErrorDelayed(final int resId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keep the loading state visible for at least one second after the request started
                    long sleepTime;
                    if ((System.currentTimeMillis() - requestStartTime) < 1000) {
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    } else sleepTime = 1;
                    i.b("failed sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(resId);
                            confirmButton.hideProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uses the same timing as showErrorDelayed. Posting HANDWRITING_COUNT_ADD on the UI thread
     * loops back into onEvent, which reloads the count shown on this screen.
     */
    private void showSuccessDelayed() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keep the loading state visible for at least one second after the request started
                    long sleepTime;
                    if ((System.currentTimeMillis() - requestStartTime) < 1000) {
                        sleepTime = Math.max(1, 1000 - (System.currentTimeMillis() - requestStartTime));
                    } else sleepTime = 1;
                    i.b("success sleep time: " + sleepTime);
                    Thread.sleep(sleepTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventMessage(EventType.HANDWRITING_COUNT_ADD));
                            confirmButton.hideProgress();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // The two back buttons, one in each top bar, share the same action. The add button passes
        // HandwritingGuideActivity to a_2.a, and the confirm button submits the entered code.
        switch (v.getId()) {
            case R.id.show_keyboard_handwriting_back_btn:
            case R.id.hide_keyboard_handwriting_back_btn:
                com.blankj.utilcode.util.a_2.a(this);
                break;
            case R.id.handwriting_add_btn:
                com.blankj.utilcode.util.a_2.a(HandwritingGuideActivity.class);
                break;
            case R.id.handwriting_confirm_btn:
                submitCode();
                break;
            default:
                break;
        }
    }

    /**
     * onTextChanged and afterTextChanged both set hasInput, but only afterTextChanged refreshes
     * the button, so the button updates once per edit after the text has settled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.length() > 0)
                hasInput = true;
            else
                hasInput = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0)
                hasInput = true;
            else
                hasInput = false;
            updateConfirmButton();
        }
    };

    /**
     * Selected state and clickability are toggled together, so the button's look always matches
     * whether a tap does anything.
     */
    private void updateConfirmButton() {
        if (hasInput) {
            confirmButton.setSelected(true);
            confirmButton.setClickable(true);
        } else {
            confirmButton.setSelected(false);
            confirmButton.setClickable(false);
        }

    }

    /**
     * Carries one layout state: View.GONE with the keyboard height and remainHeight when the
     * keyboard is shown, or View.VISIBLE with zeros when it is hidden.
     */
    private class KeyboardLayoutRunnable implements Runnable {

        private int visibility;
        private int keyboardHeight;
        private int remainHeight;

        public KeyboardLayoutRunnable(int visibility, int keyboardHeight, int remainHeight) {
            this.visibility = visibility;
            this.keyboardHeight = keyboardHeight;
            this.remainHeight = remainHeight;
        }

        @Override
        public void run() {
            // The count circle, the icon and the hide-keyboard top bar all take the same
            // visibility; showKeyboardTopBar is not changed here.
            countCircleLayout.setVisibility(visibility);
            unusedIcon.setVisibility(visibility);

            hideKeyboardTopBar.setVisibility(visibility);

            // For the shown-keyboard layout the bottom margin is remainHeight / 2 - o.a(218) / 2.
            // For example, with remainHeight 1200 and o.a(218) giving 600, the margin is 600 - 300
            // = 300.
            if (visibility == View.GONE) {
                setStatusBarColor(R.color.gary_f9);
                c.a(HandwritingCountActivity.this, true);
                i.b(keyboardHeight, remainHeight / 2, o.a(138) / 2);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
                params.setMargins(0, 0, 0, remainHeight / 2 - o.a(218) / 2);
                keyboardLayout.setLayoutParams(params);
            } else {
                // Restores the blue status bar from onCreate and a fixed bottom margin of o.a(38).
                setStatusBarColor(R.color.blue_29b0d7);
                c.a(HandwritingCountActivity.this, false);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) keyboardLayout.getLayoutParams();
                params.setMargins(0, 0, 0, o.a(38));
                keyboardLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard listener and the EventBus subscription are both released here; the
        // isRegistered check makes unregister run only for a registered subscriber.
        KeyboardHeightHelper.removeListener(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
