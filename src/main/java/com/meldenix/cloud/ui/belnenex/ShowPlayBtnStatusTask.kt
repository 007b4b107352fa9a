package com.meldenix.cloud.ui.belnenex

import android.view.View

import com.meldenix.cloud.R

/**
 * flag true shows the running look. With flag false, the idle look is restored only while
 * belnenexIsRunning is false. The play and disconnect disable step at the end runs in every case.
 */
internal class ShowPlayBtnStatusTask(private val flag: Boolean, private val activity: BelneNexActivity) {
    fun execute() {
        if (flag) {
            activity.belnenex_mid_btn_play?.setImageResource(R.mipmap.belnenex_btn_stop_with_bg)
            activity.belnenex_transmit_upload_file_cl?.background = activity.getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
            // Upload and download stay disabled while running; the idle branch re-enables them.
            activity.belnenex_transmit_upload_file_cl.isEnabled = false
            activity.belnenex_transmit_download_file_cl?.background = activity.getDrawable(R.drawable.belnenex_circle_color_transparent_white_5dp)
            activity.belnenex_transmit_download_file_cl.isEnabled = false
            activity.belnenex_mid_play_name?.text = activity.getString(R.string.belnenex_mid_starting_text)
            // Full-screen and paint controls appear only when ScreenFullVisible is set. The bottom
            // full-screen button is then reset to its non-full-screen state.
            if (activity.ScreenFullVisible) {
                activity.belnenex_fullscreen_ll.visibility = View.VISIBLE
                activity.belnenex_paint_cl.visibility = View.VISIBLE
            }else{
                //隐藏全屏取消 &编写
                activity.belnenex_fullscreen_ll.visibility = View.GONE
                activity.belnenex_paint_cl.visibility = View.GONE
            }
            // 底部全屏功能
            activity.updateFullUI(false)
        } else if (!BelneNexActivity.belnenexIsRunning) {
            // Skipped while belnenexIsRunning is true, leaving the current look in place.
            activity.belnenex_mid_btn_play?.setImageResource(R.mipmap.belnenex_btn_play_with_bg)
            activity.belnenex_transmit_upload_file_cl?.background = activity.getDrawable(R.drawable.belnenex_circle_color_white_5dp)
            activity.belnenex_transmit_upload_file_cl.isEnabled = true
            activity.belnenex_transmit_download_file_cl?.background = activity.getDrawable(R.drawable.belnenex_circle_color_white_5dp)
            activity.belnenex_transmit_download_file_cl.isEnabled = true
            activity.belnenex_mid_play_name?.text = activity.getString(R.string.belnenex_mid_start_text)
            //隐藏全屏取消 & 编写
            activity.belnenex_fullscreen_ll.visibility = View.GONE
            activity.belnenex_paint_cl.visibility = View.GONE
        }
        //固定禁用
        activity.setViewDisable(activity.belnenex_mid_btn_play, true)
        activity.setViewDisable(activity.belnenex_disconnect_ll, true)
    }
}
