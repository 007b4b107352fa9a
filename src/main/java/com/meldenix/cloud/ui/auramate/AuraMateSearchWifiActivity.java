/*
 * Lists nearby Wi-Fi networks and refreshes the list every five seconds so the user can pick one,
 * or open manual entry instead. On start it turns Wi-Fi on, then requires the GPS provider to be
 * enabled and location permission to be granted before the scan task is first posted. A dialog
 * sends the user to location settings, and onActivityResult runs the same check again when they
 * return, so the GPS dialog keeps reappearing until GPS is on or the user cancels. All scanning
 * runs on one main-thread Handler, and onDestroy clears it.
 */
package com.meldenix.cloud.ui.auramate;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.SearchWifiAdapter;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.recyclerview.MaxHeightRecyclerView;
import com.meldenix.cloud.ui.component.recyclerview.RecycleViewDivider;
import com.meldenix.cloud.util.PermissionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuraMateSearchWifiActivity extends AuramateBaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private MaxHeightRecyclerView recyclerView;
    private RelativeLayout rlInputByHand;

    private SearchWifiAdapter adapter;
    /**
     * Latest deduplicated scan, handed to the adapter on the first pass and copied into the
     * adapter's own list on later passes.
     */
    private List<ScanResult> wifiList;
    /**
     * Repeating scan job built in initData. The permission paths start it, and it posts itself
     * again after each run.
     */
    private Runnable task;
    /**
     * Read from the launching intent and passed unchanged to the adapter and to the manual-entry
     * screen.
     */
    private boolean noNeedKey;

    /**
     * Created when the activity is constructed, so it posts to the main thread, which is what lets
     * searchWifi touch the RecyclerView directly.
     */
    private Handler handler = new Handler();
    //是否开启定位的请求码
    private int GPS_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_search_wifi);
        initView();
        initData();
    }

    /**
     * True only when the inherited equipmentId is non-empty. What that result triggers is decided
     * by the base activity.
     */
    @Override
    protected boolean PCNeedFinish() {
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv_wifi);

        rlInputByHand = findViewById(R.id.rl_input_by_hand);
        rlInputByHand.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, SizeUtils.dp2px(0.5f), getResources().getColor(R.color.gray_d8d8d8)));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //每5秒搜索一次wifi信号
        task = new Runnable() {
            @Override
            public void run() {
                searchWifi();
                // Re-posting after each scan gives a 5000 ms cycle that lasts until onDestroy
                // removes the pending callbacks.
                handler.postDelayed(task, 5000);
            }
        };
        noNeedKey = getIntent().getBooleanExtra("noNeedKey", false);
        if (!NetworkUtils.getWifiEnabled()) {
            NetworkUtils.setWifiEnabled(true);
        }
        // Scan results need location services, so the permission check is reached only once the
        // GPS provider reports enabled.
        if (!checkGPSIsOpen()) {
            confirmGpsDialog();
        }else{
            // 检查位置服务的权限
            checkLocationPermission();
        }
    }

    /**
     * startScan only requests a scan, and getScanResults returns the most recent results already
     * held, so each 5-second pass shows what an earlier scan found. Entries are kept in scan
     * order, and for each SSID plus security pair only the first one is kept.
     */
    public List<ScanResult> getWifiList() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiManager.startScan();
        List<ScanResult> scanResults = wifiManager.getScanResults();
        List<ScanResult> retList = new ArrayList<>();
        if (scanResults != null && scanResults.size() > 0) {
            HashMap<String, Integer> signalStrength = new HashMap<>();
            for (int i = 0; i < scanResults.size(); i++) {
                ScanResult scan = scanResults.get(i);
                // Hidden networks report an empty SSID and are left out because they cannot be
                // shown by name.
                if (!scan.SSID.isEmpty()) {
                    // For example, two access points both named "Home" with "[WPA2-PSK-CCMP][ESS]"
                    // give one key, so only the first appears. A "Home" with different
                    // capabilities would still be listed separately.
                    String key = scan.SSID + " " + scan.capabilities;
                    if (!signalStrength.containsKey(key)) {
                        signalStrength.put(key, i);
                        retList.add(scan);
                    }
                }
            }
        }
        return retList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Posts the scan task whenever request code 100 comes back. It does not inspect
        // grantResults.
        if (requestCode == 100) {
            handler.post(task);
        }
    }


    /**
     * The first call creates the adapter. Later calls refill the existing adapter's list in place
     * and notify it, so the list refreshes without building a new adapter.
     */
    private void searchWifi() {
        wifiList = getWifiList();
        if (recyclerView.getAdapter() == null) {
            adapter = new SearchWifiAdapter(wifiList, this,noNeedKey,equipmentId);
            recyclerView.setAdapter(adapter);
        } else {
            SearchWifiAdapter adapt = (SearchWifiAdapter) recyclerView.getAdapter();
            adapt.getWifiList().clear();
            adapt.getWifiList().addAll(wifiList);
            adapt.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings repeats the initData check: GPS off shows the dialog
        // again, GPS on moves to the permission check.
        if (requestCode == GPS_REQUEST_CODE) {
            //做需要位置信息的操作
            if (!checkGPSIsOpen()) {
                confirmGpsDialog();
            } else {
                // 检查位置服务的权限
                checkLocationPermission();
            }
        }
    }

    /**
     * 检测GPS定位是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        //是否开启定位
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGPSEnabled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending scan so the five-second loop does not outlive the screen.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 弹出开启GPS窗口
     */
    private void confirmGpsDialog() {
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.GPS_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.gps_permission));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Launched for a result so that onActivityResult can re-check GPS once the user
                // comes back.
                startActivityForResult(intent, GPS_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining GPS closes every instance of this screen, because scanning cannot
                // proceed without it.
                ActivityUtils.finishActivity(AuraMateSearchWifiActivity.class);
            }
        });
        builder.create().show();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            ActivityUtils.finishActivity(this);
        } else if (id == R.id.rl_input_by_hand) {
            // Manual entry carries only noNeedKey forward.
            Intent intent = new Intent(this,AuraMateWifiActivity.class);
            intent.putExtra("noNeedKey",noNeedKey);
            ActivityUtils.startActivity(intent);
        }
    }

    private void checkLocationPermission() {
        String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Both coarse and fine location must already be granted to skip the explanation dialog.
        if (PermissionUtils.isGranted(locationPermissions)) {
            handler.post(task);
        } else {
            PermissionUtil.checkPermissionWithDialog(this,
                    getString(R.string.starry_popupwindow_title),
                    getString(R.string.czur_permission_location),
                    getString(R.string.starry_go_open_permission),
                    getString(R.string.starry_background_start_msg_cancel), view -> {
                        // A non-null view leads to the runtime request, whose success posts the
                        // scan task and whose refusal closes the screen. A null view closes the
                        // screen immediately.
                        if (view != null){
                            PermissionUtil.useToolsRequestPermission(locationPermissions,
                                    () -> handler.post(task),
                                    this::cancelAction);
                        }else{
                            cancelAction();
                        }
                    });
        }
    }

    private void cancelAction() {
        ActivityUtils.finishActivity(AuraMateSearchWifiActivity.class);
    }

}
