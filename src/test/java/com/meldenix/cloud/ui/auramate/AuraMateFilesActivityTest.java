package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A folder of the files tab, opened as the files tab opens it: the folder's name heads it, and
 * with no pages loaded (the request fails here) multi-select is not entered.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateFilesActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void showsTheFolderAndNeedsPagesToSelect() {
        Application app = AppStart.signedIn();
        AuraMateFilesActivity folder = Robolectric.buildActivity(AuraMateFilesActivity.class,
                new Intent(app, AuraMateFilesActivity.class).putExtra("equipmentId", "lamp-1").putExtra("ownerId", "9")
                        .putExtra("folderName", "Maths").putExtra("folderId", "f-1")).setup().get();
        AppStart.settle();
        assertEquals("Maths", ((TextView) folder.findViewById(R.id.et_files_no_title_tv)).getText().toString());

        folder.findViewById(R.id.et_files_multi_select_btn).performClick();
        assertEquals(View.VISIBLE, folder.findViewById(R.id.et_files_no_title_tv).getVisibility());
    }
}
