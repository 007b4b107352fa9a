package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
