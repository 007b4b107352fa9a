package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AuraHosts;
import standin.Standin;
import standin.Store;

/**
 * Inviting a member to a lamp, from its settings: an empty or malformed account is refused with a
 * prompt; a search that fails leaves no result on screen; a registered account is found, added,
 * and listed among the lamp's members under its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateAddUserActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    /**
     * Reads the message text of the most recent dialog, which is where this screen shows its input
     * errors.
     */
    private static String prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void accountIsCheckedBeforeTheSearch() throws Exception {
        Application app = AppStart.signedIn();
        AuraMateAddUserActivity add = Robolectric.buildActivity(AuraMateAddUserActivity.class,
                new Intent(app, AuraMateAddUserActivity.class).putExtra("ownerId", "1001").putExtra("equipmentId", "lamp-1")).setup().get();
        EditText account = add.findViewById(R.id.et_add_user_edt);

        // With the field still empty, the first search is refused with the empty-account prompt
        // and no request is sent.
        add.findViewById(R.id.et_add_user_search_btn).performClick();
        assertEquals(app.getString(R.string.account_empty), prompt());

        account.setText("not-an-email");
        add.findViewById(R.id.et_add_user_search_btn).performClick();
        assertEquals(app.getString(R.string.toast_format_wrong), prompt());

        account.setText("friend@example.com");
        add.findViewById(R.id.et_add_user_search_btn).performClick();
        // the account host does not resolve here
        long end = System.currentTimeMillis() + 10_000;
        while (add.findViewById(R.id.et_add_recyclerView).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, add.findViewById(R.id.et_add_recyclerView).getVisibility());
    }

    @Test
    public void aFoundAccountIsAddedAndListedAsAMember() {
        Application app = AppStart.signedIn();
        Standin.start();
        try {
            Standin.store.add("account", Store.item("email", "friend@example.com", "name", "Friend"));
            String lamp = AuraHosts.bind("1001");
            AuraMateSettingActivity settings = Robolectric.buildActivity(AuraMateSettingActivity.class, new Intent(app, AuraMateSettingActivity.class)
                    .putExtra("isShared", false).putExtra("isOnline", true).putExtra("ownerId", "1001").putExtra("name", "Desk")
                    .putExtra("deviceId", "1").putExtra("language", "EN").putExtra("equipmentId", lamp)).setup().get();
            // The invite row starts the add screen. Building the add screen from that exact intent
            // gives it the ownerId and equipmentId the settings screen passes.
            settings.findViewById(R.id.aura_home_invite_rl).performClick();
            AuraMateAddUserActivity add = Robolectric.buildActivity(AuraMateAddUserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ((EditText) add.findViewById(R.id.et_add_user_edt)).setText("friend@example.com");
            add.findViewById(R.id.et_add_user_search_btn).performClick();
            RecyclerView found = add.findViewById(R.id.et_add_recyclerView);
            assertTrue(Start.waitFor(() -> found.getAdapter().getItemCount() == 1));
            // A RecyclerView creates view holders only during layout, so the list is measured and
            // laid out at 1080 by 1920 before row 0 is looked up.
            found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 1080, 1920);
            found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_share_user_btn).performClick();
            // The add screen finishes itself once the member has been added.
            assertTrue(Start.waitFor(add::isFinishing));

            RecyclerView members = settings.findViewById(R.id.setting_recyclerView);
            // Two rows means the owner plus the newly added member.
            assertTrue(Start.waitFor(() -> members.getVisibility() == View.VISIBLE && members.getAdapter().getItemCount() == 2));
            members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            members.layout(0, 0, 1080, 1920);
            assertTrue(Start.texts(members).contains("Friend"));
        } finally {
            AppStart.offline();
        }
    }
}
