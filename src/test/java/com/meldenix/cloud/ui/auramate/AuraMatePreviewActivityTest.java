/*
 * Builds the preview screen from intents carrying the extras the files tab sends: size, equipment,
 * owner, mode, folder, sequence number and date. The first test needs no server and checks only
 * header text. The other two start Standin with page files that lamp() writes into a temporary
 * folder, whose path is passed through the standin.data system property. tearDown settles pending
 * work after each test.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.util.PermissionUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.AuraHosts;
import standin.Standin;

/**
 * A page of the files tab opened for preview as the files tab opens it: its date and time head
 * the screen on two lines and its original size is shown; among the lamp's pages it opens on
 * itself; shared, the lamp's page goes to the system's share as its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMatePreviewActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void opensAPageWithItsDateTimeAndSize() {
        // The date extra is split at the space, giving 2024-05-01 on the first title line and
        // 10:20:30 on the second, while size 2048 goes unchanged into the et_original format.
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

    /** Binds a lamp that made the given pages (80x60 pictures) in the stand-in's data folder. */
    private static String lamp(Path data, String... pages) throws Exception {
        // Binds the lamp to user 1001 and keeps the id AuraHosts returns, since the page folder
        // aura/<lamp>/pages is named by it.
        String lamp = AuraHosts.bind("1001");
        Files.createDirectories(data.resolve("aura/" + lamp + "/pages"));
        for (String name : pages) {
            try (OutputStream out = Files.newOutputStream(data.resolve("aura/" + lamp + "/pages/" + name))) {
                // Each page is a blank 80x60 bitmap saved as JPEG at quality 90; the known size
                // lets the share test recognise the page after decoding.
                Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return lamp;
    }

    @Test
    public void aTappedPageOpensOnItself() throws Exception {
        Application app = AppStart.signedIn();
        // The data folder is set as a system property before Standin.start so the server reads the
        // pages from it; it is cleared in finally.
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            // With pages 001 and 002 and seqNum 2, the pager is expected to open at index 1, so
            // the sequence number counts from 1 while pager indices count from 0.
            Intent file = new Intent(app, AuraMatePreviewActivity.class).putExtra("size", "1").putExtra("equipmentId", lamp(data, "001.jpg", "002.jpg"))
                    .putExtra("ownerId", "1001").putExtra("mode", 1).putExtra("folderId", "root").putExtra("seqNum", "2")
                    .putExtra("date", "2024-05-01 10:20:30");
            ViewPager pager = Robolectric.buildActivity(AuraMatePreviewActivity.class, file).setup().get().findViewById(R.id.aura_home_preview_viewpager);
            // Waits until the adapter is set and holds both pages, then idles the main looper so
            // work posted after that runs before the current item is read.
            assertTrue(Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(1, pager.getCurrentItem());
        } finally {
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void aLampPageIsSharedAsItsPicture() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        Standin.start();
        try {
            String lamp = lamp(data, "001.jpg");
            Intent file = new Intent(app, AuraMatePreviewActivity.class).putExtra("size", "1").putExtra("equipmentId", lamp)
                    .putExtra("ownerId", "1001").putExtra("mode", 1).putExtra("folderId", "root").putExtra("seqNum", "1")
                    .putExtra("date", "2024-05-01 10:20:30");
            AuraMatePreviewActivity preview = Robolectric.buildActivity(AuraMatePreviewActivity.class, file).setup().get();
            ViewPager pager = preview.findViewById(R.id.aura_home_preview_viewpager);
            assertTrue(Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
            // Storage permission is granted just before the share click, using the permission set
            // that PermissionUtil reports for this platform level.
            shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());
            preview.findViewById(R.id.aura_home_preview_share_btn).performClick();
            // The share is started for a result and may wait on fetching the picture, so the test
            // polls instead of checking at once.
            assertTrue(Start.waitFor(() -> shadowOf(preview).peekNextStartedActivityForResult() != null));
            Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
            // uri is opened through the content resolver; decoding to 80x60 shows the page file
            // itself was shared at its full size.
            Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            Bitmap picture = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(shared));
            assertEquals("80x60", picture.getWidth() + "x" + picture.getHeight());
        } finally {
            // Stops Standin and clears the property even after a failure, so later tests start
            // without them.
            Standin.stop();
            System.clearProperty("standin.data");
        }
    }
}
