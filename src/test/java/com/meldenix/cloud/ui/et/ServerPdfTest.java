/*
 * Runs the PDF preview and the day screen's PDF making against a LocalApi server. One test has the
 * preview download a file from the server and share its address. The other leaves the day screen
 * while the PDF result is still being asked for, and checks that the asks stop.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the server PDF's preview (making, listing and opening it run on the stand-in in EtOnStandinTest). */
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
    public void thePreviewDownloadsThePdfAndSharesItsLink() {
        // replyRaw serves the bytes as they are. api.url gives the server's real address because
        // the app fetches this URL itself.
        api.replyRaw("/files/p1.pdf", "%PDF-1.4 test");
        String url = api.url("/files/p1.pdf");
        Intent intent = new Intent(app, EtPdfPreviewActivity.class).putExtra("pdfUrl", url).putExtra("pdfName", "Taxes.pdf");
        EtPdfPreviewActivity preview = Robolectric.buildActivity(EtPdfPreviewActivity.class, intent).setup().get();
        java.io.File saved = new java.io.File(app.getFilesDir(), "pdf/p1.pdf");
        // "%PDF-1.4 test" is 13 ASCII characters, so 13 bytes on disk means the whole body was
        // saved.
        LocalApi.await(() -> saved.length() == "%PDF-1.4 test".length());

        preview.findViewById(R.id.preview_no_icon_share).performClick();
        // Sharing opens a chooser, and the share intent sits in its EXTRA_INTENT. Its text is the
        // PDF's URL, not the saved file.
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leavingTheDayWhileItsPdfIsMadeStopsAskingHowFarItIs() throws Exception {
        // Under LocalApi's longest-match rule, the result path gets the code 1039 reply, while the
        // plain generate path gets the id and randomKey.
        api.reply("v1/file/day/query", 1000, "[{\"id\":\"s7\",\"seqNum\":7,\"flatten\":\"k7\"}]")
                .reply("v2/pdf/generate", 1000, "{\"id\":\"p1\",\"randomKey\":\"r1\"}")
                .reply("v2/pdf/generate/result", 1039, "null");
        ActivityController<EtPicsActivity> day = Robolectric.buildActivity(EtPicsActivity.class,
                new Intent(app, EtPicsActivity.class).putExtra("day", "2024-05-01")).setup();
        EtPicsActivity pics = day.get();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 1);
        pics.findViewById(R.id.et_files_multi_select_btn).performClick();
        pics.findViewById(R.id.et_files_select_all_btn).performClick();
        pics.findViewById(R.id.et_folder_pdf_rl).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.create_pdf_edt)).setText("Scans");
        popup.findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> api.sent("generate/result"));
        // The day screen is destroyed only after a result ask was logged, and the count is taken
        // after that.
        day.pause().stop().destroy();
        int asked = api.requests.size();
        // Waits in real time, because the server runs on its own threads and would log any further
        // ask made in the meantime.
        Thread.sleep(1500);
        assertEquals(asked, api.requests.size());
    }
}
