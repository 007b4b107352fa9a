package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import io.realm.Realm;

/** The sitting home: reached from the home screen's device list, one card per bound device. */
// the JDK's TLS serves the stand-in: with Conscrypt installed first, its EC parameters break the JDK's TLS setup
@RunWith(RobolectricTestRunner.class)
public class SmartSittingActivityTest {

    @org.junit.BeforeClass
    public static void startHosts() {
        standin.Standin.start();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        standin.Standin.stop();
    }

    private static String smallCircle(View card, int side) {
        return ((TextView) card.findViewById(side).findViewById(R.id.jing_circle_small_value)).getText().toString();
    }

    /** A JPEG large enough to need several notifications. */
    private static void picture(java.io.File to) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random random = new java.util.Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        javax.imageio.ImageIO.write(image, "jpg", to);
    }

    @Test
    public void theBoundDeviceComesOnlineWithTodaysFiguresFromItsReportAndSendsItsStandardPicture() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        java.io.File data = SittingTestSupport.sittingDevice(true);
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        java.nio.file.Files.write(new java.io.File(data, "sitting/report.json").toPath(), ("{\"equipmentUuid\":\"" + SittingTestSupport.SN
                + "\",\"useId\":\"u-1\",\"beginTime\":\"" + now + "\",\"endTime\":\"" + now + "\",\"pushTime\":\"" + now
                + "\",\"usingDuration\":1800000,\"rightDuration\":1350000,\"happyScore\":7,\"motionlessRemindCnt\":2,\"remindCnt\":3}").getBytes("UTF-8"));
        picture(new java.io.File(data, "sitting/sitPic.jpg"));

        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        // the device's current report is uploaded, and today's figures come back from the server's list
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "2".equals(smallCircle(SittingTestSupport.card(home), R.id.jing_circle_small_left))));
        View card = SittingTestSupport.card(home);
        assertEquals("7", smallCircle(card, R.id.jing_circle_small_right));
        assertEquals("Desk", ((TextView) card.findViewById(R.id.sitting_home_device_name)).getText().toString());
        assertEquals(1, standin.Standin.store.list("mirrorReport", "useId", "u-1").size());
        assertTrue(card.findViewById(R.id.jing_main_device_vol_rl).isEnabled());

        // 6 s after the session starts the app asks for the standard picture, stores it on OSS and names it on the server
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "mirror/42/sitPic.jpg".equals(SittingTestSupport.serverDevice().get("standPositionImage"))));
        assertTrue(standin.Standin.files.containsKey("czur-mirror-f.oss-us-west-1.aliyuncs.com/mirror/42/sitPic.jpg"));
        assertTrue(new java.io.File(com.meldenix.cloud.common.CZURConstants.MIRROR_PATH + "42/" + SittingTestSupport.SN + "/SitFile/sitPic.jpg").isFile());
    }

    @Test
    public void unbindRemovesTheDeviceFromTheServerAndTheCardFromTheHome() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        SittingTestSupport.sittingDevice(true);
        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        SittingTestSupport.card(home).findViewById(R.id.sitting_home_unbind_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        assertTrue(com.meldenix.cloud.Start.waitFor(() -> SittingTestSupport.serverDevice() == null
                && SittingTestSupport.card(home).findViewById(R.id.sitting_home_empty_inner_rl) != null));
        assertEquals(1, SittingTestSupport.received("010300").size());
    }

    @org.junit.After
    public void closeScreens() {
        SittingTestSupport.closeAll();
    }


    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeTileShowsTheLocationNoticeOnceThenOpensTheSittingHome() {
        Application app = SittingTestSupport.signedIn(false);
        shadowOf(app).grantPermissions(PermissionUtil.INSTANCE.getBlueToothPermissions());
        Realm.getDefaultInstance().executeTransaction(r -> {
            r.where(HomeCacheEntity.class).findAll().deleteAllFromRealm();
            r.createObject(HomeCacheEntity.class, 0).setHomeListGson(
                    "[{\"key\":\"" + app.getString(R.string.Mirror) + "\",\"alias\":\"x\",\"isActive\":true}]");
        });
        Activity index = SittingTestSupport.start(IndexActivity.class, new Intent(app, IndexActivity.class));
        RecyclerView list = index.findViewById(R.id.home_list);
        layout(list);
        View tile = list.getChildAt(0).findViewById(R.id.equipment_rl);

        tile.performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.czur_location_alert_msg),
                ((TextView) notice.findViewById(R.id.dialog_content)).getText().toString());
        notice.findViewById(R.id.confirm).performClick();
        Intent started = SittingTestSupport.next();
        assertEquals(SmartSittingActivity.class.getName(), started.getComponent().getClassName());

        // the second tap goes straight on
        ShadowDialog.reset();
        tile.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(SmartSittingActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());

        // with no bound device the home shows the add card, which opens the connect flow
        SmartSittingActivity home = SittingTestSupport.start(SmartSittingActivity.class, started);
        RecyclerView pager = home.findViewById(R.id.recycler_view);
        layout(pager);
        View add = pager.getChildAt(0).findViewById(R.id.sitting_home_empty_inner_rl);
        assertNotNull(add);
        add.performClick();
        assertEquals(SittingConnectActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());

        home.findViewById(R.id.sitting_home_more_btn).performClick();
        assertEquals(SittingMenuActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        Realm.getDefaultInstance().executeTransaction(r -> r.where(HomeCacheEntity.class).findAll().deleteAllFromRealm());
    }

    @Test
    public void offlineTheCachedDeviceShowsAsAnOfflineCardWithItsSettings() {
        Application app = SittingTestSupport.signedIn(false);
        UserPreferences.getInstance(app).setSittingDevices(Collections.singletonList(SittingTestSupport.device("Desk")));

        SmartSittingActivity home = SittingTestSupport.start(SmartSittingActivity.class, new Intent(app, SmartSittingActivity.class));
        RecyclerView pager = home.findViewById(R.id.recycler_view);
        layout(pager);
        View card = pager.getChildAt(0);

        assertEquals("Desk", ((TextView) card.findViewById(R.id.sitting_home_device_name)).getText().toString());
        assertEquals(app.getString(R.string.sitting_main_status_NO),
                ((TextView) card.findViewById(R.id.sitting_home_state_tv)).getText().toString());
        assertEquals("Desk", ((TextView) card.findViewById(R.id.jing_main_device_name_value_tv)).getText().toString());
        // an offline device's settings and the network-only rows are off
        assertFalse(card.findViewById(R.id.jing_main_device_vol_rl).isEnabled());
        assertFalse(card.findViewById(R.id.sitting_home_unbind_rl).isEnabled());
        // the report ring needs the network: a tap opens nothing
        card.findViewById(R.id.sitting_home_circle_rl).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, SittingTestSupport.next());
    }

    @Test
    public void theDevicesStandardPictureIsSavedQueuedOfflineAndShownOnTheStandardPage() {
        Application app = SittingTestSupport.signedIn(false);
        UserPreferences.getInstance(app).setSittingDevices(Collections.singletonList(SittingTestSupport.device("Desk")));
        SmartSittingActivity home = SittingTestSupport.start(SmartSittingActivity.class, new Intent(app, SmartSittingActivity.class));

        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.meldenix.cloud.event.SittingPictureEvent(
                com.meldenix.cloud.event.EventType.SITTING_PICTURE_STANDAR, picture));
        ShadowLooper.idleMainLooper();

        java.io.File saved = new java.io.File(com.meldenix.cloud.common.CZURConstants.MIRROR_PATH + "42/SN-0001/SitFile/sitPic.jpg");
        assertTrue(saved.getPath(), saved.isFile());
        java.util.List<com.meldenix.cloud.ui.mirror.model.SittingDeviceOfflineModel> queued =
                com.meldenix.cloud.preferences.MirrorOfflinePreferences.getInstance(app).getSittingSitPictures();
        assertEquals(1, queued.size());
        assertEquals("SN-0001", queued.get(0).getEquipmentUuid());
        assertEquals(1, UserPreferences.getInstance(app).getSittingDeviceModel().getInputStatus());

        Intent open = new Intent(app, SittingStandarActivity.class);
        open.putExtra("deviceModel", UserPreferences.getInstance(app).getSittingDeviceModel());
        android.app.Activity standard = SittingTestSupport.start(SittingStandarActivity.class, open);
        assertEquals(app.getString(R.string.sitting_standar_sitting_right_title),
                ((TextView) standard.findViewById(R.id.sitting_standar_note_tile)).getText().toString());
        standard.findViewById(R.id.top_bar_finish).performClick();
        assertEquals(SittingStandarNoteActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        home.finish();
    }

    @Test
    public void aHistoryReportFromTheDeviceIsKeptForUploadUnderTheServersNames() throws Exception {
        Application app = SittingTestSupport.signedIn(false);
        UserPreferences.getInstance(app).setSittingDevices(Collections.singletonList(SittingTestSupport.device("Desk")));
        SmartSittingActivity home = SittingTestSupport.start(SmartSittingActivity.class, new Intent(app, SmartSittingActivity.class));
        java.io.File dir = new java.io.File(com.meldenix.cloud.common.CZURConstants.MIRROR_PATH + "42/SN-0001/PoseReport/");

        org.greenrobot.eventbus.EventBus.getDefault().post(new com.meldenix.cloud.event.SittingCommonEvent(
                com.meldenix.cloud.event.EventType.SITTING_REPORT_HISTORY, "error:1"));
        assertTrue(dir.list() == null || dir.list().length == 0);

        org.greenrobot.eventbus.EventBus.getDefault().post(new com.meldenix.cloud.event.SittingCommonEvent(
                com.meldenix.cloud.event.EventType.SITTING_REPORT_HISTORY,
                "{\"equipmentUuid\":\"SN-0001\",\"beginTime\":\"2026-01-02 10:00:00\",\"endTime\":\"2026-01-02 10:30:00\","
                        + "\"pushTime\":\"\",\"usingDuration\":1800,\"happyScore\":7,\"motionlessRemindCnt\":2,\"remindCnt\":3}\u0000\u0000"));
        String[] files = dir.list();
        assertEquals(1, files.length);
        com.google.gson.JsonObject saved = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(new java.io.File(dir, files[0]).toPath()), "UTF-8")).getAsJsonObject();
        assertEquals("2026-01-02 10:00:00", saved.get("beginTime").getAsString());
        assertEquals(7, saved.get("happy").getAsInt());
        assertEquals(2, saved.get("sedentaryTimeCount").getAsInt());
        assertEquals(3, saved.get("remindCount").getAsInt());
        assertTrue(saved.get("pushTime").getAsString().length() >= 10);
        home.finish();
    }

    @Test
    public void aSensitivityLevelTapIsSetOnTheDeviceAndTheServerAndTheFirstLevelsNoticeShowsOnce() throws Exception {
        Application app = SittingTestSupport.signedIn(true);
        com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils.setIsShowAlertForSensitivity(true);
        SittingTestSupport.sittingDevice(true);
        SmartSittingActivity home = SittingTestSupport.onlineHome(app);

        SittingTestSupport.card(home).findViewById(R.id.jing_main_sensitivity_level1_iv).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(java.util.Collections.singletonList("3"), SittingTestSupport.received("010200"));
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> "3".equals(String.valueOf(SittingTestSupport.serverDevice().get("level")))));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.sitting_sensitivity_h_note),
                ((TextView) notice.findViewById(R.id.dialog_content)).getText().toString());
        notice.findViewById(R.id.confirm).performClick();

        ShadowDialog.reset();
        SittingTestSupport.card(home).findViewById(R.id.jing_main_sensitivity_level1_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, SittingTestSupport.received("010200").size());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
