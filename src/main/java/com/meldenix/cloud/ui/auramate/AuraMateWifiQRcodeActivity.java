/*
 * Shows a QR code that carries Wi-Fi credentials for a device to scan, then records those
 * credentials once binding succeeds. On creation it reads the network name, password and a key
 * flag from the intent, shows a placeholder image and asks the server for a key. The server reply
 * starts a background task that encodes the QR bitmap and swaps it into the image view. A later
 * AURA_BIND_SUCCESS event from the event bus saves the network into the Realm Wi-Fi history and
 * moves on to the success screen. The Realm instance opened in initComponent is shared with the
 * event handler and closed in onDestroy.
 */
package com.meldenix.cloud.ui.auramate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;
import com.meldenix.cloud.preferences.UserPreferences;

import io.realm.Realm;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuraMateWifiQRcodeActivity extends AuramateBaseActivity implements View.OnClickListener {
    
    private ImageView normalBackBtn;
    private TextView nextStepBtn;
    private ImageView qrcodeImg;

    private Realm realm;

    private UserPreferences userPreferences;
    /**
     * Server-issued value placed in the QR payload; it stays null until getAuraKey's response
     * arrives and is left out of the payload when noNeedKey is true.
     */
    private String key;

    private String wifiName;
    private String wifiPsw;
    private boolean noNeedKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_wifi_qrcode);

        initComponent();
        registerEvent();
    }

    @Override
    protected boolean PCNeedFinish() {
        // A non-empty equipmentId means this screen is tied to one device, so the base class
        // unwinds it when the PC-mode popup is confirmed.
        return !TextUtils.isEmpty(equipmentId);
    }
    
    private void initComponent() {
        // Opened here and closed in onDestroy; onEvent relies on it staying open for the whole
        // activity lifetime.
        realm = Realm.getDefaultInstance();
        
        userPreferences = UserPreferences.getInstance(this);

        wifiName = getIntent().getStringExtra("wifiName");
        wifiPsw = getIntent().getStringExtra("wifiPsw");
        noNeedKey = getIntent().getBooleanExtra("noNeedKey", false);
        normalBackBtn = findViewById(R.id.normal_back_btn);
        nextStepBtn = findViewById(R.id.next_step_btn);
        qrcodeImg = findViewById(R.id.qrcode_img);

        // Must run after the views are found, because it writes into qrcodeImg and toggles
        // loading_tv.
        getAuraKey();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent baseEvent){
        switch (baseEvent.getEventType()){
            case AURA_BIND_SUCCESS:
                // Upserts the history row keyed by SSID. A missing row is created with wifiName as
                // its primary key; an existing row gets the new password and a fresh timestamp.
                // Reconnecting to the same network therefore never adds a second row.
                WifiHistoryEntity wifiHistoryEntity =  realm.where(WifiHistoryEntity.class)
                        .equalTo("ssid",wifiName).findFirst();
                if (null == wifiHistoryEntity) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            WifiHistoryEntity mWifiHistoryEntity = realm.createObject(WifiHistoryEntity.class, wifiName);
                            mWifiHistoryEntity.setPassword(wifiPsw);
                            mWifiHistoryEntity.setCreateTime(System.currentTimeMillis());
                            realm.copyToRealmOrUpdate(mWifiHistoryEntity);
                        }
                    });
                }else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            wifiHistoryEntity.setPassword(wifiPsw);
                            wifiHistoryEntity.setCreateTime(System.currentTimeMillis());
                            realm.copyToRealmOrUpdate(wifiHistoryEntity);
                        }
                    });
                }
                // Navigates only when this screen is in front. Unlike the next-step button, it
                // forwards equipmentId and isHide to the success screen.
                if (ActivityUtils.getTopActivity() instanceof AuraMateWifiQRcodeActivity) {
                    Intent intent = new Intent(this, AuraMateConnectSuccessActivity.class);
                    intent.putExtra("isHide",true);
                    intent.putExtra("ssid",wifiName);
                    intent.putExtra("password",wifiPsw);
                    intent.putExtra("equipmentId",equipmentId);
                    ActivityUtils.startActivity(intent);
                    ActivityUtils.finishActivity(this);
                }
                break;
        }
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
    }

    private void getAuraKey(){

        showProgressDialog();
        findViewById(R.id.loading_tv).setVisibility(View.VISIBLE);

        Bitmap iconBitmap = BitmapFactory.decodeResource(
                getResources(), R.mipmap.aura_home_guide_qrcode);
        // Placeholder shown while the key request and encoding run; the encoded code replaces it
        // on success.
        Bitmap mIconBitmap = Bitmap.createScaledBitmap(iconBitmap, 550, 550, true);
        qrcodeImg.setImageBitmap(mIconBitmap);

        HttpManager.getInstance().request().getAuraKey(
                userPreferences.getUserId(),
                userPreferences.getUdid(),
                String.class,
                new MiaoHttpManager.CallbackNetwork<String>() {
                    @Override
                    public void onNoNetwork() {
                        // When there is no network the QR code is never generated, so the
                        // placeholder stays on screen after the alert.
                        WeakHandler handler = new WeakHandler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ProgressDialogHide();
                                showMessage(R.string.request_failed_alert);
                            }
                        });
                    }

                    @Override
                    public void onResponse(MiaoHttpEntity<String> response) {
                        key = response.getBody();

                        // Encoding runs on the IO thread pool, and onSuccess or onFail are
                        // delivered back on the main thread, where the view and dialog can be
                        // touched.
                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                            @Override
                            public Bitmap doInBackground() throws Throwable {

                                // 时区ID & 时区偏移 & key & wifi名 & wifi密码
                                float timeZone = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) * 1.0f) / (1000 * 60 * 60 * 1.0f);
                                String timeZoneId = TimeZone.getDefault().getID();

                                // Fields are joined with '&'. For example, a zone in summer with
                                // an offset of 7,200,000 ms gives 7,200,000 / 3,600,000 = 2.0, so
                                // the payload reads zoneId&2.0&key&ssid&password. With noNeedKey
                                // the key field is dropped, leaving four fields. The offset
                                // includes daylight saving and keeps fractions, so -12,600,000 ms
                                // becomes -3.5.
                                String qrContent = noNeedKey ?
                                        timeZoneId + "&" + timeZone + "&" +  wifiName + "&" + wifiPsw :
                                        timeZoneId + "&" + timeZone + "&" + key + "&" +  wifiName + "&" + wifiPsw;

                                // Size is 200 dp converted to pixels, so the bitmap's pixel
                                // dimensions depend on screen density.
                                return QRCodeEncoder.syncEncodeQRCode(qrContent, SizeUtils.dp2px(200));
                            }

                            @Override
                            public void onFail(Throwable t) {
                                super.onFail(t);
                                // On failure only the loading state is cleared; the placeholder
                                // image remains.
                                ProgressDialogHide();
                            }

                            @Override
                            public void onSuccess(Bitmap result) {
                                qrcodeImg.setImageBitmap(result);
                                ProgressDialogHide();
                            }
                        });
                    }

                    @Override
                    public void onFailure(MiaoHttpEntity<String> response) {
                        showMessage(R.string.request_failed_alert);
                        ProgressDialogHide();
                    }

                    @Override
                    public void onError(Exception ex) {
                        showMessage(R.string.request_failed_alert);
                        ProgressDialogHide();
                    }

                    @Override
                    public void onStart() {}
                }
        );
    }

    /**
     * Hides both the base progress dialog and the loading text that getAuraKey made visible. It is
     * called on every outcome of the key request and the encoding task, so the loading state never
     * stays on.
     */
    private void ProgressDialogHide(){
        hideProgressDialog();
        findViewById(R.id.loading_tv).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.normal_back_btn:
                // Unwinds to the Wi-Fi history screen by finishing everything above it; the false
                // argument keeps that target screen open.
                ActivityUtils.finishToActivity(AuraMateWifiHistoryActivity.class, false);
                break;
            case R.id.next_step_btn:
                // Manual advance that passes only the credentials, without equipmentId or isHide.
                Intent intent = new Intent(this, AuraMateConnectSuccessActivity.class);
                intent.putExtra("ssid",wifiName);
                intent.putExtra("password",wifiPsw);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only closes this screen, unlike the top-left button, which unwinds to the history
        // screen.
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the Realm opened in initComponent. The base class also unregisters from the bus,
        // and the isRegistered guard makes whichever runs second do nothing.
        realm.close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
