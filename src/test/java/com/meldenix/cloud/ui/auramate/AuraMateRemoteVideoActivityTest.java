package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.AuraHosts;

/**
 * An outgoing video call to a lamp, as its card starts it: the server accepts the call, the app
 * gives the lamp a fresh channel, the lamp is ready, and the app joins the channel with the token
 * it fetched; after a camera switch the lamp's video comes back and the camera button with it; the
 * HD view shows the lamp's picture.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateRemoteVideoActivityTest {

    /** A page of the lamp in a data folder of the stand-in: what the lamp's camera takes. */
    static void page(String lamp) throws Exception {
        Path data = Files.createTempDirectory("standin");
        Path pages = Files.createDirectories(data.resolve("aura/" + lamp + "/pages"));
        try (OutputStream out = Files.newOutputStream(pages.resolve("1.jpg"))) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("standin.data", data.toString());
    }

    @Test
    public void outgoingCallConnectsAndTheCameraSwitches() throws Exception {
        Application app = AppStart.signedIn();
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            page(lamp);
            AuraMateRemoteVideoActivity call = Robolectric.buildActivity(AuraMateRemoteVideoActivity.class,
                    new Intent(app, AuraMateRemoteVideoActivity.class).putExtra("isCallIn", false)
                            .putExtra("udidFrom", lamp).putExtra("equipmentId", lamp)).setup().get();
            AtomicBoolean joined = ReflectionHelpers.getField(call, "isJoinChannel");
            assertTrue(Start.waitFor(joined::get));
            assertFalse(call.isFinishing());

            call.findViewById(R.id.change_camera_btn).performClick();
            assertFalse(call.findViewById(R.id.change_camera_btn).isEnabled());
            assertTrue(Start.waitFor(() -> call.findViewById(R.id.change_camera_btn).isEnabled()));

            call.findViewById(R.id.hd_imageview_btn).performClick();
            SubsamplingScaleImageView hd = call.findViewById(R.id.save_show_img);
            assertTrue(Start.waitFor(hd::hasImage));
        } finally {
            System.clearProperty("standin.data");
            AppStart.offline();
        }
    }
}
