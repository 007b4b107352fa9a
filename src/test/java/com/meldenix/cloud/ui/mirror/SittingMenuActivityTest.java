package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldenix.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sitting home's "more" menu, as the home's more button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SittingMenuActivityTest {

    @Test
    public void instructionsOpenTheHelpPageWithAFreshAddress() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        menu.findViewById(R.id.sitting_menu_instructions_rl).performClick();
        Intent page = SittingTestSupport.next();
        assertEquals(SittingWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("https://help.vendor.example/sitting/instructions.html?t=")
                && url.length() > "https://help.vendor.example/sitting/instructions.html?t=".length());

        Activity web = SittingTestSupport.start(SittingWebViewActivity.class, page);
        assertEquals(app.getString(R.string.sitting_menu_instructions),
                ((TextView) web.findViewById(R.id.webview_title_tv)).getText().toString());
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_frame)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void addDeviceOpensTheConnectFlowAndClosesTheMenu() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        menu.findViewById(R.id.sitting_home_menu_add_aura_home_rl).performClick();
        assertEquals(SittingConnectActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void removingTheDeviceAsksFirstAndOfflineStaysOnTheMenu() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        menu.findViewById(R.id.sitting_home_menu_delete_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.positive_button).performClick();

        assertFalse(confirm.isShowing());
        assertEquals(app.getString(R.string.toast_no_connection_network), SittingTestSupport.toast());
        assertNull(SittingTestSupport.next());
        assertFalse(menu.isFinishing());
    }
}
