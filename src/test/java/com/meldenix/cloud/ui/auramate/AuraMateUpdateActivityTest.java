/*
 * Writes a change-log JSON under a temporary directory named by the standin.data system property,
 * binds a lamp, and opens the firmware update screen for it. The test waits for the ready tip,
 * taps update, then searches the shown dialogs for a visible AuraMateUpdatingPopup. The property
 * is set before online() and cleared in finally next to offline(), so later tests do not read this
 * directory.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.ui.component.popup.AuraMateUpdatingPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AuraHosts;

/**
 * Firmware update of a lamp: the change log is fetched, the lamp says it is ready for the version
 * the log offers, the tap sends the lamp the update command, and its answer shows the updating popup.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateUpdateActivityTest {

    @Test
    public void lampNeedingAnUpdateIsUpdatedOnTap() throws Exception {
        Application app = AppStart.signedIn();
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("standin");
        java.nio.file.Files.createDirectories(data.resolve("aura"));
        // The log sits at aura/AuraMateFWUpdate.json, offering version_name 1.0.1 with one line of
        // version_information.
        java.nio.file.Files.write(data.resolve("aura/AuraMateFWUpdate.json"),
                "{\"version_name\":\"1.0.1\",\"version_information\":[\"Quieter fan\"]}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("standin.data", data.toString());
        AppStart.online();
        try {
            String lamp = AuraHosts.bind("1001");
            AuraMateUpdateActivity update = Robolectric.buildActivity(AuraMateUpdateActivity.class,
                    new Intent(app, AuraMateUpdateActivity.class).putExtra("equipmentId", lamp)).setup().get();
            TextView tip = update.findViewById(R.id.tv_tip);
            // The tip text equal to auramate_v2_tip_1 marks the ready state, and in that state the
            // update button must be enabled.
            assertTrue(Start.waitFor(() -> app.getString(R.string.auramate_v2_tip_1).equals(tip.getText().toString())));
            assertTrue(update.findViewById(R.id.tv_update).isEnabled());

            update.findViewById(R.id.tv_update).performClick();
            assertTrue(Start.waitFor(() -> {
                // Every shown dialog is searched, so the check holds whatever order dialogs
                // appeared in. isShowing leaves out a popup that was already dismissed.
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof AuraMateUpdatingPopup && d.isShowing()) {
                        return true;
                    }
                }
                return false;
            }));
        } finally {
            AppStart.offline();
            System.clearProperty("standin.data");
        }
    }
}
