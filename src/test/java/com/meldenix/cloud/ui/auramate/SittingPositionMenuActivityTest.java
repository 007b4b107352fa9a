/*
 * Runs the sitting-posture menu of one lamp end to end under Robolectric. The id returned by
 * AuraHosts.bind goes into the menu's intent, and a sensitivity tap is checked against the lamp
 * status that AuraHosts reports. The intent started by the record tap is then used to build the
 * calibration screen, whose picture must load. The finally block calls AppStart.offline and clears
 * the standin.data property so neither carries into later tests.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AuraHosts;

/**
 * The sitting-posture reminder of a lamp: choosing a sensitivity marks it and tells the lamp;
 * calibrating opens the lamp's camera screen and asks the lamp to calibrate on the same channel, and
 * the lamp's calibration picture is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SittingPositionMenuActivityTest {

    private Application app;

    @org.junit.Before
    public void setUp() {
        // Each test gets the Application returned by AppStart.signedIn, and permissions are
        // granted on this object through its shadow.
        app = AppStart.signedIn();
    }

    @Test
    public void sensitivityAndCalibrationGoToTheLamp() throws Exception {
        // Camera and audio are granted before any screen is built, because both the menu and the
        // calibration screen are created later in this test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppStart.online();
        try {
            // This id is passed as equipmentId. It is then checked both in the lamp's status and
            // in the intent that the record tap starts.
            String lamp = AuraHosts.bind("1001");
            AuraMateRemoteVideoActivityTest.page(lamp);
            // The extras open the menu with sensitivity Low and the reminder switched on, so only
            // the low check mark is expected to show at first.
            SittingPositionMenuActivity menu = Robolectric.buildActivity(SittingPositionMenuActivity.class,
                    new Intent(app, SittingPositionMenuActivity.class).putExtra("equipmentId", lamp)
                            .putExtra("isCalibrate", true).putExtra("volume", 7)
                            .putExtra("sittingPositionLevel", "Low").putExtra("sittingPositionSwitch", true)).setup().get();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.sensitivity_low_right).getVisibility());

            menu.findViewById(R.id.sensitivity_high_rl).performClick();
            // The click is checked at the lamp before the UI: waitFor gets a condition that reads
            // sp_reminder_sensitivity_level from the lamp, and the value must become High.
            assertTrue(Start.waitFor(() -> "High".equals(AuraHosts.lampStatus(lamp, "sp_reminder_sensitivity_level"))));
            AppStart.settle();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.sensitivity_high_right).getVisibility());
            assertEquals(View.GONE, menu.findViewById(R.id.sensitivity_low_right).getVisibility());

            // The record tap starts the next screen through the main looper, so the looper is
            // idled before the started intent is read.
            menu.findViewById(R.id.sitting_position_menu_record_rl).performClick();
            ShadowLooper.idleMainLooper();
            Intent record = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateRecordActivity.class.getName(), record.getComponent().getClassName());
            assertEquals(lamp, record.getStringExtra("equipmentId"));
            // the lamp's status says it was never calibrated
            assertTrue(record.getBooleanExtra("isFirst", false));

            // The started intent is reused unchanged, so its equipmentId and isFirst extras reach
            // the calibration screen.
            AuraMateRecordActivity calibrate = Robolectric.buildActivity(AuraMateRecordActivity.class, record).setup().get();
            calibrate.findViewById(R.id.record_btn).performClick();
            android.widget.ImageView picture = calibrate.findViewById(R.id.record_img);
            // Only a BitmapDrawable in record_img counts as the lamp's picture having arrived and
            // been decoded. Until then the view may hold another drawable or none.
            assertTrue(Start.waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        } finally {
            System.clearProperty("standin.data");
            AppStart.offline();
        }
    }
}
