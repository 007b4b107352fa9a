/*
 * Base activity with a helper that puts its window into sticky immersive full screen, hiding the
 * status and navigation bars while content is laid out beneath them.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.view.View

abstract class NoNavActivity : BaseActivity() {
    override fun onResume() {
        super.onResume()
    }

    private fun hideNavigationBar() {
        val flags =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = flags
    }
}
