/*
 * Covers AuraMateReportNewActivity from three entry points. The first is a DAY_REPORT
 * notification, posted while the app is flagged as in the background and relayed through
 * IndexActivity. The second is a plain intent for lamp-1 that loads one daily report from
 * Standin's data folder. The third is an intent carrying reportId and type extras, checked against
 * the fragment placed in layFragme and against the share button. tearDown settles pending work
 * after each test.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.SPReportEntity;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentAll;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentWeek;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import io.realm.Realm;
import standin.AuraHosts;
import standin.Standin;
import standin.Store;

/**
 * The report screen a daily-report push opens: a report the lamp made is announced over the push
 * socket while the app is in the background, and tapping its notification opens that report; the
 * push's report type and id choose the tab (here the week report, which can be shared); the "All"
 * segment shows all reports, without sharing, a daily report's row with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateReportNewActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void aReportsNotificationOpensTheReport() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        // The background flag lives in the utility library's static lifecycle singleton and is
        // reached by reflection; its current value is saved so finally can put it back for later
        // tests.
        Object lifecycle = ReflectionHelpers.getStaticField(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        boolean background = ReflectionHelpers.getField(lifecycle, "mIsBackground");
        AppStart.online();
        try {
            // Turns on the AURA_HOME function for user 1001 on the store before a lamp is bound.
            Standin.store.add("func", Store.item("userId", "1001", "key", "AURA_HOME"));
            String lamp = AuraHosts.bind("1001");
            Files.createDirectories(data.resolve("aura/" + lamp + "/reports"));
            // dayUsingDuration 125 should appear as 2 Hours 5 Mins, so it is read as minutes: 125
            // = 2 × 60 + 5.
            Files.write(data.resolve("aura/" + lamp + "/reports/5.json"), ("{\"type\":1,\"title\":\"2024.05.01日报\",\"fromEnd\":\"2024.05.01\","
                    + "\"dayUsingDuration\":125,\"rightProportion\":\"70\",\"mildProportion\":\"20\",\"moderateProportion\":\"10\","
                    + "\"seriousProportion\":\"0\"}").getBytes(StandardCharsets.UTF_8));
            // the user has left the app
            ReflectionHelpers.setField(lifecycle, "mIsBackground", true);
            // Announced only after the flag is set, so the push arrives while the app counts as in
            // the background.
            AuraHosts.announceReports(lamp);
            ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
            Intent[] tap = new Intent[1];
            // Each poll scans every posted notification for a content intent whose msgType is
            // DAY_REPORT; the saved intent is what tapping would deliver.
            assertTrue(Start.waitFor(() -> {
                for (Notification n : notices.getAllNotifications()) {
                    if (n.contentIntent != null && "DAY_REPORT".equals(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("msgType"))) {
                        tap[0] = shadowOf(n.contentIntent).getSavedIntent();
                    }
                }
                return tap[0] != null;
            }));

            // IndexActivity, built with the tapped intent, starts the report screen; it is found
            // by draining started intents and keeping the last one for that screen.
            Robolectric.buildActivity(IndexActivity.class, tap[0]).setup();
            Intent[] opened = new Intent[1];
            assertTrue(Start.waitFor(() -> {
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (AuraMateReportNewActivity.class.getName().equals(next.getComponent().getClassName())) {
                        opened[0] = next;
                    }
                }
                return opened[0] != null;
            }));
            AuraMateReportNewActivity report = Robolectric.buildActivity(AuraMateReportNewActivity.class, opened[0]).setup().get();
            // data_rl turns visible once the report has loaded, so the total is read only after
            // that.
            assertTrue(Start.waitFor(() -> report.findViewById(R.id.data_rl).getVisibility() == View.VISIBLE));
            assertEquals("2 Hours 5 Mins", ((TextView) report.findViewById(R.id.tv_report_total_value)).getText().toString());
        } finally {
            // Restores the saved flag and goes offline even after a failure.
            ReflectionHelpers.setField(lifecycle, "mIsBackground", background);
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void theAllListShowsADailyReportsTitle() throws Exception {
        Application app = AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(SPReportEntity.class).findAll().deleteAllFromRealm());
        realm.close();
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("aura/lamp-1/reports"));
        // A daily report with only a type and title; its title 2024.05.01日报 should be shown as
        // 日报告(2024.05.01).
        Files.write(data.resolve("aura/lamp-1/reports/7.json"), "{\"type\":1,\"title\":\"2024.05.01日报\"}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            RecyclerView list = Robolectric.buildActivity(AuraMateReportNewActivity.class, new Intent(app, AuraMateReportNewActivity.class)
                    .putExtra("equipmentId", "lamp-1")).setup().get().findViewById(R.id.report_recyclerView);
            // Waits on laid-out children rather than the adapter count, because the assert reads
            // the bound view.
            assertTrue(Start.waitFor(() -> list.getChildCount() == 1));
            assertEquals("日报告(2024.05.01)", ((TextView) list.getChildAt(0).findViewById(R.id.report_use_time_title)).getText().toString());
        } finally {
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void pushOpensItsReportTabAndSegmentsSwitchTabs() {
        Application app = AppStart.signedIn();
        AuraMateReportNewActivity reports = Robolectric.buildActivity(AuraMateReportNewActivity.class,
                new Intent(app, AuraMateReportNewActivity.class).putExtra("equipmentId", "lamp-1")
                        .putExtra("reportId", "12").putExtra("type", "2")).setup().get();
        // Idling lets the fragment transaction commit before layFragme is queried.
        ShadowLooper.idleMainLooper();
        Fragment week = reports.getSupportFragmentManager().findFragmentById(R.id.layFragme);
        assertTrue(week instanceof FragmentWeek);
        // The week fragment receives type, reportId and equipmentId unchanged from the intent.
        assertEquals("2", week.getArguments().getString("type"));
        assertEquals("12", week.getArguments().getString("reportId"));
        assertEquals("lamp-1", week.getArguments().getString("equipmentId"));
        assertEquals(View.VISIBLE, reports.findViewById(R.id.user_share_btn).getVisibility());

        // The segment view's left TextView is reached by reflection, and clicking it selects All,
        // which swaps in FragmentAll and hides the share button.
        TextView all = ReflectionHelpers.getField(reports.findViewById(R.id.segmentview), "leftTextView");
        all.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reports.getSupportFragmentManager().findFragmentById(R.id.layFragme) instanceof FragmentAll);
        assertEquals(View.GONE, reports.findViewById(R.id.user_share_btn).getVisibility());
    }
}
