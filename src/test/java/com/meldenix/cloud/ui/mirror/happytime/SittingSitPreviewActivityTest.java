/*
 * Robolectric test of the picture preview screen. It starts the screen for a signed-in user with
 * the extras that a tap on a report picture passes. It then checks that the two title views split
 * the "date" extra into its day and its time of day, and that the back button finishes the screen.
 * The @After step closes every screen SittingTestSupport started, so no screen carries over into
 * the next test.
 */
package com.meldenix.cloud.ui.mirror.happytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.mirror.SittingTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture preview, as a tap on a happy picture of the happy report opens it. */
@RunWith(RobolectricTestRunner.class)
public class SittingSitPreviewActivityTest {

    @After
    public void closeScreens() {
        SittingTestSupport.closeAll();
    }

    @Test
    public void thePreviewTitlesThePicturesDayAndTimeAndBackCloses() {
        Application app = SittingTestSupport.signedIn(false);
        Intent intent = new Intent(app, SittingSitPreviewActivity.class);
        intent.putExtra("equipmentId", "SN-0001");
        intent.putExtra("showErrorPictureDate", "2026-01-02");
        intent.putExtra("showErrorPictureRelationId", "9");
        intent.putExtra("seqNum", "15");
        intent.putExtra("typeClass", "1");
        // This is the extra the titles are checked against: its part before the space must land in
        // the first title and the part after it in the second.
        intent.putExtra("date", "2026-01-02 10:20:30");
        Activity preview = SittingTestSupport.start(SittingSitPreviewActivity.class, intent);

        assertEquals("2026-01-02", ((TextView) preview.findViewById(R.id.aura_home_preview_title_1)).getText().toString());
        assertEquals("10:20:30", ((TextView) preview.findViewById(R.id.aura_home_preview_title_2)).getText().toString());
        // Clicking back must call finish(), which isFinishing reports at once, before any destroy
        // step runs.
        preview.findViewById(R.id.aura_home_preview_back_btn).performClick();
        assertTrue(preview.isFinishing());
    }
}
