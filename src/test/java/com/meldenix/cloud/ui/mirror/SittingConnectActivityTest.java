/*
 * Walks the flow for adding a sitting device: the empty card on SmartSittingActivity leads to
 * SittingConnectActivity, which scans for a device and binds it. SittingConnectResultActivity then
 * reports the outcome. SittingTestSupport supplies the signed-in user, the device data, screen
 * starts, the queue of started intents and toasts, and closeAll, which runs after every test.
 * Among these tests, the one that reaches the server passes true to signedIn; the others, which
 * stop at the scan, the Bluetooth prompt or the result page, pass false. A Standin server is
 * started once for the whole class.
 */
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

/** Adding a device: the scan and the bind through the BLE device stand-in and the server stand-in. */
// the JDK's TLS serves the stand-in: with Conscrypt installed first, its EC parameters break the JDK's TLS setup
@RunWith(RobolectricTestRunner.class)
public class SittingConnectActivityTest {

    @org.junit.BeforeClass
    public static void startHosts() {
        // Shared by every test in the class and stopped once after the last.
        standin.Standin.start();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        standin.Standin.stop();
    }

    @Test
    public void theFoundDeviceIsBoundAndTheHomeShowsItOnline() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        // Sets up the device the scan will find; the displayed name is checked below as "Sitting
        // e5f6".
        SittingTestSupport.sittingDevice(false);
        SmartSittingActivity home = SittingTestSupport.start(SmartSittingActivity.class, new Intent(app, SmartSittingActivity.class));
        // The card and its empty inner view are built asynchronously, so both are awaited before
        // the click.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> SittingTestSupport.card(home) != null
                && SittingTestSupport.card(home).findViewById(R.id.sitting_home_empty_inner_rl) != null));
        // Drains one queued start intent, so the next() after the click returns the intent the
        // card starts.
        SittingTestSupport.next();
        SittingTestSupport.card(home).findViewById(R.id.sitting_home_empty_inner_rl).performClick();
        Activity connect = SittingTestSupport.start(SittingConnectActivity.class, SittingTestSupport.next());
        // The scan reports after a delay, so 200 ms of main-looper time is run before the found
        // device is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals(View.VISIBLE, connect.findViewById(R.id.ble_one_device_ll).getVisibility());
        assertEquals("Sitting e5f6", ((TextView) connect.findViewById(R.id.ble_one_device_name)).getText().toString());
        connect.findViewById(R.id.next_step_btn).performClick();

        // Binding is asynchronous; the connect page finishes once it is done, and then the result
        // page's intent is queued.
        assertTrue(com.meldenix.cloud.Start.waitFor(connect::isFinishing));
        Intent result = SittingTestSupport.next();
        assertEquals(SittingConnectResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isSuccess", false));
        java.util.Map<String, Object> bound = SittingTestSupport.serverDevice();
        // The server's device record now carries the signed-in user "42" as bindUserId and the
        // support class's ID as its mac.
        assertEquals("42", bound.get("bindUserId"));
        assertEquals(SittingTestSupport.ID, bound.get("mac"));
        // the device was told, and the home shows it online on the same link
        assertEquals(java.util.Collections.singletonList("0"), SittingTestSupport.received("000200"));
        String online = app.getString(R.string.sitting_main_status_OK);
        // The online status text comes over the same connection, so it is awaited instead of read
        // at once.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> {
            TextView state = SittingTestSupport.card(home).findViewById(R.id.sitting_home_state_tv);
            return state != null && online.equals(state.getText().toString());
        }));
    }

    @org.junit.After
    public void closeScreens() {
        // Runs after every test so no screen from one test stays open into the next.
        SittingTestSupport.closeAll();
    }


    private static Intent fromAddCard(Application app) {
        Intent intent = new Intent(app, SittingConnectActivity.class);
        // noNeedKey false is the extra the tests give when they open the connect page straight
        // from the add card.
        intent.putExtra("noNeedKey", false);
        return intent;
    }

    @Test
    public void aScanThatFindsNoDeviceShowsTheNotFoundPageAndRescans() {
        Application app = SittingTestSupport.signedIn(false);
        // Bluetooth is on but no device is set up, so the scan finds nothing.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity connect = SittingTestSupport.start(SittingConnectActivity.class, fromAddCard(app));

        assertEquals(View.VISIBLE, connect.findViewById(R.id.ble_no_device).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.ble_have_device).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.next_step_btn).getVisibility());
        // The subtitle joins two string resources around the found count, here 0.
        String over = app.getString(R.string.sitting_ble_sub_title_over) + 0 + app.getString(R.string.sitting_ble_sub_title2);
        assertEquals(over, ((TextView) connect.findViewById(R.id.ble_scan_subtitle)).getText().toString());

        connect.findViewById(R.id.rescan_btn).performClick();
        // the page relayouts first: the scan's answer comes after the next frame
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // After the rescan the count is still 0 and the not-found panel stays visible.
        assertEquals(over, ((TextView) connect.findViewById(R.id.ble_scan_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.ble_no_device).getVisibility());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndARefusalClosesThePage() {
        Application app = SittingTestSupport.signedIn(false);
        // With the adapter off, the page asks for ACTION_REQUEST_ENABLE through
        // startActivityForResult.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity connect = SittingTestSupport.start(SittingConnectActivity.class, fromAddCard(app));

        ShadowActivity.IntentForResult ask = shadowOf(connect).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // Handing back RESULT_CANCELED for that request makes the page finish.
        shadowOf(connect).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertTrue(connect.isFinishing());
    }

    @Test
    public void aFailedBindShowsTheFailurePageWhoseRescanStartsOver() {
        Application app = SittingTestSupport.signedIn(false);
        Intent result = new Intent(app, SittingConnectResultActivity.class);
        // With isSuccess false, the result page shows its not-found panel and hides the device
        // panel.
        result.putExtra("isSuccess", false);
        Activity page = SittingTestSupport.start(SittingConnectResultActivity.class, result);

        assertEquals(View.VISIBLE, page.findViewById(R.id.ble_no_device).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ble_have_device).getVisibility());
        page.findViewById(R.id.con_rescan_btn).performClick();
        // The rescan button restarts the connect flow and closes the result page.
        assertEquals(SittingConnectActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
