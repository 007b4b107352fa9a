/*
 * Opens the preview pager on scan 5 of the root folder, with the server's neighbour answer set up
 * once in setUp. It checks the page shown, the crop screen the edit button asks for, and the OCR
 * result screen the OCR button opens. Each test waits until the pager's adapter holds both pages
 * before touching it, because the pages arrive from the server off the main thread.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.OcrEntity;
import com.meldenix.cloud.model.EtPreviewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import io.realm.Realm;

/** Job 9 (preview a scan), with its ways into job 10 (crop) and job 11 (OCR result). */
@RunWith(RobolectricTestRunner.class)
public class ScanPreviewTest {

    private Application app;
    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        // The key carries folderId root and seqNum 5, both from the intent in open. fileList holds
        // s4 then s5, so the tapped scan s5 sits at index 1.
        api = new LocalApi().reply("v1/file/category/beforeandafter/root/5", 1000,
                "{\"offset\":2,\"fileList\":[{\"id\":\"s4\",\"seqNum\":4,\"middle\":\"http://localhost/4m.jpg\",\"big\":\"http://localhost/4.jpg\",\"localeDate\":\"2024-05-01 09:00\"},"
                        + "{\"id\":\"s5\",\"seqNum\":5,\"userSelectMode\":1,\"middle\":\"http://localhost/5m.jpg\",\"big\":\"http://localhost/5.jpg\",\"localeDate\":\"2024-05-01 10:00\"}]}");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private EtPreviewActivity open() {
        // as EtManageActivity opens a root file
        Intent intent = new Intent(app, EtPreviewActivity.class).putExtra("isPic", false).putExtra("mode", 1)
                .putExtra("folderId", "root").putExtra("seqNum", "5").putExtra("date", "2024-05-01 10:00");
        EtPreviewActivity preview = Robolectric.buildActivity(EtPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.et_preview_viewpager);
        // The adapter is checked for null first, as the pager has none until the answer arrives.
        LocalApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        return preview;
    }

    @Test
    public void theTappedScanIsShownAndEditOpensTheCropScreen() {
        EtPreviewActivity preview = open();
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.et_preview_viewpager)).getCurrentItem());
        // The title shows only the date part of 2024-05-01 10:00.
        assertEquals("2024-05-01", ((TextView) preview.findViewById(R.id.et_preview_title_1)).getText().toString());

        preview.findViewById(R.id.et_preview_edt_btn).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(EtCropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);
        // The crop intent carries the whole FileListBean of the current page, which is s5.
        assertEquals("s5", ((EtPreviewModel.FileListBean) crop.intent.getSerializableExtra("image")).getId());
        // Building the crop activity from that intent checks that it can start from what the
        // preview sent.
        Robolectric.buildActivity(EtCropImageActivity.class, crop.intent).setup();
    }

    @Test
    public void aPageWithStoredTextOpensTheOcrResult() {
        Realm realm = Realm.getDefaultInstance();
        // Stores OCR text for page s5 in Realm before the preview opens, so the OCR button finds
        // text for the current page.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(ocr("s5", "Invoice 42")));
        EtPreviewActivity preview = open();
        preview.findViewById(R.id.et_preview_ocr_btn).performClick();

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(OcrResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Invoice 42", result.getStringExtra("resultText"));
        OcrResultActivity shown = Robolectric.buildActivity(OcrResultActivity.class, result).setup().get();
        // texts walks the whole decor view, so the text is found wherever the result screen puts
        // it, as long as that view is visible.
        assertTrue(LocalApi.texts(shown.getWindow().getDecorView()).contains("Invoice 42"));
    }

    private static OcrEntity ocr(String pageId, String text) {
        OcrEntity e = new OcrEntity();
        e.setPageId(pageId);
        e.setOcrContent(text);
        return e;
    }
}
