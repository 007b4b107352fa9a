/*
 * Shows Wi-Fi networks saved earlier, read from Realm and listed newest first, alongside the Wi-Fi
 * network the phone is on now. The current network's name is read only after GPS is on and a
 * location permission is held. Each route there (startup, reconnect, return from location
 * settings, permission reply) runs the same check-GPS-then-permission chain, ending in
 * setCurrentWifi. Tapping the current network rejects names containing "5G". Otherwise it starts
 * GenerateMp3Service and opens WifiConnectResetActivity, passing ssid, deviceId and any saved
 * password. One Realm instance is opened in initData and closed in onDestroy.
 */
package com.meldenix.cloud.ui.et.wifi;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtHistoryNetAdapter;
import com.meldenix.cloud.entity.realm.EtWifiHistoryEntity;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.recyclerview.RecycleViewDivider;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 历史WIFI列表
 */
public class EtWifiHistoryActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView      recyclerView;
    private ImageView         imgBack;
    private ImageView         imgLock;
    private RelativeLayout    rlSearchNewNet;
    private RelativeLayout    rlCurrentNet;
    private RelativeLayout    rlCurrentNoNet;
    private TextView          tvCurrentName;
    private TextView          tvHistoryTitle;
    private String            deviceId;
    /**
     * Realm results bound to the adapter; reassigned to the sorted view once history exists.
     */
    private RealmResults<EtWifiHistoryEntity> wifiHistoryList;
    /**
     * Opened in initData and kept open until onDestroy, because the adapter's results and the
     * lookup in onClick both read through it.
     */
    private Realm         realm;

    /**
     * Request code for the location-settings screen; onActivityResult matches on it to re-run the
     * GPS check.
     */
    private int GPS_REQUEST_CODE = 10;
    /**
     * Filled by setCurrentWifi with surrounding quotes removed, and read by onClick when the
     * current-network row is tapped.
     */
    private String ssid;//当前连接wifi名称
    /**
     * Held in a field so onDestroy can unregister the same instance.
     */
    private NetworkUtils.OnNetworkStatusChangedListener netListener;

    /**
     * initView must run before initData, which sets visibility on the views it looks up;
     * initListener then starts watching for network changes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_et_wifi_history);

        initView();
        initData();
        initListener();
    }



    private void initView() {
        recyclerView = findViewById(R.id.rv_history_net);
        imgBack = findViewById(R.id.img_back);
        imgLock = findViewById(R.id.img_lock);
        rlSearchNewNet = findViewById(R.id.rl_search_new_net);
        rlCurrentNet = findViewById(R.id.rl_current_net);
        rlCurrentNoNet = findViewById(R.id.rl_current_no_net);
        tvCurrentName = findViewById(R.id.tv_current_name);
        tvHistoryTitle = findViewById(R.id.tv_history_title);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Draws a 13 dp white divider between history rows, converting dp to pixels for the
        // current screen.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                SizeUtils.dp2px(13), getResources().getColor(R.color.white)));

    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        rlCurrentNet.setOnClickListener(this);
        rlSearchNewNet.setOnClickListener(this);
        rlCurrentNoNet.setOnClickListener(this);

        initNetListener();
    }


    /**
     * Fills the history list, then decides how the current-network area looks, possibly prompting
     * for GPS or permission.
     */
    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");

        //历史网络
        realm = Realm.getDefaultInstance();
        // Brings this Realm instance up to its latest version, so records written since it was
        // last used appear in the query.
        realm.refresh();
        wifiHistoryList = realm.where(EtWifiHistoryEntity.class).findAll();
        // With no saved networks, both the section title and the list are hidden instead of
        // showing an empty list.
        if(wifiHistoryList == null || wifiHistoryList.size() == 0){
            tvHistoryTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else{
            tvHistoryTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // sort returns new results ordered by createTime, so the newest saved network comes
            // first.
            wifiHistoryList = wifiHistoryList.sort("createTime", Sort.DESCENDING);

            EtHistoryNetAdapter adapter = new EtHistoryNetAdapter(wifiHistoryList,this,deviceId);
            recyclerView.setAdapter(adapter);
        }

        //当前网络
        if (NetworkUtils.isWifiConnected()) {   //wifi连接
            rlCurrentNoNet.setVisibility(View.GONE);

            boolean gpsIsOpen = checkGPSIsOpen();

            if (!gpsIsOpen) {
                confirmGpsDialog();
            }else{
                registerPermission();
            }

        } else {
            // Not on Wi-Fi, so only the no-network row is shown; tapping it opens the scan list.
            rlCurrentNet.setVisibility(View.GONE);
            rlCurrentNoNet.setVisibility(View.VISIBLE);
        }

    }

    private void initNetListener() {
        // onDisconnected is empty, so the rows keep their last state after the connection drops.
        netListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {

            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // The network type is not checked, so this runs for any connection, not only
                // Wi-Fi.
                rlCurrentNoNet.setVisibility(View.GONE);

                boolean gpsIsOpen = checkGPSIsOpen();

                if (!gpsIsOpen) {
                    confirmGpsDialog();
                }else{
                    registerPermission();
                }
            }
        };
        NetworkUtils.registerNetworkStatusChangedListener(netListener);
    }

    /**
     * Ends in setCurrentWifi either directly, or after the system answers request code 100 in
     * onRequestPermissionsResult.
     */
    private void registerPermission() {
        // A request is made only when both fine and coarse location are denied; holding either one
        // reads the SSID at once.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED&&
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }else{
            setCurrentWifi();
        }

    }

    /**
     * 获取当前连接的wifi名称并显示
     */
    private void setCurrentWifi() {
        // Uses the application context to get the Wi-Fi service rather than this activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ssid = wifiManager.getConnectionInfo().getSSID();
        // Android reports "<unknown ssid>" when it withholds the name, so that case is treated
        // like no network.
        if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
            if (ssid.startsWith("\"")) {
                // Quoted names lose their quotes, e.g. "\"Home\"" becomes "Home"; each end is
                // checked separately.
                ssid = ssid.substring(1, ssid.length());
            }
            if (ssid.endsWith("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
            tvCurrentName.setText(ssid);
            rlCurrentNet.setVisibility(View.VISIBLE);
            rlCurrentNet.setBackground(getDrawable(R.drawable.btn_rec_5_bg));
            // Shows the lock icon for secured networks; the check answers true when it cannot
            // decide.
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


    /**
     * Positive opens location settings and waits for onActivityResult; negative closes this
     * screen, since the current network cannot be read without GPS.
     */
    private void confirmGpsDialog() {
        CloudCommonPopup.Builder gpsBuilder = new CloudCommonPopup.Builder(this,CloudCommonPopupConstants.GPS_TWO_BUTTON);
        gpsBuilder.setTitle(getResources().getString(R.string.prompt));
        gpsBuilder.setMessage(getResources().getString(R.string.gps_permission));
        gpsBuilder.setOnPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent,GPS_REQUEST_CODE);
                dialogInterface.dismiss();
            }
        });
        gpsBuilder.setOnNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ActivityUtils.finishActivity(EtWifiHistoryActivity.this);
            }
        });
        gpsBuilder.create().show();
    }

    /**
     * 检查当前网络wifi是否需要密码
     *
     * @return boolean
     */
    private boolean checkIsCurrentWifiHasPassword(String ssid) {
        // Finds the saved configuration marked CURRENT whose name matches the connected SSID,
        // ignoring case, and reports whether it uses key management.
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wiFiInfo;
            String SSID;
            wiFiInfo = wifiManager.getConnectionInfo();
            List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
            SSID = wiFiInfo.getSSID();
            // Two characters or fewer would be only a pair of quotes, so such names skip the
            // lookup and return the default.
            if (SSID != null && SSID.length() > 2) {
                if (SSID.startsWith("\"") && SSID.endsWith("\"")) {
                    SSID = SSID.substring(1, SSID.length() - 1);
                }
                if (wifiConfigurations != null && wifiConfigurations.size() > 0) {
                    for (WifiConfiguration wifiConfig : wifiConfigurations) {
                        if (wifiConfig != null && wifiConfig.status == WifiConfiguration.Status.CURRENT) {
                            String ssidTemp = null;
                            if (!TextUtils.isEmpty(wifiConfig.SSID)) {
                                ssidTemp = wifiConfig.SSID;
                                if (wifiConfig.SSID.startsWith("\"") && wifiConfig.SSID.endsWith("\"")) {
                                    ssidTemp = wifiConfig.SSID.substring(1, wifiConfig.SSID.length() - 1);
                                }
                            }
                            // An SSID emptied by stripping quotes matches the first CURRENT
                            // configuration whatever its name.
                            if (TextUtils.isEmpty(SSID) || SSID.equalsIgnoreCase(ssidTemp)) {
                                // Bit 0 of allowedKeyManagement is KeyMgmt.NONE. An open network
                                // sets it and yields false, while a secured network yields true.
                                return !wifiConfig.allowedKeyManagement.get(0);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when nothing matches or any exception is thrown, so unknown networks show the
        // lock.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                ActivityUtils.finishActivity(EtWifiHistoryActivity.this);
                break;
            // The search row and the no-network row both open the network list, passing the same
            // deviceId.
            case R.id.rl_search_new_net:
            case R.id.rl_current_no_net:
                Intent intent = new Intent(this,EtWifiListActivity.class);
                intent.putExtra("deviceId", deviceId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.rl_current_net:
                // A name check only: "Home_5g" upper-cases to "HOME_5G" and is rejected with a
                // 2.4G-only prompt. A 5 GHz network without that text passes.
                if(ssid.toUpperCase().contains("5G")){
                    CloudCommonPopup.Builder builder = new CloudCommonPopup.Builder(this,CloudCommonPopupConstants.COMMON_ONE_BUTTON);
                    builder.setTitle(getResources().getString(R.string.prompt));
                    builder.setMessage(getResources().getString(R.string.only_2_4G_not_5G));
                    builder.setOnPositiveListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }else{
                    //生成声波
                    Intent serviceIntent = new Intent(this,GenerateMp3Service.class);
                    serviceIntent.putExtra("ssid", ssid);
                    // findFirst returns the first saved record with this exact SSID. When none
                    // exists, no password extra is sent to the service or the next screen.
                    EtWifiHistoryEntity historyEntity = realm.where(EtWifiHistoryEntity.class).equalTo("ssid",ssid).findFirst();
                    if(historyEntity != null){
                        serviceIntent.putExtra("password", historyEntity.getPassword());
                    }
                    serviceIntent.putExtra("deviceId", deviceId);
                    // The sound-wave service is started before the next screen opens, and both
                    // receive the same ssid, password and deviceId.
                    startService(serviceIntent);

                    //跳转下一页面
                    Intent activityIntent = new Intent(this, WifiConnectResetActivity.class);
                    activityIntent.putExtra("ssid", ssid);
                    if(historyEntity != null){
                        activityIntent.putExtra("password", historyEntity.getPassword());
                    }
                    activityIntent.putExtra("deviceId", deviceId);
                    startActivity(activityIntent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener before closing Realm, so no later network callback runs for
        // this closed screen.
        NetworkUtils.unregisterNetworkStatusChangedListener(netListener);
        realm.close();
    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
       // Only the GPS provider counts; location from the network provider alone still leads to the
       // GPS prompt.
       return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE){
            boolean gpsIsOpen = checkGPSIsOpen();

            // Still off after returning from settings shows the dialog again, so the user must
            // enable GPS or leave.
            if (!gpsIsOpen) {
                confirmGpsDialog();
            }else{
                registerPermission();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100){
           // Runs whatever the grant result was. Without permission, the SSID usually reads as
           // unknown and the no-network row is shown.
           setCurrentWifi();
        }
    }
}
