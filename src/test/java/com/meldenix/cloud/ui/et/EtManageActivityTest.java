/*
 * Opens EtManageActivity against LocalApi replies stubbed in setUp: one device (id 7, SN1, ET16)
 * from the device list, one folder f1 "Receipts" holding two files, and empty files for the day.
 * open() returns only once the files list holds exactly one row, the folder, so each test starts
 * from a loaded screen. Three tests go through taps and started intents. The last one calls the
 * request layer directly and checks only the URL it builds.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.model.EtFileModel;
import com.meldenix.cloud.network.HttpManager;
import com.meldenix.cloud.network.core.MiaoHttpEntity;
import com.meldenix.cloud.network.core.MiaoHttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 (browse ET scans) and job 5 (apply to use a shared ET), as Home opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class EtManageActivityTest {

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        api = new LocalApi()
                .reply("v1/device/list", 1000, "[{\"id\":7,\"sn\":\"SN1\",\"alias\":\"Desk\",\"type\":\"ET16\",\"bindUserId\":9,\"inUsingUserId\":0}]")
                .reply("v1/file/category/latest/paging", 1000, "{\"folders\":[{\"id\":\"f1\",\"name\":\"Receipts\",\"fileCounts\":2}],\"files\":[]}")
                .reply("v1/file/time/day/new", 1000, "[]");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private EtManageActivity open() {
        EtManageActivity activity = Robolectric.buildActivity(EtManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EtManageActivity.class)).setup().get();
        RecyclerView files = activity.findViewById(R.id.et_files_recyclerView);
        // The adapter can still be null before the first reply is handled, so the null check keeps
        // the poll from throwing.
        LocalApi.await(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        return activity;
    }

    @Test
    public void showsTheRootFoldersAndAFolderOpensItsFiles() {
        EtManageActivity activity = open();
        // The device list request carries the signed-in id as u_id=42.
        assertTrue(api.sent("/api/v1/device/list?u_id=42"));
        RecyclerView files = activity.findViewById(R.id.et_files_recyclerView);
        // Tapping the folder row starts EtFilesActivity at once, passing the folder's id and name
        // from the paging reply.
        LocalApi.clickItem(files, 0, 0);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EtFilesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f1", next.getStringExtra("folderId"));
        assertEquals("Receipts", next.getStringExtra("folderName"));
    }

    @Test
    public void useOnADeviceHeldByAnotherUserNamesThatUser() {
        EtManageActivity activity = open();
        // Stubbed after open() so only the apply call uses it. The JSON string "Ann" becomes the
        // argument of toast_device_using_by_people in the popup.
        api.reply("v1/device/apply/using", 1000, "\"Ann\"");
        RecyclerView devices = activity.findViewById(R.id.et_equipment_recyclerView);
        // Clicks the use button in device row 0. The apply path then ends in that device's id 7.
        LocalApi.clickItem(devices, 0, R.id.et_device_to_use_btn);
        LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof com.meldenix.cloud.ui.component.popup.CloudCommonPopup);

        assertTrue(api.sent("/api/v1/device/apply/using/7"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String expected = activity.getString(R.string.toast_device_using_by_people, "Ann");
        assertTrue(LocalApi.texts(dialog.getWindow().getDecorView()).contains(expected));
    }

    @Test
    public void theMenuSendsTheSerialsWithAQuestion() {
        EtManageActivity activity = open();
        // The more button passes the device serial SN1 on to EtMenuActivity. The question row then
        // forwards that serial with isQuestion=true to the feedback screen, which is checked by
        // its class name.
        activity.findViewById(R.id.et_equipment_top_bar_more_btn).performClick();
        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EtMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("SN1", menu.getStringExtra("sn"));

        EtMenuActivity screen = Robolectric.buildActivity(EtMenuActivity.class, menu).setup().get();
        screen.findViewById(R.id.et_menu_question_rl).performClick();
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.meldenix.cloud.ui.user.UserFeedbackActivity", feedback.getComponent().getClassName());
        assertEquals("SN1", feedback.getStringExtra("sn"));
        assertTrue(feedback.getBooleanExtra("isQuestion", false));
    }

    @Test
    public void theFoldersAndFilesPageAskedWithACallbackCarriesItsType() {
        // The four string arguments appear in the URL in order: three path segments, then the user
        // id as u_id. The callback is empty because only the sent URL is checked.
        HttpManager.getInstance().request().getEtFolderAndFiles("0", "51", "1", "42", EtFileModel.class, new MiaoHttpManager.Callback<EtFileModel>() {
            public void onStart() { }
            public void onResponse(MiaoHttpEntity<EtFileModel> entity) { }
            public void onFailure(MiaoHttpEntity<EtFileModel> entity) { }
            public void onError(Exception e) { }
        });
        // The request is sent off the calling thread, so the test waits until LocalApi has seen
        // it.
        LocalApi.await(() -> api.sent("/api/v1/file/category/latest/paging/0/51/1?u_id=42"));
    }
}
