/*
 * Runs page tagging through EditTagActivity and the notebook PDF flow against the default Realm.
 * setUp signs in and empties PageEntity, TagEntity and BookPdfEntity. In the first test the test
 * object itself subscribes to EventBus to collect event types. The PDF tests select all of a
 * book's pages, name the PDF in a dialog and follow the started intents through BookPdfActivity
 * and PdfPreviewActivity. They check the rendered pixels, the share chooser and the rows flagged
 * for sync; a page whose picture is missing must leave no PDF row.
 */
package com.meldenix.cloud.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.ui.et.LocalApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import io.realm.Realm;

/** Job 14 (tag pages) and job 15 (local notebook PDFs, shared through the system's chooser). */
@RunWith(RobolectricTestRunner.class)
public class TagsAndPdfsTest {

    private Application app;
    private Realm realm;
    /**
     * Filled by onEvent while this object is registered; JUnit makes a new instance per test, so
     * it starts empty.
     */
    private final List<EventType> events = new ArrayList<>();

    /**
     * Receives every BaseEvent posted while the test object is registered, keeping only its type.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getEventType());
    }

    @Before
    public void setUp() {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(PageEntity.class).findAll().deleteAllFromRealm();
            r.where(TagEntity.class).findAll().deleteAllFromRealm();
            r.where(BookPdfEntity.class).findAll().deleteAllFromRealm();
        });
    }

    @Test
    public void aChosenTagIsSetOnEverySelectedPage() {
        realm.executeTransaction(r -> {
            r.createObject(PageEntity.class, "p1");
            // p2 starts at isDirty 1 and p1 at its default; tagging is expected to leave p1 at 2
            // and p2 at 1.
            r.createObject(PageEntity.class, "p2").setIsDirty(1);
            TagEntity tag = r.createObject(TagEntity.class, "t1");
            tag.setTagName("Work");
            tag.setCreateTime("2024-01-01 10:00:00.000");
        });
        // Registered before the screen is built and unregistered after the click, so only events
        // from that span are recorded.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(app, EditTagActivity.class).putExtra("isPreview", false)
                .putStringArrayListExtra("pageIds", new ArrayList<>(Arrays.asList("p1", "p2")));
        EditTagActivity edit = Robolectric.buildActivity(EditTagActivity.class, intent).setup().get();
        // Clicks the tag_inner_item view of the first tag, t1, which is the only one.
        LocalApi.clickItem(edit.findViewById(R.id.tag_recyclerView), 0, R.id.tag_inner_item);
        EventBus.getDefault().unregister(this);

        PageEntity p1 = realm.where(PageEntity.class).equalTo("pageId", "p1").findFirst();
        PageEntity p2 = realm.where(PageEntity.class).equalTo("pageId", "p2").findFirst();
        assertEquals("t1", p1.getTagId());
        assertEquals("Work", p2.getTagName());
        assertEquals(2, p1.getIsDirty());
        assertEquals(1, p2.getIsDirty());
        assertTrue(events.contains(EventType.ADD_TAGS));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aChosenTagSkipsASelectedPageThatIsGone() {
        realm.executeTransaction(r -> {
            r.createObject(PageEntity.class, "p1");
            r.createObject(TagEntity.class, "t1").setTagName("Work");
        });
        Intent intent = new Intent(app, EditTagActivity.class).putExtra("isPreview", false)
                .putStringArrayListExtra("pageIds", new ArrayList<>(Arrays.asList("gone", "p1")));
        EditTagActivity edit = Robolectric.buildActivity(EditTagActivity.class, intent).setup().get();
        LocalApi.clickItem(edit.findViewById(R.id.tag_recyclerView), 0, R.id.tag_inner_item);

        assertEquals("t1", realm.where(PageEntity.class).equalTo("pageId", "p1").findFirst().getTagId());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPdfOfPagesShowsItsPagesInThePreviewAndDeletingMarksItForSync() throws Exception {
        for (String id : new String[]{"p1", "p2"}) {
            File jpg = new File(app.getFilesDir(), id + ".jpg");
            // A new TYPE_INT_RGB image is all black, so each 300 by 400 page is black; the preview
            // checks this below.
            ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
            realm.executeTransaction(r -> {
                PageEntity p = r.createObject(PageEntity.class, id);
                p.setBookId("b1");
                p.setNoteName("Maths");
                p.setPicUrl(jpg.getAbsolutePath());
                p.setCreateTime("2024-01-01 10:00:00.000");
            });
        }
        Intent book = new Intent(app, BookPageActivity.class).putExtra("bookId", "b1").putExtra("noteName", "Maths").putExtra("isTag", false);
        BookPageActivity list = Robolectric.buildActivity(BookPageActivity.class, book).setup().get();
        list.findViewById(R.id.book_page_multi_select_btn).performClick();
        list.findViewById(R.id.books_page_select_all_btn).performClick();
        // With all pages selected, the PDF button asks for a name, which becomes the pdfName
        // looked up below.
        list.findViewById(R.id.book_page_pdf_rl).performClick();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edt)).setText("Notes");
        name.findViewById(R.id.positive_button).performClick();
        // The test polls, since BookPdfActivity is not yet started at the moment of the click.
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(BookPdfActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        BookPdfEntity made = realm.where(BookPdfEntity.class).equalTo("pdfName", "Notes").findFirst();
        assertEquals(1, made.getIsDirty());

        shadowOf(app).grantPermissions(com.meldenix.cloud.util.PermissionUtil.getStoragePermission());
        BookPdfActivity screen = Robolectric.buildActivity(BookPdfActivity.class).setup().get();
        LocalApi.clickItem(screen.findViewById(R.id.my_pdf_recyclerView), 0, 0);
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview must receive the row's path and id, so it shows the PDF just made.
        assertEquals(made.getPdfPath(), preview.getStringExtra("pdfPath"));
        assertEquals(made.getPdfId(), preview.getStringExtra("pdfId"));
        PdfPreviewActivity shown = Robolectric.buildActivity(PdfPreviewActivity.class, preview).setup().get();
        // The first child of pdfView is cast to RecyclerView and read as the list of pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) shown.findViewById(R.id.pdfView)).getChildAt(0);
        // Waits until the first page's ImageView has a drawable, that is, until a page has been
        // rendered.
        LocalApi.await(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // A load_pdf_error toast would mean loading failed, even if some drawable is shown.
        assertNotEquals(app.getString(R.string.load_pdf_error), Start.toast());
        // Two selected pages make two PDF pages.
        assertEquals(2, pages.getAdapter().getItemCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The corner pixel is white and the centre's red channel is under 50, so the black picture
        // sits inside a white page.
        assertEquals(Color.WHITE, first.getPixel(1, 1));
        assertTrue(Color.red(first.getPixel(first.getWidth() / 2, first.getHeight() / 2)) < 50);
        shown.findViewById(R.id.preview_no_icon_share).performClick();
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Sharing goes through the system chooser, so the started intent's action is
        // ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        // Back on the PDF list: multi-select, select all, delete and confirm.
        screen.findViewById(R.id.my_pdf_multi_select_btn).performClick();
        screen.findViewById(R.id.my_pdf_top_select_all_btn).performClick();
        screen.findViewById(R.id.my_pdf_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        // The row is still found by name, so deletion flags it with isDelete 1 and isDirty 1
        // instead of removing it.
        BookPdfEntity row = realm.where(BookPdfEntity.class).equalTo("pdfName", "Notes").findFirst();
        assertEquals(1, row.getIsDelete());
        assertEquals(1, row.getIsDirty());
    }

    @Test
    public void aPdfOfAPageWhosePictureIsGoneClosesItsProgressAndListsNoPdf() {
        realm.executeTransaction(r -> {
            PageEntity p = r.createObject(PageEntity.class, "p1");
            p.setBookId("b1");
            p.setNoteName("Maths");
            // The picture path names a file that was never written.
            p.setPicUrl(new File(app.getFilesDir(), "gone.jpg").getAbsolutePath());
            p.setCreateTime("2024-01-01 10:00:00.000");
        });
        Intent book = new Intent(app, BookPageActivity.class).putExtra("bookId", "b1").putExtra("noteName", "Maths").putExtra("isTag", false);
        BookPageActivity list = Robolectric.buildActivity(BookPageActivity.class, book).setup().get();
        list.findViewById(R.id.book_page_multi_select_btn).performClick();
        list.findViewById(R.id.books_page_select_all_btn).performClick();
        list.findViewById(R.id.book_page_pdf_rl).performClick();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edt)).setText("Notes");
        name.findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> realm.where(BookPdfEntity.class).findAll().isEmpty());
        // The latest dialog, the progress shown while the PDF was made, must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
