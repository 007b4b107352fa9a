/*
 * Each test starts from a signed-in user with id 42, written to the preferences before the
 * application's onCreate runs, and talks to Standin, which is started once for the class. The
 * update tests first call release() to put a package file in a fresh data folder named by the
 * standin.data property. They then open a screen and poll with Start.waitFor for the dialog,
 * toast, download request or started activity. next() follows the album flow one started activity
 * at a time. tearDown resets the property, the update flag, the saved download record and the
 * cached remote version, so no test sees another's state.
 */
package com.meldenix.cloud.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.preferences.VersionPreferences;
import com.meldenix.cloud.ui.album.ImageCropActivity;
import com.meldenix.cloud.ui.album.ImageGridActivity;
import com.meldenix.cloud.ui.album.SelectAlbumPhotoActivity;
import com.meldenix.cloud.ui.et.LocalApi;
import com.meldenix.cloud.ui.user.download.CheckUpdateService;
import com.meldenix.cloud.ui.home.IndexActivity;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.VersionUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import standin.Standin;

/**
 * About's update check against the version file of the server stand-in (releases in the data folder), and the
 * avatar change from the Mine tab through the album, the crop screen and the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndPhotoTest {

    /** The media store with the photo the test puts in it. */
    public static class Photos extends ContentProvider {
        /**
         * Static so the test can fill it before registering the provider, since Robolectric builds
         * the provider instance itself.
         */
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The same cursor comes back for every query, whatever the URI, projection or
            // selection, so each media query the album makes sees the one photo row.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startHosts() {
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    @Before
    public void setUp() {
        // With the choreographer paused, frame callbacks are posted to the main looper 100 ms
        // apart instead of running at once, so drawing moves on only as the looper clock advances
        // during the waits.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        user.setName("Ann");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        UserPreferences.getInstance(app).setCountryCode("USA"); // a user who has chosen a country is not asked for one
        // Runs after the preferences are written, so whatever the application reads at start
        // already sees this user as signed in.
        app.onCreate();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the folder that release() set, so a test that sets none does not get the previous
        // test's release.
        System.clearProperty("standin.data");
        // Sets the update flag back to true; with it false, About answers a click with a toast
        // instead of starting an update.
        FastBleOperationUtils.setIsAPPUpdateOK(true);
        // Clears the stored download record, so getDownloadId in a later test cannot point at this
        // test's request.
        VersionPreferences.getInstance().saveDownloadInfo(-1, "", "");
        // VersionUtil keeps the remote version in a static field; nulling it through reflection
        // makes the next test start without this test's remote version.
        java.lang.reflect.Field remote = VersionUtil.class.getDeclaredField("remoteVersionInfoEntity");
        remote.setAccessible(true);
        remote.set(null, null);
    }

    /** A data folder whose update/ holds the release package of the given build. */
    private static String release(int build) throws Exception {
        File data = Files.createTempDirectory("standin").toFile();
        File update = new File(data, "update");
        update.mkdirs();
        // For build 101 this writes update/101_9.9.101.apk, four bytes long. The build number is
        // both the file prefix and the last part of the version name.
        Files.write(new File(update, build + "_9.9." + build + ".apk").toPath(), new byte[]{'P', 'K', 3, 4});
        System.setProperty("standin.data", data.getPath());
        // This is the URL the download must request for the same file, ending in
        // /app/android/101_9.9.101.apk for build 101.
        return "https://update.vendor.example/app/android/" + build + "_9.9." + build + ".apk";
    }

    /** Not on Wi-Fi, the download is confirmed first. */
    private void confirmTheDownload() {
        String prompt = app.getString(R.string.download_app_prompt);
        // The test polls because the dialog appears only after the version check replies. Matching
        // the prompt text rules out some other dialog being the latest.
        assertTrue(Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(prompt)));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
    }

    private <T extends Activity> T next(Class<T> cls) {
        // Takes the next queued start, so each call consumes one intent and calls must follow the
        // order the screens were started in.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void aboutStartsTheDownloadOfANewerVersion() throws Exception {
        String pkg = release(AppUtils.getAppVersionCode() + 1);
        Robolectric.buildActivity(AboutActivity.class).setup();

        confirmTheDownload();
        String downloading = app.getString(R.string.no_wifi_download);
        assertTrue(Start.waitFor(() -> downloading.equals(Start.toast())));

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(Start.waitFor(() -> shadowOf(downloads).getRequestCount() == 1));
        // The id stored in VersionPreferences is the one DownloadManager gave this request, so
        // fetching by it ties the stored record to the queued download.
        DownloadManager.Request request = shadowOf(downloads).getRequest(VersionPreferences.getInstance().getDownloadId());
        // The request's URI is reachable only through its shadow; it must equal the URL release()
        // built.
        assertEquals(pkg, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri().toString());
    }

    @Test
    public void theHomeScreenStartsTheDownloadOfANewerVersion() throws Exception {
        String pkg = release(AppUtils.getAppVersionCode() + 1);
        Robolectric.buildActivity(IndexActivity.class, new Intent()).setup();

        confirmTheDownload();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertTrue(Start.waitFor(() -> shadowOf(downloads).getRequestCount() == 1));
        DownloadManager.Request request = shadowOf(downloads).getRequest(VersionPreferences.getInstance().getDownloadId());
        assertEquals(pkg, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri().toString());
    }

    @Test
    public void theMineTabShowsTheNewVersionBadgeUntilAboutIsOpened() throws Exception {
        release(AppUtils.getAppVersionCode() + 1);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        index.findViewById(R.id.mine_tab_ll).performClick();
        int badge = R.id.user_about_has_new_version_tv;
        // The null check lets the wait keep polling while the badge view is not yet in the
        // hierarchy.
        assertTrue(Start.waitFor(() -> index.findViewById(badge) != null && index.findViewById(badge).isShown()));
        // Drops the starts made while the home screen set up, so next() reads the About start.
        shadowOf(app).clearNextStartedActivities();
        index.findViewById(R.id.user_about_rl).performClick();
        next(AboutActivity.class);
        assertTrue(Start.waitFor(() -> !index.findViewById(badge).isShown()));
    }

    @Test
    public void aboutSaysSoForTheSameVersion() throws Exception {
        release(AppUtils.getAppVersionCode());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.app_version)).getText().toString();
        assertTrue(!version.isEmpty() && version.equals(AppUtils.getAppVersionName()));
        TextView state = about.findViewById(R.id.about_update_btn);
        String latest = app.getString(R.string.already_latest_version);
        assertTrue(Start.waitFor(() -> latest.contentEquals(state.getText())));
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void theUpdateServiceInstallsANewerVersionAlreadyDownloaded() throws Exception {
        int build = AppUtils.getAppVersionCode() + 1;
        release(build);
        // For build 101 the file is the app name followed by _9.9.101.apk, in the public Downloads
        // folder. It has the release's version name but the app's name in place of the build
        // prefix.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name) + "_9.9." + build + ".apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        // the file provider that the utilcode library declares in its own manifest
        ProviderInfo provider = new ProviderInfo();
        // The authority is the package name plus .utilcode.fileprovider. Registering it lets
        // FileProvider turn the downloaded file into a content URI for the install intent.
        provider.authority = app.getPackageName() + ".utilcode.fileprovider";
        provider.name = FileProvider.class.getName();
        provider.packageName = app.getPackageName();
        provider.metaData = new Bundle();
        // FileProvider reads its allowed folders from this meta-data key, so file_paths must cover
        // the Downloads folder or no URI can be made for the file.
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);

        app.startService(new Intent(app, CheckUpdateService.class));
        assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // The start carries the APK MIME type and no download is queued, so the file already on
        // disk is the one offered for install.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void aCroppedPhotoIsUploadedAndShownOnTheMineTab() throws Exception {
        File camera = new File(app.getFilesDir(), "DCIM/Camera");
        camera.mkdirs();
        File picked = new File(camera, "me.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the DATA and DATE_ADDED columns are offered, holding the photo's path and an added
        // time of 1.
        Photos.rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});
        Photos.rows.addRow(new Object[]{picked.getPath(), 1});
        // Registered under the media store authority, so the album's queries reach Photos rather
        // than the platform provider.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(PermissionUtil.getStoragePermission());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        index.findViewById(R.id.mine_tab_ll).performClick();
        // The condition never holds and the result is ignored, so this line only waits before the
        // avatar is tapped.
        Start.waitFor(() -> false);
        shadowOf(app).clearNextStartedActivities();
        index.findViewById(R.id.user_head_img).performClick();

        RecyclerView folders = next(SelectAlbumPhotoActivity.class).findViewById(R.id.album_folder_list);
        // every image, then the Camera folder
        assertTrue(Start.waitFor(() -> folders.getAdapter().getItemCount() == 2));
        LocalApi.clickItem(folders, 0, R.id.item_album_folder_rl);
        RecyclerView grid = next(ImageGridActivity.class).findViewById(R.id.recycler);
        LocalApi.clickItem(grid, 0, R.id.iv_thumb);
        ImageCropActivity crop = next(ImageCropActivity.class);
        assertTrue(Start.waitFor(() -> crop.findViewById(R.id.cv_crop_image).getWidth() > 0));
        crop.findViewById(R.id.btn_ok).performClick();

        String host = "https://global.cloud.example";
        // The new photo URL must be on the global host under /photo/42/, where 42 is the id set in
        // setUp.
        assertTrue(Start.waitFor(() -> String.valueOf(UserPreferences.getInstance(app).getUserPhoto()).startsWith(host + "/photo/42/")));
        assertTrue(Standin.requests.contains("POST global.cloud.example/api/v3/public/upload"));
        String photo = UserPreferences.getInstance(app).getUserPhoto();
        assertNotNull(Standin.files.get(photo.substring("https://".length())));
        // the Mine tab loads the new photo from the stand-in
        String get = "GET " + photo.substring("https://".length());
        assertTrue(Start.waitFor(() -> Standin.requests.contains(get)));
    }
}
