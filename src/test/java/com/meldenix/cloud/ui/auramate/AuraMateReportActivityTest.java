package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.SPReportEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import io.realm.Realm;
import standin.Standin;

/**
 * Usage reports of one lamp, opened as a report push opens them: the sync brings the reports the
 * lamp made (the stand-in's data folder), the lamp's reports are listed, and leaving marks every
 * report read.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateReportActivityTest {

    private static void report(Path data, int id, String lamp) throws Exception {
        Files.createDirectories(data.resolve("aura/" + lamp + "/reports"));
        Files.write(data.resolve("aura/" + lamp + "/reports/" + id + ".json"), ("{\"id\":" + id + ",\"type\":1,\"title\":\"Day " + id
                + "\",\"createTime\":\"" + (System.currentTimeMillis() - id) + "\",\"usingDuration\":60}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void listsTheLampsReportsAndMarksThemRead() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        Path data = Files.createTempDirectory("standin");
        report(data, 1, "lamp-1");
        report(data, 2, "lamp-1");
        report(data, 3, "lamp-2");
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            ActivityController<AuraMateReportActivity> controller = Robolectric.buildActivity(AuraMateReportActivity.class,
                    new Intent(app, AuraMateReportActivity.class).putExtra("equipmentId", "lamp-1")).setup();
            AuraMateReportActivity screen = controller.get();
            RecyclerView list = screen.findViewById(R.id.report_recyclerView);
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 2));
            assertEquals(View.GONE, screen.findViewById(R.id.empty_rl).getVisibility());

            AppStart.settle();
            controller.pause().stop().destroy();
            assertEquals(0, realm.where(SPReportEntity.class).equalTo("haveRead", 0).findAll().size());
            realm.close();
        } finally {
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }
}
