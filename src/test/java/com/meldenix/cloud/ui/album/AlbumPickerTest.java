/*
 * Fills a MatrixCursor with two small files in a Camera folder under the app's files dir, and
 * registers Media under the media-store authority so the picker's queries read those rows. With
 * storage permission granted, SelectAlbumPhotoActivity lists the folders. The test waits for two
 * list items, clicks the second, and builds the ImageGridActivity from the intent that click
 * started. The grid is expected to show the folder name and its two photos.
 */
package com.meldenix.cloud.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.et.LocalApi;
import com.meldenix.cloud.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Job 20: the avatar picker lists the photo folders and a folder opens its grid. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

    /** The media store with the photos the test puts in it. */
    public static class Media extends ContentProvider {
        /**
         * Static so that the registered provider and the test share the rows; they are kept for as
         * long as the class is loaded.
         */
        static final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Uri, projection, selection and sort order are all ignored, so every query gets this
            // same cursor with rows in the order they were added.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes have no effect: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File photo(File dir, String name) throws Exception {
        // Creates any missing parent folders; each file gets three bytes, so it exists and is not
        // empty.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    @Test
    public void foldersAreListedAndOneOpensItsGrid() throws Exception {
        LocalApi.signIn();
        Application app = RuntimeEnvironment.getApplication();
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        // The second column is DATE_ADDED: 2 for a.jpg and 1 for b.jpg.
        Media.rows.addRow(new Object[]{photo(camera, "a.jpg").getPath(), 2});
        Media.rows.addRow(new Object[]{photo(camera, "b.jpg").getPath(), 1});
        // The provider is registered before the activity is built, so the picker's first query
        // reaches these rows.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Storage permission is granted first, so the picker can read the media store.
        shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());

        SelectAlbumPhotoActivity picker = Robolectric.buildActivity(SelectAlbumPhotoActivity.class).setup().get();
        RecyclerView folders = picker.findViewById(R.id.album_folder_list);
        // Folders load asynchronously, so the test waits until the list holds two items before
        // clicking.
        LocalApi.await(() -> folders.getAdapter().getItemCount() == 2);
        // Clicks the item at position 1 through its folder row view.
        LocalApi.clickItem(folders, 1, R.id.item_album_folder_rl);

        Intent grid = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        ImageGridActivity shown = Robolectric.buildActivity(ImageGridActivity.class, grid).setup().get();
        // The grid shows the folder name, taken from the Camera directory.
        assertTrue(LocalApi.texts(shown.getWindow().getDecorView()).contains("Camera"));
        // The grid lists the folder's two photos.
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }
}
