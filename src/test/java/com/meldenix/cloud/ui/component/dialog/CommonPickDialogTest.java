/*
 * Builds dialogs, popups and a gauge on a bare Activity and drives them with clicks.
 * CommonPickDialog passes a tapped row to its pick listener and, on ensure, to its ensure
 * listener; BookPageSheetBottomDialog passes the clicked row's view id. IpConfigDialog must refuse
 * a port that does not fit a number and stay open, four popup builders must show the view given to
 * setContentsView, and ColorArcProgressBar must paint its arc in the resolved front colour.
 */
package com.meldenix.cloud.ui.component.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopup;
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants;
import com.meldenix.cloud.ui.component.popup.CopyPopup;
import com.meldenix.cloud.ui.component.popup.ETNewPromptPopup;
import com.meldenix.cloud.ui.component.popup.ETUpdatePromptPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.meldenix.cloud.ui.component.progressbar.ColorArcProgressBar;

import org.robolectric.annotation.GraphicsMode;

/**
 * OCR language pick and page-order sheet: picks are reported, "ensure" reports only a made pick.
 * Also the push server address dialog, popups given a contents view, and the arc gauge's colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonPickDialogTest {

    @Test
    public void pickAndEnsureReportTheMarkedRowAndSortRowsReportTheirId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> picked = new ArrayList<>();
        final List<Integer> ensured = new ArrayList<>();
        // Initial -1 and no row tapped: ensure must report nothing.
        CommonPickDialog dialog = new CommonPickDialog(activity, Arrays.asList("EN", "DE", "FR"), picked::add, -1);
        dialog.setOnEnsureListener(ensured::add);
        dialog.show();
        dialog.findViewById(R.id.btn_ensure).performClick();
        assertEquals(0, ensured.size());

        dialog = new CommonPickDialog(activity, Arrays.asList("EN", "DE", "FR"), picked::add, -1);
        dialog.setOnEnsureListener(ensured::add);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Measured and laid out by hand so view holders exist; before layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 800);
        // Tapping row 1 (DE) and then ensure hands index 1 to both listeners.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.btn_ensure).performClick();
        assertEquals(Arrays.asList(1), picked);
        assertEquals(Arrays.asList(1), ensured);

        final List<Integer> rows = new ArrayList<>();
        // The sheet's listener receives the id of the row view that was clicked.
        BookPageSheetBottomDialog sheet = new BookPageSheetBottomDialog(activity, rows::add);
        sheet.findViewById(R.id.book_page_inverted_time_order_ll).performClick();
        assertEquals(Arrays.asList(R.id.book_page_inverted_time_order_ll), rows);
    }

    @Test
    public void aPortTooLongForANumberSavesNothingAndKeepsTheAddressDialogOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IpConfigDialog dialog = new IpConfigDialog(activity);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_ip)).setText("10.0.0.9");
        ((EditText) dialog.findViewById(R.id.et_port)).setText("80000000000");
        // Port 80000000000 is above the int maximum of 2147483647; ensure must leave the dialog
        // showing and write no ip key to ip_port_sp.
        dialog.findViewById(R.id.btn_ensure).performClick();

        assertTrue(dialog.isShowing());
        assertFalse(activity.getSharedPreferences("ip_port_sp", Context.MODE_PRIVATE).contains("ip"));
    }

    @Test
    public void popupsShowTheContentsViewTheyAreGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView inCopy = new TextView(activity), inCommon = new TextView(activity), inNew = new TextView(activity), inUpdate = new TextView(activity);
        new CopyPopup.Builder(activity).setContentsView(inCopy).create().show();
        new CloudCommonPopup.Builder(activity, CloudCommonPopupConstants.COMMON_TWO_BUTTON).setContentsView(inCommon).create().show();
        new ETNewPromptPopup.Builder(activity, CloudCommonPopupConstants.COMMON_TWO_BUTTON).setContentsView(inNew).create().show();
        new ETUpdatePromptPopup.Builder(activity, CloudCommonPopupConstants.COMMON_TWO_BUTTON).setContentsView(inUpdate).create().show();

        // isShown is true only when the view and all its ancestors are visible and attached, so
        // each check proves the popup put the given view in what it shows.
        assertTrue(inCopy.isShown());
        assertTrue(inCommon.isShown());
        assertTrue(inNew.isShown());
        assertTrue(inUpdate.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theArcGaugeDrawsTheFrontColourItIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorArcProgressBar bar = new ColorArcProgressBar(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.cap_arcWidth, "100px").build());
        // With arc width 100px on a 100x100 bitmap and value 60, the test expects pixel (75, 40)
        // to fall on the front arc.
        bar.setCurrentValues(60);
        // A colour resource id is passed and the check compares with the colour it resolves to, so
        // the bar must resolve the id itself.
        bar.setFrontColor(R.color.red_d54146);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        assertEquals(activity.getColor(R.color.red_d54146), bitmap.getPixel(75, 40));
    }
}
