/*
 * Robolectric tests that drive each setting row on the sitting home's device card through the app.
 * Each test opens the row's screen from the card and changes the setting. It then checks the
 * payload of the BLE frame sent for that setting type, and polls the server's device record until
 * it holds the new value. setUp signs in online, registers a bound device, waits until the card
 * shows it online, and then subscribes this instance to EventBus so the test's own change events
 * collect in order. tearDown closes the screens before unsubscribing and resets the static silent
 * and experience flags.
 */
package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.Start;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Standin;

/**
 * The card's setting rows, opened from the card of the device online (BLE device stand-in, server stand-in): each
 * change goes to the device as its frame and to the server as the device's setting.
 */
// the JDK's TLS serves the stand-in: with Conscrypt installed first, its EC parameters break the JDK's TLS setup
@RunWith(RobolectricTestRunner.class)
public class SittingSettingsTest {

    /**
     * Filled by onChange in posting order, so index 0 is the first change after setUp; it is empty
     * at the start because JUnit builds a new instance per test.
     */
    private final List<SittingModelChangeEvent> changes = new ArrayList<>();
    private Application app;
    private SmartSittingActivity home;

    /**
     * Uses the default EventBus thread mode, so each event is added on the thread that posts it,
     * during the click that caused it.
     */
    @Subscribe
    public void onChange(SittingModelChangeEvent event) {
        changes.add(event);
    }

    @BeforeClass
    public static void startHosts() {
        // Started once for the class, so every test shares the same server and device hosts; the
        // server record is reset per test by sittingDevice.
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = SittingTestSupport.signedIn(true);
        // Must come before onlineHome, which waits for this bound device to show online on the
        // card.
        SittingTestSupport.sittingDevice(true);
        home = SittingTestSupport.onlineHome(app);
        // Registered only after the home is online, so events from the home's own startup never
        // reach changes.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        SittingTestSupport.closeAll();
        EventBus.getDefault().unregister(this);
        // These flags are static and outlive the test: silent 1 undoes the muted test's 0, and the
        // experience flag is cleared for the next test.
        FastBleOperationUtils.setDeviceSilent(1);
        FastBleOperationUtils.setIsExperience(false);
    }

    /** As the card row starts it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row) {
        // Removes one pending start, so the next call returns the start made by this row's click.
        SittingTestSupport.next();
        SittingTestSupport.card(home).findViewById(row).performClick();
        Intent intent = SittingTestSupport.next();
        try {
            // Loads the started class by name and starts it with the same intent, so its extras
            // arrive; T is whatever the caller assigns, for example SittingLongSitActivity.
            return SittingTestSupport.start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the server holds the value as the device's setting. */
    private static void assertServerHas(String name, String value) {
        // String.valueOf lets a stored number match its text (3 becomes "3"); a missing key gives
        // "null", which never equals the expected value.
        assertTrue(name, Start.waitFor(() -> value.equals(String.valueOf(SittingTestSupport.serverDevice().get(name)))));
    }

    @Test
    public void volumePlusRaisesTheLevelOnTheDeviceAndTheServer() {
        Activity volume = open(R.id.jing_main_device_vol_rl);

        volume.findViewById(R.id.sitting_home_plus_btn).performClick();

        // The server record starts with sound 3, so one plus gives 4.
        assertEquals("4", ((TextView) volume.findViewById(R.id.sitting_home_vol_level_tv)).getText().toString());
        assertEquals(EventType.SITTING_CHANGE_VOLUME, changes.get(0).getEventType());
        // Only frames of type 010000 are kept, so exactly one volume frame, with payload 4.
        assertEquals(Collections.singletonList("4"), SittingTestSupport.received("010000"));
        assertServerHas("sound", "4");
    }

    @Test
    public void aCustomSedentaryTimeIsClampedAndSetOnTheDeviceAndTheServer() {
        SittingLongSitActivity longSit = open(R.id.jing_main_long_sit_rl1);

        longSit.findViewById(R.id.jing_main_sitting_rl).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(longSit).getNextStartedActivityForResult();
        assertEquals(SittingLongSitValueActivity.class.getName(), ask.intent.getComponent().getClassName());
        // 30 is the sedentaryTime the server record starts with.
        assertEquals(30, ask.intent.getIntExtra("longSitValue", -1));

        Activity value = SittingTestSupport.start(SittingLongSitValueActivity.class, ask.intent);
        ((EditText) value.findViewById(R.id.sitting_device_name_edt)).setText("150");
        value.findViewById(R.id.top_bar_finish).performClick();
        assertTrue(value.isFinishing());
        Intent result = shadowOf(value).getResultIntent();
        assertEquals("120", result.getStringExtra("resultLongSitValue"));

        // Hands the value page's result to longSit as the system would, which shows the value and
        // sends frame 010203.
        shadowOf(longSit).receiveResult(ask.intent, shadowOf(value).getResultCode(), result);
        TextView shown = longSit.findViewById(R.id.jing_main_setting_value_tv);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("120" + app.getString(R.string.sitting_home_sitting_min), shown.getText().toString());
        assertEquals(Collections.singletonList("120"), SittingTestSupport.received("010203"));
        assertServerHas("sedentaryTime", "120");
    }

    @Test
    public void aDeviceNameWithEmojiIsRefusedAndAPlainOneIsSetOnTheDeviceAndTheServer() {
        Activity name = open(R.id.jing_main_device_name_rl);
        EditText field = name.findViewById(R.id.sitting_device_name_edt);

        // A surrogate pair forming one emoji character, which the page refuses with a toast.
        field.setText("Desk \uD83D\uDE00");
        name.findViewById(R.id.top_bar_finish).performClick();
        assertEquals(app.getString(R.string.sitting_ble_devicename_emoji), SittingTestSupport.toast());
        // A refused name posts no change event and leaves the page open, so the same field can be
        // retried.
        assertTrue(changes.isEmpty());
        assertFalse(name.isFinishing());

        field.setText("Study");
        name.findViewById(R.id.top_bar_finish).performClick();
        assertEquals(EventType.SITTING_CHANGE_DEVICENAME, changes.get(0).getEventType());
        assertTrue(name.isFinishing());
        assertEquals(Collections.singletonList("Study"), SittingTestSupport.received("010700"));
        assertServerHas("alias", "Study");
    }

    @Test
    public void theFillLightIsSwitchedOffOnTheDeviceAndTheServer() {
        Activity light = open(R.id.jing_main_device_light_rl);
        View toggle = light.findViewById(R.id.sitting_happy_time_switch);
        // Starts on because the server record has lightSwitch 1.
        assertTrue(((com.github.iielse.switchbutton.SwitchView) toggle).isOpened());

        toggle.performClick();
        // The choreographer is paused with a 100 ms frame delay, so 200 ms lets the next frames
        // and the work queued behind them run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals(Collections.singletonList("0"), SittingTestSupport.received("010100"));
        assertServerHas("lightSwitch", "0");
    }

    @Test
    public void turningTheLightOffOnAMutedDeviceAsksFirstAndCancelKeepsItOn() {
        // 0 marks the device as muted, which makes turning the light off ask first.
        FastBleOperationUtils.setDeviceSilent(0);
        Activity light = open(R.id.jing_main_device_light_rl);
        View toggle = light.findViewById(R.id.sitting_happy_time_switch);

        toggle.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn.isShowing());
        assertEquals(app.getString(R.string.sitting_light_warm_msg),
                ((TextView) warn.findViewById(R.id.dialog_content)).getText().toString());

        warn.findViewById(R.id.cancel).performClick();
        assertTrue(((com.github.iielse.switchbutton.SwitchView) toggle).isOpened());
        // After cancel, the change event and the one 010100 frame still carry 1, so the light
        // stays on.
        assertEquals(1, changes.get(0).getDeviceModel().getLightSwitch());
        assertEquals(Collections.singletonList("1"), SittingTestSupport.received("010100"));
    }

    @Test
    public void aPostureModeIsSetOnTheDeviceAndTheServerAndTheExperienceLocksTheListForAMinute() {
        Activity model = open(R.id.jing_main_sitting_model_rl);
        androidx.recyclerview.widget.RecyclerView list = model.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only after measure and layout, so the list gets a fixed
        // 1080 by 1920 size first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(1).performClick();
        assertEquals(EventType.SITTING_CHANGE_MODEL, changes.get(0).getEventType());
        // The second row gives mode 1 in the event and the frame, while the server record gets 2.
        assertEquals(1, changes.get(0).getDeviceModel().getPostureMode());
        assertEquals(Collections.singletonList("1"), SittingTestSupport.received("010b00"));
        assertServerHas("postureMode", "2");

        TextView experience = model.findViewById(R.id.btn_standar_experience);
        experience.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sitting_standar_experience30_alert),
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        // Runs the work queued by the confirm, including the device's frame that starts the
        // experience.
        ShadowLooper.idleMainLooper();
        // the device answers that the experience runs
        assertEquals(Collections.singletonList("1"), SittingTestSupport.received("010800"));
        assertFalse(experience.isEnabled());
        assertEquals(app.getString(R.string.sitting_standar_experience30_ing), experience.getText().toString());
        assertEquals(View.VISIBLE, model.findViewById(R.id.page_body_mask_view).getVisibility());

        // 61 s passes the one-minute lock, so the button is enabled again with its first label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(experience.isEnabled());
        assertEquals(app.getString(R.string.sitting_standar_experience30), experience.getText().toString());
    }
}
