package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import standin.AuraHosts;

/**
 * The files tab of the AuraMate home on the pages the lamp made (the stand-in's data folder): the
 * pages are listed, the selected pages are made into a PDF, after which "My PDFs" opens, and a
 * page opens in the preview among the others.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateFilesTabTest {

    /** Binds a lamp that made two pages and opens the files tab of the home; returns the tab's view once it lists them. */
    private static View filesTab(Application app, Path data) throws Exception {
        String lamp = AuraHosts.bind("1001");
        Files.createDirectories(data.resolve("aura/" + lamp + "/pages"));
        for (String page : new String[]{"001.jpg", "002.jpg"}) {
            Files.write(data.resolve("aura/" + lamp + "/pages/" + page), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
        home.findViewById(R.id.files_tab_ll).performClick();
        View[] tab = new View[1];
        assertTrue(Start.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof AuraMateFilesFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            RecyclerView pages = tab[0] == null ? null : tab[0].findViewById(R.id.aura_home_recyclerView);
            return pages != null && pages.getAdapter() != null && pages.getAdapter().getItemCount() >= 2;
        }));
        return tab[0];
    }

    @Test
    public void theLampsPagesAreListedAndMadeIntoAPdf() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            View tab = filesTab(app, data);
            tab.findViewById(R.id.aura_home_multi_select_btn).performClick();
            tab.findViewById(R.id.aura_home_select_all_btn).performClick();
            tab.getRootView().findViewById(R.id.aura_home_pdf_rl).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.edt)).setText("Homework");
            name.findViewById(R.id.positive_button).performClick();
            assertTrue(Start.waitFor(() -> {
                Intent next = shadowOf(app).peekNextStartedActivity();
                while (next != null && !AuraMatePdfActivity.class.getName().equals(next.getComponent().getClassName())) {
                    shadowOf(app).getNextStartedActivity();
                    next = shadowOf(app).peekNextStartedActivity();
                }
                return next != null;
            }));
            shadowOf(app).getNextStartedActivity();
            assertEquals(null, shadowOf(app).peekNextStartedActivity());
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void aPageOpensInThePreviewAmongTheOthers() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            RecyclerView pages = filesTab(app, data).findViewById(R.id.aura_home_recyclerView);
            pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pages.layout(0, 0, 1080, 1920);
            int last = pages.getAdapter().getItemCount() - 1;
            pages.findViewHolderForAdapterPosition(last).itemView.performClick();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMatePreviewActivity.class.getName(), page.getComponent().getClassName());

            AuraMatePreviewActivity preview = Robolectric.buildActivity(AuraMatePreviewActivity.class, page).setup().get();
            androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.aura_home_preview_viewpager);
            assertTrue(Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }
}
