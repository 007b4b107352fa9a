package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.meldenix.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "My PDFs" from the AuraMate menu: when the list cannot be fetched the empty prompt is shown. */
@RunWith(RobolectricTestRunner.class)
public class AuraMatePdfActivityTest {

    @org.junit.After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void aFailedListShowsTheEmptyPrompt() throws Exception {
        AppStart.signedIn();
        AuraMatePdfActivity pdfs = Robolectric.buildActivity(AuraMatePdfActivity.class).setup().get();
        long end = System.currentTimeMillis() + 20_000;
        while (pdfs.findViewById(R.id.my_pdf_recyclerView).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.GONE, pdfs.findViewById(R.id.my_pdf_recyclerView).getVisibility());
        assertEquals(View.VISIBLE, pdfs.findViewById(R.id.pdf_empty_rl).getVisibility());
    }
}
