/*
 * Walks the whole add-page flow: the add button of BookPageActivity opens CameraActivity, whose
 * surface callbacks the test fires by hand so it reaches the shadow camera. The until helper pumps
 * preview frames and the main looper between polls while the camera works on its own threads. Each
 * of two taps on button_flash waits for the activity to sit idle on the expected page number, and
 * together they must leave PageEntity rows 1 and 2 for book cam1 whose pictures decode at the
 * 320x240 size of the JPEG named by the standin.camera property.
 */
package com.meldenix.cloud.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.ui.books.BookPageActivity;
import com.meldenix.cloud.ui.et.LocalApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.Sort;

/** Job B4: a notebook's pages are shot with the camera; each shot is the next page, saved as the picture taken. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    private Application app;
    /**
     * Kept in a field so tearDown can pause, stop and destroy it even when an assertion fails
     * midway.
     */
    private ActivityController<CameraActivity> camera;

    @Before
    public void setUp() {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (camera != null) {
            camera.pause().stop().destroy();
        }
        // Cleared so the property set in the test does not reach later tests in the same JVM.
        System.clearProperty("standin.camera");
    }

    /** Runs the main looper (and its clock) until the condition holds; the camera's work runs on its own threads. */
    private void until(java.util.function.BooleanSupplier done, Camera device) {
        // 460,800 bytes: 640x480 at 12 bits per pixel, the size of one NV21 preview frame.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // At most 400 rounds of 20 ms real sleep, about 8 s of wall time, before the timeout
        // assertion fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // Each round hands the camera one preview frame and moves the main looper's clock on
            // by 50 ms, so both frame-driven and delayed work can progress.
            shadowOf(device).invokePreviewCallback(frame);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than dropping it; the loop keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void twoShotsMakeTwoPagesWithThePictureTaken() throws Exception {
        File picture = new File(app.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.setProperty("standin.camera", picture.getPath());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Physics pages from an earlier run are removed so the page counts below start at
            // zero.
            r.where(PageEntity.class).equalTo("noteName", "Physics").findAll().deleteAllFromRealm();
            BookEntity book = r.where(BookEntity.class).equalTo("bookId", "cam1").findFirst();
            // Created only if absent, since a second object with the same primary key fails in
            // Realm.
            if (book == null) {
                r.createObject(BookEntity.class, "cam1").setBookName("Physics");
            }
        });

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, BookPageActivity.class).putExtra("bookId", "cam1").putExtra("noteName", "Physics");
        BookPageActivity pages = Robolectric.buildActivity(BookPageActivity.class, intent).setup().get();
        // The add button must start CameraActivity; its intent is reused to build the camera
        // below.
        pages.findViewById(R.id.book_page_add_btn).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());

        camera = Robolectric.buildActivity(CameraActivity.class, open).setup();
        PreviewSurfaceView surface = camera.get().findViewById(R.id.surface_view);
        // Each registered SurfaceHolder callback is told the surface exists, which the preview
        // waits for before it uses the camera.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
        }
        // cameraPreview is private; its Camera is the shadowed device that until feeds frames to.
        CameraPreview preview = ReflectionHelpers.getField(camera.get(), "cameraPreview");
        Camera device = preview.getCamera();
        View pageNumber = camera.get().findViewById(R.id.page_num_rl);
        for (int shot = 1; shot <= 2; shot++) {
            int shots = shot;
            // Before each tap: page number shown, currentPageNum equal to the shot about to be
            // taken, and no capture running (taking false).
            until(() -> pageNumber.getVisibility() == View.VISIBLE && ReflectionHelpers.<Integer>getField(camera.get(), "currentPageNum") == shots
                    && !ReflectionHelpers.<java.util.concurrent.atomic.AtomicBoolean>getField(camera.get(), "taking").get(), device);
            camera.get().findViewById(R.id.button_flash).performClick();
            // After the tap: one more PageEntity row and taking back to false; the next round then
            // expects currentPageNum to have moved on.
            until(() -> realm.where(PageEntity.class).equalTo("noteName", "Physics").findAll().size() == shots
                    && !ReflectionHelpers.<java.util.concurrent.atomic.AtomicBoolean>getField(camera.get(), "taking").get(), device);
        }

        // Sorted by pageNum so index 0 is page 1 whatever order Realm returns.
        List<PageEntity> shot = realm.where(PageEntity.class).equalTo("noteName", "Physics").findAll().sort("pageNum", Sort.ASCENDING);
        assertEquals(1, shot.get(0).getPageNum());
        assertEquals(2, shot.get(1).getPageNum());
        for (PageEntity page : shot) {
            assertEquals("cam1", page.getBookId());
            // Each stored picUrl must decode at 320x240, the size of the JPEG written at the
            // start.
            Bitmap saved = BitmapFactory.decodeFile(page.getPicUrl());
            assertEquals(320, saved.getWidth());
            assertEquals(240, saved.getHeight());
        }
    }
}
