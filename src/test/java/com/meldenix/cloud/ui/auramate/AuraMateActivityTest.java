package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.AuraHosts;

/**
 * The AuraMate home as the home list opens it (devices tab) and as a file push opens it (files
 * tab), its tabs and its menu (add a lamp, missed calls, feedback).
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateActivityTest {

    /**
     * Robolectric gives the same application object for the whole test, so reading it once when
     * the field is created is enough.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With frames paused, a frame arrives only when the looper clock passes the next 100 ms
        // mark, so tab switches are driven by explicit idle calls.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        AppStart.signedIn();
        // Turning this first-use flag off before the home is built keeps its battery prompt from
        // appearing.
        FirstPreferences.getInstance(app).setIsFirstIgnoreBattery(false);
    }

    @org.junit.After
    public void tearDown() {
        AppStart.settle();
        // The frame setting applies to the whole process, so it is put back after each test.
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Returns the first fragment that is added and not hidden, which is the current tab, because
     * the home hides the other tabs rather than removing them. Returns null if none is showing.
     */
    private static Fragment shown(AuraMateActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void opensOnTheDevicesTabSwitchesToFilesAndOpensTheMenu() {
        AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
        // Runs the work posted at the current time so the initial fragment transaction is
        // committed before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof AuraMateFragment);
        assertTrue(home.findViewById(R.id.index_tab_img).isSelected());

        home.findViewById(R.id.files_tab_ll).performClick();
        // frames run only as the clock moves; the tab change is committed after the next frame
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(shown(home) instanceof AuraMateFilesFragment);
        assertTrue(home.findViewById(R.id.files_tab_img).isSelected());
        assertFalse(home.findViewById(R.id.index_tab_img).isSelected());

        home.findViewById(R.id.aura_home_more_btn).performClick();
        assertEquals(AuraMateMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * isShown is true only if the view and all its ancestors are visible, so a card section inside
     * a hidden layout counts as not shown.
     */
    private static boolean shown(AuraMateActivity home, int id) {
        android.view.View v = home.findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void theCardShowsTheLampOnlineAndTurnsItsLightOn() {
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
            // Waits until the card shows its off section and the loading overlay has gone, meaning
            // the lamp's state has arrived.
            assertTrue(Start.waitFor(() -> shown(home, R.id.aura_home_off_ll) && !shown(home, R.id.loading_rl)));

            home.findViewById(R.id.aura_home_on_btn).performClick();
            assertTrue(Start.waitFor(() -> "On".equals(AuraHosts.lampStatus(lamp, "light_switch"))));
            // Lets the remaining callbacks run so the card takes the online section in response to
            // the switch.
            AppStart.settle();
            assertTrue(shown(home, R.id.aura_home_online_ll));
        } finally {
            AppStart.offline();
        }
    }

    @Test
    public void aFilePushOpensTheFilesTab() {
        // The device and relationId extras make the home open on the files tab rather than the
        // devices tab.
        Intent push = new Intent(app, AuraMateActivity.class).putExtra("device", "lamp-1").putExtra("relationId", "r-9");
        AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof AuraMateFilesFragment);
        assertTrue(home.findViewById(R.id.files_tab_img).isSelected());
    }

    @Test
    public void menuAddsALampAndOpensMissedCallsAndFeedback() {
        AuraMateMenuActivity menu = Robolectric.buildActivity(AuraMateMenuActivity.class).setup().get();

        menu.findViewById(R.id.aura_home_menu_add_aura_home_rl).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiHistoryActivity.class.getName(), add.getComponent().getClassName());
        // The default passed here is true, so the check fails if the extra is missing as well as
        // if it is true.
        assertFalse(add.getBooleanExtra("noNeedKey", true));

        menu.findViewById(R.id.aura_home_missed_video_rl).performClick();
        assertEquals(AuraMateMissedCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        menu.findViewById(R.id.aura_mate_menu_advice_rl).performClick();
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(UserFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(3, feedback.getIntExtra("type", 0));
        assertTrue(feedback.getBooleanExtra("isFromAuraMate", false));
    }
}
