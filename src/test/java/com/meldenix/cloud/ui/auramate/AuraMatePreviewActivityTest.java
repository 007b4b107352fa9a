package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A page of the files tab opened for preview as the files tab opens it: its date and time head
 * the screen on two lines and its original size is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMatePreviewActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void opensAPageWithItsDateTimeAndSize() {
        Application app = AppStart.signedIn();
        Intent file = new Intent(app, AuraMatePreviewActivity.class)
                .putExtra("size", "2048").putExtra("equipmentId", "lamp-1").putExtra("ownerId", "9")
                .putExtra("mode", 1).putExtra("folderId", "root").putExtra("seqNum", "3")
                .putExtra("date", "2024-05-01 10:20:30");
        AuraMatePreviewActivity preview = Robolectric.buildActivity(AuraMatePreviewActivity.class, file).setup().get();
        assertEquals("2024-05-01", ((TextView) preview.findViewById(R.id.aura_home_preview_title_1)).getText().toString());
        assertEquals("10:20:30", ((TextView) preview.findViewById(R.id.aura_home_preview_title_2)).getText().toString());
        assertEquals(String.format(app.getString(R.string.et_original), "2048"),
                ((TextView) preview.findViewById(R.id.aura_home_preview_original_tv)).getText().toString());
    }
}
