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

import com.google.gson.Gson;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.model.SittingUpdateModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The firmware update page, opened from the card's update row after the version check stored an
 * update: release notes, then the download of the package (from a local server here).
 */
@RunWith(RobolectricTestRunner.class)
public class SittingUpdateActivityTest {

    private HttpServer server;

    @After
    public void tearDown() {
        SittingTestSupport.closeAll();
        if (server != null) {
            server.stop(0);
        }
        FastBleOperationUtils.setSittingUpdateStatus(0);
    }

    @Test
    public void anOfferedUpdateShowsItsNotesAndUpdateNowDownloadsThePackage() throws Exception {
        byte[] firmware = "firmware-bytes-0123456789".getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, firmware.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(firmware);
            }
        });
        server.start();

        Application app = SittingTestSupport.signedIn(false);
        String json = "{\"version\":\"1.2.0\",\"packageUrl\":\"http://localhost:" + server.getAddress().getPort()
                + "/fw.zip\",\"fileSize\":" + firmware.length + ",\"update\":1,\"note\":\"[\\\"Fix A\\\",\\\"Fix B\\\"]\"}";
        UserPreferences.getInstance(app).setSittingUpdateModel(new Gson().fromJson(json, SittingUpdateModel.class));
        FastBleOperationUtils.setSittingUpdateStatus(1);

        Intent intent = new Intent(app, SittingUpdateActivity.class);
        intent.putExtra("deviceModel", SittingTestSupport.device("Desk"));
        intent.putExtra("deviceVersion", "1.1.0");
        Activity update = SittingTestSupport.start(SittingUpdateActivity.class, intent);

        RecyclerView notes = update.findViewById(R.id.rv_update_log);
        assertEquals(2, notes.getAdapter().getItemCount());
        TextView now = update.findViewById(R.id.update_btn_tv);
        assertEquals(View.VISIBLE, now.getVisibility());
        assertEquals(app.getString(R.string.sitting_update_now), now.getText().toString());

        now.performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_download_cancel).getVisibility());
        File pkg = new File(CZURConstants.MIRROR_PATH + "Download/1.2.0.zip");
        for (int i = 0; i < 50 && (!pkg.isFile() || pkg.length() < firmware.length); i++) {
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pkg.isFile());
        assertArrayEquals(firmware, Files.readAllBytes(pkg.toPath()));
    }
}
