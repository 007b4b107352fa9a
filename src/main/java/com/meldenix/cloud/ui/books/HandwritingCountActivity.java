/*
 * Shows how many handwriting recognitions the user has left and lets them redeem a code for more.
 * On creation it fetches the count from the server and caches it in UserPreferences; with no
 * network it shows the cached value instead. Typing a code enables the confirm button, which sends
 * a recharge request and keeps the button in its loading state until about one second after the
 * request started. On success it posts a HandWritingCountEvent that this same activity receives,
 * which triggers a fresh count fetch. A soft-input listener swaps the top bar and decoration views
 * and moves the input block depending on whether the keyboard is showing.
 */
package com.meldenix.cloud.ui.books;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.HandWritingCountEvent;
import com.meldenix.cloud.model.HandwritingCountModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.ProgressButton;
import com.meldenix.cloud.util.FixKeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandwritingCountActivity extends BaseActivity implements View.OnClickListener {

    private UserPreferences userPreferences;

    private ImageView handwritingUnusedIcon;//Logo图标，在没键盘的时候显示
    private RelativeLayout handwritingCircleImgRl;//显示圆的View，在没键盘的时候显示

    private ImageView hideKeyboardHandwritingBackBtn;//后退按钮
    private RelativeLayout showKeyboardHandwritingTopBar;//顶部显示键盘时候的栏目
    private ImageView showKeyboardHandwritingBackBtn;//显示键盘时候后退
    private TextView showKeyboardHandwritingTitle;//显示键盘时候title
    private RelativeLayout hideKeyboardHandwritingTopBar;//顶部隐藏键盘时候的栏目
    private TextView hideKeyboardHandwritingTitle;//顶部隐藏键盘时候的title
    private LinearLayout handwritingKeyboardLl;//键盘输入栏目布局
    private NoHintEditText handwritingCodeEdt;//输入验证码
    private ProgressButton handwritingConfirmBtn;//下一步按钮
    private TextView handwritingAddBtn;//购买按钮
    private TextView handwritingCountTv;//手写还可以用次数

    /**
     * True exactly when the code field holds at least one character; the text watcher keeps it
     * current and checkNextStepButtonToClick reads it to enable or disable the confirm button.
     */
    private boolean canGetCount = false;//是否可以获取验证码（只要输入了就可以获取）

    /**
     * Set when a recharge request starts; failedDelay and successDelay measure elapsed time
     * against it to hold the loading state for about one second.
     */
    private long currentLoginTime;//记录充值请求开始时间

    private WeakHandler handler;
    private HttpManager httpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.blue_29b0d7);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_get_handwriting_count);
        // Order matters: initComponent finds the views that registerEvent attaches listeners to,
        // and the count fetch writes into handwritingCountTv, so both must run first.
        initComponent();
        registerEvent();
        getHandwritingCount();
    }

    private void initComponent() {
        // Paired with the guarded unregister in onDestroy, so this instance stops receiving events
        // once destroyed.
        EventBus.getDefault().register(this);

        handler = new WeakHandler();
        httpManager = HttpManager.getInstance();
        userPreferences = UserPreferences.getInstance(this);

        handwritingUnusedIcon = findViewById(R.id.handwriting_unused_icon);
        handwritingCircleImgRl = findViewById(R.id.handwriting_count_circle_rl);

        hideKeyboardHandwritingBackBtn = findViewById(R.id.hide_keyboard_handwriting_back_btn);
        showKeyboardHandwritingTopBar = findViewById(R.id.show_keyboard_handwriting_top_bar);
        showKeyboardHandwritingBackBtn = findViewById(R.id.show_keyboard_handwriting_back_btn);
        showKeyboardHandwritingTitle = findViewById(R.id.show_keyboard_handwriting_title);
        hideKeyboardHandwritingTopBar = findViewById(R.id.hide_keyboard_handwriting_top_bar);
        hideKeyboardHandwritingTitle = findViewById(R.id.hide_keyboard_handwriting_title);
        handwritingKeyboardLl = findViewById(R.id.handwriting_keyboard_ll);
        handwritingCodeEdt = findViewById(R.id.handwriting_code_edt);
        handwritingConfirmBtn = findViewById(R.id.handwriting_confirm_btn);
        handwritingAddBtn = findViewById(R.id.handwriting_add_btn);
        handwritingCountTv = findViewById(R.id.handwriting_count_tv);
        showKeyboardHandwritingTitle.setText(R.string.handwriting);
        hideKeyboardHandwritingTitle.setText(R.string.handwriting);
    }

    private void registerEvent() {
        showKeyboardHandwritingBackBtn.setOnClickListener(this);
        hideKeyboardHandwritingBackBtn.setOnClickListener(this);
        handwritingConfirmBtn.setOnClickListener(this);
        handwritingAddBtn.setOnClickListener(this);

        //默认按钮不能点击
        handwritingConfirmBtn.setSelected(false);
        handwritingConfirmBtn.setClickable(false);

        //编辑文本框监听
        handwritingCodeEdt.addTextChangedListener(textWatcher);

        setSoftInputVisibleListener();
    }

    private void setSoftInputVisibleListener() {
        FixKeyboardUtils.registerSoftInputChangedListener(this, new FixKeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A reported height under a quarter of the screen counts as the keyboard being
                // hidden. For example, on a 2000px screen the threshold is 500: a height of 300
                // hides the keyboard layout, while 800 shows it with remainHeight 1200.
                if (height < ScreenUtils.getScreenHeight() / 4) {
                    //说明此时键盘已经隐藏
                    handler.post(new KeyBoardActionRunnable(View.VISIBLE, 0, 0));
                } else {
                    //说明此时键盘已经显示
                    int remainHeight = ScreenUtils.getScreenHeight() - height;
                    handler.post(new KeyBoardActionRunnable(View.GONE, height, remainHeight));
                }
            }
        });
    }

    /**
     * Applies one keyboard state to the layout: visibility GONE means the keyboard is showing, so
     * the logo, circle and hide-keyboard top bar are removed; VISIBLE restores them.
     */
    private class KeyBoardActionRunnable implements Runnable {

        private int visibility;
        private int height;
        private int remainHeight;

        public KeyBoardActionRunnable(int visibility, int height, int remainHeight) {
            this.visibility = visibility;
            this.height = height;
            this.remainHeight = remainHeight;
        }

        @Override
        public void run() {
            handwritingCircleImgRl.setVisibility(visibility);
            handwritingUnusedIcon.setVisibility(visibility);
            hideKeyboardHandwritingTopBar.setVisibility(visibility);
            // Keyboard shown: the status bar switches to light grey with dark icons, and the input
            // block's bottom margin becomes half of remainHeight minus half of 218dp. For example,
            // with remainHeight 1200 at density 3 (218dp = 654px), the margin is 600 - 327 =
            // 273px.
            if (visibility == View.GONE) {
                setStatusBarColor(R.color.gary_f9);
                BarUtils.setStatusBarLightMode(HandwritingCountActivity.this, true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handwritingKeyboardLl.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, remainHeight / 2 - SizeUtils.dp2px(218) / 2);
                handwritingKeyboardLl.setLayoutParams(layoutParams);
            } else {
                setStatusBarColor(R.color.blue_29b0d7);
                BarUtils.setStatusBarLightMode(HandwritingCountActivity.this, false);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handwritingKeyboardLl.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(38));
                handwritingKeyboardLl.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Fetches the remaining count for the current user. A successful response updates both the
     * label and the cached preference, and the no-network path falls back to that cache. Failures
     * and errors only show a toast and leave the label as it was.
     */
    private void getHandwritingCount() {
        httpManager.request().getHandwritingCount(userPreferences.getUserId(),
                HandwritingCountModel.class,
                new MiaoHttpManager.CallbackNetwork<HandwritingCountModel>() {
                    @Override
                    public void onNoNetwork() {
                        hideProgressDialog();
                        handwritingCountTv.setText(userPreferences.getHandwritingCount());
                    }

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                        hideProgressDialog();
                        handwritingCountTv.setText(entity.getBody().getOcrNum());
                        userPreferences.setHandwritingCount(entity.getBody().getOcrNum());
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                        hideProgressDialog();
                        // Code 1001 gets the internal-error message; every other failure code gets
                        // the generic request-failed message.
                        if (entity.getCode() == 1001) {
                            showMessage(R.string.toast_internal_error);
                        } else {
                            showMessage(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        hideProgressDialog();
                        showMessage(R.string.request_failed_alert);
                    }
                });
    }

    /**
     * Both reduce and add events refetch the count from the server. successDelay posts an ADD
     * event itself, so a successful recharge comes back through here and refreshes the displayed
     * number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HandWritingCountEvent event) {
        switch (event.getEventType()) {
            case HANDWRITING_COUNT_REDUCE:
            case HANDWRITING_COUNT_ADD:
                getHandwritingCount();
                break;
            default:
                break;
        }
    }

    /**
     * Records the start time, hides the keyboard and sends the entered code. The button enters its
     * loading state in onStart, and each outcome goes through successDelay or failedDelay, which
     * stop that loading state.
     */
    private void handwritingRecharge() {
        currentLoginTime = System.currentTimeMillis();
        KeyboardUtils.hideSoftInput(this);
        httpManager.request().handwritingRecharge(userPreferences.getUserId(),
                handwritingCodeEdt.getText().toString(),
                HandwritingCountModel.class,
                new MiaoHttpManager.Callback<HandwritingCountModel>() {
                    @Override
                    public void onStart() {
                        handwritingConfirmBtn.startDelayLoading(HandwritingCountActivity.this);
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<HandwritingCountModel> entity) {
                        successDelay();
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<HandwritingCountModel> entity) {
                        // Known server codes map to specific messages (an error for the third
                        // attempt, internal error, code already used, invalid code); any other
                        // code gets the generic message.
                        if (entity.getCode() == 1070) {
                            failedDelay(R.string.handwriting_error_three_times);
                        } else if (entity.getCode() == 1001) {
                            failedDelay(R.string.toast_internal_error);
                        } else if (entity.getCode() == 1057) {
                            failedDelay(R.string.handwriting_code_has_been_used);
                        } else if (entity.getCode() == 1053) {
                            failedDelay(R.string.invalid_handwriting_code);
                        } else {
                            failedDelay(R.string.request_failed_alert);
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        failedDelay(R.string.request_failed_alert);
                    }
                });
    }


    /**
     * Shows the failure text and ends the button's loading state only after about one second has
     * passed since the request started.
     */
    private void failedDelay(final int failedText) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep is max(1, 1000 - elapsed). A reply after 300ms sleeps 700ms; a
                    // reply after 1500ms gives -500, so it sleeps 1ms. The UI work then runs
                    // through runOnUiThread because this is a background thread.
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentLoginTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(failedText);
                            handwritingConfirmBtn.stopLoading();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same one-second timing as failedDelay. On success, instead of a message, it posts a
     * count-add event.
     */
    private void successDelay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(Math.max(1, 1000 - (System.currentTimeMillis() - currentLoginTime)));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refresh goes through EventBus rather than a direct fetch;
                            // onEvent runs on the main thread and calls getHandwritingCount.
                            EventBus.getDefault().post(new HandWritingCountEvent(EventType.HANDWRITING_COUNT_ADD));
                            handwritingConfirmBtn.stopLoading();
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
        // Both back buttons (one per keyboard state) close this screen; the add button opens the
        // guide screen on top of it.
        switch (v.getId()) {
            case R.id.handwriting_confirm_btn:
                handwritingRecharge();
                break;
            case R.id.hide_keyboard_handwriting_back_btn:
                ActivityUtils.finishActivity(HandwritingCountActivity.this);
                break;
            case R.id.show_keyboard_handwriting_back_btn:
                ActivityUtils.finishActivity(HandwritingCountActivity.this);
                break;
            case R.id.handwriting_add_btn:
                ActivityUtils.startActivity(HandwritingGuideActivity.class);
                break;
        }
    }

    /**
     * Selected controls how the button looks and clickable controls whether taps reach onClick, so
     * the two are always set together.
     */
    private void checkNextStepButtonToClick() {
        if (canGetCount) {
            //验证码长度大于0
            handwritingConfirmBtn.setSelected(true);
            handwritingConfirmBtn.setClickable(true);
        } else {
            handwritingConfirmBtn.setSelected(false);
            handwritingConfirmBtn.setClickable(false);
        }
    }

    /**
     * Both onTextChanged and afterTextChanged set canGetCount from the field length, but only
     * afterTextChanged applies it to the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                canGetCount = true;
            } else {
                canGetCount = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                canGetCount = true;
            } else {
                canGetCount = false;
            }
            checkNextStepButtonToClick();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the soft-input listener registered in setSoftInputVisibleListener. The EventBus
        // unregister is guarded by isRegistered.
        super.onDestroy();
        //取消键盘监听
        FixKeyboardUtils.unregisterSoftInputChangedListener(this);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
