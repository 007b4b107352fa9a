/*
 * Runs end-to-end flows against Standin. setUp starts it with the standin.data property pointing
 * at a new temp folder that holds folder SN1 with two JPEG pages, so a bound device lists two
 * scans. The helpers build scenarios out of the same taps a user makes. bindByQr binds SN1 as the
 * current user; as() switches users by storing a new RegisterModel; shareWithBob makes the device
 * public and lets user 55 join; open, admin and preview reach their screens through the UI. next()
 * waits for and removes the next started intent, so helpers depend on taking the intents in the
 * order screens start. EventBus types are recorded to check announcements, and tearDown stops
 * Standin and clears both properties.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Standin;

/** The ET on the server stand-in: its scans come from the data folder (one folder a serial, images inside). */
@RunWith(RobolectricTestRunner.class)
public class EtOnStandinTest {

    private Application app;
    private File data;
    /**
     * A thread-safe list, because onEvent adds on whichever thread posts the event while await
     * conditions read the list from the test thread.
     */
    private final List<EventType> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getEventType());
    }

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        data = Files.createTempDirectory("et-data").toFile();
        File device = new File(data, "SN1");
        device.mkdirs();
        // Both pages are 80x60 in two different solid colours. The PDF test checks for a 0.75
        // height-to-width ratio, and the crop test checks that a quarter turn gives 60x80.
        page(new File(device, "a.jpg"), 0xFFFFFFFF);
        page(new File(device, "b.jpg"), 0xFF808080);
        // The property is set before start so the server started here can read this folder.
        System.setProperty("standin.data", data.getPath());
        Standin.stop();
        Standin.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        Standin.stop();
        System.clearProperty("standin.data");
        // standin.ocr is cleared as well, because aPagesTextIsRead sets it and a leftover value
        // would reach the next test's server.
        System.clearProperty("standin.ocr");
    }

    private static void page(File f, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private Intent next() {
        try {
            // Waits for a started screen without removing it; getNextStartedActivity takes it
            // afterwards.
            LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            // On a timeout, rethrows with the requests Standin received, so a failed wait shows
            // how far the flow got.
            throw new AssertionError("no screen started; requests: " + Standin.requests, e);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /** Scans the device's QR code and binds it, as a user whose device nobody holds yet. */
    private void bindByQr() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The serialNumber in the scanned string matches the SN1 folder under the data directory.
        scan.onScanQRCodeSuccess("https://x.example/et?serialNumber=SN1");
        Intent bind = next();
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());
        BindDeviceActivity screen = Robolectric.buildActivity(BindDeviceActivity.class, bind).setup().get();
        screen.findViewById(R.id.bind_btn).performClick();
        // The popup appears only after the bind reply is handled, so later steps see the device as
        // bound.
        LocalApi.await(() -> ShadowDialog.getLatestDialog() instanceof com.meldenix.cloud.ui.component.popup.CloudCommonPopup);
    }

    /** The app signed in as another user. */
    private void as(String id) {
        RegisterModel user = new RegisterModel();
        user.setId(id);
        // The token is built from the id, and storing this user changes which account later
        // requests act for.
        user.setToken("t-" + id);
        UserPreferences.getInstance(app).setUser(user);
    }

    /** The device's admin screen, from its card's more button. */
    private EtUserManageActivity admin() {
        // open(2) waits for the two pages. The device row is then polled until its bound text
        // shows SN1 before its more button is tapped.
        RecyclerView devices = open(2).findViewById(R.id.et_equipment_recyclerView);
        LocalApi.await(() -> devices.getAdapter() != null && itemTexts(devices, 0).contains("SN1"));
        LocalApi.clickItem(devices, 0, R.id.et_device_more_btn);
        return Robolectric.buildActivity(EtUserManageActivity.class, next()).setup().get();
    }

    /** Ann (42) binds the device and makes it public; Bob (55) scans its code and so becomes its second user. */
    private void shareWithBob() {
        bindByQr();
        ((com.suke.widget.SwitchButton) admin().findViewById(R.id.et_user_share_switch_btn)).setChecked(true);
        LocalApi.await(() -> events.contains(EventType.CHANGE_PUBLIC_STATUS));
        as("55");
        // Once the device is public, Bob's scan of the same code leads straight to
        // BindDeviceSuccessActivity instead of the bind screen.
        Robolectric.buildActivity(ScanActivity.class).setup().get().onScanQRCodeSuccess("https://x.example/et?serialNumber=SN1");
        assertEquals(BindDeviceSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    private EtManageActivity open(int items) {
        EtManageActivity et = Robolectric.buildActivity(EtManageActivity.class).setup().get();
        RecyclerView list = et.findViewById(R.id.et_files_recyclerView);
        // Waits for an exact row count, so callers pass the number of rows the folder should hold.
        LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items);
        // Measures and lays the list out at 1080x1920 so it creates row views for the clicks that
        // follow.
        layout(list);
        return et;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String itemTexts(RecyclerView rv, int position) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        try {
            a.bindViewHolder(h, position);
        } catch (IndexOutOfBoundsException changing) {
            return ""; // the list is being replaced by the screen's own thread; the caller asks again
        }
        return LocalApi.texts(h.itemView);
    }

    /**
     * Types into the edt field of the newest dialog and confirms it. Both the new-folder and the
     * rename popups use this.
     */
    private static void name(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt)).setText(text);
        d.findViewById(R.id.positive_button).performClick();
    }

    @Test
    public void aDeviceBoundByItsQrCodeListsThePagesOfItsFolder() {
        bindByQr();
        EtManageActivity et = open(2);
        RecyclerView devices = et.findViewById(R.id.et_equipment_recyclerView);
        // Only one device row is needed before reading the first row's text.
        LocalApi.await(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() >= 1);
        assertTrue(itemTexts(devices, 0).contains("SN1"));
    }

    @Test
    public void aSecondUserOfTheDeviceTakesItToUse() {
        shareWithBob();
        RecyclerView devices = open(2).findViewById(R.id.et_equipment_recyclerView);
        // For Bob, the shared device's row first offers start_use. After tapping the use button
        // the same row must switch to stop_use.
        LocalApi.await(() -> devices.getAdapter() != null && itemTexts(devices, 0).contains(app.getString(R.string.start_use)));
        LocalApi.clickItem(devices, 0, R.id.et_device_to_use_btn);
        LocalApi.await(() -> itemTexts(devices, 0).contains(app.getString(R.string.stop_use)));
    }

    @Test
    public void afterATransferTheNewOwnerIsOfferedOnlyTheOthersToRemove() {
        shareWithBob();
        // Back as Ann, the owner, to hand the device over.
        as("42");
        admin().findViewById(R.id.et_transfer_equipment_rl).performClick();
        RecyclerView users = Robolectric.buildActivity(EtTransferActivity.class, next()).setup().get().findViewById(R.id.et_transfer_recyclerView);
        // The transfer list has two rows, and row 1 is the one containing Bob's id 55.
        LocalApi.await(() -> users.getAdapter().getItemCount() == 2 && itemTexts(users, 1).contains("55"));
        LocalApi.clickItem(users, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> events.contains(EventType.TRANSFER_SHARE_USER));

        as("55");
        RecyclerView sharers = admin().findViewById(R.id.et_share_user_recyclerView);
        // As Bob, the new owner, the admin screen lists four items in its sharer list. Tapping row
        // 3 opens the remove screen.
        LocalApi.await(() -> sharers.getAdapter().getItemCount() == 4);
        LocalApi.clickItem(sharers, 3, 0);
        RecyclerView offered = Robolectric.buildActivity(EtDeleteShareUserActivity.class, next()).setup().get()
                .findViewById(R.id.et_delete_share_user_recyclerView);
        LocalApi.await(() -> offered.getAdapter().getItemCount() == 1);
        // The remove screen offers only Ann (42). The vertical bars are stripped from the joined
        // row text before comparing.
        assertEquals("42", itemTexts(offered, 0).replace("|", ""));
    }

    @Test
    public void aFolderIsMadeAndRenamedAPageMovedIntoItAndAnotherDeleted() {
        bindByQr();
        EtManageActivity et = open(2);
        RecyclerView list = et.findViewById(R.id.et_files_recyclerView);
        et.findViewById(R.id.et_files_add_btn).performClick();
        name("Receipts");
        // The new folder joins the two pages, giving three rows.
        LocalApi.await(() -> list.getAdapter().getItemCount() == 3);

        et.findViewById(R.id.et_files_multi_select_btn).performClick();
        // Row 0 is the new folder, which the rename check on row 0 confirms.
        LocalApi.clickItem(list, 0, R.id.check);
        et.findViewById(R.id.et_folder_rename_rl).performClick();
        name("Taxes");
        LocalApi.await(() -> itemTexts(list, 0).contains("Taxes"));

        // Selection mode may or may not have ended after the rename, so the button is pressed only
        // while it is visible.
        if (et.findViewById(R.id.et_files_multi_select_btn).getVisibility() == View.VISIBLE) {
            et.findViewById(R.id.et_files_multi_select_btn).performClick();
        }
        LocalApi.clickItem(list, 1, R.id.check);
        et.findViewById(R.id.et_folder_move_rl).performClick();
        EtMoveActivity move = Robolectric.buildActivity(EtMoveActivity.class, next()).setup().get();
        RecyclerView folders = move.findViewById(R.id.et_move_recyclerView);
        // The move screen lists the single folder. Choosing it moves the checked page, leaving two
        // rows with the folder's row showing 1.
        LocalApi.await(() -> folders.getAdapter().getItemCount() == 1);
        LocalApi.clickItem(folders, 0, 0);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 2 && itemTexts(list, 0).contains("1"));

        if (et.findViewById(R.id.et_files_multi_select_btn).getVisibility() == View.VISIBLE) {
            et.findViewById(R.id.et_files_multi_select_btn).performClick();
        }
        // The page left in row 1 is deleted after the confirm dialog, leaving only the folder.
        LocalApi.clickItem(list, 1, R.id.check);
        et.findViewById(R.id.et_folder_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPdfOfThePagesIsMadeListedAndOpened() throws Exception {
        bindByQr();
        EtManageActivity et = open(2);
        et.findViewById(R.id.et_files_multi_select_btn).performClick();
        et.findViewById(R.id.et_files_select_all_btn).performClick();
        // After select-all the list is laid out again before the PDF action runs.
        layout(et.findViewById(R.id.et_files_recyclerView));
        et.findViewById(R.id.et_folder_pdf_rl).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.create_pdf_edt)).setText("Scans");
        popup.findViewById(R.id.positive_button).performClick();
        // Naming the PDF "Scans" and confirming opens the PDF list screen.
        assertEquals(EtPdfActivity.class.getName(), next().getComponent().getClassName());

        // Storage permission is granted before the PDF list screen is built.
        shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());
        // Built without the intent from next(); the PDF's row has to come from the list request to
        // Standin.
        EtPdfActivity pdfs = Robolectric.buildActivity(EtPdfActivity.class).setup().get();
        RecyclerView list = pdfs.findViewById(R.id.my_pdf_recyclerView);
        // the list always ends in a footer row; the PDF's row comes once the list request is answered
        LocalApi.await(() -> itemTexts(list, 0).contains("Scans"));
        LocalApi.clickItem(list, 0, 0);
        Intent open = next();
        assertEquals(EtPdfPreviewActivity.class.getName(), open.getComponent().getClassName());
        EtPdfPreviewActivity preview = Robolectric.buildActivity(EtPdfPreviewActivity.class, open).setup().get();
        // The pdfView's first child is taken as the list of rendered pages, and the wait lasts
        // until the first page image has a drawable.
        RecyclerView pages = (RecyclerView) ((ViewGroup) preview.findViewById(R.id.pdfView)).getChildAt(0);
        LocalApi.await(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // An 80x60 page renders at height/width 60/80 = 0.75. The 0.02 tolerance allows for
        // rounding in the rendered size.
        assertEquals(0.75, first.getHeight() / (double) first.getWidth(), 0.02); // an 80x60 scan
    }

    private EtPreviewActivity preview() {
        // Opens the first scan in the list.
        return preview(0);
    }

    /** The preview of the scan in the given row of the list, as a tap opens it. */
    private EtPreviewActivity preview(int row) {
        EtManageActivity et = open(2);
        LocalApi.clickItem(et.findViewById(R.id.et_files_recyclerView), row, 0);
        Intent intent = next();
        assertEquals(EtPreviewActivity.class.getName(), intent.getComponent().getClassName());
        EtPreviewActivity preview = Robolectric.buildActivity(EtPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.et_preview_viewpager);
        // The pager must hold both pages of SN1 before the preview is used.
        LocalApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return preview;
    }

    @Test
    public void aTappedScanOpensOnItself() {
        bindByQr();
        ViewPager pager = preview(1).findViewById(R.id.et_preview_viewpager);
        // Idling the main looper lets queued work run before the current item is read. The tap on
        // row 1 must leave the pager on item 1.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPageIsSharedThenTurnedAndCroppedOnTheStandin() {
        bindByQr();
        EtPreviewActivity preview = preview();
        shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());
        preview.findViewById(R.id.et_preview_share_btn).performClick();
        // With storage permission granted, the share button starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        preview.findViewById(R.id.et_preview_edt_btn).performClick();
        ActivityController<EtCropImageActivity> crop = Robolectric.buildActivity(EtCropImageActivity.class,
                shadowOf(preview).getNextStartedActivityForResult().intent).setup();
        // originalBitmap is read by reflection to wait until the image has loaded, because turning
        // it any earlier would have nothing to act on.
        LocalApi.await(() -> ReflectionHelpers.getField(crop.get(), "originalBitmap") != null);
        crop.get().findViewById(R.id.btn_layout_turn_right).performClick();
        crop.get().findViewById(R.id.crop_btn).performClick();
        LocalApi.await(() -> crop.get().isFinishing());
        CropModel cut = (CropModel) shadowOf(crop.get()).getResultIntent().getSerializableExtra("cropEntity");
        byte[] jpg = Standin.files.get(cut.getOssKeyUrl().replaceFirst("https://", ""));
        Bitmap page = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        assertEquals("60x80", page.getWidth() + "x" + page.getHeight());
        // reopened, its full picture is cached: the original button and its size label are hidden
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, preview().findViewById(R.id.et_preview_original_tv).getVisibility());
    }

    @Test
    public void aPagesTextIsRead() throws Exception {
        bindByQr();
        EtPreviewActivity preview = preview();
        File text = new File(data, "ocr.txt");
        // The text mixes ASCII and non-ASCII characters and is written as UTF-8. It must come back
        // unchanged in resultText.
        Files.write(text.toPath(), "Invoice 42 发票".getBytes(StandardCharsets.UTF_8));
        // The property is set after the preview opens but before the OCR click, which is when the
        // text is asked for.
        System.setProperty("standin.ocr", text.getPath());
        preview.findViewById(R.id.et_preview_ocr_btn).performClick();
        Intent ocr = next();
        assertEquals(EtOcrActivity.class.getName(), ocr.getComponent().getClassName());
        EtOcrActivity reading = Robolectric.buildActivity(EtOcrActivity.class, ocr).setup().get();
        // Waits for the page bitmap to load before the OCR button is pressed.
        LocalApi.await(() -> ReflectionHelpers.getField(reading, "originalBitmap") != null);
        reading.findViewById(R.id.et_ocr_btn).performClick();
        Intent result = next();
        assertEquals(OcrResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Invoice 42 发票", result.getStringExtra("resultText"));
    }

    @Test
    public void aPageThatDidNotLoadIsNotRead() {
        // The URL names a file never written to the data folder, so the page cannot load. Pressing
        // OCR must then start no screen, which is checked at once.
        Intent ocr = new Intent(app, EtOcrActivity.class).putExtra("url", new File(data, "gone.jpg").toURI().toString());
        EtOcrActivity reading = Robolectric.buildActivity(EtOcrActivity.class, ocr).setup().get();
        reading.findViewById(R.id.et_ocr_btn).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

}
