/*
 * Lets the user pick a 2.4 GHz Wi-Fi network from a scan list, type its password, and then starts
 * GenerateMp3Service and WifiConnectResetActivity with the SSID, password and device id. On
 * creation it wires the views, turns Wi-Fi on, registers a Wi-Fi broadcast receiver and asks for
 * GPS if it is off, then fills the list from the latest scan results. Tapping a network plays a
 * fold animation that swaps the list for the password form. The choose-wifi button fades the form
 * out and grows the list back. The isNeedUpdateList flag decides whether refreshes go through, and
 * currentTimeMillis spaces out refreshes caused by scan broadcasts.
 */
package com.meldenix.cloud.ui.et.wifi;

import static com.meldenix.czurutils.log.CZURLogUtilsKt.logI;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.WifiAdapter;
import com.meldenix.cloud.entity.WifiEntity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.NoHintEditText;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.util.EtUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择wifi热点界面
 */

public class EtWifiListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView normalBackBtn;
    private TextView etConnectWifiNameTv;
    private NoHintEditText etConnectWifiPasswordEdt;
    private RecyclerView etWifiRecyclerView;
    private TextView wifiWarnTv;
    private WifiManager wm;
    private Group noWifiGroup;
    private Group wifiListGroup;
    private Group wifiInputGroup;
    private View etWifiBorder;
    private TextView etWifiChooseWifiBtn;
    private TextView etWifiNextStepBtn;
    private WifiAdapter wifiAdapter;
    private List<WifiEntity> wifiEntities;
    private List<ScanResult> scanResults;
    /**
     * refreshWifiList does nothing while this is false; a list tap and expandAnim clear it, and
     * the choose-wifi button sets it again.
     */
    private boolean isNeedUpdateList = true;
    private View wifiAnimView, wifiAnimBg;
    private LinearLayout wifiAnimLl;
    private ImageView wifiAnimImg;
    private WifiReceiver wifiReceiver;
    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    private int GPS_REQUEST_CODE = 10;
    /**
     * Time of the last refresh that found at least one network; scan broadcasts within 5000 ms of
     * it are ignored. It stays 0 until then, so early broadcasts are never ignored.
     */
    private long currentTimeMillis;
    private ImageView wifiFoldAnimImg;
    private View wifiFoldAnimBg;
    /**
     * Posts the delayed list refresh from hideInputAnimListener.
     */
    private WeakHandler handler;
    /**
     * Read from the launching intent and passed unchanged to both the service and the next
     * activity.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_wifi);
        // initComponent must run first because registerEvent and refreshWifiList use the views it
        // looks up, and refreshWifiList needs the adapter made by initRecyclerView.
        initComponent();
        registerEvent();
        initRecyclerView();
        refreshWifiList(false);
    }


    private void initComponent() {
        handler = new WeakHandler();
        deviceId =getIntent().getStringExtra("deviceId");
        normalBackBtn = findViewById(R.id.normal_back_btn);
        etConnectWifiNameTv = findViewById(R.id.et_connect_wifi_name_tv);
        etWifiChooseWifiBtn = findViewById(R.id.et_wifi_choose_wifi_btn);
        etConnectWifiPasswordEdt = findViewById(R.id.et_connect_wifi_password_edt);
        etWifiRecyclerView = findViewById(R.id.et_wifi_recyclerView);
        wifiWarnTv =findViewById(R.id.wifi_warn_tv);
        noWifiGroup = findViewById(R.id.no_wifi_group);
        wifiListGroup = findViewById(R.id.wifi_list_group);
        wifiInputGroup = findViewById(R.id.wifi_input_group);
        etWifiBorder = findViewById(R.id.et_wifi_border);
        etWifiNextStepBtn = findViewById(R.id.et_wifi_next_step_btn);
        wifiAnimView = findViewById(R.id.wifi_anim_view);
        wifiAnimLl = findViewById(R.id.wifi_anim_ll);
        wifiAnimImg = findViewById(R.id.wifi_anim_img);
        wifiAnimBg = findViewById(R.id.wifi_anim_bg);
        wifiFoldAnimImg = findViewById(R.id.wifi_fold_anim_img);
        wifiFoldAnimBg = findViewById(R.id.wifi_fold_anim_bg);
        // Wi-Fi is switched on here so that the scan in getAllNetWorkList can return networks.
        if (!NetworkUtils.getWifiEnabled()){
            NetworkUtils.setWifiEnabled(true);
        }
        // getAllNetWorkList uses wm, so it must be set before the first refreshWifiList call in
        // onCreate.
        wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerBroadcastReceiver();
        // Only the GPS provider is checked, so a device with just network location on still gets
        // the dialog.
        if (!checkGPSIsOpen()){
            confirmGpsDialog();
        }
    }

    /**
     * Positive opens the system location settings for a result, and onActivityResult checks again.
     * Negative closes the dialog and ends the activity, so the screen never stays open with GPS
     * declined.
     */
    private void confirmGpsDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(
                this, CloudCommonPopupConstants.GPS_TWO_BUTTON
        );
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.gps_permission));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent,GPS_REQUEST_CODE);//此为设置完成后返回到获取界面
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    private void registerEvent() {
        normalBackBtn.setOnClickListener(this);
        etWifiNextStepBtn.setOnClickListener(this);
        etWifiChooseWifiBtn.setOnClickListener(this);
    }

    /**
     * Returns true only when the GPS provider is enabled; other location providers are not
     * considered.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Starts with empty lists. refreshWifiList later replaces wifiEntities and passes the new list
     * to the adapter.
     */
    private void initRecyclerView() {
        wifiEntities = new ArrayList<>();
        scanResults = new ArrayList<>();
        wifiAdapter = new WifiAdapter(this,wifiEntities);
        wifiAdapter.setOnItemClickListener(onItemClickListener);
        etWifiRecyclerView.setHasFixedSize(true);
        etWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        etWifiRecyclerView.setAdapter(wifiAdapter);
    }

    /**
     * Receives Wi-Fi on/off, new scan results and connection changes. It is registered as not
     * exported, so other apps cannot send broadcasts to it, and onDestroy unregisters it.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi开关
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//wifi有新热点
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//wifi连接/断开 / 连接错误
        wifiReceiver = new WifiReceiver(wifiReceiverActionListener);
        registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only the scan-result callback changes the screen; every other callback just logs.
     */
    private WifiReceiverActionListener wifiReceiverActionListener = new WifiReceiverActionListener() {
        @Override
        public void onWifiConnected(WifiInfo wifiInfo) {
            logI(wifiInfo.getSSID());
        }

        @Override
        public void onWifiScanResultBack() {
            // Example: a refresh that found networks at t = 10,000 ms causes every scan broadcast
            // before t = 15,000 ms to be dropped.
            if (System.currentTimeMillis() - currentTimeMillis < 5000){
                return;
            }
            logI("onWifiScanResultBack xx");
            refreshWifiList(false);
        }

        @Override
        public void onWifiOpened() {
            logI("onWifiOpened");
        }

        @Override
        public void onWifiOpening() {
            logI("onWifiOpening");
        }

        @Override
        public void onWifiClosed() {
            logI("onWifiClosed");
        }

        @Override
        public void onWifiClosing() {
            logI("onWifiClosing");
        }
    };

    /**
     * The next button is made visible but transparent and unclickable, and only becomes clickable
     * when the fade in showInputLayouts ends. List refreshes stop so the chosen network stays put.
     * The SSID copied into the name field is the value sent when Next is pressed.
     */
    private WifiAdapter.onItemClickListener onItemClickListener = new WifiAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int postion, WifiEntity wifiEntity) {
            etWifiNextStepBtn.setVisibility(View.VISIBLE);
            etWifiNextStepBtn.setAlpha(0f);
            etWifiNextStepBtn.setClickable(false);
            isNeedUpdateList = false;
            hideAnimLayouts();
            showFoldAnimLayouts();
            foldAnim();
            etConnectWifiNameTv.setText(wifiEntity.getSsid());
        }
    };

    /**
     * isChooseForgetPassword is true only when coming back from the password form; the list is
     * then revealed by expandAnim instead of being shown at once.
     */
    private void refreshWifiList(boolean isChooseForgetPassword) {
        if (isNeedUpdateList) {
            // Keyed by SSID, so a repeated SSID replaces the stored entry but keeps the slot of
            // its first, strongest, occurrence. Example: "Home" at -40 then at -70 gives one
            // "Home" in the first slot with level -70.
            LinkedHashMap<String,WifiEntity> wifiMap = new LinkedHashMap<>();
            scanResults = getAllNetWorkList();
            if (scanResults == null) {
                scanResults = new ArrayList<>();
            }
            /**去除重复的热点*/
            wifiEntities = new ArrayList<>();
            for (ScanResult scanResult:scanResults) {
                WifiEntity wifiEntity = new WifiEntity();
                wifiEntity.setSsid(scanResult.SSID);
                wifiEntity.setLevel(scanResult.level);
                wifiMap.put(scanResult.SSID,wifiEntity);
            }
            for (Map.Entry<String, WifiEntity> entry : wifiMap.entrySet()) {
                wifiEntities.add(entry.getValue());
            }
            if (wifiEntities.size() > 0) {
                currentTimeMillis = System.currentTimeMillis();
                ViewGroup.LayoutParams layoutParams = etWifiBorder.getLayoutParams();
                ViewGroup.LayoutParams params = wifiAnimLl.getLayoutParams();
                // Each row is 60 dp and the animation container is 36 dp taller than the border.
                // Example: 4 networks give a 240 dp border and a 276 dp container. Above 6
                // networks the sizes are capped at 390 dp and 436 dp, and the list scrolls.
                if (wifiEntities.size() <= 6){
                    layoutParams.height = SizeUtils.dp2px(wifiEntities.size()*60);
                    params.height = SizeUtils.dp2px(wifiEntities.size()*60+36);
                }else {
                    layoutParams.height = SizeUtils.dp2px(390);
                    params.height = SizeUtils.dp2px(436);
                }
                etWifiBorder.setLayoutParams(layoutParams);
                wifiAnimLl.setLayoutParams(params);
                if (isChooseForgetPassword) {
                    expandAnim(layoutParams);
                }else {
                    hideAnimLayouts();
                    wifiListGroup.setVisibility(View.VISIBLE);
                    wifiInputGroup.setVisibility(View.INVISIBLE);
                    noWifiGroup.setVisibility(View.GONE);
                }
            } else {
                // With no networks, the no-wifi group replaces both the list and the form.
                hideAnimLayouts();
                wifiListGroup.setVisibility(View.GONE);
                wifiInputGroup.setVisibility(View.INVISIBLE);
                noWifiGroup.setVisibility(View.VISIBLE);
            }
            // The adapter always receives the newly built list, which is empty when nothing was
            // found.
            wifiAdapter.refreshData(wifiEntities);
        }
    }

    private void showAnimLayouts() {
        wifiAnimBg.setVisibility(View.VISIBLE);
        wifiAnimImg.setVisibility(View.VISIBLE);
        wifiAnimView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay used by expandAnim so that only the real list group shows.
     */
    private void hideAnimLayouts() {
        wifiAnimBg.setVisibility(View.GONE);
        wifiAnimImg.setVisibility(View.GONE);
        wifiAnimView.setVisibility(View.GONE);
    }

    /**
     * Grows wifiAnimView from 0 to the border height over 200 ms, then on the last frame swaps the
     * overlay for the list. This relies on ValueAnimator delivering the exact end value on its
     * final frame. It also stops further refreshes until the choose-wifi button is pressed again.
     */
    private void expandAnim(ViewGroup.LayoutParams layoutParams) {
        isNeedUpdateList = false;
        wifiListGroup.setVisibility(View.VISIBLE);
        showAnimLayouts();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,layoutParams.height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams animViewParams = wifiAnimView.getLayoutParams();
                animViewParams.height = value;
                wifiAnimView.setLayoutParams(animViewParams);
                if (value == layoutParams.height){
                    hideAnimLayouts();
                    wifiListGroup.setVisibility(View.VISIBLE);
                    wifiInputGroup.setVisibility(View.INVISIBLE);
                    noWifiGroup.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Grows the fold background from 0 to the height set at the last refresh, covering the list.
     * On the final frame it hides the list and overlay, shows the form group and starts the
     * fade-in of the form controls.
     */
    private void foldAnim() {
        ViewGroup.LayoutParams totalLayoutParams = etWifiBorder.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0,totalLayoutParams.height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams foldBgParams = wifiFoldAnimBg.getLayoutParams();
                foldBgParams.height = value;
                wifiFoldAnimBg.setLayoutParams(foldBgParams);
                if (value == totalLayoutParams.height){
                    hideFoldAnimLayouts();
                    wifiListGroup.setVisibility(View.GONE);
                    noWifiGroup.setVisibility(View.GONE);
                    wifiInputGroup.setVisibility(View.VISIBLE);
                    showInputLayouts();
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * startScan only requests a scan, and getScanResults returns the results the system already
     * holds, so newer results arrive through the scan broadcast. The result is null when
     * getScanResults gives null, and refreshWifiList treats that as empty. Only frequencies
     * strictly between 2400 and 2500 MHz, the 2.4 GHz band, are kept.
     */
    public List<ScanResult> getAllNetWorkList() {
        // 得到扫描结果
       wm.startScan();
        List<ScanResult> scanResultList= null;
        List<ScanResult> newResults =wm.getScanResults();
        if (newResults !=null){
            scanResultList =new ArrayList<>();
            for (ScanResult scanResult : newResults) {
                if(scanResult.frequency>2400&&scanResult.frequency<2500){
                    scanResultList.add(scanResult);
                }
            }
            // 按信号强度排序
            for (int i = 0; i < scanResultList.size(); i++) {
                int frequency = scanResultList.get(i).frequency;
                if (frequency>2400&&frequency<2500) {
                    for (int j = i + 1; j < scanResultList.size(); j++) {
                        if (scanResultList.get(i).level<scanResultList.get(j).level){
                            ScanResult temp = scanResultList.get(i);
                            scanResultList.set(i,scanResultList.get(j));
                            scanResultList.set(j,temp);
                        }
                    }
                }
            }
        }
        return scanResultList;
    }

    /**
     * Shows the overlay used by foldAnim; hideFoldAnimLayouts removes it at the end of the fold.
     */
    private void showFoldAnimLayouts() {
        wifiFoldAnimBg.setVisibility(View.VISIBLE);
        wifiFoldAnimImg.setVisibility(View.VISIBLE);
    }

    private void hideFoldAnimLayouts() {
        wifiFoldAnimBg.setVisibility(View.GONE);
        wifiFoldAnimImg.setVisibility(View.GONE);
    }

    /**
     * Back ends the screen. Choose-wifi turns refreshes back on and fades the form out, and the
     * fade's listener reloads the list with the expand animation. Next refuses a password
     * containing emoji and otherwise starts both targets with the same three extras.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.normal_back_btn) {
            finish();
        } else if (id == R.id.et_wifi_choose_wifi_btn) {
            isNeedUpdateList =true;
            hideInputLayouts();
        } else if (id == R.id.et_wifi_next_step_btn) {
            if(EtUtils.containsEmoji(etConnectWifiPasswordEdt.getText().toString())){
                CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(
                        this, CloudCommonPopupConstants.COMMON_ONE_BUTTON
                );
                builder.setTitle(getResources().getString(R.string.prompt));
                builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }else {
                // This activity is not finished here, so backing out of WifiConnectResetActivity
                // returns to the filled-in form.
                Intent intent = new Intent(EtWifiListActivity.this, GenerateMp3Service.class);
                intent.putExtra("ssid",etConnectWifiNameTv.getText().toString());
                intent.putExtra("password", etConnectWifiPasswordEdt.getText().toString());
                intent.putExtra("deviceId",deviceId);
                startService(intent);
                Intent activityIntent = new Intent(EtWifiListActivity.this, WifiConnectResetActivity.class);
                activityIntent.putExtra("ssid",etConnectWifiNameTv.getText().toString());
                activityIntent.putExtra("password", etConnectWifiPasswordEdt.getText().toString());
                activityIntent.putExtra("deviceId",deviceId);
                startActivity(activityIntent);
            }
        }
    }

    /**
     * Fades the five form views from 0 to 1 together over 200 ms. The next button only becomes
     * clickable when the fade ends, so it cannot be tapped while it is still fading in.
     */
    private void showInputLayouts() {
        ObjectAnimator setWifiNameAnim = ObjectAnimator.ofFloat(etConnectWifiNameTv,"alpha",0,1);
        ObjectAnimator chooseAnim = ObjectAnimator.ofFloat(etWifiChooseWifiBtn,"alpha",0,1);
        ObjectAnimator passwordAnim = ObjectAnimator.ofFloat(etConnectWifiPasswordEdt,"alpha",0,1);
        ObjectAnimator nextStepAnim = ObjectAnimator.ofFloat(etWifiNextStepBtn,"alpha",0,1);
        ObjectAnimator warnAnim = ObjectAnimator.ofFloat(wifiWarnTv,"alpha",0,1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(setWifiNameAnim,chooseAnim,passwordAnim,nextStepAnim,warnAnim);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                etWifiNextStepBtn.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * The reverse fade, from 1 to 0 over 200 ms; hideInputAnimListener refreshes the list partway
     * through and hides the form group at the end.
     */
    private void hideInputLayouts() {
        ObjectAnimator setWifiNameAnim = ObjectAnimator.ofFloat(etConnectWifiNameTv,"alpha",1,0);
        ObjectAnimator chooseAnim = ObjectAnimator.ofFloat(etWifiChooseWifiBtn,"alpha",1,0);
        ObjectAnimator passwordAnim = ObjectAnimator.ofFloat(etConnectWifiPasswordEdt,"alpha",1,0);
        ObjectAnimator nextStepAnim = ObjectAnimator.ofFloat(etWifiNextStepBtn,"alpha",1,0);
        ObjectAnimator warnAnim = ObjectAnimator.ofFloat(wifiWarnTv,"alpha",1,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(setWifiNameAnim,chooseAnim,passwordAnim,nextStepAnim,warnAnim);
        animatorSet.setDuration(200);
        animatorSet.addListener(hideInputAnimListener);
        animatorSet.start();
    }

    private Animator.AnimatorListener hideInputAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The 150 ms delay starts the list expand while the 200 ms fade-out is still running,
            // so the two animations overlap.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshWifiList(true);
                }
            },150);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Set to INVISIBLE rather than GONE; refreshWifiList uses the same value when it shows
            // the list.
            wifiInputGroup.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initComponent.
        super.onDestroy();
        if (wifiReceiver!=null) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings with GPS still off shows the dialog again. When it is
        // on, nothing is refreshed here and the list waits for the next scan broadcast.
        if (requestCode == GPS_REQUEST_CODE){
            if (!checkGPSIsOpen()){
                confirmGpsDialog();
                return;
            }
        }
    }

}
