package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.LampServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sedentary reminder, opened from a lamp's card with its state: turning it off sends the
 * lamp the switch command and hides the durations; the lamp's status turns it back on.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateSittingActivityTest {

    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    @Test
    public void switchGoesToTheLampAndTheLampsStatusComesBack() throws Exception {
        try (LampServer lamp = new LampServer(app)) {
            lamp.start();
            AuraMateSittingActivity sitting = Robolectric.buildActivity(AuraMateSittingActivity.class,
                    new Intent(app, AuraMateSittingActivity.class).putExtra("equipmentId", "lamp-1")
                            .putExtra("sedentaryReminderSwitch", "On").putExtra("sedentaryReminderDuration", 2)).setup().get();
            assertEquals(View.VISIBLE, sitting.findViewById(R.id.recycler_view).getVisibility());

            sitting.findViewById(R.id.switch_long_sitting).performClick();
            assertEquals(View.GONE, sitting.findViewById(R.id.recycler_view).getVisibility());
            JsonObject command = lamp.readCommand();
            assertEquals("SedentaryReminderSwitch", command.get("message_name").getAsString());
            assertEquals("Off", command.get("sedentary_reminder_switch").getAsString());

            ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean status = new ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean();
            status.setSedentary_reminder_switch("On");
            status.setSedentary_reminder_duration(0);
            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SEDENTARY_REMINDER_SWITCH, "lamp-1", status));
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, sitting.findViewById(R.id.recycler_view).getVisibility());
            assertEquals(View.VISIBLE, sitting.findViewById(R.id.tv_tip).getVisibility());
        }
    }
}
