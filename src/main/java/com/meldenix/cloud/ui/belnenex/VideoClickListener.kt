/*
 * On an accepted click, builds a file for test.mp4 in the public Downloads directory and passes
 * it, together with the activity, to ShowVideoRunnable on a new thread.
 */
package com.meldenix.cloud.ui.belnenex

import android.os.Environment
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.blankj.utilcode.util.FileUtils
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class VideoClickListener constructor(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: BelneNexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防止双击
        val currentTime = System.currentTimeMillis()
        // Uses the same throttle as the other listeners. For example, with time 1000 and the last
        // accepted click at 5000, a click at 5800 is dropped.
        if (currentTime - thisSingleClick.lastClickTime > time || thisSingleClick is Checkable) {
            thisSingleClick.lastClickTime = currentTime
            thisSingleClick as LinearLayout
            logI("belnenex_main_bottom_vdo_ll.singleClick")
            //VDO的跳转
            val file = FileUtils.getFileByPath(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath + "/test.mp4"
            )
            logI("BelneNexActivity.belnenex_main_bottom_vdo_ll.name=$file")
            val thread = Thread(ShowVideoRunnable(activity, file))
            thread.start()
        }
    }

}
