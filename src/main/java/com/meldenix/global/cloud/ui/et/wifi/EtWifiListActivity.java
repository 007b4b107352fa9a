/*
 * Lists the 2.4 GHz Wi-Fi networks the device can see, lets the user tap one and type its
 * password, then starts GenerateMp3Service with the SSID, the password and the deviceId extra, and
 * opens WifiConnectResetActivity. onCreate wires the views, a Wi-Fi broadcast receiver and the
 * adapter, then builds the list once without animation. Later rebuilds come from scan broadcasts
 * or from the choose-Wi-Fi button. The refreshEnabled flag is shared by all of these paths: it is
 * cleared when an item is tapped and when the expand animation starts, and only the choose button
 * sets it again. Three groups (list, password input, empty state) are switched by visibility to
 * move between those states.
 */
package com.meldenix.global.cloud.ui.et.wifi;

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
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.adapter.WifiAdapter;
import com.meldenix.global.cloud.entity.WifiEntity;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.component.NoHintEditText;
import com.meldenix.global.cloud.ui.component.dialog.CommonDialog;
import com.meldenix.global.cloud.ui.component.dialog.DialogType;
import com.meldenix.global.cloud.util.LocaleUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EtWifiListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBtn;
    private NoHintEditText passwordEdt;
    private TextView wifiNameTv, chooseWifiBtn, wifiWarnTv, nextStepBtn;
    private RecyclerView recyclerView;
    private WifiManager wifiManager;
    private String deviceId;
    private WifiAdapter wifiListAdapter;
    private WifiStateReceiver wifiReceiver;
    /**
     * Filtered scan results from the latest loadWifiList call. Each call replaces the list, and a
     * null result is swapped for an empty list.
     */
    private List<ScanResult> scanResults;
    /**
     * Deduplicated entries for the adapter. loadWifiList builds a new list on each call and hands
     * it over through setData instead of changing this one in place.
     */
    private List<WifiEntity> wifiEntities;
    private WeakHandler handler;
    private Group noWifiGroup, wifiListGroup, wifiInputGroup;
    private View wifiBorder, wifiAnimView, wifiAnimBg, wifiFoldAnimBg;
    /**
     * When refreshEnabled is false, loadWifiList returns at once, so scan broadcasts cannot redraw
     * the list while it is animating or while the password form is open.
     */
    private boolean refreshEnabled = true, chooseWifiRequested;
    private LinearLayout wifiAnimLl;
    private ImageView wifiAnimImg, wifiFoldAnimImg;
    /**
     * Time of the last build that produced at least one entry. onWifiScanResultBack ignores
     * broadcasts that arrive within 5000 ms of it.
     */
    private long lastScanTime;
    /**
     * Matched in onActivityResult to recognise the return from the location settings screen.
     */
    private int GPS_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.a(this, true);
        setContentView(R.layout.activity_et_wifi);
        initViews();
        setClickListeners();
        initRecyclerView();
        // The first build runs with needAnim false, so the list or empty state appears directly.
        // It must follow initRecyclerView, because loadWifiList calls setData on the adapter
        // created there.
        loadWifiList(false);
    }


    private void initViews() {
        handler = new WeakHandler();
        // May be null if the caller gave no extra. It is passed unchanged to the service as the
        // deviceId extra.
        deviceId = getIntent().getStringExtra("deviceId");
        LogUtils.c(deviceId);

        backBtn = findViewById(R.id.normal_back_btn);
        wifiNameTv = findViewById(R.id.et_connect_wifi_name_tv);
        chooseWifiBtn = findViewById(R.id.et_wifi_choose_wifi_btn);
        passwordEdt = findViewById(R.id.et_connect_wifi_password_edt);
        recyclerView = findViewById(R.id.et_wifi_recyclerView);
        wifiWarnTv = findViewById(R.id.wifi_warn_tv);
        noWifiGroup = findViewById(R.id.no_wifi_group);
        wifiListGroup = findViewById(R.id.wifi_list_group);
        wifiInputGroup = findViewById(R.id.wifi_input_group);
        wifiBorder = findViewById(R.id.et_wifi_border);
        nextStepBtn = findViewById(R.id.et_wifi_next_step_btn);
        wifiAnimView = findViewById(R.id.wifi_anim_view);
        wifiAnimLl = findViewById(R.id.wifi_anim_ll);
        wifiAnimImg = findViewById(R.id.wifi_anim_img);
        wifiAnimBg = findViewById(R.id.wifi_anim_bg);
        wifiFoldAnimImg = findViewById(R.id.wifi_fold_anim_img);
        wifiFoldAnimBg = findViewById(R.id.wifi_fold_anim_bg);

        if (!NetworkUtils.c()) {
            NetworkUtils.a(true);
        }

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Registered here and unregistered in onDestroy. Its events reach wifiStateListener.
        registerWifiReceiver();

        // Wi-Fi scan results depend on location being on, so the screen asks for GPS before any
        // list is built.
        if(!isGpsEnabled()){
            showGpsDialog();
        }

    }

    /**
     * The positive button opens the system location settings for a result, and onActivityResult
     * shows this dialog again if GPS is still off. The negative button closes the whole activity.
     */
    private void showGpsDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.GPS_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.gps_permission));
        builder.setPositiveListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, GPS_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        builder.setNegativeListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    private void setClickListeners() {
        backBtn.setOnClickListener(this);
        nextStepBtn.setOnClickListener(this);
        chooseWifiBtn.setOnClickListener(this);
    }


    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gpsProvider;
    }


    private void initRecyclerView() {
        wifiEntities = new ArrayList<>();
        scanResults = new ArrayList<>();
        wifiListAdapter = new WifiAdapter(this, wifiEntities);
        wifiListAdapter.setListener(adapterListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wifiListAdapter);
    }

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiStateReceiver(wifiStateListener);
        registerReceiver(wifiReceiver, filter);
    }

    /**
     * Rebuilds the list from a fresh filtered scan, sizes the list border and the animation
     * container to the number of entries, then shows the list state or the empty state. needAnim
     * selects the growing reveal instead of an instant switch.
     */
    private void loadWifiList(boolean needAnim) {
        // Skipped while an item is selected or the expand animation has started. The choose-Wi-Fi
        // button re-enables it.
        if (!refreshEnabled) return;
        LinkedHashMap<String, WifiEntity> linkedHashMap = new LinkedHashMap<>();
        scanResults = getFilteredScanResults();
        if (scanResults == null) {
            scanResults = new ArrayList<>();
        }

        wifiEntities = new ArrayList<>();
        // 按SSID去重
        for (ScanResult scanResult : scanResults) {
            WifiEntity entity = new WifiEntity();
            entity.setSsid(scanResult.SSID);
            entity.setLevel(scanResult.level);
            // put on an existing key keeps that key's first position but stores the newer entity.
            // For example, scans A(-40), B(-60), A(-70) give entries A(-70), B(-60).
            linkedHashMap.put(scanResult.SSID, entity);

        }

        for (Map.Entry<String, WifiEntity> map : linkedHashMap.entrySet()) {
            wifiEntities.add(map.getValue());
        }

        if (wifiEntities.size() > 0) {
            // Only non-empty builds reset the throttle, so an empty result lets the next scan
            // broadcast rebuild straight away.
            lastScanTime = System.currentTimeMillis();
            ViewGroup.LayoutParams params = wifiBorder.getLayoutParams();
            ViewGroup.LayoutParams animLp = wifiAnimLl.getLayoutParams();
            // Each entry adds 60 to the height before it goes through SizeUtils.a, and the
            // container gets 36 more. Four networks give 240 and 276. More than six use the fixed
            // 390 and 436.
            if (wifiEntities.size() <= 6) {
                params.height = SizeUtils.a(this.wifiEntities.size() * 60);
                animLp.height = SizeUtils.a(this.wifiEntities.size() * 60 + 36);
            } else {
                params.height = SizeUtils.a(390);
                animLp.height = SizeUtils.a(436);
            }
            wifiBorder.setLayoutParams(params);
            wifiAnimLl.setLayoutParams(animLp);
            // The animated path leaves the group switching to the end of animateListExpand.
            if (needAnim) {
                animateListExpand(params);
            } else {
                hideWifiAnim();
                wifiListGroup.setVisibility(View.VISIBLE);
                wifiInputGroup.setVisibility(View.INVISIBLE);
                noWifiGroup.setVisibility(View.GONE);
            }
        } else {
            // No 2.4 GHz networks: only the empty-state group is shown.
            hideWifiAnim();
            wifiListGroup.setVisibility(View.GONE);
            wifiInputGroup.setVisibility(View.INVISIBLE);
            noWifiGroup.setVisibility(View.VISIBLE);

        }
        // Runs in both branches, so an empty scan also clears any entries shown earlier.
        wifiListAdapter.setData(wifiEntities);
    }

    private void showWifiAnim() {
        wifiAnimBg.setVisibility(View.VISIBLE);
        wifiAnimImg.setVisibility(View.VISIBLE);
        wifiAnimView.setVisibility(View.VISIBLE);
    }

    private void hideWifiAnim() {
        wifiAnimBg.setVisibility(View.GONE);
        wifiAnimImg.setVisibility(View.GONE);
        wifiAnimView.setVisibility(View.GONE);
    }

    /**
     * Grows wifiAnimView from 0 to the border height over 200 ms while the list group is already
     * visible, then hides the animation views and fixes the list state. refreshEnabled is cleared
     * here and is not restored when the animation ends.
     */
    private void animateListExpand(final ViewGroup.LayoutParams params) {
        refreshEnabled = false;
        wifiListGroup.setVisibility(View.VISIBLE);
        showWifiAnim();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, params.height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params1 = wifiAnimView.getLayoutParams();
                params1.height = animatedValue;
                wifiAnimView.setLayoutParams(params1);
                LogUtils.b(animatedValue, params.height);

                // The final frame reports exactly the end value, so this branch runs once, at the
                // end of the animation.
                if (animatedValue == params.height) {
                    hideWifiAnim();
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
     * Grows wifiFoldAnimBg from 0 to the current border height over 200 ms. On the last frame it
     * hides the list, shows the input group and fades the input fields in.
     */
    private void animateFoldToInput() {
        final ViewGroup.LayoutParams params = wifiBorder.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, params.height);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params1 = wifiFoldAnimBg.getLayoutParams();
                params1.height = animatedValue;
                wifiFoldAnimBg.setLayoutParams(params1);
                if (animatedValue == params.height) {
                    hideFoldAnim();
                    wifiListGroup.setVisibility(View.GONE);
                    noWifiGroup.setVisibility(View.GONE);
                    wifiInputGroup.setVisibility(View.VISIBLE);
                    showInputFields();
                }
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Returns null when getScanResults gives null, otherwise a list of results whose frequency
     * lies strictly between 2400 and 2500 MHz.
     */
    public List<ScanResult> getFilteredScanResults() {
        // startScan only asks for a new scan; getScanResults returns the last cached results.
        // Fresh results arrive later through the SCAN_RESULTS_AVAILABLE broadcast.
        wifiManager.startScan();
        List<ScanResult> filteredList = null;
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults != null) {
            filteredList = new ArrayList<>();
            // 仅保留2.4GHz频段的WiFi
            for (ScanResult scanResult : scanResults) {
                if (scanResult.frequency > 2400 && scanResult.frequency < 2500) {
                    filteredList.add(scanResult);
                }
            }
            for (int i = 0; i < filteredList.size(); i++) {
                int frequency = filteredList.get(i).frequency;
                if (frequency > 2400 && frequency < 2500) {
                    for (int j = 1; j < filteredList.size(); j++) {
                        if (filteredList.get(i).level < filteredList.get(j).level) {
                            ScanResult temp = filteredList.get(i);
                            filteredList.set(i, filteredList.get(j));
                            filteredList.set(j, temp);
                        }
                    }
                }
            }
        }
        return filteredList;
    }


    private void showFoldAnim() {
        wifiFoldAnimBg.setVisibility(View.VISIBLE);
        wifiFoldAnimImg.setVisibility(View.VISIBLE);
    }

    private void hideFoldAnim() {
        wifiFoldAnimBg.setVisibility(View.GONE);
        wifiFoldAnimImg.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.normal_back_btn:
                finish();
                break;
            case R.id.et_wifi_next_step_btn:
                // A password that hasSpecialSymbol rejects shows a one-button dialog and returns
                // before the service is started.
                if (LocaleUtils.hasSpecialSymbol(passwordEdt.getText().toString())) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(this, DialogType.COMMON_ONE_BUTTON);
                    builder.setTitle(getResources().getString(R.string.prompt));
                    builder.setMessage(getResources().getString(R.string.nickname_toast_symbol));
                    builder.setPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }

                // The SSID is read from wifiNameTv, which onItemClick filled in. The service then
                // runs independently of this screen.
                Intent intent = new Intent(this, GenerateMp3Service.class);
                intent.putExtra("ssid", wifiNameTv.getText().toString());
                intent.putExtra("password", passwordEdt.getText().toString());
                intent.putExtra("deviceId", deviceId);
                startService(intent);
                ActivityUtils.a(WifiConnectResetActivity.class);
                break;
            case R.id.et_wifi_choose_wifi_btn:
                // Re-enables refreshes before fading the form out. foldAnimListener then reloads
                // the list with the expand animation.
                refreshEnabled = true;
                chooseWifiRequested = true;
                hideInputFields();
                break;
            default:
                break;
        }
    }


    private void showInputFields() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(wifiNameTv, "alpha", 0, 1);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(chooseWifiBtn, "alpha", 0, 1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(passwordEdt, "alpha", 0, 1);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(nextStepBtn, "alpha", 0, 1);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(wifiWarnTv, "alpha", 0, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3, animator4, animator5);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // nextStepBtn was made unclickable in onItemClick, so it can only be pressed once
                // the fade-in has finished.
                nextStepBtn.setClickable(true);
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


    private void hideInputFields() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(wifiNameTv, "alpha", 1, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(chooseWifiBtn, "alpha", 1, 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(passwordEdt, "alpha", 1, 0);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(nextStepBtn, "alpha", 1, 0);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(wifiWarnTv, "alpha", 1, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3, animator4, animator5);
        animatorSet.setDuration(200);
        animatorSet.addListener(foldAnimListener);
        animatorSet.start();
    }

    /**
     * Drives the switch from the password form back to the list when the choose-Wi-Fi button is
     * pressed.
     */
    private Animator.AnimatorListener foldAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Passes handler.a a Runnable and 150, so the list reload with its expand animation
            // begins while the fields are still fading out.
            handler.a(new Runnable() {
                @Override
                public void run() {
                    loadWifiList(true);
                }
            }, 150);

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // INVISIBLE rather than GONE keeps the form's layout space reserved.
            wifiInputGroup.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };


    /**
     * Freezes refreshes so that scan broadcasts cannot replace the list during the fold. It also
     * hides nextStepBtn until showInputFields fades it in, and shows the tapped SSID in the form.
     */
    private WifiAdapter.Listener adapterListener = new WifiAdapter.Listener() {
        @Override
        public void onItemClick(int position, WifiEntity entity) {
            nextStepBtn.setVisibility(View.VISIBLE);
            nextStepBtn.setAlpha(0);
            nextStepBtn.setClickable(false);
            refreshEnabled = false;
            hideWifiAnim();
            showFoldAnim();
            animateFoldToInput();
            wifiNameTv.setText(entity.getSsid());

        }
    };

    private WifiStateListener wifiStateListener = new WifiStateListener() {
        @Override
        public void onWifiConnected(WifiInfo wifiInfo) {
            LogUtils.b(wifiInfo.getSSID());
        }

        @Override
        public void onWifiScanResultBack() {
            LogUtils.b("onWifiScanResultBack");
            // Throttle example: a list built at time 0 ignores a broadcast at 3000 ms, and a
            // broadcast at 6000 ms rebuilds it unless refreshEnabled is false.
            if (System.currentTimeMillis() - lastScanTime < 5000) return;
            LogUtils.b("onWifiScanResultBack xx");
            loadWifiList(false);
        }

        @Override
        public void onWifiOpened() {
            LogUtils.b("onWifiOpened");
        }

        @Override
        public void onWifiOpening() {
            LogUtils.b("onWifiOpening");
        }

        @Override
        public void onWifiClosed() {
            LogUtils.b("onWifiClosed");
        }

        @Override
        public void onWifiClosing() {
            LogUtils.b("onWifiClosing");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiReceiver != null) {
            // Matches the registerReceiver call made in registerWifiReceiver during initViews.
            unregisterReceiver(wifiReceiver);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == GPS_REQUEST_CODE){
            LogUtils.b("GPS_REQUEST_CODE");
            // Leaving settings with GPS still off brings the prompt back, so the screen keeps
            // asking until GPS is on or the user declines.
            if(!isGpsEnabled()){
                showGpsDialog();
            }
        }
    }
}
