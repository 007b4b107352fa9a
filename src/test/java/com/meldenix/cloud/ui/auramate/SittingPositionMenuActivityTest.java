package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldenix.cloud.R;
import com.meldenix.cloud.netty.core.LampServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sitting-posture reminder of a lamp: choosing a sensitivity marks it and tells the lamp;
 * calibrating opens the lamp's camera screen and asks the lamp to calibrate on the same channel.
 */
@RunWith(RobolectricTestRunner.class)
public class SittingPositionMenuActivityTest {

    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    @Test
    public void sensitivityAndCalibrationGoToTheLamp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        try (LampServer lamp = new LampServer(app)) {
            lamp.start();
            SittingPositionMenuActivity menu = Robolectric.buildActivity(SittingPositionMenuActivity.class,
                    new Intent(app, SittingPositionMenuActivity.class).putExtra("equipmentId", "lamp-1")
                            .putExtra("isCalibrate", true).putExtra("volume", 7)
                            .putExtra("sittingPositionLevel", "Low").putExtra("sittingPositionSwitch", true)).setup().get();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.sensitivity_low_right).getVisibility());

            menu.findViewById(R.id.sensitivity_high_rl).performClick();
            assertEquals(View.VISIBLE, menu.findViewById(R.id.sensitivity_high_right).getVisibility());
            assertEquals(View.GONE, menu.findViewById(R.id.sensitivity_low_right).getVisibility());
            JsonObject level = lamp.readCommand();
            assertEquals("SPReminderSensitivityLevel", level.get("message_name").getAsString());
            assertEquals("High", level.get("sp_reminder_sensitivity_level").getAsString());

            menu.findViewById(R.id.sitting_position_menu_record_rl).performClick();
            ShadowLooper.idleMainLooper();
            Intent record = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateRecordActivity.class.getName(), record.getComponent().getClassName());
            assertEquals("lamp-1", record.getStringExtra("equipmentId"));
            JsonObject calibrate = lamp.readCommand();
            assertEquals("SPCalibrateVideoChat", calibrate.get("message_name").getAsString());
            assertEquals(record.getStringExtra("channel"), calibrate.get("video_chat_room_no").getAsString());
            assertTrue(!record.getBooleanExtra("isFirst", true));
        }
    }
}
