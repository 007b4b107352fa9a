/*
 * Checks PaintController's overlay windows through Robolectric's window manager shadow, under a
 * plain Application. With the brush preference isShow set, a new controller is expected to add two
 * views and the palette opens visible. An emission of false on the shared isOpenPaint flow hides
 * the pen, and close leaves no views.
 */
package com.meldenix.cloud.ui.belnenex.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.meldenix.cloud.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaintControllerTest {

    @Test
    fun brushOverlayOpensItsPaletteAndFollowsTheBrushSwitch() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the value is stored before PaintController is built.
        app.getSharedPreferences("brush", Context.MODE_PRIVATE).edit().putBoolean("isShow", true).commit()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

        val controller = PaintController(app)
        // Runs posted main-thread work so the windows are added before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, windows.views.size)
        assertTrue(controller.isPenShow)

        controller.showBrushChooseDialog()
        val palette = windows.views.first { it.findViewById<View>(R.id.color_layout) != null }
            .findViewById<View>(R.id.color_layout)
        assertEquals(View.VISIBLE, palette.visibility)

        // the settings switch turns the brush off for every open controller
        CoroutineScope(Dispatchers.Default).launch { PaintController.isOpenPaint.emit(false) }
        // The emission runs off the main thread, so this loop idles the main looper until
        // isPenShow turns false or three seconds pass.
        val deadline = System.currentTimeMillis() + 3000
        while (controller.isPenShow && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(controller.isPenShow)

        controller.close()
        assertEquals(0, windows.views.size)
    }
}
