/*
 * Opens the lamp settings screen with extras like those a lamp card passes. It checks which
 * screens the rows start, what the notification switches show after a save, and the rename and
 * unbind round trip against the home screen. open() is the shared builder. Tests that talk to the
 * lamp wrap their work between AppStart.online() and an offline() in finally, and they check state
 * that changes later through Start.waitFor. The last test builds the home screen and reuses the
 * exact intent it starts, so the settings screen sees the card's own extras rather than ones
 * written here.
 */
package com.meldenix.cloud.ui.auramate;

import com.meldenix.cloud.Start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.github.iielse.switchbutton.SwitchView;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AuraHosts;

/**
 * A lamp's settings, opened from its card with the card's state: re-networking goes to the Wi-Fi
 * setup without a bind key; the light row opens its information; the firmware row opens the update
 * only when one is pending; from a lamp's card, a rename that is too long is refused, a good one
 * names the card, and unbinding takes the card away.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateSettingActivityTest {

    /**
     * Replaced in setUp before each test, so no test sees another's Application.
     */
    private Application app;

    @org.junit.Before
    public void setUp() {
        app = AppStart.signedIn();
    }

    @org.junit.After
    public void tearDown() {
        AppStart.settle();
    }

    /**
     * Only isNeedUpdate varies. It decides whether the firmware row starts the update screen;
     * every other extra is fixed, with owner "1001" and lamp "lamp-1".
     */
    private AuraMateSettingActivity open(boolean needUpdate) {
        Intent card = new Intent(app, AuraMateSettingActivity.class)
                .putExtra("isShared", false).putExtra("isOnline", true).putExtra("ownerId", "1001")
                .putExtra("name", "Desk").putExtra("deviceId", "7").putExtra("language", "EN")
                .putExtra("equipmentId", "lamp-1").putExtra("isNeedUpdate", needUpdate)
                .putExtra("currentVersion", "1.0").putExtra("ssid", "Home").putExtra("updateVersion", "1.1");
        return Robolectric.buildActivity(AuraMateSettingActivity.class, card).setup().get();
    }

    @Test
    public void reconnectAndUpdateRowsOpenTheirScreens() {
        AuraMateSettingActivity settings = open(false);
        settings.findViewById(R.id.aura_home_update_rl).performClick();
        // With isNeedUpdate false the update row starts nothing. getNextStartedActivity removes
        // each intent it returns, so every later call sees only what the next click started.
        assertNull(shadowOf(app).getNextStartedActivity());

        settings.findViewById(R.id.aura_home_reconnect_rl).performClick();
        Intent wifi = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiHistoryActivity.class.getName(), wifi.getComponent().getClassName());
        // noNeedKey must be true on the intent into the Wi-Fi history step.
        assertTrue(wifi.getBooleanExtra("noNeedKey", false));
        assertEquals("lamp-1", wifi.getStringExtra("equipmentId"));

        settings.findViewById(R.id.rl_light_detail).performClick();
        assertEquals(AuraMateLightActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // This second screen is built with isNeedUpdate true. The same row now starts the update
        // screen with readyForOTAUpdate set.
        settings = open(true);
        settings.findViewById(R.id.aura_home_update_rl).performClick();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getBooleanExtra("readyForOTAUpdate", false));
    }

    /**
     * Reads a switch through a cast to SwitchView; a ClassCastException is thrown if the id names
     * another kind of view.
     */
    private static boolean on(android.app.Activity screen, int id) {
        return ((SwitchView) screen.findViewById(id)).isOpened();
    }

    @Test
    public void theSwitchesShowWhatWasSaved() {
        AppStart.online();
        try {
            AuraMateSettingActivity settings = open(false);
            // A freshly opened screen shows file notifications on. The click turns the switch off,
            // and the test waits until the stored preference follows.
            assertTrue(Start.waitFor(() -> on(settings, R.id.switch_notify_file)));
            settings.findViewById(R.id.switch_notify_file).performClick();
            assertTrue(Start.waitFor(() -> !UserPreferences.getInstance(app).isNotifyFile()));

            // A new screen must read the saved values back: file notifications stay off while the
            // other two switches are on.
            AuraMateSettingActivity again = open(false);
            assertTrue(Start.waitFor(() -> on(again, R.id.switch_notify_use) && on(again, R.id.switch_errorsit)));
            assertFalse(on(again, R.id.switch_notify_file));
        } finally {
            AppStart.offline();
        }
    }

    /**
     * A missing view counts as not shown. isShown also requires every ancestor to be visible, not
     * just the view itself.
     */
    private static boolean shown(android.app.Activity screen, int id) {
        android.view.View v = screen.findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void fromTheCardTheLampIsRenamedThenUnbound() {
        AppStart.online();
        try {
            // The lamp is bound for owner "1001", the same owner id that open() uses.
            AuraHosts.bind("1001");
            AuraMateActivity home = Robolectric.buildActivity(AuraMateActivity.class, new Intent(app, AuraMateActivity.class)).setup().get();
            // The settings row is clicked only once aura_home_off_ll is shown, so the home screen
            // has the bound lamp loaded. The intent it starts is the card intent reused below.
            assertTrue(Start.waitFor(() -> shown(home, R.id.aura_home_off_ll)));
            home.findViewById(R.id.aura_home_setting_ll).performClick();
            Intent card = shadowOf(app).getNextStartedActivity();

            AuraMateSettingActivity settings = Robolectric.buildActivity(AuraMateSettingActivity.class, card).setup().get();
            EditText name = settings.findViewById(R.id.et_add_user_edt);
            // This 21-character name must be refused with the too-long toast, leaving the screen
            // open for the next attempt.
            name.setText("123456789012345678901");
            settings.findViewById(R.id.edit_aura_home_name_finish).performClick();
            assertTrue(Start.waitFor(() -> app.getString(R.string.aura_mate_should_too_long).equals(Start.toast())));
            name.setText("Study lamp");
            settings.findViewById(R.id.edit_aura_home_name_finish).performClick();
            // An accepted name closes the settings screen, and the still-open home screen's device
            // name text changes to it.
            assertTrue(Start.waitFor(settings::isFinishing));
            assertTrue(Start.waitFor(() -> "Study lamp".equals(((android.widget.TextView) home.findViewById(R.id.aura_home_device_name)).getText().toString())));

            // A fresh settings screen is built from the same card intent. Unbinding asks in a
            // dialog whose positive button is pressed.
            AuraMateSettingActivity again = Robolectric.buildActivity(AuraMateSettingActivity.class, card).setup().get();
            again.findViewById(R.id.aura_home_unbind_rl).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
            assertTrue(Start.waitFor(again::isFinishing));
            // Once unbound, the home screen no longer shows aura_home_off_ll.
            assertTrue(Start.waitFor(() -> !shown(home, R.id.aura_home_off_ll)));
        } finally {
            AppStart.offline();
        }
    }
}
