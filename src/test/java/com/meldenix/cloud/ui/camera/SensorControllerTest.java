package com.meldenix.cloud.ui.camera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The camera refocuses once the phone has moved and come to rest, never while a focus runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SensorControllerTest {

    @Test
    public void focusIsAskedOnceAfterMovingAndNotWhileLocked() {
        final int[] focus = {0};
        SensorController controller = SensorController.getInstance(RuntimeEnvironment.getApplication());
        controller.setCameraFocusListener(() -> focus[0]++);
        controller.start();
        controller.onAcceleration(0, 0, 9.8f, 0);
        controller.onAcceleration(3, 0, 9.8f, 100);      // moved
        controller.onAcceleration(3, 0, 9.8f, 300);      // still, too soon
        assertEquals(0, focus[0]);
        controller.onAcceleration(3, 0, 9.8f, 700);      // still for more than 500 ms
        controller.onAcceleration(3, 0, 9.8f, 1500);     // no new movement
        assertEquals(1, focus[0]);

        controller.lockFocus();
        controller.onAcceleration(0, 0, 9.8f, 1600);
        controller.onAcceleration(0, 0, 9.8f, 2200);
        assertEquals(1, focus[0]);
    }
}
