/*
 * Checks the sitting-error picture screen in both states of the preference read by
 * UserPreferences.isErrorsitAll. The open helper builds the screen with a fixed date, relation id
 * and the lamp id lamp-1. The pictures helper writes two small files into a temp folder under
 * aura/lamp-1/sitting and points the standin.data property at it. Each test that calls pictures or
 * AppStart.online goes offline and clears the property in its finally block, and tearDown calls
 * AppStart.settle after every test.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.auramate.AppStart;
import com.meldenix.cloud.ui.auramate.AuraMateSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Sitting-error pictures, opened from a day report: with picture collection switched off in the
 * lamp's settings the screen says so and lists nothing; on as the settings show it, it lists the
 * day's pictures that the lamp took (the stand-in's data folder) under its note; a tapped picture
 * opens in the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateErrorSitActivityTest {

    @After
    public void tearDown() {
        // Runs after each test, including one whose assertion failed.
        AppStart.settle();
    }

    private static AuraMateErrorSitActivity open(Application app) {
        // Every test opens the screen with the same extras: date 2024-05-01, relation id 9 and
        // lamp-1. That is the same lamp id that pictures uses in its folder path.
        return Robolectric.buildActivity(AuraMateErrorSitActivity.class, new Intent(app, AuraMateErrorSitActivity.class)
                .putExtra("isShowErrorPicture", true).putExtra("showErrorPictureDate", "2024-05-01")
                .putExtra("showErrorPictureRelationId", "9").putExtra("equipmentId", "lamp-1")).setup().get();
    }

    /** The lamp's two sitting-error pictures in the stand-in's data folder. */
    private static void pictures() throws Exception {
        // Each call makes a new temp folder, so the two files written below are the only pictures
        // listed. The count check of 2 depends on this.
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("aura/lamp-1/sitting"));
        for (String picture : new String[]{"0830.jpg", "0915.jpg"}) {
            // Every picture gets the same four bytes. The tests only check how many pictures
            // appear and which one is current, not what they show.
            Files.write(data.resolve("aura/lamp-1/sitting/" + picture), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The property is set only after the folder and both files exist, so anything that reads
        // it finds the two pictures.
        System.setProperty("standin.data", data.toString());
    }

    @Test
    public void aTappedPictureOpensInThePreview() throws Exception {
        Application app = AppStart.signedIn();
        // Collection is switched on before the screen opens, so this test goes straight to the
        // list.
        UserPreferences.getInstance(app).setErrorsitAll(true);
        pictures();
        AppStart.online();
        try {
            RecyclerView list = open(app).findViewById(R.id.recycler_view);
            // The pictures arrive after the screen is built, so waitFor is given a condition on
            // the adapter's item count.
            assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 2));
            // The list gets an exact 1080 by 1920 size and is laid out so it creates child views.
            // Without this, getChildAt(1) would return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Child 1 is the second picture, and the preview is expected to show that same index
            // as its current item.
            list.getChildAt(1).performClick();
            // The preview is built from the intent the tap started. Its pager must hold both
            // pictures with item 1 current.
            ViewPager pager = Robolectric.buildActivity(AuraMateSitPreviewActivity.class, shadowOf(app).getNextStartedActivity())
                    .setup().get().findViewById(R.id.aura_home_preview_viewpager);
            assertTrue(Start.waitFor(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1));
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void collectionSwitchDecidesBetweenTheAlertAndTheList() throws Exception {
        Application app = AppStart.signedIn();
        // The off state is checked first, without pictures or going online, so the screen shows
        // the alert title and the empty view.
        UserPreferences.getInstance(app).setErrorsitAll(false);
        AuraMateErrorSitActivity off = open(app);
        assertEquals(View.VISIBLE, off.findViewById(R.id.et_alert_title_tv).getVisibility());
        assertEquals(View.INVISIBLE, off.findViewById(R.id.et_note_title_tv).getVisibility());
        assertEquals(View.VISIBLE, off.findViewById(R.id.ll_empty).getVisibility());

        pictures();
        AppStart.online();
        try {
            // the lamp's settings, opened, show collection on as saved
            Robolectric.buildActivity(AuraMateSettingActivity.class, new Intent(app, AuraMateSettingActivity.class)
                    .putExtra("ownerId", "1001").putExtra("deviceId", "7").putExtra("equipmentId", "lamp-1")).setup();
            // The second screen is opened only once the stored preference reads true, because the
            // alert and the list are chosen by that value.
            assertTrue(Start.waitFor(() -> UserPreferences.getInstance(app).isErrorsitAll()));
            AuraMateErrorSitActivity on = open(app);
            // The empty view stops being visible only when pictures load, so the wait is on it.
            // The note and alert titles are checked after that.
            assertTrue(Start.waitFor(() -> on.findViewById(R.id.ll_empty).getVisibility() != View.VISIBLE));
            assertEquals(View.VISIBLE, on.findViewById(R.id.et_note_title_tv).getVisibility());
            assertEquals(View.INVISIBLE, on.findViewById(R.id.et_alert_title_tv).getVisibility());
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }
}
