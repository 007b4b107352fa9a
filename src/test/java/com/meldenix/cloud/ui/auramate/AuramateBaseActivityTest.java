/*
 * Uses the sedentary reminder screen as a sample AuraMate screen and posts mode-change events on
 * the default EventBus. mode() builds a DeviceStatusBean holding the given device mode and posts
 * it as an ATCheckDeviceIsOnlineEvent of type MODE_CHANGE for a lamp id. It then drains the main
 * looper so any resulting dialog is shown before the checks. A switch is posted first for a
 * different lamp and then for the screen's own.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.ui.component.popup.AuraMatePCPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The USB-PC guard of every AuraMate screen: when the screen's lamp switches to USB-PC mode the
 * screen tells the user and, once confirmed, closes; another lamp's switch is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class AuramateBaseActivityTest {

    private static void mode(String lamp, String mode) {
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean status = new ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean();
        status.setDevice_mode(mode);
        EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.MODE_CHANGE, lamp, status));
        // Draining the looper lets main-thread work from the event run before the caller inspects
        // dialogs.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void usbPcModeOfThisLampIsShownAndClosesTheScreen() {
        Application app = AppStart.signedIn();
        AuraMateSittingActivity screen = Robolectric.buildActivity(AuraMateSittingActivity.class,
                new Intent(app, AuraMateSittingActivity.class).putExtra("equipmentId", "lamp-1")
                        .putExtra("sedentaryReminderSwitch", "Off")).setup().get();

        mode("lamp-2", "USB-PC");
        // For "lamp-2" the latest dialog is either null or some other dialog, never an
        // AuraMatePCPopup.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AuraMatePCPopup);

        mode("lamp-1", "USB-PC");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof AuraMatePCPopup);
        assertTrue(popup.isShowing());
        // Only the popup's done button closes the screen; showing the popup alone is checked above
        // without finishing it.
        popup.findViewById(R.id.btn_done).performClick();
        assertTrue(screen.isFinishing());
    }
}
