/*
 * Robolectric tests of SittingDialog and MirrorCommonPopup, each shown over one plain Activity. A
 * SittingDialog reports its answer through the callback given to its constructor. Here that
 * callback appends to a list, so the list's size counts the answers and each entry tells confirm
 * (true) from cancel (false). Each dialog test also checks that answering dismisses the dialog.
 */
package com.meldenix.cloud.ui.mirror.mydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SittingDialogTest {

    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own freshly
     * set-up host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void oneButtonNoticeShowsItsTextsAndConfirms() {
        List<Boolean> results = new ArrayList<>();
        // results::add is the answer callback; every click that answers adds one Boolean.
        SittingDialog dialog = new SittingDialog(activity, R.style.sittingDialog, results::add);
        dialog.setOneButton(true);
        dialog.setPositiveButton("OK");
        dialog.setTitle("Title");
        dialog.setContent("Turn on location");
        dialog.create();
        dialog.show();

        assertEquals("Title", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Turn on location", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // With setOneButton(true) the cancel view is gone, leaving confirm as the visible answer.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.confirm).performClick();

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelAnswersFalseEvenWithoutCreate() {
        List<Boolean> results = new ArrayList<>();
        SittingDialog dialog = new SittingDialog(activity, R.style.sittingDialog, results::add);
        dialog.setNegativeButton("No");
        dialog.setPositiveButton("Yes");
        // show() without a prior create() must still build the layout, or findViewById below would
        // return null.
        dialog.show();

        TextView cancel = dialog.findViewById(R.id.cancel);
        assertEquals("No", cancel.getText().toString());
        cancel.performClick();

        assertFalse(results.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aCommonPopupShowsTheContentsViewItIsGiven() {
        TextView contents = new TextView(activity);
        // The builder is handed a ready view; isShown on it is true only once the popup has put it
        // into a visible window.
        MirrorCommonPopup popup = new MirrorCommonPopup.Builder(activity).setContentsView(contents).create();
        popup.show();

        assertTrue(contents.isShown());
    }
}
