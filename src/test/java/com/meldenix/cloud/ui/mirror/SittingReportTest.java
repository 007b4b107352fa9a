/*
 * Checks the sitting reports against data held by the Standin server and by the device files that
 * SittingTestSupport sets up. storedReport puts one report of today on the server, and
 * happyPictures writes two JPEGs where the device's pictures are read. These feed the posture,
 * sedentary and happy report screens, the picture preview with its save, and the share page.
 * Online tests start at SittingTestSupport.onlineHome and follow the intents the card starts.
 * Offline tests open the report screens through fromCard and expect empty panels and the
 * no-connection toast. A history test runs looper time forward to reach the app's timed download
 * and upload, and closeAll closes screens after each test.
 */
package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The posture, sedentary and happy reports (the card's circles), saving a happy picture, and sharing the posture report. */
// the JDK's TLS serves the stand-in: with Conscrypt installed first, its EC parameters break the JDK's TLS setup
@RunWith(RobolectricTestRunner.class)
public class SittingReportTest {

    @org.junit.BeforeClass
    public static void startHosts() {
        // One server for all tests in the class, stopped after the last.
        standin.Standin.start();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        standin.Standin.stop();
    }

    /** A report of today as the server keeps what the app uploaded for the device. */
    private static void storedReport(String device) {
        // Dates the report on the current day, so it lands in today's entry of each report.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Durations are in milliseconds: 1350000 of 1800000 is 75%, which is the "75" the posture
        // report and the share page show; happy 7 and sedentaryTimeCount 2 appear as "7" and "2".
        standin.Standin.store.add("mirrorReport", standin.Store.item("owner", "42", "equipmentUuid", device, "useId", "u-1",
                "beginTime", today + " 10:00:00", "endTime", today + " 10:30:00", "usingDuration", 1800000, "rightDuration", 1350000,
                "happy", 7, "sedentaryTimeCount", 2, "remindCount", 3));
    }

    /** Two happy pictures the device took today, as the server lists them. */
    private static void happyPictures(java.io.File data) throws java.io.IOException {
        // Writes p1.jpg and p2.jpg as 80x60 bitmaps, which the save test later checks as "80x60".
        java.io.File happy = new java.io.File(data, "sitting/happy");
        happy.mkdirs();
        for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(happy, name))) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's text as a plain string for the equality checks.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoredReportShowsInThePostureAndSedentaryReports() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        SittingTestSupport.sittingDevice(false);
        // Stores "Desk" as the current device, the same model fromCard puts in the intent.
        com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setSittingDeviceModel(SittingTestSupport.device("Desk"));
        storedReport("SN-0001");

        Activity report = SittingTestSupport.start(SittingReportActivity.class, fromCard(app, SittingReportActivity.class));
        // The report loads asynchronously; 1350000 / 1800000 = 0.75 is shown as "75".
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "75".equals(text(report, R.id.tv_right))));
        assertEquals(View.VISIBLE, report.findViewById(R.id.per_right).getVisibility());


        Activity sedentary = SittingTestSupport.start(SittingLongReportActivity.class, fromCard(app, SittingLongReportActivity.class));
        // The sedentary report shows the stored sedentaryTimeCount of 2.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "2".equals(text(sedentary, R.id.tv_report_alert_value))));
    }

    @Test
    public void theCardsHappyCircleListsTheDevicesHappyPicturesAndTheTappedOneOpensInThePreviewAndIsSaved() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        // sittingDevice(true) returns the device's data folder, and the pictures are written
        // beneath it.
        happyPictures(SittingTestSupport.sittingDevice(true));
        storedReport(SittingTestSupport.SN);
        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        // Tapping the card's right small circle opens the happy report.
        SittingTestSupport.card(home).findViewById(R.id.jing_circle_small_right).performClick();
        Intent happy = SittingTestSupport.next();
        assertEquals(SittingHappyReportActivity.class.getName(), happy.getComponent().getClassName());
        Activity report = SittingTestSupport.start(SittingHappyReportActivity.class, happy);
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "7".equals(text(report, R.id.tv_report_right_value))));
        // a tap on today's bar (the last of seven) loads that day's pictures
        com.github.mikephil.charting.charts.BarChart chart = report.findViewById(R.id.chart1);
        // x 6 marks the bar at index 6; passing true to highlightValue calls the chart's selection
        // listener as a tap would.
        com.github.mikephil.charting.highlight.Highlight bar = new com.github.mikephil.charting.highlight.Highlight(6, 0, 0);
        bar.setDataIndex(6);
        chart.highlightValue(bar, true);
        androidx.recyclerview.widget.RecyclerView pictures = report.findViewById(R.id.recycler_view);
        // Both pictures written for today are listed.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> pictures.getAdapter().getItemCount() == 2));

        // Exact measure specs plus a layout create the child views, so child 1, the second
        // picture, can be clicked.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        pictures.getChildAt(1).performClick();
        Intent open = SittingTestSupport.next();
        assertEquals(com.meldenix.cloud.ui.mirror.happytime.SittingSitPreviewActivity.class.getName(), open.getComponent().getClassName());
        // The picture's seqNum is its file name without the extension, "p2".
        assertEquals("p2", open.getStringExtra("seqNum"));
        Activity preview = SittingTestSupport.start(com.meldenix.cloud.ui.mirror.happytime.SittingSitPreviewActivity.class, open);
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.aura_home_preview_viewpager);
        // The preview pages through both pictures and opens at index 1, the tapped one.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1));

        // Storage permission is granted first, so the save proceeds.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(com.meldenix.cloud.util.PermissionUtil.getStoragePermission());
        preview.findViewById(R.id.aura_home_preview_save_btn).performClick();
        // A finished save hands the file to the media scanner, so a recorded path marks
        // completion.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> !org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().isEmpty()));
        assertEquals(app.getString(R.string.et_save_success), com.meldenix.cloud.Start.toast());
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeFile(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        // The saved picture keeps the source's 80x60 size.
        assertEquals("80x60", saved.getWidth() + "x" + saved.getHeight());
    }

    @Test
    public void theCardsShareRowDrawsTodaysReportWithItsHappyPicturesToAPictureAndOffersItToShare() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        happyPictures(SittingTestSupport.sittingDevice(true));
        storedReport(SittingTestSupport.SN);
        // Granted before the home opens, so the share page can write its picture file.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(com.meldenix.cloud.util.PermissionUtil.getStoragePermission());
        // The expected file name uses the app's own current-day helper, so it matches however that
        // helper formats the day.
        java.io.File picture = new java.io.File(com.meldenix.cloud.common.CZURConstants.PICTURE_PATH,
                "sitting_share_" + com.meldenix.cloud.ui.mirror.comm.FastBleToolUtils.getCurrentDay() + ".png");
        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        assertTrue(com.meldenix.cloud.Start.waitFor(() ->
                SittingTestSupport.card(home).findViewById(R.id.sitting_home_share_ll).getVisibility() == View.VISIBLE));
        SittingTestSupport.card(home).findViewById(R.id.sitting_home_share_ll).performClick();
        Intent open = SittingTestSupport.next();
        assertEquals(SittingHomeShareActivity.class.getName(), open.getComponent().getClassName());
        Activity share = SittingTestSupport.start(SittingHomeShareActivity.class, open);
        androidx.recyclerview.widget.RecyclerView pictures = share.findViewById(R.id.recycler_view);
        // The page is ready once it shows the 75% posture value and both happy pictures.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "75".equals(text(share, R.id.jing_circle_small_good_value))
                && pictures.getAdapter().getItemCount() == 2));

        // a second after the report is drawn, the page is saved as a picture and offered to the system's share
        Intent[] chooser = new Intent[1];
        // The same one-slot holder keeps the first queued intent, here the chooser.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> chooser[0] != null || (chooser[0] = SittingTestSupport.next()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertTrue(picture.length() > 0);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // The shared stream's last path segment is the name of the picture file written above.
        assertEquals(picture.getName(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void aHistoryReportIsDeletedOnceUploadedAndNotSentAgain() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        // Writes one kept report, with useId "u-h" and a 600000 ms session, into the device's
        // history folder.
        java.io.File history = new java.io.File(SittingTestSupport.sittingDevice(true), "sitting/history");
        history.mkdirs();
        java.nio.file.Files.write(new java.io.File(history, "h1.json").toPath(), ("{\"equipmentUuid\":\"" + SittingTestSupport.SN
                + "\",\"useId\":\"u-h\",\"beginTime\":\"2026-01-02 10:00:00\",\"endTime\":\"2026-01-02 10:10:00\",\"pushTime\":\"2026-01-02 10:10:00\",\"usingDuration\":600000,\"rightDuration\":300000}").getBytes("UTF-8"));
        // The folder is built from MIRROR_PATH, user "42", the device SN and "PoseReport", and
        // this is where the fetched reports are expected to be saved.
        java.io.File folder = new java.io.File(com.meldenix.cloud.common.CZURConstants.MIRROR_PATH + "42/" + SittingTestSupport.SN + "/PoseReport");
        SittingTestSupport.onlineHome(app);

        // 4 s after connecting the app asks for the reports the device kept and saves them; 30 s after, they are
        // uploaded and their files deleted
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> folder.isDirectory() && folder.list().length > 0));
        ShadowLooper.idleMainLooper(26, TimeUnit.SECONDS);
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> standin.Standin.store.find("mirrorReport", "useId", "u-h") != null
                && folder.list().length == 0));
        // the home opened again syncs once more, with nothing left to send
        standin.Standin.requests.clear();
        SittingTestSupport.onlineHome(app);
        // With the file deleted after the upload, the second sync sends no /addTimeUseReport.
        assertFalse(standin.Standin.requests.toString().contains("/addTimeUseReport"));
    }

    @org.junit.After
    public void closeScreens() {
        SittingTestSupport.closeAll();
    }


    private static Intent fromCard(Application app, Class<?> cls) {
        SittingDeviceModel device = SittingTestSupport.device("Desk");
        Intent intent = new Intent(app, cls);
        // Passes the whole model and, separately, its id as a string and its equipment UID.
        intent.putExtra("deviceModel", device);
        intent.putExtra("deviceId", "" + device.getId());
        intent.putExtra("equipmentId", device.getEquipmentUID());
        return intent;
    }

    @Test
    public void offlineTheReportIsEmptyAndSharingSendsTodaysZeroEntry() {
        Application app = SittingTestSupport.signedIn(false);
        Activity report = SittingTestSupport.start(SittingReportActivity.class, fromCard(app, SittingReportActivity.class));

        // Offline, the report shows the no-connection toast and its empty panel.
        assertEquals(app.getString(R.string.toast_no_connection_network), SittingTestSupport.toast());
        assertEquals(View.VISIBLE, report.findViewById(R.id.empty_rl).getVisibility());
        // performClick runs the click listener even on a disabled view, so the share path is still
        // exercised.
        assertFalse(report.findViewById(R.id.user_share_btn).isEnabled());

        report.findViewById(R.id.user_share_btn).performClick();
        // The share page starts after a delay, so 600 ms of looper time is run first.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent share = SittingTestSupport.next();
        assertEquals(SittingHomeShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("FromSittingReport", false));
        @SuppressWarnings("unchecked")
        List<SittingReportModelSub> entries = (List<SittingReportModelSub>) share.getSerializableExtra("reportAllListDatas");
        // Offline, the list handed on holds a single entry, today's, with zero values.
        assertEquals(1, entries.size());

        Activity shareScreen = SittingTestSupport.start(SittingHomeShareActivity.class, share);
        assertFalse(shareScreen.isFinishing());
        // The share page shows today's date in the yyyy.MM.dd form.
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertEquals(today, ((android.widget.TextView) shareScreen.findViewById(R.id.sitting_share_date_value)).getText().toString());
    }

    @Test
    public void sharingTheOldestOfFourDaysShowsThatDaysNumbers() {
        Application app = SittingTestSupport.signedIn(false);
        java.util.ArrayList<SittingReportModelSub> days = new java.util.ArrayList<>();
        // Four days with rightProportion 10, 20, 30 and 40; day i shows 10 * i.
        for (int i = 1; i <= 4; i++) {
            SittingReportModelSub day = new SittingReportModelSub();
            day.initModel();
            day.setId(i);
            day.setType(1);
            day.setFromEnd("01.0" + i);
            day.setRightProportion(10 * i);
            days.add(day);
        }
        Intent share = new Intent(app, SittingHomeShareActivity.class);
        share.putExtra("FromSittingReport", true);
        // the chart pads four days to seven slots, so the oldest day is slot 3
        share.putExtra("curCenterValueX", 3);
        // The type and date extras come with the report data, as the report screen passes them.
        share.putExtra("type", "1");
        share.putExtra("showHappyPictureDate", "2026-01-01");
        share.putExtra("reportAllListDatas", days);

        Activity shareScreen = SittingTestSupport.start(SittingHomeShareActivity.class, share);
        // The centered slot maps to the first list entry, day 1, so 10 * 1 = "10" is shown.
        assertEquals("10", text(shareScreen, R.id.jing_circle_small_good_value));
    }

    @Test
    public void offlineTheSedentaryAndHappyReportsOpenEmptyWithTheNoConnectionNotice() {
        Application app = SittingTestSupport.signedIn(false);
        // the sitting home has stored the current device
        com.meldenix.cloud.preferences.UserPreferences.getInstance(app).setSittingDeviceModel(SittingTestSupport.device("Desk"));
        // The same offline checks run for the sedentary report and the happy report.
        for (Class<? extends Activity> cls : java.util.Arrays.<Class<? extends Activity>>asList(
                SittingLongReportActivity.class, SittingHappyReportActivity.class)) {
            // Resets toasts so each pass reads only the toast of its own screen.
            org.robolectric.shadows.ShadowToast.reset();
            Activity report = SittingTestSupport.start(cls, fromCard(app, cls));
            // The class name is the failure message, so a failing pass names its screen.
            assertEquals(cls.getSimpleName(), app.getString(R.string.toast_no_connection_network), SittingTestSupport.toast());
            assertEquals(cls.getSimpleName(), View.VISIBLE, report.findViewById(R.id.empty_rl).getVisibility());
        }
    }
}
