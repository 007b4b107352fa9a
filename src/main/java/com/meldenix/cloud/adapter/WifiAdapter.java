/*
 * Binds a list of Wi-Fi entries to rows of network name and a level-list signal icon, and passes
 * the tapped entry with its position to the screen's listener. refreshData swaps the list
 * reference and rebinds every row; a null list shows nothing.
 */
package com.meldenix.cloud.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.WifiEntity;

import java.util.List;

/**
 * The 2.4 GHz networks the ET can join: name, signal icon (its level shows the strength) and a
 * tap that picks the network.
 */
public class WifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount treats null as empty, so onBindViewHolder is never asked for a row
     * then.
     */
    private List<WifiEntity> datas;
    private final LayoutInflater mInflater;
    private onItemClickListener onItemClickListener;

    public WifiAdapter(Activity activity, List<WifiEntity> datas) {
        this.datas = datas;
        mInflater = LayoutInflater.from(activity);
    }

    public void refreshData(List<WifiEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiHolder(mInflater.inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final WifiHolder mHolder = (WifiHolder) holder;
        // Captured final so the click reports the entry bound to this row.
        final WifiEntity wifiEntity = datas.get(position);
        mHolder.wifiSsidTv.setText(wifiEntity.getSsid());
        // RSSI in dBm (e.g. -55) becomes a level from 0 (weak) to 4 (strong) on the icon.
        mHolder.etWifiImg.setImageLevel(android.net.wifi.WifiManager.calculateSignalLevel(wifiEntity.getLevel(), 5));
        // The listener is replaced on each bind, so a recycled row never reports the entry it
        // showed earlier.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, wifiEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For an empty or null list nothing is bound and no click can fire.
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private static class WifiHolder extends RecyclerView.ViewHolder {
        final TextView wifiSsidTv;
        /**
         * Its drawable must react to image levels 0 to 4, the range set in onBindViewHolder.
         */
        final ImageView etWifiImg;

        WifiHolder(View view) {
            super(view);
            wifiSsidTv = view.findViewById(R.id.wifi_ssid_tv);
            etWifiImg = view.findViewById(R.id.et_wifi_img);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, WifiEntity wifiEntity);
    }
}
