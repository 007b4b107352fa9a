package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.AuraMateUpdateEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.LampServer;
import com.meldenix.cloud.ui.component.popup.AuraMateUpdatingPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Firmware update of a lamp: the lamp's status saying it needs an update shows the ready tip (also
 * when the change log could not be fetched), the tap sends the lamp the update command, and its
 * answer shows the updating popup.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateUpdateActivityTest {

    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    @org.junit.After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void lampNeedingAnUpdateIsUpdatedOnTap() throws Exception {
        try (LampServer lamp = new LampServer(app)) {
            lamp.start();
            AuraMateUpdateActivity update = Robolectric.buildActivity(AuraMateUpdateActivity.class,
                    new Intent(app, AuraMateUpdateActivity.class).putExtra("equipmentId", "lamp-1")).setup().get();
            // the change-log host does not resolve here
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();

            ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean status = new ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean();
            status.setFirmware_need_update("1");
            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.CHECK_DEVICE_IS_ONLINE, "lamp-1", status));
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(R.string.auramate_v2_tip_1),
                    ((android.widget.TextView) update.findViewById(R.id.tv_tip)).getText().toString());

            update.findViewById(R.id.tv_update).performClick();
            assertEquals("updateFW", lamp.readCommand().get("message_name").getAsString());

            EventBus.getDefault().post(new AuraMateUpdateEvent(EventType.AURA_MATE_UPDATE, "lamp-1", 1));
            ShadowLooper.idleMainLooper();
            boolean updating = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                updating |= d instanceof AuraMateUpdatingPopup && d.isShowing();
            }
            assertTrue(updating);
        }
    }
}
