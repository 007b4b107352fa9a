/*
 * Creates one BelneNexWidgetProvider instance through the shadow AppWidgetManager. It checks the
 * manifest declares that provider as the only BelneNex receiver of the update broadcast. Then it
 * clicks the search, connect and pincode views in turn. Each click must start
 * ShortCutTrampolineActivity, and the "belnenexEmptyType" extras, gathered in click order, must be
 * the scan, find and input types.
 */
package com.meldenix.cloud.ui.belnenex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.ShortCutTrampolineActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home widget: each of its three buttons opens the trampoline with its own entry type. */
@RunWith(RobolectricTestRunner::class)
class BelneNexWidgetProviderTest {

    @Test
    fun theThreeButtonsOpenTheTrampolineWithTheirTypes() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        // createWidget has the provider fill the layout, so the views carry their click intents.
        val id = shadowOf(manager).createWidget(BelneNexWidgetProvider::class.java, R.layout.belnenex_widget_layout)
        val view = shadowOf(manager).getViewFor(id)
        // the system sends the update broadcast to the declared provider
        val info = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), 0)
        // Only names containing "BelneNex" are kept, so other update receivers do not matter. A
        // second BelneNex declaration would make the list two long.
        assertEquals(listOf(BelneNexWidgetProvider::class.java.name), info.map { it.activityInfo.name }.filter { it.contains("BelneNex") })

        // Order matters: search_ll maps to SCAN, connect to FIND and pincode to INPUT.
        val types = listOf(R.id.belnenex_search_ll, R.id.belnenex_connect, R.id.belnenex_pincode).map {
            view.findViewById<android.view.View>(it).performClick()
            // Each click takes one intent off the queue, so every type belongs to its own click.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(ShortCutTrampolineActivity::class.java.name, started.component!!.className)
            started.getStringExtra("belnenexEmptyType")
        }
        assertEquals(listOf("BELNENEX_EMPTY_TYPE_SCAN", "BELNENEX_EMPTY_TYPE_FIND", "BELNENEX_EMPTY_TYPE_INPUT"), types)
    }
}
