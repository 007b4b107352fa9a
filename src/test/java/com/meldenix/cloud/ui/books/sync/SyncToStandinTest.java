/*
 * Runs one full sync pass against Standin and then inspects what it kept: uploaded bytes in
 * Standin.files keyed by object path, and posted rows in Standin.store by table. The test writes a
 * real JPEG and a small PDF, links them from dirty Realm rows for book sb1, page sp1 and PDF sd1,
 * starts SyncService and waits for the sticky SyncFinishEvent.
 */
package com.meldenix.cloud.ui.books.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.SyncFinishEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.et.LocalApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

import io.realm.Realm;
import standin.Standin;

/** Job B10 on the server stand-in: a sync pass uploads a notebook's page and PDF and posts the books, which it then holds. */
@RunWith(RobolectricTestRunner.class)
public class SyncToStandinTest {

    private Application app;

    @Before
    public void setUp() {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        // as the welcome screen does on a first start
        UserPreferences.getInstance(app).setIMEI("0123456789abcdef0123456789abcdef");
        // Zero clears any sync time an earlier test stored.
        UserPreferences.getInstance(app).setSyncTime(0);
        EventBus.getDefault().removeAllStickyEvents();
        // Stopping first means each test starts a fresh Standin even if an earlier one was left
        // running.
        Standin.stop();
        Standin.start();
    }

    @After
    public void tearDown() {
        Standin.stop();
    }

    @Test
    public void aPassUploadsThePageAndPdfAndTheStandinHoldsTheBook() throws Exception {
        // A real 40x30 JPEG so the upload can be compared byte for byte with the file on disk.
        File jpg = new File(app.getFilesDir(), "sync-page.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File pdf = new File(app.getFilesDir(), "sync-book.pdf");
        // Only a PDF header and one word: the test compares bytes, not PDF content.
        Files.write(pdf.toPath(), "%PDF-1.4 book".getBytes());
        String time = "2024-05-01 09:00:00.000";
        Realm.getDefaultInstance().executeTransaction(r -> {
            // Only these three tables are cleared; the book, page and PDF made below are the rows
            // the pass should send.
            r.where(BookEntity.class).findAll().deleteAllFromRealm();
            r.where(PageEntity.class).findAll().deleteAllFromRealm();
            r.where(BookPdfEntity.class).findAll().deleteAllFromRealm();
            BookEntity b = r.createObject(BookEntity.class, "sb1");
            b.setBookName("Biology");
            b.setIsDirty(1);
            b.setCreateTime(time);
            b.setUpdateTime(time);
            PageEntity p = r.createObject(PageEntity.class, "sp1");
            p.setBookId("sb1");
            p.setNoteName("Biology");
            p.setPageNum(1);
            p.setUuid("u1");
            p.setPicUrl(jpg.getPath());
            // fileSize is the real length of the JPEG written above.
            p.setFileSize(jpg.length());
            p.setIsDirty(1);
            p.setCreateTime(time);
            p.setUpdateTime(time);
            p.setTakePhotoTime(time);
            BookPdfEntity d = r.createObject(BookPdfEntity.class, "sd1");
            d.setPdfName("Biology.pdf");
            d.setPdfPath(pdf.getPath());
            d.setIsDirty(1);
            d.setCreateTime(time);
            d.setUpdateTime(time);
        });

        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        LocalApi.await(() -> EventBus.getDefault().getStickyEvent(SyncFinishEvent.class) != null);

        String bucket = "example-bucket.oss-us-west-1.aliyuncs.com/42/";
        // Upload keys come from entity ids under the bucket prefix: page sp1 with uuid u1 becomes
        // Books/sp1_u1.jpg, and PDF sd1 becomes PDF/sd1.pdf.
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Standin.files.get(bucket + "Books/sp1_u1.jpg"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Standin.files.get(bucket + "PDF/sd1.pdf"));
        // The posted book is looked up in table czurBooksNotes by key sb1; its name sits in the
        // item JSON object.
        Map<String, Object> book = Standin.store.find("czurBooksNotes", "key", "sb1");
        assertNotNull(book);
        assertEquals("Biology", ((com.google.gson.JsonObject) book.get("item")).get("name").getAsString());
        // Page and PDF rows must also have reached their own tables.
        assertNotNull(Standin.store.find("czurBooksPages", "key", "sp1"));
        assertNotNull(Standin.store.find("czurBooksPdfs", "key", "sd1"));
    }
}
