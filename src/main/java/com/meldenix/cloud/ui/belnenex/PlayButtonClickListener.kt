/*
 * Handles the play button by reading the shared belnenexPlayStatus. When it is false, the handler
 * shows a requesting state and sends a cast request from an IO coroutine. When it is true, the
 * handler stops the paint controller, the countdown and the mirror. The transfer, disconnect and
 * play controls are disabled before the request, so clicks on them are not delivered while it is
 * pending.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logD
import kotlinx.coroutines.Dispatchers

class PlayButtonClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            val data = clickedView as ImageView
            logD("belnenex_mid_btn_play.singleClick" + owner.applicationViewModel.belnenexPlayStatus)
            // The status is only read here; stopPlaybackAndReset is one place that sets it to
            // false.
            if (!owner.applicationViewModel.belnenexPlayStatus) {
                owner.belnenex_mid_btn_play?.background = owner.getDrawable(R.drawable.belnenex_circle_with_7ss)
                owner.belnenex_mid_btn_play?.setImageResource(R.mipmap.ic_connectting)
                owner.belnenex_transmit_upload_file_cl?.background =
                    owner.getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
                // Each transfer control gets a greyed background and is disabled, so no transfer
                // can start during the request.
                owner.belnenex_transmit_upload_file_cl.isEnabled = false
                owner.belnenex_transmit_download_file_cl?.background =
                    owner.getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
                owner.belnenex_transmit_download_file_cl.isEnabled = false
                // Nothing in this handler re-enables the play button.
                owner.belnenex_mid_btn_play.isEnabled = false
                owner.setViewDisable(owner.belnenex_disconnect_ll, false)
                owner.belnenex_mid_play_name?.text = owner.getString(R.string.belnenex_mid_starting_request_text)
                // countDowndTimer(true) runs before sendCastRequest(7), both off the UI thread.
                owner.launch(Dispatchers.IO) {
                    // 耗时的操作
                    owner.countDowndTimer(true)
                    owner.mDeviceManager.sendCastRequest(7)
                }
            } else {
                owner.stopPaintController()
                // Called without the argument that the start branch passes.
                owner.countDowndTimer()
                owner.stopMirror()
            }
        }
    }
}
