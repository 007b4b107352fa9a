/*
 * Lists saved Wi-Fi networks and the phone's current network, so the user can pick one to send to
 * a device. initData loads the Realm history, newest first. If Wi-Fi is connected, it asks for GPS
 * to be turned on and then for location permission, and only after that reads the current SSID
 * into the top row. The same GPS-then-permission chain runs again when the network reconnects and
 * when the user returns from location settings. onResume re-reads the SSID once all three
 * conditions hold. Clicking a row opens the password or search screen with noNeedKey and
 * equipmentId. onDestroy releases the listener and the Realm opened in initData.
 */
package com.meldenix.cloud.ui.auramate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.AuraMateHistoryNetAdapter;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.recyclerview.RecycleViewDivider;
import com.meldenix.cloud.ui.mirror.mydialog.SittingDialog;
import com.meldenix.cloud.util.PermissionUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 历史配网列表
 */
public class AuraMateWifiHistoryActivity extends AuramateBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Live Realm results backing the adapter; they depend on realm staying open, which onDestroy
     * ends.
     */
    private RealmResults<WifiHistoryEntity> wifiHistoryList;
    private RelativeLayout rlCurrentNet, rlSearchNewNet, rlCurrentNoNet;
    private TextView tvCurrentName, tvHistoryTitle;
    private ImageView imgBack, imgLock;
    private boolean noNeedKey;
    private Realm realm;
    /**
     * Unquoted SSID of the connected network; it is set only by setCurrentWifi and is read when
     * the current-network row is clicked.
     */
    private String ssid;
    /**
     * Request code for the system location settings screen; onActivityResult matches it to
     * re-check GPS.
     */
    private int GPS_REQUEST_CODE = 10;
    private NetworkUtils.OnNetworkStatusChangedListener netStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_aura_mate_wifi_history);
        initView();
        initData();
        initListener();
    }

    @Override
    protected boolean PCNeedFinish() {
        // True whenever the inherited equipmentId is non-empty.
        return !TextUtils.isEmpty(equipmentId);
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_history_net);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgLock = (ImageView) findViewById(R.id.img_lock);
        rlSearchNewNet = (RelativeLayout) findViewById(R.id.rl_search_new_net);
        rlCurrentNet = (RelativeLayout) findViewById(R.id.rl_current_net);
        rlCurrentNoNet = (RelativeLayout) findViewById(R.id.rl_current_no_net);
        tvCurrentName = (TextView) findViewById(R.id.tv_current_name);
        tvHistoryTitle = (TextView) findViewById(R.id.tv_history_title);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is 13 dp high and white between list rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(13), getResources().getColor(R.color.white)));
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        rlCurrentNet.setOnClickListener(this);
        rlSearchNewNet.setOnClickListener(this);
        rlCurrentNoNet.setOnClickListener(this);

        initNetListener();
    }

    private void initData() {
        noNeedKey = getIntent().getBooleanExtra("noNeedKey", false);
        realm = Realm.getDefaultInstance();
        // Refreshes the instance first so the query sees entries that other threads or screens
        // have saved since it was last updated.
        realm.refresh();

        wifiHistoryList = realm.where(WifiHistoryEntity.class).findAll();
        // With no saved networks, both the section title and the list are hidden rather than
        // showing an empty list.
        if (null != wifiHistoryList && wifiHistoryList.size() != 0) {
            tvHistoryTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Sorting returns new results ordered by createTime descending, so the newest saved
            // network is first.
            wifiHistoryList = wifiHistoryList.sort("createTime", Sort.DESCENDING);
            AuraMateHistoryNetAdapter adapter = new AuraMateHistoryNetAdapter(wifiHistoryList, this, noNeedKey);
            recyclerView.setAdapter(adapter);
        } else {
            tvHistoryTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // Wi-Fi must be connected before GPS and permission are requested; otherwise only the
        // no-network row is shown, which leads to the search screen.
        if (NetworkUtils.isWifiConnected()) {
            rlCurrentNoNet.setVisibility(View.GONE);
            // GPS is checked before permission because, on the platform, the SSID is reported as
            // unknown while location is off.
            if (!checkGPSIsOpen()) {
                confirmGpsDialog();
            } else {
                checkLocationPermission();
            }
        } else {
            rlCurrentNet.setVisibility(View.GONE);
            rlCurrentNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void initNetListener() {
        netStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // Uses the same GPS-then-permission chain as initData whenever any network type
                // connects; disconnects change nothing.
                rlCurrentNoNet.setVisibility(View.GONE);
                if (!checkGPSIsOpen()) {
                    confirmGpsDialog();
                } else {
                    checkLocationPermission();
                }
            }
        };
        // Registered here and unregistered in onDestroy with the same listener object.
        NetworkUtils.registerNetworkStatusChangedListener(netStatusListener);
    }

    private void setCurrentWifi() {
        // 判断是否连接Wifi
        ssid = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        // The platform returns "<unknown ssid>" when location access is missing; that case falls
        // through to the no-network row.
        if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
            // The platform wraps UTF-8 names in double quotes, so "\"Home\"" becomes Home after
            // both trims, while a hex SSID has no quotes and stays as it is.
            if (ssid.startsWith("\"")) {
                ssid = ssid.substring(1, ssid.length());
            }
            if (ssid.endsWith("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
            tvCurrentName.setText(ssid);
            rlCurrentNet.setVisibility(View.VISIBLE);
            rlCurrentNet.setBackground(getDrawable(R.drawable.btn_rec_5_bg));

            // The lock icon follows the saved network configuration, which is not the same as the
            // quote-stripped name shown here.
            if (checkIsCurrentWifiHasPassword(ssid)) {
                imgLock.setVisibility(View.VISIBLE);
            } else {
                imgLock.setVisibility(View.GONE);
            }
        } else {
            rlCurrentNet.setVisibility(View.GONE);
            rlCurrentNoNet.setVisibility(View.VISIBLE);
            rlCurrentNoNet.setBackground(getDrawable(R.drawable.btn_rec_5_gray_bg));
        }
    }

    private void checkLocationPermission() {
        String[] permissionArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // With both location permissions already granted, the row fills at once; otherwise an
        // explanation dialog appears first.
        if (PermissionUtils.isGranted(permissionArray)) {
            setCurrentWifi();
        } else {
            PermissionUtil.checkPermissionWithDialog(
                    this,
                    getString(R.string.starry_popupwindow_title),
                    getString(R.string.czur_permission_location),
                    getString(R.string.starry_go_open_permission),
                    getString(R.string.starry_background_start_msg_cancel),
                    view -> {
                        // A non-null view means the user tapped the grant button; a grant fills
                        // the row, while a denial or a dismissed dialog closes the screen.
                        if (view != null) {//去授权
                            PermissionUtil.useToolsRequestPermission(
                                    permissionArray,
                                    this::setCurrentWifi,
                                    this::cancelAction
                            );
                        } else {
                            cancelAction();
                        }
                    }
            );

        }
        // Runs on both branches above, so the one-time location notice can appear on top of the
        // permission dialog; the flag is cleared only by the notice's button.
        if (FirstPreferences.getInstance(getApplicationContext()).isFirstAuraMateLocation()) {
            showLocationAlertDailog(this);
        }
    }

    private void cancelAction() {
        // Finishes every open instance of this activity class, which returns the user to the
        // previous screen.
        ActivityUtils.finishActivity(AuraMateWifiHistoryActivity.class);
    }

    /**
     * 去连接gps定位权限
     */
    private void confirmGpsDialog() {
        // The positive button opens system location settings for a result; the negative button
        // closes this screen, since the current network cannot be read without GPS.
        CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this, CloudCommonPopupConstants.GPS_TWO_BUTTON);
        builder.setTitle(getResources().getString(R.string.prompt));
        builder.setMessage(getResources().getString(R.string.gps_permission));
        builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, GPS_REQUEST_CODE);
                dialog.dismiss();
            }
        });
        builder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityUtils.finishActivity(AuraMateWifiHistoryActivity.this);
            }
        });
        builder.create().show();
    }

    /**
     * Defaults to true (locked) for a missing or short SSID, an empty configuration list, no
     * matching entry, or any thrown exception.
     */
    private boolean checkIsCurrentWifiHasPassword(String currentWifi) {
        try {
            WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            String ssid = currentWifiInfo.getSSID();
            // Length 2 or less covers an empty quoted name such as "\"\"".
            if (null == ssid || ssid.length() <= 2)
                return true;
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            if (null == list || list.size() <= 0)
                return true;
            for (WifiConfiguration wifiConfig : list) {
                // Only the configuration the platform marks as CURRENT is considered; all saved
                // but inactive networks are skipped.
                if (null == wifiConfig || wifiConfig.status != WifiConfiguration.Status.CURRENT)
                    continue;
                String tempWifi = null;
                if (!TextUtils.isEmpty(wifiConfig.SSID)) {
                    tempWifi = wifiConfig.SSID;
                    if (wifiConfig.SSID.startsWith("\"") && wifiConfig.SSID.endsWith("\"")) {
                        tempWifi = wifiConfig.SSID.substring(1, wifiConfig.SSID.length() - 1);
                    }
                }
                // If the quote-stripped names differ, ignoring case, the loop moves on; an empty
                // ssid matches any CURRENT entry.
                if (!TextUtils.isEmpty(ssid) && !ssid.equalsIgnoreCase(tempWifi))
                    continue;
                // Bit 0 of allowedKeyManagement is KeyMgmt.NONE, so an open network returns false
                // and any keyed one returns true.
                return !wifiConfig.allowedKeyManagement.get(0);
            }
        } catch (Exception exception) {
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.rl_current_net:
                Intent intent = new Intent(this, AuraMateWifiActivity.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("noNeedKey", noNeedKey);
                intent.putExtra("equipmentId", equipmentId);
                // Looks up a saved password by exact SSID; if one is found it is passed along so
                // the user need not type it again.
                WifiHistoryEntity item = realm.where(WifiHistoryEntity.class).equalTo("ssid", ssid).findFirst();
                if (null != item) {
                    intent.putExtra("password", item.getPassword());
                }
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_current_no_net:
            // Both the no-network row and the search row open the same search screen.
            case R.id.rl_search_new_net:
                Intent intentNew = new Intent(this, AuraMateSearchWifiActivity.class);
                intentNew.putExtra("noNeedKey", noNeedKey);
                intentNew.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(intentNew);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before closing Realm so a late connect callback cannot fire on a destroyed
        // screen.
        NetworkUtils.unregisterNetworkStatusChangedListener(netStatusListener);
        // Closing invalidates wifiHistoryList and the adapter's data; realm is opened only in
        // initData.
        realm.close();
    }

    /**
     * 判断GPS是否已经打开
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gpsEnable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, it checks GPS again: the dialog reappears while GPS is off,
        // otherwise the permission step runs.
        if (requestCode == GPS_REQUEST_CODE) {
            if (!checkGPSIsOpen()) {
                confirmGpsDialog();
            } else {
                checkLocationPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100 it only re-reads the current network; grantResults are not
        // inspected here.
        if (requestCode == 100) {
            setCurrentWifi();
        }
    }

    private void showLocationAlertDailog(Activity activity) {
        // The button callback clears the first-time flag, so the notice shows only until the user
        // confirms it once.
        SittingDialog sittingDialog = new SittingDialog(activity, R.style.sittingDialog, v -> FirstPreferences.getInstance(getApplicationContext()).setIsFirstAuraMateLocation(false));
        sittingDialog.setOneButton(true);
        String positiveName = getString(R.string.czur_location_dialog_ok);
        sittingDialog.setPositiveButton(positiveName);
        sittingDialog.setTitle(getString(R.string.czur_dialog_title));
        String message = getString(R.string.czur_auramate_location_alert_msg);
        sittingDialog.setContent(message);
        sittingDialog.create();
        sittingDialog.setCanceledOnTouchOutside(false);
        sittingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, once Wi-Fi, GPS and location are available, so the row
        // reflects changes made in system settings or other screens.
        if (NetworkUtils.isWifiConnected() && checkGPSIsOpen()
                && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            setCurrentWifi();
        }
    }
}
