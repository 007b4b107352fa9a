/*
 * Checks the wrong-question notebook opened with isNormal true. notebook() starts Standin, adds a
 * subject tag and a page to Standin.store, crops two questions from that page through HttpManager,
 * then opens the notebook and waits for its list. tearDown stops Standin after each test. One test
 * counts the rows, one taps a row and checks where the preview pager lands, and one checks only
 * the subject button's intent and the back button, without calling notebook().
 */
package com.meldenix.cloud.ui.auramate;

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
import com.meldenix.cloud.model.BaseModel;
import com.meldenix.cloud.network.HttpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.Standin;
import standin.Store;

/**
 * The wrong-question notebook as the files tab opens it: "manage subjects" opens the subject
 * screen for the same lamp and owner, and back from this normal entry closes only the notebook.
 * On the stand-in it lists each question of a subject once, and a tapped question opens the preview on itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateWrongQuestionActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
        // Standin.stop() runs after every test, including managesSubjectsOfTheSameLamp, which
        // never starts it.
        Standin.stop();
    }

    /** The notebook of lamp-1 on the stand-in, with a subject holding two questions framed from a page; returns it once listed. */
    private static RecyclerView notebook(Application app) {
        Standin.start();
        // Store.add returns the new record, and its "id" is kept to link the crops below: a
        // "Maths" tag for lamp-1 and a page with its image URLs.
        String tag = (String) Standin.store.add("auraTag", Store.item("equipmentUid", "lamp-1", "tagName", "Maths", "createTime", 1L)).get("id");
        String page = (String) Standin.store.add("auraPage", Store.item("orgKey", "q.jpg", "big", "http://localhost/q.jpg", "small", "http://localhost/q.jpg")).get("id");
        // Two questionCrop calls with identical arguments, for owner "1001", the page id and the
        // tag id. Exactly two rows afterwards means each crop is listed once.
        for (int i = 0; i < 2; i++) {
            HttpManager.getInstance().request().questionCrop("1001", page, "1", "80", "60", "0", tag, "1001", "[]", BaseModel.class);
        }
        RecyclerView list = Robolectric.buildActivity(AuraMateWrongQuestionActivity.class, new Intent(app, AuraMateWrongQuestionActivity.class)
                .putExtra("isNormal", true).putExtra("equipmentId", "lamp-1").putExtra("ownerId", "1001")).setup().get()
                .findViewById(R.id.wrong_question_recyclerView);
        // The wait is for at least 2 rows. The count is settled before returning, so the exact
        // check in listsEachQuestionOnce would also catch a row added late.
        assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() >= 2));
        AppStart.settle();
        return list;
    }

    @Test
    public void listsEachQuestionOnce() {
        assertEquals(2, notebook(AppStart.signedIn()).getAdapter().getItemCount());
    }

    @Test
    public void aTappedQuestionOpensOnItself() {
        Application app = AppStart.signedIn();
        RecyclerView list = notebook(app);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // A layout pass is needed before the view holder at position 1 exists to be clicked.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WrongQuestionPreviewActivity preview = Robolectric.buildActivity(WrongQuestionPreviewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewPager pager = preview.findViewById(R.id.aura_home_preview_viewpager);
        // The preview built from the started intent must hold both questions. After the looper
        // drains, it must sit on index 1, the row that was tapped.
        assertTrue(Start.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void managesSubjectsOfTheSameLamp() {
        Application app = AppStart.signedIn();
        // ownerId "9" differs from the "1001" used elsewhere, so the value on the subject intent
        // proves the owner is forwarded and not fixed.
        AuraMateWrongQuestionActivity notebook = Robolectric.buildActivity(AuraMateWrongQuestionActivity.class,
                new Intent(app, AuraMateWrongQuestionActivity.class).putExtra("isNormal", true)
                        .putExtra("equipmentId", "lamp-1").putExtra("ownerId", "9")).setup().get();

        notebook.findViewById(R.id.manage_object_btn).performClick();
        Intent subjects = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateAddWrongTagActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("lamp-1", subjects.getStringExtra("equipmentId"));
        assertEquals("9", subjects.getStringExtra("ownerId"));

        notebook.findViewById(R.id.wrong_question_back_btn).performClick();
        assertTrue(notebook.isFinishing());
    }
}
