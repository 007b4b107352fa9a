package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Inviting a member to a lamp, from its settings: an empty or malformed account is refused with a
 * prompt; a search that fails leaves no result on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateAddUserActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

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
}
