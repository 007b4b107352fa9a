/*
 * Checks under Robolectric that a text share built with ShareUtils.Builder starts the system
 * chooser for a result only when the text is non-empty. The same activity's shadow records both
 * attempts. The send intent is then read back from inside the chooser to confirm its action and
 * text.
 */
package com.meldenix.cloud.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** OCR and handwriting text is shared through the system chooser; an empty text shares nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareUtilsTest {

    @Test
    public void textGoesToTheChooserForAResultAndEmptyTextIsNotShared() {
        // setup() takes the activity through create, start and resume, so it is in a state to
        // start other activities; its shadow records each one it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        new ShareUtils.Builder(activity).setContentType("text/plain").setTextContent("").setTitle("Share")
                .setOnActivityResult(7).build().shareBySystem();
        // Empty text must start nothing, so the queue is still empty; a stray entry here would
        // also be the one read back after the second share.
        assertNull(shadow.getNextStartedActivityForResult());

        new ShareUtils.Builder(activity).setContentType("text/plain").setTextContent("recognised text").setTitle("Share")
                .setOnActivityResult(7).build().shareBySystem();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The request code given to setOnActivityResult, 7, comes back with the started intent.
        assertEquals(7, started.requestCode);
        // The started intent is the chooser; the ACTION_SEND intent it offers is nested in it
        // under EXTRA_INTENT.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("recognised text", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
