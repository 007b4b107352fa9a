package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.SPReportEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

/**
 * Usage reports of one lamp, opened as a report push opens them: after the sync (which fails
 * here) the lamp's stored reports are listed, and leaving marks every report read.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateReportActivityTest {

    private static void report(Realm realm, int id, String lamp) {
        realm.executeTransaction(r -> {
            SPReportEntity e = r.createObject(SPReportEntity.class, id);
            e.setEquipmentUuid(lamp);
            e.setCreateTime(String.valueOf(System.currentTimeMillis() - id));
            e.setHaveRead(0);
        });
    }

    @Test
    public void listsTheLampsStoredReportsAndMarksThemRead() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        report(realm, 1, "lamp-1");
        report(realm, 2, "lamp-1");
        report(realm, 3, "lamp-2");

        ActivityController<AuraMateReportActivity> controller = Robolectric.buildActivity(AuraMateReportActivity.class,
                new Intent(app, AuraMateReportActivity.class).putExtra("equipmentId", "lamp-1")).setup();
        AuraMateReportActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.report_recyclerView);
        long end = System.currentTimeMillis() + 20_000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_rl).getVisibility());

        AppStart.settle();
        controller.pause().stop().destroy();
        assertEquals(0, realm.where(SPReportEntity.class).equalTo("haveRead", 0).findAll().size());
        realm.close();
    }
}
