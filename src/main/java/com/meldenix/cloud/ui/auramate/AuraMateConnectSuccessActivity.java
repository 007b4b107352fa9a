/*
 * Shows the screen that waits for the device to confirm its network binding and then records the
 * Wi-Fi credentials. When the "isHide" extra is false, it registers on EventBus, spins a loading
 * image and starts a one-second tick that opens AuraMateConnectFailActivity after 30 ticks. An
 * AURA_BIND_SUCCESS event cancels the tick, saves the ssid and password to Realm, hides the
 * overlay and returns to AuraMateActivity. The Realm instance opened in initComponent is shared
 * with onEvent and closed in onDestroy, together with the EventBus registration and any pending
 * ticks.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.event.BaseEvent;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateConnectSuccessActivity extends AuramateBaseActivity implements View.OnClickListener {

    /**
     * When the "isHide" extra is true, only the loading overlay is hidden: no EventBus
     * registration happens and the timeout never starts, so onEvent cannot run.
     */
    private boolean isHide;
    /**
     * Counts runnable ticks about one second apart, so a value of 30 means roughly 30 seconds
     * without a success event.
     */
    private int waitSeconds;
    private ImageView normalBackBtn;
    private TextView auraHomeSuccessBtn;
    private RelativeLayout wifiSuccessLoadingRl;
    private ImageView wifiSuccessLoadingImg;
    /**
     * Created during construction on the main thread, so every tick of the timeout runnable runs
     * on the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private Realm realm;
    /**
     * The ssid and password come from the intent extras, and ssid is the value used to look up and
     * create the WifiHistoryEntity row.
     */
    private String password;
    private String ssid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_ff);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_home_success);
        initComponent();
        registerEvent();
    }

    /**
     * Returns true only when equipmentId is neither null nor empty, because TextUtils.isEmpty
     * covers both cases.
     */
    @Override
    protected boolean PCNeedFinish() {
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initComponent() {
        // The Realm instance must be open before EventBus registration below, because onEvent
        // queries it as soon as a success event arrives.
        realm = Realm.getDefaultInstance();
        isHide = getIntent().getBooleanExtra("isHide", false);
        ssid = getIntent().getStringExtra("ssid");
        password = getIntent().getStringExtra("password");
        normalBackBtn = (ImageView) findViewById(R.id.normal_back_btn);
        auraHomeSuccessBtn = (TextView) findViewById(R.id.aura_home_success_btn);
        wifiSuccessLoadingRl = (RelativeLayout) findViewById(R.id.wifi_success_loading_rl);
        wifiSuccessLoadingImg = (ImageView) findViewById(R.id.wifi_success_loading_img);
        if (isHide) {
            wifiSuccessLoadingRl.setVisibility(View.GONE);
        } else {
            // EventBus throws if the same subscriber registers twice, so the registration is
            // guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_anim);
            wifiSuccessLoadingImg.startAnimation(animation);
            //如果30秒后还没收到成功的回调，则显示配网失败
            waiting30seconds();
        }
    }

    private void waiting30seconds() {
        // The runnable re-posts itself each second instead of using a single 30-second delay, and
        // it is kept in a field so that onEvent and onClick can cancel it. For example, the first
        // run at about 1 s sets waitSeconds to 1, and the 30th run at about 30 s opens the fail
        // screen.
        runnable = new Runnable() {
            @Override
            public void run() {
                waitSeconds += 1;
                if (waitSeconds == 30) {
                    Intent intent = new Intent(AuraMateConnectSuccessActivity.this, AuraMateConnectFailActivity.class);
                    intent.putExtra("equipmentId", equipmentId);
                    ActivityUtils.startActivity(intent);
                    // Finishes this activity by class through ActivityUtils, after the fail screen
                    // has been started.
                    ActivityUtils.finishActivity(AuraMateConnectSuccessActivity.class);
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        auraHomeSuccessBtn.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread, where the Realm instance was opened, because Realm instances
     * are confined to their thread and the views need the UI thread too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        switch (event.getEventType()) {
            case AURA_BIND_SUCCESS:
                // The timeout is cancelled first so that the fail screen cannot open after a
                // success.
                handler.removeCallbacks(runnable);
                // findFirst returns null when no history row has this ssid, which selects the
                // create branch below.
                final WifiHistoryEntity wifiHistoryEntity = realm.where(WifiHistoryEntity.class)
                        .equalTo("ssid", ssid)
                        .findFirst();

                if (wifiHistoryEntity == null) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            WifiHistoryEntity wifiHistoryEntity =
                                    realm.createObject(WifiHistoryEntity.class, ssid);
                            wifiHistoryEntity.setPassword(password);
                            wifiHistoryEntity.setCreateTime(System.currentTimeMillis());
                        }
                    });
                } else {
                    // The existing row is a managed object, so Realm requires its password and
                    // time to be changed inside a write transaction.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            wifiHistoryEntity.setPassword(password);
                            wifiHistoryEntity.setCreateTime(System.currentTimeMillis());
                        }
                    });
                }
                wifiSuccessLoadingRl.setVisibility(View.GONE);
                // The false argument keeps AuraMateActivity open and finishes the activities above
                // it.
                ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
            case R.id.aura_home_success_btn:
                // Both buttons do the same thing: they stop the pending timeout tick and return to
                // AuraMateActivity without finishing it.
                handler.removeCallbacks(runnable);
                ActivityUtils.finishToActivity(AuraMateActivity.class, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A null token removes every pending callback and message on this handler, including the
        // timeout runnable.
        handler.removeCallbacksAndMessages(null);
    }


}
