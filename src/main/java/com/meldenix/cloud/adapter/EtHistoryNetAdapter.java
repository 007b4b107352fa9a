/*
 * Lists the saved Wi-Fi networks of one ET by name. A tap starts GenerateMp3Service and opens
 * WifiConnectResetActivity, and both are given the network's ssid and password and the device id
 * under the same three extra keys.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.EtWifiHistoryEntity;
import com.meldenix.cloud.ui.et.wifi.GenerateMp3Service;
import com.meldenix.cloud.ui.et.wifi.WifiConnectResetActivity;

import java.util.List;

/**
 * The Wi-Fi networks an ET joined before (newest first, at most three). A tap sends the ET onto
 * that network again: the sound file for its name and password is made and the connect steps open.
 */
public class EtHistoryNetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; only its first three entries are ever shown.
     */
    private final List<EtWifiHistoryEntity> wifiHistoryList;
    private final Activity activity;
    private final String deviceId;

    public EtHistoryNetAdapter(List<EtWifiHistoryEntity> wifiHistoryList, Activity activity, String deviceId) {
        this.wifiHistoryList = wifiHistoryList;
        this.activity = activity;
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_history_wifi, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click listener is replaced on each bind and captures this row's entity, so a
        // recycled row always sends the network it now shows.
        final EtWifiHistoryEntity entity = wifiHistoryList.get(position);
        ((ViewHolder) holder).tvSsid.setText(entity.getSsid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is started before the screen opens, so the sound file is being made
                // while the connect steps show.
                Intent mp3 = new Intent(activity, GenerateMp3Service.class);
                mp3.putExtra("ssid", entity.getSsid());
                mp3.putExtra("password", entity.getPassword());
                mp3.putExtra("deviceId", deviceId);
                activity.startService(mp3);
                // The same ssid, password and device id go to the screen, so both components work
                // on one network.
                Intent intent = new Intent(activity, WifiConnectResetActivity.class);
                intent.putExtra("ssid", entity.getSsid());
                intent.putExtra("password", entity.getPassword());
                intent.putExtra("deviceId", deviceId);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 5 saved networks only the first 3 rows appear; with 2, both do.
        return Math.min(wifiHistoryList.size(), 3);
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSsid;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSsid = itemView.findViewById(R.id.tv_ssid);
        }
    }
}
