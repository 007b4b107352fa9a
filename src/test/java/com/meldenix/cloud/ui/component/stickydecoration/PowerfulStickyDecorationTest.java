/*
 * Feeds PowerfulStickyDecoration seven items grouped by date string, and checks through the span
 * lookup that resetSpan installs on a three-column GridLayoutManager that the last item of each
 * group takes the rest of its row, so every group starts a fresh row. It also checks firstInGroup
 * for an item inside a group.
 */
package com.meldenix.cloud.ui.component.stickydecoration;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.ui.component.stickydecoration.listener.PowerGroupListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ET picture tab groups scans by date; each date must start a new grid row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PowerfulStickyDecorationTest {

    private static final String[] DATES = {"20240101", "20240101", "20240102", "20240102", "20240102", "20240102", "20240103"};

    @Test
    public void lastItemOfEachGroupFillsItsRow() {
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Positions past the array have no group name.
                return position < DATES.length ? DATES[position] : null;
            }

            @Override
            public View getGroupView(int position) {
                return null;
            }
        }).setCacheEnable(false).setGroupHeight(40).build();
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager manager = new GridLayoutManager(RuntimeEnvironment.getApplication(), 3);
        recyclerView.setLayoutManager(manager);
        decoration.resetSpan(recyclerView, manager);

        // Trace: 20240101 holds items 0 and 1, so 1 then 2 fills the row; 20240102 holds 2 to 5,
        // where three spans of 1 fill a row and item 5, alone on the next row, takes 3; 20240103
        // is item 6 alone, so 3.
        int[] expected = {1, 2, 1, 1, 1, 3, 3};
        for (int i = 0; i < DATES.length; i++) {
            assertEquals("span of " + i, expected[i], manager.getSpanSizeLookup().getSpanSize(i));
        }
        // Item 5 belongs to the group that starts at position 2.
        assertEquals(2, decoration.firstInGroup(5));
    }
}
