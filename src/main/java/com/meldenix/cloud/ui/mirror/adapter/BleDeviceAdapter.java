/*
 * Feeds a ListView with scanned BLE devices, showing name and MAC and marking the row whose flag
 * in dataList is true. Devices come in through addDevice and clearScanDevice, and the selection
 * flags come separately through setDataList, matched by position. Rendering a selected row also
 * calls the listener's onConnect, once per device until the flags are replaced. The setters do not
 * call notifyDataSetChanged, so callers must do it for changes to show.
 */
package com.meldenix.cloud.ui.mirror.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描到的坐姿设备列表. dataList holds one selected flag per device; the selected device is handed
 * to the listener's onConnect.
 */
public class BleDeviceAdapter extends BaseAdapter {

    private Context context;
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Selection flags indexed like bleDeviceList; the caller's list is kept by reference, so its
     * later changes show on the next redraw.
     */
    private List<Boolean> dataList = new ArrayList<>();
    private OnDeviceClickListener mListener;
    /**
     * Last device handed to onConnect, compared by reference, so redrawing the same selected row
     * does not connect again.
     */
    private BleDevice connectRequested;

    public BleDeviceAdapter(Context context) {
        this.context = context;
    }

    public void addDevice(BleDevice bleDevice) {
        bleDeviceList.add(bleDevice);
    }

    public void clearScanDevice() {
        bleDeviceList.clear();
    }

    public List<BleDevice> getBleDeviceList() {
        return bleDeviceList;
    }

    /**
     * Clearing connectRequested lets the selected row trigger onConnect again on its next render,
     * even for the same device.
     */
    public void setDataList(List<Boolean> dataList) {
        this.dataList = dataList;
        connectRequested = null;
    }

    @Override
    public int getCount() {
        return bleDeviceList.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.ble_adapter_device, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.txtName = convertView.findViewById(R.id.ble_txt_name);
            holder.txtMac = convertView.findViewById(R.id.ble_txt_mac);
            holder.idSelect = convertView.findViewById(R.id.id_select);
            holder.imgSelect = convertView.findViewById(R.id.ble_img_select);
            // the row click (ListView's item listener) selects, so the radio button takes no click
            holder.idSelect.setClickable(false);
            // A focusable child would take focus from the row and stop the ListView's item click
            // from firing.
            holder.idSelect.setFocusable(false);
        }

        BleDevice bleDevice = getItem(position);
        holder.txtName.setText(FastBleToolUtils.getDeviceName(bleDevice));
        holder.txtMac.setText(FastBleToolUtils.getDeviceMac(bleDevice));
        // A missing flag, where dataList is shorter than the device list, counts as not selected.
        boolean selected = position < dataList.size() && dataList.get(position);
        holder.idSelect.setChecked(selected);
        holder.imgSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The connect happens as a side effect of drawing, so it occurs only once the selected row
        // is actually rendered.
        if (selected && mListener != null && bleDevice != connectRequested) {
            connectRequested = bleDevice;
            mListener.onConnect(bleDevice);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView txtName;
        TextView txtMac;
        RadioButton idSelect;
        ImageView imgSelect;
    }

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);

        void onDetail(BleDevice bleDevice);
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.mListener = listener;
    }
}
