package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.AuraHosts;

/**
 * An outgoing video call to a lamp, as its card starts it: the server accepts the call, the app
 * gives the lamp a fresh channel, the lamp is ready, and the app joins the channel with the token
 * it fetched; after a camera switch the lamp's video comes back and the camera button with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateRemoteVideoActivityTest {

    @Test
    public void outgoingCallConnectsAndTheCameraSwitches() {
        Application app = AppStart.signedIn();
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            AuraMateRemoteVideoActivity call = Robolectric.buildActivity(AuraMateRemoteVideoActivity.class,
                    new Intent(app, AuraMateRemoteVideoActivity.class).putExtra("isCallIn", false)
                            .putExtra("udidFrom", lamp).putExtra("equipmentId", lamp)).setup().get();
            AtomicBoolean joined = ReflectionHelpers.getField(call, "isJoinChannel");
            assertTrue(Start.waitFor(joined::get));
            assertFalse(call.isFinishing());

            call.findViewById(R.id.change_camera_btn).performClick();
            assertFalse(call.findViewById(R.id.change_camera_btn).isEnabled());
            assertTrue(Start.waitFor(() -> call.findViewById(R.id.change_camera_btn).isEnabled()));
        } finally {
            AppStart.offline();
        }
    }
}
