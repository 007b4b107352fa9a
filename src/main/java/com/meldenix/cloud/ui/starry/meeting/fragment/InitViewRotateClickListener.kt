/*
 * Flips the activity between portrait and landscape on a debounced tap of the rotate button.
 * Nothing happens while fragment.floatFragmentShow is true. Otherwise the handler reads the
 * current orientation from the activity's configuration, stores the opposite value in
 * MeetingModel.currentOrientationStatus, then sets requestedOrientation to the matching fixed
 * screen orientation. The model is always written before the orientation request.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class InitViewRotateClickListener (private val singleClick: View, private val time: Long, private val fragment: ControlBarFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime =System.currentTimeMillis()
            if (currentTime-singleClick.lastClickTime>time || singleClick is Checkable){
                singleClick.lastClickTime = currentTime
                singleClick.apply {
                    val mainBtn = this as ImageView
                    logI("ControlBarFragment.mainBottomRotateBtn")
                    // requireActivity throws when the fragment is not attached, so this branch
                    // depends on the tap arriving while the fragment is attached.
                    if (!fragment.floatFragmentShow) {
                        val configuration: Configuration =
                            fragment.requireActivity().resources.configuration //获取设置的配置信息
                        val orientation = configuration.orientation
                        // Any orientation other than portrait, including undefined, counts as
                        // landscape and switches to portrait. A portrait screen becomes landscape.
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // 2: rotated to landscape
                            MeetingModel.currentOrientationStatus = Configuration.ORIENTATION_LANDSCAPE
                            fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        } else {
                            // 1: rotated to portrait
                            MeetingModel.currentOrientationStatus = Configuration.ORIENTATION_PORTRAIT
                            // A fixed requested orientation stays in force until another tap
                            // changes it, so the device sensor no longer rotates the screen.
                            fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                }
            }
        }
}
