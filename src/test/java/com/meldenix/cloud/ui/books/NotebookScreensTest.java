/*
 * Runs the notebook shelf, new-book, page list and page preview screens against the default Realm.
 * setUp signs in and empties BookEntity and PageEntity. The book and page helpers each add one row
 * in their own transaction. The tests click through the screens and read the outcome from the next
 * started intent and its extras, from the Realm rows the screens wrote, or from the EventBus log.
 */
package com.meldenix.cloud.ui.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.event.ChangeTagEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.ui.camera.CameraActivity;
import com.meldenix.cloud.ui.et.LocalApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import io.realm.Realm;

/** Jobs 12 and 13: the shelf, a new notebook, the page list and the page preview (Realm data). */
@RunWith(RobolectricTestRunner.class)
public class NotebookScreensTest {

    private Application app;
    private Realm realm;

    @Before
    public void setUp() {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        realm = Realm.getDefaultInstance();
        // Both tables are emptied so each test sees only the rows it creates.
        realm.executeTransaction(r -> {
            r.where(BookEntity.class).findAll().deleteAllFromRealm();
            r.where(PageEntity.class).findAll().deleteAllFromRealm();
        });
    }

    /**
     * The id is the primary key, so one test cannot add the same id twice.
     */
    private void book(String id, String name) {
        realm.executeTransaction(r -> {
            BookEntity b = r.createObject(BookEntity.class, id);
            b.setBookName(name);
            b.setCreateTime("2024-01-01 10:00:00.000");
        });
    }

    /**
     * num is written as the last digit of the seconds, so times stay distinct and ordered only for
     * 0 to 9; num 2 gives seconds 02.
     */
    private void page(String id, String bookId, int num) {
        realm.executeTransaction(r -> {
            PageEntity p = r.createObject(PageEntity.class, id);
            p.setBookId(bookId);
            p.setNoteName("Maths");
            p.setPageNum(num);
            // No file exists at this path, so the screens run without a picture.
            p.setPicUrl("/nowhere/" + id + ".jpg");
            p.setCreateTime("2024-01-01 10:00:0" + num + ".000");
            p.setTakePhotoTime("2024-01-01 10:00:0" + num + ".000");
        });
    }

    @Test
    public void aBookOnTheShelfOpensItsPages() {
        book("b1", "Maths");
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        LocalApi.clickItem(shelf.findViewById(R.id.bookshelf_recyclerView), 0, 0);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BookPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("bookId"));
        assertEquals("Maths", next.getStringExtra("noteName"));
    }

    @Test
    public void theShelfTitleReturnsAfterAMultiSelectDelete() {
        book("b1", "Maths");
        book("b2", "Physics");
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        RecyclerView list = shelf.findViewById(R.id.bookshelf_recyclerView);
        RecyclerView.Adapter grid = list.getAdapter();
        // Multi-select mode comes first, so the cell's click selects the book instead of opening
        // it.
        shelf.findViewById(R.id.bookshelf_multi_select_btn).performClick();
        // A holder is made and bound by hand so its click goes through the adapter's listener for
        // position 0.
        RecyclerView.ViewHolder cell = grid.createViewHolder(list, grid.getItemViewType(0));
        grid.bindViewHolder(cell, 0);
        cell.itemView.performClick();
        shelf.findViewById(R.id.bookshelf_delete_rl).performClick();
        // Confirms the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        grid.bindViewHolder(cell, 0); // the grid redraws the checked cell for the book left

        // Counting books with isDelete 0 gives 1 whether the chosen book was removed or only
        // flagged.
        assertEquals(1, realm.where(BookEntity.class).equalTo("isDelete", 0).findAll().size());
        // The title returning to the notebook string shows that multi-select mode has ended.
        assertEquals(app.getString(R.string.notebook), ((TextView) shelf.findViewById(R.id.bookshelf_title)).getText().toString());
    }

    @Test
    public void aRepeatedBookNameGetsANumberAndIsMarkedForSync() {
        book("b1", "Maths");
        AddBookActivity add = Robolectric.buildActivity(AddBookActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_book_edt)).setText("Maths");
        add.findViewById(R.id.add_book_btn).performClick();

        // The added book is the one whose id is not b1, since the screen makes its own id.
        BookEntity added = realm.where(BookEntity.class).notEqualTo("bookId", "b1").findFirst();
        assertNotNull(added);
        assertEquals("Maths" + app.getString(R.string.repeat_name_format, "1"), added.getBookName());
        assertEquals(1, added.getIsDirty());
    }

    @Test
    public void aPageOpensThePreviewAndAddOpensTheCamera() {
        book("b1", "Maths");
        page("p1", "b1", 1);
        page("p2", "b1", 2);
        Intent intent = new Intent(app, BookPageActivity.class).putExtra("bookId", "b1").putExtra("noteName", "Maths").putExtra("isTag", false);
        BookPageActivity pages = Robolectric.buildActivity(BookPageActivity.class, intent).setup().get();
        RecyclerView list = pages.findViewById(R.id.book_page_recyclerView);
        LocalApi.clickItem(list, 1, 0);

        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(BookPagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("b1", preview.getStringExtra("bookId"));
        BookPagePreviewActivity screen = Robolectric.buildActivity(BookPagePreviewActivity.class, preview).setup().get();
        String shownPage = ((android.widget.TextView) screen.findViewById(R.id.preview_camera_title)).getText().toString();
        // Page ids were made as p plus the page number, so the preview's title, the number, must
        // rebuild currentPageId; p2 pairs with 2.
        assertEquals(preview.getStringExtra("currentPageId"), "p" + shownPage);

        // Camera permission is granted before the click so the add button can go on to
        // CameraActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        pages.findViewById(R.id.book_page_add_btn).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("b1", camera.getStringExtra("bookId"));
        assertEquals("Maths", camera.getStringExtra("noteName"));
    }

    @Test
    public void thePageListTakesAPendingTagChangeWithoutFailing() {
        book("b1", "Maths");
        page("p1", "b1", 1);
        // A sticky event stays posted, so a sticky subscriber in the page list receives it while
        // the screen is set up.
        EventBus.getDefault().postSticky(new ChangeTagEvent(EventType.DELETE_TAGS));
        try {
            Intent intent = new Intent(app, BookPageActivity.class).putExtra("bookId", "b1").putExtra("noteName", "Maths").putExtra("isTag", false);
            Robolectric.buildActivity(BookPageActivity.class, intent).setup();
        } finally {
            // Removed in finally so the sticky event cannot reach later tests, even if setup
            // throws.
            EventBus.getDefault().removeAllStickyEvents();
        }
        // the event bus reports a handler that threw as an error in the log
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void theShelfMenuLeadsToTheHandwritingQuota() {
        BookShelfActivity shelf = Robolectric.buildActivity(BookShelfActivity.class).setup().get();
        shelf.findViewById(R.id.bookshelf_more_btn).performClick();
        Intent menu = shadowOf(app).getNextStartedActivity();
        assertEquals(BookMenuActivity.class.getName(), menu.getComponent().getClassName());

        // The menu screen is built from the intent the more button started.
        BookMenuActivity screen = Robolectric.buildActivity(BookMenuActivity.class, menu).setup().get();
        screen.findViewById(R.id.book_menu_handwriting_rl).performClick();
        assertEquals(HandwritingCountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
