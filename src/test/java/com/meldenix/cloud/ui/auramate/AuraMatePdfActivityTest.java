/*
 * Drives the My PDFs screen under Robolectric in two cases. In the first, Standin is never
 * started, so the list request has nothing to reach. In the second, two PDFs are stored for user
 * 1001 on Standin's store before the screen opens, and the test then walks the multi-select,
 * select-all, delete and confirm steps. Both tests sign in through AppStart first, and tearDown
 * settles pending work so one test's background calls do not run into the next.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Standin;
import standin.Store;

/**
 * "My PDFs" from the AuraMate menu: when the list cannot be fetched the empty prompt is shown;
 * select all then delete removes every PDF.
 */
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
        // Polls for up to 20 seconds, running main-looper tasks for 100 ms and then sleeping 50
        // ms, so the background fetch can fail and post its result; the loop ends as soon as the
        // list is hidden, and the asserts then check the final state even if the deadline passed.
        long end = System.currentTimeMillis() + 20_000;
        while (pdfs.findViewById(R.id.my_pdf_recyclerView).getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.GONE, pdfs.findViewById(R.id.my_pdf_recyclerView).getVisibility());
        assertEquals(View.VISIBLE, pdfs.findViewById(R.id.pdf_empty_rl).getVisibility());
    }

    @Test
    public void selectAllThenDeleteRemovesEveryPdf() throws Exception {
        AppStart.signedIn();
        Standin.start();
        try {
            Standin.store.add("auraPdf", Store.item("userId", "1001", "fileName", "Homework"));
            Standin.store.add("auraPdf", Store.item("userId", "1001", "fileName", "Maths"));
            AuraMatePdfActivity pdfs = Robolectric.buildActivity(AuraMatePdfActivity.class).setup().get();
            RecyclerView list = pdfs.findViewById(R.id.my_pdf_recyclerView);
            // Two PDFs are stored but the count awaited is 3, so the adapter holds one row more
            // than there are PDFs.
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 3));
            // The clicks must come in this order: multi-select mode is turned on before
            // select-all, and delete opens a dialog whose positive button starts the deletion.
            pdfs.findViewById(R.id.my_pdf_multi_select_btn).performClick();
            pdfs.findViewById(R.id.my_pdf_top_select_all_btn).performClick();
            pdfs.findViewById(R.id.my_pdf_delete_rl).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
            // Success is read from the server store rather than the list: the wait ends when no
            // auraPdf item for user 1001 remains.
            assertTrue(Start.waitFor(() -> Standin.store.list("auraPdf", "userId", "1001").isEmpty()));
        } finally {
            // Runs even when an assert fails, so a later test does not find Standin still running.
            Standin.stop();
        }
    }
}
