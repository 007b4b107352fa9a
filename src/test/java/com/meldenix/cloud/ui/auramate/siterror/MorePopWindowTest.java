/*
 * Shows MorePopWindow twice over a plain Activity and uses a subscriber on the default EventBus to
 * record the event type each menu entry posts. Preview keeps the types in delivery order, so the
 * final assertions also check that feedback was posted before the standard picture. The subscriber
 * is unregistered in finally because the default bus is shared by the whole test run.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" menu of a sitting-error picture: each entry tells the preview screen what was
 * chosen (feedback or the standard picture) and closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MorePopWindowTest {

    public static class Preview {
        /**
         * Types are appended in the order they are delivered, so index 0 is the first entry
         * clicked and index 1 the second.
         */
        final List<EventType> chosen = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent event) {
            chosen.add(event.getEventType());
        }
    }

    @Test
    public void eachEntryTellsThePreviewAndCloses() {
        // With the plain Application set in @Config, the app's own start-up code does not run for
        // this test.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // The anchor is added to the content view so it is attached to the activity's window when
        // the menu is shown against it.
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        Preview preview = new Preview();
        EventBus.getDefault().register(preview);
        try {
            MorePopWindow menu = new MorePopWindow(activity);
            menu.showPopupWindow(anchor);
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(R.id.menu_feedback).performClick();
            assertFalse(menu.isShowing());

            // A new menu is needed because the first one closed itself after its entry was
            // clicked.
            MorePopWindow again = new MorePopWindow(activity);
            again.showPopupWindow(anchor);
            again.getContentView().findViewById(R.id.menu_standarpic).performClick();

            assertEquals(2, preview.chosen.size());
            assertEquals(EventType.AURA_MATE_SIT_MENU_FEEDBACK, preview.chosen.get(0));
            assertEquals(EventType.AURA_MATE_SIT_MENU_STANDARPIC, preview.chosen.get(1));
        } finally {
            EventBus.getDefault().unregister(preview);
        }
    }
}
