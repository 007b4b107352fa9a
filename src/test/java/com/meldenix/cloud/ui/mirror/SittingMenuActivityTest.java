/*
 * Tests the "more" menu of the sitting home, SittingMenuActivity, and the help page it opens,
 * SittingWebViewActivity. Screens are started through SittingTestSupport, whose next() returns
 * queued started intents and whose toast() returns the last toast; closeAll closes screens after
 * each test. Two of the cases run signed in without a connection: the instructions link and the
 * add entry. Others check the offline refusal and the full removal, which, signed in with true,
 * clears the device from the Standin server's "func" list and from the Realm home cache. The
 * server is started once for the class.
 */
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

    @org.junit.BeforeClass
    public static void startHosts() {
        // Shared by every test here and stopped after the last.
        standin.Standin.start();
    }

    @org.junit.AfterClass
    public static void stopHosts() {
        standin.Standin.stop();
    }

    @org.junit.After
    public void closeScreens() {
        // Closes every screen a test opened, so the next one starts clean.
        SittingTestSupport.closeAll();
    }


    @Test
    public void instructionsOpenTheHelpPageWithAFreshAddress() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        menu.findViewById(R.id.sitting_menu_instructions_rl).performClick();
        Intent page = SittingTestSupport.next();
        assertEquals(SittingWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // Only the prefix and a non-empty value after "t=" are checked; the value itself is left
        // unchecked.
        assertTrue(url, url.startsWith("https://help.vendor.example/sitting/instructions.html?t=")
                && url.length() > "https://help.vendor.example/sitting/instructions.html?t=".length());

        // The help page shows the instructions string resource as its title and loads the url from
        // the intent unchanged.
        Activity web = SittingTestSupport.start(SittingWebViewActivity.class, page);
        assertEquals(app.getString(R.string.sitting_menu_instructions),
                ((TextView) web.findViewById(R.id.webview_title_tv)).getText().toString());
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_frame)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aLinkTheHelpPageHandsOnOpensOnlyAsABrowsableLink() {
        Application app = SittingTestSupport.signedIn(false);
        Activity web = SittingTestSupport.start(SittingWebViewActivity.class, new Intent(app, SittingWebViewActivity.class)
                .putExtra("title", "Help").putExtra("url", "https://help.vendor.example/sitting/instructions.html"));
        // The WebView is the first child of web_frame, and the bridge is found under the name
        // "jsCallAndroidObject".
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_frame)).getChildAt(0);
        ((SittingWebViewActivity.JSCallAndroidObject) shadowOf(view).getJavascriptInterface("jsCallAndroidObject"))
                .jsCallAndroid("https://help.vendor.example/sitting/faq.html");

        // A link passed through jsCallAndroid opens as an intent whose data is the link and which
        // carries CATEGORY_BROWSABLE.
        Intent link = SittingTestSupport.next();
        assertEquals("https://help.vendor.example/sitting/faq.html", link.getDataString());
        assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void addDeviceOpensTheConnectFlowAndClosesTheMenu() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        // Adding a device starts the connect flow and finishes the menu in the same click.
        menu.findViewById(R.id.sitting_home_menu_add_aura_home_rl).performClick();
        assertEquals(SittingConnectActivity.class.getName(), SittingTestSupport.next().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void removingTheDeviceAsksFirstAndOfflineStaysOnTheMenu() {
        Application app = SittingTestSupport.signedIn(false);
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        // Removal first shows a confirmation dialog; the request starts only after the positive
        // button is clicked.
        menu.findViewById(R.id.sitting_home_menu_delete_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.positive_button).performClick();

        assertFalse(confirm.isShowing());
        // Offline, the confirm closes the dialog and shows the no-connection toast; nothing starts
        // and the menu stays open.
        assertEquals(app.getString(R.string.toast_no_connection_network), SittingTestSupport.toast());
        assertNull(SittingTestSupport.next());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void removingTheDeviceTakesItOffTheAccountOnTheServerAndItsTileOffTheHome() {
        Application app = SittingTestSupport.signedIn(true);
        String mirror = app.getString(R.string.Mirror);
        // The account's "func" list is reset to a single Mirror entry, and the home cache holds
        // the same entry, so both places list the device before removal.
        standin.Standin.store.delete("func", "userId", "42");
        standin.Standin.store.add("func", standin.Store.item("userId", "42", "key", mirror, "alias", mirror, "isActive", true));
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> {
            r.where(com.meldenix.cloud.entity.realm.HomeCacheEntity.class).findAll().deleteAllFromRealm();
            r.createObject(com.meldenix.cloud.entity.realm.HomeCacheEntity.class, 0).setHomeListGson(
                    "[{\"key\":\"" + mirror + "\",\"alias\":\"" + mirror + "\",\"isActive\":true}]");
        });
        Activity menu = SittingTestSupport.start(SittingMenuActivity.class, new Intent(app, SittingMenuActivity.class));

        menu.findViewById(R.id.sitting_home_menu_delete_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();

        // A one-slot array gives the lambda a writable holder; once an intent is found it is kept,
        // since calling next() again would consume later intents.
        Intent[] home = new Intent[1];
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> home[0] != null || (home[0] = SittingTestSupport.next()) != null));
        assertEquals(com.meldenix.cloud.ui.home.IndexActivity.class.getName(), home[0].getComponent().getClassName());
        // The server no longer lists any type for user "42".
        assertTrue(standin.Standin.store.list("func", "userId", "42").isEmpty());
        // the home opens afresh, and the account's list no longer holds the device: only the add tile is left
        Activity index = SittingTestSupport.start(com.meldenix.cloud.ui.home.IndexActivity.class, home[0]);
        androidx.recyclerview.widget.RecyclerView list = index.findViewById(R.id.home_list);
        // One remaining row means only the add tile is left, with no device rows.
        assertTrue(com.meldenix.cloud.Start.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // Empties the Realm cache written above, so later tests do not read this test's list.
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.where(com.meldenix.cloud.entity.realm.HomeCacheEntity.class).findAll().deleteAllFromRealm());
    }
}
