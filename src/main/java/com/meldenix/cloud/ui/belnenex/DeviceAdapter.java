/*
 * Keeps the rows of a device list view, keyed by IP address, so a device reported again updates
 * its row instead of adding one. Callers push batches through setDevices, which stamps each entry
 * with the current time, and clearTimeOutDevices later drops entries not refreshed within the
 * threshold. After each change to the map, its values are copied in insertion order into the list
 * that getItem and getView read, and the view is notified.
 */
package com.meldenix.cloud.ui.belnenex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.belnenex.api.bean.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表
 */
public class DeviceAdapter extends BaseAdapter {

    /**
     * Flat copy of the map's values in insertion order, rebuilt by updateUIList after each map
     * change so that positions line up with getCount.
     */
    private List<Device> mDevices = new ArrayList<Device>();
    private Context mContext;
    /**
     * Keyed by IP address. LinkedHashMap keeps first-seen order, and updating an existing key
     * keeps its position, so a row doesn't move when its device is seen again.
     */
    private LinkedHashMap<String, ViewDevice> mDeviceMap;
    private long lastRefreshTime = 0;

    public DeviceAdapter(Context context) {
        this.mContext = context;
        mDeviceMap = new LinkedHashMap<>();
    }

    public void clearAllDevices() {
        mDeviceMap.clear();
        updateUIList(false);
    }

    /**
     * Matches by IP address only, so any Device object with the same address removes the entry.
     * The list is refreshed only when something was actually removed.
     */
    public void removeDevice(Device device) {
        if (mDeviceMap.containsKey(device.getIpAddress())) {
            mDeviceMap.remove(device.getIpAddress());
            updateUIList(false);
        }
    }

    public void removeDeviceAddress(String address) {
        if (mDeviceMap.containsKey(address)) {
            mDeviceMap.remove(address);
            updateUIList(false);
        }
    }

    /**
     * Merges rather than replaces, so devices missing from the batch stay until they time out or
     * are removed. Example: the map holds A and B and the batch is B and C; the result is A, B, C,
     * with B's timestamp renewed and C appended.
     */
    public void setDevices(List<Device> devices) {
        for (Device device : devices) {
            if (mDeviceMap.containsKey(device.getIpAddress())) {
                ViewDevice viewDevice = mDeviceMap.get(device.getIpAddress());
                viewDevice.updateDevice(device);
            } else {
                mDeviceMap.put(device.getIpAddress(), new ViewDevice(device));
            }
        }
        updateUIList(true);
    }

    /**
     * Must run after every map change, because getView reads mDevices and would otherwise show
     * rows that no longer match the map.
     */
    private void updateUIList(boolean isRefresh) {
        mDevices.clear();
        for (ViewDevice viewDevice : mDeviceMap.values()) {
            mDevices.add(viewDevice.device);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every entry whose last update is at least the threshold old, then rebuilds the list
     * once if anything was removed. Removal goes through the iterator, so the map can shrink
     * during the walk without a ConcurrentModificationException.
     */
    public void clearTimeOutDevices() {
        boolean needUpdate = false;
        Iterator<Map.Entry<String, ViewDevice>> iterator = mDeviceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ViewDevice> entry = iterator.next();
            ViewDevice value = entry.getValue();
            if (value.isTimeOutDevice()) {
                iterator.remove();
                needUpdate = true;
            }
        }
        if (needUpdate) {
            CZURLogUtilsKt.logI("DeviceAdapter.需要移除超时设备");
            updateUIList(false);
        }
        for (Iterator<String> keys = mDeviceMap.keySet().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            ViewDevice viewDevice = mDeviceMap.get(key);
            if (viewDevice.isTimeOutDevice()) {
                keys.remove();
                updateUIList(false);
            }
        }
    }

    @Override
    public int getCount() {
        // Counts the map, which matches mDevices because updateUIList rebuilds the list after each
        // map change.
        return this.mDeviceMap.size();
    }

    @Override
    public Device getItem(int position) {
        // Returns null for a position past the end instead of throwing.
        if (position >= mDeviceMap.size()) {
            return null;
        }
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Each row shows the name and IP address of the device at this position in mDevices.
        View view = layoutInflater.inflate(R.layout.belnenex_device_list,
                parent, false);
        TextView deviceName = (TextView) view
                .findViewById(R.id.device_name);
        TextView deviceIp = (TextView) view
                .findViewById(R.id.device_ip);
        Device device = mDevices.get(position);
        deviceName.setText(device.getName());
        deviceIp.setText(device.getIpAddress());
        return view;
    }

    /**
     * Pairs a device with the time it was last reported, which the timeout check compares against.
     */
    private static class ViewDevice {

        /**
         * 超时阈值：30秒
         */
        private static final long TIME_OUT_THRESHOLD = 3 * 10 * 1000;
        private Device device;
        private long updateTime;

        /**
         * Example: updated at t=0 ms and checked at t=30000 ms gives 30000 >= 30000, so a device
         * counts as timed out at exactly 30 seconds.
         */
        private boolean isTimeOutDevice() {
            return System.currentTimeMillis() - updateTime >= TIME_OUT_THRESHOLD;
        }

        public ViewDevice(Device device) {
            this.device = device;
            this.updateTime = System.currentTimeMillis();
        }

        /**
         * Replaces the stored device object and restarts its timeout clock.
         */
        private void updateDevice(Device device) {
            this.device = device;
            updateTime = System.currentTimeMillis();
        }
    }
}
