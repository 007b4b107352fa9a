/*
 * Suspend extension on the activity that clears the play status and stops screen mirroring and the
 * paint controller. It then returns the transfer, disconnect, fullscreen and paint controls to
 * their idle state.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import com.meldenix.cloud.R

suspend fun BelneNexActivity.stopPlaybackAndReset() {
    // Cleared first, so the play button handler takes its start branch on the next click.
    applicationViewModel.belnenexPlayStatus = false
    belnenex_mid_btn_play.setEnabled(false)
    // A throw in any step skips the rest, including clearing belnenexIsRunning, but the UI reset
    // below still runs.
    try {
        mScreenManager.pauseScreenMirror(this)
        // Thread.sleep blocks the calling thread for 100 ms between pause and stop; it does not
        // suspend the coroutine.
        Thread.sleep(100)
        mScreenManager.stopScreenMirror(this)
        Thread.sleep(100)
        stopPaintController()
        BelneNexActivity.belnenexIsRunning = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    setViewDisable(belnenex_disconnect_ll, false)
    belnenex_transmit_upload_file_cl?.background =
        getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
    belnenex_transmit_upload_file_cl.isEnabled = false
    belnenex_transmit_download_file_cl?.background =
        getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
    belnenex_transmit_download_file_cl.isEnabled = false
    belnenex_mid_play_name?.setText(getString(R.string.belnenex_mid_start_pause))
    belnenex_fullscreen_ll.setVisibility(View.GONE)
    belnenex_paint_cl.setVisibility(View.GONE)
}
