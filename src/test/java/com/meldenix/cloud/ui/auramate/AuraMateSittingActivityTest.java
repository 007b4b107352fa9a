/*
 * Binds a lamp through AuraHosts and opens the sedentary reminder screen for it, with the switch
 * "Off" and a duration of 0. It then checks that tapping the switch reaches the lamp and reveals
 * the duration list and tip. The lamp's recorded status is read back through AuraHosts.lampStatus
 * and waited for, because the command is delivered asynchronously. online() is undone in finally
 * even when an assertion throws.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AuraHosts;

/**
 * The sedentary reminder, opened from a lamp's card with its state: turning it on sends the lamp
 * the switch command, the lamp answers with its status, and the durations are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateSittingActivityTest {

    @Test
    public void switchGoesToTheLampAndTheLampsStatusComesBack() {
        Application app = AppStart.signedIn();
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            AuraMateSittingActivity sitting = Robolectric.buildActivity(AuraMateSittingActivity.class,
                    new Intent(app, AuraMateSittingActivity.class).putExtra("equipmentId", lamp)
                            .putExtra("sedentaryReminderSwitch", "Off").putExtra("sedentaryReminderDuration", 0)).setup().get();
            // Opened with the switch "Off", the duration list starts hidden.
            assertEquals(View.GONE, sitting.findViewById(R.id.recycler_view).getVisibility());

            sitting.findViewById(R.id.switch_long_sitting).performClick();
            // The lamp's own sedentary_reminder_switch reading "On" shows the command arrived, not
            // only that the view changed.
            assertTrue(Start.waitFor(() -> "On".equals(AuraHosts.lampStatus(lamp, "sedentary_reminder_switch"))));
            // AppStart.settle() runs before the visibility checks, because the views change only
            // once the lamp's answer has been handled.
            AppStart.settle();
            assertEquals(View.VISIBLE, sitting.findViewById(R.id.recycler_view).getVisibility());
            assertEquals(View.VISIBLE, sitting.findViewById(R.id.tv_tip).getVisibility());
        } finally {
            AppStart.offline();
        }
    }
}
