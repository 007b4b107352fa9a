/*
 * Robolectric tests that build the Aura remote and its menu from intents, act on their views, and
 * check the sounds played, the preference flags and the intents started. The first test sets the
 * first-guide flag before the remote is created, since the guide's visibility is decided while the
 * screen is being built. The second test signs in first, so that the removal request has a user
 * and token to send. getNextStartedActivity removes each intent it returns, so each check reads
 * the next started intent in turn. tearDown runs AppStart.settle so that callbacks from requests
 * made here finish before the next test starts.
 */
package com.meldenix.cloud.ui.aura;

import com.meldenix.cloud.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.auramate.AppStart;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.ui.user.UserFeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Aura / ETS sound remote as the home list opens it (isAura extra): the first-use guide, the
 * lamp tones (at most one a second), the info screen and the "more" menu with feedback and device
 * removal.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraRemoteActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @org.junit.After
    public void tearDown() {
        // Running the pending callbacks now, while this test's screens still exist, keeps them
        // from firing during a later test.
        AppStart.settle();
    }

    /**
     * Sends a real touch sequence through dispatchTouchEvent, so any OnTouchListener on the view
     * receives it; performClick would not reach such a listener. Both events share one downTime,
     * and the up comes 10 ms after the down, so the view treats them as a single press.
     */
    private static void tap(View v) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void guideOnFirstUseThenTonesAtMostOnceASecond() {
        // This flag must be set before setup(), because the guide overlay is shown or hidden as
        // the activity is created.
        FirstPreferences.getInstance(app).setIsFirstAuraGuide(true);
        AuraRemoteActivity remote = Robolectric.buildActivity(AuraRemoteActivity.class,
                new Intent(app, AuraRemoteActivity.class).putExtra("isAura", true)).setup().get();

        assertEquals(View.VISIBLE, remote.findViewById(R.id.aura_guide_rl).getVisibility());
        remote.findViewById(R.id.aura_guide_confirm_btn).performClick();
        assertEquals(View.GONE, remote.findViewById(R.id.aura_guide_rl).getVisibility());
        assertEquals(app.getString(R.string.aura_title), ((TextView) remote.findViewById(R.id.more_title)).getText().toString());
        assertFalse(FirstPreferences.getInstance(app).isFirstAuraGuide());

        // soundPool is a private field read by reflection. Its shadow records every resource id
        // passed to play, and that record is what the checks below read.
        SoundPool pool = ReflectionHelpers.getField(remote, "soundPool");
        ShadowSoundPool shadowPool = shadowOf(pool);
        tap(remote.findViewById(R.id.aura_natural_light_rl));
        assertTrue(shadowPool.wasResourcePlayed(R.raw.aura_natural_light));
        // Nothing between the two taps moves the clock forward, so this second tone falls within
        // one second of the first and is expected to be dropped.
        tap(remote.findViewById(R.id.aura_off_btn));
        assertFalse("a second tone within a second is dropped", shadowPool.wasResourcePlayed(R.raw.aura_off));

        remote.findViewById(R.id.aura_info_btn).performClick();
        // This pops the info screen's intent, so the next call returns the intent the more button
        // starts.
        assertEquals(AuraInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        remote.findViewById(R.id.aura_more_btn).performClick();
        Intent menu = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getBooleanExtra("isAura", false));
    }

    @Test
    public void etsMenuOpensFeedbackAndReportsAFailedRemoval() {
        // Signing in stores a user id and token and gives the process a fresh event bus.
        AppStart.signedIn();
        AuraMenuActivity menu = Robolectric.buildActivity(AuraMenuActivity.class,
                new Intent(app, AuraMenuActivity.class).putExtra("isAura", false)).setup().get();

        menu.findViewById(R.id.aura_menu_question_rl).performClick();
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(UserFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra("isQuestion", false));
        assertEquals(3, feedback.getIntExtra("type", 0));

        // The removal asks for confirmation first; only the dialog's positive button sends the
        // request.
        menu.findViewById(R.id.aura_menu_delete_rl).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_button).performClick();
        // the host does not resolve here: the request fails and the user is told
        assertTrue(Start.waitFor(() -> app.getString(R.string.request_failed_alert).equals(Start.toast())));
        // After the failure no screen is started; the menu stays where it is.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
