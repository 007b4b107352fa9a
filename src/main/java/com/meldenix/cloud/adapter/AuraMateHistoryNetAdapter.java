/*
 * Shows saved Wi-Fi history entries in a RecyclerView. Each row shows an entry's SSID, and only
 * the first three entries are shown. Tapping a row opens AuraMateWifiActivity with that entry's
 * SSID and password and the noNeedKey flag given at construction. The list is held by reference
 * and nothing here calls notify, so a caller that changes it must notify the adapter itself.
 */
package com.meldenix.cloud.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.ui.auramate.AuraMateWifiActivity;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.List;

public class AuraMateHistoryNetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WifiHistoryEntity> wifiHistoryList;
    private BaseActivity activity;
    /**
     * Read only in the click handler, where it is passed on unchanged as the "noNeedKey" extra.
     */
    private boolean noNeedKey;

    public AuraMateHistoryNetAdapter(List<WifiHistoryEntity> wifiHistoryList, BaseActivity activity, boolean noNeedKey) {
        this.wifiHistoryList = wifiHistoryList;
        this.activity = activity;
        this.noNeedKey = noNeedKey;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ViewHolder holder = new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_history_wifi, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WifiHistoryEntity entity = wifiHistoryList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvSsid.setText(entity.getSsid());
        // The listener captures this bind's entity, so a recycled row gets a new listener that
        // opens its current entry.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AuraMateWifiActivity.class);
                intent.putExtra("ssid",entity.getSsid());
                intent.putExtra("password",entity.getPassword());
                intent.putExtra("noNeedKey",noNeedKey);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of five shows its first three entries, and an empty
        // list shows none.
        return Math.min(wifiHistoryList.size(), 3);
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSsid;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSsid = itemView.findViewById(R.id.tv_ssid);
        }

    }
}
