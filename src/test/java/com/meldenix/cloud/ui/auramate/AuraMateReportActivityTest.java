/*
 * Checks the report list screen against files in Standin's data folder, where report(...) writes
 * one JSON file per report, named type-id.json, under aura/<lamp>/reports. Every test first
 * deletes all SPReportEntity rows, so the counts show only what the sync stores. Two tests then
 * open AuraMateReportActivity directly for lamp-1. The third reaches it from the AuraMate home's
 * report card after the home has stored a bound lamp's reports. Each waits on the adapter count
 * before checking rows, read state or titles.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import standin.AuraHosts;
import standin.Standin;

/**
 * Usage reports of one lamp, opened as a report push opens them: the sync brings the reports the
 * lamp made (the stand-in's data folder), the lamp's reports are listed, and leaving marks every
 * report read.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateReportActivityTest {

    /**
     * The short form writes a daily report, type 1.
     */
    private static void report(Path data, int id, String lamp) throws Exception {
        report(data, id, 1, lamp);
    }

    /** A report of the lamp's, of a type (0 a use report, 1 a daily report), with the server id given. */
    private static void report(Path data, int id, int type, String lamp) throws Exception {
        Files.createDirectories(data.resolve("aura/" + lamp + "/reports"));
        // The title is 2024.05.0 followed by the id, so ids 1 to 9 give a day of May; createTime
        // is now minus id milliseconds, so a higher id is slightly older.
        Files.write(data.resolve("aura/" + lamp + "/reports/" + type + "-" + id + ".json"), ("{\"id\":" + id + ",\"type\":" + type + ",\"title\":\"2024.05.0" + id
                + "日报\",\"createTime\":\"" + (System.currentTimeMillis() - id) + "\",\"usingDuration\":60}").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void listsTheLampsReportsAndMarksThemRead() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        Path data = Files.createTempDirectory("standin");
        // lamp-1 gets daily reports 1 and 2 and use report 1, and lamp-2 gets daily report 3,
        // which must stay out of lamp-1's list, giving the count of 3 below.
        report(data, 1, "lamp-1");
        report(data, 2, "lamp-1");
        // a use report with a daily report's server id is a report of its own
        report(data, 1, 0, "lamp-1");
        report(data, 3, "lamp-2");
        // Set before Standin.start so the server reads these files.
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            ActivityController<AuraMateReportActivity> controller = Robolectric.buildActivity(AuraMateReportActivity.class,
                    new Intent(app, AuraMateReportActivity.class).putExtra("equipmentId", "lamp-1")).setup();
            AuraMateReportActivity screen = controller.get();
            RecyclerView list = screen.findViewById(R.id.report_recyclerView);
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 3));
            assertEquals(View.GONE, screen.findViewById(R.id.empty_rl).getVisibility());

            // Pending sync work is settled before the screen is paused, stopped and destroyed; the
            // read check has no lamp filter, so any stored row still at haveRead 0 fails it,
            // whichever lamp it belongs to.
            AppStart.settle();
            controller.pause().stop().destroy();
            assertEquals(0, realm.where(SPReportEntity.class).equalTo("haveRead", 0).findAll().size());
            realm.close();
        } finally {
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void theCardsReportEntryListsEachReportOnceWithTheDailyTitles() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        realm.close();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            // Use reports get ids 1 to 3 and daily reports 4 to 6, so the daily titles are
            // 2024.05.04 to 2024.05.06.
            for (int id = 1; id <= 3; id++) {
                report(data, id, 0, lamp);
                report(data, id + 3, 1, lamp);
            }
            AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
            // the home's card refresh stores the reports first
            assertTrue(Start.waitFor(() -> {
                // Idled on every poll because the card's refresh posts its view changes to the
                // main thread.
                ShadowLooper.idleMainLooper();
                View entry = home.findViewById(R.id.aura_home_report_rl);
                return entry != null && entry.isShown();
            }));
            Realm stored = Realm.getDefaultInstance();
            // Six rows for the lamp means each of the six files was stored once.
            assertEquals(6, stored.where(SPReportEntity.class).equalTo("equipmentUuid", lamp).findAll().size());
            stored.close();
            home.findViewById(R.id.aura_home_report_rl).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateReportActivity.class.getName(), open.getComponent().getClassName());
            AuraMateReportActivity screen = Robolectric.buildActivity(AuraMateReportActivity.class, open).setup().get();
            RecyclerView list = screen.findViewById(R.id.report_recyclerView);
            // Waits for the first rows, then settles, so a later load cannot change the count;
            // exactly 6 rules out duplicate rows.
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() > 0));
            AppStart.settle();
            assertEquals(6, list.getAdapter().getItemCount());
            // An explicit measure and layout at 1080 by 5000 pixels makes the RecyclerView create
            // child views for the rows, so their titles can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            int titled = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                CharSequence title = ((TextView) list.getChildAt(i).findViewById(R.id.report_use_time_title)).getText();
                // Only the daily form, 日报告 with a date from 04 to 06 in brackets, is counted;
                // use-report rows do not match, so three daily reports give 3.
                titled += title.toString().matches("日报告\\(2024\\.05\\.0[456]\\)") ? 1 : 0;
            }
            assertEquals(3, titled);
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void aUseReportWithoutAnEndTimeIsListed() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        realm.close();
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("aura/lamp-1/reports"));
        // This use report has a beginTime but no endTime field.
        Files.write(data.resolve("aura/lamp-1/reports/0-1.json"), ("{\"id\":1,\"type\":0,\"title\":\"2024.05.01\",\"createTime\":\""
                + System.currentTimeMillis() + "\",\"beginTime\":\"2024-05-01 08:00:00\",\"usingDuration\":60}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            AuraMateReportActivity screen = Robolectric.buildActivity(AuraMateReportActivity.class,
                    new Intent(app, AuraMateReportActivity.class).putExtra("equipmentId", "lamp-1")).setup().get();
            RecyclerView list = screen.findViewById(R.id.report_recyclerView);
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 1));
            // Laying out at 1080 by 1920 pixels binds the single row, so a child count of 1 shows
            // the row was drawn despite the missing end time.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getChildCount());
            // Settles before Standin stops, so no request is left running against a stopped
            // server.
            AppStart.settle();
        } finally {
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }
}
