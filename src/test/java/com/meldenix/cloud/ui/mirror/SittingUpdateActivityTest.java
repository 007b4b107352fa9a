package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import standin.Standin;

/**
 * The firmware update: the version check of the device online offers the server's newer package, the card's update
 * row opens the update page, "update now" downloads the package, sends it to the device and the device installs it.
 */
// the JDK's TLS serves the stand-in: with Conscrypt installed first, its EC parameters break the JDK's TLS setup
@RunWith(RobolectricTestRunner.class)
public class SittingUpdateActivityTest {

    @BeforeClass
    public static void startHosts() {
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    @After
    public void tearDown() {
        SittingTestSupport.closeAll();
        FastBleOperationUtils.setSittingUpdateStatus(0);
        FastBleOperationUtils.setIsUpdateSend660(false);
    }

    @Test
    public void anOfferedUpdateIsDownloadedSentToTheDeviceAndInstalled() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        File data = SittingTestSupport.sittingDevice(true);
        File packages = new File(data, "sitting/firmware");
        packages.mkdirs();
        byte[] firmware = "firmware-bytes-0123456789".getBytes("UTF-8");
        Files.write(new File(packages, "1.2.0.bin").toPath(), firmware);
        Files.write(new File(packages, "1.2.0.txt").toPath(), Arrays.asList("Fix A", "Fix B"));
        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        // 1 s into the session the app asks the device for its version, then the server for a newer one
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String offered = app.getString(R.string.sitting_home_update_new);
        assertTrue(Start.waitFor(() -> offered.equals(((TextView) SittingTestSupport.card(home)
                .findViewById(R.id.jing_main_update_value_tv)).getText().toString())));
        SittingTestSupport.next();
        SittingTestSupport.card(home).findViewById(R.id.jing_main_update_rl).performClick();
        Intent intent = SittingTestSupport.next();
        assertEquals("1.0.0", intent.getStringExtra("deviceVersion"));
        Activity update = SittingTestSupport.start(SittingUpdateActivity.class, intent);

        RecyclerView notes = update.findViewById(R.id.rv_update_log);
        assertEquals(2, notes.getAdapter().getItemCount());
        TextView now = update.findViewById(R.id.update_btn_tv);
        assertEquals(app.getString(R.string.sitting_update_now), now.getText().toString());

        now.performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_download_cancel).getVisibility());
        assertEquals(Arrays.asList("1.2.0", "0"), Arrays.asList(SittingTestSupport.received("060100").get(0), SittingTestSupport.received("060200").get(0)));
        File pkg = new File(CZURConstants.MIRROR_PATH + "Download/1.2.0.zip");
        // downloaded, sent with its MD5, received and installed by the device
        assertTrue(Start.waitFor(() -> update.findViewById(R.id.noupdate_main_ll).getVisibility() == View.VISIBLE));
        assertArrayEquals(firmware, Files.readAllBytes(pkg.toPath()));
        assertEquals(Collections.singletonList(String.valueOf(firmware.length + 32)), SittingTestSupport.received("060300"));
        assertEquals(Collections.singletonList(""), SittingTestSupport.received("060600"));
    }
}
