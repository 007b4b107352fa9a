/*
 * Covers the two screens that host a WebView: WebViewActivity, opened with a title and url, and
 * the mall tab's MallFragment. setUp writes a logged-in user "42" before app.onCreate, as the home
 * tests do, but starts no server here, so only what the screens load and hand on is checked. The
 * WebViewClient and the JavaScript bridge are driven by hand through ShadowWebView. Handed-on
 * links and product pages are then read back as started intents. Both screens place their WebView
 * as the first child of the web_frame container, which webViewIn relies on.
 */
package com.meldenix.cloud.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The mall tab and the web page screen: what they load, the links and page calls they hand on,
 * and the reload panel after a failed page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Frames run only as looper time advances, one every 100 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        // Runs after the preferences so startup treats the user as logged in.
        app.onCreate();
    }

    private static WebView webViewIn(View frame) {
        // Assumes the screen adds its WebView at index 0 of the frame; any other first child would
        // fail the cast.
        return (WebView) ((android.view.ViewGroup) frame).getChildAt(0);
    }

    @Test
    public void aWebPageShowsItsTitleAndHandsMailLinksToAMailApp() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("title", "Terms").putExtra("url", "https://privacy.vendor.example/terms_en")).setup().get();
        // The title shown comes from the "title" extra, and the page loaded is the "url" extra
        // unchanged.
        assertEquals("Terms", ((TextView) page.findViewById(R.id.webview_title_tv)).getText().toString());
        WebView web = webViewIn(page.findViewById(R.id.web_frame));
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://privacy.vendor.example/terms_en", shadow.getLastLoadedUrl());

        // A mailto link is not loaded in the page. It starts an ACTION_SEND intent whose
        // EXTRA_EMAIL array holds the address taken from the link.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@example.com");
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Error code -2 is the WebViewClient host-lookup error; any load failure is expected to
        // reveal the reload panel.
        shadow.getWebViewClient().onReceivedError(web, -2, "no host", "https://privacy.vendor.example/terms_en");
        assertEquals(View.VISIBLE, page.findViewById(R.id.reload_webview_rl).getVisibility());
    }

    @Test
    public void theMallOpensProductPagesOnlyFromItsOwnPages() {
        // Built without the needSync extra, unlike the home tests.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.mall_tab_ll).performClick();
        Start.waitFor(() -> false);
        MallFragment mall = (MallFragment) index.getSupportFragmentManager().findFragmentByTag("index_fragment_name1");
        WebView web = webViewIn(mall.getView().findViewById(R.id.web_frame));
        ShadowWebView shadow = shadowOf(web);
        // Opening the mall tab loads its shop page.
        assertEquals("https://www.mall.example/cn/shop", shadow.getLastLoadedUrl());
        // The fragment exposes its bridge to page scripts under the name "jsCallAndroidObject".
        MallFragment.JSCallAndroidObject bridge = (MallFragment.JSCallAndroidObject) shadow.getJavascriptInterface("jsCallAndroidObject");
        // Clears intents started while opening the home, so the null check below sees only what
        // the bridge starts.
        shadowOf(app).clearNextStartedActivities();

        // Once a page from another host has started, the bridge returns null and starts nothing.
        shadow.getWebViewClient().onPageStarted(web, "https://other.example/page", null);
        assertNull(bridge.jsCallAndroidTitle("Lamp", "https://www.mall.example/cn/lamp"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // After one of the mall's own pages starts, the same call opens WebViewActivity, passing
        // on the title and url it was given.
        shadow.getWebViewClient().onPageStarted(web, "https://www.mall.example/cn/shop", null);
        bridge.jsCallAndroidTitle("Lamp", "https://www.mall.example/cn/lamp");
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("Lamp", product.getStringExtra("title"));
        assertEquals("https://www.mall.example/cn/lamp", product.getStringExtra("url"));
    }
}
