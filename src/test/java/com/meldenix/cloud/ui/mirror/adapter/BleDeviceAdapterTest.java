package com.meldenix.cloud.ui.mirror.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.meldenix.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job "add a device": the scanned devices are listed, and the row the connect screen marks as
 * selected hands its device to the connect screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleDeviceAdapterTest {

    /** A sitting-device advert: manufacturer record with VID 1b2e, PID 0208 and the 6-byte UUID. */
    private static BleDevice advert(String uuid) {
        String hex = "1b2e000208000000000000" + uuid + "0000";
        byte[] record = new byte[2 + hex.length() / 2];
        record[0] = (byte) (hex.length() / 2 + 1);
        record[1] = (byte) 0xFF;
        for (int i = 0; i < hex.length() / 2; i++) record[2 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new BleDevice(null, record);
    }

    @Test
    public void theSelectedRowIsCheckedAndHandedOnForConnecting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<BleDevice> picked = new ArrayList<>();
        BleDeviceAdapter adapter = new BleDeviceAdapter(activity);
        adapter.setOnDeviceClickListener(new BleDeviceAdapter.OnDeviceClickListener() {
            @Override public void onConnect(BleDevice bleDevice) { picked.add(bleDevice); }
            @Override public void onDisConnect(BleDevice bleDevice) { }
            @Override public void onDetail(BleDevice bleDevice) { }
        });
        BleDevice first = advert("a1b2c3d4e5f6");
        BleDevice second = advert("0a0b0c0d0e0f");
        adapter.addDevice(first);
        adapter.addDevice(second);
        adapter.setDataList(Arrays.asList(false, true));

        View row0 = adapter.getView(0, null, parent);
        View row1 = adapter.getView(1, null, parent);

        assertEquals(2, adapter.getCount());
        assertFalse(((RadioButton) row0.findViewById(R.id.id_select)).isChecked());
        assertTrue(((RadioButton) row1.findViewById(R.id.id_select)).isChecked());
        assertEquals(View.VISIBLE, row1.findViewById(R.id.ble_img_select).getVisibility());
        assertEquals("0A:0B:0C:0D:0E:0F", ((TextView) row1.findViewById(R.id.ble_txt_mac)).getText().toString());
        assertEquals(Arrays.asList(second), picked);

        adapter.clearScanDevice();
        assertEquals(0, adapter.getCount());
    }
}
