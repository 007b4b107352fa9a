/*
 * Lists Wi-Fi scan results by SSID, shows a lock icon for secured networks, and opens
 * AuraMateWifiActivity for the tapped network. The constructor takes the scan list plus a
 * noNeedKey flag and an equipment id, which are passed unchanged to every launch.
 * checkIsCurrentWifiHasPassword compares the connected network with the saved configuration marked
 * current and reports whether it uses a key. It returns true whenever the information is missing
 * or a call fails.
 */
package com.meldenix.cloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.auramate.AuraMateWifiActivity;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.List;

public class SearchWifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScanResult> wifiList;
    private BaseActivity activity;
    private boolean noNeedKey;
    private String equipmentId;

    public List<ScanResult> getWifiList() {
        // Returns the adapter's own list reference, so changes made through it show up in the rows
        // once the adapter is notified.
        return wifiList;
    }

    public SearchWifiAdapter(List<ScanResult> wifiList, BaseActivity activity, boolean noNeedKey, String equipmentId) {
        this.wifiList = wifiList;
        this.activity = activity;
        this.noNeedKey = noNeedKey;
        this.equipmentId = equipmentId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_scan_wifi, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder in this adapter.
        ViewHolder mHolder = (ViewHolder) holder;

        final ScanResult scanResult = wifiList.get(position);

        mHolder.tvWifiName.setText(scanResult.SSID);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "ssid", "noNeedKey" and "equipmentId" extras carry the tapped SSID and the
                // constructor values to the next screen.
                Intent intent = new Intent(activity, AuraMateWifiActivity.class);
                intent.putExtra("ssid", scanResult.SSID);
                intent.putExtra("noNeedKey", noNeedKey);
                intent.putExtra("equipmentId", equipmentId);
                ActivityUtils.startActivity(intent);
            }
        });

        String caps = scanResult.capabilities;
        // A null capabilities string counts as secured. Otherwise any WEP, PSK, EAP or SAE marker
        // shows the lock: "[WPA2-PSK-CCMP][ESS]" shows it through PSK, while "[ESS]" alone hides
        // it.
        if(caps == null || caps.contains("WEP") || caps.contains("PSK") || caps.contains("EAP") || caps.contains("SAE")){
            mHolder.imgLock.setVisibility(View.VISIBLE);
        }else{
            mHolder.imgLock.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvWifiName;
        ImageView imgLock;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvWifiName = itemView.findViewById(R.id.tv_wifi_name);
            imgLock = itemView.findViewById(R.id.img_lock);
        }
    }


    /**
     * Returns false only when a saved configuration with status CURRENT has the connected SSID,
     * ignoring case, and has the NONE key-management bit set. Every other path returns true.
     */
    private boolean checkIsCurrentWifiHasPassword(String scanSsid){
        try{
            WifiManager wifiMgr = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            List<WifiConfiguration> configurationList = wifiMgr.getConfiguredNetworks();

            String verifiedSsid = wifiInfo.getSSID();

            // A null name, or one of at most two characters such as a bare pair of quotes, counts
            // as unknown and is treated as protected.
            if (verifiedSsid == null || verifiedSsid.length() <= 2) {
                return true;
            }

            // WifiInfo.getSSID wraps UTF-8 names in double quotes, so the quotes are stripped
            // before the comparison with saved names.
            if (verifiedSsid.startsWith("\"") && verifiedSsid.endsWith("\"")) {
                verifiedSsid = verifiedSsid.substring(1, verifiedSsid.length() - 1);
            }

            // With no saved networks there is nothing to check, so the method assumes a password.
            if (configurationList == null || configurationList.size() <= 0) {
                return true;
            }

            String configParsedSsid = null;
            for (WifiConfiguration configuration : configurationList) {
                // Skips null entries and every configuration that is not the currently connected
                // one.
                if (configuration == null || configuration.status != WifiConfiguration.Status.CURRENT) {
                    continue;
                }

                // Saved SSIDs are unquoted the same way, and an empty saved SSID becomes null,
                // which never matches.
                if (!TextUtils.isEmpty(configuration.SSID)) {
                    configParsedSsid = configuration.SSID;
                    if (configuration.SSID.startsWith("\"") && configuration.SSID.endsWith("\"")) {
                        configParsedSsid = configuration.SSID.substring(1, configuration.SSID.length() - 1);
                    }
                } else {
                    configParsedSsid = null;
                }

                // a network without WPA-PSK or other key management (index 0 = NONE) is open
                if (TextUtils.isEmpty(verifiedSsid) || verifiedSsid.equalsIgnoreCase(configParsedSsid)) {
                    return !configuration.allowedKeyManagement.get(0);
                }
            }
        }catch(Exception e){

        }


        // Reached when no current configuration matched, or when any call above threw and the
        // exception was swallowed.
        return true;
    }
}
