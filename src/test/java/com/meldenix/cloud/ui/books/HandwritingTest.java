/*
 * Runs the handwriting quota and recognition screens with Standin answering their requests. setUp
 * signs in through LocalApi and restarts Standin; tearDown stops it and clears the standin.ocr
 * property that one test sets. Redeeming the same code twice must raise the count from 0 to 10
 * only once. Recognising a seeded page must open HandwritingResultActivity, store the text on the
 * page with isDirty 1 and lower the quota. With no quota left, a dialog ends the screen and no
 * handwriting request is sent.
 */
package com.meldenix.cloud.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.ui.et.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import standin.Standin;
import standin.Store;

/** Job 16 (handwriting quota and codes) and job 17 (recognise a page), on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HandwritingTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        // Stopping before starting gives each test a freshly started Standin.
        Standin.stop();
        Standin.start();
    }

    @After
    public void tearDown() {
        Standin.stop();
        System.clearProperty("standin.ocr");
    }

    /**
     * Searches the string form of every recorded request, so any request whose path contains the
     * text counts.
     */
    private static boolean sent(String path) {
        return Standin.requests.toString().contains(path);
    }

    @Test
    public void aCodeAddsToTheCountAndIsTakenOnce() {
        HandwritingCountActivity screen = Robolectric.buildActivity(HandwritingCountActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.handwriting_count_tv);
        // The screen is expected to load a count of 0 before any code is used.
        LocalApi.await(() -> "0".contentEquals(count.getText()));

        ((EditText) screen.findViewById(R.id.handwriting_code_edt)).setText("CODE1");
        screen.findViewById(R.id.handwriting_confirm_btn).performClick();
        LocalApi.await(() -> "10".contentEquals(count.getText()));

        ((EditText) screen.findViewById(R.id.handwriting_code_edt)).setText("CODE1");
        screen.findViewById(R.id.handwriting_confirm_btn).performClick();
        String used = app.getString(R.string.handwriting_code_has_been_used);
        LocalApi.await(() -> used.equals(LocalApi.lastToast()));
        assertEquals("10", count.getText().toString());
    }

    @Test
    public void aRecognisedPageKeepsItsTextForSync() throws Exception {
        // An 8 by 8 JPEG gives the screen a real picture file to send.
        File jpg = new File(app.getFilesDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Realm realm = Realm.getDefaultInstance();
        // A leftover hw1 row is deleted first, since createObject fails on a primary key that
        // already exists.
        realm.executeTransaction(r -> {
            r.where(PageEntity.class).equalTo("pageId", "hw1").findAll().deleteAllFromRealm();
            r.createObject(PageEntity.class, "hw1").setPicUrl(jpg.getPath());
        });
        // A quota of 3 for user 42; one recognition is expected to bring it to 2.
        Standin.store.add("hwQuota", Store.item("userId", "42", "ocrNum", "3"));
        File text = new File(app.getFilesDir(), "handwriting.txt");
        Files.write(text.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        // standin.ocr names the file whose text, hello, the recognised result is expected to
        // contain.
        System.setProperty("standin.ocr", text.getPath());

        Intent intent = new Intent(app, HandwritingRecognitionActivity.class)
                .putExtra("pageId", "hw1").putExtra("path", jpg.getPath()).putExtra("sdPath", "");
        Robolectric.buildActivity(HandwritingRecognitionActivity.class, intent).setup();
        // peek waits without taking the intent, which getNextStartedActivity then removes.
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(HandwritingResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(sent("test-ai.example/api/ocr/handwrite"));

        HandwritingResultActivity shown = Robolectric.buildActivity(HandwritingResultActivity.class, result).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.handwriting_result_text)).getText().toString().contains("hello"));
        PageEntity page = realm.where(PageEntity.class).equalTo("pageId", "hw1").findFirst();
        assertTrue(page.getOcrContent().contains("hello"));
        assertEquals(1, page.getIsDirty());
        assertEquals("2", Standin.store.find("hwQuota", "userId", "42").get("ocrNum"));
    }

    @Test
    public void noRecognitionsLeftSaysSoAndUploadsNothing() {
        // No quota row is seeded and the picture path does not exist, so the quota check must stop
        // the flow first.
        Intent intent = new Intent(app, HandwritingRecognitionActivity.class)
                .putExtra("pageId", "hw1").putExtra("path", "/nowhere.jpg").putExtra("sdPath", "");
        HandwritingRecognitionActivity screen = Robolectric.buildActivity(HandwritingRecognitionActivity.class, intent).setup().get();
        LocalApi.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.meldenix.cloud.ui.component.popup.CloudCommonPopup);

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(LocalApi.texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.has_no_recognition_count)));
        // Confirming the dialog is expected to finish the recognition screen.
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(!sent("ocr/handwrite"));
    }
}
