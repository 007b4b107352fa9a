package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.util.PermissionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3 (a server PDF from selected scans) and job 4 (list and open the server PDFs). */
@RunWith(RobolectricTestRunner.class)
public class ServerPdfTest {

    private Application app;
    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        api = new LocalApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aNamedPdfIsGeneratedAndItsListOpens() {
        api.reply("v1/file/category/latest/f1", 1000, "{\"files\":[{\"id\":\"s1\",\"seqNum\":1,\"flatten\":\"k1\"}]}")
                .reply("v2/pdf/generate", 1000, "{\"id\":\"p1\",\"randomKey\":\"r1\"}")
                .reply("v2/pdf/generate/result", 1000, "{\"id\":\"p1\"}");
        Intent intent = new Intent(app, EtFilesActivity.class).putExtra("folderId", "f1").putExtra("folderName", "Receipts");
        EtFilesActivity files = Robolectric.buildActivity(EtFilesActivity.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.et_files_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 1);
        files.findViewById(R.id.et_files_multi_select_btn).performClick();
        files.findViewById(R.id.et_files_select_all_btn).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        files.findViewById(R.id.et_folder_pdf_rl).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.create_pdf_edt)).setText("Taxes");
        popup.findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertTrue(api.sent("ossKeys=k1") && api.sent("fileName=Taxes"));
        assertTrue(api.sent("randomKey=r1"));
        assertEquals(EtPdfActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListedPdfOpensItsPreview() {
        api.reply("v2/pdf/time", 1000, "[{\"id\":\"p1\",\"fileName\":\"Taxes.pdf\",\"url\":\"http://localhost/p1.pdf\"}]");
        shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());
        EtPdfActivity pdfs = Robolectric.buildActivity(EtPdfActivity.class).setup().get();
        RecyclerView list = pdfs.findViewById(R.id.my_pdf_recyclerView);
        LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // the PDF and the footer row
        LocalApi.clickItem(list, 0, 0);
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(EtPdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://localhost/p1.pdf", preview.getStringExtra("pdfUrl"));
        assertEquals("Taxes.pdf", preview.getStringExtra("pdfName"));
    }

    @Test
    public void thePreviewDownloadsThePdfAndSharesItsLink() {
        api.replyRaw("/files/p1.pdf", "%PDF-1.4 test");
        String url = api.url("/files/p1.pdf");
        Intent intent = new Intent(app, EtPdfPreviewActivity.class).putExtra("pdfUrl", url).putExtra("pdfName", "Taxes.pdf");
        EtPdfPreviewActivity preview = Robolectric.buildActivity(EtPdfPreviewActivity.class, intent).setup().get();
        java.io.File saved = new java.io.File(app.getFilesDir(), "pdf/p1.pdf");
        LocalApi.await(() -> saved.length() == "%PDF-1.4 test".length());

        preview.findViewById(R.id.preview_no_icon_share).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
