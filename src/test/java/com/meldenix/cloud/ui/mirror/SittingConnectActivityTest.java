package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Adding a device: the scan through the BLE stand-in, which finds no device. */
@RunWith(RobolectricTestRunner.class)
public class SittingConnectActivityTest {

    private static Intent fromAddCard(Application app) {
        Intent intent = new Intent(app, SittingConnectActivity.class);
        intent.putExtra("noNeedKey", false);
        return intent;
    }

    @Test
    public void aScanThatFindsNoDeviceShowsTheNotFoundPageAndRescans() {
        Application app = SittingTestSupport.signedIn(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity connect = SittingTestSupport.start(SittingConnectActivity.class, fromAddCard(app));

        assertEquals(View.VISIBLE, connect.findViewById(R.id.ble_no_device).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.ble_have_device).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.next_step_btn).getVisibility());
        String over = app.getString(R.string.sitting_ble_sub_title_over) + 0 + app.getString(R.string.sitting_ble_sub_title2);
        assertEquals(over, ((TextView) connect.findViewById(R.id.ble_scan_subtitle)).getText().toString());

        connect.findViewById(R.id.rescan_btn).performClick();
        // the page relayouts first: the scan's answer comes after the next frame
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(over, ((TextView) connect.findViewById(R.id.ble_scan_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.ble_no_device).getVisibility());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndARefusalClosesThePage() {
        Application app = SittingTestSupport.signedIn(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity connect = SittingTestSupport.start(SittingConnectActivity.class, fromAddCard(app));

        ShadowActivity.IntentForResult ask = shadowOf(connect).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        shadowOf(connect).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(connect.isFinishing());
    }

    @Test
    public void aFailedBindShowsTheFailurePageWhoseRescanStartsOver() {
        Application app = SittingTestSupport.signedIn(false);
        Intent result = new Intent(app, SittingConnectResultActivity.class);
        result.putExtra("isSuccess", false);
        Activity page = SittingTestSupport.start(SittingConnectResultActivity.class, result);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ble_no_device).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ble_have_device).getVisibility());
        page.findViewById(R.id.con_rescan_btn).performClick();
        assertEquals(SittingConnectActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
