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
 * pages are listed, the selected pages are made into a PDF, after which "My PDFs" opens, a page
 * opens in the preview among the others, and from there it gets a new subject and goes into the wrong-question
 * notebook.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateFilesTabTest {

    /** Binds a lamp that made two pages and opens the files tab of the home; returns the tab's view once it lists them. */
    private static View filesTab(Application app, Path data) throws Exception {
        // The lamp id returned by bind is also the name of its folder under aura in the data
        // directory.
        String lamp = AuraHosts.bind("1001");
        Files.createDirectories(data.resolve("aura/" + lamp + "/pages"));
        // Writes two 80 by 60 JPEG images as the lamp's pages; the tab is waited on until it lists
        // at least two items.
        for (String page : new String[]{"001.jpg", "002.jpg"}) {
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.OutputStream out = Files.newOutputStream(data.resolve("aura/" + lamp + "/pages/" + page))) {
                b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
        home.findViewById(R.id.files_tab_ll).performClick();
        // A one-element array lets the lambda below store the view it finds, since a lambda can
        // only use effectively final locals.
        View[] tab = new View[1];
        assertTrue(Start.waitFor(() -> {
            // The fragment is looked up on each poll because it may not exist, or may not have its
            // view yet, right after the tab is clicked.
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
        // Each test gets its own temporary folder, so pages from one test never appear in another.
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            View tab = filesTab(app, data);
            tab.findViewById(R.id.aura_home_multi_select_btn).performClick();
            tab.findViewById(R.id.aura_home_select_all_btn).performClick();
            // The PDF action sits outside the tab's own view, so it is looked up from the window's
            // root view.
            tab.getRootView().findViewById(R.id.aura_home_pdf_rl).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.edt)).setText("Homework");
            name.findViewById(R.id.positive_button).performClick();
            // Discards any intents started before the PDF screen's, until the PDF screen's intent
            // is the next one or there are none left.
            assertTrue(Start.waitFor(() -> {
                Intent next = shadowOf(app).peekNextStartedActivity();
                while (next != null && !AuraMatePdfActivity.class.getName().equals(next.getComponent().getClassName())) {
                    shadowOf(app).getNextStartedActivity();
                    next = shadowOf(app).peekNextStartedActivity();
                }
                return next != null;
            }));
            // Removes the PDF screen's intent; the null check that follows means nothing was
            // started after it.
            shadowOf(app).getNextStartedActivity();
            assertEquals(null, shadowOf(app).peekNextStartedActivity());
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    @Test
    public void aRenamedLampShowsItsNewNameOnTheTab() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            android.widget.TextView name = filesTab(app, data).findViewById(R.id.aura_home_current_item_tv);
            for (java.util.Map<String, Object> lamp : standin.Standin.store.list("auraLamp", "bindUserId", "1001")) {
                lamp.put("alias", "Desk");
            }
            // Posts the same rename event the app uses, which makes the tab reload the lamp and
            // show its new alias.
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.meldenix.cloud.event.AuraMateOperateEvent(com.meldenix.cloud.event.EventType.AURA_RENAME_DEVICE, ""));
            assertTrue(Start.waitFor(() -> "Desk".equals(name.getText().toString())));
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }

    /**
     * Lays the list out at 1080 by 1920 so that view holders exist, then returns the row at the
     * given position. The position must be on screen at that size, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPageOpensInThePreviewAndGetsANewSubjectForTheWrongQuestionNotebook() throws Exception {
        Application app = AppStart.signedIn();
        Path data = Files.createTempDirectory("standin");
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            RecyclerView pages = filesTab(app, data).findViewById(R.id.aura_home_recyclerView);
            // Opens the last listed page; the preview must then hold both pages.
            row(pages, pages.getAdapter().getItemCount() - 1).performClick();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMatePreviewActivity.class.getName(), page.getComponent().getClassName());
            AuraMatePreviewActivity preview = Robolectric.buildActivity(AuraMatePreviewActivity.class, page).setup().get();
            androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.aura_home_preview_viewpager);
            assertTrue(Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));

            preview.findViewById(R.id.aura_home_wrong_tag_btn).performClick();
            EditQuestionTagActivity subjects = Robolectric.buildActivity(EditQuestionTagActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            RecyclerView tags = subjects.findViewById(R.id.tag_recyclerView);
            // With no subjects yet, the only row is the add item.
            assertTrue(Start.waitFor(() -> tags.getAdapter().getItemCount() == 1));
            row(tags, 0).findViewById(R.id.tag_add_item).performClick();
            Dialog name = ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.edt)).setText("Maths");
            name.findViewById(R.id.positive_button).performClick();
            // Adding the subject makes two rows. Row 0 then holds the new subject, named Maths,
            // ahead of the add item.
            assertTrue(Start.waitFor(() -> tags.getAdapter().getItemCount() == 2));
            assertEquals("Maths", ((android.widget.TextView) row(tags, 0).findViewById(R.id.tag_item_name)).getText().toString());
            // Selects the new subject before finishing, so the framing screen receives its tagId.
            row(tags, 0).findViewById(R.id.tag_inner_item).performClick();
            subjects.findViewById(R.id.finish_btn).performClick();
            Intent select = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateSelectWrongQuestionActivity.class.getName(), select.getComponent().getClassName());
            assertTrue(select.getStringExtra("tagId").length() > 0);
            AuraMateSelectWrongQuestionActivity framing = Robolectric.buildActivity(AuraMateSelectWrongQuestionActivity.class, select).setup().get();
            // originalBitmap is a private field read by reflection; finish is pressed only after
            // the page image has loaded into it.
            assertTrue(Start.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(framing, "originalBitmap") != null));
            framing.findViewById(R.id.finish_btn).performClick();
            assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
            Intent notebook = shadowOf(app).getNextStartedActivity();
            assertEquals(AuraMateWrongQuestionActivity.class.getName(), notebook.getComponent().getClassName());
            // Exactly one question is stored under the new tag, which shows the framed page was
            // saved to the notebook.
            assertEquals(1, standin.Standin.store.list("auraQuestion", "tagId", select.getStringExtra("tagId")).size());
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }
}
